/*
 * Parses a decrypted search reply into device fields and derives two values from them. The
 * constructor splits the text on '#', takes fields by position, and then computes perHour and rate
 * from the parsed time and money.
 */
package com.bn.ddcx.android.bluetooth.bledata;

public class MyBleDeviceBean {
    /*""#LTA# id# 空闲中口数#计时单价（分钟）#计计次单价#口总数#状态数组#""*/

    private String veriyId;
    private int ex_SYCount;
    private int ex_time;
    private int ex_money;
    private float perHour;
    private float rate;
    private int deviceTotalRoad;
    private String[] wayStateArray;

    public String getVeriyId() {
        return veriyId;
    }

    public void setVeriyId(String veriyId) {
        this.veriyId = veriyId;
    }

    public int getEx_SYCount() {
        return ex_SYCount;
    }

    public void setEx_SYCount(int ex_SYCount) {
        this.ex_SYCount = ex_SYCount;
    }

    public int getEx_time() {
        return ex_time;
    }

    public void setEx_time(int ex_time) {
        this.ex_time = ex_time;
    }

    public int getEx_money() {
        return ex_money;
    }

    public void setEx_money(int ex_money) {
        this.ex_money = ex_money;
    }

    public float getPerHour() {
        return perHour;
    }

    public void setPerHour(float perHour) {
        this.perHour = perHour;
    }

    public int getDeviceTotalRoad() {
        return deviceTotalRoad;
    }

    public void setDeviceTotalRoad(int deviceTotalRoad) {
        this.deviceTotalRoad = deviceTotalRoad;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String[] getWayStateArray() {
        return wayStateArray;
    }

    public void setWayStateArray(String[] wayStateArray) {
        this.wayStateArray = wayStateArray;
    }

    /**
     * Positions 0 and 1 (the empty lead and the command) are skipped. Fields missing from a short
     * reply keep their defaults, and a non-numeric number field throws NumberFormatException.
     */
    public MyBleDeviceBean(String data) {

        String[] datas = data.split("#");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 2:
                    this.veriyId = datas[i];
                    break;
                case 3:
                    this.ex_SYCount = Integer.valueOf(datas[i]);
                    break;
                case 4:
                    this.ex_time = Integer.valueOf(datas[i]);
                    break;
                case 5:
                    this.ex_money = Integer.valueOf(datas[i]);
                    break;
                case 6:
                    this.deviceTotalRoad = Integer.valueOf(datas[i]);
                    break;
                case 7:
                    // Field 7 holds the way states, separated by ':'.
                    this.wayStateArray = datas[i].split(":");
                    break;
                default:
                    break;
            }
        }
        // perHour holds ex_time / 60, and rate divides that by ex_money / 100. For example, 120
        // and 100 give perHour 2.0 and rate 2.0. Zero money leaves rate at 0.
        float hour = ex_time/60f ;
        float money = ex_money/100f;

        if (!(money == 0)){
            rate = hour/money;
        }
        perHour = hour;
    }

}
