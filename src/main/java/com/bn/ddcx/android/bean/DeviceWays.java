/*
 * Describes one way of a device: its device number, way id, an int state, time left as a float, a
 * transaction id, an invitation code and a ble flag.
 */
package com.bn.ddcx.android.bean;

public class DeviceWays {

    private String DeviceNumber;
    private int DeviceWayId;
    private int State;
    private float TimeLeft;
    private String TranId;
    private String InvitationCode;
    private boolean ble;

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public int getDeviceWayId() {
        return DeviceWayId;
    }

    public int getState() {
        return State;
    }

    public float getTimeLeft() {
        return TimeLeft;
    }

    public String getTranId() {
        return TranId;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public boolean isBle() {
        return ble;
    }
}
