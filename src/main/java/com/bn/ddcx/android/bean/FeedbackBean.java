/*
 * Carries only a success flag, false unless filled in.
 */
package com.bn.ddcx.android.bean;

public class FeedbackBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
