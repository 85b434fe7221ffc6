/*
 * Describes one device: its id, name and number, device and charging type codes, PerHour and Money
 * as floats, signal text, agent and merchant links, a site id and an online code.
 */
package com.bn.ddcx.android.bean;

public class Device {

    private int Id;
    private String Name;
    private String Number;
    private int DeviceType;
    private int ChargingType;
    /**
     * PerHour and Money are floats, so an amount such as 0.1 is stored only approximately; format
     * it before display.
     */
    private float PerHour;
    private float Money;
    private String Signals;
    private int AgentId;
    private String MerchantId;
    private String MerchantName;
    /**
     * siteId is the one field named in lower case; all the others start with a capital.
     */
    private int siteId;
    private int Online;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getNumber() {
        return Number;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public int getChargingType() {
        return ChargingType;
    }

    public float getPerHour() {
        return PerHour;
    }

    public float getMoney() {
        return Money;
    }

    public String getSignals() {
        return Signals;
    }

    public int getAgentId() {
        return AgentId;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public int getSiteId() {
        return siteId;
    }

    /** 2 when the device is offline. */
    public int getOnline() {
        return Online;
    }
}
