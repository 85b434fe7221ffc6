/*
 * Carries a success flag and a nested data object with an int transId; getData is null if none was
 * filled.
 */
package com.bn.ddcx.android.bean;

public class LoopPayResultBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int transId;

        public int getTransId() {
            return transId;
        }
    }
}
