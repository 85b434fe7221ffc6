/*
 * Accepts a push alias or tag only when it is non-null, non-empty and every character is in the
 * allowed set.
 */
package com.bn.ddcx.android.utils;

public class ExampleUtil {
    /**
     * 推送别名/标签只允许字母、数字、汉字和 _!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        return s != null && s.matches("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    }
}
