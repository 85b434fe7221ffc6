/*
 * Carries a single success flag, false unless filled.
 */
package com.bn.ddcx.android.bean;

public class PartenerBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
