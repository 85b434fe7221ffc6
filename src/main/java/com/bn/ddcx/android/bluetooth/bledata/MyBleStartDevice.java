/*
 * Holds the parameters of a charge start along with the #LUN command text that
 * MyBleDataManager.startChargeDevice sends. The six-argument constructor builds sendString once
 * from its arguments. saveData later reads the fields, including deviceID and orderId, which only
 * their setters fill.
 */
package com.bn.ddcx.android.bluetooth.bledata;

public class MyBleStartDevice {
    private String deviceID;
    private String mode;
    private String userId;
    private int chargeMoney;
    private int runTime;
    private String runRoad;
    private String orderId;
    /**
     * The setters do not rebuild this, so changing a field after construction leaves the command
     * text unchanged unless setSendString is called.
     */
    private String sendString;
    private String veriyID;
    private String createTime;

    public String getVeriyID() {
        return veriyID;
    }

    public void setVeriyID(String veriyID) {
        this.veriyID = veriyID;
    }

    public String getMode() {
        return mode;

    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(int chargeMoney) {
        this.chargeMoney = chargeMoney;
    }

    public int getRunTime() {
        return runTime;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public String getRunRoad() {
        return runRoad;
    }

    public void setRunRoad(String runRoad) {
        this.runRoad = runRoad;
    }

    public void setSendString(String sendString) {
        this.sendString = sendString;
    }

    /**
     * The command lists verify id, mode, user id, way, run time and money, with a trailing '#'.
     * For example, ids A and U, mode "1", way "2", 60 and 100 give #LUN#A#1#U#2#60#100#.
     */
    public MyBleStartDevice( String vrifyID, String mode, String userId, int chargeMoney, int runTime, String runRoad) {
        this.mode = mode;
        this.userId = userId;
        this.chargeMoney = chargeMoney;
        this.runTime = runTime;
        this.runRoad = runRoad;
        this.veriyID = vrifyID;
        this.sendString = "#LUN"+"#"+veriyID+"#"+mode+"#"+userId+"#"+runRoad+"#"+runTime+"#"+chargeMoney+"#";
    }

    /**
     * Leaves sendString null, so call setSendString before startChargeDevice, whose sendDataToBle
     * reads the string's length.
     */
    public MyBleStartDevice() {
    }

    public String getSendString() {
        return sendString;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

}
