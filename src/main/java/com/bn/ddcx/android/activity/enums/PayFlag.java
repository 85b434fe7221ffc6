/*
 * Enum of payment methods, each holding a fixed integer type; the values 1, 2, 3, 8, 9, 10 leave
 * gaps.
 */
package com.bn.ddcx.android.activity.enums;

public enum PayFlag {
    // 1微信，2支付宝，3账户余额,8钱包点数，9白号，10金额、月卡。
    WECHAT(1),
    ALIPAY(2),
    Balance(3),//余额充值
    Point(8),//账户零钱
    WhiteNumbers(9),//白号方式
    ChargePlan(10),//包月方式启动
    ;

    private final int type;

    PayFlag(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
