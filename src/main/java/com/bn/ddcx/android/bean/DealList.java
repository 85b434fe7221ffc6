/*
 * Holds one money record: creation time, device number, the int Ways and TransactionType codes, a
 * money amount kept as a string and the Bao string.
 */
package com.bn.ddcx.android.bean;

/** A row of the older money records, whose keys are capitalised. */
public class DealList {

    private String CreateTime;
    private String DeviceNumber;
    private int Ways;
    private int TransactionType;
    /**
     * Money is text, so any sum needs a parse first.
     */
    private String Money;
    private String Bao;

    public String getCreateTime() {
        return CreateTime;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public int getWays() {
        return Ways;
    }

    public int getTransactionType() {
        return TransactionType;
    }

    public String getMoney() {
        return Money;
    }

    public String getBao() {
        return Bao;
    }
}
