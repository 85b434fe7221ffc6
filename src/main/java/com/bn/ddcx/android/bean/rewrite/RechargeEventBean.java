/*
 * Result holding a success flag and a list of entries, each with int type, couponId, money and
 * consumeMinMoney. Only getters exist, so unset fields stay 0, false or null, and getData returns
 * null when no list was filled.
 */
package com.bn.ddcx.android.bean.rewrite;

import java.util.List;

public class RechargeEventBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private int couponId;
        private int money;
        private int consumeMinMoney;

        public int getType() {
            return type;
        }

        public int getCouponId() {
            return couponId;
        }

        public int getMoney() {
            return money;
        }

        public int getConsumeMinMoney() {
            return consumeMinMoney;
        }
    }
}
