/*
 * Lets the user buy an online card or top up an existing one by picking an amount from a grid and
 * paying through one of two channels. The mode comes from the type in the configuration passed by
 * startActivity or startActivityResult: 0 means buy, any other value means recharge. initView asks
 * the server for that mode's amount list, initList puts it in the grid, and a tap reaches
 * onPortClick, which marks the cell in portMap and opens the pay-method popup. handlePay posts an
 * order, payMoney passes the reply to PayUtils, and the second channel's result comes back through
 * handler. In buy mode the server may instead offer a card to claim by key, reached through
 * onViewClicked.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.AlipayBean;
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardCheckBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.rewriteadapter.MoneyChooseAdapter;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the adapter's click listener so amount taps come back to onPortClick.
 */
public class BuyOrRechargeCardActivity extends AppCompatActivity implements MoneyChooseAdapter.OnPortClickListener {
    private static final String TAG = "BuyOrRechargeCardActiv";
    /**
     * These view fields are assigned by the ViewBinder's bind; they are null before
     * ButterKnife.bind runs in onCreate.
     */
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlGuide;
    LinearLayout llBuyCard;
    TextView tvBindName;
    TextView tvBindMoney;
    TextView tvCardNumber;
    LinearLayout llRechargeCard;
    RecyclerView recyclerView;
    TextView tvGetMethod;
    TextView tvReceiveCard;
    TextView tvUseScope;
    LinearLayout llReceiveCard;


