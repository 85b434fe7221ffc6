/*
 * Shows a password-change confirmation, then, after a three-second countdown, resets the stored
 * login state and sends the user to Login1Activity in a fresh task. onCreate sets the title from
 * the changeState extra and starts TimeCount. Its ticks update the countdown text, and its finish
 * does the reset, posts a message to mHandler and navigates. Leaving the screen first stops this
 * sequence, because both timer callbacks check isFinishing.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;

public class ForgetPswSucActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView downtime;
    private TimeCount time;
    private static final int MSG_SET_ALIAS = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_pass2);
        ButterKnife.bind(this);

        initTitle();
        initView();
    }

    private void initView() {
        time = new TimeCount(3000, 1000);
        //倒计时进行中
        time.start();

    }

    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
    }

    /**
     * Created with no Looper, so it runs on the thread that built the activity; MSG_SET_ALIAS is
     * only logged, and any other what value is logged as unhandled.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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

    private void toLogin() {
        Intent intent = new Intent(this, Login1Activity.class);
        intent.putExtra("main", "main");
        // NEW_TASK with CLEAR_TASK removes the existing activities in the task, so pressing back
        // on the login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // The shown value is the remaining milliseconds divided by 1000 with truncation,
                // so 2600 ms left displays 2.
                downtime.setText(millisUntilFinished / 1000 + "s 后返回登录");
            } else {
                // Cancelling once the activity is finishing stops further ticks and onFinish.
                time.cancel();
                return;

            }

        }


        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }

            // Each preference is written in its own edit and committed synchronously, so all
            // writes finish before setAlias and toLogin run.
            App.token = "";
            App.sp.edit().putString("phone", "").commit();
            App.sp.edit().putString("token", "").commit();
            App.sp.edit().putString("jpushId", "").commit();
            App.sp.edit().putBoolean("quickPay", false).commit();
            App.sp.edit().putBoolean("JpushOK", true).commit();
            setAlias();
            toLogin();
        }
    }

    private void initTitle() {
        // A true changeState picks the 找回密码 title, and an absent or false flag picks 修改密码;
        // ForgetPsw3Activity sets the flag only when its own launcher did.
        if (getIntent().getBooleanExtra("changeState", false)){
            tvTitle.setText("找回密码");
        } else {
            tvTitle.setText("修改密码");
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
