/*
 * Carries a success flag, an error message and data with two int settings, chargingReminder and
 * fastPayment.
 */
package com.bn.ddcx.android.bean;

public class SettingStatusBean {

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
         * Both are ints, not booleans, and read as 0 when unfilled.
         */
        private int chargingReminder;
        private int fastPayment;

        public int getChargingReminder() {
            return chargingReminder;
        }

        public int getFastPayment() {
            return fastPayment;
        }
    }
}
