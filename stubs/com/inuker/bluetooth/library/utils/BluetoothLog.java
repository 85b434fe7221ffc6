// Stand-in for bluetooth-kit's BluetoothLog: writes to android.util.Log.
package com.inuker.bluetooth.library.utils;

import android.util.Log;

public class BluetoothLog {
    public static void v(String msg) {
        Log.v("BluetoothLog", msg);
    }
}
