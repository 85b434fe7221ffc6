/*
 * Shows and hides the soft keyboard through InputMethodManager. Some methods act on the window
 * token of a given view, others on the focused view of an activity. Each method gets the manager
 * from the context it is given, through the private imm helper.
 */
package com.bn.ddcx.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * 软键盘的打开与关闭
 */
public class SoftInputUtils {
    public static void openInput(EditText editText) {
        imm(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeInput(EditText editText) {
        imm(editText.getContext()).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 弹出 activity 窗口的软键盘（用于弹窗中的输入框获得焦点时）
     */
    public static void showSoftInput(Activity activity) {
        imm(activity).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // ALWAYS_HIDDEN also stops the keyboard from coming back when the window next gains focus,
        // and it applies even when no view had focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static void hideSoftKeyboard(Context context, List<? extends View> viewList) {
        // A null list does nothing at all.
        if (viewList == null) return;
        for (View v : viewList) {
            // Each view passes its own window token, so views in different windows are each
            // handled.
            imm(context).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
