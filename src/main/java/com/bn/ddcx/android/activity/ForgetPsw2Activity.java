/*
 * Runs the second step: it shows the masked phone number, takes the SMS code, and verifies it with
 * the server before opening ForgetPsw3Activity. A 60-second countdown starts at once and keeps the
 * resend button disabled. Resend first sends the captcha request 102; the string taken from that
 * reply goes straight into SMS request 100, and success there restarts the countdown. Verification
 * goes through OkHttpUtils, while the VolleyUtils requests come back through onSuccess and
 * onFailure by request code. onDestroy cancels the countdown.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.SMSCheckBean;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.CaptchaBean;
import com.bn.ddcx.android.bean.ForPasswordBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jyn.vcview.VerificationCodeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ForgetPsw2Activity extends BaseActivity implements View.OnClickListener, OnRequestListener {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvNumber;
    VerificationCodeView smscode;
    TextView getcode;
    private String phoneNum;
    private String smsCode;
    private String imgCode;
    private Boolean isFirst = true;
    private String tips = "验证码已发送至";
    private VolleyUtils volley = new VolleyUtils();
    private TimeCount time;
    private TimeCount02 time02;
    private static String CHECK_SMS_CODE = "https://api.service-host.example/api-business/user/app/checkMobileCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw2);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Extras are copied only when present; a missing phone leaves phoneNum null, and
            // initNun then returns null.
            if (intent.getStringExtra("phone") != null) {
                phoneNum = intent.getStringExtra("phone");
            }
            if (intent.getStringExtra("smsCode") != null) {
                smsCode = intent.getStringExtra("smsCode");
            }
        }
        initTitle();
        initView();
    }

    private void initView() {
        getcode.setOnClickListener(this);
        // 60 × 1000 ms in total with one-second ticks, so the label counts down in whole seconds.
        time = new TimeCount(this, 1000 * 60, 1000);
        time.start();
        // String concatenation turns a null from initNun into the text null after the tips prefix.
        tvNumber.setText(tips + initNun());
        // When code entry is finished, the view hands over the code and server verification
        // starts.
        smscode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(final String code) {
                checkCode(code);
            }
        });
    }

    // Masks the middle four digits of the phone number
    private String initNun() {
        String phone = null;
        if (TextUtils.isEmpty(phoneNum)) {
            return phone = null;
        }
        // Matches three, four and four digits anywhere in the string, so 12345678901 becomes
        // 123****8901; text with no run of eleven digits is returned unchanged.
        phone = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        return phone;
    }

    public void checkCode(final String smsCode) {
        // Sends mobile and the typed code as GET parameters. The parameter shadows the smsCode
        // field, so the typed code is what gets forwarded.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phoneNum);
        paramsMap.put("code", smsCode);
        OkHttpUtils.get()
                .url(CHECK_SMS_CODE)
                .params(paramsMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("出错啦，请重新输入");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        SMSCheckBean checkBean = gson.fromJson(response, SMSCheckBean.class);
                        // A code of 0 counts as verified; any other code, or a network error, only
                        // shows a toast so the user can type again.
                        if (checkBean.getCode() == 0) {
                            toNext(smsCode);
                        } else {
                            ToastUtils.show("验证码错误，请重新输入");
                        }

                    }
                });
    }

    private void toNext(String smsCode) {
        // Passes the phone and the typed code on; changeState is forwarded only when this screen
        // received it.
        Intent intent = new Intent(this, ForgetPsw3Activity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("smsCode", smsCode);
        if (getIntent().getBooleanExtra("changeState", false)) {
            intent.putExtra("changeState", true);
        }
        startActivity(intent);
    }

    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("验证手机号");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getcode:
                getimgCode();
                break;
        }
    }

    private void getimgCode() {
        HashMap<String, String> map = new HashMap<>();
        // Empty body; the reply arrives in onSuccess under request code 102.
        volley.postRequestData(102, "https://api.service-host.example/api-business/api/v1/Home/NewCaptcha", map, this);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // The same toast is shown whichever request failed.
        Toast.makeText(this, "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
    }

    private void getSmsCode(String imgCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("codeType", "2");
        params.put("patternCode", imgCode);
        // Same parameters as the first step: mobile, codeType 2 and the captcha as patternCode.
        volley.postRequestData(100, "https://api.service-host.example/api-business/user/app/sendMobileCode ", params, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        LogUtils.json(response);
        if (requestCode == 100) {
            ForPasswordBean forPasswordBean = JsonUtil.jsonToBean(response, ForPasswordBean.class);
            // On success the countdown restarts and disables resend again. An empty data field
            // keeps the previous smsCode and shows the server message instead.
            if (forPasswordBean.getSuccess()) {
                //手机验证码
                time.start();
                if (!TextUtils.isEmpty(forPasswordBean.getData())) {
                    smsCode = forPasswordBean.getData();
                } else {
                    Toast.makeText(this, forPasswordBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, forPasswordBean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 102) {
            CaptchaBean captchaBean = JsonUtil.jsonToBean(response, CaptchaBean.class);
            if (captchaBean.isSuccess()) {
                String imagePath = captchaBean.getData().getImagePath();
                // Takes the six characters that end five before the end of the path; for a
                // 30-character path these are indices 19 to 24. A path shorter than 11 characters
                // makes substring throw.
                imgCode = imagePath.substring(imagePath.length() - 11, imagePath.length() - 5);
                LogUtils.i(imgCode);
                getSmsCode(imgCode);

            } else {
                Toast.makeText(this, captchaBean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inner timer that cancels the main countdown while the activity is finishing and sets isFirst
     * back to true when it ends.
     */
    class TimeCount02 extends CountDownTimer {
        public TimeCount02(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (isFinishing()) {
                time.cancel();
            }
        }

        @Override
        public void onFinish() {
            isFirst = true;
        }
    }

    /**
     * Static, and holds the activity through a WeakReference, so a pending timer keeps no strong
     * reference to the screen.
     */
    private static class TimeCount extends CountDownTimer {
        private final WeakReference<ForgetPsw2Activity> mActivity;


        private TimeCount(ForgetPsw2Activity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long l) {
            // While the screen is alive, each tick disables resend and shows the whole seconds
            // left (42,300 ms reads 42s); once the screen is finishing, the tick cancels the
            // countdown.
            if (!mActivity.get().isFinishing()) {
                mActivity.get().getcode.setEnabled(false);
                mActivity.get().getcode.setText(l / 1000 + "s 重新获取手机验证码");
            } else {
                mActivity.get().time.cancel();
            }
        }

        @Override
        public void onFinish() {
            // At zero, resend is enabled again with its plain label.
            mActivity.get().getcode.setEnabled(true);
            mActivity.get().getcode.setText("重新获取手机验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks once the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
    }
}
