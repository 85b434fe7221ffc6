/*
 * Carries only a success flag, false by default.
 */
package com.bn.ddcx.android.bean;

public class UpstatusBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
