/*
 * Screen where the user chooses WeChat, Alipay or account balance (paytype 1, 2 or 3), can store
 * that choice as the default, and confirms a charging payment. onCreate takes the device, charging
 * mode, amount, back id and origin tag from the intent, falling back to SharedPreferences. Confirm
 * goes through payAction, which sends a new-order request (code 100) or a re-pay request (code
 * 101), depending on the stored "payor" value. onSuccess decodes the reply by the selected paytype
 * and continues through the WeChat SDK, Alipay on a worker thread (result returned through
 * MyHandler), or straight to goPaySucces for balance. goPaySucces then routes by the origin tag.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.bean.YueBean;
import com.bn.ddcx.android.bean.YueBeanPlus;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PayActivity extends BaseActivity implements View.OnClickListener, OnRequestListener {
    ImageView ivWechat;
    TextView tvWechat;
    ImageView ivWechatSelected;
    RelativeLayout rlWeixin;
    ImageView ivAlipay;
    TextView tvAlipay;
    ImageView ivAlipaySelected;
    RelativeLayout rlZhifubao;
    ImageView paytypePopback;
    ImageView ivAccount;
    TextView tvAccount;
    ImageView ivAccountSelected;
    RelativeLayout rlYue;
    ToggleButton defaultStatusChanged;
    TextView btnDefaultConfirm;
    private String DeviceNumber;
    private String how_much;
    private String itemId;
    /**
     * Origin tag from the "backone" extra, or TAG_Current when that extra is absent. goPaySucces
     * and the re-pay balance branch compare against it.
     */
    private String whichone;
    public static String TAG_Current = "tag_payActivity";//准备扫码充电，开始支付
    public static String TAG_Back = "tag_payActivity_back";//续充；
    public static String TAG_Charge = "tag_payActivity_charge";//全新支付充电
    public static final String TAG_BATTERYCAR_BUY = "tag_bc_buy";//电动车前往购买充电

    public static final String TAG_CABIET = "tag_cabiet";//前往分步柜支付；
    public static String TAG_NET_REPAIR = "tag_net_repair";//网点报修
    /**
     * Integer charging mode. toPay sends it as DeviceWays and toRePay as Ways.
     */
    private int chargingways;
    private Double time;
    /**
     * onSuccess reads this field when the reply arrives, so it picks the parser for whichever
     * method is selected at that moment.
     */
    private int paytype;//1:wx 2:alipay 3:余额
    private String URI = "https://api.charging.example/api-order/api/v1/scan/AppPay";
    private String REPAY_URI = "https://api.charging.example/api-order/api/v1/scan/RePay";
    private IWXAPI api;
    /**
     * Read once when the activity is constructed. payAction compares it with the PAYor constants
     * of the charging screens to choose between toPay and toRePay.
     */
    String payor = App.sp.getString("payor", "");
    private String backId;
    /**
     * Sends the POST requests and reports back to onSuccess or onFailure with the request code
     * that was passed in.
     */
    VolleyUtils volley = new VolleyUtils();
    private TimeCount counttime;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_paytype_select_add_top);
        // Intent extras win over stored values. The fallbacks read the DeviceNumber, chargingways
        // and how_much preference keys, which the WeChat success branch of onSuccess writes.
        intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("DeviceNumber") != null) {
                DeviceNumber = intent.getStringExtra("DeviceNumber");
            } else {
                DeviceNumber = App.sp.getString("DeviceNumber", "");
            }
            if (intent.getStringExtra("chargingways") != null) {
                // Integer.parseInt throws NumberFormatException for non-numeric text. For example,
                // "2" becomes 2.
                chargingways = Integer.parseInt(intent.getStringExtra("chargingways"));
            } else {
                chargingways = Integer.parseInt(App.sp.getString("chargingways", ""));
            }
            if (intent.getStringExtra("howmuch") != null) {
                how_much = intent.getStringExtra("howmuch");
            } else {
                how_much = App.sp.getString("how_much", "");
            }
            if (intent.getStringExtra("backid") != null) {
                backId = intent.getStringExtra("backid");
            } else {
                backId = App.sp.getString("backid", "");
            }
            if (intent.getStringExtra("backone") != null) {
                whichone = intent.getStringExtra("backone");
            } else {
                whichone = TAG_Current;
            }
            LogUtils.i("itemID:" + backId);
        }

        // Must run before initview, because initview dereferences the bound view fields.
        ButterKnife.bind(this);

        // Registers the app id with the WeChat API before goWechatPay can call sendReq. onDestroy
        // detaches it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        initview();
    }

    private void initview() {
        // 10000 ms total with a 100 ms tick, so onTick can fire about 100 times before onFinish
        // closes the dialog.
        counttime = new TimeCount(10000, 100);
        rlWeixin.setOnClickListener(this);
        rlZhifubao.setOnClickListener(this);
        rlYue.setOnClickListener(this);
        paytypePopback.setOnClickListener(this);
        defaultStatusChanged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning the toggle on stores the method whose check mark is visible as
                // defaultPaytype. onClick and initStatusPayShow make only one mark visible at a
                // time, so one value ends up written.
                if (defaultStatusChanged.isChecked()) {//充电页面点击后支付，支付选择的默认方式显示；
                    //选中；点击选中按钮，默认选择进行支付
                    if (ivWechatSelected.getVisibility() == View.VISIBLE) {
                        App.sp.edit().putInt("defaultPaytype", 1).commit();
                    }
                    if (ivAlipaySelected.getVisibility() == View.VISIBLE) {
                        App.sp.edit().putInt("defaultPaytype", 2).commit();
                    }
                    if (ivAccountSelected.getVisibility() == View.VISIBLE) {
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    }
                } else {//取消选中
                    //取消选中，判断是否之前选中默认支付方式，选中则默认支付方式不变，未选中判断选中的支付方式
                    if (ivAccountSelected.getVisibility() == View.VISIBLE && App.sp.getInt("defaultPaytype", 3) == 3) {
                        defaultStatusChanged.setChecked(true);
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    } else if (ivAlipaySelected.getVisibility() == View.VISIBLE || ivWechatSelected.getVisibility() == View.VISIBLE) {
                        //不选中改为账户默认支付方式（置灰）
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    }
                }
            }
        });
        //初始默认状态改变
        initStatusPayShow();

    }

    private void initStatusPayShow() {
        // A missing key reads as 3 (balance). Each recognised value shows its check mark, checks
        // the toggle and copies the value into paytype. Any other stored value, such as 5, shows
        // the balance mark with the toggle unchecked and leaves paytype at its initial 0.
        int paytypeDefult = App.sp.getInt("defaultPaytype", 3);
        if (paytypeDefult == 3) {
            ivAccountSelected.setVisibility(View.VISIBLE);
            defaultStatusChanged.setChecked(3 == paytypeDefult ? true : false);
            paytype = paytypeDefult;
        } else if (paytypeDefult == 2) {
            ivAlipaySelected.setVisibility(View.VISIBLE);
            defaultStatusChanged.setChecked(2 == paytypeDefult ? true : false);
            paytype = paytypeDefult;
        } else if (paytypeDefult == 1) {
            ivWechatSelected.setVisibility(View.VISIBLE);
            defaultStatusChanged.setChecked(1 == paytypeDefult ? true : false);
            paytype = paytypeDefult;
        } else {//无定义时默认账户余额；
            ivAccountSelected.setVisibility(View.VISIBLE);
            defaultStatusChanged.setChecked(3 == paytypeDefult ? true : false);
        }
    }

    /**
     * Form for a new order. Request code 100 routes the reply to the first branch of onSuccess.
     * The amount is sent exactly as the string it was received in.
     */
    private void toPay(String uri, int paytype) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Token", App.token);
        params.put("DeviceNumber", DeviceNumber);
        params.put("Money", "" + how_much);
        params.put("Hour", "0");
        params.put("DeviceWays", "" + chargingways);
        params.put("PayType", "" + paytype);
        params.put("PhoneSource", "2");
        params.put("TransactionType", "2");
        params.put("Id", "0");
        params.put("InvitationCode", "");
        params.put("ActicityId", "0");
        params.put("ActivitySchemeId", "0");
        volley.postRequestData(100, uri, params, this);
    }

    /**
     * Re-pay form. It carries backId as Id and uses the keys Ways and Source where toPay uses
     * DeviceWays and PhoneSource. Request code 101 routes the reply to the second branch of
     * onSuccess.
     */
    private void toRePay(String uri, int paytype) {
        Map<String, String> params = new HashMap<String, String>();
        LogUtils.i(App.token);
        params.put("Token", App.token);
        params.put("DeviceNumber", DeviceNumber);
        params.put("Ways", "" + chargingways);
        params.put("TransactionType", "2");
        params.put("PayType", "" + paytype);
        params.put("Money", "" + how_much);
        params.put("Source", "2");
        params.put("Id", backId);
        params.put("Hour", "0");
        params.put("InvitationCode", "");

        volley.postRequestData(101, uri, params, this);
    }


    @Override
    public void onClick(View v) {
        // Each method row sets paytype, shows only its own check mark, and checks the toggle only
        // if the choice equals the stored default (3 when unset). For example, with stored default
        // 1, tapping Alipay gives paytype 2 with the toggle off, and tapping WeChat turns it back
        // on.
        switch (v.getId()) {
            case R.id.rl_weixin:
                paytype = 1;
                ivAccountSelected.setVisibility(View.GONE);
                ivAlipaySelected.setVisibility(View.GONE);
                ivWechatSelected.setVisibility(View.VISIBLE);
                defaultStatusChanged.setChecked(paytype == App.sp.getInt("defaultPaytype", 3) ? true : false);
                break;
            case R.id.rl_zhifubao:
                paytype = 2;
                ivAccountSelected.setVisibility(View.GONE);
                ivAlipaySelected.setVisibility(View.VISIBLE);
                ivWechatSelected.setVisibility(View.GONE);
                defaultStatusChanged.setChecked(paytype == App.sp.getInt("defaultPaytype", 3) ? true : false);

                break;
            case R.id.paytypePopback:
            case R.id.rl_paytypepop:
                // The back arrow closes the screen with the pop exit animation and sends no
                // request.
                finish();
                overridePendingTransition(0, R.anim.pop_exit_anim);

                break;
            case R.id.rl_yue://账户余额支付方式；
                paytype = 3;
                ivAccountSelected.setVisibility(View.VISIBLE);
                ivAlipaySelected.setVisibility(View.GONE);
                ivWechatSelected.setVisibility(View.GONE);
                defaultStatusChanged.setChecked(paytype == App.sp.getInt("defaultPaytype", 3) ? true : false);
                break;
            default:
                break;
        }
    }

    /**
     * 点击事件（btn_default_confirm 确定按钮）
     */
    private void payAction() {
        // Without a token the user is sent to login and this screen closes, so no request is
        // built.
        if (TextUtils.isEmpty(App.token)) {
            startLoginActivity(this);
            finish();
        } else {
            // The progress dialog opened here is closed by onSuccess or onFailure.
            CustomDialog.show(PayActivity.this, false, "");
            // A payor matching ChargingActivity starts a new order. A payor matching the details
            // or item screen re-pays the existing order. If it matches none of them, neither
            // request is sent.
            if (payor.equals(ChargingActivity.PAYor)) {//当前充电发起
                toPay(URI, paytype);
            } else if (payor.equals(ChargingDetailsActivity.PAYor) || payor.equals(ChargingItemActivity.PAYor)) {//充电详情续充发起
                toRePay(REPAY_URI, paytype);
            }
        }

    }


    public void startLoginActivity(Context context) {
        Intent intent = new Intent(context, Login1Activity.class);
        context.startActivity(intent);
    }

    /**
     * The what value of the message posted by goAliPay's worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created on the main thread during construction, so the Handler uses the main Looper and
     * handleMessage can touch the UI.
     */
    private MyHandler mHandler = new MyHandler(this);

    private class MyHandler extends Handler {

        private final SoftReference<PayActivity> mActivity;

        private MyHandler(PayActivity activity) {
            mActivity = new SoftReference<PayActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    // Status "9000" marks the device as charging in prefs and continues to
                    // goPaySucces. Any other status stores time01 = -1 and shows a failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        App.sp.edit().putBoolean("ischarging", true).commit();
                        goPaySucces();
                    } else {
                        App.sp.edit().putInt("time01", -1).commit();
                        Toast.makeText(mActivity.get(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * @param entry 支付宝的新建订单生成的信息
     */
    private void goAliPay(final String entry) {
        // payV2 blocks until the Alipay flow returns, so it runs on a new thread. The result map
        // is posted to mHandler to get back to the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(entry, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void goWechatPay(WXpayBean bean) {
        // Without WeChat installed, only a toast is shown and nothing is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
        } else {
            if (bean != null) {
                // Every field comes from the nested reply. A null anywhere along that chain
                // throws, and the catch turns it into the "微信异常" toast instead of a crash.
                try {
                    PayReq req = new PayReq();
                    req.appId = bean.getData().getWxPayData().getM_values().getAppid();
                    req.partnerId = bean.getData().getWxPayData().getM_values().getPartnerid();//商户号
                    req.prepayId = bean.getData().getWxPayData().getM_values().getPrepayid();
                    req.nonceStr = bean.getData().getWxPayData().getM_values().getNoncestr();//随机字符串
                    req.timeStamp = bean.getData().getWxPayData().getM_values().getTimestamp();//时间戳
                    req.packageValue = bean.getData().getWxPayData().getM_values().getPackageX();
                    req.sign = bean.getData().getWxPayData().getM_values().getSign();
                    api.sendReq(req);
                } catch (Exception e) {
                    Toast.makeText(this, "微信异常", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }


    /**
     * UrlPath holds the response body. Handling splits first by request code (100 new order, 101
     * re-pay) and then by paytype.
     */
    @Override
    public void onSuccess(int RequestCode, String UrlPath) {

        LogUtils.json(UrlPath);
        if (RequestCode == 100) {
            if (paytype == 1) {//微信方式支付；
                WXpayBean bean = (WXpayBean) JsonUtil.jsonToBean(UrlPath, WXpayBean.class);
                // Because the screen finishes right after sendReq, the order context is written to
                // prefs under the same keys onCreate falls back to.
                if (bean.isSuccess()) {
                    CustomDialog.close();
                    itemId = bean.getData().getTransactionsId();
                    App.sp.edit().putString("whichOne", whichone).commit();
                    App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
                    App.sp.edit().putString("chargingways", "" + chargingways).commit();
                    App.sp.edit().putString("time", "" + time).commit();
                    App.sp.edit().putString("how_much", how_much).commit();
                    App.sp.edit().putString("ItemId", "" + itemId).commit();
                    goWechatPay(bean);
                    finish();
                } else {
                    CustomDialog.close();
                    // An error text containing "invalidtoken" opens login instead of showing the
                    // message.
                    if (bean.getErrormsg().contains("invalidtoken")) {
                        startActivity(new Intent(PayActivity.this, Login1Activity.class));
                    } else {
                        Toast.makeText(PayActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (paytype == 2) {//支付宝方式支付；
                PayBean bean = (PayBean) JsonUtil.jsonToBean(UrlPath, PayBean.class);
                if (bean.isSuccess()) {
                    final String orderInfo = bean.getData().getAliString();   // 订单信息
                    CustomDialog.close();
                    // itemId is kept so goPaySucces can pass it on once MyHandler receives the
                    // Alipay result.
                    itemId = bean.getData().getTransactionsId();
                    goAliPay(orderInfo);

                } else {
                    CustomDialog.close();
                    if (bean.getErrormsg().contains("invalidtoken")) {
                        startActivity(new Intent(PayActivity.this, Login1Activity.class));
                    } else {
                        Toast.makeText(PayActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (paytype == 3) {//账户余额支付；
                YueBean bean = (YueBean) JsonUtil.jsonToBean(UrlPath, YueBean.class);
                // A balance payment needs no SDK step. The reply's data is the transaction id, and
                // goPaySucces runs at once.
                if (bean.getSuccess()) {
                    CustomDialog.close();
                    itemId = bean.getData();
                    goPaySucces();
                } else {
                    CustomDialog.close();
                    // An empty error text only closes the progress dialog, with no message shown.
                    if (!TextUtils.isEmpty(bean.getErrormsg())) {
                        if (bean.getErrormsg().contains("invalidtoken")) {
                            startActivity(new Intent(PayActivity.this, Login1Activity.class));
                        } else {
                            new MyAlertDialog(PayActivity.this).tipsWithConfirm(false, bean.getErrormsg(),
                                    new MyAlertDialog.OnCallbackListener() {
                                        @Override
                                        public void onConfirmClick(AlertDialog dlg) {
                                            dlg.dismiss();
                                        }

                                        @Override
                                        public void onCancelClick(AlertDialog dlg) {
                                            dlg.dismiss();
                                        }
                                    });
                        }
                    }
                }
            }
        } else if (RequestCode == 101) {
            if (paytype == 1) {//微信方式支付；
                WXpayBean bean = (WXpayBean) JsonUtil.jsonToBean(UrlPath, WXpayBean.class);
                if (bean.isSuccess()) {
                    CustomDialog.close();
                    itemId = bean.getData().getTransactionsId();
                    App.sp.edit().putString("whichOne", whichone).commit();
                    App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
                    App.sp.edit().putString("chargingways", "" + chargingways).commit();
                    App.sp.edit().putString("time", "" + time).commit();
                    App.sp.edit().putString("how_much", how_much).commit();
                    App.sp.edit().putString("ItemId", "" + itemId).commit();
                    goWechatPay(bean);
                    finish();
                } else {
                    CustomDialog.close();
                    Toast.makeText(PayActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (paytype == 2) {//支付宝方式支付；
                PayBean bean = (PayBean) JsonUtil.jsonToBean(UrlPath, PayBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.isSuccess()) {
                    itemId = bean.getData().getTransactionsId();
                    final String orderInfo = bean.getData().getAliString();   // 订单信息
                    CustomDialog.close();
                    goAliPay(orderInfo);

                } else {
                    CustomDialog.close();
                    Toast.makeText(PayActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (paytype == 3) {//账户余额支付；
                YueBean bean = (YueBean) JsonUtil.jsonToBean(UrlPath, YueBean.class);
                if (bean != null && bean.getSuccess()) {
                    CustomDialog.close();
                    itemId = bean.getData();
                    // The toast is skipped when the origin tag ends with TAG_Back, because
                    // goPaySucces shows its own "续充成功" for that tag. For example,
                    // "tag_payActivity_back" suppresses it, while "tag_payActivity" does not.
                    if (!whichone.endsWith(TAG_Back)) {
                        Toast.makeText(PayActivity.this, "余额支付成功", Toast.LENGTH_SHORT).show();
                    }
                    goPaySucces();
                    finish();
                } else if (bean == null) {
                    Gson gson = new Gson();
                    YueBeanPlus beanPlus = gson.fromJson(UrlPath, YueBeanPlus.class);
                    CustomDialog.close();
                    itemId = beanPlus.getData().getTransactionsId() + "";
                    if (!whichone.endsWith(TAG_Back)) {
                        Toast.makeText(PayActivity.this, "余额支付成功", Toast.LENGTH_SHORT).show();
                    }
                    goPaySucces();
                    finish();
                } else {
                    CustomDialog.close();
                    if (!TextUtils.isEmpty(bean.getErrormsg())) {
                        new MyAlertDialog(PayActivity.this).tipsWithConfirm(false, bean.getErrormsg(),
                                new MyAlertDialog.OnCallbackListener() {
                                    @Override
                                    public void onConfirmClick(AlertDialog dlg) {
                                        dlg.dismiss();
                                    }

                                    @Override
                                    public void onCancelClick(AlertDialog dlg) {
                                        dlg.dismiss();
                                    }
                                });
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(int RequestCode, String msg) {
        CustomDialog.close();
        // An empty message falls back to "网络异常".
        Toast.makeText(PayActivity.this, TextUtils.isEmpty(msg) ? "网络异常" : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached through the ViewBinder's debounced listener on the confirm button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_default_confirm:
                payAction();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches the WeChat API, stops the timer and drops messages already queued, so a queued
        // Alipay result is not handled after destroy.
        super.onDestroy();
        api.detach();
        if (counttime != null) {
            counttime.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    private void goPaySucces() {
        // TAG_Current and every tag other than TAG_Back open PaySuccessActivity with the order
        // extras. TAG_Back only toasts and closes without animation.
        if (whichone.equals(TAG_Current)) {
            Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
            intent.putExtra("itemID", "" + itemId);
            intent.putExtra("deviceNumber", DeviceNumber);
            intent.putExtra("ways", "" + chargingways);
            intent.putExtra("money", "" + how_much);
            intent.putExtra("type", "" + paytype);
            startActivity(intent);
            finish();
        } else if (whichone.equals(TAG_Back)) {
            Toast.makeText(this, "续充成功", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
            intent.putExtra("itemID", "" + itemId);
            intent.putExtra("deviceNumber", DeviceNumber);
            intent.putExtra("ways", "" + chargingways);
            intent.putExtra("money", "" + how_much);
            intent.putExtra("type", "" + paytype);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Opens ChargingItemActivity with the stored transaction id and closes this screen.
     */
    private void toChargeItemActivity() {
        Intent intent = new Intent(PayActivity.this, ChargingItemActivity.class);
        intent.putExtra("itemID", "" + itemId);
        startActivity(intent);
        finish();
    }

    /**
     * While the activity is not finishing, each tick shows the progress dialog again. Once it is
     * finishing, the timer cancels itself. onFinish closes the dialog.
     */
    private class TimeCount extends CountDownTimer {
        //第一个参数表示总时间，第二个参数表示间隔时间。
        private TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                CustomDialog.show(PayActivity.this, false, "");
            } else {
                counttime.cancel();
            }
        }

        @Override
        public void onFinish() {
            CustomDialog.close();
        }
    }
}
