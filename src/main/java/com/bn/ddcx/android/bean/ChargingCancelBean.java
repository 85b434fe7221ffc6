/*
 * Carries a success flag, an error message and a string field named $id, which Java accepts as an
 * identifier character.
 */
package com.bn.ddcx.android.bean;

public class ChargingCancelBean {

    private String $id;
    private boolean success;
    private String errormsg;

    public String get$id() {
        return $id;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
