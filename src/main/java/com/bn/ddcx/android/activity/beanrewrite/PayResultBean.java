/*
 * Carries the choices made for one charging payment (pay type, item, device number and way,
 * amounts and flags) as a Serializable value, so it can be written out and rebuilt as a whole. Its
 * state is set piece by piece through setters and read back through getters, with nothing derived
 * or checked.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import com.bn.ddcx.android.activity.enums.PayType;

import java.io.Serializable;

/**
 * 文件描述：充电业务界面跳转传参
 */
public class PayResultBean implements Serializable {

    PayType payType ;
    String itemID ;
    String deviceNumber;
    String deviceWay;
    /**
     * Amounts and point counts are held as text; any arithmetic on them needs parsing by the
     * caller.
     */
    String moneyCount ;
    String pointCount ;
    /**
     * Both flags default to false and deviceType to 0 until set; the accessor pairs
     * isCabinet/setCabinet and isEmergencyCharge/setEmergencyCharge name the properties cabinet
     * and emergencyCharge, while the fields keep the is prefix.
     */
    boolean isCabinet;
    boolean isEmergencyCharge;
    int deviceType;
    String offerMoney;

    public String getOfferMoney() {
        return offerMoney;
    }

    public void setOfferMoney(String offerMoney) {
        this.offerMoney = offerMoney;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isEmergencyCharge() {
        return isEmergencyCharge;
    }

    public void setEmergencyCharge(boolean emergencyCharge) {
        isEmergencyCharge = emergencyCharge;
    }

    public boolean isCabinet() {
        return isCabinet;
    }

    public void setCabinet(boolean cabinet) {
        isCabinet = cabinet;
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceWay() {
        return deviceWay;
    }

    public void setDeviceWay(String deviceWay) {
        this.deviceWay = deviceWay;
    }

    public String getMoneyCount() {
        return moneyCount;
    }

    public void setMoneyCount(String moneyCount) {
        this.moneyCount = moneyCount;
    }

    public String getPointCount() {
        return pointCount;
    }

    public void setPointCount(String pointCount) {
        this.pointCount = pointCount;
    }

    @Override
    public String toString() {
        // Prints payType, the device and amount strings and both flags, but not deviceType or
        // offerMoney.
        return "PayResultBean{" +
                "payType=" + payType +
                ", itemID='" + itemID + '\'' +
                ", deviceNumber='" + deviceNumber + '\'' +
                ", deviceWay='" + deviceWay + '\'' +
                ", moneyCount='" + moneyCount + '\'' +
                ", pointCount='" + pointCount + '\'' +
                ", isCabinet=" + isCabinet +
                ", isEmergencyCharge=" + isEmergencyCharge +
                '}';
    }
}
