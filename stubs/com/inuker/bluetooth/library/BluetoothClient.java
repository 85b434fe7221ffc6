// Stand-in for bluetooth-kit's BluetoothClient: BLE search, connect, notify and write handed on to
// the platform's android.bluetooth classes (BluetoothAdapter, BluetoothLeScanner, BluetoothGatt).
// Responses come on the main thread; code 0 is success, -1 failure.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {
    /** getConnectStatus value of a connected device. */
    public static final int STATUS_DEVICE_CONNECTED = 16;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final Context context;
    private final BluetoothAdapter adapter;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private final Map<BluetoothStateListener, BroadcastReceiver> stateReceivers = new HashMap<>();
    private Search search;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public boolean isBluetoothOpened() {
        return adapter.isEnabled();
    }

    public void openBluetooth() {
        adapter.enable();
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        stateReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BroadcastReceiver receiver = stateReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void search(SearchRequest request, SearchResponse response) {
        stopSearch();
        search = new Search(request.tasks, response);
        response.onSearchStarted();
        search.run();
    }

    /** Ends the running search early; its response gets onSearchCanceled. */
    public void stopSearch() {
        Search s = search;
        search = null;
        if (s != null) {
            s.stopTask();
            s.response.onSearchCanceled();
        }
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        disconnect(mac);
        Connection c = new Connection(mac, response);
        connections.put(mac, c);
        c.gatt = adapter.getRemoteDevice(mac).connectGatt(context, false, c);
        // One deadline covers connect and discovery together, the two timeouts summed (10000 +
        // 30000 = 40000 ms by default); bluetooth-kit times each phase on its own and retries as
        // the options say.
        main.postDelayed(() -> c.answer(-1), options.connectTimeout + options.serviceDiscoverTimeout);
    }

    /** Asks the platform to drop its cached services of the device. */
    public void refreshCache(String mac) {
        Connection c = connections.get(mac);
        if (c != null) c.gatt.refresh();
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection c = connections.get(mac);
        BluetoothGattCharacteristic ch = characteristic(c, service, character);
        // Answers at once, on the caller's thread, from whether the platform accepted the request,
        // and sends it without queuing behind other GATT operations; bluetooth-kit queues requests
        // per device and answers after the device confirms the descriptor write.
        boolean ok = ch != null && c.gatt.setCharacteristicNotification(ch, true);
        if (ok) {
            c.notify = response;
            BluetoothGattDescriptor d = ch.getDescriptor(CLIENT_CONFIG);
            if (d != null) {
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                ok = c.gatt.writeDescriptor(d);
            }
        }
        response.onResponse(ok ? 0 : -1);
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection c = connections.get(mac);
        BluetoothGattCharacteristic ch = characteristic(c, service, character);
        // As in notify, the answer reflects only whether the platform accepted the write, not the
        // device's write callback.
        boolean ok = ch != null && ch.setValue(value) && c.gatt.writeCharacteristic(ch);
        response.onResponse(ok ? 0 : -1);
    }

    public void disconnect(String mac) {
        Connection c = connections.get(mac);
        if (c != null) c.close();
    }

    public int getConnectStatus(String mac) {
        Connection c = connections.get(mac);
        // Any state but connected gives 0 here; bluetooth-kit reports states such as disconnected
        // with codes of their own.
        return c != null && c.connected ? STATUS_DEVICE_CONNECTED : 0;
    }

    private static BluetoothGattCharacteristic characteristic(Connection c, UUID service, UUID character) {
        BluetoothGattService s = c == null ? null : c.gatt.getService(service);
        return s == null ? null : s.getCharacteristic(character);
    }

    /** One GATT connection; the connect response is answered once (success, failure or timeout). */
    private class Connection extends BluetoothGattCallback {
        final String mac;
        BleConnectResponse response;
        BluetoothGatt gatt;
        boolean connected;
        BleNotifyResponse notify;

        Connection(String mac, BleConnectResponse response) {
            this.mac = mac;
            this.response = response;
        }

        void answer(int code) {
            if (response == null) return;
            BleConnectResponse r = response;
            response = null;
            if (code != 0) close();
            r.onResponse(code, code == 0 ? new BleGattProfile(gatt.getServices()) : null);
        }

        void close() {
            connections.remove(mac, this);
            connected = false;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                g.discoverServices();
            } else {
                main.post(() -> {
                    connected = false;
                    answer(-1);
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                connected = status == BluetoothGatt.GATT_SUCCESS;
                answer(connected ? 0 : -1);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            final byte[] value = ch.getValue();
            main.post(() -> {
                if (notify != null) notify.onNotify(ch.getService().getUuid(), ch.getUuid(), value);
            });
        }
    }

    /** Runs the request's scans in turn, reporting each device once, then onSearchStopped. */
    private class Search extends ScanCallback implements Runnable {
        final List<int[]> tasks;
        final SearchResponse response;
        final Set<String> found = new HashSet<>();
        int index = -1;
        final BroadcastReceiver classic = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                found((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        };

        Search(List<int[]> tasks, SearchResponse response) {
            this.tasks = tasks;
            this.response = response;
        }

        @Override
        public void run() {
            stopTask();
            if (++index == tasks.size()) {
                search = null;
                response.onSearchStopped();
                return;
            }
            int[] task = tasks.get(index);
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (task[0] == SearchRequest.CLASSIC) {
                context.registerReceiver(classic, new IntentFilter(BluetoothDevice.ACTION_FOUND));
                adapter.startDiscovery();
            } else if (scanner != null) {
                scanner.startScan(this);
            }
            main.postDelayed(this, task[1]);
        }

        void stopTask() {
            main.removeCallbacks(this);
            if (index < 0 || index >= tasks.size()) return;
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (tasks.get(index)[0] == SearchRequest.CLASSIC) {
                adapter.cancelDiscovery();
                context.unregisterReceiver(classic);
            } else if (scanner != null) {
                scanner.stopScan(this);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            found(result.getDevice());
        }

        void found(BluetoothDevice device) {
            if (search == this && found.add(device.getAddress())) response.onDeviceFounded(new SearchResult(device));
        }
    }
}
