/*
 * Keeps a nested record as plain mutable objects. The outer class holds a status code, two message
 * fields, a success flag and one DataBean. DataBean holds references to a DeviceBean, a
 * DeviceConfigBean, a UserActivityReturnBean and a CarDeviceConfigBean, plus three lists. Every
 * method is a getter that returns one field or a setter that stores its argument, with no
 * validation, copying or computed values, so no call order is required. A fresh instance starts
 * with Java defaults, and a reader must check each nested reference for null before going deeper.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A new instance therefore
 * reads code 0, success false and null for every reference field until something assigns them. No
 * equals or hashCode is declared either, so two instances with identical contents are still
 * unequal under equals.
 */
public class DeviceDetailBean {

    /**
     * code and success are independent fields and nothing here keeps them consistent. An instance
     * can hold code 0 with success true, or any other pairing, so a caller checking only one of
     * them learns nothing about the other from this class.
     */
    private int code;
    private String msg;
    /**
     * errorMsg here and errormsg further down differ only in letter case, yet they are separate
     * fields. One is Object and the other String, reached through getErrorMsg and getErrormsg.
     * Writing one leaves the other unchanged, so a caller must pick the accessor with the exact
     * casing it needs.
     */
    private Object errorMsg;
    /**
     * Declared as Object, so any value can be stored here, and the getter returns it untyped. A
     * caller must test the runtime type with instanceof before casting, or a mismatched cast
     * throws ClassCastException.
     */
    private Object jpush;
    /**
     * Null until set. A chain such as getData().getDevice().getName() throws NullPointerException
     * at the first null link, so each level needs its own null check.
     */
    private DataBean data;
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

    /**
     * Returns the stored reference itself, not a copy. Any setter called on the returned DataBean
     * changes the data seen by every other holder of this DeviceDetailBean.
     */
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
     * Declared static, so it can be created as new DeviceDetailBean.DataBean() without an outer
     * instance. It holds references to four further nested beans and three lists, and each of
     * these stays null until its setter runs.
     */
    public static class DataBean {

        private DeviceBean Device;
        /**
         * Kept as a binary double. Decimal fractions are not exact in this form: 0.1 + 0.2
         * evaluates to 0.30000000000000004. Sums of such values should be rounded before they are
         * shown or compared for equality.
         */
        private double AccountMoney;
        /**
         * A String rather than a boolean, so this class does not limit it to two values. A
         * comparison must use equals on a non-null value, because the field is null until set.
         */
        private String IsFavorites;
        /**
         * An int, so an unset field and a set zero both read 0, and the two cases cannot be told
         * apart through getDeviceCabinetNumber.
         */
        private int DeviceCabinetNumber;
        private DeviceConfigBean DeviceConfig;
        /**
         * The getter hands out this very list and the setter stores the caller's list, so adding
         * or removing elements on either side changes this bean. The field is null until set, so
         * iterate only after a null check.
         */
        private List<LevelPriceBean> deviceElectricStepConfigDTOList;
        /**
         * The getter keeps the field's full name, isDiscountMeal(), while the setter drops the
         * prefix, setDiscountMeal. Both touch this one field, and it defaults to false.
         */
        private boolean isDiscountMeal;
        private List<FixedPriceBean> timeFixedCostConfigList;

        private UserActivityReturnBean UserActivityReturn;
        private int IsBuy;
        private CarDeviceConfigBean CarDeviceConfig;
        /**
         * An Object field. Whatever value is assigned comes back unchanged and untyped, so readers
         * decide its type at run time.
         */
        private Object WhiteList;
        private int CodeType;
        /**
         * This ChargingType is separate from the field of the same name in DeviceBean. Nothing
         * copies one into the other, so the two can hold different values, and a reader must pick
         * the level it means.
         */
        private int ChargingType;
        private Object isWayConnection;
        /**
         * An int here, while CarDeviceConfigBean has a double field with the same name. The two
         * are unrelated storage: 2.5 can be kept in the other one, but this field can only hold
         * whole numbers.
         */
        private int DcDeviceMinMoney;
        private Object StrdcDeviceWay;
        /**
         * Elements stay in the order the list was built, since nothing here sorts them. Nothing
         * ties the list's size to DeviceBean's TotalWays, so a three-entry list may sit beside a
         * TotalWays of 10.
         */
        private List<DeviceWaysBean> DeviceWays;

        public List<LevelPriceBean> getDeviceElectricStepConfigDTOList() {
            return deviceElectricStepConfigDTOList;
        }

