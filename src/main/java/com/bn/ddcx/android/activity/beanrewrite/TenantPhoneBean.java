/*
 * Wraps one string field, data, which is null if never set.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class TenantPhoneBean {

    private String data;

    public String getData() {
        return data;
    }
}
