/*
 * Wraps one string code inside a nested data object, with no success flag or error message.
 */
package com.bn.ddcx.android.bean;

public class EmergencyDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
