/*
 * Read-only holder for a success flag, an error message and a list of entries with a device name,
 * an install address and latitude and longitude.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class UseScopeBean {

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

        private String deviceName;
        private String installAddress;
        /**
         * Coordinates are strings; Double.parseDouble on them throws NumberFormatException for
         * malformed text and NullPointerException for null.
         */
        private String installLatitude;
        private String installLongitude;

        public String getDeviceName() {
            return deviceName;
        }

        public String getInstallAddress() {
            return installAddress;
        }

        public String getInstallLatitude() {
            return installLatitude;
        }

        public String getInstallLongitude() {
            return installLongitude;
        }
    }
}