        public void setDeviceElectricStepConfigDTOList(List<LevelPriceBean> deviceElectricStepConfigDTOList) {
            this.deviceElectricStepConfigDTOList = deviceElectricStepConfigDTOList;
        }

        public boolean isDiscountMeal() {
            return isDiscountMeal;
        }

        /**
         * No this. is needed here, because the parameter name discountMeal differs from the field
         * name isDiscountMeal. The parameter therefore does not shadow the field.
         */
        public void setDiscountMeal(boolean discountMeal) {
            isDiscountMeal = discountMeal;
        }

        public List<FixedPriceBean> getTimeFixedCostConfigList() {
            return timeFixedCostConfigList;
        }

        public void setTimeFixedCostConfigList(List<FixedPriceBean> timeFixedCostConfigList) {
            this.timeFixedCostConfigList = timeFixedCostConfigList;
        }

        public DeviceBean getDevice() {
            return Device;
        }

        /**
         * The parameter has the same name as the field and shadows it inside the method. The this.
         * prefix is what reaches the field; without it the line would assign the parameter to
         * itself and the field would stay null. Every setter in this file that reuses a field name
         * relies on the same prefix.
         */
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

        public DeviceConfigBean getDeviceConfig() {
            return DeviceConfig;
        }

        public void setDeviceConfig(DeviceConfigBean DeviceConfig) {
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

        public Object getIsWayConnection() {
            return isWayConnection;
        }

        public void setIsWayConnection(Object isWayConnection) {
            this.isWayConnection = isWayConnection;
        }

        public int getDcDeviceMinMoney() {
            return DcDeviceMinMoney;
        }

        public void setDcDeviceMinMoney(int DcDeviceMinMoney) {
            this.DcDeviceMinMoney = DcDeviceMinMoney;
        }

        public Object getStrdcDeviceWay() {
            return StrdcDeviceWay;
        }

        public void setStrdcDeviceWay(Object StrdcDeviceWay) {
            this.StrdcDeviceWay = StrdcDeviceWay;
        }

        /**
         * Returns the live list, so removing an entry through the result also removes it from this
         * bean.
         */
        public List<DeviceWaysBean> getDeviceWays() {
            return DeviceWays;
        }

        public void setDeviceWays(List<DeviceWaysBean> DeviceWays) {
            this.DeviceWays = DeviceWays;
        }

        /**
         * A flat holder of one record's values in three storage kinds: Strings, numeric primitives
         * and untyped Objects. No field is computed from another, and no accessor touches more
         * than one field.
         */
        public static class DeviceBean {

            /**
             * Default 0. No check prevents two instances from carrying the same Id.
             */
            private int Id;
            private String Name;
            /**
             * Number is a String while DeviceNo is an Object. They are separate fields with
             * separate accessors, and neither is filled from the other.
             */
            private String Number;
            private Object DeviceNo;
            /**
             * Province, City and Country are plain Strings, null when absent. A caller joining
             * them into one line must guard each against null, or string concatenation inserts the
             * text "null".
             */
            private String Province;
            private String City;
            private String Country;
            /**
             * Stored as given. Nothing checks it against the size of DataBean's DeviceWays list.
             */
            private int TotalWays;
            private String InstallAddress;
            /**
             * Longitude and Latitude are Strings here, while DeviceLongitude and DeviceLatitude
             * below are Objects, and the four are independent. Arithmetic on the String pair needs
             * parsing: Double.parseDouble("120.5") gives 120.5, an empty string throws
             * NumberFormatException, and null throws NullPointerException.
             */
            private String Longitude;
            private String Latitude;
            private Object AgentId;
            private Object AreaAgentId;
            private Object AgentName;
            private Object MerchantName;
            private Object AreaAgentName;
            /**
             * Times are kept as raw Strings and are never parsed here. Any date arithmetic or
             * ordering has to parse them first, with a format the caller knows.
             */
            private String InstallTime;
            private String SyncTime;
            private String Contact;
            private String Mobile;
            /**
             * Untyped, and distinct from the TimeType field in DeviceConfigBean. Setting one
             * leaves the other untouched.
             */
            private Object TimeType;
            /**
             * PerHour and Money are doubles, while perMinute at the end of this class is an int.
             * Nothing derives one from another: a PerHour of 3.0 does not set perMinute, and an
             * int could not hold 0.05 anyway.
             */
            private double PerHour;
            private double Money;
            /**
             * MerchantId is an int while MerchantName is an Object, and the two fields are not
             * linked. A non-zero id can sit beside a null name.
             */
            private int MerchantId;
            private Object VifiOk;
            private String Installer;
            private String Version;
            /**
             * Signals and Restart are plain ints with no range check, so negative values are
             * stored as given.
             */
            private int Signals;
            private int Restart;
            private Object DeviceLongitude;
            private Object DeviceLatitude;
            private int IsAlipayPartner;
            private Object AlipayActivate;
            private Object IsAppInstalled;
            private String CreateTime;
            /**
             * Not computed from the coordinate fields. It is whatever was assigned, and null
             * otherwise.
             */
            private Object Distance;
            /**
             * Lower-case, unlike its neighbours, yet its accessors follow the same pattern: getIp
             * and setIp.
             */
            private Object ip;
            /**
             * Online and IsIot are ints, not booleans. Any int can be stored, so a test such as
             * getOnline() == 1 treats 2 the same as 0.
             */
            private int Online;
            private int IsIot;
            private Object IsRefunDable;
            private Object Port;
            private int DeviceType;
            /**
             * FreeCancelTime, IsAutoRefund and BeforeFullRefund are independent ints. None of them
             * is checked against the others or against any time field.
             */
            private int FreeCancelTime;
            private int IsAutoRefund;
            private int BeforeFullRefund;
            private int AliCooperation;
            private String DeviceICCID;
            private int ChargingType;
            private Object Electricity;
            /**
             * siteId and perMinute are declared last but their accessors come first. Declaration
             * order has no effect on behaviour.
             */
            private int siteId;
            private int perMinute;

            public int getPerMinute() {
                return perMinute;
            }

            /**
             * Takes an int, so a fractional rate must be rounded or truncated by the caller before
             * it can be stored here.
             */
            public void setPerMinute(int perMinute) {
                this.perMinute = perMinute;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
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

            public Object getDeviceNo() {
                return DeviceNo;
            }

            public void setDeviceNo(Object DeviceNo) {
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

            public int getTotalWays() {
                return TotalWays;
            }

            public void setTotalWays(int TotalWays) {
                this.TotalWays = TotalWays;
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

            public Object getAgentId() {
                return AgentId;
            }

            public void setAgentId(Object AgentId) {
                this.AgentId = AgentId;
            }

            public Object getAreaAgentId() {
                return AreaAgentId;
            }

            public void setAreaAgentId(Object AreaAgentId) {
                this.AreaAgentId = AreaAgentId;
            }

            public Object getAgentName() {
                return AgentName;
            }

            public void setAgentName(Object AgentName) {
                this.AgentName = AgentName;
            }

            public Object getMerchantName() {
                return MerchantName;
            }

            public void setMerchantName(Object MerchantName) {
                this.MerchantName = MerchantName;
            }

            public Object getAreaAgentName() {
                return AreaAgentName;
            }

            public void setAreaAgentName(Object AreaAgentName) {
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

            public Object getTimeType() {
                return TimeType;
            }

            public void setTimeType(Object TimeType) {
                this.TimeType = TimeType;
            }

            public double getPerHour() {
                return PerHour;
            }

            public void setPerHour(double PerHour) {
                this.PerHour = PerHour;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public int getMerchantId() {
                return MerchantId;
            }

            public void setMerchantId(int MerchantId) {
                this.MerchantId = MerchantId;
            }

            public Object getVifiOk() {
                return VifiOk;
            }

            public void setVifiOk(Object VifiOk) {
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

            public int getSignals() {
                return Signals;
            }

            public void setSignals(int Signals) {
                this.Signals = Signals;
            }

            public int getRestart() {
                return Restart;
            }

            public void setRestart(int Restart) {
                this.Restart = Restart;
            }

            public Object getDeviceLongitude() {
                return DeviceLongitude;
            }

            public void setDeviceLongitude(Object DeviceLongitude) {
                this.DeviceLongitude = DeviceLongitude;
            }

            public Object getDeviceLatitude() {
                return DeviceLatitude;
            }

            public void setDeviceLatitude(Object DeviceLatitude) {
                this.DeviceLatitude = DeviceLatitude;
            }

            public int getIsAlipayPartner() {
                return IsAlipayPartner;
            }

            public void setIsAlipayPartner(int IsAlipayPartner) {
                this.IsAlipayPartner = IsAlipayPartner;
            }

            public Object getAlipayActivate() {
                return AlipayActivate;
            }

            public void setAlipayActivate(Object AlipayActivate) {
                this.AlipayActivate = AlipayActivate;
            }

            public Object getIsAppInstalled() {
                return IsAppInstalled;
            }

            public void setIsAppInstalled(Object IsAppInstalled) {
                this.IsAppInstalled = IsAppInstalled;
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

            public Object getIsRefunDable() {
                return IsRefunDable;
            }

            public void setIsRefunDable(Object IsRefunDable) {
                this.IsRefunDable = IsRefunDable;
            }

            public Object getPort() {
                return Port;
            }

            public void setPort(Object Port) {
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

            public void setDeviceICCID(String DeviceICCID) {
                this.DeviceICCID = DeviceICCID;
            }

            public int getChargingType() {
                return ChargingType;
            }

            public void setChargingType(int ChargingType) {
                this.ChargingType = ChargingType;
            }

            public Object getElectricity() {
                return Electricity;
            }

            public void setElectricity(Object Electricity) {
                this.Electricity = Electricity;
            }
        }

        /**
         * Settings for one record, mostly ints and untyped Objects. It contains three pairs of
         * fields whose names differ only in letter case, plus two fields without the private
         * modifier.
         */
        public static class DeviceConfigBean {

            private int Id;
            private String DeviceNumber;
            /**
             * VoltageUpper, AutoStop and PluckStop are ints stored without any range check.
             */
            private int VoltageUpper;
            private int AutoStop;
            private int PluckStop;
            /**
             * TBTime, SKType and SKConsume have lower-case twins below: tbtime, sktype and
             * skconsume. That makes six independent fields. A value written through setTBTime is
             * not seen by getTbtime, and the reverse holds too. tbtype has no upper-case twin.
             */
            private Object TBTime;
            private Object SKType;
            private Object SKConsume;
            /**
             * This PayType is separate from CarDeviceConfigBean's PayType. The two can differ, and
             * nothing copies between them.
             */
            private int PayType;
            private Object TimeType;
            private Object PerTime;
            /**
             * PowerUp, PowerDown and the three Power...Time ints are stored independently. No
             * ordering between them is enforced, so PowerDown may exceed PowerUp.
             */
            private int PowerUp;
            private int PowerDown;
            private int PowerFirstTime;
            private int PowerSecondTime;
            /**
             * The field and its accessors use this exact spelling, getPowerThirdime and
             * setPowerThirdime, and callers must match it.
             */
            private int PowerThirdime;
            private Object skconsume;
            private Object sktype;
            private Object tbtime;
            private Object tbtype;
            private String CreateTime;
            /**
             * refundNotice and powConfigList have no access modifier, so they are package-private.
             * Code in the same package can read or replace them directly without the accessors,
             * and any check later added to those accessors would not cover such direct access.
             */
            String refundNotice;
            List<PowerBean> powConfigList;

            /**
             * Returns the stored list itself. It is null until set, and elements added through it
             * become part of this bean.
             */
            public List<PowerBean> getPowConfigList() {
                return powConfigList;
            }

            public void setPowConfigList(List<PowerBean> powConfigList) {
                this.powConfigList = powConfigList;
            }

            public String getRefundNotice() {
                return refundNotice;
            }

            public void setRefundNotice(String refundNotice) {
                this.refundNotice = refundNotice;
            }

            public Object getTbtime() {
                return tbtime;
            }

            public void setTbtime(Object tbtime) {
                this.tbtime = tbtime;
            }

            public Object getSkconsume() {
                return skconsume;
            }

            public void setSkconsume(Object skconsume) {
                this.skconsume = skconsume;
            }

            public Object getSktype() {
                return sktype;
            }

            public void setSktype(Object sktype) {
                this.sktype = sktype;
            }

            public Object getTbtype() {
                return tbtype;
            }

            public void setTbtype(Object tbtype) {
                this.tbtype = tbtype;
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

            public int getVoltageUpper() {
                return VoltageUpper;
            }

            public void setVoltageUpper(int VoltageUpper) {
                this.VoltageUpper = VoltageUpper;
            }

            public int getAutoStop() {
                return AutoStop;
            }

            public void setAutoStop(int AutoStop) {
                this.AutoStop = AutoStop;
            }

            public int getPluckStop() {
                return PluckStop;
            }

            public void setPluckStop(int PluckStop) {
                this.PluckStop = PluckStop;
            }

            public Object getTBTime() {
                return TBTime;
            }

            public void setTBTime(Object TBTime) {
                this.TBTime = TBTime;
            }

            public Object getSKType() {
                return SKType;
            }

            public void setSKType(Object SKType) {
                this.SKType = SKType;
            }

            public Object getSKConsume() {
                return SKConsume;
            }

            public void setSKConsume(Object SKConsume) {
                this.SKConsume = SKConsume;
            }

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public Object getTimeType() {
                return TimeType;
            }

            public void setTimeType(Object TimeType) {
                this.TimeType = TimeType;
            }

            public Object getPerTime() {
                return PerTime;
            }

            public void setPerTime(Object PerTime) {
                this.PerTime = PerTime;
            }

            public int getPowerUp() {
                return PowerUp;
            }

            public void setPowerUp(int PowerUp) {
                this.PowerUp = PowerUp;
            }

            public int getPowerDown() {
                return PowerDown;
            }

            public void setPowerDown(int PowerDown) {
                this.PowerDown = PowerDown;
            }

            public int getPowerFirstTime() {
                return PowerFirstTime;
            }

            public void setPowerFirstTime(int PowerFirstTime) {
                this.PowerFirstTime = PowerFirstTime;
            }

            public int getPowerSecondTime() {
                return PowerSecondTime;
            }

            public void setPowerSecondTime(int PowerSecondTime) {
                this.PowerSecondTime = PowerSecondTime;
            }

            public int getPowerThirdime() {
                return PowerThirdime;
            }

            public void setPowerThirdime(int PowerThirdime) {
                this.PowerThirdime = PowerThirdime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }
        }

        /**
         * Seven fields, five of them untyped Objects. Only UseFrequency and IsActivity have fixed
         * types, and both default to 0.
         */
        public static class UserActivityReturnBean {

            private Object UserId;
            /**
             * The field and its accessors are spelt ActicityId, and callers must use that
             * spelling.
             */
            private Object ActicityId;
            private Object ActivitySchemeId;
            /**
             * Stored as given, so a negative count is accepted.
             */
            private int UseFrequency;
            private Object PresentType;
            private int IsActivity;
            /**
             * Untyped and never parsed here. Any comparison with the current time has to convert
             * it first.
             */
            private Object EndDateTime;

            public Object getUserId() {
                return UserId;
            }

            public void setUserId(Object UserId) {
                this.UserId = UserId;
            }

            public Object getActicityId() {
                return ActicityId;
            }

            public void setActicityId(Object ActicityId) {
                this.ActicityId = ActicityId;
            }

            public Object getActivitySchemeId() {
                return ActivitySchemeId;
            }

            public void setActivitySchemeId(Object ActivitySchemeId) {
                this.ActivitySchemeId = ActivitySchemeId;
            }

            public int getUseFrequency() {
                return UseFrequency;
            }

            public void setUseFrequency(int UseFrequency) {
                this.UseFrequency = UseFrequency;
            }

            public Object getPresentType() {
                return PresentType;
            }

            public void setPresentType(Object PresentType) {
                this.PresentType = PresentType;
            }

            public int getIsActivity() {
                return IsActivity;
            }

            public void setIsActivity(int IsActivity) {
                this.IsActivity = IsActivity;
            }

            public Object getEndDateTime() {
                return EndDateTime;
            }

            public void setEndDateTime(Object EndDateTime) {
                this.EndDateTime = EndDateTime;
            }
        }

        /**
         * Holds the values of one element of DataBean's DeviceWays list. Its DeviceId and
         * DeviceNumber are not checked against the enclosing DeviceBean's Id or Number.
         */
        public static class DeviceWaysBean {

            /**
             * Id, DeviceId and DeviceWayId are three separate ints, each defaulting to 0.
             */
            private int Id;
            private int DeviceId;
            private String DeviceNumber;
            private int DeviceWayId;
            /**
             * Any int is accepted, and no set of allowed values is enforced here.
             */
            private int State;
            private String CreateTime;
            /**
             * OpeningTime and Hour are Strings while TimeLeft is an int. Hour must be parsed
             * before arithmetic: Integer.parseInt("2") gives 2, but Integer.parseInt("2.5") throws
             * NumberFormatException.
             */
            private String OpeningTime;
            private String Hour;
            private int TimeLeft;
            /**
             * CodeId is an int while TranId and InvitationCode are Strings. None of the three is
             * derived from another.
             */
            private int CodeId;
            private String TranId;
            private String InvitationCode;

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

            public String getHour() {
                return Hour;
            }

            public void setHour(String Hour) {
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

            public String getTranId() {
                return TranId;
            }

            public void setTranId(String TranId) {
                this.TranId = TranId;
            }

            public String getInvitationCode() {
                return InvitationCode;
            }

            public void setInvitationCode(String InvitationCode) {
                this.InvitationCode = InvitationCode;
            }
        }

        /**
         * Element type of DeviceConfigBean's powConfigList, holding three ints. Nothing checks
         * that startPow is at most endPow, so an element holding startPow 200 and endPow 100 is
         * stored as is. Since the list is never sorted or validated, the ranges of different
         * elements may overlap or leave gaps.
         */
        public static class PowerBean {

            private int startPow;
            private int endPow;
            private int powTime;

            public int getStartPow() {
                return startPow;
            }

            public void setStartPow(int startPow) {
                this.startPow = startPow;
            }

            public int getEndPow() {
                return endPow;
            }

            public void setEndPow(int endPow) {
                this.endPow = endPow;
            }

            /**
             * Returns the stored int. It reads 0 when never set, so a caller cannot tell that
             * apart from an explicit zero.
             */
            public int getPowTime() {
                return powTime;
            }

            public void setPowTime(int powTime) {
                this.powTime = powTime;
            }
        }


        /**
         * Numeric settings held mostly as doubles, beside a few ints, a String and an untyped
         * ReservationId. No method computes any of them.
         */
        public static class CarDeviceConfigBean {

            private int Id;
            private String DeviceNumber;
            /**
             * ACType is an int with no range check.
             */
            private int ACType;
            private int PayType;
            /**
             * ElectricityNum and ElectricityMoney, ServiceNum and ServiceMoney, and OfferNum and
             * OfferMoney are separate pairs. Nothing computes a Money value from its Num or the
             * reverse, so each must be set on its own.
             */
            private double ElectricityNum;
            private double ElectricityMoney;
            private double ServiceNum;
            private double ServiceMoney;
            /**
             * ReservationId is untyped, and IsReservaty is an independent int. A non-null
             * ReservationId can sit beside an IsReservaty of 0.
             */
            private Object ReservationId;
            private double OfferNum;
            private double OfferMoney;
            /**
             * The field and its accessors are spelt ParkeFee, and callers must use that spelling.
             */
            private double ParkeFee;
            private int IsReservaty;
            /**
             * A double stored as given. As with the other doubles, decimal amounts may not be
             * exact, so round before comparing.
             */
            private double ElectricityDu;
            private String CreateTime;
            /**
             * A double, unlike the int field of the same name in DataBean. Each is set on its own,
             * so 2.5 can live here while the DataBean field holds 2 or any other whole number.
             */
            private double DcDeviceMinMoney;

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

            public double getElectricityNum() {
                return ElectricityNum;
            }

            public void setElectricityNum(double ElectricityNum) {
                this.ElectricityNum = ElectricityNum;
            }

            public double getElectricityMoney() {
                return ElectricityMoney;
            }

            public void setElectricityMoney(double ElectricityMoney) {
                this.ElectricityMoney = ElectricityMoney;
            }

            public double getServiceNum() {
                return ServiceNum;
            }

            public void setServiceNum(double ServiceNum) {
                this.ServiceNum = ServiceNum;
            }

            public double getServiceMoney() {
                return ServiceMoney;
            }

            public void setServiceMoney(double ServiceMoney) {
                this.ServiceMoney = ServiceMoney;
            }

            public Object getReservationId() {
                return ReservationId;
            }

            public void setReservationId(Object ReservationId) {
                this.ReservationId = ReservationId;
            }

            public double getOfferNum() {
                return OfferNum;
            }

            public void setOfferNum(double OfferNum) {
                this.OfferNum = OfferNum;
            }

            public double getOfferMoney() {
                return OfferMoney;
            }

            public void setOfferMoney(double OfferMoney) {
                this.OfferMoney = OfferMoney;
            }

            public double getParkeFee() {
                return ParkeFee;
            }

            public void setParkeFee(double ParkeFee) {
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

            public double getDcDeviceMinMoney() {
                return DcDeviceMinMoney;
            }

            /**
             * Stores the argument without rounding. Passing the DataBean int value widens it to
             * double, so 3 becomes 3.0.
             */
            public void setDcDeviceMinMoney(double DcDeviceMinMoney) {
                this.DcDeviceMinMoney = DcDeviceMinMoney;
            }
        }
    }
}
