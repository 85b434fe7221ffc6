// Stand-in for XRefreshView's LogUtils: logs through android.util.Log.
package com.andview.refreshview.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("XRefreshView", msg);
    }
}
