/*
 * Wraps one shared BluetoothClient, created on first use, and turns its library callbacks into
 * this app's own response interfaces. A caller normally searches for a device by exact name, then
 * connects to its address, which yields a notify BleGattItem and a write BleGattItem. The caller
 * then subscribes with notify and sends bytes with write, using those items. All methods are
 * static and share the client and a single Bluetooth state listener, which each search replaces.
 * Each callback checks for a null response before forwarding, so a null response just drops
 * results.
 */
package com.bn.ddcx.android.bluetooth;

import android.util.Log;
import android.widget.Toast;

import com.bn.ddcx.android.app.App;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;

import java.util.UUID;

public class ClientManager {
    /**
     * Shared by every static method below; only getClient assigns it.
     */
    private static BluetoothClient mClient;
    //请求成功
    public final static int REQUEST_SUCCESS = 0;
    private static final String TAG = "ClientManager";
    /**
     * At most one listener is kept registered; each searchDevicesByName call swaps in a new one
     * bound to that call's name and response.
     */
    private static BluetoothStateListener mStateListener;

    /**
     * 获取BluetoothClient
     */
    public static BluetoothClient getClient() {
        // The first check skips the lock once the client exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating a client.
        if (mClient == null) {
            synchronized (ClientManager.class) {
                if (mClient == null) {
                    mClient = new BluetoothClient(App.instance);
                }
            }
        }
        return mClient;
    }

