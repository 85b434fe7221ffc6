/*
 * Settings screen for push reminders, quick payment, password change, the about page, app update
 * and logout. onStart copies the stored switch values from App.sp onto the two toggles and then
 * attaches listeners. After that, any toggle calls upStatus, which posts both values together as
 * request 100 and sets isDoNetting. onSuccess stores the sent values in App.sp and
 * App.quickpaySwitch when the server accepts them, and restores the stored values when it rejects
 * them; onFailure only unlocks the switches. Logout clears the stored login data and returns to
 * Main2Activity.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.UpstatusBean;
import com.bn.ddcx.android.download.UpdataService;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity implements View.OnClickListener, OnRequestListener {
    /**
     * These nine fields are filled by SettingActivity$$ViewBinder during ButterKnife.bind, and
     * must stay non-private for it to assign them.
     */
    ImageView ivBack;
    TextView tvTitle;
    ToggleButton statusChanged;
    ToggleButton quickPay;
    LinearLayout llAbout;
    TextView loginOut;
    TextView tv_version;
    TextView tv_isReNew;
    LinearLayout llChangePwd;
    /**
     * Request code for the storage permission that is asked for before downloading an update.
     */
    private  static  int REQUESTPERMISSIONSS = 11120;
    private VolleyUtils volley = new VolleyUtils();
    private static final String TAG = "SettingActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Both steps use fields set by ButterKnife.bind, so they must come after it.
        initTitle();
        initVersion();
    }
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // These defaults match the ones written at logout: push on, quick pay off. On the first
        // start the listeners are not attached yet, so setting these values sends nothing.
        statusChanged.setChecked(App.sp.getBoolean("JpushOK",true));
        quickPay.setChecked(App.sp.getBoolean("quickPay",false));
        initView();
    }
    /**
     * True while a settings request is in flight. It is cleared when the request completes.
     */
    Boolean isDoNetting = false;
    /**
     * Values are copied at request time, so onSuccess stores what the server accepted even if the
     * switches moved in the meantime.
     */
    private boolean sentQuickPay;
    private boolean sentPush;
    /**
     * Called from onStart, so the listeners are attached again each time the screen starts.
     */
    private void initView() {
        statusChanged.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches do the same thing. The new position is not passed on, because
                // upStatus reads both toggles itself.
                if (isChecked) {
                    // 开启推送功能
                    if (isDoNetting) {
                        quickPay.setClickable(false);
                        statusChanged.setClickable(false);
                    } else {
                        upStatus("https://api.evcharge.example/api/v1/my/UpMySettings");
                    }
                } else {
                    // 关闭推送功能
                    if (isDoNetting) {
                        quickPay.setClickable(false);
                        statusChanged.setClickable(false);
                    } else {
                        upStatus("https://api.evcharge.example/api/v1/my/UpMySettings");
                    }
                }
            }
        });
        quickPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 开启快捷支付
                    if (isDoNetting) {
                        quickPay.setClickable(false);
                        statusChanged.setClickable(false);
                    } else {
                        upStatus("https://api.evcharge.example/api/v1/my/UpMySettings");
                    }
                } else {
                    // 关闭快捷支付
                    if (isDoNetting) {
                        quickPay.setClickable(false);
                        statusChanged.setClickable(false);
                    } else {
                        upStatus("https://api.evcharge.example/api/v1/my/UpMySettings");
                    }
                }
            }
        });
        loginOut.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        llChangePwd.setOnClickListener(this);
    }
    /**
     * Sends the full state of both switches, not just the one that changed, under request code
     * 100.
     */
    private void upStatus(String url) {
        isDoNetting = true;
        sentQuickPay = quickPay.isChecked();
        sentPush = statusChanged.isChecked();
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        // Checked maps to "2" and unchecked to "1". For example, push on and quick pay off send
        // ChargingReminder "2" and FastPayment "1".
        if (statusChanged.isChecked()) {
            map.put("ChargingReminder", "2");
        } else {
            map.put("ChargingReminder", "1");
        }
        if (quickPay.isChecked()) {
            map.put("FastPayment", "2");
        } else {
            map.put("FastPayment", "1");
        }
        // The reply arrives in onSuccess or onFailure with this same code 100, and every path
        // there clears isDoNetting.
        volley.postRequestData(100, url, map, this);
    }
    /**
     * Posts MSG_SET_ALIAS with an empty string as obj; mHandler only logs it.
     */
    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
    }
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * Created without a Looper on the UI thread, so it handles messages on the main looper.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("aaaa", "Set alias in handler.");
                    break;
                default:
                    Log.i("aaa", "Unhandled msg - " + msg.what);
            }
        }
    };
    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("系统设置");
    }
    @Override
    public void onClick(View v) {
        // ivBack and the two toggles have their own listeners. Only the three views registered in
        // initView arrive here.
        switch (v.getId()) {
            case R.id.login_out: //退出按钮
                MyAlertDialog myDialog = new MyAlertDialog(this);
                myDialog.showDialogForIOS(true, "退出登录", "是否退出登录？",
                        new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                                // 删除用户相关信息
                                if (!TextUtils.isEmpty(App.token)) {
                                    App.token = "";
                                    // Each key is committed on its own. The switch values are
                                    // reset to the same defaults that onStart reads.
                                    App.sp.edit().putString("phone", "").commit();
                                    App.sp.edit().putString("token", "").commit();
                                    App.sp.edit().putString("jpushId","").commit();
                                    App.sp.edit().putBoolean("quickPay",false).commit();
                                    App.sp.edit().putBoolean("JpushOK",true).commit();
                                    Toast.makeText(SettingActivity.this, "退出登录", Toast.LENGTH_SHORT).show();
                                    setAlias();
                                    // This screen finishes after starting Main2Activity, so back
                                    // navigation does not return to it.
                                    Intent toIntent = new Intent(SettingActivity.this, Main2Activity.class);
                                    startActivity(toIntent);
                                    finish();
                                }
                            }
                            @Override
                            public void onCancelClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                            }
                        });
                break;
            case R.id.ll_about:
                // 关于
                startAboutActivity(this);
                break;
            case R.id.ll_change_pwd:
                // 修改密码
                startChangePwdActivity(this);
                break;
        }
    }
    // 跳转到修改密码页面
    private void startChangePwdActivity(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }
    //跳转到   【关于】页面
    public void startAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void onSuccess(int requestCode, String jsonStr) {
        LogUtils.i(jsonStr);
        switch (requestCode) {
            case 100:
                // Only request 100 is handled. The reply is parsed into UpstatusBean, and its
                // success flag picks the branch.
                UpstatusBean upstatusBean = (UpstatusBean) JsonUtil.jsonToBean(jsonStr, UpstatusBean.class);
                if (upstatusBean.isSuccess()) {
                    isDoNetting = false;
                    quickPay.setClickable(true);
                    statusChanged.setClickable(true);
                    // Stores the values captured in upStatus, not the switches' current state.
                    App.quickpaySwitch = sentQuickPay;
                    App.sp.edit().putBoolean("quickPay",sentQuickPay).commit();
                    App.sp.edit().putBoolean("JpushOK",sentPush).commit();
                } else {
                    // A rejected update reverts the switches to the stored values. If a value
                    // changes, setChecked fires the listeners again. isDoNetting is still true at
                    // that point, so no request is sent; the switches are unlocked afterwards.
                    quickPay.setChecked(App.sp.getBoolean("quickPay",false));
                    statusChanged.setChecked(App.sp.getBoolean("JpushOK",true));
                    isDoNetting = false;
                    quickPay.setClickable(true);
                    statusChanged.setClickable(true);
                }
                break;
        }
    }
    @Override
    public void onFailure(int requestCode, String errMsg) {
        if (requestCode == 100) {
            isDoNetting = false;
            quickPay.setClickable(true);
            statusChanged.setClickable(true);
        }
    }
    /**
     * Shows the version name with a "V" prefix and sets up the update check on tv_isReNew.
     */
    public void initVersion(){
        Log.i(TAG, "initVersion: "+Common.getVerName(this));
        tv_version.setText("V" + Common.getVerName(this));
        tv_isReNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the apk address as the "url" extra and is kept in
                // updataService.
                updataService =   new Intent(SettingActivity.this, UpdataService.class);
                updataService.putExtra("url","https://api.evcharge.example/Content/ddcx.apk");
                // Without storage permission, the tap only asks for it with REQUESTPERMISSIONSS
                // and does not start the download. Once permission is granted, a second tap starts
                // it.
                if (ContextCompat.checkSelfPermission(SettingActivity.this,  Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SettingActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUESTPERMISSIONSS);
                }
                else {
                    startService(updataService);
                }
            }
        });
    }
    private Intent updataService;
}
