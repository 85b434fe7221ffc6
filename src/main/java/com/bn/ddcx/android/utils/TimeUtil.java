/*
 * Counts down whole seconds on the main thread with a Handler and shows the seconds left in a
 * TextView. RunTimer shows the starting value and schedules the first tick one second later. Each
 * tick schedules the next one until the count reaches zero or cancelTimer removes the pending
 * tick.
 */
package com.bn.ddcx.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.bn.ddcx.android.activity.dcrewrite.OnTimeCountEndListener;

/**
 * 秒级倒计时：每秒把剩余秒数写入 TextView，每 loopSeconds 秒回调一次 timeLoop，
 * 到 0 时回调 timeCountEnd
 */
public class TimeUtil {
    private final TextView tvSeconds;
    private final int loopSeconds;
    private final OnTimeCountEndListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int totalSeconds;
    private int leftSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            leftSeconds--;
            tvSeconds.setText(String.valueOf(leftSeconds));
            // The tick returns before rescheduling, so no tick runs after timeCountEnd.
            if (leftSeconds <= 0) {
                listener.timeCountEnd();
                return;
            }
            // The test uses elapsed seconds: with a total of 60 and a loop of 10, timeLoop fires
            // with 50, 40, 30, 20 and 10 seconds left, but not at 0, where timeCountEnd fires
            // instead. loopSeconds must be positive, because zero makes the modulo throw
            // ArithmeticException.
            if ((totalSeconds - leftSeconds) % loopSeconds == 0) {
                listener.timeLoop();
            }
            handler.postDelayed(this, 1000);
        }
    };

    public TimeUtil(TextView tvSeconds, int totalSeconds, int loopSeconds, OnTimeCountEndListener listener) {
        this.tvSeconds = tvSeconds;
        this.totalSeconds = totalSeconds;
        this.leftSeconds = totalSeconds;
        this.loopSeconds = loopSeconds;
        this.listener = listener;
    }

    public void RunTimer() {
        tvSeconds.setText(String.valueOf(leftSeconds));
        // Calling this twice without cancelTimer starts two chains of ticks, and both decrement
        // leftSeconds.
        handler.postDelayed(tick, 1000);
    }

    public void cancelTimer() {
        handler.removeCallbacks(tick);
    }
}
