/*
 * Carries a success flag, read via getSuccess, and an error message.
 */
package com.bn.ddcx.android.bean;

public class ResBean {

    private boolean success;
    private String errormsg;

    public boolean getSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