    /**
     * 查询设备
     */
    public static void searchDevicesByName(final String name, final MySearchResponse response) {
        // Unregistering first keeps repeated searches from stacking listeners that would each
        // restart a search.
        if (mStateListener != null) {
            getClient().unregisterBluetoothStateListener(mStateListener);
        }
        mStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                BluetoothLog.v(String.format("onBluetoothStateChanged %b", openOrClosed));
                if(openOrClosed){
                    Toast.makeText(App.instance,"蓝牙已连接",Toast.LENGTH_SHORT).show();
                    // When Bluetooth turns on, the search restarts with the same name and
                    // response, which also replaces this listener with a fresh one.
                    searchDevicesByName(name,response);
                }else {
                    Toast.makeText(App.instance,"蓝牙已断开",Toast.LENGTH_SHORT).show();
                }
            }
        };
        getClient().registerBluetoothStateListener(mStateListener);
        // A one-element array is used because the anonymous callback can only capture effectively
        // final locals but has to set this flag.
        final boolean[] isFounded = {false};
        if (!blueIsOpen()){
            // The search below is issued without waiting for the adapter to turn on; the state
            // listener repeats the search once it reports on.
            openBle();
        }
        // With no match, the three phases run in turn, giving about 3×3 + 5 + 2 = 16 s of
        // scanning.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3) // 先扫BLE设备3次，每次3s
                .searchBluetoothClassicDevice(5000) // 再扫经典蓝牙5s
                .searchBluetoothLeDevice(2000) // 再扫BLE设备2s
                .build();

        getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                if (response != null) {
                    response.onSearchStarted();
                }
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                Log.i(TAG, "onDeviceFounded: device_name:" + device.getName() + "device_address :" + device.getAddress());
                // With a null response, devices are only logged and the search is never stopped
                // early.
                if (response == null) {
                    return;
                }
                // The name match is exact and case-sensitive; name must be non-null, while a
                // device with a null name simply fails the equals check.
                if (name.equals(device.getName())) {
                    isFounded[0] = true;
                    // The first match stops the search, so later devices with the same name are
                    // not reported.
                    getClient().stopSearch();
                    response.onDeviceFounded(device);
                }
            }

            @Override
            public void onSearchStopped() {
                if (response != null) {
                    response.onSearchStopped();
                    // onSearchNone follows onSearchStopped only when no device matched during this
                    // search.
                    if (!isFounded[0]) {
                        response.onSearchNone();
                    }
                }
            }

            @Override
            public void onSearchCanceled() {
                if (response != null) {
                    response.onSearchCanceled();
                }
            }
        });
    }

    /**
     * 连接设备
     */
    public static void connectDevice(final String macAddress, final MyBleConnectResponse response) {
       BleConnectOptions options=new BleConnectOptions.Builder()
               .setConnectRetry(3)   // 连接如果失败重试3次
               .setConnectTimeout(20000)   // 连接超时20s
               .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
               .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
               .build();
      getClient().connect(macAddress, options, new BleConnectResponse() {
          @Override
          public void onResponse(int code, BleGattProfile profile) {
              BluetoothLog.v(String.format("profile:\n%s", profile));
              if (code==REQUEST_SUCCESS){
                  // A success code with no services is reported as bleConnectError, which is
                  // distinct from bleConnectFailed for a non-success code.
                  int size = profile.getServices().size();
                  if (size==0){
                      if (response != null) {
                          response.bleConnectError();
                      }
                  }else {
                      // Only the last service is used, e.g. services [A, B, C] gives C. It must
                      // have exactly two characteristics: index 0 is taken as notify and index 1
                      // as write.
                      BleGattService bleGattService = profile.getServices().get(size - 1);
                      if (bleGattService.getCharacters().size()==2){
                          BleGattCharacter Character_notify = bleGattService.getCharacters().get(0);
                          final BleGattCharacter Character_write = bleGattService.getCharacters().get(1);

                          // Both items share the address and the service UUID and differ only in
                          // characteristic UUID.
                          final BleGattItem gattNotify=new BleGattItem(macAddress,Character_notify.getUuid(),bleGattService.getUUID());
                          final BleGattItem gattWrite=new BleGattItem(macAddress,Character_write.getUuid(),bleGattService.getUUID());

                          if (response != null) {
                              response.bleConnectSuccess(gattNotify,gattWrite);
                          }
                      }else {
                          if (response != null) {
                              response.bleConnectError();
                          }
                      }
                  }
              }else {
                  if (response != null) {
                      response.bleConnectFailed();
                  }
              }
          }

      });
    }

    /**
     * 接收数据
     */
    public static void notify(final BleGattItem bean, final MyBleNotifyResponse response){
        getClient().refreshCache(bean.macAddress);
        getClient().notify(bean.macAddress, bean.service, bean.uuid, new BleNotifyResponse() {

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                if (response != null) {
                    response.notifyData(service,character,value);
                }
            }

            @Override
            public void onResponse(int code) {
                // onResponse reports only whether subscribing worked; each incoming packet arrives
                // separately through onNotify.
                if (code == REQUEST_SUCCESS) {
                    if (response != null) {
                        response.bleNotifySuccess();
                    }
                }else {
                    if (response != null) {
                        response.bleNotifyError();
                    }
                }
            }
        });
    }

    /**
     * 发送数据
     */
    public static void write(final BleGattItem gattItem, byte[] bytes, final MyBleWriteResponse response) {
        // The bytes go through unchanged, and the callback reports only whether the write
        // succeeded, with no reply data.
        getClient().write(gattItem.macAddress, gattItem.service, gattItem.uuid, bytes, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code==REQUEST_SUCCESS){
                    if (response != null) {
                        response.bleWriteSuccess();
                    }
                }else {
                    if (response != null) {
                        response.bleWriteError();
                    }
                }
            }
        });
    }

    /**
     * 判断蓝牙是否打开
     */
    public static boolean blueIsOpen() {
        return getClient().isBluetoothOpened();
    }

    /**
     * 打开蓝牙
     */
    public static void openBle() {
        Log.i(TAG, "openBle: ");
        getClient().openBluetooth();
    }

    /**
     * 断开设备连接
     */
    public static void disconnect(String address){
        getClient().disconnect(address);
    }

    /**
     * 判断是否连接设备
     */
    public static boolean isConnect(String address){
        // 16: 已连接状态
        if(getClient().getConnectStatus(address) == 16) {
            // Any status other than 16 gives false.
            return true;
        }else return false;
    }

}
