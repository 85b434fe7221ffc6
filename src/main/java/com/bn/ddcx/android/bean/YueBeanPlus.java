/*
 * Read-only result with a code, a success flag, an error message and a DataBean holding a type
 * string and an int transactionsId. No setters exist, so a constructed instance keeps the defaults
 * 0, false and null.
 */
package com.bn.ddcx.android.bean;

public class YueBeanPlus {

    private int code;
    private boolean success;
    private String errormsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private int transactionsId;

        public String getType() {
            return type;
        }

        public int getTransactionsId() {
            return transactionsId;
        }
    }
}
