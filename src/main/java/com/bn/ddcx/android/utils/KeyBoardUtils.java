/*
 * Hides the soft keyboard for one EditText by passing it to SoftInputUtils.closeInput, which gets
 * its context from the field.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;
import android.widget.EditText;

public class KeyBoardUtils {
    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        SoftInputUtils.closeInput(editText);
    }
}
