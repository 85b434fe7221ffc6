/*
 * Holds a three-level record as plain mutable data: a top-level part with code, message and
 * success fields, a nested DataBean with order, device, time and amount fields, and inside that a
 * CarChargingBean with its own readings and amounts. The classes have no logic; each private field
 * is reached only through a getter and setter pair, and setters store what they receive without
 * checks or conversion. Data is reached downward by reference: the top level holds one DataBean,
 * which holds one CarChargingBean. No call order is required, and unset fields keep Java defaults
 * of 0, false or null.
 */
package com.bn.ddcx.android.activity.beanrewrite;

/**
 * A new instance reports code 0, success false and null for msg, errorMsg, jpush, data and
 * errormsg until the matching setters run.
 */
public class ACOrderDetailBean {

    private int code;
    private String msg;
    /**
     * Declared as Object, so it can hold any value type; a reader must check with instanceof
     * before casting, or a ClassCastException is thrown.
     */
    private Object errorMsg;
    private Object jpush;
    /**
     * The only link to the nested level; it stays null unless setData is called, so callers of
     * getData must handle null before reading DataBean fields.
     */
    private DataBean data;
    /**
     * A primitive boolean, so a value that was never set cannot be told apart from an explicit
     * false.
     */
    private boolean success;
    /**
     * Separate from errorMsg above: the names differ only in letter case and have distinct
     * accessors, getErrorMsg and getErrormsg, so setting one leaves the other unchanged.
     */
    private String errormsg;

    /**
     * Returns 0 when never set, which looks the same as an explicit code of 0.
     */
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

    /**
     * Returns the Object as stored; the declared type gives callers no hint of its runtime class.
     */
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

    /**
     * Returns the stored DataBean instance itself, not a copy, so changing fields on the result
     * changes what this object holds.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The boolean getter uses the is prefix of JavaBean naming, so the property it exposes is
     * named success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Reads the String field errormsg, not the Object field errorMsg; swapping the two getters
     * changes both the value and its type.
     */
    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * A static nested class, so it keeps no reference to an ACOrderDetailBean and can be created
     * and filled on its own; its fields mix int, double, String, boolean, Object and one nested
     * bean.
     */
    public static class DataBean {

        private int id;
        /**
         * Object-typed fields in this class, such as deviceId, deviceBillingValue and
         * chargingActualAmount, accept any value including null and carry no declared type, so any
         * consumer must cast.
         */
        private Object deviceId;
        private String installAddress;
        private String orderNo;
        private int deviceBillingType;
        private Object deviceBillingValue;
        private String deviceNumber;
        private String deviceName;
        private String version;
        private int deviceWays;
        private int status;
        private int errType;
        /**
         * Time values are kept as raw Strings; nothing here parses or checks their format, so
         * comparing them or working out durations needs parsing by the caller.
         */
        private String createTime;
        private String startTime;
        private String endTime;
        /**
         * Like the other int fields, useTime holds whole numbers only, so a fractional value
         * cannot be stored.
         */
        private int useTime;
        private String expectEndTime;
        private Object chargingActualAmount;
        private int payType;
        private Object chargingPrepaidMoney;
        /**
         * A double while userMoney below is an int; in double arithmetic 0.1 + 0.2 gives
         * 0.30000000000000004, so sums of these values can differ from exact decimal results.
         */
        private double chargingActualMoney;
        private Object refundMoney;
        /**
         * An int, unlike chargingActualMoney above, which is a double.
         */
        private int chargingEstimateAmount;
        private Object tenantName;
        private int tenantId;
        private int siteId;
        private Object siteName;
        private Object diviceBilling;
        /**
         * Stored as a String rather than a number, so any arithmetic on it needs parsing by the
         * caller first.
         */
        private String deviceBillingPrice;
        private Object owner;
        private int syTime;
        private int deviceType;
        private int deviceTakeOut;
        /**
         * An int, not a boolean, despite the is prefix; getIsOrderCancel returns the raw int, so
         * any value, not only 0 or 1, passes through.
         */
        private int isOrderCancel;
        private int deviceRefundTime;
        private String invitationCode;
        /**
         * A primitive boolean that defaults to false when never set; its getter uses the is
         * prefix.
         */
        private boolean canReceiveParkingCoupon;
        private String errMsg;
        /**
         * The only link to the innermost level; it stays null until setCarCharging is called.
         */
        private CarChargingBean carCharging;
        /**
         * Independent of the userMoney field in CarChargingBean; the two share a name, but setting
         * one never changes the other.
         */
        private int userMoney;
        private int reduceType;
        /**
         * A double, while reduceType just above is an int; the class keeps them side by side but
         * never combines them.
         */
        private double reduceMoney;

