/*
 * Runs the home map. Once fine-location permission is granted, this activity becomes the map's
 * location source. The first good fix moves the camera to the user and requests nearby stations,
 * which fill the markers, the count and the hidden station list. Each resume refreshes the
 * ongoing-order bars and shows the bike or car bar for the first order still charging. Every
 * registered click goes through onViewClicked. The scanner's reply comes back in onActivityResult
 * and opens the device charging screen, or the login screen when there is no token.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.acrewrite.AcCarChargingActivity;
import com.bn.ddcx.android.activity.beanrewrite.ChargingListBean;
import com.bn.ddcx.android.activity.carrewrite.BikeOrderDetailActivity;
import com.bn.ddcx.android.activity.dcrewrite.CarChargingActivity;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.adapter.EnergyStationAdapter;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.EnergyNearBean;
import com.bn.ddcx.android.fragment.MineFragment;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.bn.ddcx.android.view.ThumbnailView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Home map screen: nearby stations as markers (their count in markerConut) and as a list, search,
 * scan to charge, the user's ongoing order, shortcuts, and the hosted "Mine" panel.
 */
public class Main2Activity extends AppCompatActivity implements LocationSource, AMapLocationListener {

    /**
     * Request code that onActivityResult matches against the scanner's reply.
     */
    private static final int REQUEST_SCAN = 100;
    /**
     * Request code for the CALL_PHONE permission; a grant re-enters callService.
     */
    private static final int REQUEST_CALL = 110;
    private static final String HOTLINE = "0000-00000000";

    /**
     * The click loop in onCreate dereferences these views, so they must be set before that loop
     * runs.
     */
    MapView mMapView;
    ThumbnailView csCall;
    ThumbnailView tvRepair;
    ThumbnailView relocation;
    ThumbnailView partener;
    LinearLayout scan;
    LinearLayout llTop;
    ImageView mine;
    EditText etSearch;
    ImageView tolist;
    ThumbnailView current;
    ThumbnailView toCollection;
    FrameLayout mainLayout;
    TextView markerConut;
    LinearLayout llBikeOrder;
    LinearLayout linearLayoutAc;

    private ListView lvStations;
    /**
     * Map callback handed over in activate; set to null in deactivate, which makes
     * onLocationChanged ignore later fixes.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed in deactivate. While it exists, relocation only
     * restarts it instead of reinstalling the source.
     */
    private AMapLocationClient mLocationClient;
    /**
     * Last good fix. Both stay 0 until the first fix arrives, and the current button treats 0,0 as
     * "no fix yet".
     */
    private double latitude;
    private double longitude;
    /**
     * Stations from the last reply, cleared on every reply. The markers, the count, the list
     * adapter and the list toggle all read it.
     */
    private final List<EnergyNearBean.OnlineStationBean> stations = new ArrayList<>();
    /**
     * First ongoing order from the last order reply. The order bars are made visible only after it
     * is set, and their clicks read it.
     */
    private ChargingListBean.DataBean.RecordsBean order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ButterKnife.bind(this);
        // MapView needs the activity lifecycle forwarded: onCreate here, then onResume, onPause,
        // onSaveInstanceState and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        lvStations = findViewById(R.id.lv_stations);
        View.OnClickListener listener = this::onViewClicked;
        // All clickable views share onViewClicked, which tells them apart by id.
        for (View v : new View[]{csCall, tvRepair, relocation, partener, scan, mine, etSearch, tolist,
                current, toCollection, llBikeOrder, linearLayoutAc}) {
            v.setOnClickListener(listener);
        }
        // Not focusable, so a tap triggers the click that opens the search screen instead of
        // raising the keyboard.
        etSearch.setFocusable(false);
        // The permission is checked again inside the callback, and locating starts only if it is
        // now held.
        PermissionsUtil.requestSingle(Manifest.permission.ACCESS_FINE_LOCATION, this, () -> {
            if (!PermissionsUtil.lacksPermission(Main2Activity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocation();
            }
        });
    }

    /**
     * Registers this activity as the map's location source; enabling the my-location layer makes
     * the map call activate, which starts the client.
     */
    private void startLocation() {
        mMapView.getMap().setLocationSource(this);
        mMapView.getMap().setMyLocationEnabled(true);
    }

