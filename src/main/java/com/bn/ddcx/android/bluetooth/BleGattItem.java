/*
 * Bundles a device address with one characteristic UUID and its service UUID, naming one target
 * for notify or write calls.
 */
package com.bn.ddcx.android.bluetooth;

import java.util.UUID;

/**蓝牙Item对象
 */
public class BleGattItem {
    //蓝牙特征
    public UUID uuid;
    //蓝牙服务
    public UUID service;
    //蓝牙地址
    public String macAddress;
    //  设备ID
    public String deviceId;

    public BleGattItem(String address, UUID uuid, UUID service) {
        this.macAddress = address;
        this.uuid = uuid;
        this.service = service;
    }
}
