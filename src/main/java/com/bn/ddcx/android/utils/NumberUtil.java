/*
 * Turns money amounts into plain two-decimal strings, rounding half up, and checks typed amount
 * strings.
 */
package com.bn.ddcx.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {
    /**
     * 分转元，保留两位小数，如 1050 → "10.50"
     */
    public static String yuanNumber(double fen) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 1050.5 fen becomes
        // 10.505 and rounds half up to "10.51".
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 金额保留两位小数，如 1.5 → "1.50"
     */
    public static String DoubleToString(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 是否为有效金额：大于0，最多两位小数
     */
    public static boolean isNumber(String str) {
        // The regex rejects signs, exponents and a third decimal before anything is parsed; "0.00"
        // passes the regex but fails the greater-than-zero test.
        return str != null && str.matches("^\\d+(\\.\\d{1,2})?$") && Double.parseDouble(str) > 0;
    }
}
