/*
 * Read-only holder for a success flag, an error message and a data block whose only field is an
 * int transaction id.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class FreeChargeBean {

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

        /**
         * Reads 0 when unset, indistinguishable from a real id of 0.
         */
        private int transactionsId;

        public int getTransactionsId() {
            return transactionsId;
        }
    }
}
