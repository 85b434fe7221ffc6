/*
 * Wraps one integer transaction id in a nested data object; getData returns null when no data was
 * filled.
 */
package com.bn.ddcx.android.bean;

public class BalanceResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int transactionsId;

        public int getTransactionsId() {
            return transactionsId;
        }
    }
}
