/*
 * Declares a nested card record: card key, money, merchant name, int state and activation time;
 * the outer class has no fields.
 */
package com.bn.ddcx.android.bean;

public class MyCardBean {

    public static class DataBean {

        private String cardKey;
        private double money;
        private String merchantName;
        private int state;
        private String activatyTime;

        public String getCardKey() {
            return cardKey;
        }

        public double getMoney() {
            return money;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getState() {
            return state;
        }

        public String getActivatyTime() {
            return activatyTime;
        }

        /**
         * The activation time is the only field given a setter, so it alone can change after the
         * object is built.
         */
        public void setActivatyTime(String activatyTime) {
            this.activatyTime = activatyTime;
        }
    }
}
