// Stand-in for jyn's VerificationCodeView: a six-digit number field that reports the code once all digits are in.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A single EditText capped at a fixed six digits, which ignores any attributes the layout sets;
 * the library's view is a row of one-digit boxes whose count comes from a layout attribute.
 */
public class VerificationCodeView extends EditText {
    private static final int DIGITS = 6;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(DIGITS)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == DIGITS && listener != null) listener.onComplete(s.toString());
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
