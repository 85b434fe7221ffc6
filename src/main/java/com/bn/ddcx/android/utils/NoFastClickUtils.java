/*
 * Reports whether a click comes within 1000 ms of the previous call, using one timestamp shared by
 * all callers.
 */
package com.bn.ddcx.android.utils;

public class NoFastClickUtils {
    //记录上次一次点击，防止重复快速点击
    private static long lastClickTime;
    private static int spaceTime = 1000;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;

        if (currentTime - lastClickTime > spaceTime) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }

        // The timestamp is updated even for fast clicks, so tapping steadily under a second apart
        // keeps returning true.
        lastClickTime = currentTime;
        return isAllowClick;
    }
}
