/*
 * Static input checks plus a version-name lookup that falls back to an empty string.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Common {
    /**
     * 密码：8-16位，至少含数字/字母/字符2种组合
     */
    public static boolean isPasswordCorrect(String password) {
        if (password == null || password.length() < 8 || password.length() > 16 || password.contains(" ")) {
            return false;
        }
        // Counts the kinds present among digits, ASCII letters and any other character: abc12345
        // gives 2 and passes, while abcdefgh gives 1 and fails. Spaces were rejected above, so
        // they never count as the third kind.
        int kinds = 0;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[a-zA-Z].*")) kinds++;
        if (password.matches(".*[^0-9a-zA-Z].*")) kinds++;
        return kinds >= 2;
    }

    /**
     * 是否为整数，如 "17"、"-3"
     */
    public static boolean isInteger(String str) {
        // Whole-string match: 007 and -3 pass, while +5, 1.0 and the empty string fail. There is
        // no range check against int.
        return str != null && str.matches("^-?\\d+$");
    }

    /**
     * 当前版本名
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
