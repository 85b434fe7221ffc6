/*
 * Holds the reply to a balance payment: a success flag, an error message, and in data the ints
 * transactionsId and point. Missing keys keep Java's defaults: false, null and 0.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class BalancePayResultBean {

    private boolean success;
    private String errormsg;
    private DataBean data;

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

        private int transactionsId;
        private int point;

        public int getTransactionsId() {
            return transactionsId;
        }

        public int getPoint() {
            return point;
        }
    }
}
