/*
 * Read-only holder for a response with a success flag, an error message and a list of plan
 * entries. Each entry has an id, five int amounts and a list of site ids. Nothing in this class
 * assigns a field, so values exist only if filled by reflection; unset fields read false, null or
 * 0.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class ChargePlanBean {

    private boolean success;
    private String errormsg;
    /**
     * Stays null unless set, so callers must check it before iterating.
     */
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

    public static class DataBean {

        private int id;
        private int mealEffectiveDay;
        private int mealUseNumber;
        private int mealUseMoney;
        private int mealOldMoney;
        private int mealCurrentMoney;
        /**
         * Null unless set; matching a site against it needs a null check first.
         */
        private List<Integer> siteIds;

        public int getId() {
            return id;
        }

        public int getMealEffectiveDay() {
            return mealEffectiveDay;
        }

        public int getMealUseNumber() {
            return mealUseNumber;
        }

        public int getMealUseMoney() {
            return mealUseMoney;
        }

        public int getMealOldMoney() {
            return mealOldMoney;
        }

        public int getMealCurrentMoney() {
            return mealCurrentMoney;
        }

        public List<Integer> getSiteIds() {
            return siteIds;
        }
    }
}
