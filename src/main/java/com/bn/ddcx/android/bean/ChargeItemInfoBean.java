/*
 * Holds a status envelope (a numeric code, a success flag, an error message and two strings)
 * around a DataBean payload, which in turn may carry a CarCharging record. Every member is a
 * private field with a plain getter and setter that does no checking, conversion or defaulting, so
 * a value comes back exactly as it was set. Reaching the innermost record takes getData() and then
 * getCarCharging(), and each step returns null until something has set it.
 */
package com.bn.ddcx.android.bean;

public class ChargeItemInfoBean {

    private String $id;
    /**
     * code and success are primitives, so in an instance that was never filled they read 0 and
     * false, the same as values set to 0 and false on purpose; the String and DataBean fields stay
     * null instead.
     */
    private int code;
    private boolean success;
    private String jpush;
    private String errormsg;
    /**
     * Stays null until setData is called; getData() never creates a DataBean on demand.
     */
    private DataBean data;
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

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getJpush() {
        return jpush;
    }

    public void setJpush(String jpush) {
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
     * Static nested, so a DataBean can be built without an outer instance. Its CarCharging field,
     * though, uses the non-static inner type declared below.
     */
    public static class DataBean {

        /**
         * $id and Id are separate fields with separate accessors: $id is a String and Id an int,
         * and setting one never changes the other.
         */
        private String $id;
        private float AccountMoney;
        /**
         * The field and its type share the name CarCharging. Java keeps type names and variable
         * names apart, so in setCarCharging the bare name on the left of the assignment is this
         * field.
         */
        private CarCharging CarCharging;
        private String CreateTime;
        private int Id;
        /**
         * Read by both isCalculating() and getCalculating(), and written only by setCalculating,
         * so the two getters always return the same value.
         */
        private boolean Calculating;
        private float DeviceMony;
        private String point;
        private String LongTime;
        /**
         * State is a String here, so compare it with equals(), not ==; an unset State is null, and
         * calling equals on it throws NullPointerException.
         */
        private String State;
        private int PayType;
        /**
         * TimeLeft, Hour, PerHour, Money, DeviceMony and AccountMoney are floats that default to
         * 0.0f, while LongTime and Electricity hold text; any conversion between the two forms is
         * left to callers.
         */
        private float TimeLeft;
        private String Version;
        private int BillingType;
        private String DeviceNumber;
        private int DeviceType;
        private int DeviceWay;
        private String Electricity;
        private float Hour;
        private String InstallAddress;
        private float Money;
        /**
         * OrderNo and DeviceNumber are Strings, so a value such as "007" keeps its leading zeros,
         * which a numeric type would drop.
         */
        private String OrderNo;
        private float PerHour;
        private int Power;
        private String Signals;
        private int TranTakeOut;
        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }



        public boolean isCalculating() {
            return Calculating;
        }

        public void setCalculating(boolean calculating) {
            Calculating = calculating;
        }


        public String getLongTime() {
            return LongTime;
        }

        public void setLongTime(String longTime) {
            LongTime = longTime;
        }
        public String getState() {
            return State;
        }

        public void setState(String state) {
            State = state;
        }

        public CarCharging getCarCharging() {
            return CarCharging;
        }

        public void setCarCharging(CarCharging carCharging) {
            CarCharging = carCharging;
        }
        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public float getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(float AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }
        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public float getDeviceMony() {
            return DeviceMony;
        }

        public void setDeviceMony(float DeviceMony) {
            this.DeviceMony = DeviceMony;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public float getTimeLeft() {
            return TimeLeft;
        }

        public void setTimeLeft(float TimeLeft) {
            this.TimeLeft = TimeLeft;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public int getDeviceWay() {
            return DeviceWay;
        }

        public void setDeviceWay(int DeviceWay) {
            this.DeviceWay = DeviceWay;
        }

        public String getDeviceNumber() {
            return DeviceNumber;
        }

        public void setDeviceNumber(String DeviceNumber) {
            this.DeviceNumber = DeviceNumber;
        }

        public String getSignals() {
            return Signals;
        }

        public void setSignals(String Signals) {
            this.Signals = Signals;
        }

        public float getPerHour() {
            return PerHour;
        }

        public void setPerHour(float PerHour) {
            this.PerHour = PerHour;
        }

        public float getMoney() {
            return Money;
        }

        public void setMoney(float Money) {
            this.Money = Money;
        }

        public float getHour() {
            return Hour;
        }

        public void setHour(float Hour) {
            this.Hour = Hour;
        }

        public String getInstallAddress() {
            return InstallAddress;
        }

        public void setInstallAddress(String InstallAddress) {
            this.InstallAddress = InstallAddress;
        }

        public int getPower() {
            return Power;
        }

        public void setPower(int Power) {
            this.Power = Power;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getTranTakeOut() {
            return TranTakeOut;
        }

        public void setTranTakeOut(int TranTakeOut) {
            this.TranTakeOut = TranTakeOut;
        }

        public int getBillingType() {
            return BillingType;
        }

        public void setBillingType(int BillingType) {
            this.BillingType = BillingType;
        }

        /**
         * Second reader of Calculating; it returns exactly what isCalculating() returns.
         */
        public boolean getCalculating() {
            return Calculating;
        }

        public String getElectricity() {
            return Electricity;
        }

        public void setElectricity(String Electricity) {
            this.Electricity = Electricity;
        }
    }

    /**
     * A non-static inner class: each instance carries a hidden reference to an enclosing
     * ChargeItemInfoBean. Plain Java code can only create one through an outer instance, as in
     * outer.new CarCharging().
     */
    public class CarCharging {

        /**
         * Every value here, amounts included, is a String and is never parsed. A caller doing
         * arithmetic must convert first: Double.parseDouble("1.50") gives 1.5, while null throws
         * NullPointerException and text such as "abc" throws NumberFormatException.
         */
        private String AC;
        private String Current;
        private String ElectricityMoney;
        private String OfferMoney;
        private String ServiceMoney;
        /**
         * Separate from DataBean.State: the two are set independently, and nothing here keeps them
         * in step.
         */
        private String State;
        private String UsedElectricity;
        private String UsedTime;
        private String UserMoney;

        public String getUserMoney() {
            return UserMoney;
        }

        public void setUserMoney(String UserMoney) {
            this.UserMoney = UserMoney;
        }

        public String getOfferMoney() {
            return OfferMoney;
        }

        public void setOfferMoney(String OfferMoney) {
            this.OfferMoney = OfferMoney;
        }

        public String getElectricityMoney() {
            return ElectricityMoney;
        }

        public void setElectricityMoney(String ElectricityMoney) {
            this.ElectricityMoney = ElectricityMoney;
        }

        public String getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(String ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getUsedElectricity() {
            return UsedElectricity;
        }

        public void setUsedElectricity(String UsedElectricity) {
            this.UsedElectricity = UsedElectricity;
        }

        public String getAC() {
            return AC;
        }

        public void setAC(String AC) {
            this.AC = AC;
        }

        public String getCurrent() {
            return Current;
        }

        public void setCurrent(String Current) {
            this.Current = Current;
        }

        public String getUsedTime() {
            return UsedTime;
        }

        public void setUsedTime(String UsedTime) {
            this.UsedTime = UsedTime;
        }

    }
}
