/*
 * Read-only holder for an int code, a message and a list of entries with coupon and rule ids, a
 * site id, a scheme name, two int amounts, start and end strings, a day count and site ids. It
 * mirrors MyDiscountsBean.DataBean but is not Serializable and has a single siteId beside the
 * siteIds list.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class SuggestListBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int couponId;
        private int couponRuleId;
        /**
         * Separate from siteIds below; nothing here keeps the two consistent.
         */
        private int siteId;
        private String couponSchemeName;
        private int money;
        private int consumeMinMoney;
        private String startTime;
        private String endTime;
        /**
         * Boxed Integer, unlike MyDiscountsBean's int expiredDay, so it can be null and unboxing
         * it without a check throws NullPointerException.
         */
        private Integer expiredDay;
        private List<Integer> siteIds;

        public int getCouponId() {
            return couponId;
        }

        public int getCouponRuleId() {
            return couponRuleId;
        }

        public int getSiteId() {
            return siteId;
        }

        public String getCouponSchemeName() {
            return couponSchemeName;
        }

        public int getMoney() {
            return money;
        }

        public int getConsumeMinMoney() {
            return consumeMinMoney;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public Integer getExpiredDay() {
            return expiredDay;
        }

        public List<Integer> getSiteIds() {
            return siteIds;
        }
    }
}
