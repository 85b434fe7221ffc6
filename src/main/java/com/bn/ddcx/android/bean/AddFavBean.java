/*
 * Holds a success flag and an error message, false and null if unset.
 */
package com.bn.ddcx.android.bean;

public class AddFavBean {

    private boolean success;
    private String errormsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
