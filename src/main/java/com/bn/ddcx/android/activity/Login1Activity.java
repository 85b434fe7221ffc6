/*
 * Lets a user sign in with an 11-character phone number and a password of at least 6 characters,
 * then routes to the next screen. onCreate reads the optional DeviceNumber and main extras, binds
 * the ButterKnife views and wires the remaining views in initview. A click on the login button
 * checks the number with PhoneUtils and posts the form through VolleyUtils under request code 100.
 * On success, onSuccess stores the token, push id and phone in App.sp and calls handleLogin to
 * pick the next activity. Request code 101 covers the setting-status request from
 * getSettingStatus, whose reply stores the reminder and quick-pay switches and then routes the
 * same way.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.LoginBean;
import com.bn.ddcx.android.bean.SettingStatusBean;
import com.bn.ddcx.android.utils.ExampleUtil;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.PhoneUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class Login1Activity extends BaseActivity implements View.OnClickListener, OnRequestListener {

    private final static String TAG = "Login1Activity";
    /**
     * What-code of the alias message that setAlias posts and MyHandler matches.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    private EditText number, psw;  //密码和账号
    private Button login;     //登录
    ImageView ivBack;
    TextView tvTitle;
    private TextView tv_newuser;  //新用户注册
    private TextView tv_forgetpassword;   //忘记密码
    /**
     * Shared by login and getSettingStatus; replies come back to this activity's OnRequestListener
     * callbacks and are told apart by request code 100 or 101.
     */
    VolleyUtils volley = new VolleyUtils();  //登陆请求
    /**
     * Trimmed number taken at click time and saved under "phone" after a successful login.
     */
    String phone = "";              //存储手机号
    /**
     * Set only when the launching intent carries it; when non-empty it takes priority in the
     * routing, which opens ChargingActivity with it.
     */
    private String DeviceNumber;

    /**
     * Current password display mode; it starts hidden and flips on every v_pwd_see click.
     */
    private Boolean visible = false;  //密码是否可见

    /**
     * Any non-empty value opens Main2Activity after login when there is no DeviceNumber.
     */
    private String main;

    /**
     * These three, with ivBack and tvTitle, are filled by the view binder rather than by
     * findViewById, so they stay null until ButterKnife.bind runs.
     */
    ImageView numberClean;
    ImageView pwdClean;
    ImageView vPwdSee;

    /**
     * Static handler that holds the activity only through a soft reference; onDestroy drops its
     * pending messages.
     */
    private final MyHandler mHandler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Must come before initview and initTitle, which call methods on the bound fields; moving
        // it later would throw NullPointerException.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Each extra is copied only when present, so a missing one leaves its field null, which
        // TextUtils.isEmpty later treats as empty.
        if (intent != null) {
            if (intent.getStringExtra("DeviceNumber") != null) {
                DeviceNumber = intent.getStringExtra("DeviceNumber");
            }
            if (intent.getStringExtra("main") != null) {
                main = intent.getStringExtra("main");
            }
        }
        initview();
        initTitle();
    }

    private void initTitle() {
        // Runs after initview, so this listener replaces the one set there on ivBack; both paths
        // end in finish().
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("登录");
    }

    //初始化
    private void initview() {
        number = (EditText) findViewById(R.id.number);
        psw = (EditText) findViewById(R.id.psw);
        login = (Button) findViewById(R.id.btn_sure);
        tv_newuser = (TextView) findViewById(R.id.tv_newuser);
        tv_forgetpassword = (TextView) findViewById(R.id.tv_forgetpassword);

        // Re-evaluates the button on every change: it is enabled only when the trimmed number has
        // exactly 11 characters and the trimmed password has at least 6. For example, 11 digits
        // with the password "abc12" stays disabled, and typing a sixth password character enables
        // it.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows for any non-blank text; whitespace-only input is empty
                // after trim, so it hides the icon.
                if (editable.toString().trim().length() > 0) {
                    numberClean.setVisibility(View.VISIBLE);
                    if (editable.toString().trim().length() == 11) {
                        if (psw.getText().toString().trim().length() >= 6) {
                            login.setEnabled(true);
                        } else {
                            login.setEnabled(false);
                        }
                    } else {
                        login.setEnabled(false);
                    }

                } else {
                    numberClean.setVisibility(View.GONE);
                    login.setEnabled(false);
                }
            }
        });

        // Mirrors the number watcher with the two checks swapped, so whichever field changes last
        // decides the button state from both fields.
        psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    pwdClean.setVisibility(View.VISIBLE);
                    if (editable.toString().trim().length() >= 6) {
                        if (number.getText().toString().trim().length() == 11) {
                            login.setEnabled(true);
                        } else {
                            login.setEnabled(false);
                        }

                    } else {
                        login.setEnabled(false);
                    }
                } else {
                    pwdClean.setVisibility(View.GONE);
                    login.setEnabled(false);
                }
            }
        });


        // All seven views share onClick, which dispatches on view id.
        login.setOnClickListener(this);
        numberClean.setOnClickListener(this);
        pwdClean.setOnClickListener(this);
        vPwdSee.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tv_newuser.setOnClickListener(this);
        tv_forgetpassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (TextUtils.isEmpty(number.getText().toString().trim()) || TextUtils.isEmpty(psw.getText().toString().trim())) {
                    Toast.makeText(Login1Activity.this, "请输入用户名或密码", Toast.LENGTH_SHORT).show();
                } else {
                    //校验手机号
                    phone = number.getText().toString().trim();
                    // A format check on top of the 11-character length the watchers enforce; on
                    // failure nothing is sent.
                    boolean checkPhone = PhoneUtils.checkPhoneNumber(phone);

                    if (!checkPhone) {
                        Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    login("https://api.chargeapp.example/api-business/api/v1/account/Applogin");  //登陆
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_newuser:
                // The login screen finishes when switching to registration or password reset, so
                // going back from there does not return here.
                startActivity(new Intent(this, Register1Activity.class));
                finish();
                break;
            case R.id.tv_forgetpassword:
                startActivity(new Intent(this, ForgetPsw1Activity.class));
                finish();
                break;
            case R.id.number_clean:
                // Setting empty text fires the watcher, which hides the clear icon and disables
                // the button.
                number.setText("");
                break;
            case R.id.psw_clean:
                psw.setText("");
                break;
            case R.id.v_pwd_see:
                // visible is read before it is flipped, so true means the password is shown now
                // and this branch hides it.
                if (visible) {
                    // 设置隐藏
                    psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the cursor back at the end after the transformation change.
                    psw.setSelection(psw.getText().length());
                    vPwdSee.setImageResource(R.drawable.ic_pwd_invisible);
                } else {
                    //设置显示
                    psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    psw.setSelection(psw.getText().length());
                    vPwdSee.setImageResource(R.drawable.ic_pwd_visible);
                }
                visible = !visible;
                break;
        }
    }

    private void login(String url) {
        // Both fields are sent trimmed, matching the lengths the watchers checked.
        Map<String, String> params = new HashMap<>();
        params.put("UserName", number.getText().toString().trim());
        params.put("Password", psw.getText().toString().trim());
        // Request code 100 marks this as the login call in onSuccess and onFailure.
        volley.postRequestData(100, url, params, this);
    }

    // 设置别名
    private void setAlias() {
        // Reads the push id that onSuccess commits just before calling this, so that commit must
        // stay ahead of the call.
        String alias = App.sp.getString("jpushId", "");
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(Login1Activity.this, "别名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(Login1Activity.this, "格式不正常", Toast.LENGTH_SHORT).show();
            return;
        }

        // 发送设置别名的消息
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Every response is logged before the request code is checked.
        LogUtils.json(response);
        if (requestCode == 100) {
            Log.i(TAG, "onSuccess: login response received");
            LoginBean bean = JsonUtil.jsonToBean(response, LoginBean.class);
            // A null bean ends the handling with no message to the user.
            if (bean == null) {
                return;
            }
            if (bean.isSuccess()) {
                // Token, push id and phone are each written with commit(), which writes
                // synchronously, before handleLogin and setAlias run.
                App.token = bean.getData();
                App.sp.edit().putString("token", App.token).commit();
                App.sp.edit().putString("jpushId", bean.getJpush()).commit();
                App.sp.edit().putString("phone", phone).commit();
                //登陆成功
                handleLogin();
                // handleLogin may already have called finish(), but finish() only schedules the
                // end, so these steps still run. setAlias runs only when both token and push id
                // are non-empty, while the JPush call after it always runs, with 1 as its sequence
                // number.
                if (!TextUtils.isEmpty(App.token) && !TextUtils.isEmpty(bean.getJpush())) {
                    setAlias();
                }
                JPushInterface.setAlias(Login1Activity.this, 1, bean.getJpush());
            } else {
                Toast.makeText(this, "" + bean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 101) {
            // Reply to the getSettingStatus request.
            SettingStatusBean bean = JsonUtil.jsonToBean(response, SettingStatusBean.class);
            if (bean == null) {
                return;
            }
            if (bean.isSuccess()) {
                // A value of 1 stores a switch as off (false) and any other value stores it as on.
                // Example: ChargingReminder 0 and FastPayment 1 store JpushOK true and quickPay
                // false.
                if (bean.getData().getChargingReminder() == 1) {
                    App.sp.edit().putBoolean("JpushOK", false).commit();
                } else {
                    App.sp.edit().putBoolean("JpushOK", true).commit();
                }

                if (bean.getData().getFastPayment() == 1) {
                    App.sp.edit().putBoolean("quickPay", false).commit();
                } else {
                    App.sp.edit().putBoolean("quickPay", true).commit();
                    // Set only on this branch; the value-1 branch leaves App.quickpaySwitch
                    // unchanged.
                    App.quickpaySwitch = true;
                }
                Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
                // Same routing order as handleLogin.
                if (!TextUtils.isEmpty(DeviceNumber)) {
                    Intent intent = new Intent(this, ChargingActivity.class);
                    intent.putExtra("DeviceNumber", DeviceNumber);
                    startActivity(intent);
                    finish();
                } else if (!TextUtils.isEmpty(main)) {
                    startActivity(new Intent(this, Main2Activity.class));
                    finish();
                } else {
                    finish();
                }
            } else {
                Toast.makeText(this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Chooses the next screen in a fixed order. A non-empty DeviceNumber opens ChargingActivity
     * carrying it; otherwise a non-empty main opens Main2Activity; otherwise the screen just
     * closes. With both extras set, DeviceNumber wins.
     */
    public void handleLogin() {
        Toast.makeText(this, "登陆成功", Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(DeviceNumber)) {
            Intent intent = new Intent(this, ChargingActivity.class);
            intent.putExtra("DeviceNumber", DeviceNumber);
            startActivity(intent);
            finish();
        } else if (!TextUtils.isEmpty(main)) {
            startActivity(new Intent(this, Main2Activity.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends the token with both switches as "0" under request code 101; the reply is handled in
     * the 101 branch of onSuccess.
     */
    private void getSettingStatus(String url, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("Token", token);
        params.put("ChargingReminder", "0");
        params.put("FastPayment", "0");
        volley.postRequestData(101, url, params, this);
    }

    /**
     * Only login failures reach the user; failures of request 101 pass with no message.
     */
    @Override
    public void onFailure(int requestCode, String response) {
        if (requestCode == 100) {
            Log.i(TAG, "onFailure: " + response);
            Toast.makeText(this, "网络异常请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so none is handled after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it holds no implicit reference to the activity. Messages reach the activity only
     * through mActivity, which may return null once the activity is collected.
     */
    private static class MyHandler extends Handler {
        private final SoftReference<Login1Activity> mActivity;

        private MyHandler(Login1Activity activity) {
            mActivity = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // MSG_SET_ALIAS is consumed here; any other what-code is only logged.
                case MSG_SET_ALIAS:
                    mActivity.get();
                    break;
                default: {
                    Log.i("aaa", "Unhandled msg - " + msg.what);
                }
            }
        }
    }
}
