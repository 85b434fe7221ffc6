/*
 * Starts payments through the Alipay and WeChat SDKs. Alipay runs on a new thread and posts its
 * result map to the caller's Handler, with what set to PayFlag.ALIPAY's type. WeChat fills a
 * PayReq from server-supplied fields, tags it with the payTag status as extData, and sends it
 * through an IWXAPI registered with the app id. It then logs whether the send succeeded.
 */
package com.bn.ddcx.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.enums.PayFlag;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {

    private static final String TAG = "PayUtils";

    /*
     * 支付宝支付
     * */
    public static void alipay(Activity activity, String orderInforFromService, Handler mHandler){
        // payV2 blocks until the Alipay flow ends, so it runs off the calling thread. The Handler
        // then receives the result on its own thread.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInforFromService, true);

            Message msg = new Message();
            msg.what = PayFlag.ALIPAY.getType();
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*
     * 发起微信支付请求
     * */
    public static void wechatPay(Context context, WechatBean.DataBean.WxPayDataBean.MValuesBean mValuesBean, WeChatPayTag payTag){
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payReq = new PayReq();
        String appid = mValuesBean.getAppid();
        String partnerid = mValuesBean.getPartnerid();
        String prepayid = mValuesBean.getPrepayid();
        String packageValue = mValuesBean.getPackageX();
        String noncestr = mValuesBean.getNoncestr();
        String timestamp = mValuesBean.getTimestamp();
        String sign = mValuesBean.getSign();

        // Each field, including the sign, is copied unchanged from the server data, so the request
        // goes out exactly as the server signed it.
        payReq.appId = appid;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.packageValue = packageValue;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        payReq.sign = sign;
        //提供开发者加在最后的自定义信息
        payReq.extData = String.valueOf(payTag.getStatus());

        //微信拉起支付
        boolean b = api.sendReq(payReq);
        Message message = new Message();
        message.what = PayFlag.WECHAT.getType();
        message.obj = b;
        // b is the boolean returned by sendReq.
        Log.e(TAG, "payWithWeChat: " + b);
    }

}
