package com.bn.ddcx.android.activity.enums;

public enum PayType {

    // The pay-success screens show by status: 1 free, 2 month card, 3 points, 4 money.
    FreeCharge(1),
    PlanCharge(2),
    PointCharge(3),
    MoneyCharge(4);

    private int status;

    PayType(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
