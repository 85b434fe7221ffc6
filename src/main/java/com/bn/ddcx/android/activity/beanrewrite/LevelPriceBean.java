/*
 * Holds one time-banded price entry: a start and end time as strings, five numeric amounts for the
 * electric and service parts, and two text descriptions. It is a plain getter/setter holder; the
 * main thing to watch is which numeric setters accept fractions and which only accept whole
 * numbers.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class LevelPriceBean {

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

    private String timeStart;
    private String timeEnd;
    /**
     * The first four numeric fields are double, but their setters take int, so a value passed
     * through them is widened with no fractional part: setDeviceElectricNumber(3) stores 3.0, and
     * 2.5 cannot be set this way.
     */
    private double deviceElectricNumber;
    private double deviceElectricMoney;
    private double deviceServiceNumber;
    private double deviceServiceUnit;
    /**
     * Only this amount has a double setter, so setDeviceServiceMoney(5.0) and fractional values
     * such as 5.5 are stored as given.
     */
    private double deviceServiceMoney;
    private String electricFeeDescription;
    private String serviceFeeDescription;

    /**
     * Times are kept as text in the HH:mm form of the sample above; no parsing or ordering check
     * between start and end is done here.
     */
    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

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

    public void setDeviceElectricMoney(int deviceElectricMoney) {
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

    public void setDeviceServiceMoney(double deviceServiceMoney) {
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
