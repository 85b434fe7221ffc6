/*
 * Dialog whose content comes from a layout resource, with no title bar and a transparent window
 * background so that the layout's own shape shows. After construction, setBottom and
 * setMatchParentTransparent adjust the window, and showKeyboard moves focus to an input field and
 * opens the keyboard.
 */
package com.bn.ddcx.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.bn.ddcx.android.utils.SoftInputUtils;

/**
 * 以布局创建的弹窗
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, boolean cancelable, int layoutId) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        setCancelable(cancelable);
        // Without this the default dialog frame would be drawn behind the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 显示在底部
     */
    public void setBottom() {
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * 宽度铺满，背景按 dimAmount 变暗
     */
    public void setMatchParentTransparent(float dimAmount) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = dimAmount;
        // The attributes are read, changed and written back, so the other window settings stay as
        // they were. FLAG_DIM_BEHIND makes dimAmount take effect, from 0 for no dimming to 1 for
        // fully dark.
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        SoftInputUtils.openInput(editText);
    }
}
