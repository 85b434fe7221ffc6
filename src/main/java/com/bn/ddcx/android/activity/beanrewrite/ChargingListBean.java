/*
 * Read-only holder for a response made of an int code, a message and a wrapper whose records list
 * holds one RecordsBean per record. Each record has device fields, create and end time strings, an
 * optional use time and several int codes and amounts. Reaching a record goes through two nullable
 * levels, data and then records, before the list can be indexed. Nothing here assigns a field, so
 * unset values read as their Java defaults.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class ChargingListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null unless set, and the enclosing DataBean may be null too, so guard both levels before
         * iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int id;
            private int deviceType;
            private String deviceNumber;
            private int deviceWays;
            private String deviceName;
            /**
             * Times stay raw strings; any parsing or formatting is left to the caller.
             */
            private String createTime;
            private String endTime;
            /**
             * Boxed Integer, unlike every other numeric field here: it can be null, and unboxing
             * it to int without a check throws NullPointerException.
             */
            private Integer useTime;
            /**
             * Primitive int codes read 0 when unset, which cannot be told apart from a real value
             * of 0.
             */
            private int status;
            private int errType;
            private int payType;
            private int deviceBillingType;
            private int deviceRefundTime;
            /**
             * Both amounts are ints; any unit or scaling is applied by the caller, not here.
             */
            private int chargingActualMoney;
            private int chargingActualAmount;

            public int getId() {
                return id;
            }

            public int getDeviceType() {
                return deviceType;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public int getDeviceWays() {
                return deviceWays;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public Integer getUseTime() {
                return useTime;
            }

            public int getStatus() {
                return status;
            }

            public int getErrType() {
                return errType;
            }

            public int getPayType() {
                return payType;
            }

            public int getDeviceBillingType() {
                return deviceBillingType;
            }

            public int getDeviceRefundTime() {
                return deviceRefundTime;
            }

            public int getChargingActualMoney() {
                return chargingActualMoney;
            }

            public int getChargingActualAmount() {
                return chargingActualAmount;
            }
        }
    }
}
