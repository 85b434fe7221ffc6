/*
 * Checks the shape of a mobile number with one regex; null returns false.
 */
package com.bn.ddcx.android.utils;

public class PhoneUtils {
    /**
     * 11位手机号，1开头第二位3-9
     */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
