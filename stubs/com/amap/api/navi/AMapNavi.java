// Stand-in for AMap navigation's AMapNavi (route engine and guidance are AMap's service, not on this
// host): a plain stand-in that lets its callers run. One shared instance; its listeners hear, on
// the main thread, that it is ready, that a requested ride route was calculated, and that navigation started.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onInitNaviSuccess();
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        listeners.add(listener);
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    public boolean calculateRideRoute(NaviLatLng from, NaviLatLng to) {
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onCalculateRouteSuccess();
        });
        return true;
    }

    public boolean startNavi(int naviType) {
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) l.onStartNavi(naviType);
        });
        return true;
    }

    public void stopNavi() {
    }

    public void destroy() {
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }
}
