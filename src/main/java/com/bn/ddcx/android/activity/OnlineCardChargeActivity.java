/*
 * Drives buying a new card or topping up an existing one; the BUY_TYPE extra (BUY_CARD or
 * CHARGE_CARD) chooses the mode. onCreate reads the card details from the intent, registers the
 * WeChat API and builds the screen, where ChooseMoneyLayout keeps the chosen amount in money.
 * Submitting opens a bottom payment dialog, and its choice calls goPay, which posts a buy or
 * recharge order tagged 1001 to 1004. onSuccess turns the reply into a WeChat or Alipay payment
 * through the shared pay-entry singletons, registering this activity as listener. onPayResult
 * reports the outcome and closes the screen on success.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.interface_.OnlineCardCallBack;
import com.bn.ddcx.android.pay.AliPayEntry;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.pay.WeixinPayEntry;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.ChooseMoneyLayout;
import com.bn.ddcx.android.view.OnRequestListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：在线购卡充值界面
 */
public class OnlineCardChargeActivity extends AppCompatActivity implements PayEntry.OnPayListener,
        OnRequestListener, OnlineCardCallBack {

    /**
     * Values of the BUY_TYPE extra. Any other value leaves payType matching neither, so goPay
     * sends no request.
     */
    public static final int BUY_CARD = 1;
    public static final int CHARGE_CARD = 2;
    /**
     * Intent extra keys a caller fills before starting this screen. CARD_MERCHANTID and BUY_TYPE
     * are read as ints, the rest as strings.
     */
    public static final String CARD_ADDRESS = "card_address";

    public static final String CARD_MONEY = "card_money";
    public static final String CARD_DEVICENUMBER = "card_device";
    public static final String CARD_KEY = "card_key";
    public static final String CARD_MERCHANTID = "card_merchantId";
    public static final String BUY_TYPE = "buytype";
    TextView tvTitle;
    TextView tvTopTip;
    TextView tvChargeCard;
    TextView tvCardNumber;
    TextView tvCardMoney;
    TextView tvReportPass;
    TextView tvActivate;
    ChooseMoneyLayout moneyChoseMoney;
    RelativeLayout rlCard;
    LinearLayout llBuyCard;
    RelativeLayout ll_pass_card;
    private DialogPlus payDialog;
    /**
     * -1 means no amount is chosen; it is set back to -1 when the user deselects an amount.
     */
    private int money = -1;
    /**
     * Holds the screen mode from BUY_TYPE, not the payment method; goPay's parameter of the same
     * name is the method code.
     */
    private int payType = -1;
    private String cardKey = "";
    private String card_money;
    /**
     * -1 when the extra is missing, which makes a purchase stop with a toast in goPay.
     */
    private int merchantid;
    private String card_address;
    private String device_number;
    private IWXAPI api;
    private static final String TAG = "OnlineCardChargeActivit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_card_charge);
        ButterKnife.bind(this);
        payType = getIntent().getIntExtra(BUY_TYPE, -1);
        cardKey = getIntent().getStringExtra(CARD_KEY);
        card_money = getIntent().getStringExtra(CARD_MONEY);
        card_address = getIntent().getStringExtra(CARD_ADDRESS);
        device_number = getIntent().getStringExtra(CARD_DEVICENUMBER);
        merchantid = getIntent().getIntExtra(CARD_MERCHANTID, -1);
        // The API instance is kept for the installed check that onSuccess runs before any WeChat
        // order is paid.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
    }

    /**
     * 初始化相关界面内容
     */
    private void initView() {
        // ll_pass_card and the tvChargeCard, tvActivate and tvReportPass views are hidden whatever
        // the mode.
        ll_pass_card.setVisibility(View.GONE);
        if (payType == BUY_CARD) {
            tvTitle.setText("购买卡片");
        } else if (payType == CHARGE_CARD) {
            tvTitle.setText("充值金额");
        }
        tvCardNumber.setText("卡号: " + cardKey);
        tvCardMoney.setText(card_money);
        // This re-reads the extra with default 1, unlike the -1 default used for payType. With no
        // BUY_TYPE extra, the buy layout is shown while no title is set.
        if (getIntent().getIntExtra(BUY_TYPE, 1) == BUY_CARD) {
            llBuyCard.setVisibility(View.VISIBLE);
            rlCard.setVisibility(View.GONE);
        } else {
            llBuyCard.setVisibility(View.GONE);
            rlCard.setVisibility(View.VISIBLE);
        }

        tvChargeCard.setVisibility(View.GONE);
        tvActivate.setVisibility(View.GONE);
        tvReportPass.setVisibility(View.GONE);
        tvTopTip.setText("使用范围：" + card_address);
        // Offered amounts; the chosen number is stored directly in money and sent unchanged in the
        // order.
        moneyChoseMoney.setMoneyData(new int[]{30, 50, 100, 200, 300, 500});
        moneyChoseMoney.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int type, boolean isChose, int number) {
                if (isChose) {
                    money = number;
                } else {
                    money = -1;
                }
            }
        });
        // The dialog is built once here and reused by every submit click.
        initPaytypeDialog();
    }

    private void initPaytypeDialog() {
        payDialog = DialogPlus.newDialog(this).
                setExpanded(false)
                .setHeader(R.layout.pay_header).
                        setContentHolder(new ViewHolder(R.layout.item_pay_type)).
                        setGravity(Gravity.BOTTOM).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                // Only the two pay rows act. The dialog is dismissed after goPay even when goPay
                // returned early with a toast.
                if (view.getId() == R.id.rl_weixin_buy_card) {
                    goPay(1001);
                    payDialog.dismiss();
                } else if (view.getId() == R.id.rl_alipay_buy_card) {
                    goPay(1002);
                    payDialog.dismiss();
                }
            }
        }).create();
    }

    /**
     * 1001 微信支付，1002 支付宝支付
     */
    private void goPay(int payType) {
        if (money == -1) {
            Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.payType == BUY_CARD) {
            VolleyUtils volleyUtils = new VolleyUtils();
            Map<String, String> mapItem = new HashMap<>();
            mapItem.put("Token", App.token);
            if (merchantid == -1) {
                Toast.makeText(this, "不存在商户id", Toast.LENGTH_SHORT).show();
                return;
            }
            mapItem.put("MerchantId", merchantid + "");
            mapItem.put("Money", money + "");
            mapItem.put("Source", "1");
            // Both buy branches send the same fields except PayType. They differ in the tag, which
            // selects the payment handling in onSuccess.
            if (payType == 1001) {
                mapItem.put("PayType", "1");
                volleyUtils.postRequestData(1001, "https://api.chargecard.example/linecard/BuyCard", mapItem, this);
            } else if (payType == 1002) {
                mapItem.put("PayType", "2");
                volleyUtils.postRequestData(1002, "https://api.chargecard.example/linecard/BuyCard", mapItem, this);
            }
        } else if (this.payType == CHARGE_CARD) {
            Log.i(TAG, "goPay: 充值" + cardKey);
            if (TextUtils.isEmpty(cardKey)) {
                Toast.makeText(this, "没有找到对应的卡", Toast.LENGTH_SHORT).show();
                return;
            }
            VolleyUtils volleyUtils = new VolleyUtils();
            Map<String, String> mapItem = new HashMap<>();
            mapItem.put("Token", App.token);
            mapItem.put("ActicityMoney", money + "");
            mapItem.put("Source", "1");
            mapItem.put("CardKey", cardKey);
            if (payType == 1001) {
                mapItem.put("PayType", "1");
                volleyUtils.postRequestData(1003, "https://api.chargecard.example/Activitys/CardRecharge", mapItem, this);
            } else if (payType == 1002) {
                mapItem.put("PayType", "2");
                volleyUtils.postRequestData(1004, "https://api.chargecard.example/Activitys/CardRecharge", mapItem, this);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit_tv:
                // Showing the dialog does not check the amount; goPay checks it after a method is
                // chosen.
                payDialog.show();
                break;
        }
    }

    @Override
    public void onPayResult(int type, int code, String resultStatus, int whichAc) {
        if (type == 1001) {
            if (code == 0) {
                Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                if (whichAc == 1) {
                    setResult(1);
                }
                finish();
            } else {
                Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        } else if (type == 1002) {
            if (code == 9000) {
                Toast.makeText(this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                if (whichAc == 1) {
                    setResult(1);
                }
                finish();
            } else {
                Toast.makeText(this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(int code, String json) {
        switch (code) {
            case 1001:
                Log.i(TAG, "onSuccess: " + json);
                // On the WeChat branches the installed check comes before parsing, so the reply is
                // discarded when WeChat is not installed.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(OnlineCardChargeActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXpayBean wxpayBean = JsonUtil.jsonToBean(json, WXpayBean.class);
                if (wxpayBean.isSuccess()) {
                    // The "whichOne" preference is set to PayActivity.TAG_Charge only on the
                    // WeChat branches. commit writes it synchronously before pay starts.
                    App.sp.edit().putString("whichOne", PayActivity.TAG_Charge).commit();
                    WeixinPayEntry.getInstance().setModel(wxpayBean);
                    WeixinPayEntry.getInstance().setPayType(1);
                    WeixinPayEntry.getInstance().registerListener(this);
                    WeixinPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(OnlineCardChargeActivity.this, wxpayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1002:
                Log.i(TAG, "onSuccess: " + json);
                PayBean payBean = JsonUtil.jsonToBean(json, PayBean.class);
                if (payBean.isSuccess()) {
                    // The Alipay order string comes from the reply's data. The entry also needs
                    // this activity, which is set just before pay.
                    String aliPayString = payBean.getData().getAliString();
                    AliPayEntry.getInstance().setModel(aliPayString);
                    AliPayEntry.getInstance().setPayType(1);
                    AliPayEntry.getInstance().registerListener(this);
                    AliPayEntry.getInstance().setActivity(this);
                    AliPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(OnlineCardChargeActivity.this, payBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1003:
                Log.i(TAG, "onSuccess: " + json);
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(OnlineCardChargeActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXpayBean wxpayBean1 = JsonUtil.jsonToBean(json, WXpayBean.class);
                if (wxpayBean1.isSuccess()) {
                    App.sp.edit().putString("whichOne", PayActivity.TAG_Charge).commit();
                    WeixinPayEntry.getInstance().setModel(wxpayBean1);
                    WeixinPayEntry.getInstance().setPayType(2);
                    WeixinPayEntry.getInstance().registerListener(this);
                    WeixinPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(OnlineCardChargeActivity.this, wxpayBean1.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1004:
                Log.i(TAG, "onSuccess: " + json);
                PayBean payBean1 = JsonUtil.jsonToBean(json, PayBean.class);
                if (payBean1.isSuccess()) {
                    String aliPayString = payBean1.getData().getAliString();
                    AliPayEntry.getInstance().setModel(aliPayString);
                    AliPayEntry.getInstance().setPayType(2);
                    AliPayEntry.getInstance().registerListener(this);
                    AliPayEntry.getInstance().setActivity(this);
                    AliPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(OnlineCardChargeActivity.this, payBean1.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onFailure(int code, String errorMessage) {

    }

    @Override
    public void receiptAddress() {
        Intent intent = new Intent(this, FillInAddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void callPhone(String phoneNumber) {

    }

    @Override
    public void activate(String phone, AlertDialog alertDialog, String card_code, String time) {
    }

    @Override
    public void activateNew(String card, AlertDialog alertDialog, String pass1, String pass2) {

    }

    @Override
    public void sendCodeReportLoss(String cardNumber, String cardID, AlertDialog alertDialog) {

    }

    @Override
    public void reportLoss(String cardNumber, AlertDialog reLostCardPopu, String card_code, String time) {

    }

    @Override
    public void balanceTransfers(String cardNumber, String bindPhoneNumber) {

    }

    @Override
    public void sendCode(String phone, String cardid) {

    }
}
