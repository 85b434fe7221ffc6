package com.bn.ddcx.android.base;

import android.support.v7.app.AppCompatActivity;

/**
 * 各页面的基类
 */
public class BaseActivity extends AppCompatActivity {
}
