/*
 * Holds a tree of mutable values: an outer object with a numeric code, message strings, a success
 * flag and one DataBean, which in turn holds one each of CarDeviceConfigBean, DeviceConfigBean,
 * DeviceBean and UserActivityReturnBean plus a list of DeviceWaysBean. Every class relies on
 * Java's default no-argument constructor and offers public getters and setters that each read or
 * overwrite a single private field, with no checks, copies or computed values. The nested classes
 * are static, so each can be created on its own and attached through the setters in any order. No
 * class declares a static field, so instances share nothing; values enter only through setters and
 * leave only through getters.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

/**
 * Top of the tree. A fresh instance reads code 0 and success false, and returns null from every
 * reference getter until the matching setter runs, so an unset value cannot be told apart from a
 * real 0 or false.
 */
public class ACDeviceBean {

    /**
     * Plain int, so getCode returns 0 both when 0 was set and when nothing was set; no allowed
     * range is enforced.
     */
    private int code;
    private String msg;
    /**
     * errorMsg and errormsg differ only in letter case but are two independent fields with
     * separate accessor pairs, so writing one leaves the other untouched and a reader has to pick
     * whichever one was filled.
     */
    private String errorMsg;
    /**
     * Declared as Object, so it takes any value, including null, and callers must test the type of
     * what getJpush returns before casting.
     */
    private Object jpush;
    /**
     * The only link from this object to the nested data; it stays null until setData runs, so a
     * chain such as getData().getDevice() throws NullPointerException on a fresh instance.
     */
    private DataBean data;
    /**
     * A primitive boolean, so it starts false; its getter follows the JavaBeans is-prefix form,
     * giving the property name success.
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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    /**
     * Hands back the stored DataBean itself rather than a copy, so changes made through the
     * returned object show up in this bean.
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
     * Static, so it keeps no reference to an enclosing ACDeviceBean and can be built before or
     * without one; it is joined to the outer object only by passing it to setData.
     */
    public static class DataBean {

        /**
         * Field names here start with a capital letter while the accessors use the usual getX and
         * setX form, so by JavaBeans introspection the property names begin in lower case and
         * differ in case from the fields.
         */
        private CarDeviceConfigBean CarDeviceConfig;
        private DeviceConfigBean DeviceConfig;
        private DeviceBean Device;
        /**
         * Typed as Object like several fields below, so whatever was set is returned unchanged and
         * its actual type has to be checked at each use.
         */
        private Object WhiteList;
        /**
         * A double, so binary floating point applies: setting 0.1 + 0.2 reads back as
         * 0.30000000000000004, and any display or comparison of this amount has to round it.
         */
        private double AccountMoney;
        /**
         * Kept as a String rather than a boolean, so getIsFavorites returns exactly the text that
         * was set, or null; how that text is read as yes or no is left to callers.
         */
        private String IsFavorites;
        private int DeviceCabinetNumber;
        private Object isWayConnection;
        private UserActivityReturnBean UserActivityReturn;
        /**
         * IsBuy, CodeType and ChargingType are bare ints with no constants or checks here; each
         * starts at 0 and accepts any int, negative values included.
         */
        private int IsBuy;
        private int CodeType;
        /**
         * Separate from the ChargingType field in DeviceBean; setting one does not change the
         * other, so both must be written if they are meant to agree.
         */
        private int ChargingType;
        /**
         * A second DcDeviceMinMoney also lives in CarDeviceConfigBean; the two are unrelated
         * fields and nothing copies a value from one to the other.
         */
        private double DcDeviceMinMoney;
        private Object StrdcDeviceWay;
        /**
         * Null until setDeviceWays runs, so code that loops over getDeviceWays needs a null check
         * before iterating.
         */
        private List<DeviceWaysBean> DeviceWays;
        private Object timeFixedCostConfigList;
        private Object deviceElectricStepConfigDTOList;
        /**
         * The boolean field itself carries the is prefix, so its accessors become isIsDiscountMeal
         * and setIsDiscountMeal, and JavaBeans introspection derives the property name
         * isDiscountMeal from them.
         */
        private boolean isDiscountMeal;
        private boolean canReceiveCoupon;

        public Object getTimeFixedCostConfigList() {
            return timeFixedCostConfigList;
        }

        public void setTimeFixedCostConfigList(Object timeFixedCostConfigList) {
            this.timeFixedCostConfigList = timeFixedCostConfigList;
        }