    private OnlineCardConfigBean onlineCardConfigBean;// 启动方传入的卡片配置
    private MoneyChooseAdapter moneyChooseAdapter;
    /**
     * Selection flags keyed by grid position and handed to MoneyChooseAdapter; after onPortClick
     * at most one entry is true.
     */
    private HashMap<Integer, Boolean> portMap = new HashMap<>();
    /**
     * Set only by initList from the latest server reply; resetMap sizes the flags from it.
     */
    private List<OnlineCardCheckBean.DataBean.TenantCardMoneyListBean> dataList;
    /**
     * 0 selects buy mode and any other value recharge; read again by handlePay and by the payment
     * result handler.
     */
    private int type;
    /**
     * Sent as relationId in orders and as cardSchemeId when binding a key; filled from the buy or
     * recharge check reply and 0 until then.
     */
    private int cardSchemeId;
    /**
     * Filled only when the buy check returns obtainType 0; shown as the phone number in the
     * claim-method popup.
     */
    private String tenantMobile;
    /**
     * Set under the same condition as tenantMobile and passed as a string to the use-scope screen.
     */
    private int tenantId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card);
        // Binding must follow setContentView so the lookups find the inflated layout, and precede
        // initView, which reads the fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The extra key must match the one read in initView, and the config must be Serializable to
     * fit in the Bundle.
     */
    public static void startActivity(Context context, OnlineCardConfigBean onlineCardConfigBean) {
        Intent intent = new Intent(context, BuyOrRechargeCardActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("onlineCardConfigBean", onlineCardConfigBean);
        intent.putExtras(b);
        context.startActivity(intent);
    }
    /**
     * Same extras as startActivity; after a successful recharge through the second channel the
     * caller gets result code 1.
     */
    public static void startActivityResult(Activity context, OnlineCardConfigBean onlineCardConfigBean, int requestCode) {
        Intent intent = new Intent(context, BuyOrRechargeCardActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("onlineCardConfigBean", onlineCardConfigBean);
        intent.putExtras(b);
        context.startActivityForResult(intent,requestCode);
    }


    private void initView() {
        // Assumes the intent carries extras holding the config, which both start helpers put
        // there.
        onlineCardConfigBean = (OnlineCardConfigBean) getIntent().getExtras().getSerializable("onlineCardConfigBean");
        type = onlineCardConfigBean.getType();
        // Buy mode starts with the buy panel shown; the reply in checkIfReceiveFreeCard may swap
        // it for the claim panel.
        if (type == 0) {//购买
            llBuyCard.setVisibility(View.VISIBLE);
            llRechargeCard.setVisibility(View.GONE);
            tvTitle.setText("购买");
            checkIfReceiveFreeCard();
        } else {//充值
            llReceiveCard.setVisibility(View.GONE);
            llBuyCard.setVisibility(View.GONE);
            llRechargeCard.setVisibility(View.VISIBLE);
            tvTitle.setText("充值");
            CardListBean.DataBean.OnlineCardListBean dataBean = onlineCardConfigBean.getDataBean();
            String name = dataBean.getTenantName();
            int upmoney = dataBean.getUpMoney();
            String cardKey = dataBean.getCardKey();
            // upMoney is in fen and FenToYuan shows it in yuan, e.g. 1000 fen is ten yuan.
            tvBindMoney.setText(MoneyConvertUtils.FenToYuan(upmoney));
            tvBindName.setText(name);
            tvCardNumber.setText(cardKey);
            checkCardRecharge();
        }
        // Turned off again in initList, where the adapter is attached.
        recyclerView.setNestedScrollingEnabled(false);

        ivBack.setOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Asks the server, by the config's site id, whether a card can be claimed here, and switches
     * panels by the reply.
     */
    public void checkIfReceiveFreeCard() {
        String siteId = onlineCardConfigBean.getSiteId();
        HashMap<String, String> params = new HashMap<>();
        params.put("siteId", siteId);
        OkHttpUtils
                .get()
                .url("https://api.service.example/api-business/user/userCard/app/buyCard")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // A network failure only shows a toast, leaving the amount grid empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("出错啦");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        OnlineCardCheckBean onlineCardCheckBean = new Gson().fromJson(response, OnlineCardCheckBean.class);
                        // A reply with success false leaves the panels as initView set them and
                        // shows no message.
                        if (onlineCardCheckBean.isSuccess()) {
                            // obtainType 0 hides the grid and keeps the tenant details for the
                            // claim and scope actions; any other value fills and shows the grid.
                            if (onlineCardCheckBean.getData().getObtainType() == 0) {//有绑定卡id ,显示领取卡片

                                tenantId = onlineCardCheckBean.getData().getTenantId();
                                tenantMobile = onlineCardCheckBean.getData().getTenantMobile();
                                cardSchemeId = onlineCardCheckBean.getData().getCardSchemeId();
                                llReceiveCard.setVisibility(View.VISIBLE);
                                llBuyCard.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } else {//否则显示购买金额列表
                                llReceiveCard.setVisibility(View.GONE);
                                llBuyCard.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                cardSchemeId = onlineCardCheckBean.getData().getCardSchemeId();
                                List<OnlineCardCheckBean.DataBean.TenantCardMoneyListBean> dataList = onlineCardCheckBean.getData().getTenantCardMoneyList();
                                // initList must run before resetMap, since resetMap reads the
                                // dataList field that initList sets.
                                initList(dataList);
                                resetMap();
                            }

                        }
                    }
                });
    }

    /**
     * Loads the recharge amounts keyed by the card key from the config instead of the site.
     */
    public void checkCardRecharge() {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardKey", onlineCardConfigBean.getCardKey());
        OkHttpUtils
                .get()
                .url("https://api.service.example/api-business/user/userCard/app/rechargeCard")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("出错啦");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        OnlineCardCheckBean onlineCardCheckBean = new Gson().fromJson(response, OnlineCardCheckBean.class);
                        if (onlineCardCheckBean.isSuccess()) {
                            cardSchemeId = onlineCardCheckBean.getData().getCardSchemeId();
                            List<OnlineCardCheckBean.DataBean.TenantCardMoneyListBean> dataList = onlineCardCheckBean.getData().getTenantCardMoneyList();
                            initList(dataList);
                            resetMap();
                        }
                    }
                });
    }

    /**
     * Sets positions 0 through size minus one to false, e.g. three amounts give flags for 0, 1 and
     * 2; dataList must already be set by initList.
     */
    public void resetMap() {
        for (int i = 0; i < dataList.size(); i++) {
            portMap.put(i, false);
        }
    }

    /**
     * Builds a new adapter on each call with a three-column grid, e.g. seven amounts fill rows of
     * 3, 3 and 1.
     */
    private void initList(List<OnlineCardCheckBean.DataBean.TenantCardMoneyListBean> dataList) {
        this.dataList = dataList;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        moneyChooseAdapter = new MoneyChooseAdapter(this, portMap, this.dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(moneyChooseAdapter);
        // Registering this activity routes amount taps to onPortClick.
        moneyChooseAdapter.setOnPortClickListener(this);


    }


    //==============================================选择支付方式=================================================
    private void showPayMethodChoose(String price) {
        // Dims the activity window to 0.7 while the popup shows; the dismiss listener sets it back
        // to 1.
        setShadow(0.7f);
        View view = getLayoutInflater().inflate(R.layout.pop_pay_method, null);
        LinearLayout linearLayoutWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout linearLayoutAlipay = view.findViewById(R.id.ll_alipay);
        CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = view.findViewById(R.id.cb_alipay);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set so that, with outside touch on, taps outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.pop_animlr_style);

        // Tapping a row checks its box, and the change listeners below uncheck the other box, so
        // at most one channel is checked.
        linearLayoutWechat.setOnClickListener(v -> {
            cbWechat.setChecked(true);
        });
        linearLayoutAlipay.setOnClickListener(v -> {
            cbAlipay.setChecked(true);

        });
        cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAlipay.setChecked(false);
            }
        });
        cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbWechat.setChecked(false);
            }
        });

        // Pay type "1" goes with the first box and "2" with the second, the same codes payMoney
        // reads; with neither checked the popup stays open.
        tvSure.setOnClickListener(v -> {
            if (cbWechat.isChecked()) {

                handlePay(price, String.valueOf(1));
                popupWindow.dismiss();
            } else if (cbAlipay.isChecked()) {
                handlePay(price, String.valueOf(2));
                popupWindow.dismiss();
            } else {
                ToastUtils.show("请选择支付方式");
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // This ivBack is the popup's own button, not the field, so it closes only the popup.
        ivBack.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        // Each way of closing, outside taps included, restores full window opacity.
        popupWindow.setOnDismissListener(() -> {
            setShadow(1f);

        });
    }

    /**
     * Shown only after a purchase paid through the second channel succeeds; confirming opens
     * MyCardsActivity while this screen stays open.
     */
    private void showBuySuccess() {
        View view = View.inflate(this, R.layout.pop_buy_success, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();

            MyCardsActivity.startActivity(this);
        });


    }

    /**
     * alpha applies to the whole activity window, from 0 for transparent to 1 for opaque.
     */
    public void setShadow(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Picks the order endpoint by the mode fixed in initView.
     */
    public void handlePay(String price, String payType) {

        if (type == 0) {//购买
            buyCard(price, payType);
        } else {//充值
            rechargeCard(price, payType);
        }
    }


    /**
     * source is always "1", relationId is the card scheme from the buy check and the device number
     * comes from the config.
     */
    public void buyCard(String price, String payType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", price);
        params.put("payType", payType);
        params.put("source", "1");
        params.put("relationId", cardSchemeId + "");
        params.put("deviceNumber", onlineCardConfigBean.getDeviceNumber());
        OkHttpUtils
                .post()
                .url("https://api.service.example/api-order/order/app/buyOnlineCard")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is passed on, and payMoney parses it according to the
                        // chosen channel.
                        payMoney(payType, response, WeChatPayTag.OnlineCardBuy);
                    }
                });
    }

    /**
     * Differs from buyCard by sending the card key instead of the device number.
     */
    public void rechargeCard(String price, String payType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("money", price);
        params.put("payType", payType);

        params.put("relationId", cardSchemeId + "");
        params.put("source", "1");
        params.put("cardKey", onlineCardConfigBean.getCardKey());
        OkHttpUtils
                .post()
                .url("https://api.service.example/api-order/order/app/rechargeUpCard")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        payMoney(payType, response, WeChatPayTag.OnLineCardRecharge);
                    }
                });
    }

    /**
     * Any pay type other than "1" is handled as the second channel. The first channel gets only a
     * tag naming which flow started it, while the second passes handler so its result returns to
     * this activity.
     */
    public void payMoney(String payType, String response, WeChatPayTag weChatPayTag) {
        if (payType.equals("1")) {
            WechatBean wechatBean = new Gson().fromJson(response, WechatBean.class);
            if (wechatBean.isSuccess()) {
                PayUtils.wechatPay(this, wechatBean.getData().getWxPayData().getM_values(), weChatPayTag);
            } else {
                ToastUtils.show(wechatBean.getMsg());
            }
        } else {
            AlipayBean alipayBean = new Gson().fromJson(response, AlipayBean.class);
            if (alipayBean.isSuccess()) {
                PayUtils.alipay(this, alipayBean.getData().getAliString(), handler);
            } else {
                ToastUtils.show(alipayBean.getMsg());
            }
        }
    }

    @Override
    public void onPortClick(int position, String price) {
        // Clearing first keeps a single selection, e.g. tapping position 4 after 1 leaves only 4
        // true.
        resetMap();

        portMap.put(position, true);
        moneyChooseAdapter.notifyDataSetChanged();
        showPayMethodChoose(price);


    }


    // ====================================================阿里回调===============================================
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    // msg.obj must be a map of strings holding the payment result; messages with
                    // other what values are ignored.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        if (type == 0) {
                            showBuySuccess();
                        } else {
                            ToastUtils.show("充值成功");
                            setResult(1);
                            finish();
                        }
                    } else {
                        ToastUtils.show(payResult.getMemo());
                    }
                    Log.e(TAG, payResult.getMemo() + "\n====" + payResult.getResultStatus() + "\n====" + payResult.getResult());
                    break;
            }
        }
    };

    /**
     * Called by the ViewBinder's listeners for the three text views, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_method:
                //领取方法
                showGetCardMethod(tenantMobile);

                break;
            case R.id.tv_receive_card:
                //领取卡片
                showBindCard();

                break;
            case R.id.tv_use_scope:
//可用范围

                CardUseScopeActivity.startActivity(this, 1, String.valueOf(tenantId), null);
                break;
        }
    }

    private void showBindCard() {
        View view = View.inflate(this, R.layout.pop_card_bind, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        tvSure.setOnClickListener(v -> {
            // An empty field keeps the dialog open with a toast; any non-empty text is accepted.
            if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                dialog.dismiss();
                // The bind request starts 500 ms after the dialog closes and reads the text from
                // the same EditText at that moment.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        bindMyCards(etMoney.getText().toString());

                    }
                }, 500);

            } else {
                ToastUtils.show("输入卡号不能为空");
            }
        });

    }

    /**
     * Binds the typed key to the card scheme from the buy check; the outcome is shown only as a
     * toast, with no change to the panels.
     */
    public void bindMyCards(String cardKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cardKey", cardKey);
        params.put("cardSchemeId", cardSchemeId + "");
        OkHttpUtils
                .post()
                .url("https://api.service.example/api-business/user/userCard/app/userBind ")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        BaseRequestDataBean baseRequestDataBean = new Gson().fromJson(response, BaseRequestDataBean.class);
                        if (baseRequestDataBean.isSuccess()) {
                            ToastUtils.show("绑定成功");
                        } else {
                            ToastUtils.show(baseRequestDataBean.getErrormsg());
                        }


                    }
                });


    }

    private void showGetCardMethod(String phoneNumber) {

        View view = View.inflate(this, R.layout.pop_get_card, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        // The number is drawn underlined and tapping it places a call.
        tvPhoneNumber.setText(phoneNumber);
        tvPhoneNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//给文字添加下划线
        tvPhoneNumber.getPaint().setAntiAlias(true);
        tvPhoneNumber.setOnClickListener(v -> {
            callPhone(phoneNumber);
        });
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
        });


    }

    private void callPhone(String number) {
        // With the permission held the call starts at once; otherwise it is requested and the
        // callback checks again, so the call starts only once it is granted.
        if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } else {
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, this, () -> {
                if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
                }
            });
        }

    }


}
