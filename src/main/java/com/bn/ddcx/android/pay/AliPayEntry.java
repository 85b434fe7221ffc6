/*
 * Singleton Alipay entry that stores the order string and a weak reference to the activity, then
 * runs PayTask.payV2 on a new thread because that call blocks. The result is posted back to the
 * main thread, where notifyResult clears the paying flag and passes the parsed status to each live
 * listener with type 1002.
 */
package com.bn.ddcx.android.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.alipay.PayResult;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝支付：payV2 在子线程执行，结果回到主线程通知监听者
 */
public class AliPayEntry extends PayEntry {
    private static final String TAG = "AliPayEntry";
    private static AliPayEntry instance;

    private String mModel;
    /**
     * Weak, so the activity can be collected after it finishes; pay() then returns without
     * starting anything.
     */
    private WeakReference<Activity> mActivity;
    private int mPayType = -1;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized AliPayEntry getInstance() {
        if (instance == null) {
            instance = new AliPayEntry();
        }
        return instance;
    }

    private AliPayEntry() {
    }

    public void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void pay(String dataJson, Context context) {
        setModel(dataJson);
        // context must be an Activity, or this cast throws ClassCastException.
        setActivity((Activity) context);
        pay();
    }

    @Override
    public void setPayType(int type) {
        mPayType = type;
    }

    @Override
    public void setModel(Object obj) {
        // 订单信息字符串
        mModel = (String) obj;
    }

    @Override
    public void pay() {
        // A second call while a payment is running is dropped, not queued.
        if (isPaying()) {
            return;
        }
        final Activity activity = mActivity == null ? null : mActivity.get();
        if (activity == null) {
            return;
        }
        payStart();
        // Copied to a local so that a setModel call during the payment does not change the order
        // string that is sent.
        final String orderInfo = mModel;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PayResult payResult = new PayResult(result);
                        Log.i(TAG, "pay: " + payResult.getResultStatus() + " " + payResult.getMemo());
                        int code;
                        try {
                            // resultStatus is a numeric string such as 9000; null or non-numeric
                            // text becomes -1.
                            code = Integer.parseInt(payResult.getResultStatus());
                        } catch (NumberFormatException e) {
                            code = -1;
                        }
                        notifyResult(code, payResult.getResult());
                    }
                });
            }
        }).start();
    }

    // 把支付结果通知给所有监听者
    @Override
    public void notifyResult(int code, String data) {
        // The flag is cleared before listeners run, so a listener may start another payment from
        // inside its callback.
        payEnd();
        for (WeakReference<OnPayListener> item : mListeners) {
            if (item.get() != null) {
                item.get().onPayResult(1002, code, data, mPayType);
            }
        }
    }
}
