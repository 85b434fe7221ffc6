// Stand-in for MNDialog's MDialogConfig: whether the progress dialog can be cancelled.
package com.maning.mndialoglibrary.config;

/**
 * Both flags default to true until a Builder setter changes them.
 */
public class MDialogConfig {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCancelable(boolean b) {
            config.cancelable = b;
            return this;
        }

        public Builder isCanceledOnTouchOutside(boolean b) {
            config.canceledOnTouchOutside = b;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
