/*
 * Converts dp to whole pixels using the display density, rounding to nearest; for example, 10dp at
 * density 2.75 gives 27.5 + 0.5, which becomes 28.
 */
package com.bn.ddcx.android.utils;

import android.content.Context;

public class DensityUtils {
    /**
     * dp转px
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
