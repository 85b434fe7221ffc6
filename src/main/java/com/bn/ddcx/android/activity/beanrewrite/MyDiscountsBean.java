/*
 * Read-only holder for a success flag, an error message and a list of entries, each with three int
 * ids, a scheme name, two int amounts, start and end time strings, a day count and site ids. Unset
 * fields keep Java defaults.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.io.Serializable;
import java.util.List;

public class MyDiscountsBean {

    private boolean success;
    private String errormsg;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only this entry class is Serializable, not the outer response, so a single entry can be
     * passed by Java serialization but the whole response cannot.
     */
    public static class DataBean implements Serializable {

        private int couponId;
        private int couponRuleId;
        private int userCouponId;
        private String couponSchemeName;
        private int money;
        private int consumeMinMoney;
        private String startTime;
        private String endTime;
        /**
         * Primitive int, so an unset value reads 0; SuggestListBean's matching field is a nullable
         * Integer instead.
         */
        private int expiredDay;
        /**
         * Null unless set; any site lookup against this list must guard for null first.
         */
        private List<Integer> siteIds;

        public int getCouponId() {
            return couponId;
        }

        public int getCouponRuleId() {
            return couponRuleId;
        }

        public int getUserCouponId() {
            return userCouponId;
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

        public int getExpiredDay() {
            return expiredDay;
        }

        public List<Integer> getSiteIds() {
            return siteIds;
        }
    }
}
