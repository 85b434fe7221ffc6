package com.bn.ddcx.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCounter extends CountDownTimer {
    private TextView tv_time;

    /**
     * @param millisInFuture    表示以毫秒为单位 倒计时的总数 总时长
     *                          <p>
     *                          例如 millisInFuture=1000 表示1秒
     * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
     *                          <p>
     *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
     */
    public MyCounter(long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);
        this.tv_time = tv_time;
    }

    @Override
    public void onFinish() {
        //倒计时完成；执行该方法；
        tv_time.setText("获取验证码");
        tv_time.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //每隔countDownInterval毫秒后；执行该方法；
        long s = millisUntilFinished / 1000;
        tv_time.setText(s + "秒后重新获取");
        tv_time.setEnabled(false);
    }
}
