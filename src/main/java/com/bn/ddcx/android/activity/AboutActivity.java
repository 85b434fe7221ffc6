/*
 * Shows the about screen: sets the title, makes the back icon close the screen, and prints the app
 * version from Common.getVerName with a leading "V".
 */
package com.bn.ddcx.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.utils.Common;

/**
 * About screen: the app's version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version)).setText("V" + Common.getVerName(this));
    }
}
