/*
 * Speaks AMap navigation prompts aloud with the platform TextToSpeech engine, through one
 * process-wide instance that is registered as an AMapNaviListener. getInstance creates that
 * instance once from the application context. init starts the engine, which reports back
 * asynchronously, and onGetNavigationText queues a prompt only after the engine has reported
 * success. destroy shuts the engine down and clears the shared instance, so the next getInstance
 * builds a new one that needs init again. All other navigation callbacks are empty.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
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
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * 导航语音：用系统 TextToSpeech 播报导航文字，其余导航事件不处理
 */
public class TTSController implements AMapNaviListener {
    /**
     * Set by getInstance and cleared by destroy.
     */
    private static TTSController instance;
    private final Context mContext;
    private TextToSpeech mTts;
    /**
     * True only after onInit has reported SUCCESS; destroy clears it again.
     */
    private boolean ready;

    private TTSController(Context context) {
        // Keeping the application context stops this long-lived instance from holding on to an
        // Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * synchronized so that two threads cannot each create an instance; only the context of the
     * first call is kept.
     */
    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    public void init() {
        // A second call reuses the running engine instead of creating another TextToSpeech.
        if (mTts != null) {
            return;
        }
        // The engine reports back in onInit; until then ready stays false, so prompts that arrive
        // meanwhile are dropped, not queued.
        mTts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    mTts.setLanguage(Locale.CHINA);
                }
            }
        });
    }

    public void stopSpeaking() {
        if (mTts != null) {
            mTts.stop();
        }
    }

    public void destroy() {
        if (mTts != null) {
            mTts.shutdown();
            // Setting mTts to null lets a later init build a new engine.
            mTts = null;
        }
        ready = false;
        // After this, getInstance returns a fresh controller whose engine has not started until
        // init is called.
        instance = null;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        if (ready && mTts != null) {
            // QUEUE_ADD plays the prompt after those already queued instead of cutting them off;
            // the type argument is not used.
            mTts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * This and the overrides that follow only satisfy the AMapNaviListener interface and ignore
     * the navigation state they receive.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo info) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo info) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }
}
