/*
 * Application subclass that sets process-wide statics at startup: the preferences file, the saved
 * token and quick-pay flag, a Volley queue and an OkHttp client. Before onCreate runs, sp and
 * queue are null and token is empty. The OkHttp interceptor reads token on each request rather
 * than copying it once.
 */
package com.bn.ddcx.android.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bn.ddcx.android.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class App extends Application {
    public static App instance;
    public static SharedPreferences sp;
    /**
     * Because the interceptor reads this field at request time, assigning a new token changes the
     * header without rebuilding the client.
     */
    public static String token = "";
    public static RequestQueue queue;
    public static boolean quickpaySwitch;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before the two reads below, which use sp.
        sp = getSharedPreferences(SPUtils.FILE_NAME, MODE_PRIVATE);
        //登录状态和快捷支付开关在重启后保留
        token = sp.getString("token", "");
        quickpaySwitch = sp.getBoolean("quickPay", false);
        queue = Volley.newRequestQueue(this);
        //okhttp请求与Volley一样带上登录token
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                // An empty or null token sends no Authorization header.
                if (!TextUtils.isEmpty(token)) {
                    request.header("Authorization", token);
                }
                return chain.proceed(request.build());
            }
        }).build());
    }
}
