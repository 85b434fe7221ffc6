/*
 * Carries a success flag and a data object with an HBTitle, a total and an expiry time, all three
 * kept as strings, so any numeric use of total needs a parse.
 */
package com.bn.ddcx.android.bean;

public class RedPacketBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String HBTitle;
        private String total;
        private String expireTime;

        public String getHBTitle() {
            return HBTitle;
        }

        public String getTotal() {
            return total;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
