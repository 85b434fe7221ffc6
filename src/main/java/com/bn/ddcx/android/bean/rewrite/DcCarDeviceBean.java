/*
 * Holds a device-information response as plain mutable objects: an envelope with a code, a success
 * flag and two untyped slots, wrapping one DataBean. DataBean carries the account balance and
 * flags, one DeviceBean, one UserActivityReturnBean, one CarDeviceConfigBean, and two lists, of
 * DeviceWaysBean entries and of PriceLevelBean time-band prices. Every method only reads or writes
 * a single field; nothing validates values, converts beyond Java's int-to-double widening, or
 * links fields across classes. Unset object fields stay null and primitives stay 0 or false, so
 * callers must null-check each nested level before reading further down.
 */
package com.bn.ddcx.android.bean.rewrite;

import java.util.List;

/**
 * 得到设备信息
 */

public class DcCarDeviceBean {

    /**
     * Java accepts $ in identifiers, so get$id and set$id pair with this field; each nested class
     * declares its own separate $id, and no code here copies one to another.
     */
    private String $id;
    /**
     * Primitive int, so an instance never given a code holds 0; nothing in this class ties code to
     * success, so callers have to read both.
     */
    private int code;
    /**
     * Primitive boolean, false until setSuccess(true) is called, so an unset response reads as
     * unsuccessful.
     */
    private boolean success;
    /**
     * Declared as Object, like errormsg below, so any value type or null may be stored; callers
     * must check the runtime type with instanceof before casting.
     */
    private Object jpush;
    private Object errormsg;
    /**
     * Null until setData is called; every read of device, price or way details goes through this
     * reference, so it has to be checked first.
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

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    public Object getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(Object errormsg) {
        this.errormsg = errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response. Its nested classes are static, so each can be created without an
     * enclosing DataBean or DcCarDeviceBean instance, and the objects are linked only through the
     * reference fields below.
     */
    public static class DataBean {

        private String $id;
        private DeviceBean Device;
        /**
         * Primitive double, so money is held in binary floating point: for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round before displaying or comparing amounts.
         */
        private double AccountMoney;
        /**
         * A String rather than a boolean; compare it by content with equals, since == only tests
         * whether two references are the same object.
         */
        private String IsFavorites;
        private int DeviceCabinetNumber;
        /**
         * Object-typed like WhiteList, so its contents have no compile-time shape here and need a
         * type check before use.
         */
        private Object DeviceConfig;
        private UserActivityReturnBean UserActivityReturn;
        /**
         * Held as int, not boolean, so any integer is accepted; no setter in this class checks a
         * range.
         */
        private int IsBuy;
        private CarDeviceConfigBean CarDeviceConfig;
        private Object WhiteList;
        /**
         * int here, while CarDeviceConfigBean keeps its own double DcDeviceMinMoney; they are
         * separate fields and nothing in this file copies one to the other, so a value such as 1.5
         * can only be held in the nested one.
         */
        private int DcDeviceMinMoney;
        private String StrdcDeviceWay;
        /**
         * The getter and setter hand the same List reference in and out with no copy, so changes
         * made through the list returned by getDeviceWays change this bean; the field is null
         * until set.
         */
        private List<DeviceWaysBean> DeviceWays;
        /**
         * Primitive boolean defaulting to false; its getter is named isIsWayConnection, prefixing
         * is to the full field name.
         */
        private boolean isWayConnection;
        private int CodeType;
        /**
         * Separate from DeviceBean's own ChargingType; no code here keeps the two equal, so a
         * caller has to decide which one it reads.
         */
        private int ChargingType;
        /**
         * Same reference rules as DeviceWays: no copy on get or set, and null until set. The field
         * is declared last among these while its accessors come first; member order has no effect
         * in Java.
         */
        private List<PriceLevelBean> deviceElectricStepConfigDTOList;

        public List<PriceLevelBean> getDeviceElectricStepConfigDTOList() {
            return deviceElectricStepConfigDTOList;
        }

        public void setDeviceElectricStepConfigDTOList(List<PriceLevelBean> deviceElectricStepConfigDTOList) {
            this.deviceElectricStepConfigDTOList = deviceElectricStepConfigDTOList;
        }

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public DeviceBean getDevice() {
            return Device;
        }

