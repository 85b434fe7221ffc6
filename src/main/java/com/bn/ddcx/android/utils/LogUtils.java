/*
 * Writes messages to Logcat under one fixed tag, and only while the app-wide Constant.IF_LOG
 * switch is on. The json method adds a suffix to the tag so that JSON dumps can be filtered apart.
 */
package com.bn.ddcx.android.utils;

import android.util.Log;

import com.bn.ddcx.android.app.Constant;

/**
 * 日志，Constant.IF_LOG 为 false 时不输出
 */
public class LogUtils {
    private static final String TAG = "ddcx";

    public static void i(String msg) {
        // Concatenating with an empty string logs a null msg as the text null instead of handing
        // null to Log.
        if (Constant.IF_LOG) Log.i(TAG, "" + msg);
    }

    public static void d(String msg) {
        if (Constant.IF_LOG) Log.d(TAG, "" + msg);
    }

    public static void e(String msg) {
        if (Constant.IF_LOG) Log.e(TAG, "" + msg);
    }

    public static void json(String json) {
        if (Constant.IF_LOG) Log.i(TAG + "-json", "" + json);
    }
}