        public Object getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public void setInstallAddress(String installAddress) {
            this.installAddress = installAddress;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns the raw int; nothing in this class limits which values are allowed.
         */
        public int getDeviceBillingType() {
            return deviceBillingType;
        }

        public void setDeviceBillingType(int deviceBillingType) {
            this.deviceBillingType = deviceBillingType;
        }

        public Object getDeviceBillingValue() {
            return deviceBillingValue;
        }

        public void setDeviceBillingValue(Object deviceBillingValue) {
            this.deviceBillingValue = deviceBillingValue;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getDeviceWays() {
            return deviceWays;
        }

        public void setDeviceWays(int deviceWays) {
            this.deviceWays = deviceWays;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getErrType() {
            return errType;
        }

        public void setErrType(int errType) {
            this.errType = errType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public String getExpectEndTime() {
            return expectEndTime;
        }

        public void setExpectEndTime(String expectEndTime) {
            this.expectEndTime = expectEndTime;
        }

        public Object getChargingActualAmount() {
            return chargingActualAmount;
        }

        public void setChargingActualAmount(Object chargingActualAmount) {
            this.chargingActualAmount = chargingActualAmount;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public Object getChargingPrepaidMoney() {
            return chargingPrepaidMoney;
        }

        public void setChargingPrepaidMoney(Object chargingPrepaidMoney) {
            this.chargingPrepaidMoney = chargingPrepaidMoney;
        }

        public double getChargingActualMoney() {
            return chargingActualMoney;
        }

        /**
         * Stores the double as given, so NaN or a negative number is kept unchanged.
         */
        public void setChargingActualMoney(double chargingActualMoney) {
            this.chargingActualMoney = chargingActualMoney;
        }

        public Object getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(Object refundMoney) {
            this.refundMoney = refundMoney;
        }

        public int getChargingEstimateAmount() {
            return chargingEstimateAmount;
        }

        public void setChargingEstimateAmount(int chargingEstimateAmount) {
            this.chargingEstimateAmount = chargingEstimateAmount;
        }

        public Object getTenantName() {
            return tenantName;
        }

        public void setTenantName(Object tenantName) {
            this.tenantName = tenantName;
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

        public Object getSiteName() {
            return siteName;
        }

        public void setSiteName(Object siteName) {
            this.siteName = siteName;
        }

        public Object getDiviceBilling() {
            return diviceBilling;
        }

        public void setDiviceBilling(Object diviceBilling) {
            this.diviceBilling = diviceBilling;
        }

        public String getDeviceBillingPrice() {
            return deviceBillingPrice;
        }

        public void setDeviceBillingPrice(String deviceBillingPrice) {
            this.deviceBillingPrice = deviceBillingPrice;
        }

        public Object getOwner() {
            return owner;
        }

        public void setOwner(Object owner) {
            this.owner = owner;
        }

        public int getSyTime() {
            return syTime;
        }

        public void setSyTime(int syTime) {
            this.syTime = syTime;
        }

        public int getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(int deviceType) {
            this.deviceType = deviceType;
        }

        public int getDeviceTakeOut() {
            return deviceTakeOut;
        }

        public void setDeviceTakeOut(int deviceTakeOut) {
            this.deviceTakeOut = deviceTakeOut;
        }

        public int getIsOrderCancel() {
            return isOrderCancel;
        }

        public void setIsOrderCancel(int isOrderCancel) {
            this.isOrderCancel = isOrderCancel;
        }

        public int getDeviceRefundTime() {
            return deviceRefundTime;
        }

        public void setDeviceRefundTime(int deviceRefundTime) {
            this.deviceRefundTime = deviceRefundTime;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        /**
         * Follows the is-prefix form for boolean getters, like isSuccess in the outer class.
         */
        public boolean isCanReceiveParkingCoupon() {
            return canReceiveParkingCoupon;
        }

        public void setCanReceiveParkingCoupon(boolean canReceiveParkingCoupon) {
            this.canReceiveParkingCoupon = canReceiveParkingCoupon;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        /**
         * Returns the stored CarChargingBean instance; callers should check for null before
         * reading its fields.
         */
        public CarChargingBean getCarCharging() {
            return carCharging;
        }

        public void setCarCharging(CarChargingBean carCharging) {
            this.carCharging = carCharging;
        }

        public int getUserMoney() {
            return userMoney;
        }

        public void setUserMoney(int userMoney) {
            this.userMoney = userMoney;
        }

        public int getReduceType() {
            return reduceType;
        }

        public void setReduceType(int reduceType) {
            this.reduceType = reduceType;
        }

        public double getReduceMoney() {
            return reduceMoney;
        }

        public void setReduceMoney(double reduceMoney) {
            this.reduceMoney = reduceMoney;
        }

        /**
         * Static and nested inside DataBean, so it holds no reference to a DataBean or an
         * ACOrderDetailBean and can be used alone; endTime is its only non-numeric field.
         */
        public static class CarChargingBean {

            private int state;
            private int pw;
            private int current;
            private int electricityDu;
            private int offerDu;
            private int electricityNum;
            private int serviceDu;
            private int serviceNum;
            private int currentElectric;
            private int ac;
            /**
             * The amount fields differ in type: electricityMoney and serviceMoney are double,
             * while offerMoney, userMoney and usedMoney are int and cannot hold a fraction such as
             * 1.5.
             */
            private double electricityMoney;
            private double serviceMoney;
            private int offerMoney;
            /**
             * A double, while every other counter in this class is an int.
             */
            private double usedElectricity;
            private int userMoney;
            private int usedTime;
            private int usedMoney;
            /**
             * Separate from DataBean's endTime; the two Strings are set independently, and nothing
             * here keeps them equal.
             */
            private String endTime;
            private int syNum;

            public int getOfferDu() {
                return offerDu;
            }

            public void setOfferDu(int offerDu) {
                this.offerDu = offerDu;
            }

            public double getElectricityMoney() {
                return electricityMoney;
            }

            public void setElectricityMoney(double electricityMoney) {
                this.electricityMoney = electricityMoney;
            }

            public double getServiceMoney() {
                return serviceMoney;
            }

            public void setServiceMoney(double serviceMoney) {
                this.serviceMoney = serviceMoney;
            }

            public int getOfferMoney() {
                return offerMoney;
            }

            /**
             * Takes an int, so a caller holding a double must cast, which truncates toward zero:
             * (int) 2.9 gives 2 and (int) -2.9 gives -2.
             */
            public void setOfferMoney(int offerMoney) {
                this.offerMoney = offerMoney;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Returns the double as stored, with no rounding applied.
             */
            public double getUsedElectricity() {
                return usedElectricity;
            }

            public void setUsedElectricity(double usedElectricity) {
                this.usedElectricity = usedElectricity;
            }

            public int getUserMoney() {
                return userMoney;
            }

            public void setUserMoney(int userMoney) {
                this.userMoney = userMoney;
            }

            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getPw() {
                return pw;
            }

            public void setPw(int pw) {
                this.pw = pw;
            }

            public int getCurrentElectric() {
                return currentElectric;
            }

            public void setCurrentElectric(int currentElectric) {
                this.currentElectric = currentElectric;
            }

            public int getCurrent() {
                return current;
            }

            public void setCurrent(int current) {
                this.current = current;
            }

            public int getElectricityDu() {
                return electricityDu;
            }

            public void setElectricityDu(int electricityDu) {
                this.electricityDu = electricityDu;
            }

            public int getElectricityNum() {
                return electricityNum;
            }

            public void setElectricityNum(int electricityNum) {
                this.electricityNum = electricityNum;
            }

            public int getServiceDu() {
                return serviceDu;
            }

            public void setServiceDu(int serviceDu) {
                this.serviceDu = serviceDu;
            }

            public int getServiceNum() {
                return serviceNum;
            }

            public void setServiceNum(int serviceNum) {
                this.serviceNum = serviceNum;
            }

            public int getUsedTime() {
                return usedTime;
            }

            public void setUsedTime(int usedTime) {
                this.usedTime = usedTime;
            }

            public int getUsedMoney() {
                return usedMoney;
            }

            /**
             * Like setOfferMoney, accepts only an int, so fractional amounts are lost before they
             * reach this field.
             */
            public void setUsedMoney(int usedMoney) {
                this.usedMoney = usedMoney;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * Part of the last getter and setter pair; like every setter in these classes,
             * setSyNum stores its argument as given, negative numbers and zero included.
             */
            public int getSyNum() {
                return syNum;
            }

            public void setSyNum(int syNum) {
                this.syNum = syNum;
            }
        }
    }
}
