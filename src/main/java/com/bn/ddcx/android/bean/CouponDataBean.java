/*
 * Carries a success flag and a list of entries, each with a redeem code, a usage marker and a
 * money amount.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class CouponDataBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String redeemCode;
        /**
         * The usage marker and the money are strings, so callers must compare or parse text.
         */
        private String redeemCodeIsUse;
        private String money;

        public String getRedeemCode() {
            return redeemCode;
        }

        public String getRedeemCodeIsUse() {
            return redeemCodeIsUse;
        }

        public String getMoney() {
            return money;
        }
    }
}
