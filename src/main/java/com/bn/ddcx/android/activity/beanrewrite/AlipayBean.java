/*
 * Holds a parsed payment reply: a success flag, a message, and in data a single string, aliString.
 * Absent JSON keys leave defaults.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class AlipayBean {

    private boolean success;
    private String msg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String aliString;

        public String getAliString() {
            return aliString;
        }
    }
}
