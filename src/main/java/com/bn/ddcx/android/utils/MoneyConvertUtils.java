/*
 * Converts between yuan amounts as strings and whole fen amounts.
 */
package com.bn.ddcx.android.utils;

import java.math.BigDecimal;

public class MoneyConvertUtils {
    /**
     * 元转分
     */
    public static String YuanToFen(String yuan){
        BigDecimal bigDecimalFen = new BigDecimal(yuan);
        // Digits past the second decimal are truncated: "12.345" becomes 1234.5, then 1234.
        return String.valueOf(bigDecimalFen.multiply(BigDecimal.valueOf(100)).intValue());
    }

    /**
     * 分转元
     */
    public static String FenToYuan(int fen){
        Double db = Double.valueOf(fen);
        // 150 fen gives 1.5, returned as "1.5".
        BigDecimal bigDecimalYuan = BigDecimal.valueOf(db / 100);
        return String.valueOf(bigDecimalYuan);
    }
}
