/*
 * Test screen for the BLE charging link. The open_ble button runs openBle, which searches by
 * device name when every permission in mPerms is held. It connects to each device found and, on
 * connection, stores the notify and write items, tags both with a deviceId and subscribes
 * notifyRespose to notifications. The btn_send_data button sends a start command through
 * writeBleItem, so it does nothing before a connection. Without the permissions, openBle requests
 * them through EasyPermissions instead of searching; a grant only logs, so the button must be
 * tapped again.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bluetooth.BleGattItem;
import com.bn.ddcx.android.bluetooth.ClientManager;
import com.bn.ddcx.android.bluetooth.MyBleConnectResponse;
import com.bn.ddcx.android.bluetooth.MySearchResponse;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDataManager;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDataNotify;
import com.bn.ddcx.android.bluetooth.bledata.MyBleDeviceBean;
import com.bn.ddcx.android.bluetooth.bledata.MyBleStartDevice;
import com.bn.ddcx.android.view.CustomDialog;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TestBleActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set by TestBleActivity$$ViewBinder during ButterKnife.bind.
     */
    Button OpenBle;
    Button btnSend;
    private static final String TAG = "TestBleActivity";
    private static final int PERMISSIONS = 100;
    /**
     * openBle searches only when all five are granted. Denying any one of them sends it down the
     * request path again.
     */
    static final String[] mPerms = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Both stay null until bleConnectSuccess, and each later connection overwrites them.
     */
    BleGattItem notifyBleItem;
    BleGattItem writeBleItem;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble);
        ButterKnife.bind(this);
    }
    /**
     * Called by the binder's click listeners; the view id picks open_ble or btn_send_data.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_ble:
                openBle();
                break;
            case R.id.btn_send_data:
                MyBleStartDevice startDevice = new MyBleStartDevice();
                // A new command object is built on each tap, with a fixed send string.
                startDevice.setSendString("#LUN#Mode#State#DingDan_ID#");
                // Nothing to send to until a found device has connected.
                if (writeBleItem != null) {
                    MyBleDataManager.startChargeDevice(writeBleItem,startDevice);
                }
                break;
        }
    }
    public void openBle() {
        if (EasyPermissions.hasPermissions(this, mPerms)) {
            // Every device reported for this name gets its own connect call. With several matches,
            // the last one to connect owns notifyBleItem and writeBleItem.
            ClientManager.searchDevicesByName("NDB1793-UART", new MySearchResponse() {
                @Override
                public void onSearchStarted() {
                    Log.i(TAG, "onSearchStarted: 开始搜索设备");
                }
                @Override
                public void onDeviceFounded(SearchResult result) {
                    Log.i(TAG, "onDeviceFounded: "+result.getAddress());
                    ClientManager.connectDevice(result.getAddress(), new MyBleConnectResponse() {
                        @Override
                        public void bleConnectSuccess(BleGattItem gattNotify, BleGattItem gattWrite) {
                            // The items come from the connect callback, and nothing else in this
                            // class assigns them.
                            notifyBleItem = gattNotify;
                            writeBleItem = gattWrite;
                            // Both items need a deviceId before any read or write, as in ChargingDetailsActivity.
                            notifyBleItem.deviceId = "100001";
                            writeBleItem.deviceId = "100001";
                            // Notifications are turned on only after both items carry the deviceId
                            // set just above.
                            MyBleDataManager.notify(notifyBleItem, notifyRespose);
                        }
                        @Override
                        public void bleConnectError() {
                            Log.i(TAG, "bleConnectError: ");
                        }
                        @Override
                        public void bleConnectFailed() {
                            Log.i(TAG, "bleConnectFailed: ");
                        }
                    });
                }
                @Override
                public void onSearchStopped() {
                    Log.i(TAG, "onSearchStopped: ");
                }
                @Override
                public void onSearchCanceled() {
                    Log.i(TAG, "onSearchCanceled: ");
                }
                @Override
                public void onSearchNone() {
                    Log.i(TAG, "onSearchNone: ");
                }
            });
        } else {
            EasyPermissions.requestPermissions(this, "蓝牙连接设备,需要蓝牙权限和定位权限", PERMISSIONS, mPerms);
        }
    }
    /**
     * A field initializer, so it exists before openBle can run, and the same listener serves every
     * connection.
     */
    MyBleDataNotify notifyRespose = new MyBleDataNotify() {
        @Override
        public void onNotifySuccess() {
            Log.i(TAG, "onNotifySuccess: ");
        }
        @Override
        public void onNotifyFailed() {
            Log.i(TAG, "onNotifyFailed: ");
        }
        @Override
        public void deviceStartSuccess(String ddid) {
            Log.i(TAG, "deviceStartSuccess: ");
        }
        @Override
        public void deviceStartFailed() {
            Log.i(TAG, "deviceStartFailed: ");
        }
        @Override
        public void deviceCancelSuccess() {
            // getRecordBle runs before clearRecordData, and its return value is not used here.
            MyBleDataManager.getRecordBle();
            MyBleDataManager.clearRecordData();
        }
        @Override
        public void deviceCancelFailed() {
            CustomDialog.close();
            Log.i(TAG, "deviceCancelFailed: 取消充电中");
        }
        @Override
        public void devcesSearchResults(MyBleDeviceBean myBleDeviceBean) {
        }
    };
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant only logs. The search starts on the next tap of open_ble.
        if (requestCode == PERMISSIONS) {
            Log.i(TAG, "onPermissionsGranted: 取消蓝牙充电");
        }
    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when a permission was denied with "don't ask again" does it offer the app settings
        // screen; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setRationale("没有该权限，此应用程序可能无法正常工作。打开应用设置屏幕以修改应用权限")
                    .setTitle("必需权限")
                    .build()
                    .show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
