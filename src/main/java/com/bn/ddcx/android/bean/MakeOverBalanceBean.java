/*
 * Carries a success flag and a list of card entries, each with a card key, a money amount and a
 * merchant name.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class MakeOverBalanceBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cardKey;
        private double money;
        private String merchantName;
        /**
         * selected is the only field here with a setter, so the app can toggle it on an entry
         * after reading; it starts false.
         */
        private boolean selected;

        public String getCardKey() {
            return cardKey;
        }

        public double getMoney() {
            return money;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
