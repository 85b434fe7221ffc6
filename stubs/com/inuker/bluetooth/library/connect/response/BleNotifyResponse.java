// Stand-in for bluetooth-kit's BleNotifyResponse: whether notifications were switched on (code 0),
// then each value the characteristic sends.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
