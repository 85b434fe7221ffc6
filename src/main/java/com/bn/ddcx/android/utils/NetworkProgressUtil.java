/*
 * Shows at most one loading dialog at a time, held in a shared static field.
 */
package com.bn.ddcx.android.utils;

import android.app.Activity;

import me.leefeng.promptlibrary.PromptDialog;

/*
 * 网络请求进度框
 * */
public class NetworkProgressUtil {
    private static PromptDialog promptDialog;

    public static void showProgress(Activity activity){
        // Closes any earlier dialog first, so showing twice leaves only one open.
        dismissProgress();
        promptDialog = new PromptDialog(activity);
        promptDialog.showLoading("");
    }

    public static void dismissProgress(){
        if(promptDialog != null){
            promptDialog.dismissImmediately();
            promptDialog.onDetach();
            // Clearing the field lets later dismiss calls do nothing.
            promptDialog = null;
        }
    }
}