        public Object getDeviceElectricStepConfigDTOList() {
            return deviceElectricStepConfigDTOList;
        }

        public void setDeviceElectricStepConfigDTOList(Object deviceElectricStepConfigDTOList) {
            this.deviceElectricStepConfigDTOList = deviceElectricStepConfigDTOList;
        }

        /**
         * Returns the primitive field, so false is returned both when false was set and when the
         * setter never ran.
         */
        public boolean isIsDiscountMeal() {
            return isDiscountMeal;
        }

        public void setIsDiscountMeal(boolean isDiscountMeal) {
            this.isDiscountMeal = isDiscountMeal;
        }

        /**
         * Same is-prefix form as the other boolean getters; starts false on a fresh DataBean.
         */
        public boolean isCanReceiveCoupon() {
            return canReceiveCoupon;
        }

        public void setCanReceiveCoupon(boolean canReceiveCoupon) {
            this.canReceiveCoupon = canReceiveCoupon;
        }


        public DeviceBean getDevice() {
            return Device;
        }

        /**
         * Works without this. because the parameter is spelled device and the field Device, and
         * Java names are case-sensitive; renaming the parameter to Device would make the line
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setDevice(DeviceBean device) {
            Device = device;
        }

        public double getAccountMoney() {
            return AccountMoney;
        }

        /**
         * Same case-based naming as setDevice: the lower-case parameter is stored into the
         * capitalised field, and any double, including NaN or a negative value, is accepted.
         */
        public void setAccountMoney(double accountMoney) {
            AccountMoney = accountMoney;
        }

        public String getIsFavorites() {
            return IsFavorites;
        }

        public void setIsFavorites(String isFavorites) {
            IsFavorites = isFavorites;
        }

        public int getDeviceCabinetNumber() {
            return DeviceCabinetNumber;
        }

        /**
         * Accepts any int with no lower bound, so 0 or a negative count is stored as given.
         */
        public void setDeviceCabinetNumber(int deviceCabinetNumber) {
            DeviceCabinetNumber = deviceCabinetNumber;
        }


        public DeviceConfigBean getDeviceConfig() {
            return DeviceConfig;
        }

        public void setDeviceConfig(DeviceConfigBean deviceConfig) {
            DeviceConfig = deviceConfig;
        }

        public UserActivityReturnBean getUserActivityReturn() {
            return UserActivityReturn;
        }

        public void setUserActivityReturn(UserActivityReturnBean userActivityReturn) {
            UserActivityReturn = userActivityReturn;
        }

        public int getIsBuy() {
            return IsBuy;
        }

        public void setIsBuy(int isBuy) {
            IsBuy = isBuy;
        }

        public CarDeviceConfigBean getCarDeviceConfig() {
            return CarDeviceConfig;
        }

        public void setCarDeviceConfig(CarDeviceConfigBean carDeviceConfig) {
            CarDeviceConfig = carDeviceConfig;
        }


        public Object getWhiteList() {
            return WhiteList;
        }

        public void setWhiteList(Object whiteList) {
            WhiteList = whiteList;
        }

        /**
         * Returns the stored int with no mapping, so any meaning of its values lives outside this
         * class.
         */
        public int getCodeType() {
            return CodeType;
        }

        public void setCodeType(int codeType) {
            CodeType = codeType;
        }

        public int getChargingType() {
            return ChargingType;
        }

        public void setChargingType(int chargingType) {
            ChargingType = chargingType;
        }

        public Object getIsWayConnection() {
            return isWayConnection;
        }

        public void setIsWayConnection(Object isWayConnection) {
            this.isWayConnection = isWayConnection;
        }

        public double getDcDeviceMinMoney() {
            return DcDeviceMinMoney;
        }

        public void setDcDeviceMinMoney(double dcDeviceMinMoney) {
            DcDeviceMinMoney = dcDeviceMinMoney;
        }

        public Object getStrdcDeviceWay() {
            return StrdcDeviceWay;
        }

        public void setStrdcDeviceWay(Object strdcDeviceWay) {
            StrdcDeviceWay = strdcDeviceWay;
        }




        /**
         * Returns the list held by this bean, not a copy, so adding or removing elements through
         * it changes what later calls see.
         */
        public List<DeviceWaysBean> getDeviceWays() {
            return DeviceWays;
        }

