/*
 * Enum of eight charging states, each pairing a numeric status code 0 to 7 with a Chinese
 * description. The codes equal declaration order here, and the public setters change a constant's
 * values for every user in the process.
 */
package com.bn.ddcx.android.activity.enums;

public enum  ChargeState {
    STATE_0(0, "充电中"),
    STATE_1(1, "充满自停"),
    STATE_2(2, "拔掉断电"),
    STATE_3(3, "功率过大"),
    STATE_4(4, "保险丝损坏"),
    STATE_5(5, "空载断电"),
    STATE_6(6, "充电器/电池异常"),
    STATE_7(7, "充电完成");


    int status;//    获取状态（0-充电中，1-充满自停，2-拔掉断电，3-功率过大，4-保险丝损坏，5-空载断电，6-充电器/电池异常，7-充电完成）
    String des;

    ChargeState(int status, String des) {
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
