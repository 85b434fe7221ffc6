package com.bn.ddcx.android.activity;

/**
 * Car-pile charging screen that the search opens for AC and DC car piles, started with extra
 * DeviceNumber. The device screen already loads the device and shows its car fragment.
 */
public class ChargeUFCActivity extends DeviceChargingActivity {
}
