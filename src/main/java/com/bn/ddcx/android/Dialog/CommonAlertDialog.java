/*
 * Holds at most one AlertDialog and rebuilds it on every showDialog call, closing any earlier one
 * first. Both methods create the dialog with R.style.DialogTheme, show it, then put the caller's
 * view in as content. They stretch the window to the display width and clear FLAG_ALT_FOCUSABLE_IM
 * so the soft keyboard can appear for input fields in that view. The second method also takes a
 * gravity and a window animation style.
 */
package com.bn.ddcx.android.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bn.ddcx.android.R;

public class CommonAlertDialog {
    /**
     * Last dialog shown; kept so the next call can dismiss it before replacing it.
     */
    private AlertDialog mDialog;
    private Context mContext;
    
    public CommonAlertDialog(Context context) {
        mContext = context;
    }
    
    public AlertDialog showDialog(boolean isCancelable, View layout) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        
        mDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
        mDialog.setCancelable(isCancelable);
        // show() comes before setContentView and the window edits, so the custom view replaces the
        // dialog's content and the window attributes read below belong to the shown window.
        mDialog.show();
        mDialog.setContentView(layout);
        
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width ends as the display width in pixels, e.g. 1080 on a 1080-pixel-wide screen,
        // replacing the value set on the line above.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        mDialog.getWindow().setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        return mDialog;
    }
    
    /**
     * gravity is a Gravity value such as Gravity.BOTTOM, and animationId is a style resource
     * passed to setWindowAnimations.
     */
    public AlertDialog showDialog(boolean isCancelable, View layout, int animationId, int gravity) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        
        mDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
        mDialog.setCancelable(isCancelable);
        mDialog.show();
        mDialog.setContentView(layout);
        
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = gravity;
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        
        window.setWindowAnimations(animationId);
        window.setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        return mDialog;
    }
}
