/*
 * Carries a success flag, an error message, a data string and a separate jpush string; every field
 * but the flag is a string.
 */
package com.bn.ddcx.android.bean;

public class LoginBean {

    private boolean success;
    private String errormsg;
    private String data;
    private String jpush;

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getData() {
        return data;
    }

    public String getJpush() {
        return jpush;
    }
}
