// Stand-in for MNDialog's MProgressDialog: one shared progress dialog (android.app.ProgressDialog) with a message.
package com.maning.mndialoglibrary;

import android.app.ProgressDialog;
import android.content.Context;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * Showing first dismisses the previous dialog; without a config both cancel flags are true.
 */
public class MProgressDialog {
    private static ProgressDialog dialog;

    public static void showProgress(Context context, String msg) {
        showProgress(context, msg, new MDialogConfig.Builder().build());
    }

    public static void showProgress(Context context, String msg, MDialogConfig config) {
        dismissProgress();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
