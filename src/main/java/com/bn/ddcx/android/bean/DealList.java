package com.bn.ddcx.android.bean;

public class DealList {

    private String createTime;
    private String deviceNumber;
    private int ways;
    private int transactionType;
    private String money;
    private String bao;

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getWays() {
        return ways;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getMoney() {
        return money;
    }

    public String getBao() {
        return bao;
    }
}
