// Stand-in for leefeng's PromptDialog: a loading dialog (android.app.ProgressDialog) over the given activity.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.ProgressDialog;

public class PromptDialog {
    private final ProgressDialog dialog;

    public PromptDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
    }

    public void showLoading(String msg) {
        dialog.setMessage(msg);
        dialog.show();
    }

    public void dismissImmediately() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    /** Lets go of the dialog's window, as when its activity goes away. */
    public void onDetach() {
        dialog.dismiss();
    }
}
