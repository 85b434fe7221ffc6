/*
 * Carries a success flag, an error message and data holding three strings: aliString,
 * transactionsId and str.
 */
package com.bn.ddcx.android.bean;

public class PayBean {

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

        private String aliString;
        /**
         * transactionsId is a string here but an int in PayResultBean, so comparing the two needs
         * a conversion.
         */
        private String transactionsId;
        private String str;

        public String getAliString() {
            return aliString;
        }

        public String getTransactionsId() {
            return transactionsId;
        }

        public String getStr() {
            return str;
        }
    }
}
