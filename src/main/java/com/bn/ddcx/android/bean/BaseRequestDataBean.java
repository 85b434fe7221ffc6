/*
 * Carries a numeric code, a success flag, an error message and a data payload kept as a raw string
 * rather than a nested object.
 */
package com.bn.ddcx.android.bean;

public class BaseRequestDataBean {

    private int code;
    private boolean success;
    private String errormsg;
    private String data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public String getData() {
        return data;
    }
}
