/*
 * Holds the reply listing the user's cards and benefits: a success flag, an error message under
 * the key errorMsg, and in data five lists, each with its own nested entry type. Only the online
 * card entry is Serializable, so it alone can travel in a Bundle or Intent as a Serializable
 * extra. Entries are read-only, filled by a JSON mapper from keys that match the field names.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.io.Serializable;
import java.util.List;

public class CardListBean {

    private boolean success;
    /**
     * The key is errorMsg here, while the other reply beans in this package use errormsg or msg;
     * each key must match its JSON exactly.
     */
    private String errorMsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A key missing from the reply leaves its list null, not empty.
         */
        private List<OnlineCardListBean> onlineCardList;
        /**
         * Field names follow the JSON keys, not the entry types: userCouponReceiveDTOS holds
         * DiscountListBean entries, userPointPackageList holds PointCardListBean, and
         * userDiscountMealDTOList holds ChargePlanListBean.
         */
        private List<DiscountListBean> userCouponReceiveDTOS;
        private List<MemberCardListBean> memberCardList;
        private List<PointCardListBean> userPointPackageList;
        private List<ChargePlanListBean> userDiscountMealDTOList;

        public List<OnlineCardListBean> getOnlineCardList() {
            return onlineCardList;
        }

        public List<DiscountListBean> getUserCouponReceiveDTOS() {
            return userCouponReceiveDTOS;
        }

        public List<MemberCardListBean> getMemberCardList() {
            return memberCardList;
        }

        public List<PointCardListBean> getUserPointPackageList() {
            return userPointPackageList;
        }

        public List<ChargePlanListBean> getUserDiscountMealDTOList() {
            return userDiscountMealDTOList;
        }

        /**
         * The only Serializable entry type. Its fields are all primitives or String, so
         * serializing it needs no other class to be Serializable.
         */
        public static class OnlineCardListBean implements Serializable {

            private int id;
            private String cardKey;
            private int tenantId;
            private String tenantName;
            private String tenantMobile;
            /**
             * upMoney is an int, so a fractional amount in the JSON fails to parse.
             */
            private int upMoney;
            private boolean canRecharge;
            /**
             * isBind is an int, not a boolean, so a JSON true or false here would fail to parse.
             */
            private int isBind;

            public int getId() {
                return id;
            }

            public String getCardKey() {
                return cardKey;
            }

            public int getTenantId() {
                return tenantId;
            }

            public String getTenantName() {
                return tenantName;
            }

            public String getTenantMobile() {
                return tenantMobile;
            }

            public int getUpMoney() {
                return upMoney;
            }

            public boolean isCanRecharge() {
                return canRecharge;
            }

            public int getIsBind() {
                return isBind;
            }
        }

        public static class MemberCardListBean {

            private String description;
            /**
             * Site ids come as a list of Integer; an absent list stays null.
             */
            private List<Integer> siteIdList;

            public String getDescription() {
                return description;
            }

            public List<Integer> getSiteIdList() {
                return siteIdList;
            }
        }

        public static class PointCardListBean {

            private String pointSchemeName;
            private int point;
            /**
             * The point and member entries call their site list siteIdList, while the plan and
             * coupon entries call it siteIds; each field name must match its own key.
             */
            private List<Integer> siteIdList;

            public String getPointSchemeName() {
                return pointSchemeName;
            }

            public int getPoint() {
                return point;
            }

            public List<Integer> getSiteIdList() {
                return siteIdList;
            }
        }

        public static class ChargePlanListBean {

            private String createTime;
            private String endTime;
            /**
             * surplusNumber and mealUseMoney are ints with no unit assigned here; a missing key
             * reads as 0.
             */
            private int surplusNumber;
            private int mealUseMoney;
            private List<Integer> siteIds;

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getSurplusNumber() {
                return surplusNumber;
            }

            public int getMealUseMoney() {
                return mealUseMoney;
            }

            public List<Integer> getSiteIds() {
                return siteIds;
            }
        }

        public static class DiscountListBean {

            private String couponSchemeName;
            private String startTime;
            private String endTime;
            /**
             * expiredDay is kept beside the start and end strings; nothing here derives one from
             * the others.
             */
            private int expiredDay;
            private int money;
            /**
             * money and consumeMinMoney are ints, so fractional amounts fail to parse, and a
             * missing key reads as 0.
             */
            private int consumeMinMoney;
            private List<Integer> siteIds;

            public String getCouponSchemeName() {
                return couponSchemeName;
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

            public int getMoney() {
                return money;
            }

            public int getConsumeMinMoney() {
                return consumeMinMoney;
            }

            public List<Integer> getSiteIds() {
                return siteIds;
            }
        }
    }
}
