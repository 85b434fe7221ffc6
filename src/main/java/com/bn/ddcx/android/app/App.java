package com.bn.ddcx.android.app;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bn.ddcx.android.utils.SPUtils;

public class App extends Application {
    public static App instance;
    public static SharedPreferences sp;
    public static String token = "";
    public static RequestQueue queue;
    public static boolean quickpaySwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        sp = getSharedPreferences(SPUtils.FILE_NAME, MODE_PRIVATE);
        //登录状态和快捷支付开关在重启后保留
        token = sp.getString("token", "");
        quickpaySwitch = sp.getBoolean("quickPay", false);
        queue = Volley.newRequestQueue(this);
    }
}
