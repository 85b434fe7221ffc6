/*
 * Opens a riding-navigation screen between two coordinate pairs read from the launching intent's
 * extras. onCreate sets up the map view; the engine's init callback then plans a ride route, and
 * the route-success callback starts GPS guidance.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.NaviLatLng;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.utils.LogUtils;

public class RouteActivity extends BaseMapActivity {
    private Double  latend=30.276885,lonend=120.013181;
    private Double  latbegin = 35.276885, lonbegin=122.013181 ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        if(intent!=null) {
            // A missing double extra makes getDouble return 0.0, overwriting the field defaults.
            latbegin=intent.getExtras().getDouble("startlat");
            lonbegin=intent.getExtras().getDouble("startlon");
            latend=intent.getExtras().getDouble("endlat");
            lonend=intent.getExtras().getDouble("endlon");
            LogUtils.i("aaa"+latbegin+".."+lonbegin+"....."+latend+".."+lonend);
        }
        setContentView(R.layout.activity_navigation);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navi_view);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);
    }
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        //起点
        NaviLatLng mEndLatlng=new NaviLatLng(latbegin,lonbegin);
        //终点
        NaviLatLng mStartLatlng=new NaviLatLng(latend,lonend);
        // The route runs from the startlat/startlon point to the endlat/endlon point.
        mAMapNavi.calculateRideRoute(mEndLatlng, mStartLatlng);
    }

    /**
     * 计算路线成功回调
     */
    public void onCalculateRouteSuccess() {
        super.onCalculateRouteSuccess();
        // NaviType.GPS follows the device's real position rather than simulating the trip.
        mAMapNavi.startNavi(NaviType.GPS);
    }
}
