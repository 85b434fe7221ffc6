// Stand-in for bluetooth-kit's BleConnectResponse: code 0 and the device's services once connected.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
