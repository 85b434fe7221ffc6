/*
 * Receives whether a ClientManager.write call succeeded or failed.
 */
package com.bn.ddcx.android.bluetooth;

public interface MyBleWriteResponse {
    void bleWriteSuccess();
    void bleWriteError();
}
