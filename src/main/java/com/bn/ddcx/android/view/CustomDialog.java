/*
 * Loading indicator helpers: the static show and close delegate to MProgressDialog. A CustomDialog
 * instance inflates load_dialog and sets up a 20 s countdown that, when it finishes, closes the
 * progress dialog and shows a timeout toast.
 */
package com.bn.ddcx.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.bn.ddcx.android.R;
import com.maning.mndialoglibrary.MProgressDialog;

import java.lang.ref.SoftReference;

/**
 * @des 自定义弹窗：用于显示弹窗消息
 */

public class CustomDialog extends Dialog {

    private TextView mMessage;
    private static CustomDialog mToast;
    private static SoftReference<Context> mContext;
    private static TimeCount time;
    public static void show(Context context, boolean cancelable, String msg){

        // A null or empty msg is passed as "", so the progress dialog always receives a non-null
        // string; the cancelable argument is not passed on.
        MProgressDialog.showProgress(context,TextUtils.isEmpty(msg)? "":msg);

    }

    public CustomDialog(Context context) {
        super(context, R.style.LoadingDialog);
        init();
    }

    public static Boolean isshowing(){
        // True only when the static mToast exists and is showing.
        return mToast != null && mToast.isShowing();
    }

    public static Boolean isEmpty(){
        return true;
    }

    private void init() {

        setContentView(R.layout.load_dialog);
        mMessage = (TextView) findViewById(R.id.tv_load_dialog);
        // Counts 20000 ms in 1000 ms ticks; it is created here but not started, and it lives in a
        // static field, so each new instance replaces the previous timer.
        time = new TimeCount(20000, 1000);

    }


    public static void close(){
        MProgressDialog.dismissProgress();
    }

    //时间监听器
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture,countDownInterval);
        }   @Override
        public void onTick(long l) {
            // Each tick stops the countdown once mToast is gone or hidden, so onFinish runs only
            // if it stayed visible for the whole 20 s.
            if (mToast==null||!mToast.isShowing()){
                time.cancel();
            }

        }

        @Override
        public void onFinish() {
            close();
            // The toast's context comes from the static soft reference mContext.
            Toast.makeText(mContext.get(),"网络连接超时",Toast.LENGTH_SHORT).show();
        }
    }

}
