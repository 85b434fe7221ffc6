/*
 * Holds just one success flag, which defaults to false.
 */
package com.bn.ddcx.android.bean;

public class FinishStateBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
