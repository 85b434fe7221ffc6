/*
 * Holds one time-banded price entry with the same fields as LevelPriceBean, with two sample
 * payloads above the fields. It differs only in which numeric setters take int and which take
 * double, so the two classes do not accept the same values when written through setters.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class TestJsonBean {

    /**
     * timeStart : 00:00
     * timeEnd : 06:59
     * deviceElectricNumber : 1
     * deviceElectricMoney : 2
     * deviceServiceNumber : 3
     * deviceServiceUnit : 4
     * deviceServiceMoney : 5.0
     * electricFeeDescription : 定价规则
     * serviceFeeDescription : 定价规则
     */



    /**
     * timeStart : 00:00
     * timeEnd : 06:59
     * deviceElectricNumber : 12.06
     * deviceElectricMoney : 0
     * deviceServiceNumber : 12.06
     * deviceServiceUnit : 24
     * deviceServiceMoney : 0
     * electricFeeDescription : 定价规则
     * serviceFeeDescription : 定价规则
     */
    private String timeStart;
    private String timeEnd;
    /**
     * deviceElectricNumber, deviceServiceNumber, deviceServiceUnit and deviceServiceMoney have int
     * setters, so through them only whole numbers reach these double fields; the second sample's
     * 12.06 fits the field but cannot be passed to setDeviceElectricNumber.
     */
    private double deviceElectricNumber;
    /**
     * Unlike in LevelPriceBean, this amount has the double setter, so a value such as 0.5 is
     * stored unchanged.
     */
    private double deviceElectricMoney;
    private double deviceServiceNumber;
    private double deviceServiceUnit;
    private double deviceServiceMoney;
    private String electricFeeDescription;
    private String serviceFeeDescription;

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    /**
     * The end time stays as the raw string; an interval like 00:00 to 06:59 is not checked for
     * order or overlap.
     */
    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public double getDeviceElectricNumber() {
        return deviceElectricNumber;
    }

    public void setDeviceElectricNumber(int deviceElectricNumber) {
        this.deviceElectricNumber = deviceElectricNumber;
    }

    public double getDeviceElectricMoney() {
        return deviceElectricMoney;
    }

    public void setDeviceElectricMoney(double deviceElectricMoney) {
        this.deviceElectricMoney = deviceElectricMoney;
    }

    public double getDeviceServiceNumber() {
        return deviceServiceNumber;
    }

    public void setDeviceServiceNumber(int deviceServiceNumber) {
        this.deviceServiceNumber = deviceServiceNumber;
    }

    public double getDeviceServiceUnit() {
        return deviceServiceUnit;
    }

    public void setDeviceServiceUnit(int deviceServiceUnit) {
        this.deviceServiceUnit = deviceServiceUnit;
    }

    public double getDeviceServiceMoney() {
        return deviceServiceMoney;
    }

    /**
     * Takes int, the reverse of LevelPriceBean, so setDeviceServiceMoney(5) stores 5.0 and a
     * fractional amount cannot be set here.
     */
    public void setDeviceServiceMoney(int deviceServiceMoney) {
        this.deviceServiceMoney = deviceServiceMoney;
    }

    public String getElectricFeeDescription() {
        return electricFeeDescription;
    }

    public void setElectricFeeDescription(String electricFeeDescription) {
        this.electricFeeDescription = electricFeeDescription;
    }

    public String getServiceFeeDescription() {
        return serviceFeeDescription;
    }

    public void setServiceFeeDescription(String serviceFeeDescription) {
        this.serviceFeeDescription = serviceFeeDescription;
    }
}
