/*
 * Starts a WeChat payment from a WXpayBean and reports the outcome to listeners. The IWXAPI is
 * created and registered only once, in the private constructor that the first getInstance call
 * runs. Callers call setModel, optionally setPayType, then pay(); notifyResult ends the payment
 * and passes the code on to live listeners.
 */
package com.bn.ddcx.android.pay;

import android.content.Context;
import android.util.Log;

import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.WXpayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WeixinPayEntry extends PayEntry {
    private static final String TAG = "WeixinJsonPayEntry";
    private static WeixinPayEntry instance;

    private WXpayBean mModel;
    private IWXAPI mApi;

    // 支付结果
    public static final int RET_FAIL = -1;          //支付失败
    public static final int RET_SUCC = 0;           // 支付成功
    public static final int RET_CANCEL = -2;    // 取消支付

    private int mPayType = -1;

    /**
     * Synchronized so that concurrent first calls build only one instance and register the app
     * only once.
     */
    public static synchronized WeixinPayEntry getInstance(){
        if (instance == null){
            instance = new WeixinPayEntry();
        }
        return instance;
    }

    @Override
    public void pay(String dataJson, Context context) {

    }

    @Override
    public void setPayType(int type) {
        mPayType = type;
    }

    @Override
    public void setModel(Object obj) {
        mModel = (WXpayBean) obj;
    }

    @Override
    public void pay() {
        // Returns early while a payment is in progress, so repeated taps send only one request.
        if (isPaying()) {
            return;
        }

        payStart();

        PayReq req = new PayReq();
        // Each field is read through getData().getWxPayData().getM_values(), so all three levels
        // must be present.
        req.appId			= mModel.getData().getWxPayData().getM_values().getAppid();
        req.partnerId		= mModel.getData().getWxPayData().getM_values().getPartnerid();
        req.prepayId		= mModel.getData().getWxPayData().getM_values().getPrepayid();
        req.packageValue	= mModel.getData().getWxPayData().getM_values().getPackageX();
        req.nonceStr		= mModel.getData().getWxPayData().getM_values().getNoncestr();
        req.timeStamp		= mModel.getData().getWxPayData().getM_values().getTimestamp();
        req.sign			= mModel.getData().getWxPayData().getM_values().getSign();

                if (mApi.sendReq(req)) {
                    Log.i(TAG, "send pay request success.");
                } else {
                    Log.i(TAG, "send pay request fail.");
                    // When the send fails, only the paying state is cleared; listeners are not
                    // called here.
                    payEnd();
                }
    }

    private WeixinPayEntry() {
        mApi = WXAPIFactory.createWXAPI(App.instance, WeixinShare.WEIXIN_APP_ID, true);
        // A registration failure is only logged; mApi is still kept and used by pay().
        if (mApi.registerApp(WeixinShare.WEIXIN_APP_ID)){
            Log.d(TAG, "register app success.");
        } else {
            Log.d(TAG, "register app fail.");
        }
    }


    // 把支付结果通知给所有监听者
    @Override
    public void notifyResult(int code, String data) {
        payEnd();
        for (WeakReference<OnPayListener> item : mListeners) {
            if (item.get() != null) {
                item.get().onPayResult(1001, code, "", mPayType);
            }
        }
    }
}
