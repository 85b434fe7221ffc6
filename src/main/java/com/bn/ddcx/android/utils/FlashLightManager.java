/*
 * Switches the device torch off through CameraManager, using the first camera id the system lists.
 * init must run before turnOff, because turnOff returns at once while cameraId is still null. The
 * static isOpenFlash flag is shared by every instance and is set to false here only after
 * setTorchMode succeeds.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/**
 * 闪光灯控制
 */
public class FlashLightManager {
    public static boolean isOpenFlash = false;
    private CameraManager cameraManager;
    private String cameraId;

    public FlashLightManager(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public void init() {
        try {
            String[] ids = cameraManager.getCameraIdList();
            // A device that lists no cameras leaves cameraId null, so every later turnOff does
            // nothing.
            if (ids.length > 0) cameraId = ids[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void turnOff() {
        if (cameraId == null) return;
        try {
            cameraManager.setTorchMode(cameraId, false);
            isOpenFlash = false;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
