/*
 * Shows the splash layout for two seconds, then opens Main2Activity when the stored isfirst flag
 * is true and GuideActivity otherwise, finishing itself in both cases.
 */
package com.bn.ddcx.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.ActivitiesBean;

public class SplashActivity extends Activity {
    Intent intent;
    private Handler handler = new Handler();
    private ActivitiesBean maccount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initdata();
    }
    private void initdata() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing isfirst key reads as false, so a fresh install goes to GuideActivity.
                if (Boolean.valueOf(App.sp.getBoolean("isfirst", false))) {
                    intent = new Intent();
                    intent.setClass(SplashActivity.this, Main2Activity.class);
                    startActivity(intent);
                    finish();
                } else {
                    intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending runnable stops a splash that was closed within the two seconds from
        // opening the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
