/*
 * Holds an order-detail response as plain data. The outer object carries the result code, success
 * flag, error message and an untyped jpush value, and wraps one DataBean with the order's own
 * fields. Every member is read and written through a matching getter and setter, with no
 * validation or derived values, so whatever fills the object decides what each field contains.
 * Most amounts and readings are kept as strings, while coupon and point amounts are doubles, and
 * identifiers, State and Time are ints.
 */
package com.bn.ddcx.android.bean.rewrite;

public class OrderDetailBean {
    private String $id;
    private int code;
    private boolean success;
    /**
     * Typed Object, so any value, including a map or a list, is held as is; callers must check its
     * type before casting.
     */
    private Object jpush;
    private String errormsg;
    /**
     * Stays null until setData runs, so callers should check it before reading any order field.
     */
    private DataBean data;

    /**
     * $ is a legal character in Java identifiers, so $id works as both a field name and part of a
     * method name.
     */
    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * success and code are stored independently and nothing here keeps them consistent, e.g. code
     * 0 can sit alongside success false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances exist without an enclosing OrderDetailBean and can be
     * built or held on their own.
     */
    public static class DataBean {

        private String $id;
        private int TranId;
        private int State;
        private String VOL;
        private String CUR;
        private String POW;
        private String StartTime;
        /**
         * Money and the other amount fields are strings, so arithmetic needs parsing first;
         * Double.parseDouble throws on a null or non-numeric value.
         */
        private String Money;
        private String Du;
        private String SOC;
        private String ElectricityFee;
        private String ServiceFee;
        private String Address;
        private String EndTime;
        private String OrderNo;
        private String DeviceNumber;
        private String StrDeviceWay;
        private String UserMoney;
        private String ElectricityNumber;
        private String ElectricityMoney;
        private String ServiceChargeNumber;
        private String ServiceChargeMoney;
        /**
         * Time is an int while StartTime and EndTime are strings; the values are stored
         * independently and never checked against each other.
         */
        private int Time;
        private String OfferMoney;
        private int siteId;
        private int tenantId;
        private String deviceElectricStepConfigDesc;
        private boolean isDiscountMeal;
        private boolean canReceiveParkingCoupon;
        private boolean isFree;
        private boolean isCoupon;
        /**
         * couponMoney and pointMoney are doubles, unlike the string amounts above, so sums can
         * carry rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double couponMoney;
        private boolean isPoint;
        /**
         * The point count sits beside the isPoint flag; they default to 0 and false until set.
         */
        private int point;
        private double pointMoney;

        public boolean isPoint() {
            return isPoint;
        }

        /**
         * setPoint is overloaded: a boolean argument sets the isPoint flag here, while an int
         * argument goes to the point count below, so setPoint(true) and setPoint(5) change
         * different fields.
         */
        public void setPoint(boolean point) {
            isPoint = point;
        }

        public int getPoint() {
            return point;
        }

        /**
         * Java picks this overload for int arguments; a long or double argument matches neither
         * overload and won't compile without a cast.
         */
        public void setPoint(int point) {
            this.point = point;
        }

        public double getPointMoney() {
            return pointMoney;
        }

        public void setPointMoney(double pointMoney) {
            this.pointMoney = pointMoney;
        }

        public boolean isCoupon() {
            return isCoupon;
        }

        /**
         * The parameter drops the is prefix, so the bare assignment needs no this. while the field
         * keeps its isCoupon name.
         */
        public void setCoupon(boolean coupon) {
            isCoupon = coupon;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public String getDeviceElectricStepConfigDesc() {
            return deviceElectricStepConfigDesc;
        }

        public void setDeviceElectricStepConfigDesc(String deviceElectricStepConfigDesc) {
            this.deviceElectricStepConfigDesc = deviceElectricStepConfigDesc;
        }

        public boolean isDiscountMeal() {
            return isDiscountMeal;
        }

        public void setDiscountMeal(boolean discountMeal) {
            isDiscountMeal = discountMeal;
        }

        public boolean isCanReceiveParkingCoupon() {
            return canReceiveParkingCoupon;
        }

        public void setCanReceiveParkingCoupon(boolean canReceiveParkingCoupon) {
            this.canReceiveParkingCoupon = canReceiveParkingCoupon;
        }

        public boolean isFree() {
            return isFree;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        /**
         * The nested object has its own $id, separate from the envelope's $id; the two are never
         * compared or copied.
         */
        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public int getTranId() {
            return TranId;
        }

        /**
         * The parameter tranId differs in case from the field TranId, so the bare name assigns the
         * field without this.
         */
        public void setTranId(int tranId) {
            TranId = tranId;
        }

        public int getState() {
            return State;
        }

        /**
         * Here the parameter has the field's exact name State, so this. is required; without it
         * the parameter would be assigned to itself and the field would stay 0.
         */
        public void setState(int State) {
            this.State = State;
        }

        public String getVOL() {
            return VOL;
        }

        public void setVOL(String VOL) {
            this.VOL = VOL;
        }

        public String getCUR() {
            return CUR;
        }

        public void setCUR(String CUR) {
            this.CUR = CUR;
        }

        public String getPOW() {
            return POW;
        }

        public void setPOW(String POW) {
            this.POW = POW;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getDu() {
            return Du;
        }

        public void setDu(String Du) {
            this.Du = Du;
        }

        public String getSOC() {
            return SOC;
        }

        public void setSOC(String SOC) {
            this.SOC = SOC;
        }

        public String getElectricityFee() {
            return ElectricityFee;
        }

        public void setElectricityFee(String ElectricityFee) {
            this.ElectricityFee = ElectricityFee;
        }

        public String getServiceFee() {
            return ServiceFee;
        }

        public void setServiceFee(String ServiceFee) {
            this.ServiceFee = ServiceFee;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getDeviceNumber() {
            return DeviceNumber;
        }

        public void setDeviceNumber(String DeviceNumber) {
            this.DeviceNumber = DeviceNumber;
        }

        public String getStrDeviceWay() {
            return StrDeviceWay;
        }

        public void setStrDeviceWay(String StrDeviceWay) {
            this.StrDeviceWay = StrDeviceWay;
        }

        public String getUserMoney() {
            return UserMoney;
        }

        public void setUserMoney(String UserMoney) {
            this.UserMoney = UserMoney;
        }

        public String getElectricityNumber() {
            return ElectricityNumber;
        }

        public void setElectricityNumber(String ElectricityNumber) {
            this.ElectricityNumber = ElectricityNumber;
        }

        public String getElectricityMoney() {
            return ElectricityMoney;
        }

        public void setElectricityMoney(String ElectricityMoney) {
            this.ElectricityMoney = ElectricityMoney;
        }

        public String getServiceChargeNumber() {
            return ServiceChargeNumber;
        }

        public void setServiceChargeNumber(String ServiceChargeNumber) {
            this.ServiceChargeNumber = ServiceChargeNumber;
        }

        public String getServiceChargeMoney() {
            return ServiceChargeMoney;
        }

        public void setServiceChargeMoney(String ServiceChargeMoney) {
            this.ServiceChargeMoney = ServiceChargeMoney;
        }

        public int getTime() {
            return Time;
        }

        public void setTime(int Time) {
            this.Time = Time;
        }

        public String getOfferMoney() {
            return OfferMoney;
        }

        public void setOfferMoney(String OfferMoney) {
            this.OfferMoney = OfferMoney;
        }
    }
}
