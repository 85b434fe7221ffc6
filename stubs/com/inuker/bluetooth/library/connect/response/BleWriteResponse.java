// Stand-in for bluetooth-kit's BleWriteResponse: code 0 when the write was sent.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
