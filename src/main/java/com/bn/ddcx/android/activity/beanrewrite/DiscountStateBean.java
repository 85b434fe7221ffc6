/*
 * Wraps one boolean flag, which reads false whenever it was never set.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class DiscountStateBean {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
