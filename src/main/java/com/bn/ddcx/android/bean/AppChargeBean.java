/*
 * Holder for a success flag, an error message and a list of entries, each with an id, state,
 * device fields, create time, three doubles and several codes and strings. Unlike most holders
 * here, DataBean has setters for state, device number, name, type, way, create time, money, hour
 * and ble, so entries can be built or updated locally. UsedMoney, Ways, BillingType, TranTakeOut,
 * InvitationCode, TimeLong and UsedElectricity have getters only.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class AppChargeBean {

    private boolean success;
    private String errormsg;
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

        /**
         * Field names start with capitals, unlike the other holders; a name-based mapper matches
         * them as written, so incoming keys need the same case.
         */
        private int Id;
        private int State;
        private String DeviceNumber;
        private String DeviceName;
        private int DeviceType;
        /**
         * DeviceWay and Ways are separate fields with separate getters; nothing here keeps them in
         * sync.
         */
        private int DeviceWay;
        private String CreateTime;
        /**
         * Money, UsedMoney and Hour are doubles, so arithmetic can carry binary error, e.g. 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double Money;
        private double UsedMoney;
        private double Hour;
        private int Ways;
        private int BillingType;
        private int TranTakeOut;
        private String InvitationCode;
        /**
         * TimeLong and UsedElectricity are strings, so callers must parse them before any
         * arithmetic.
         */
        private String TimeLong;
        private String UsedElectricity;
        /**
         * Lower-case unlike its neighbors, and settable; it reads false when unset.
         */
        private boolean ble;

        public int getId() {
            return Id;
        }

        public int getState() {
            return State;
        }

        /**
         * List entries are shared references, so a change made here is seen by all code holding
         * the same entry.
         */
        public void setState(int State) {
            this.State = State;
        }

        public String getDeviceNumber() {
            return DeviceNumber;
        }

        public void setDeviceNumber(String DeviceNumber) {
            this.DeviceNumber = DeviceNumber;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public int getDeviceWay() {
            return DeviceWay;
        }

        public void setDeviceWay(int DeviceWay) {
            this.DeviceWay = DeviceWay;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getUsedMoney() {
            return UsedMoney;
        }

        public double getHour() {
            return Hour;
        }

        public void setHour(double Hour) {
            this.Hour = Hour;
        }

        public int getWays() {
            return Ways;
        }

        public int getBillingType() {
            return BillingType;
        }

        public int getTranTakeOut() {
            return TranTakeOut;
        }

        public String getInvitationCode() {
            return InvitationCode;
        }

        public String getTimeLong() {
            return TimeLong;
        }

        public String getUsedElectricity() {
            return UsedElectricity;
        }

        public boolean isBle() {
            return ble;
        }

        public void setBle(boolean ble) {
            this.ble = ble;
        }
    }
}
