/*
 * Enum tagging what a payment is for, pairing status codes 0 to 9, in declaration order, with
 * Chinese descriptions. The setters are public, so changing a constant's status or des affects
 * every later reader of that constant.
 */
package com.bn.ddcx.android.activity.enums;

public enum WeChatPayTag {
    //0线上卡购买，1线上卡充值，2：续充，3电瓶车充电，4充电柜充电，5钱包充值，6购买优惠套餐 7交流桩充电  8充值券充值 9直流桩充电
    OnlineCardBuy(0, "线上卡购买"),
    OnLineCardRecharge(1, "线上卡充值"),
    ContinueCharge(2, "续充"),
    BikeCharge(3, "电瓶车充电"),
    CabinetCharge(4, "充电柜充电"),
    WalletCharge(5, "钱包充值"),
    ChargePlan(6, "购买优惠套餐"),
    ChargeAC(7, "交流桩充电"),
    RechargeEvent(8, "充值卷充值"),
    ChargeDc(9,"直流桩充电");


    int status;
    String des;

    WeChatPayTag(int status, String des) {
        this.status = status;
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
