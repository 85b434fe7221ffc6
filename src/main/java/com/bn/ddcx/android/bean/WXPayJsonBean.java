/*
 * Holds an int code and a message string, with no success flag.
 */
package com.bn.ddcx.android.bean;

public class WXPayJsonBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
