/*
 * Base activity for AMap navigation screens. onCreate hides the title bar, starts the
 * TTSController speech engine, and registers both this activity and that controller as listeners
 * on the AMapNavi instance, so each navigation event reaches both. The resume, pause and destroy
 * callbacks forward to mAMapNaviView, which this class never assigns, so it must be set before
 * onResume runs. Most listener callbacks are empty hooks. The ones with bodies toast route and
 * init failures and the parallel-road state, log when the view loads, and finish the activity when
 * navigation is cancelled; onNaviBackClick only returns false.
 */
package com.bn.ddcx.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.bn.ddcx.android.utils.ErrorInfo;
import com.bn.ddcx.android.utils.TTSController;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础地图activity
 */
public class BaseMapActivity extends Activity implements AMapNaviListener, AMapNaviViewListener{

    // 获取TTSController实例
    protected TTSController mTtsManager;


    // 地图控件
    protected AMapNaviView mAMapNaviView;
    /**
     * Not initialised in this class, so it stays null until something assigns it.
     */
    protected List<NaviLatLng> mWayPointList;
    protected AMapNavi mAMapNavi;


    // 起点
    protected NaviLatLng mStartLatlng = new NaviLatLng(39.825934, 116.342972);
    /**
     * onCreate adds the current mStartLatlng as this list's entry. Reassigning mStartLatlng
     * afterwards does not change what the list holds.
     */
    protected final List<NaviLatLng> sList = new ArrayList<NaviLatLng>();
    // 终点
    protected NaviLatLng mEndLatlng = new NaviLatLng(40.084894, 116.603039);

    /**
     * Gets mEndLatlng as its entry in onCreate, the same way sList gets the start point.
     */
    protected final List<NaviLatLng> eList = new ArrayList<NaviLatLng>();


    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mTtsManager = TTSController.getInstance(getApplicationContext());// 初始化语音引擎
        // The speech engine is initialised before it is registered below, so it is ready when the
        // first navigation callback arrives.
        mTtsManager.init();
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        // Registering the controller as a second listener lets it receive the same navigation
        // events this activity gets and voice them.
        mAMapNavi.addAMapNaviListener(mTtsManager);// 设置语音模块播报
        // Sets the speed used for emulated navigation runs.
        mAMapNavi.setEmulatorNaviSpeed(75);
        // Each onCreate adds one entry, so each list holds exactly one point for a fresh activity.
        sList.add(mStartLatlng);
        eList.add(mEndLatlng);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // AMapNaviView needs the host's lifecycle calls forwarded to it; this is the resume half
        // of that pairing.
        mAMapNaviView.onResume();

    }


    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        // Speech is stopped on pause so prompts do not keep playing while the screen is in the
        // background.
        mTtsManager.stopSpeaking();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: release the view first, stop any running navigation before destroying
        // the navi instance, and shut the speech engine last.
        mAMapNaviView.onDestroy();
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();

        mTtsManager.destroy();
    }

    @Override
    public void onArriveDestination() {

    }



    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        Log.e("dm","--------------------------------------------");
        Log.i("dm","路线计算失败：错误码=" + errorInfo + ",Error Message= "
                + ErrorInfo.getError(errorInfo));
        Log.i("dm","错误码详细链接见：http://lbs.amap.com/api/android-navi-sdk/guide/tools/errorcode/");
        Log.e("dm","--------------------------------------------");
        // 按错误码给出提示
        switch (errorInfo) {
            case -1:
                Toast.makeText(this, "路径计算失败", Toast.LENGTH_LONG).show();
                break;
            case 20:
                Toast.makeText(this, "起点/终点/途经点的距离太长。", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(this, "路径规划终点经纬度不合法。", Toast.LENGTH_LONG).show();
                break;
            case 26:
                Toast.makeText(this, "起点终点距离过长。", Toast.LENGTH_LONG).show();
                break;
            case 11:
                Toast.makeText(this, "终点附近没有找到可行道路。", Toast.LENGTH_LONG).show();
                break;
        }
    }


    @Override
    public void onGetNavigationText(int arg0, String arg1) {


    }





    @Override
    public void onNaviCancel() {
        // Cancelling navigation closes this screen.
        finish();
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {


    }

    @Override
    public void onReCalculateRouteForYaw() {


    }

    @Override
    public void onStartNavi(int type) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {

    }


    @Override
    public void onInitNaviFailure() {
        // Only a short toast is shown; the activity stays open after an init failure.
        Toast.makeText(this, "init navi Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation arg0) {

    }


    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] arg0) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo arg0) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat arg0) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] arg0) {

    }
    @Override
    public void onEndEmulatorNavi() {

    }
    @Override
    public void onGpsOpenStatus(boolean arg0) {

    }

    @Override
    @Deprecated
    public void onNaviInfoUpdated(AMapNaviInfo arg0) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo arg0) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo arg0) {

    }

    public void onLockMap(boolean isLock){

    }

    public boolean onNaviBackClick() {


        return false;
    }


    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] arg0) {

    }

    @Override
    public void onPlayRing(int arg0) {

    }

    @Override
    public void onNaviSetting(){

    }

    public void onNaviMapMode(int i){

    }

    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick(){

    }

    @Override
    public void onScanViewButtonClick(){

    }



    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1){

    }

    public void hideCross(){

    }


    public void hideLaneInfo(){
    }

    @Override
    public void onCalculateRouteSuccess() {
    }



    public void notifyParallelRoad(int i) {
        // Codes 0, 1 and 2 each produce a toast plus a log line and return early. Any other value
        // falls through and does nothing.
        if (i == 0) {
            Toast.makeText(this, "当前在主辅路过渡", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主辅路过渡");
            return;
        }
        if (i == 1) {
            Toast.makeText(this, "当前在主路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在主路");
            return;
        }
        if (i == 2) {
            Toast.makeText(this, "当前在辅路", Toast.LENGTH_SHORT).show();
            Log.d("wlx", "当前在辅路");
            return;
        }
    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onNaviViewLoaded() {
        // Only logs; the second line warns against replacing the map-loaded listener because the
        // navigation SDK uses it to draw routes.
        Log.d("wlx", "导航页面加载成功");
        Log.d("wlx", "请不要使用AMapNaviView.getMap().setOnMapLoadedListener();会overwrite导航SDK内部画线逻辑");
    }


}
