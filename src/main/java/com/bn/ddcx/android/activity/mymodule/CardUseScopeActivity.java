/*
 * Shows a map centred on the device's position and marks the charging devices where a card can be
 * used near that position, as returned by the server. startActivity packs a type and either a
 * tenant id (type 1) or a site string (type 2) into the intent, and initView reads them back.
 * onCreate binds the views and hands the saved state to the map before startLocation registers the
 * activity as the map's location source. The map then calls activate, which builds and starts the
 * location client. The first successful fix zooms in, stops the client and sends one request whose
 * results addMarks places as markers.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.UseScopeBean;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CardUseScopeActivity extends AppCompatActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {

    private static final String TAG = "CardUseScopeActivity";
    ImageView ivBack;
    MapView map;
    /**
     * 1 selects the card-scope request keyed by tenantId and 2 the whitelist request keyed by
     * siteStr; any other value read from the intent leads to no request at all.
     */
    private int type;
    private String tenantId;
    private String siteStr;
    AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    OnLocationChangedListener mListener;
    /**
     * Created lazily in activate so only one client exists at a time; deactivate destroys it and
     * resets it to null, so a later activate builds a fresh one.
     */
    AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_use_scope);
        ButterKnife.bind(this);
        // The MapView does not follow the activity lifecycle by itself, so each lifecycle call is
        // forwarded by hand, and this one must come before initData calls getMap.
        map.onCreate(savedInstanceState);
        // initView must run before initData, because type and the id strings it reads from the
        // intent are used when the first location fix arrives.
        initView();
        initData();
    }

    /**
     * Only the extra matching the type is put: type 1 drops siteStr, type 2 drops tenantId, and
     * any other type sends neither.
     */
    public static void startActivity(Context context, int type, String tenantId,String siteStr) {
        Intent intent = new Intent(context, CardUseScopeActivity.class);
        intent.putExtra("type", type);
        if (type ==1){
            intent.putExtra("tenantId", tenantId);
        }else if (type == 2){
            intent.putExtra("siteStr", siteStr);
        }
        context.startActivity(intent);
    }

    public void initView() {
        Intent intent = getIntent();
        // Defaults to 1 when the extra is absent, so an intent without it is handled like the
        // tenant-card case with a null tenantId.
        type = intent.getIntExtra("type", 1);
        if (type == 1) {
            tenantId = intent.getStringExtra("tenantId");
        }else {
            siteStr = intent.getStringExtra("siteStr");
        }
        ivBack.setOnClickListener(v -> finish());
    }

    public void initData() {
        startLocation();
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        //设置定位资源
        map.getMap().setLocationSource(this);
        // 显示定位层并可触发定位
        map.getMap().setMyLocationEnabled(true);
        // Registering this activity as the location source before enabling the location layer is
        // what leads the map to call activate, which starts the client.
        map.getMap().setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        map.getMap().setOnCameraChangeListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is used only while the map's listener is attached and its error code is 0; a
        // failed fix is only logged and the client is not stopped.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                // Passing the fix to the map's listener is what moves the map's own location
                // marker to the new position.
                mListener.onLocationChanged(aMapLocation);
                Log.e(TAG, "Longitude:" + aMapLocation.getLongitude() + "====Latitude:" + aMapLocation.getLatitude());
                // 缩放到20级
                map.getMap().moveCamera(CameraUpdateFactory.zoomTo(20));
                map.getMap().setMyLocationEnabled(true);// 显示定位层并可触发定位
                // Stopping after the first good fix means one nearby request per started client.
                mLocationClient.stopLocation();
                // Type 1 queries the card scope with tenantId and type 2 the whitelist scope with
                // siteStr; other types only show the map.
                if (type == 1) {
                    getNearbyStationOnlineCard(aMapLocation);
                } else if (type == 2) {
                    getNearbyStationMemberCard(aMapLocation);
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("mapErr", errText);
            }
        }
    }

    /**
     * Sends the tenant id and the fix's coordinates as query parameters of a GET; on success the
     * returned devices go to addMarks, otherwise the server's error message is shown, and a
     * transport error shows a generic toast.
     */
    public void getNearbyStationOnlineCard(AMapLocation aMapLocation) {
        String url = "https://api.charging.example/api-device/device/app/cardUsedScope";
        HashMap<String, String> params = new HashMap<>();
        params.put("tenantId", tenantId);
        params.put("latitude", String.valueOf(aMapLocation.getLatitude()));
        params.put("longitude", String.valueOf(aMapLocation.getLongitude()));
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错了哦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        UseScopeBean useScopeBean = gson.fromJson(response, UseScopeBean.class);
                        if (useScopeBean.isSuccess()) {
                            addMarks(useScopeBean.getData());
                        } else {
                            ToastUtils.show(useScopeBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Same flow as getNearbyStationOnlineCard, but sends siteStr under siteIdList to the whitelist
     * scope endpoint; the two differ only in the endpoint and that one parameter.
     */
    public void getNearbyStationMemberCard(AMapLocation aMapLocation) {
        String url = "https://api.charging.example/api-device/device/app/whiteListUsedScope";
        HashMap<String, String> params = new HashMap<>();
        params.put("siteIdList", siteStr);
        params.put("latitude", String.valueOf(aMapLocation.getLatitude()));
        params.put("longitude", String.valueOf(aMapLocation.getLongitude()));
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错了哦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        UseScopeBean useScopeBean = gson.fromJson(response, UseScopeBean.class);
                        if (useScopeBean.isSuccess()) {
                            addMarks(useScopeBean.getData());
                        } else {
                            ToastUtils.show(useScopeBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Each entry's install latitude and longitude strings are parsed as doubles, so "30.5" becomes
     * 30.5, and a marker with the scope icon, device name and address is added there. Markers
     * accumulate, because nothing here removes earlier ones.
     */
    public void addMarks(List<UseScopeBean.DataBean> data) {
        for (UseScopeBean.DataBean dataBean : data) {
            String lat = dataBean.getInstallLatitude();
            String lon = dataBean.getInstallLongitude();
            LatLng point = new LatLng(Double.valueOf(lat), Double.valueOf(lon));
            map.getMap().addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_scope_mark)))
                    .position(point)
                    .title(dataBean.getDeviceName())
                    .snippet(dataBean.getInstallAddress()));
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map passes its own listener here; a second call while a client already exists only
        // replaces the listener and does not restart location.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stopping, destroying and nulling the client lets a later activate start again from
        // scratch.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // The client is null here if deactivate already ran or activate was never called.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }
}
