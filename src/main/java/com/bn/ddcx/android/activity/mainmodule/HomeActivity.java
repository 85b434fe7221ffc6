/*
 * Shows the AMap map on the home screen, finds the user's position once and then asks a server for
 * nearby stations. onCreate sets the layout, binds widgets through ButterKnife, forwards the map
 * lifecycle and requests fine location permission. When it is granted, startLocation makes this
 * activity the map's location source, and the map's activate call creates a high-accuracy
 * AMapLocationClient. The first successful fix is passed to the map, centres the camera, stops
 * locating and posts the coordinates; camera moves are logged after that. mListener and
 * mLocationClient are shared by activate, deactivate, onLocationChanged and onDestroy.
 */
package com.bn.ddcx.android.activity.mainmodule;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.bn.ddcx.android.view.ThumbnailView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeActivity extends AppCompatActivity implements LocationSource,
    AMapLocationListener, AMap.OnCameraChangeListener{
  private static final String TAG = "HomeActivity";
  /**
   * Widget fields are package-private so the binder in this package can assign them; all are null
   * until ButterKnife.bind runs in onCreate.
   */
  MapView map;
  EditText etSearch;
  TextView tvStationCount;
  FrameLayout flStations;
  LinearLayout llChargingState;
  ThumbnailView tvPhone;
  ThumbnailView tvCurrentLocation;
  LinearLayout ivScan;
  ThumbnailView tvCollectionsStation;
  View viewLine;
  ListView lvStations;
  RelativeLayout rlNearstation;
  TextView tvName05;
  ImageView collection;
  TextView tvDistance;
  TextView tvAddress05;
  TextView tvGo05;
  LinearLayout llContent;
  View line;
  TextView tvInfo;
  TextView just;
  LinearLayout container;
  HorizontalScrollView horizontalScrollView;
  TextView tocharge;
  RelativeLayout rlBottom;
  RelativeLayout rlMainCharge;
  TextView tvSlideCarTitle;
  TextView tvSlideCarNavigation;
  TextView tvSlideCarDistance;
  TextView tvSlideCarAddress;
  ImageView ivSlideCarCollection;
  TextView tvSlideCarElectricCharge;
  TextView tvSlideCarChargeInterface;
  TextView tvSlideCarParkingFee;
  Button btnSlideCarAppointment;
  Button btnSlideCarCharge;
  LinearLayout llSliderCarView;
  /**
   * Callback handed in by the map through activate; it is non-null only between activate and
   * deactivate, and onLocationChanged ignores fixes while it is null.
   */
  OnLocationChangedListener mListener;
  /**
   * Created lazily in activate, then stopped, destroyed and nulled by deactivate or onDestroy,
   * whichever runs first; the null checks make a second release a no-op.
   */
  AMapLocationClient mLocationClient;
  AMapLocationClientOption mLocationOption;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    ButterKnife.bind(this);
    // MapView must get onCreate with the saved state before the map is used; onResume, onPause and
    // onDestroy below forward the rest of the lifecycle the same way.
    map.onCreate(savedInstanceState);//必须要写
    //  初始化控件
    initView();

    //  请求权限并定位
    initData();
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
    // The location client is stopped and destroyed before the map, and nulled so a later
    // deactivate skips it.
    super.onDestroy();
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
    map.onDestroy();
  }

  /**
   *  请求权限并定位
   */
  private void initData() {
    initPermissions();
  }

  /**
   *  请求权限
   */
  private void initPermissions() {
    // The callback re-checks the permission with lacksPermission, so startLocation runs only when
    // fine location is actually held; if the check still finds it missing, the callback does
    // nothing.
    PermissionsUtil.requestSingle("android.permission.ACCESS_FINE_LOCATION", this,
        () -> {
          if (!PermissionsUtil
              .lacksPermission(HomeActivity.this, "android.permission.ACCESS_FINE_LOCATION")) {
            startLocation();//  处理业务逻辑
          }
        });
  }

  //  开启定位
  private void startLocation() {
    // Registering this activity as LocationSource and enabling my-location makes the map call
    // activate, which is where locating actually starts.
    map.getMap().setLocationSource(this); //自定义定位的观察者
    map.getMap().setMyLocationEnabled(true);//显示自带的蓝点
    //  定位模式 1
    map.getMap().setMyLocationType(1);

  }

  @Override public void onLocationChanged(AMapLocation location) {
    if (mListener != null && location != null) {
      if (location != null && location.getErrorCode() == 0) {
        mListener.onLocationChanged(location);
        Log.e(TAG,"Longitude:"+location.getLongitude()+"===="+"Latitude:"+location.getLatitude());
        // CameraPosition takes target, zoom, tilt and bearing: this centres on the fix at zoom 16
        // with no tilt and bearing 0.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(
            new CameraPosition(new LatLng(location.getLatitude(),location.getLongitude()),
                16, 0, 0));
        map.getMap().moveCamera(mCameraUpdate);
        // Together with stopLocation this makes locating one-shot: after the first good fix the
        // dot is hidden and no further updates arrive.
        map.getMap().setMyLocationEnabled(false);//不显示自带的蓝点
        mLocationClient.stopLocation();
        //  请求附近充电桩数据
        getNearbyStations(String.valueOf(location.getLatitude()), String.valueOf(
            location.getLongitude()));

        //  开启高德地图拖动监听，手动拖动地图时获取经纬度
        map.getMap().setOnCameraChangeListener(this);
      } else {
        // Reached when a fix carries a non-zero error code; it is only logged, and stopLocation is
        // not called on this path.
        String errText = "定位失败," + location.getErrorCode()+ ": " + location.getErrorInfo();
        Log.e("mapErr",errText);
      }
    }
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
    Log.e(TAG,"onCameraChange======lon:"+cameraPosition.target.longitude+"lat:"+cameraPosition.target.latitude);
  }

  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    Log.e(TAG,"手动拖动地图改变后获取经纬度======lon:"+cameraPosition.target.longitude+"lat:"+cameraPosition.target.latitude);
  }

  /**
   *  请求附近的热点
   * @param latitude
   * @param longitude
   */
  private void getNearbyStations(String latitude, String longitude) {
    //  设备类型 1充电桩，2充电柜，3直流桩，4电吹风，5洗衣机，6手机充电站，7交流桩
      Map<String ,String > params = new HashMap<>();

      params.put("Latitude", latitude);//纬度
      params.put("Longitude", longitude);//经度
      // "1" matches CHARGING_PILE's code in DeviceTypeEnum; the comment above lists the other
      // codes.
      params.put("DeviceType", "1"+"");//设备类型
      // Sent as form parameters through OkHttpUtils; the request runs asynchronously and its
      // outcome reaches the StringCallback, not this method.
      OkHttpUtils.post().url("https://api.chargeapp.example/api-device/api/v1/Home/AppRecentlyOnlineStation")
        .params(params)
        .build().execute(new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {

      }

      @Override public void onResponse(String response, int id) {

      }
    });
  }
  
  @Override public void activate(OnLocationChangedListener listener) {
    mListener = listener;
    // The null check keeps a repeated activate from creating a second client, while the listener
    // is still replaced each time.
    if (mLocationClient == null) {
      mLocationClient = new AMapLocationClient(HomeActivity.this);
      mLocationOption = new AMapLocationClientOption();
      mLocationClient.setLocationListener(this);
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      mLocationClient.setLocationOption(mLocationOption);
      mLocationClient.startLocation();//开启定位
    }
  }

  /**
   * Clears mListener so later fixes are ignored by onLocationChanged, then releases the client;
   * mLocationClient is nulled even when it already was null.
   */
  @Override public void deactivate() {
    mListener = null;
    if (mLocationClient != null) {
      mLocationClient.stopLocation();
      mLocationClient.onDestroy();
    }
    mLocationClient = null;
  }
  
  private void initView() {

  }
}
