/*
 * EditText that can switch between masked and plain display of its text, and that registers text
 * watchers under its own method name.
 */
package com.bn.ddcx.android.view;

import android.content.Context;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框：可切换密文显示
 */
public class EditTextWrapper extends EditText {

    public EditTextWrapper(Context context) {
        super(context);
    }

    public EditTextWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecret(boolean secret) {
        setTransformationMethod(secret ? PasswordTransformationMethod.getInstance() : null);
        // After the display changes, the cursor is put back at the end of the current text.
        setSelection(getText().length());
    }

    public void setTextChangedListener(TextWatcher watcher) {
        // Watchers are added, never replaced, so each call registers one more.
        addTextChangedListener(watcher);
    }
}
