/*
 * Shown after registration succeeds: it logs in with the phone and password from the intent while
 * a three-second countdown text runs. A successful login stores the token and related values in
 * App.sp and then requests the user's settings. Login uses request code 100 and the settings call
 * 101, and onSuccess routes both replies by that code. Main2Activity opens only after the settings
 * reply succeeds, independent of the countdown. onDestroy cancels the timer and drops pending
 * handler messages.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.LoginBean;
import com.bn.ddcx.android.bean.SettingStatusBean;
import com.bn.ddcx.android.utils.ExampleUtil;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

// 注册成功 倒计时登录
public class RegSucActivity extends BaseActivity implements OnRequestListener {

    /**
     * Message code that setAlias posts to mHandler.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    ImageView iv_back;
    TextView tv_title;
    TextView downtime;

    private String phoneNum;
    private String password;
    /**
     * Created in initView and cancelled in onDestroy or once the activity is finishing.
     */
    private TimeCount time;
    VolleyUtils volley = new VolleyUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regsuccess);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("phone") != null) {
                phoneNum = intent.getStringExtra("phone");
            }
            if (intent.getStringExtra("psw") != null) {
                password = intent.getStringExtra("psw");
            }
        }
        initTitle();
        initView();
    }

    private void initView() {
        // Three seconds in total with a tick about every second; the login request starts right
        // after, without waiting for the countdown.
        time = new TimeCount(3000, 1000);
        time.start();

        String url_login= "https://api.service.example/api-business/api/v1/account/Applogin";
        login(url_login);
    }
    /**
     * Posts request code 100, which onSuccess handles as the login reply.
     */
    private void login(String path) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("UserName",phoneNum);
        params.put("Password",password);
        volley.postRequestData(100,path,params,this);
    }
    @Override
    public void onSuccess(int requestCode, String result) {
        switch (requestCode){
            case 100:
                LoginBean loginBean = (LoginBean) JsonUtil.jsonToBean(result,LoginBean.class);
                // A reply that does not parse is ignored, leaving the user on this screen.
                if (loginBean == null) {
                    return;
                }
                if (loginBean.isSuccess()){
                    App.token = loginBean.getData();
                    // Each value goes through its own editor and synchronous commit, so all three
                    // are on disk before the settings request is sent.
                    App.sp.edit().putString("token",loginBean.getData()).commit();
                    App.sp.edit().putString("jpushId",loginBean.getJpush()).commit();
                    App.sp.edit().putString("phone",phoneNum).commit();
                    String url_getSettingStatus= "https://api.service.example/api/v1/my/MySettings";
                    // The settings request uses the token just received.
                    getSettingStatus(url_getSettingStatus,loginBean.getData());

                    // The alias is set only when both the token and the push id are non-empty.
                    if (!TextUtils.isEmpty(App.token) && !TextUtils.isEmpty(loginBean.getJpush())){
                        setAlias();
                    }
                }else{
                    // String concatenation turns a null error message into the text "null" instead
                    // of passing null to the toast.
                    Toast.makeText(RegSucActivity.this, ""+loginBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 101:
                SettingStatusBean settingStatusBean = (SettingStatusBean) JsonUtil.jsonToBean(result,SettingStatusBean.class);
                if (settingStatusBean == null) {
                    return;
                }
                if (settingStatusBean.isSuccess()) {
                    // A value of 1 stores JpushOK as false; any other value stores true.
                    if(settingStatusBean.getData().getChargingReminder()==1){
                        App.sp.edit().putBoolean("JpushOK",false).commit();
                    }else{
                        App.sp.edit().putBoolean("JpushOK",true).commit();
                    }
                    if(settingStatusBean.getData().getFastPayment()==1){
                        App.sp.edit().putBoolean("quickPay",false).commit();
                    }else{
                        // Only this branch touches App.quickpaySwitch, setting it to true; a value
                        // of 1 leaves it as it was.
                        App.sp.edit().putBoolean("quickPay",true).commit();
                        App.quickpaySwitch = true;
                    }
                    // This activity is not finished, so it stays beneath the main screen.
                    toMain();
                } else {
                    Toast.makeText(RegSucActivity.this, settingStatusBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
    private void toMain() {
        Intent intentMain = new Intent(RegSucActivity.this, Main2Activity.class);
        startActivity(intentMain);
    }
    /**
     * Sends the token together with both settings defaulted to "0" and posts request code 101.
     */
    private void getSettingStatus(String path, String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Token", token);
        params.put("ChargingReminder", "0");//充电提醒默认给0
        params.put("FastPayment", "0");//快速支付默认给0
        volley.postRequestData(101,path,params,this);

    }
    private final MyHandler mHandler = new MyHandler(this);
    /**
     * Reads back the push id saved at login. An empty or malformed id shows a toast, and only a
     * valid one is posted to the handler as the message object.
     */
    private void setAlias() {
        String alias = App.sp.getString("jpushId", "");
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this, "别名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this, "格式不正常", Toast.LENGTH_SHORT).show();
            return;
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    /**
     * Static and holding the activity through a SoftReference, so queued messages do not keep a
     * strong reference to the activity.
     */
    private static class MyHandler extends Handler {
        private final SoftReference<RegSucActivity> mActivity;

        private MyHandler(RegSucActivity activity) {
            mActivity = new SoftReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    mActivity.get();
                    break;
                default:
                    // Any code other than MSG_SET_ALIAS is only logged.
                    Log.i("aaa", "Unhandled msg - " + msg.what);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to the countdown view after destruction.
        if (time != null)
            time.cancel();
        // A null token removes every pending message and callback of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner class so that onTick can reach isFinishing, downtime and time of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Once the activity is finishing, the next tick cancels the timer instead of updating
            // the view.
            if (!isFinishing()) {
                // Integer division truncates, so 2400 ms remaining shows "2s".
                downtime.setText(millisUntilFinished / 1000 + "s 后自动登录");
            } else {
                time.cancel();
            }
        }
    }
    private void initTitle() {
        tv_title.setText("注册成功");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onFailure(int requestCode, String result) {
        // Login and settings failures show the same toast.
        Toast.makeText(RegSucActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
