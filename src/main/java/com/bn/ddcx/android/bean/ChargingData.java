/*
 * Holds a status envelope ($id, code, success, an untyped jpush value and an error message) around
 * a DataBean with an int CodeType, one DeviceBean and a list of DeviceWaysBean entries. All nested
 * classes are static, so each can be built on its own without an outer instance, and every
 * accessor just stores or returns its field. Several fields are declared as Object, so they accept
 * a value of any type, and callers must check the runtime type before casting.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class ChargingData {

    private String $id;
    /**
     * Primitive code and success read 0 and false when never set, so an empty instance cannot be
     * told apart from one set to those values.
     */
    private int code;
    private boolean success;
    /**
     * Typed Object, so getJpush() returns whatever was stored. Test the value with instanceof
     * before casting, since a wrong cast throws ClassCastException.
     */
    private Object jpush;
    private String errormsg;
    private DataBean data;

    /**
     * getSuccess() and isSuccess() both read success, and only setSuccess writes it, so they
     * always agree.
     */
    public boolean getSuccess() {
        return success;
    }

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
     * Static nested. Device and DeviceWays start as null and CodeType as 0 until their setters are
     * called.
     */
    public static class DataBean {

        /**
         * Each level (outer, DataBean, DeviceBean, DeviceWaysBean) has its own $id string; they
         * are stored independently, and setting one never changes another.
         */
        private String $id;
        private DeviceBean Device;
        private int CodeType;
        /**
         * Kept by reference, with no copy made: it may be null, an empty list stays empty, and
         * changes the caller makes after setDeviceWays show through getDeviceWays().
         */
        private List<DeviceWaysBean> DeviceWays;

        public int getCodeType() {
            return CodeType;
        }

        public void setCodeType(int CodeType) {
            this.CodeType = CodeType;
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

        public List<DeviceWaysBean> getDeviceWays() {
            return DeviceWays;
        }

        public void setDeviceWays(List<DeviceWaysBean> DeviceWays) {
            this.DeviceWays = DeviceWays;
        }

        /**
         * A flat set of device attributes. No setter checks its input, and no field is derived
         * from another, so each must be set on its own.
         */
        public static class DeviceBean {

            private String $id;
            /**
             * AgentId/AgentName, AreaAgentId/AreaAgentName and MerchantId/MerchantName are
             * id-and-name pairs that are set separately, so nothing keeps a name matched to its
             * id.
             */
            private int AgentId;
            private String AgentName;
            private int AlipayActivate;
            private int AliCooperation;
            private int AreaAgentId;
            private String AreaAgentName;
            /**
             * Flags such as IsIot, Online, IsRefunDable, IsAutoRefund and Restart are ints, not
             * booleans, so their type allows any value, and an unset flag reads 0.
             */
            private int BeforeFullRefund;
            private String City;
            private String Contact;
            private String Country;
            /**
             * CreateTime, InstallTime and SyncTime are raw strings that are never parsed, so any
             * ordering or arithmetic on them needs a parse first.
             */
            private String CreateTime;
            private String DeviceICCID;
            /**
             * There are two coordinate pairs, DeviceLatitude/DeviceLongitude and
             * Latitude/Longitude, all stored as strings and set separately. Parsing is left to
             * callers: Double.parseDouble("30.5") gives 30.5, and null throws
             * NullPointerException.
             */
            private String DeviceLatitude;
            private String DeviceLongitude;
            private String DeviceNo;
            private int DeviceType;
            /**
             * Distance and ip are typed Object, so they may hold a value of any type or null;
             * check the type before casting.
             */
            private Object Distance;
            private double du;
            /**
             * FreeCancelTime and BeforeFullRefund are plain ints; this class fixes no unit or
             * range for them, and an unset value reads 0.
             */
            private int FreeCancelTime;
            private int Id;
            private String InstallAddress;
            private String InstallTime;
            private String Installer;
            private int IsAlipayPartner;
            private int IsAppInstalled;
            private int IsAutoRefund;
            private int IsIot;
            private int IsRefunDable;
            private String Latitude;
            private String Longitude;
            private int MerchantId;
            private String MerchantName;
            private String Mobile;
            /**
             * du, Money and PerHour are doubles here, while the similar amounts in
             * ChargeItemInfoBean are floats. Copying one across needs an explicit (float) cast and
             * can lose precision.
             */
            private double Money;
            private String Name;
            private String Number;
            private int Online;
            private double PerHour;
            private int Port;
            private String Province;
            private int Restart;
            private String Signals;
            private String SyncTime;
            private int TimeType;
            /**
             * TotalWays is a String, not a number: Integer.parseInt("4") gives 4, while a null or
             * non-numeric value throws NumberFormatException.
             */
            private String TotalWays;
            private String Version;
            private int VifiOk;
            private Object ip;
            private int siteId;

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

            public void setTotalWays(String TotalWays) {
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

            public void setMerchantName(String MerchantName) {
                this.MerchantName = MerchantName;
            }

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

            public void setDeviceICCID(String DeviceICCID) {
                this.DeviceICCID = DeviceICCID;
            }

            public Object getDistance() {
                return Distance;
            }

            public void setDistance(Object Distance) {
                this.Distance = Distance;
            }
        }

        /**
         * One entry in the device's list of ways. It carries ids (Id, DeviceId, DeviceWayId,
         * CodeId), an int State, times as strings and durations as doubles.
         */
        public static class DeviceWaysBean {

            private String $id;
            private int CodeId;
            private String CreateTime;
            /**
             * DeviceId is a separate int; nothing here checks that it matches the Id of the
             * DeviceBean in the same DataBean.
             */
            private int DeviceId;
            private String DeviceNumber;
            private int DeviceWayId;
            private double Hour;
            private int Id;
            private Object InvitationCode;
            /**
             * CreateTime and OpeningTime are raw strings with no parsing or format check.
             */
            private String OpeningTime;
            /**
             * State is an int here, but ChargeItemInfoBean's DataBean keeps State as a String.
             * Moving a value between them needs conversion, for example String.valueOf(2) or
             * Integer.parseInt("2").
             */
            private int State;
            /**
             * Hour and TimeLeft are doubles that default to 0.0, and nothing keeps TimeLeft within
             * Hour.
             */
            private double TimeLeft;
            /**
             * TranId and InvitationCode are typed Object, so they may hold any type or null; test
             * with instanceof before casting.
             */
            private Object TranId;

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

            public double getHour() {
                return Hour;
            }

            public void setHour(double Hour) {
                this.Hour = Hour;
            }

            public double getTimeLeft() {
                return TimeLeft;
            }

            public void setTimeLeft(double TimeLeft) {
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

            /**
             * Stores the reference as given, so passing null clears the field.
             */
            public void setInvitationCode(Object InvitationCode) {
                this.InvitationCode = InvitationCode;
            }
        }
    }
}
