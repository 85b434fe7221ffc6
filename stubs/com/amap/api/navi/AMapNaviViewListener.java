// Stand-in for AMap navigation's AMapNaviViewListener: the navigation view's events its callers handle.
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onNaviViewLoaded();
}
