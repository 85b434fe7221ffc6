/*
 * Reports whether each of three external map apps is installed by looking up its package name
 * through the package manager of App.instance.
 */
package com.bn.ddcx.android.utils;

import android.content.pm.PackageManager;

import com.bn.ddcx.android.app.App;

/**
 * 外部地图应用是否已安装，已安装时调用方把 amapuri/baidumap/qqmap 链接交给它
 */
public class MapUtil {
    public static boolean isGdMapInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled("com.tencent.map");
    }

    private static boolean isInstalled(String packageName) {
        try {
            // For a package that is not installed, getPackageInfo throws NameNotFoundException,
            // which becomes false. App.instance must already be set when this is called.
            App.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
