/*
 * Shows a payment-method sheet for an activity top-up and runs the chosen payment through WeChat
 * or Alipay. onCreate reads the order details from the launching Intent and falls back to values
 * saved in App.sp. A tap on either method posts an order request through VolleyUtils, and its
 * reply arrives in onSuccess with request code 103. A WeChat reply is handed to the WeChat SDK
 * after the order details are saved to App.sp, and the page finishes at once. An Alipay reply is
 * paid on a worker thread whose result returns to mHandler on the main thread; the paytype field
 * set on click decides how onSuccess parses the reply.
 */
package com.bn.ddcx.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.volley.toolbox.StringRequest;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Pay02Activity extends Activity implements View.OnClickListener, OnRequestListener {

    private static final String TAG = "Pay02Activity";

    /**
     * Values written to the whichOne preference when an order reply succeeds: TAG_Current when the
     * entry extra was true, TAG_Function otherwise.
     */
    public static String TAG_Current = "tag_pay02Activity";
    public static String TAG_Function = "tag_func_pay02Activity";
    /**
     * The what code of the Message that carries the Alipay result map from the worker thread to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_PAY_CAR_FLAG = 2;
    private static final int redPacketActivity = 0x0001;


    VolleyUtils volley = new VolleyUtils();
    private StringRequest stringRequest;
    /**
     * Order endpoint for the normal top-up; BCAURL below is used instead when isBatteryCarActivity
     * is set.
     */
    private String URI = "https://api.vendor.example/api-order/api/v1/Activitys/ActivityRecharge";
    private String BCAURL = "https://apitest.in.vendor.example/api/v1/CarActivity/ActivityPay";
    /**
     * Amount sent as ActicityMoney; it comes from the howmuch extra or else the saved how_much
     * preference, and is empty when neither exists.
     */
    private String how_much;
    private int chargingways;
    private int time;
    private String DeviceNumber;
    /**
     * 1 for WeChat, 2 for Alipay. onClick sets it before the order request and onSuccess reads it
     * to pick the reply type, so it must not change between the two.
     */
    private int paytype;
    private View parentview;
    private String money;
    private String present;
    private boolean isCharging;
    /**
     * Chooses between TAG_Current and TAG_Function for whichOne; it is read from the entry extra
     * with false as the default.
     */
    private Boolean entry;
    /**
     * Text from the order reply's data, handed back to the caller in the result Intent under the
     * key showText.
     */
    private String showText;
    /**
     * Both stay "0" unless the Intent supplies them, and both go into the order request as given.
     */
    private String ActicityId = "0";
    private String ActivitySchemeId = "0";

    /**
     * Set only when the isCarCharge extra equals "1". It switches the order endpoint, the whichOne
     * value written before WeChat payment and the Alipay success path.
     */
    private boolean isBatteryCarActivity = false;

    RelativeLayout rlWeixin02, rlZhifubao02, rltop;
    ImageView ivClosePay02;
    private IWXAPI api;

    /**
     * Weak, so this static field does not keep a finished activity alive; each onCreate replaces
     * it, and closeAc finishes the most recent instance.
     */
    private static WeakReference<Pay02Activity> sActivityRef;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parentview = getLayoutInflater().inflate(R.layout.activity_pay03, null);
        setContentView(R.layout.activity_pay03);


        Intent intent = getIntent();
        if (intent != null) {
            // Each value prefers the Intent extra and otherwise falls back to what onSuccess last
            // saved in App.sp, so a page opened without extras reuses the previous order's values.
            if (intent.getStringExtra("DeviceNumber") != null) {
                DeviceNumber = intent.getStringExtra("DeviceNumber");
            } else {
                DeviceNumber = App.sp.getString("DeviceNumber", "");
            }

            if (intent.getStringExtra("chargingways") != null) {
                // Requires a decimal integer string. parseInt throws NumberFormatException on
                // anything else. Without a saved order, App.sp gives "0", as the top-up pages pass.
                chargingways = Integer.parseInt(intent.getStringExtra("chargingways"));
            } else {
                chargingways = Integer.parseInt(App.sp.getString("chargingways", "0"));
            }

            if (intent.getStringExtra("time") != null) {
                time = Integer.parseInt(intent.getStringExtra("time"));
            } else {
                time = Integer.parseInt(App.sp.getString("time", "0"));
            }
            if (intent.getStringExtra("howmuch") != null) {
                how_much = intent.getStringExtra("howmuch");
            } else {
                how_much = App.sp.getString("how_much", "");
            }

            if (intent.getStringExtra("ActicityId") != null) {
                ActicityId = intent.getStringExtra("ActicityId");
            }

            if (intent.getStringExtra("ActivitySchemeId") != null) {
                ActivitySchemeId = intent.getStringExtra("ActivitySchemeId");
            }

            Log.i(TAG, "onCreate: " + intent.getStringExtra("isCarCharge"));
            // Any value other than "1" leaves the flag false, though the log line below still
            // runs.
            if (intent.getStringExtra("isCarCharge") != null) {
                if (intent.getStringExtra("isCarCharge").equals("1")) {
                    isBatteryCarActivity = true;
                }
                Log.i(TAG, "onCreate: isBattery true");
            }


            // money, present and charging have no App.sp fallback. They go to
            // ChargedSuccessActivity after Alipay success and are saved to App.sp before a WeChat
            // payment.
            entry = intent.getBooleanExtra("entry", false);
            money = intent.getStringExtra("money");
            present = intent.getStringExtra("present");
            isCharging = intent.getBooleanExtra("charging", false);

        }

        // Must run after setContentView so the binder can find the four views; the listeners set
        // below need those fields to be non-null.
        ButterKnife.bind(this);

        // Registers the app with WeChat here, so goWechatPay can send a PayReq through this api
        // instance.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        sActivityRef = new WeakReference<>(this);

        rlWeixin02.setOnClickListener(this);
        rlZhifubao02.setOnClickListener(this);
        rltop.setOnClickListener(this);
        ivClosePay02.setOnClickListener(this);


    }

    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper.
     * The Alipay result posted from the worker thread is handled here, where Toasts and finish are
     * allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(Pay02Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // A battery-car payment returns straight to the caller with showText and
                        // sets Net03Activity.isShowWindow; other payments open
                        // ChargedSuccessActivity instead.
                        if (isBatteryCarActivity) {
                            Intent intent = new Intent();
                            intent.putExtra("showText", showText);
                            setResult(RESULT_OK, intent);
                            Net03Activity.isShowWindow = true;
                            finish();
                        } else {
                            // The 10 ms delay posts the navigation as a separate message that runs
                            // after this one has finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String order = App.sp.getString("whichOne", "");
                                    Intent intent = new Intent(Pay02Activity.this, ChargedSuccessActivity.class);
                                    intent.putExtra("charging", isCharging);
                                    intent.putExtra("money", money);
                                    intent.putExtra("present", present);
                                    // The same Intent is used as the result and to start
                                    // ChargedSuccessActivity, so the caller receives the charging,
                                    // money and present extras too.
                                    setResult(RESULT_OK, intent);
                                    startActivity(intent);

                                    finish();
                                }
                            }, 10);
                        }

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(Pay02Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    //活动充值下单，payType 1 为微信，2 为支付宝
    private void toPay(String uri, int payType) {
        // ActicityType and Source are fixed at "0" and "1". The reply comes back to onSuccess with
        // request code 103, and that case handles both payment types.
        Map<String, String> map = new HashMap<>();
        Log.i(TAG, "toPay: 111" + how_much);
        map.put("Token", App.token);
        map.put("ActicityId", ActicityId);
        map.put("ActivitySchemeId", ActivitySchemeId);
        // Concatenating with "" turns a null amount into the text "null" rather than a null map
        // value.
        map.put("ActicityMoney", "" + how_much);
        map.put("ActicityType", "0");
        map.put("PayType", "" + payType);
        map.put("Source", "1");


        volley.postRequestData(103, uri, map, this);
    }


    /**
     * Sends how_much as frontMoney and payWays as ways; the reply reaches the listener with
     * request code 104.
     */
    public void WXSCPay(String uri, int payWays) {
        Map<String, String> map = new HashMap<>();
        Log.i(TAG, "toPay: 111" + how_much);
        map.put("Token", App.token);
        map.put("ways", payWays + "");
        map.put("frontMoney", how_much);
        map.put("longitude", paytype + "");
        map.put("latitude", "1");
        map.put("address", "1");
        map.put("phoneSource", "1");

        volley.postRequestData(104, uri, map, this);
    }

    /**
     * Returns with a Toast before writing any preference when WeChat is not installed; a null bean
     * does nothing.
     */
    private void goWechatPay(final WXpayBean mPayBean) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mPayBean != null) {

            try {
                PayReq request = new PayReq();
                // Runs after onSuccess has written whichOne, so for battery-car payments
                // tag_bc_buy replaces TAG_Current or TAG_Function.
                if (isBatteryCarActivity) {
                    App.sp.edit().putString("whichOne", "tag_bc_buy").commit();
                }
                // Every PayReq field comes from the values in the server reply. A null anywhere
                // along getData().getWxPayData().getM_values() throws, and the catch below only
                // shows a Toast.
                request.appId = mPayBean.getData().getWxPayData().getM_values().getAppid();
                request.partnerId = mPayBean.getData().getWxPayData().getM_values().getPartnerid();
                request.prepayId = mPayBean.getData().getWxPayData().getM_values().getPrepayid();
                request.nonceStr = mPayBean.getData().getWxPayData().getM_values().getNoncestr();
                request.timeStamp = mPayBean.getData().getWxPayData().getM_values().getTimestamp();
                request.packageValue = mPayBean.getData().getWxPayData().getM_values().getPackageX();
                request.sign = mPayBean.getData().getWxPayData().getM_values().getSign();
                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                api.sendReq(request);
            } catch (Exception e) {
                Toast.makeText(this, "微信异常", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //支付宝支付
    private void goAliPay(final String entry) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread; its result map
        // goes back to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(Pay02Activity.this);
                //调用支付宝SDK支付，参数为支付宝给的后台数据
                Log.i("msp", entry.toString());
                Map<String, String> map = alipay.payV2(entry, true);
                Log.i("msp", map.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
                mHandler.sendMessage(msg);
            }
        };
        //支付宝支付异步，创建一个线程
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //跳转登录页面
    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, Login1Activity.class);
        context.startActivity(intent);
    }

    /**
     * Sets the alpha of the whole window; this method does not clamp values outside 0.0 to 1.0.
     */
    public void backgroundAlpha(float bgAlpha) //0.0-1.0
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Finishes the instance held in sActivityRef with no transition animation. It does nothing if
     * no instance was created or the instance has been garbage-collected.
     */
    public static void closeAc() {

        if (sActivityRef != null && sActivityRef.get() != null) {
            sActivityRef.get().finish();
            sActivityRef.get().overridePendingTransition(0, 0);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                // Set before the request so that onSuccess parses the reply as a WeChat order.
                paytype = 1;
                if (!TextUtils.isEmpty(App.token)) {
                    // The progress dialog stays up until onSuccess or onFailure closes it.
                    CustomDialog.show(Pay02Activity.this, false, "");
                    //微信
                    if (isBatteryCarActivity) {
                        toPay(BCAURL, paytype);
                    } else {
                        toPay(URI, paytype);
                    }
                } else {
                    startLoginActivity(Pay02Activity.this);
                    finish();
                }
                break;
            case R.id.rl_zhifubao:
                paytype = 2;
                if (!TextUtils.isEmpty(App.token)) {
                    CustomDialog.show(Pay02Activity.this, false, "");
                    //支付宝
                    if (isBatteryCarActivity) {
                        toPay(BCAURL, paytype);
                    } else {
                        toPay(URI, paytype);
                    }
                } else {
                    startLoginActivity(Pay02Activity.this);
                    finish();
                }
                break;
            // Both the close icon and the outer sheet dismiss the page with the pop exit
            // animation.
            case R.id.paytypePopback:
                finish();

                // Called right after finish so the exit uses pop_exit_anim and there is no enter
                // animation.
                overridePendingTransition(0, R.anim.pop_exit_anim);
                break;
            case R.id.rl_paytypepop:
                finish();

                overridePendingTransition(0, R.anim.pop_exit_anim);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {

        Log.i(TAG, "onSuccess: " + response);
        switch (requestCode) {
            // 103 is the request code that toPay uses; both branches write whichOne before
            // starting an SDK.
            case 103:
                if (paytype == 1) {
                    WXpayBean mPayBean1 = JsonUtil.jsonToBean(response, WXpayBean.class);
                    // The order details are saved to App.sp only on the WeChat path. This page
                    // finishes right away, and onCreate reads them back as fallbacks when it is
                    // reopened without extras.
                    if (mPayBean1.isSuccess()) {
                        if (entry) {
                            App.sp.edit().putString("whichOne", TAG_Current).commit();
                        } else {
                            App.sp.edit().putString("whichOne", TAG_Function).commit();
                        }

                        App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
                        App.sp.edit().putString("chargingways", "" + chargingways).commit();
                        App.sp.edit().putString("time", "" + time).commit();
                        App.sp.edit().putString("how_much", how_much).commit();
                        App.sp.edit().putString("money", money).commit();
                        App.sp.edit().putBoolean("charging", isCharging).commit();
                        App.sp.edit().putString("present", present).commit();

                        // getData().getStr() becomes showText and is returned to the caller.
                        showText = mPayBean1.getData().getStr();
                        goWechatPay(mPayBean1);

                        // The result is set before finish so the caller gets showText, even though
                        // the WeChat payment is still pending.
                        Intent intent = new Intent();
                        intent.putExtra("showText", showText);
                        setResult(RESULT_OK, intent);

                        finish();
                    } else {
                        Toast.makeText(this, mPayBean1.getErrormsg().toString(), Toast.LENGTH_SHORT).show();

                    }
                    // Closed on both outcomes so the dialog does not outlive the reply.
                    CustomDialog.close();
                } else if (paytype == 2) {
                    //ali pay
                    PayBean mPayBean = JsonUtil.jsonToBean(response, PayBean.class);
                    // On Alipay success the page stays open, and mHandler decides where to go when
                    // payV2 returns.
                    if (mPayBean.isSuccess()) {
                        if (entry) {
                            App.sp.edit().putString("whichOne", TAG_Current).commit();
                        } else {
                            App.sp.edit().putString("whichOne", TAG_Function).commit();
                        }
                        showText = mPayBean.getData().getStr();
                        goAliPay(mPayBean.getData().getAliString());
                    } else {
                        Toast.makeText(this, mPayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    CustomDialog.close();
                }
                break;
            // Handled the same way as 103, except that showText is not read and no result is set
            // before finish.
            case 100:
                if (paytype == 1) {
                    WXpayBean mPayBean = JsonUtil.jsonToBean(response, WXpayBean.class);
                    if (mPayBean.isSuccess()) {
                        if (entry) {
                            App.sp.edit().putString("whichOne", TAG_Current).commit();
                        } else {
                            App.sp.edit().putString("whichOne", TAG_Function).commit();
                        }

                        App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
                        App.sp.edit().putString("chargingways", "" + chargingways).commit();
                        App.sp.edit().putString("time", "" + time).commit();
                        App.sp.edit().putString("how_much", how_much).commit();
                        App.sp.edit().putString("money", money).commit();
                        App.sp.edit().putBoolean("charging", isCharging).commit();
                        App.sp.edit().putString("present", present).commit();

                        goWechatPay(mPayBean);
                        finish();
                    } else {
                        Toast.makeText(this, mPayBean.getErrormsg(), Toast.LENGTH_SHORT).show();

                    }
                    CustomDialog.close();
                } else if (paytype == 2) {
                    //ali pay
                    PayBean mPayBean = JsonUtil.jsonToBean(response, PayBean.class);
                    if (mPayBean.isSuccess()) {
                        if (entry) {
                            App.sp.edit().putString("whichOne", TAG_Current).commit();
                        } else {
                            App.sp.edit().putString("whichOne", TAG_Function).commit();
                        }
                        goAliPay(mPayBean.getData().getAliString());
                    } else {
                        Toast.makeText(this, mPayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                    CustomDialog.close();
                }
                break;
        }
    }

    /**
     * Closes the dialog and shows the failure text for any request code; paytype and the saved
     * preferences stay as they were.
     */
    @Override
    public void onFailure(int requestCode, String response) {
        Log.i(TAG, "onFailure: " + response);
        CustomDialog.close();
        Toast.makeText(Pay02Activity.this, response, Toast.LENGTH_SHORT).show();
    }
}
