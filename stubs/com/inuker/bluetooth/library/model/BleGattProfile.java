// Stand-in for bluetooth-kit's BleGattProfile: the services a connected device offers (from
// android.bluetooth.BluetoothGatt).
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each platform service in a BleGattService, keeping the given order.
 */
public class BleGattProfile {
    private final List<BleGattService> services = new ArrayList<>();

    public BleGattProfile(List<BluetoothGattService> services) {
        for (BluetoothGattService s : services) this.services.add(new BleGattService(s));
    }

    public List<BleGattService> getServices() {
        return services;
    }

    @Override
    public String toString() {
        return services.toString();
    }
}
