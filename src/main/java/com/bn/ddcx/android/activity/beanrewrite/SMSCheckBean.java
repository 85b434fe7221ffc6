/*
 * Wraps one int code, which reads 0 if never set.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class SMSCheckBean {

    private int code;

    public int getCode() {
        return code;
    }
}
