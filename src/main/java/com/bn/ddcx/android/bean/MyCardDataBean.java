/*
 * Carries a success flag and a data object with two lists of cards, buyCradHis and onlineCard. The
 * two entry types have the same fields, an id, a card key, a money amount, a merchant id and name,
 * an area agent mobile, an int state and an activation time, yet they are separate classes, so
 * code cannot pass one where the other is expected. Only state has a setter in either type, so the
 * app can change it in place while every other field stays as read.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class MyCardDataBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list is null when it was never filled, so check for null before iterating.
         */
        private List<BuyCradHisBean> buyCradHis;
        private List<OnlineCardBean> onlineCard;

        public List<BuyCradHisBean> getBuyCradHis() {
            return buyCradHis;
        }

        public List<OnlineCardBean> getOnlineCard() {
            return onlineCard;
        }

        public static class BuyCradHisBean {

            private int id;
            private String cardKey;
            private double money;
            private int merchantId;
            private String merchantName;
            private String areaAgentMobile;
            private int state;
            private String activatyTime;

            public int getId() {
                return id;
            }

            public String getCardKey() {
                return cardKey;
            }

            public double getMoney() {
                return money;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getAreaAgentMobile() {
                return areaAgentMobile;
            }

            public int getState() {
                return state;
            }

            /**
             * Changing state here alters the entry held in the buyCradHis list itself, since
             * getBuyCradHis returns the list that references this object.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getActivatyTime() {
                return activatyTime;
            }
        }

        public static class OnlineCardBean {

            private int id;
            private String cardKey;
            private double money;
            private int merchantId;
            private String merchantName;
            private String areaAgentMobile;
            private int state;
            private String activatyTime;

            public int getId() {
                return id;
            }

            public String getCardKey() {
                return cardKey;
            }

            public double getMoney() {
                return money;
            }

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getAreaAgentMobile() {
                return areaAgentMobile;
            }

            public int getState() {
                return state;
            }

            /**
             * As with the buyCradHis setter, the change shows in the onlineCard list entry.
             */
            public void setState(int state) {
                this.state = state;
            }

            public String getActivatyTime() {
                return activatyTime;
            }
        }
    }
}
