/*
 * Base for payment entries: listeners are held weakly and registered once each. Subclasses bracket
 * a payment with payStart and payEnd, so isPaying reports true in between.
 */
package com.bn.ddcx.android.pay;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付入口：子类发起支付，结果经 notifyResult 通知所有监听者
 */
public abstract class PayEntry {
    /**
     * Weak references let a listener be collected without unregistering it; each entry must be
     * checked with get() before use.
     */
    protected final List<WeakReference<OnPayListener>> mListeners = new ArrayList<>();
    private boolean mPaying;

    public interface OnPayListener {
        /**
         * @param type    1001 微信，1002 支付宝
         * @param errCode 微信 0 成功；支付宝 9000 成功
         * @param msg     结果说明
         * @param payType setPayType 设置的值
         */
        void onPayResult(int type, int errCode, String msg, int payType);
    }

    public abstract void pay(String dataJson, Context context);

    public abstract void setPayType(int type);

    public abstract void setModel(Object obj);

    public abstract void pay();

    public abstract void notifyResult(int code, String data);

    public void registerListener(OnPayListener listener) {
        for (WeakReference<OnPayListener> item : mListeners) {
            // Compares by identity, so registering the same object twice keeps a single entry.
            if (item.get() == listener) {
                return;
            }
        }
        mListeners.add(new WeakReference<>(listener));
    }

    public boolean isPaying() {
        return mPaying;
    }

    protected void payStart() {
        mPaying = true;
    }

    protected void payEnd() {
        mPaying = false;
    }
}
