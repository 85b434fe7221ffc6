/*
 * Holds a money string and a charging flag through setters only; with no getters, only reflection
 * reads them back.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class WalletChargeBean {

    private String money;
    private boolean charging;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }
}
