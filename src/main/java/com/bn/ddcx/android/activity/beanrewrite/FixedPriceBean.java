/*
 * Read-only holder for a description string, a money amount and an int hour count.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class FixedPriceBean {

    private String description;
    /**
     * Held as a double, so sums may carry binary rounding error.
     */
    private double money;
    private int deviceDefaultHour;

    public String getDescription() {
        return description;
    }

    public double getMoney() {
        return money;
    }

    public int getDeviceDefaultHour() {
        return deviceDefaultHour;
    }
}
