/*
 * Starts a WeChat payment from a PAYURL model and reports the outcome to registered listeners.
 * Callers take the single instance, call setModel and optionally setPayType, then call pay().
 * pay() marks the payment as started, copies the model into a PayReq and sends it. A failed send
 * is reported at once as RET_FAIL; otherwise notifyResult must be called with the outcome to end
 * the payment. isWeixinAvilible can check for the client first.
 */
package com.bn.ddcx.android.pay.JSONPay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.SCDataBean.PAYURL;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.pay.WeixinShare;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 微信支付
 */
public class WeixinJsonPayEntry extends PayEntry {
    private static final String TAG = "WeixinJsonPayEntry";
    private static WeixinJsonPayEntry instance;

    private PAYURL mModel;
    private IWXAPI mApi;

    // 支付结果
    public static final int RET_FAIL = -1;          //支付失败
    public static final int RET_SUCC = 0;           // 支付成功
    public static final int RET_CANCEL = -2;    // 取消支付

    /**
     * Passed unchanged to listeners; it is -1 until setPayType is called and is never reset
     * between payments of this singleton.
     */
    private int mPayType = -1;

    private WeixinJsonPayEntry() {
    }

    public static synchronized WeixinJsonPayEntry getInstance(){
        if (instance == null){
            instance = new WeixinJsonPayEntry();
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
        // Throws ClassCastException for anything but a PAYURL; pay() reads this model, so it must
        // be set first.
        mModel = (PAYURL) obj;
    }

    @Override
    public void pay() {
        if (isPaying()) {
            return;
        }

        payStart();

        PayReq req = new PayReq();
        req.appId			= mModel.getAppid();
        req.partnerId		= mModel.getPartnerid();
        req.prepayId		= mModel.getPrepayid();
        req.packageValue	= mModel.getPackageX();
        req.nonceStr		= mModel.getNoncestr();
        req.timeStamp		= mModel.getTimestamp();
        req.sign			= mModel.getSign();
        // A new IWXAPI is created and registered on every pay() call using the application
        // context; a failed registration is only logged and the send still goes ahead.
        mApi = WXAPIFactory.createWXAPI(App.instance, WeixinShare.WEIXIN_APP_ID, true);
        if (mApi.registerApp(WeixinShare.WEIXIN_APP_ID)){
            Log.d(TAG, "register app success.");
        } else {
            Log.d(TAG, "register app fail.");
        }


        if (mApi.sendReq(req)) {
            Log.d(TAG, "send pay request success.");
        } else {
            Log.d(TAG, "send pay request fail.");
            // Clears the in-progress state and informs listeners right away instead of waiting for
            // a reply.
            notifyResult(RET_FAIL, "");
        }
    }


    // 把支付结果通知给所有监听者
    @Override
    public void notifyResult(int code, String data) {
        payEnd();

        // Skips listeners whose weak reference has been cleared; each live one gets 1001, the
        // code, an empty string and mPayType.
        for (WeakReference<OnPayListener> item : mListeners) {
            if (item.get() != null) {
                item.get().onPayResult(1001, code, "", mPayType);
            }
        }
    }


    /**
     * 判断用户是否安装微信客户端
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Prints each installed package name while scanning, returns true at the first one named
        // com.tencent.mm, and returns false when the list is null or nothing matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                System.out.println(pinfo.get(i).packageName);
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

}
