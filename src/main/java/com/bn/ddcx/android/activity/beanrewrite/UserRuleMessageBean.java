/*
 * Shaped like the JSON sample in its comments: a top-level envelope with code, messages, success
 * flag and a data object. DataBean holds a coupon count, free and discountable flags, a
 * MyDiscountBean and a UserPointDTOBean. The nesting of the static classes follows the nesting of
 * the sample, so each object maps onto one class and each key onto one field. No method derives or
 * checks anything; values sit in the fields as set, and a field never set keeps the Java default
 * (0, false or null).
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class UserRuleMessageBean {

    /**
     * code : 1
     * msg : 获取用户账户信息（积分，优惠信息）成功
     * errorMsg : null
     * jpush : null
     * data : {"userCouponNumber":0,"free":false,"discountable":true,"myDiscount":{"surplusNumber":0,"surplusDays":0,"mealUseMoney":-1,"endTime":""},"userPointDTO":{"pointSchemeId":1,"userId":10458,"status":1,"point":0,"usablePoint":0,"usableConvertMoney":0,"consumePoint":null,"consumeMoney":null,"domainActions":["LINE_CHARGE","CABINET_CHARGE"]}}
     * success : true
     * errormsg : 获取用户账户信息（积分，优惠信息）成功
     */
    private int code;
    private String msg;
    /**
     * Typed Object because the sample carries null here, so a caller must check its runtime type
     * before use; errormsg below is a separate String field whose name differs only in letter
     * case.
     */
    private Object errorMsg;
    /**
     * Also Object, for the same reason: the sample only shows null.
     */
    private Object jpush;
    /**
     * May be null when no data object was set, in which case chained calls such as
     * getData().getMyDiscount() throw NullPointerException.
     */
    private DataBean data;
    /**
     * code and success are separate values; nothing here ties one to the other, so a caller
     * reading both gets exactly what was set.
     */
    private boolean success;
    private String errormsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(Object errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * Holds the payload of data; its two object fields can each be null regardless of the
     * primitive fields beside them.
     */
    public static class DataBean {
        /**
         * userCouponNumber : 0
         * free : false
         * discountable : true
         * myDiscount : {"surplusNumber":0,"surplusDays":0,"mealUseMoney":-1,"endTime":""}
         * userPointDTO : {"pointSchemeId":1,"userId":10458,"status":1,"point":0,"usablePoint":0,"usableConvertMoney":0,"consumePoint":null,"consumeMoney":null,"domainActions":["LINE_CHARGE","CABINET_CHARGE"]}
         */

        private int userCouponNumber;
        /**
         * As primitives, userCouponNumber, free and discountable cannot tell a missing key from 0
         * or false.
         */
        private boolean free;
        private boolean discountable;
        private MyDiscountBean myDiscount;
        private UserPointDTOBean userPointDTO;

        public int getUserCouponNumber() {
            return userCouponNumber;
        }

        public void setUserCouponNumber(int userCouponNumber) {
            this.userCouponNumber = userCouponNumber;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        public boolean isDiscountable() {
            return discountable;
        }

        public void setDiscountable(boolean discountable) {
            this.discountable = discountable;
        }

        public MyDiscountBean getMyDiscount() {
            return myDiscount;
        }

        public void setMyDiscount(MyDiscountBean myDiscount) {
            this.myDiscount = myDiscount;
        }

        public UserPointDTOBean getUserPointDTO() {
            return userPointDTO;
        }

        public void setUserPointDTO(UserPointDTOBean userPointDTO) {
            this.userPointDTO = userPointDTO;
        }

        public static class MyDiscountBean {
            /**
             * surplusNumber : 0
             * surplusDays : 0
             * mealUseMoney : -1
             * endTime :
             */

            private int surplusNumber;
            private int surplusDays;
            /**
             * Kept as int, so the sample's -1 is representable but fractional amounts are not.
             */
            private int mealUseMoney;
            /**
             * A string that the sample shows empty; an empty endTime and a null one are distinct
             * states here.
             */
            private String endTime;

            public int getSurplusNumber() {
                return surplusNumber;
            }

            public void setSurplusNumber(int surplusNumber) {
                this.surplusNumber = surplusNumber;
            }

            public int getSurplusDays() {
                return surplusDays;
            }

            public void setSurplusDays(int surplusDays) {
                this.surplusDays = surplusDays;
            }

            public int getMealUseMoney() {
                return mealUseMoney;
            }

            public void setMealUseMoney(int mealUseMoney) {
                this.mealUseMoney = mealUseMoney;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * Point account details; every numeric field is int, so unset values read as 0.
         */
        public static class UserPointDTOBean {
            /**
             * pointSchemeId : 1
             * userId : 10458
             * status : 1
             * point : 0
             * usablePoint : 0
             * usableConvertMoney : 0
             * consumePoint : null
             * consumeMoney : null
             * domainActions : ["LINE_CHARGE","CABINET_CHARGE"]
             */

            private int pointSchemeId;
            private int userId;
            private int status;
            private int point;
            private int usablePoint;
            private int usableConvertMoney;
            /**
             * consumePoint and consumeMoney are Object because the sample gives null; once set,
             * their type is whatever the writer stored, and callers must cast or check it.
             */
            private Object consumePoint;
            private Object consumeMoney;
            /**
             * A list of action names as strings, such as the two in the sample; null if never set.
             */
            private List<String> domainActions;

            public int getPointSchemeId() {
                return pointSchemeId;
            }

            public void setPointSchemeId(int pointSchemeId) {
                this.pointSchemeId = pointSchemeId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public int getUsablePoint() {
                return usablePoint;
            }

            public void setUsablePoint(int usablePoint) {
                this.usablePoint = usablePoint;
            }

            public int getUsableConvertMoney() {
                return usableConvertMoney;
            }

            public void setUsableConvertMoney(int usableConvertMoney) {
                this.usableConvertMoney = usableConvertMoney;
            }

            public Object getConsumePoint() {
                return consumePoint;
            }

            public void setConsumePoint(Object consumePoint) {
                this.consumePoint = consumePoint;
            }

            public Object getConsumeMoney() {
                return consumeMoney;
            }

            public void setConsumeMoney(Object consumeMoney) {
                this.consumeMoney = consumeMoney;
            }

            /**
             * Returns the stored list itself rather than a copy, so changes made through the
             * result change this bean.
             */
            public List<String> getDomainActions() {
                return domainActions;
            }

            /**
             * Keeps the caller's list reference; later changes to that list show up here.
             */
            public void setDomainActions(List<String> domainActions) {
                this.domainActions = domainActions;
            }
        }
    }
}
