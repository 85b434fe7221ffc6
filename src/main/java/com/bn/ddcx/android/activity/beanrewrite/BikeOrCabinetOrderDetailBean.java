/*
 * Holds the detail reply for one bike-pile or cabinet order: a success flag, an error message, and
 * in data the order's fields, each exposed by a getter. There are no setters, so values only
 * arrive through a reflective JSON mapper such as Gson, which matches keys to field names;
 * renaming a field detaches it from its key.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class BikeOrCabinetOrderDetailBean {

    private boolean success;
    private String errormsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String orderNo;
        private String deviceName;
        private String deviceNumber;
        /**
         * deviceWays and version are copied as sent; no meaning is assigned to them here.
         */
        private int deviceWays;
        private String version;
        private String installAddress;
        /**
         * The create, start and end times stay as the strings the server sends; nothing parses
         * them.
         */
        private String createTime;
        private String startTime;
        private String endTime;
        private int useTime;
        /**
         * status, errType and payType are numeric codes passed through unchanged, with errMsg
         * beside them as text.
         */
        private int status;
        private int errType;
        private String errMsg;
        private int payType;
        private int deviceBillingType;
        /**
         * The billing price is the one money value kept as a string, so it keeps whatever format
         * the server uses.
         */
        private String deviceBillingPrice;
        private int deviceRefundTime;
        /**
         * These amounts are ints, so a fractional value such as 1.5 in the JSON makes Gson's parse
         * fail instead of rounding.
         */
        private int chargingActualMoney;
        private int chargingEstimateAmount;
        private int reduceType;
        private int reduceMoney;
        /**
         * owner, tenantId and siteId are plain ints; a missing key reads as 0, which cannot be
         * told apart from a real 0.
         */
        private int owner;
        private int tenantId;
        private int siteId;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public int getDeviceWays() {
            return deviceWays;
        }

        public String getVersion() {
            return version;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getUseTime() {
            return useTime;
        }

        public int getStatus() {
            return status;
        }

        public int getErrType() {
            return errType;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public int getPayType() {
            return payType;
        }

        public int getDeviceBillingType() {
            return deviceBillingType;
        }

        public String getDeviceBillingPrice() {
            return deviceBillingPrice;
        }

        public int getDeviceRefundTime() {
            return deviceRefundTime;
        }

        public int getChargingActualMoney() {
            return chargingActualMoney;
        }

        public int getChargingEstimateAmount() {
            return chargingEstimateAmount;
        }

        public int getReduceType() {
            return reduceType;
        }

        public int getReduceMoney() {
            return reduceMoney;
        }

        public int getOwner() {
            return owner;
        }

        public int getTenantId() {
            return tenantId;
        }

        public int getSiteId() {
            return siteId;
        }
    }
}
