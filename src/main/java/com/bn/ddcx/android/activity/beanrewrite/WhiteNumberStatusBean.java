/*
 * Wraps one boolean flag, which reads false unless set.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class WhiteNumberStatusBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
