/*
 * Handles the second registration step: it checks the SMS code for a phone number passed in, then
 * forwards both to Reg3Activity. A 60-second countdown starts on entry and keeps the resend text
 * disabled until it ends. Tapping resend first requests a captcha (code 102) and takes a code from
 * the returned image path. That code is used to request a new SMS (code 100), which restarts the
 * countdown, and both responses arrive in onSuccess. When the code view reports a complete entry,
 * checkCode asks the server with a GET and, on result code 0, opens the next step.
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 注册-手机验证码
 */

public class Reg2Activity extends BaseActivity implements OnRequestListener {

    ImageView ivBack;
    TextView tvTitle;
    TextView getcode;
    VerificationCodeView smscode;

    private String phoneNum;
    private String smsCode;
    private String imgCode;

    /**
     * One VolleyUtils is shared by requests 102 and 100, and both report back to this activity's
     * onSuccess and onFailure.
     */
    private VolleyUtils volley = new VolleyUtils();
    private TimeCount time;
    private Boolean isFirst = true;
    private TimeCount02 time02;
    private static String CHECK_SMS_CODE = "https://api.example/api-business/user/app/checkMobileCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg2);
        ButterKnife.bind(this);

        // The extras are copied only when present. If the previous screen sent no phone, phoneNum
        // stays null and is later sent as the mobile parameter.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("phone") != null) {
                phoneNum = intent.getStringExtra("phone");
            }
            if (intent.getStringExtra("smscode") != null) {
                smsCode = intent.getStringExtra("smscode");
            }
        }
        initTitle();
        initView();

    }

    private void initView() {
        // Ticks every 1000 ms for 60000 ms. It starts here so the resend text is disabled as soon
        // as the screen opens.
        time = new TimeCount(60000, 1000);
        time.start();
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getimgCode();
            }
        });

        smscode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String code) {
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(Reg2Activity.this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else {
                    checkCode(code);
                }
            }
        });
    }

    private void getimgCode() {
        HashMap<String, String> params = new HashMap<>();
        volley.postRequestData(102, "https://api.example/api-business/api/v1/Home/NewCaptcha", params, this);
    }

    public void checkCode(final String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("code", code);
        // This call uses OkHttpUtils rather than the shared VolleyUtils, so its result arrives in
        // the StringCallback below, not in onSuccess.
        OkHttpUtils
                .get()
                .url(CHECK_SMS_CODE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.show("出错啦，请重新输入");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Gson gson = new Gson();
                        SMSCheckBean smsCheckBean = gson.fromJson(response, SMSCheckBean.class);
                        // A code of 0 is the only success value. toReg3 forwards the code the user
                        // typed, not the smsCode field.
                        if (smsCheckBean.getCode() == 0) {
                            toReg3(code);
                        } else {
                            ToastUtils.show("验证码错误，请重新输入");
                        }
                    }
                });

    }

    /**
     * This activity is not finished here, so pressing back from Reg3Activity returns to it.
     */
    private void toReg3(String code) {
        Intent intent = new Intent(Reg2Activity.this, Reg3Activity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("smscode", code);
        startActivity(intent);
    }


    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("注册");
    }


    @Override
    public void onSuccess(int requestCode, final String response) {
        switch (requestCode) {
            case 102:
                CaptchaBean captchaBean = JsonUtil.jsonToBean(response, CaptchaBean.class);
                if (captchaBean.isSuccess()) {
                    String imagePath = captchaBean.getData().getImagePath();
                    // Takes the six characters that end five characters before the end of the
                    // path. For a path of length 30, that is indexes 19 to 24. A path shorter than
                    // 11 characters throws StringIndexOutOfBoundsException.
                    imgCode = imagePath.substring(imagePath.length() - 11, imagePath.length() - 5);
                    LogUtils.i(imgCode);
                    getSmsCode(imgCode);

                } else {
                    Toast.makeText(this, captchaBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }

                break;
            case 100:
                ForPasswordBean sendSMSBean = JsonUtil.jsonToBean(response, ForPasswordBean.class);
                if (sendSMSBean.getSuccess()) {
                    // A successful send restarts the 60-second countdown, even when data is empty.
                    time.start();
                    if (!TextUtils.isEmpty(sendSMSBean.getData())) {
                        smsCode = sendSMSBean.getData();
                    } else {
                        Toast.makeText(this, sendSMSBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, sendSMSBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * codeType is fixed at 1 and patternCode carries the code taken from the captcha path. The
     * response comes back as request 100.
     */
    private void getSmsCode(String imgCode) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("codeType", "1");
        params.put("patternCode", imgCode);
        volley.postRequestData(100, "https://api.example/api-business/user/app/sendMobileCode ", params, this);
    }

    @Override
    public void onFailure(int requestCode, String response) {
        // Requests 102 and 100 show the same toast, so a captcha failure and an SMS failure look
        // the same to the user.
        Toast.makeText(this, "获取验证码失败，请重试", Toast.LENGTH_SHORT).show();
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {              // 计时完毕时触发
            getcode.setText("重新获取手机验证码");
            getcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {          // 计时过程显示
            // While the activity is running, the text shows whole seconds left; for example, 45000
            // ms gives "45s". Once the activity is finishing, the countdown cancels itself instead
            // of updating a view that is going away.
            if (!isFinishing()) {
                getcode.setEnabled(false);
                getcode.setText(millisUntilFinished / 1000 + "s 重新获取手机验证码");
            } else {
                time.cancel();
            }

        }
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount02 extends CountDownTimer {
        public TimeCount02(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {              // 计时完毕时触发
            isFirst = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
            } else {
                time.cancel();
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks that would otherwise keep updating getcode after the
        // activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        if (time02 != null) {
            time02.cancel();
        }

    }
}
