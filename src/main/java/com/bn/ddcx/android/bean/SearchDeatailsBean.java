/*
 * Carries a success flag and a list of search results, each with a NAME, a number, an install
 * address, a count of space ways, a distance and signals as strings, and latitude and longitude as
 * doubles.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class SearchDeatailsBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String NAME;
        private String Number;
        private String InstallAddress;
        private int SpaceWays;
        private String Distance;
        private String Signals;
        /**
         * Unlike EnergyNearBean and CollectionBean, coordinates here are doubles, so they need no
         * parse but read as 0.0 when absent.
         */
        private double Latitude;
        private double Longitude;

        public String getNAME() {
            return NAME;
        }

        public String getNumber() {
            return Number;
        }

        public String getInstallAddress() {
            return InstallAddress;
        }

        public int getSpaceWays() {
            return SpaceWays;
        }

        public String getDistance() {
            return Distance;
        }

        public String getSignals() {
            return Signals;
        }

        public double getLatitude() {
            return Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }
    }
}