        public void setDevice(DeviceBean Device) {
            this.Device = Device;
        }

        public double getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(double AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getIsFavorites() {
            return IsFavorites;
        }

        public void setIsFavorites(String IsFavorites) {
            this.IsFavorites = IsFavorites;
        }

        public int getDeviceCabinetNumber() {
            return DeviceCabinetNumber;
        }

        public void setDeviceCabinetNumber(int DeviceCabinetNumber) {
            this.DeviceCabinetNumber = DeviceCabinetNumber;
        }

        public Object getDeviceConfig() {
            return DeviceConfig;
        }

        public void setDeviceConfig(Object DeviceConfig) {
            this.DeviceConfig = DeviceConfig;
        }

        public UserActivityReturnBean getUserActivityReturn() {
            return UserActivityReturn;
        }

        public void setUserActivityReturn(UserActivityReturnBean UserActivityReturn) {
            this.UserActivityReturn = UserActivityReturn;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(int IsBuy) {
            this.IsBuy = IsBuy;
        }

        public CarDeviceConfigBean getCarDeviceConfig() {
            return CarDeviceConfig;
        }

        public void setCarDeviceConfig(CarDeviceConfigBean CarDeviceConfig) {
            this.CarDeviceConfig = CarDeviceConfig;
        }

        public Object getWhiteList() {
            return WhiteList;
        }

        public void setWhiteList(Object WhiteList) {
            this.WhiteList = WhiteList;
        }

        public int getDcDeviceMinMoney() {
            return DcDeviceMinMoney;
        }

        public void setDcDeviceMinMoney(int DcDeviceMinMoney) {
            this.DcDeviceMinMoney = DcDeviceMinMoney;
        }

        public String getStrdcDeviceWay() {
            return StrdcDeviceWay;
        }

        public void setStrdcDeviceWay(String StrdcDeviceWay) {
            this.StrdcDeviceWay = StrdcDeviceWay;
        }

        public List<DeviceWaysBean> getDeviceWays() {
            return DeviceWays;
        }

        public void setDeviceWays(List<DeviceWaysBean> DeviceWays) {
            this.DeviceWays = DeviceWays;
        }

        public boolean isIsWayConnection() {
            return isWayConnection;
        }

        public void setIsWayConnection(boolean isWayConnection) {
            this.isWayConnection = isWayConnection;
        }

        public int getCodeType() {
            return CodeType;
        }

        public void setCodeType(int CodeType) {
            this.CodeType = CodeType;
        }

        public int getChargingType() {
            return ChargingType;
        }

        public void setChargingType(int ChargingType) {
            this.ChargingType = ChargingType;
        }

        /**
         * One pricing row with a start and end time, electric and service amounts and two text
         * descriptions. Times are plain Strings with no parsing or ordering check, so a timeStart
         * later than timeEnd is stored exactly as given.
         */
        public static class PriceLevelBean {

            private String timeStart;
            private String timeEnd;
            /**
             * All amount fields are double, but four of the setters below take int: Java widens
             * the argument, so setDeviceServiceUnit(3) stores 3.0 and no fraction can pass through
             * those setters.
             */
            private double deviceElectricNumber;
            private double deviceElectricMoney;
            private double deviceServiceNumber;
            private double deviceServiceUnit;
            private double deviceServiceMoney;
            private String electricFeeDescription;
            private String serviceFeeDescription;

            public String getTimeStart() {
                return timeStart;
            }

            public void setTimeStart(String timeStart) {
                this.timeStart = timeStart;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public void setTimeEnd(String timeEnd) {
                this.timeEnd = timeEnd;
            }

            public double getDeviceElectricNumber() {
                return deviceElectricNumber;
            }

            /**
             * Takes int, widened to double: setDeviceElectricNumber(7) stores 7.0. A double
             * argument does not compile here without an explicit cast, and that cast truncates 7.5
             * to 7.
             */
            public void setDeviceElectricNumber(int deviceElectricNumber) {
                this.deviceElectricNumber = deviceElectricNumber;
            }

            public double getDeviceElectricMoney() {
                return deviceElectricMoney;
            }

            /**
             * Unlike the neighbouring setters this one takes double, so a fractional amount such
             * as 1.25 is stored unchanged.
             */
            public void setDeviceElectricMoney(double deviceElectricMoney) {
                this.deviceElectricMoney = deviceElectricMoney;
            }

            public double getDeviceServiceNumber() {
                return deviceServiceNumber;
            }

            /**
             * int parameter, so only whole numbers go in through this setter, though
             * getDeviceServiceNumber reads them back as double, for example 4 as 4.0.
             */
            public void setDeviceServiceNumber(int deviceServiceNumber) {
                this.deviceServiceNumber = deviceServiceNumber;
            }

            public double getDeviceServiceUnit() {
                return deviceServiceUnit;
            }

            /**
             * Same int-to-double widening: setDeviceServiceUnit(2) leaves 2.0 in the field.
             */
            public void setDeviceServiceUnit(int deviceServiceUnit) {
                this.deviceServiceUnit = deviceServiceUnit;
            }

            public double getDeviceServiceMoney() {
                return deviceServiceMoney;
            }

            /**
             * int parameter again, so a service amount of 2.5 cannot be stored through this
             * setter; getDeviceServiceMoney returns the widened double.
             */
            public void setDeviceServiceMoney(int deviceServiceMoney) {
                this.deviceServiceMoney = deviceServiceMoney;
            }

            public String getElectricFeeDescription() {
                return electricFeeDescription;
            }

            public void setElectricFeeDescription(String electricFeeDescription) {
                this.electricFeeDescription = electricFeeDescription;
            }

            public String getServiceFeeDescription() {
                return serviceFeeDescription;
            }

            public void setServiceFeeDescription(String serviceFeeDescription) {
                this.serviceFeeDescription = serviceFeeDescription;
            }
        }

        /**
         * Element type of DataBean.DeviceWays. It repeats DeviceId and DeviceNumber as plain
         * values instead of holding a reference to DeviceBean, so any match between the two is by
         * comparing those values.
         */
        public static class DeviceWaysBean {

            private String $id;
            private int Id;
            private int DeviceId;
            private String DeviceNumber;
            private int DeviceWayId;
            /**
             * Plain int with no enum or range check; the meaning of each value is not defined in
             * this class.
             */
            private int State;
            /**
             * Kept as an unparsed String, like OpeningTime below; turning either into a date or
             * comparing them needs parsing by the caller.
             */
            private String CreateTime;
            private String OpeningTime;
            /**
             * Hour and TimeLeft are independent ints; nothing here derives one from the other or
             * from OpeningTime, so each has to be set on its own.
             */
            private int Hour;
            private int TimeLeft;
            private int CodeId;
            /**
             * Object-typed like InvitationCode, so both may hold any type or null and need a type
             * check before casting.
             */
            private Object TranId;
            private Object InvitationCode;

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

            public int getDeviceId() {
                return DeviceId;
            }

            public void setDeviceId(int DeviceId) {
                this.DeviceId = DeviceId;
            }

            public String getDeviceNumber() {
                return DeviceNumber;
            }

            public void setDeviceNumber(String DeviceNumber) {
                this.DeviceNumber = DeviceNumber;
            }

            public int getDeviceWayId() {
                return DeviceWayId;
            }

            public void setDeviceWayId(int DeviceWayId) {
                this.DeviceWayId = DeviceWayId;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getOpeningTime() {
                return OpeningTime;
            }

            public void setOpeningTime(String OpeningTime) {
                this.OpeningTime = OpeningTime;
            }

            public int getHour() {
                return Hour;
            }

            public void setHour(int Hour) {
                this.Hour = Hour;
            }

            public int getTimeLeft() {
                return TimeLeft;
            }

            public void setTimeLeft(int TimeLeft) {
                this.TimeLeft = TimeLeft;
            }

            public int getCodeId() {
                return CodeId;
            }

            public void setCodeId(int CodeId) {
                this.CodeId = CodeId;
            }

            public Object getTranId() {
                return TranId;
            }

            public void setTranId(Object TranId) {
                this.TranId = TranId;
            }

            public Object getInvitationCode() {
                return InvitationCode;
            }

            public void setInvitationCode(Object InvitationCode) {
                this.InvitationCode = InvitationCode;
            }
        }

        /**
         * Device record with location, ownership, pricing and status values. Most status values
         * are ints rather than booleans, so any integer is accepted and no setter checks a range.
         */
        public static class DeviceBean {

            private String $id;
            private int Id;
            private String Name;
            private String Number;
            private String DeviceNo;
            private String Province;
            private String City;
            private String Country;
            /**
             * A String, so any numeric use needs parsing: Integer.parseInt("4") gives 4, while
             * parseInt throws NumberFormatException for null or non-numeric text.
             */
            private String TotalWays;
            private String InstallAddress;
            /**
             * Coordinates are Strings, and DeviceLongitude and DeviceLatitude further down form a
             * second, separate pair; nothing keeps the pairs equal, and Double.parseDouble is
             * needed for arithmetic.
             */
            private String Longitude;
            private String Latitude;
            private int AgentId;
            private int AreaAgentId;
            private String AgentName;
            private String AreaAgentName;
            private String InstallTime;
            private String SyncTime;
            private String Contact;
            private String Mobile;
            private int TimeType;
            private int PerHour;
            /**
             * Boxed Double, unlike the primitive doubles elsewhere, so it can be null; assigning
             * getMoney() to a primitive double unboxes it and throws NullPointerException when
             * unset.
             */
            private Double Money;
            private int MerchantId;
            private int VifiOk;
            private String Installer;
            private String Version;
            private String Signals;
            private int Restart;
            private String DeviceLongitude;
            private int IsAlipayPartner;
            private int AlipayActivate;
            private int IsAppInstalled;
            private String DeviceLatitude;
            private String CreateTime;
            /**
             * Object-typed, so distance has no fixed numeric type here and must be type-checked
             * before arithmetic.
             */
            private Object Distance;
            private double du;
            private Object ip;
            /**
             * int flag like IsIot and IsRefunDable below; 0 is both the default and whatever value
             * the caller stores, so an unset field is indistinguishable from an explicit 0.
             */
            private int Online;
            private int IsIot;
            private int IsRefunDable;
            private int Port;
            private int DeviceType;
            private int FreeCancelTime;
            private int IsAutoRefund;
            private int BeforeFullRefund;
            private int AliCooperation;
            private String DeviceICCID;
            /**
             * Separate from DataBean's ChargingType; setting one leaves the other unchanged.
             */
            private int ChargingType;
            private int Electricity;
            /**
             * These two lowercase-initial fields have their accessors placed first in the class;
             * placement has no effect on behaviour.
             */
            private int freeCharge;
            private int siteId;

            public int getFreeCharge() {
                return freeCharge;
            }

            public void setFreeCharge(int freeCharge) {
                this.freeCharge = freeCharge;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getNumber() {
                return Number;
            }

            public void setNumber(String Number) {
                this.Number = Number;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(String DeviceNo) {
                this.DeviceNo = DeviceNo;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getCountry() {
                return Country;
            }

            public void setCountry(String Country) {
                this.Country = Country;
            }

            public String getTotalWays() {
                return TotalWays;
            }

            public void setTotalWays(String totalWays) {
                this.TotalWays = totalWays;
            }

            public String getInstallAddress() {
                return InstallAddress;
            }

            public void setInstallAddress(String InstallAddress) {
                this.InstallAddress = InstallAddress;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }

            public int getAgentId() {
                return AgentId;
            }

            public void setAgentId(int AgentId) {
                this.AgentId = AgentId;
            }

            public int getAreaAgentId() {
                return AreaAgentId;
            }

            public void setAreaAgentId(int AreaAgentId) {
                this.AreaAgentId = AreaAgentId;
            }

            public String getAgentName() {
                return AgentName;
            }

            public void setAgentName(String AgentName) {
                this.AgentName = AgentName;
            }

            public String getMerchantName() {
                return MerchantName;
            }

            /**
             * No this. is needed because the parameter merchantName and the field MerchantName
             * differ in case; if the parameter were renamed to MerchantName, this line would
             * assign the parameter to itself and leave the field unchanged.
             */
            public void setMerchantName(String merchantName) {
                MerchantName = merchantName;
            }

            /**
             * Declared after its accessors; Java resolves fields regardless of their order in the
             * class, so this placement is legal and changes nothing.
             */
            private String MerchantName;

            public String getAreaAgentName() {
                return AreaAgentName;
            }

            public void setAreaAgentName(String AreaAgentName) {
                this.AreaAgentName = AreaAgentName;
            }

            public String getInstallTime() {
                return InstallTime;
            }

            public void setInstallTime(String InstallTime) {
                this.InstallTime = InstallTime;
            }

            public String getSyncTime() {
                return SyncTime;
            }

            public void setSyncTime(String SyncTime) {
                this.SyncTime = SyncTime;
            }

            public String getContact() {
                return Contact;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public int getTimeType() {
                return TimeType;
            }

            public void setTimeType(int TimeType) {
                this.TimeType = TimeType;
            }

            public int getPerHour() {
                return PerHour;
            }

            public void setPerHour(int PerHour) {
                this.PerHour = PerHour;
            }

            public Double getMoney() {
                return Money;
            }

            /**
             * Accepts null, which leaves the price unset again; a primitive double argument such
             * as 12.5 is autoboxed to Double.
             */
            public void setMoney(Double Money) {
                this.Money = Money;
            }

            public int getMerchantId() {
                return MerchantId;
            }

            public void setMerchantId(int MerchantId) {
                this.MerchantId = MerchantId;
            }

            public int getVifiOk() {
                return VifiOk;
            }

            public void setVifiOk(int VifiOk) {
                this.VifiOk = VifiOk;
            }

            public String getInstaller() {
                return Installer;
            }

            public void setInstaller(String Installer) {
                this.Installer = Installer;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }

            public String getSignals() {
                return Signals;
            }

            public void setSignals(String Signals) {
                this.Signals = Signals;
            }

            public int getRestart() {
                return Restart;
            }

            public void setRestart(int Restart) {
                this.Restart = Restart;
            }

            public String getDeviceLongitude() {
                return DeviceLongitude;
            }

            public void setDeviceLongitude(String DeviceLongitude) {
                this.DeviceLongitude = DeviceLongitude;
            }

            public int getIsAlipayPartner() {
                return IsAlipayPartner;
            }

            public void setIsAlipayPartner(int IsAlipayPartner) {
                this.IsAlipayPartner = IsAlipayPartner;
            }

            public int getAlipayActivate() {
                return AlipayActivate;
            }

            public void setAlipayActivate(int AlipayActivate) {
                this.AlipayActivate = AlipayActivate;
            }

            public int getIsAppInstalled() {
                return IsAppInstalled;
            }

            public void setIsAppInstalled(int IsAppInstalled) {
                this.IsAppInstalled = IsAppInstalled;
            }

            public String getDeviceLatitude() {
                return DeviceLatitude;
            }

            public void setDeviceLatitude(String DeviceLatitude) {
                this.DeviceLatitude = DeviceLatitude;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public Object getDistance() {
                return Distance;
            }

            public void setDistance(Object Distance) {
                this.Distance = Distance;
            }

            public double getDu() {
                return du;
            }

            public void setDu(double du) {
                this.du = du;
            }

            public Object getIp() {
                return ip;
            }

            public void setIp(Object ip) {
                this.ip = ip;
            }

            public int getOnline() {
                return Online;
            }

            public void setOnline(int Online) {
                this.Online = Online;
            }

            public int getIsIot() {
                return IsIot;
            }

            public void setIsIot(int IsIot) {
                this.IsIot = IsIot;
            }

            public int getIsRefunDable() {
                return IsRefunDable;
            }

            public void setIsRefunDable(int IsRefunDable) {
                this.IsRefunDable = IsRefunDable;
            }

            public int getPort() {
                return Port;
            }

            public void setPort(int Port) {
                this.Port = Port;
            }

            public int getDeviceType() {
                return DeviceType;
            }

            public void setDeviceType(int DeviceType) {
                this.DeviceType = DeviceType;
            }

            public int getFreeCancelTime() {
                return FreeCancelTime;
            }

            public void setFreeCancelTime(int FreeCancelTime) {
                this.FreeCancelTime = FreeCancelTime;
            }

            public int getIsAutoRefund() {
                return IsAutoRefund;
            }

            public void setIsAutoRefund(int IsAutoRefund) {
                this.IsAutoRefund = IsAutoRefund;
            }

            public int getBeforeFullRefund() {
                return BeforeFullRefund;
            }

            public void setBeforeFullRefund(int BeforeFullRefund) {
                this.BeforeFullRefund = BeforeFullRefund;
            }

            public int getAliCooperation() {
                return AliCooperation;
            }

            public void setAliCooperation(int AliCooperation) {
                this.AliCooperation = AliCooperation;
            }

            public String getDeviceICCID() {
                return DeviceICCID;
            }

            /**
             * Same case-only naming as setMerchantName: the assignment reaches the field only
             * while the parameter's spelling differs from DeviceICCID, and the same holds for
             * setChargingType and setElectricity.
             */
            public void setDeviceICCID(String deviceICCID) {
                DeviceICCID = deviceICCID;
            }

            public int getChargingType() {
                return ChargingType;
            }

            public void setChargingType(int chargingType) {
                ChargingType = chargingType;
            }

            public int getElectricity() {
                return Electricity;
            }

            public void setElectricity(int electricity) {
                Electricity = electricity;
            }
        }

        /**
         * Activity state returned with the device data: several int identifiers and counters plus
         * an end time held as a String. Primitive ints default to 0, so an unset id cannot be told
         * apart from an id of 0.
         */
        public static class UserActivityReturnBean {

            private String $id;
            private int UserId;
            private int ActicityId;
            private int ActivitySchemeId;
            /**
             * Plain int counter; no setter here increments, decrements or bounds it.
             */
            private int UseFrequency;
            private int PresentType;
            private int IsActivity;
            /**
             * Unparsed String; no comparison with the current time happens in this class, so any
             * expiry check has to parse it first.
             */
            private String EndDateTime;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getActicityId() {
                return ActicityId;
            }

            public void setActicityId(int ActicityId) {
                this.ActicityId = ActicityId;
            }

            public int getActivitySchemeId() {
                return ActivitySchemeId;
            }

            public void setActivitySchemeId(int ActivitySchemeId) {
                this.ActivitySchemeId = ActivitySchemeId;
            }

            public int getUseFrequency() {
                return UseFrequency;
            }

            public void setUseFrequency(int UseFrequency) {
                this.UseFrequency = UseFrequency;
            }

            public int getPresentType() {
                return PresentType;
            }

            public void setPresentType(int PresentType) {
                this.PresentType = PresentType;
            }

            public int getIsActivity() {
                return IsActivity;
            }

            public void setIsActivity(int IsActivity) {
                this.IsActivity = IsActivity;
            }

            public String getEndDateTime() {
                return EndDateTime;
            }

            public void setEndDateTime(String EndDateTime) {
                this.EndDateTime = EndDateTime;
            }
        }

        /**
         * Charging configuration for one DeviceNumber, with counts as int and money as double.
         * Four money fields have two setters each, one taking int and one double; both write the
         * same double field, and Java picks the overload from the argument's static type.
         */
        public static class CarDeviceConfigBean {

            private String $id;
            private int Id;
            private String DeviceNumber;
            private int ACType;
            private int PayType;
            private int ElectricityNum;
            /**
             * double, with two setters: the int one further up and the double one further down.
             */
            private double ElectricityMoney;
            private int ServiceNum;
            private double ServiceMoney;
            private int ReservationId;
            private int OfferNum;
            private double OfferMoney;
            /**
             * Held as int, unlike the double money fields, so a parking fee can only be whole.
             */
            private int ParkeFee;
            private int IsReservaty;
            private double ElectricityDu;
            private String CreateTime;
            /**
             * double here, whereas DataBean.DcDeviceMinMoney is an int; they are independent
             * fields and nothing copies between them.
             */
            private double DcDeviceMinMoney;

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

            public String getDeviceNumber() {
                return DeviceNumber;
            }

            public void setDeviceNumber(String DeviceNumber) {
                this.DeviceNumber = DeviceNumber;
            }

            public int getACType() {
                return ACType;
            }

            public void setACType(int ACType) {
                this.ACType = ACType;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public int getElectricityNum() {
                return ElectricityNum;
            }

            public void setElectricityNum(int ElectricityNum) {
                this.ElectricityNum = ElectricityNum;
            }

            /**
             * int overload: setElectricityMoney(2) resolves here and stores 2.0, while
             * setElectricityMoney(2.5) resolves to the double overload further down; both write
             * the same field read by getElectricityMoney.
             */
            public void setElectricityMoney(int ElectricityMoney) {
                this.ElectricityMoney = ElectricityMoney;
            }


            public int getServiceNum() {
                return ServiceNum;
            }

            public void setServiceNum(int ServiceNum) {
                this.ServiceNum = ServiceNum;
            }

            /**
             * int overload of setServiceMoney; a whole-number argument lands here and is widened,
             * so setServiceMoney(3) stores 3.0.
             */
            public void setServiceMoney(int ServiceMoney) {
                this.ServiceMoney = ServiceMoney;
            }

            public int getReservationId() {
                return ReservationId;
            }

            public void setReservationId(int ReservationId) {
                this.ReservationId = ReservationId;
            }

            public int getOfferNum() {
                return OfferNum;
            }

            public void setOfferNum(int OfferNum) {
                this.OfferNum = OfferNum;
            }

            /**
             * int overload of setOfferMoney, paired with the double one further down; both assign
             * OfferMoney.
             */
            public void setOfferMoney(int OfferMoney) {
                this.OfferMoney = OfferMoney;
            }

            public int getParkeFee() {
                return ParkeFee;
            }

            public void setParkeFee(int ParkeFee) {
                this.ParkeFee = ParkeFee;
            }

            public int getIsReservaty() {
                return IsReservaty;
            }

            public void setIsReservaty(int IsReservaty) {
                this.IsReservaty = IsReservaty;
            }

            public double getElectricityDu() {
                return ElectricityDu;
            }

            public void setElectricityDu(double ElectricityDu) {
                this.ElectricityDu = ElectricityDu;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            /**
             * Returns whichever value was last written by either setElectricityMoney overload.
             */
            public double getElectricityMoney() {
                return ElectricityMoney;
            }

            /**
             * double overload; a long argument also lands here, since long widens to double but
             * not to int, so setElectricityMoney(3L) stores 3.0 through this method.
             */
            public void setElectricityMoney(double ElectricityMoney) {
                this.ElectricityMoney = ElectricityMoney;
            }

            public double getServiceMoney() {
                return ServiceMoney;
            }

            /**
             * double overload of setServiceMoney; setServiceMoney(1.5) resolves here and keeps the
             * fraction.
             */
            public void setServiceMoney(double ServiceMoney) {
                this.ServiceMoney = ServiceMoney;
            }

            public double getOfferMoney() {
                return OfferMoney;
            }

            /**
             * double overload of setOfferMoney; float and long arguments also resolve here.
             */
            public void setOfferMoney(double OfferMoney) {
                this.OfferMoney = OfferMoney;
            }

            public double getDcDeviceMinMoney() {
                return DcDeviceMinMoney;
            }

            /**
             * double overload; setDcDeviceMinMoney(0.5) resolves here and keeps the fraction.
             */
            public void setDcDeviceMinMoney(double DcDeviceMinMoney) {
                this.DcDeviceMinMoney = DcDeviceMinMoney;
            }

            /**
             * int overload writing the same double field: setDcDeviceMinMoney(10) picks this
             * method and stores 10.0; byte, short and char arguments also resolve here as the most
             * specific match.
             */
            public void setDcDeviceMinMoney(int DcDeviceMinMoney) {
                this.DcDeviceMinMoney = DcDeviceMinMoney;
            }
        }
    }

}
