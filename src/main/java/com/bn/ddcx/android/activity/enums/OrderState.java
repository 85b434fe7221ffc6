package com.bn.ddcx.android.activity.enums;

public enum OrderState {

    // Status of a bike/cabinet order as the backend sends it.
    HAS_PAY(1),
    HAS_REFUND(2);

    private int status;

    OrderState(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
