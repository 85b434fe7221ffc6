/*
 * Read-only holder for a data block of name, mobile, province, city, country and address strings,
 * each null if unset.
 */
package com.bn.ddcx.android.bean;

public class AddressDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Spelled moblie; if this class is filled by name-based reflection, renaming the field
         * changes the key it matches and leaves the value null.
         */
        private String moblie;
        private String province;
        private String city;
        private String country;
        private String address;

        public String getName() {
            return name;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getAddress() {
            return address;
        }
    }
}
