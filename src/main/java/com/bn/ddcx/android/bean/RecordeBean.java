/*
 * Holds a public time string beside a private int ischarging read by its getter.
 */
package com.bn.ddcx.android.bean;

public class RecordeBean {

    private int ischarging;

    public String time;

    public String getTime() {
        return time;
    }

    public int getIscharging() {
        return ischarging;
    }
}
