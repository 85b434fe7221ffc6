/*
 * Receives the outcome of connectDevice: one of two kinds of failure, or a notify and write item
 * pair.
 */
package com.bn.ddcx.android.bluetooth;

public interface MyBleConnectResponse {
    void bleConnectError();
    void bleConnectFailed();
    void bleConnectSuccess(BleGattItem gattNotify, BleGattItem gattWrite);
}