    /**
     * Keeps the map's listener and reuses one client across activations. The client gets
     * high-accuracy mode only when first built, and each call starts a new locate.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationListener(this);
            mLocationClient.setLocationOption(option);
        }
        mLocationClient.startLocation();
    }

    /**
     * Drops the listener and destroys the client, so the next activate builds a fresh one.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Ignores fixes that arrive after deactivate, null fixes and fixes with a non-zero error
        // code, so latitude and longitude only ever take a good fix.
        if (mListener == null || location == null || location.getErrorCode() != 0) {
            return;
        }
        mListener.onLocationChanged(location);
        // One fix is enough: locating stops here, and relocation or the current button start it
        // again.
        mLocationClient.stopLocation();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        moveToUser();
        // The station request is centered on the fix just stored.
        getNearbyStations();
    }

    /**
     * Centers the camera on the last fix at zoom 16, with no tilt or bearing.
     */
    private void moveToUser() {
        mMapView.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0)));
    }

    /**
     * Same request as HomeActivity: stations near the fix, of device type 1.
     */
    private void getNearbyStations() {
        // Coordinates go out as decimal strings from String.valueOf (30.5 becomes "30.5"),
        // together with the CHARGING_PILE code as DeviceType.
        Map<String, String> params = new HashMap<>();
        params.put("Latitude", String.valueOf(latitude));
        params.put("Longitude", String.valueOf(longitude));
        params.put("DeviceType", DeviceTypeEnum.CHARGING_PILE.getCode() + "");
        OkHttpUtils.post().url("https://api.chargeapp.example/api-device/api/v1/Home/AppRecentlyOnlineStation")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(Main2Activity.this, "附近电站获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                EnergyNearBean bean = new Gson().fromJson(response, EnergyNearBean.class);
                // Clearing before adding means a reply without a station list empties the screen
                // instead of leaving the previous stations.
                stations.clear();
                if (bean != null && bean.getOnlineStation() != null) {
                    stations.addAll(bean.getOnlineStation());
                }
                showStations();
            }
        });
    }

    private void showStations() {
        // Clearing the map removes earlier markers, leaving one marker per station of the last
        // reply. Coordinates arrive as strings and are parsed here; a non-numeric value throws
        // NumberFormatException.
        mMapView.getMap().clear();
        for (EnergyNearBean.OnlineStationBean station : stations) {
            mMapView.getMap().addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(station.getLatitude()), Double.parseDouble(station.getLongitude())))
                    .title(station.getName())
                    .snippet(station.getInstallAddress()));
        }
        // The count shown equals the number of markers just added.
        markerConut.setText(String.valueOf(stations.size()));
        // Every reply builds a new adapter instead of updating the old one in place.
        lvStations.setAdapter(new EnergyStationAdapter(this, stations, latitude, longitude));
    }

    /**
     * The first order still charging (list type 1, as the records screen asks) shows in the bike
     * bar or, for a car pile, in the car bar.
     */
    private void getOngoingOrder() {
        // Both bars are hidden first, so a finished order disappears on resume even if the request
        // then fails or returns nothing.
        llBikeOrder.setVisibility(View.GONE);
        linearLayoutAc.setVisibility(View.GONE);
        // Without a login token no order is requested, so both bars stay hidden.
        if (TextUtils.isEmpty(App.token)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("type", "1");
        OkHttpUtils.get().url("https://api.chargeapp.example/api-order/order/app/appCharging").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ChargingListBean bean = new Gson().fromJson(response, ChargingListBean.class);
                        // A null reply, a non-zero code or an empty records list leaves both bars
                        // hidden and keeps any earlier order value.
                        if (bean == null || bean.getCode() != 0 || bean.getData().getRecords().isEmpty()) {
                            return;
                        }
                        order = bean.getData().getRecords().get(0);
                        int type = order.getDeviceType();
                        // Either car pile type uses the car bar; every other type uses the bike
                        // bar.
                        boolean car = type == DeviceTypeEnum.DC_CAR_CHARGING_PILE.getCode()
                                || type == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode();
                        (car ? linearLayoutAc : llBikeOrder).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Dispatches each click by view id. The current case falls through into relocation when no fix
     * exists yet.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Passes the last fix to search as startlat and startlon; both are 0 before the
                // first fix.
                startActivity(new Intent(this, SearchActivity.class)
                        .putExtra("startlat", latitude).putExtra("startlon", longitude));
                break;
            case R.id.scan:
                // input true makes the scanner offer manual entry of the device number; its reply
                // arrives in onActivityResult under REQUEST_SCAN.
                startActivityForResult(new Intent(this, SecondActivity.class).putExtra("input", true), REQUEST_SCAN);
                break;
            case R.id.cs_call:
                callService();
                break;
            case R.id.tv_repair:
                startActivity(new Intent(this, RepairActivity.class));
                break;
            case R.id.partener:
                startActivity(new Intent(this, PartnerActivity.class));
                break;
            case R.id.toCollection:
                startActivity(new Intent(this, CollectionActivity.class));
                break;
            case R.id.mine:
                // Adds the Mine panel only when the back stack is empty, so repeated taps don't
                // stack copies; back pops it.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportFragmentManager().beginTransaction()
                            .add(R.id.main_layout, new MineFragment()).addToBackStack(null).commit();
                }
                break;
            case R.id.tolist:
                // With no stations, the toast shows and the list is forced hidden; otherwise each
                // tap toggles the list.
                if (stations.isEmpty()) {
                    Toast.makeText(this, "附近暂无电站", Toast.LENGTH_SHORT).show();
                }
                lvStations.setVisibility(lvStations.getVisibility() == View.VISIBLE || stations.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case R.id.current:
                // 0,0 counts as no fix, since both fields start at 0; only then does the case
                // continue into relocation.
                if (latitude != 0 || longitude != 0) {
                    moveToUser();
                    break;
                }
                // No fix yet: locate as relocation does.
            case R.id.relocation:
                // A live client only needs restarting; without one, startLocation reinstalls the
                // source so the map activates a new client.
                if (mLocationClient != null) {
                    mLocationClient.startLocation();
                } else {
                    startLocation();
                }
                break;
            case R.id.ll_bike_order:
                // This bar becomes visible only after order is set. A charging pile maps to 0, a
                // charging cabinet to 1 and any other type to 2.
                int type = order.getDeviceType();
                BikeOrderDetailActivity.startActivity(this, String.valueOf(order.getId()),
                        type == DeviceTypeEnum.CHARGING_PILE.getCode() ? 0 : type == DeviceTypeEnum.CHARGING_CABINET.getCode() ? 1 : 2);
                break;
            case R.id.ll_charge_state_ac:
                // The car bar is shown only for the two car pile types, so the else branch here
                // handles DC car piles.
                if (order.getDeviceType() == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode()) {
                    AcCarChargingActivity.startActivity(this, String.valueOf(order.getId()));
                } else {
                    CarChargingActivity.startActivity(this, String.valueOf(order.getId()));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's reply with extras is handled; a scan left without a result returns no
        // data and is ignored.
        if (requestCode != REQUEST_SCAN || data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle.getInt("result_type") == 1) {
            // A code holding a link carries the device number after its last "=".
            String result = bundle.getString("result_string");
            // For example, "x?no=A123" gives "A123"; with no '=' present, lastIndexOf returns -1
            // and the whole string is kept.
            String number = result.substring(result.lastIndexOf('=') + 1);
            // Without a token the number goes to the login screen instead of the charging screen.
            Class<?> next = TextUtils.isEmpty(App.token) ? Login1Activity.class : DeviceChargingActivity.class;
            startActivity(new Intent(this, next).putExtra("DeviceNumber", number));
        } else if (bundle.getInt("result_type") == 2) {
            // result_type 2 is what the scanner sends when the camera cannot be used.
            Toast.makeText(this, "扫码失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Dials the service hotline after a confirmation, as the Mine screen does.
     */
    private void callService() {
        // Without CALL_PHONE, the permission is requested and the method returns;
        // onRequestPermissionsResult calls it again after a grant, and then the dialog shows.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            return;
        }
        // ACTION_CALL dials straight away, which is why the permission is needed and a
        // confirmation comes first.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否拨打服务电话：" + HOTLINE)
                .setPositiveButton("确定", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + HOTLINE))))
                .setNegativeButton("取消", null).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was interrupted, so nothing happens.
        if (requestCode == REQUEST_CALL && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callService();
            } else {
                Toast.makeText(this, "权限不足，请去手机设置界面打开权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Refreshing on every resume lets the bars reflect orders started or finished on other
        // screens.
        getOngoingOrder();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        ButterKnife.unbind(this);
        // The client still exists if the map never deactivated the source, so it is destroyed
        // here.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
}
