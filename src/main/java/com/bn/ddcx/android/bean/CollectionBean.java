/*
 * Describes a paged list response: a success flag, an error message, and a data object with a
 * total count plus a list of entries. Each entry combines a device's identity and type, its
 * install address and coordinates kept as strings, a contact mobile, purchase and discount flags,
 * a site id and two money amounts. There are no setters or constructors, so every field keeps its
 * Java default (0, false or null) unless filled by reflection.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class CollectionBean {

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

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String deviceNumber;
            private String deviceType;
            private String installAddress;
            /**
             * Latitude and longitude are strings here, so callers must parse them before any
             * numeric use, and a non-numeric value fails at that parse.
             */
            private String latitude;
            private String longitude;
            private String mobile;
            /**
             * isBuy is an int flag rather than a boolean, unlike isDiscountMeal below.
             */
            private int isBuy;
            private boolean isDiscountMeal;
            private int siteId;
            /**
             * carMoney and parkeFee are doubles, while the coordinates above are strings.
             */
            private double carMoney;
            private double parkeFee;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getInstallAddress() {
                return installAddress;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMobile() {
                return mobile;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public boolean isDiscountMeal() {
                return isDiscountMeal;
            }

            public int getSiteId() {
                return siteId;
            }

            public double getCarMoney() {
                return carMoney;
            }

            public double getParkeFee() {
                return parkeFee;
            }
        }
    }
}
