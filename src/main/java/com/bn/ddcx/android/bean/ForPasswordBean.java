/*
 * Carries a success flag, read through getSuccess rather than isSuccess, an error message and
 * string data.
 */
package com.bn.ddcx.android.bean;

public class ForPasswordBean {

    private boolean success;
    private String errormsg;
    private String data;

    public boolean getSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getData() {
        return data;
    }
}
