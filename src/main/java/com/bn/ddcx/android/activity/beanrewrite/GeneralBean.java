/*
 * Carries both result styles used by these holders, an int code with msg and a success flag with
 * errormsg; absent ones stay 0, null or false.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class GeneralBean {

    private int code;
    private String msg;
    private boolean success;
    private String errormsg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