        /**
         * Stores the caller's list reference as is, so later edits to that list appear here too;
         * passing null puts the field back to its unset state.
         */
        public void setDeviceWays(List<DeviceWaysBean> deviceWays) {
            DeviceWays = deviceWays;
        }

        /**
         * Static and nested in DataBean, so an instance needs no DataBean and is attached only
         * through setCarDeviceConfig.
         */
        public static class CarDeviceConfigBean {

            private int Id;
            private String DeviceNumber;
            /**
             * ACType and PayType are bare ints; PayType here is independent of the PayType field
             * in DeviceConfigBean.
             */
            private int ACType;
            private int PayType;
            /**
             * ElectricityNum, ElectricityMoney, ServiceNum, ServiceMoney, OfferNum and OfferMoney
             * are each stored on their own; none is computed from another, so setting a number
             * does not update its money partner.
             */
            private double ElectricityNum;
            private double ElectricityMoney;
            private double ServiceNum;
            private double ServiceMoney;
            /**
             * Object-typed, so its getter may return null or any type, and callers must check
             * before casting.
             */
            private Object ReservationId;
            private double OfferNum;
            private double OfferMoney;
            private double ParkeFee;
            /**
             * Name used exactly as spelled; an int starting at 0 with no range check.
             */
            private int IsReservaty;
            private double ElectricityDu;
            /**
             * Kept as raw text: it is not parsed, so its format is not checked and any String,
             * including an empty one, is stored.
             */
            private String CreateTime;
            private double DcDeviceMinMoney;
            /**
             * Lower-case unlike its neighbours, with getter and setter placed first in the class;
             * it is a double and starts at 0.0.
             */
            private double freeParkTime;

            public double getFreeParkTime() {
                return freeParkTime;
            }

            public void setFreeParkTime(double freeParkTime) {
                this.freeParkTime = freeParkTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getDeviceNumber() {
                return DeviceNumber;
            }

            public void setDeviceNumber(String deviceNumber) {
                DeviceNumber = deviceNumber;
            }

            public int getACType() {
                return ACType;
            }

            /**
             * Uses this. because the parameter has the same name as the field; without the
             * qualifier the assignment would only touch the parameter.
             */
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

            /**
             * Returns whatever object was last passed to setReservationId, or null if none was.
             */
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

            public void setDcDeviceMinMoney(double DcDeviceMinMoney) {
                this.DcDeviceMinMoney = DcDeviceMinMoney;
            }
        }

        /**
         * Static nested holder whose fields are mostly Object; only UseFrequency and IsActivity
         * are ints and therefore default to 0 instead of null.
         */
        public static class UserActivityReturnBean {

            private Object UserId;
            /**
             * Name kept as spelled, and the accessors getActicityId and setActicityId follow that
             * spelling, so a property lookup by another spelling finds nothing.
             */
            private Object ActicityId;
            private Object ActivitySchemeId;
            private int UseFrequency;
            private Object PresentType;
            private int IsActivity;
            /**
             * An Object rather than a date type, so no parsing or ordering of times happens here
             * and callers must work out the actual type.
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

            /**
             * Returns the stored int directly; no counting happens in this class, so the value
             * only changes through setUseFrequency.
             */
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
         * Static nested holder; of its fields only Id, VoltageUpper, AutoStop, PluckStop, PayType
         * and deviceRefundTime are ints, the rest being Strings or Objects.
         */
        public static class DeviceConfigBean {

            private int Id;
            private String DeviceNumber;
            /**
             * VoltageUpper, AutoStop and PluckStop are ints with no range checks; each starts at
             * 0.
             */
            private int VoltageUpper;
            private int AutoStop;
            private int PluckStop;
            /**
             * TBTime, SKType and SKConsume are distinct from tbtime, sktype and skconsume below;
             * each pair has its own accessors, so writing one leaves the other unchanged.
             */
            private Object TBTime;
            private Object SKType;
            private Object SKConsume;
            private int PayType;
            private Object TimeType;
            private Object PerTime;
            private Object PowerUp;
            private Object PowerDown;
            private Object PowerFirstTime;
            private Object PowerSecondTime;
            /**
             * Name kept as spelled; the accessors getPowerThirdime and setPowerThirdime match it.
             */
            private Object PowerThirdime;
            private String CreateTime;
            /**
             * Lower-case counterparts of the capitalised fields above. Under JavaBeans
             * decapitalisation getTBTime yields property TBTime, because its first two letters are
             * upper case, while getTbtime yields tbtime, so the two stay separate properties.
             */
            private Object tbtime;
            private Object sktype;
            private Object skconsume;
            private Object tbtype;
            /**
             * An int starting at 0; no unit or range is enforced by this class.
             */
            private int deviceRefundTime;
            private String refundNotice;
            /**
             * Object-typed, so any collection or none may be stored, and getPowConfigList returns
             * it without conversion.
             */
            private Object powConfigList;

