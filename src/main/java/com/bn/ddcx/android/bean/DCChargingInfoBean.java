/*
 * Carries a success flag and one data object describing a charging session: its state, readings
 * under the names VOL, CUR, POW and SOC, the Du field, an int Time, money and start and end times,
 * the order and device numbers, the address, fee strings, numeric electricity and service amounts,
 * and user and offer money. Field names start with capitals, and most values are strings even
 * where they hold numbers.
 */
package com.bn.ddcx.android.bean;

public class DCChargingInfoBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String State;
        private String VOL;
        private String CUR;
        private String POW;
        private String SOC;
        private String Du;
        /**
         * Time is the only int field; the electricity number, electricity money and service charge
         * number below are doubles, while every other value is a string.
         */
        private int Time;
        private String Money;
        private String StartTime;
        private String EndTime;
        private String OrderNo;
        private String DeviceNumber;
        private String Address;
        /**
         * ElectricityFee and ServiceFee are strings while ElectricityMoney and ServiceChargeNumber
         * are doubles, so combining them needs a parse first.
         */
        private String ElectricityFee;
        private String ServiceFee;
        private double ElectricityNumber;
        private double ElectricityMoney;
        private double ServiceChargeNumber;
        private String UserMoney;
        private String OfferMoney;

        public String getState() {
            return State;
        }

        public String getVOL() {
            return VOL;
        }

        public String getCUR() {
            return CUR;
        }

        public String getPOW() {
            return POW;
        }

        public String getSOC() {
            return SOC;
        }

        public String getDu() {
            return Du;
        }

        public int getTime() {
            return Time;
        }

        public String getMoney() {
            return Money;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public String getDeviceNumber() {
            return DeviceNumber;
        }

        public String getAddress() {
            return Address;
        }

        public String getElectricityFee() {
            return ElectricityFee;
        }

        public String getServiceFee() {
            return ServiceFee;
        }

        public double getElectricityNumber() {
            return ElectricityNumber;
        }

        public double getElectricityMoney() {
            return ElectricityMoney;
        }

        public double getServiceChargeNumber() {
            return ServiceChargeNumber;
        }

        public String getUserMoney() {
            return UserMoney;
        }

        public String getOfferMoney() {
            return OfferMoney;
        }
    }
}
