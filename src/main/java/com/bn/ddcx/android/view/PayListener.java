/*
 * Receives a payment outcome: failed (0), ok (1) or delayed (2).
 */
package com.bn.ddcx.android.view;

public interface PayListener {
    int PAY_FAILED=0;
    int PAY_ok=1;
    int PAY_DELAY=2;
    void payResult(int resultCode);
}
