/*
 * Keeps one AlertDialog per instance and rebuilds it on each showDialog call after closing the
 * previous one. The dialog is themed with R.style.DialogTheme and shown first. The caller's view
 * then becomes its content, the window is widened to the full display width, and
 * FLAG_ALT_FOCUSABLE_IM is cleared so input fields in the view can raise the soft keyboard. The
 * four-argument method adds caller-chosen gravity and window animations.
 */
package com.bn.ddcx.android.Dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bn.ddcx.android.R;

public class MainAlertDialog {
    /**
     * Reference to the dialog from the latest call, dismissed and replaced on the next one.
     */
    private AlertDialog mDialog;
    private Context mContext;
    
    public MainAlertDialog(Context context) {
        mContext = context;
    }
    
    public AlertDialog showDialog(boolean isCancelable, View layout) {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        
        mDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
        mDialog.setCancelable(isCancelable);
        // The dialog must be shown before its content is replaced and its window attributes are
        // changed below.
        mDialog.show();
        mDialog.setContentView(layout);
        
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        // This assignment wins over the WRAP_CONTENT above, so the dialog spans the whole screen
        // width.
        layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
        mDialog.getWindow().setAttributes(layoutParams);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        
        return mDialog;
    }
    
    /**
     * Same steps as the two-argument method, with gravity and animation style taken from the
     * caller and height wrapping its content.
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