            public Object getPowConfigList() {
                return powConfigList;
            }

            public void setPowConfigList(Object powConfigList) {
                this.powConfigList = powConfigList;
            }

            public String getRefundNotice() {
                return refundNotice;
            }

            public void setRefundNotice(String refundNotice) {
                this.refundNotice = refundNotice;
            }

            public int getDeviceRefundTime() {
                return deviceRefundTime;
            }

            public void setDeviceRefundTime(int deviceRefundTime) {
                this.deviceRefundTime = deviceRefundTime;
            }

            /**
             * Reads the lower-case field only; getTBTime reads the separate capitalised field.
             */
            public Object getTbtime() {
                return tbtime;
            }

            public void setTbtime(Object tbtime) {
                this.tbtime = tbtime;
            }

            public Object getSktype() {
                return sktype;
            }

            public void setSktype(Object sktype) {
                this.sktype = sktype;
            }

            public Object getSkconsume() {
                return skconsume;
            }

            public void setSkconsume(Object skconsume) {
                this.skconsume = skconsume;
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

            /**
             * Reads the capitalised field only; a value stored via setTbtime is not seen here.
             */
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

            public Object getPowerUp() {
                return PowerUp;
            }

            public void setPowerUp(Object PowerUp) {
                this.PowerUp = PowerUp;
            }

            public Object getPowerDown() {
                return PowerDown;
            }

            public void setPowerDown(Object PowerDown) {
                this.PowerDown = PowerDown;
            }

            public Object getPowerFirstTime() {
                return PowerFirstTime;
            }

            public void setPowerFirstTime(Object PowerFirstTime) {
                this.PowerFirstTime = PowerFirstTime;
            }

            public Object getPowerSecondTime() {
                return PowerSecondTime;
            }

            public void setPowerSecondTime(Object PowerSecondTime) {
                this.PowerSecondTime = PowerSecondTime;
            }

            public Object getPowerThirdime() {
                return PowerThirdime;
            }

            public void setPowerThirdime(Object PowerThirdime) {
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
         * Static nested holder with the most fields in the tree; location, contact and timing
         * values are Strings, counters and flags are ints, and many others are Object.
         */
        public static class DeviceBean {

            private int Id;
            private String Name;
            private String Number;
            private Object DeviceNo;
            private String Province;
            private String City;
            private String Country;
            /**
             * Stored on its own; nothing here ties it to the size of DataBean's DeviceWays list,
             * so the two values can differ.
             */
            private int TotalWays;
            private String InstallAddress;
            /**
             * Longitude and Latitude are Strings, separate from DeviceLongitude and DeviceLatitude
             * below; no parsing to numbers happens here.
             */
            private String Longitude;
            private String Latitude;
            private Object AgentId;
            private Object AreaAgentId;
            private Object AgentName;
            private Object MerchantName;
            private Object AreaAgentName;
            private String InstallTime;
            private String SyncTime;
            private String Contact;
            private String Mobile;
            private Object TimeType;
            /**
             * PerHour and Money are ints, so they hold whole numbers only, unlike the double
             * amounts in the other holders; a fractional value must be converted before it is
             * passed in.
             */
            private int PerHour;
            private int Money;
            private int MerchantId;
            private Object VifiOk;
            private String Installer;
            private String Version;
            private int Signals;
            private int Restart;
            private String DeviceLongitude;
            private String DeviceLatitude;
            /**
             * IsAlipayPartner and AliCooperation are ints, while AlipayActivate is an Object; the
             * three are not linked in code.
             */
            private int IsAlipayPartner;
            private Object AlipayActivate;
            private Object IsAppInstalled;
            private String CreateTime;
            private Object Distance;
            private double du;
            private Object ip;
            /**
             * Online, IsIot and DeviceType are plain ints defaulting to 0 with no mapping of their
             * values in this class.
             */
            private int Online;
            private int IsIot;
            private Object IsRefunDable;
            private Object Port;
            private int DeviceType;
            /**
             * FreeCancelTime, IsAutoRefund and BeforeFullRefund are independent ints; no refund
             * rule is computed from them here.
             */
            private int FreeCancelTime;
            private int IsAutoRefund;
            private int BeforeFullRefund;
            private int AliCooperation;
            private String DeviceICCID;
            private int ChargingType;
            /**
             * The lower-case fields freeCharge, freeType, freeTime, freeDegree, perMinute and
             * siteId are ints whose accessors are placed at the top of the class.
             */
            private int freeCharge;
            private int freeType;
            private int freeTime;
            private int freeDegree;
            private int perMinute;
            private int siteId;
            /**
             * Object-typed, so getElectricity returns whatever was set, or null.
             */
            private Object Electricity;

            /**
             * Returns the stored int as is; nothing here converts it from PerHour or any other
             * field.
             */
            public int getPerMinute() {
                return perMinute;
            }

            public void setPerMinute(int perMinute) {
                this.perMinute = perMinute;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public int getFreeCharge() {
                return freeCharge;
            }

            public void setFreeCharge(int freeCharge) {
                this.freeCharge = freeCharge;
            }

            public int getFreeType() {
                return freeType;
            }

            public void setFreeType(int freeType) {
                this.freeType = freeType;
            }

            public int getFreeTime() {
                return freeTime;
            }

            public void setFreeTime(int freeTime) {
                this.freeTime = freeTime;
            }

            public int getFreeDegree() {
                return freeDegree;
            }

            public void setFreeDegree(int freeDegree) {
                this.freeDegree = freeDegree;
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

            /**
             * Accepts any int, including 0 or a negative count, without checking it against a list
             * of ways.
             */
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

            public int getPerHour() {
                return PerHour;
            }

            public void setPerHour(int PerHour) {
                this.PerHour = PerHour;
            }

            /**
             * Returns an int, so any fraction was lost before the value reached setMoney.
             */
            public int getMoney() {
                return Money;
            }

            public void setMoney(int Money) {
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

            public String getDeviceLongitude() {
                return DeviceLongitude;
            }

            public void setDeviceLongitude(String DeviceLongitude) {
                this.DeviceLongitude = DeviceLongitude;
            }

            public String getDeviceLatitude() {
                return DeviceLatitude;
            }

            public void setDeviceLatitude(String DeviceLatitude) {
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

            public double getDu() {
                return du;
            }

            public void setDu(double du) {
                this.du = du;
            }

            /**
             * Returns the stored Object unchanged; its type depends entirely on what setIp
             * received.
             */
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
         * One element of DataBean's DeviceWays list; static, so elements can be built on their own
         * and placed in any List before setDeviceWays is called.
         */
        public static class DeviceWaysBean {

            private int Id;
            /**
             * DeviceId is an int while DeviceNumber is a String; nothing checks that they refer to
             * the same thing or match the parent DeviceBean's Id and Number.
             */
            private int DeviceId;
            private String DeviceNumber;
            private int DeviceWayId;
            /**
             * An int defaulting to 0, with no allowed values defined in this class.
             */
            private int State;
            private String CreateTime;
            private Object OpeningTime;
            /**
             * Stored as a String, not a number, so arithmetic on it needs parsing by callers,
             * which must handle null or non-numeric text.
             */
            private String Hour;
            /**
             * An int with no lower bound; it is never decremented here and changes only through
             * setTimeLeft.
             */
            private int TimeLeft;
            private Object CodeId;
            private Object TranId;
            private Object InvitationCode;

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

            public Object getOpeningTime() {
                return OpeningTime;
            }

            public void setOpeningTime(Object OpeningTime) {
                this.OpeningTime = OpeningTime;
            }

            /**
             * Returns the raw String, or null if setHour was never called.
             */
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

            public Object getCodeId() {
                return CodeId;
            }

            public void setCodeId(Object CodeId) {
                this.CodeId = CodeId;
            }

            public Object getTranId() {
                return TranId;
            }

            public void setTranId(Object TranId) {
                this.TranId = TranId;
            }

            /**
             * Returns the stored Object unchanged; callers must check its type before use.
             */
            public Object getInvitationCode() {
                return InvitationCode;
            }

            public void setInvitationCode(Object InvitationCode) {
                this.InvitationCode = InvitationCode;
            }
        }
    }
}
