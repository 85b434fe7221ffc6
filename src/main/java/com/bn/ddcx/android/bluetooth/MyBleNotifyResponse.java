/*
 * Receives the subscription result from ClientManager.notify and each incoming data packet.
 */
package com.bn.ddcx.android.bluetooth;

import java.util.UUID;

public interface MyBleNotifyResponse {
    void bleNotifyError();
    void notifyData(UUID service, UUID character, byte[] value);
    void bleNotifySuccess();
}
