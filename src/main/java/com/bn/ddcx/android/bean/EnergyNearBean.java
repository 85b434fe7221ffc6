/*
 * Holds a list of online stations, each with a name, a number, an install address, coordinates as
 * strings, total and occupied way counts, a distance string and signal text.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class EnergyNearBean {

    private List<OnlineStationBean> onlineStation;

    public List<OnlineStationBean> getOnlineStation() {
        return onlineStation;
    }

    public static class OnlineStationBean {

        private String name;
        private String number;
        private String installAddress;
        private String latitude;
        private String longitude;
        /**
         * Both counts are plain ints, with no check here that occupyWays stays at or below
         * totalWays.
         */
        private int totalWays;
        private int occupyWays;
        /**
         * distance is text, not a number, so sorting by it needs a parse first.
         */
        private String distance;
        private String signals;

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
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

        public int getTotalWays() {
            return totalWays;
        }

        public int getOccupyWays() {
            return occupyWays;
        }

        public String getDistance() {
            return distance;
        }

        public String getSignals() {
            return signals;
        }
    }
}
