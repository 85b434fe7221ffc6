package com.bn.ddcx.android.activity;

import android.os.Bundle;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;

/**
 * Holds the last pull-to-refresh time that the refreshable lists share.
 */
public class CxTopActivity extends BaseActivity {

    public static long lastRefreshTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cxtop);
    }
}
