/*
 * Shows the fee confirmation screen of a car charging device and leads the user from picking a
 * charging port, through payment, to the charging-started screen. onResume either parses JSON set
 * by the host or fetches it as request 1004, and initData fills in prices, the favourite icon and
 * the port boxes, then starts a request for the site's discount rules. The charge button first
 * asks the site's member-free endpoint, whose reply opens a free-charge pop-up, a plan pop-up or
 * the pay sheet, where an amount and a pay type are chosen. goPay posts the order with a request
 * code that onSuccess uses to hand off to the WeChat or Alipay entry, or, for balance, to poll the
 * order until a transaction id appears. The pop-ups share their choices through fields such as
 * deviceWays, money, payType and checkPayType, and setDeviceNumber has to be called before the
 * fragment resumes.
 */
package com.bn.ddcx.android.fragment.charging;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargeUFCSuccessActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.PayActivity;
import com.bn.ddcx.android.activity.beanrewrite.FreeChargeBean;
import com.bn.ddcx.android.activity.beanrewrite.UserRuleMessageBean;
import com.bn.ddcx.android.activity.beanrewrite.WhiteNumberStatusBean;
import com.bn.ddcx.android.activity.mymodule.BuyChargePlanActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.AddFavBean;
import com.bn.ddcx.android.bean.BalanceResultBean;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.bean.ChargingBean;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.pay.AliPayEntry;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.pay.WeixinPayEntry;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 充电桩界面
 */
public class ChargingCarFragment extends Fragment implements PayEntry.OnPayListener, OnRequestListener, View.OnClickListener {
    /**
     * The view binder fills these fields during onCreateView, which is why they are
     * package-private. They are null before binding and after unbind.
     */
    Button btnBatteryCarCharge;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlGuide;
    ImageView ivBatteryCarCollect;
    TextView tvChargeElectricity;
    TextView tvElecTrUnitFee;
    TextView tvSerUnitFee;
    TextView tvFailFee;
    TextView tvParFee;
    TextView tvCarDeviceNumber;
    TextView tvCarDeviceName;
    CheckBox cbBatteryCarCheck1;
    CheckBox cbBatteryCarCheck2;

    private View parentview;
    private DeviceChargingActivity activity;
    /**
     * device_state is public so that it can be set from outside. The value 1 hides the sixth,
     * custom-amount box in the pay sheet.
     */
    public int device_state = 0;
    /**
     * When the host sets chargingData before onResume, this device JSON is used instead of a
     * network fetch, and it is used again on every resume.
     */
    private String chargingData;
    private String deviceNum;
    private AlertDialog myAlertDialog;
    private EditText etInputMoney;
    /**
     * These are unit prices formatted with two decimals by initData. failUnitMoney is electricity
     * plus service minus the offer per unit, and it is the price shown in the pay sheet.
     */
    private String elecUnitMoney, offUnitMoney, serUnitMoney, failUnitMoney;
    /**
     * These are the raw money totals and quantities from the device config. Each unit price is
     * money divided by quantity, or 0 when the quantity is 0.
     */
    private Double elecNum, elecMoney, serNum, serMoney, offNum, offMoney, parFee;
    /**
     * deviceWays holds the chosen port's DeviceWayId as a string, or "0" while no port box is
     * checked. showPayWindow will not open while it is "0".
     */
    private String deviceWays = "0"; //设备口位
    /**
     * collectionid is the device id taken from initData and sent as Id when cancelling a
     * favourite.
     */
    private int collectionid;
    /**
     * These hold the DeviceWayId of the first and second port from the device data. Each is copied
     * into deviceWays when its box is checked.
     */
    private String ser_device_ways1, ser_device_ways2;
    private AlertDialog choiceMoneyDialog;
    private boolean isReservaty;
    /**
     * The timer drives balance-payment polling. onDestroy cancels it, and it is set to null once a
     * poll returns a transaction id.
     */
    private Timer timer;
    /**
     * These are the amount boxes of the current pay sheet. They are rebound each time
     * showPayWindow inflates the sheet, and checkButton keeps at most one of them checked.
     */
    CheckBox btn01, btn02, btn03, btn04, btn05, btn06;
    /**
     * isFav starts from IsFavorites in initData. After that it changes only when a favourite
     * request reports success, while the icon flips as soon as the user clicks.
     */
    private boolean isFav = false;
    private IWXAPI api;
    /**
     * The TYPE_ values double as the PayType sent with an order and as the stored default pay
     * type.
     */
    private static final int TYPE_WEXIN = 1;
    private static final int TYPE_ZHIFUBAO = 2;
    private static final int TYPE_YUE = 3;
    /**
     * whiteNumberPay places the free and plan orders on this endpoint; the paid orders in goPay
     * use the CarPay endpoint instead.
     */
    private static final String PAY_CHARGE = "https://api.evcharge.example/api-order/api/v1/scan/AppPay";
    /**
     * Progress dialogs built from this config can be cancelled with back or by touching outside
     * them.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(true)
            .isCancelable(true)
            .build();
    /**
     * money is the chosen amount, with -1 meaning none. goPay refuses to send an order while it is
     * below 0.
     */
    private double money;
    /**
     * isPlanFree is true only after getRules returned a non-null MyDiscount for the site. It makes
     * the charge button open the plan pop-up instead of the pay sheet.
     */
    private boolean isPlanFree = false;
    /**
     * discountMeal comes from the device data and shows or hides the buy-charge-plan row in the
     * pay sheet.
     */
    private boolean discountMeal;
    private TextView tv_payType_content;
    private PopupWindow popWindow;
    /**
     * payType is what the pay sheet's charge button passes to goPay: 1 WeChat, 2 Alipay, 3
     * balance. It changes only when the pay-type dialog is confirmed, or from the default while
     * nothing has been highlighted.
     */
    private int payType = 0;
    private int checkPayType = 0;//选中
    /**
     * defaultPayType mirrors the defaultPaytype preference, which is 3 when absent. It is re-read
     * each time either sheet opens.
     */
    private int defaultPayType = 0;
    /**
     * siteId is the device's site from initData. It is sent to the member-free, rules and buy-plan
     * calls.
     */
    private int siteId;
    private static final String WHITE_STATUS = "https://api.evcharge.example/api-business/user/app/memberFree";
    private ImageView ivWeChatSelected;
    private ImageView ivAlipaySelected;
    private ImageView ivAccountSelected;
    /**
     * myDiscount comes from getRules and supplies the end time and remaining count shown in the
     * plan pop-up.
     */
    private UserRuleMessageBean.DataBean.MyDiscountBean myDiscount;
    /**
     * tb_check is the set-as-default toggle in the pay-type dialog. checkPayType keeps it on
     * whenever the highlighted type equals the default.
     */
    private ToggleButton tb_check;
    private static final String GET_USER_RULE = "https://api.evcharge.example/api-business/user/app/getRules";


    private static final String TAG = "ChargingCarFragment";
    /**
     * This is the shared request helper. Replies come back to this fragment's onSuccess or
     * onFailure, keyed by the request code passed with each call.
     */
    VolleyUtils volley = new VolleyUtils();
    private PopupWindow payWindow;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so no container layout params apply. parentview
        // is also the anchor for every pop-up shown at the bottom.
        parentview = getLayoutInflater().inflate(R.layout.activity_check_fee, null);
        // Binding here fills the view fields before onActivityCreated and onResume, both of which
        // use them.
        ButterKnife.bind(this, parentview);
        return parentview;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a DeviceChargingActivity, or this cast throws.
        activity = (DeviceChargingActivity) getActivity();
        // Later, before a WeChat payment, this API object is used to check that WeChat is
        // installed.
        api = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from login or the plan screen re-reads the
        // device. Cached chargingData wins over a fetch whenever it is set.
        if (TextUtils.isEmpty(getDeviceNumber())) {
            Toast.makeText(activity, "设备号获取失败 请重新扫描", Toast.LENGTH_SHORT).show();
        } else {
            if (!TextUtils.isEmpty(getChargingData())) {
                initData(getChargingData());
            } else {
                getData();
            }
        }

    }

    /**
     * Makes the two port boxes act like radio buttons, with deviceWays following whichever box is
     * checked. initData calls this each time it runs, replacing the previous listeners.
     */
    public void initCb() {
        cbBatteryCarCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking box 2 fires its listener first, which sets deviceWays to "0".
                // Assigning ser_device_ways1 after that call is what leaves port 1 selected.
                // Example: with box 2 checked and box 1 tapped, deviceWays goes ser_device_ways2,
                // then "0", then ser_device_ways1.
                if (cbBatteryCarCheck1.isChecked()) {
                    //取消cb2
                    if (cbBatteryCarCheck2.isChecked())
                        cbBatteryCarCheck2.setChecked(false);

                    deviceWays = ser_device_ways1;
                    cbBatteryCarCheck1.setTextColor(Color.parseColor("#ffffff"));
                    Log.i(TAG, "onCheckedChanged: textColor white");
                } else {
                    // Unchecking either box clears the selection. When the uncheck comes from the
                    // other box's listener, that listener assigns its own port afterwards.
                    deviceWays = "0";
                    cbBatteryCarCheck1.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });
        cbBatteryCarCheck2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (cbBatteryCarCheck1.isChecked())
                        cbBatteryCarCheck1.setChecked(false);
                    cbBatteryCarCheck2.setTextColor(Color.parseColor("#ffffff"));
                    deviceWays = ser_device_ways2;
                } else {
                    deviceWays = "0";
                    cbBatteryCarCheck2.setTextColor(getResources().getColor(R.color.text_color));
                }
            }
        });
    }

    public void initView() {
        tvTitle.setText("费用确认");
    }

    /**
     * Receives the clicks wired by the view binder. The charge button does not open the pay sheet
     * directly; it first checks the site's member-free status, and the reply picks which pop-up
     * appears.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_batteryCar_charge:
                getWhiteNumberStatus(siteId);
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_batteryCar_collect:

                // Without a token the user is sent to login and the icon stays unchanged.
                if (TextUtils.isEmpty(App.token)) {
                    toLogin();
                } else if (isFav) {
                    // The icon changes at once, but isFav changes only in onSuccess, as request
                    // 104 here or 103 below, when the server reports success.
                    ivBatteryCarCollect.setImageResource(R.drawable.uncollection);
                    collectionCancel();
                } else {
                    ivBatteryCarCollect.setImageResource(R.drawable.colletioned);
                    statusAndcollection();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Adds the current device to favourites through UpdateStatus; the reply arrives as request
     * 103.
     */
    private void statusAndcollection() {
        UpdateStatus("https://api.evcharge.example/api-business/api/v1/search/AddFavorites");
    }

    /**
     * Cancels the favourite by collectionid, the device id from initData; the reply arrives as
     * request 104.
     */
    private void collectionCancel() {
        Map<String, String> map = new HashMap<>();
        map.put("Id", "" + collectionid);
        map.put("Token", App.token);
        volley.postRequestData(104, "https://api.evcharge.example/api-business/api/v1/my/CancelFavorites", map, this);

    }

    private void UpdateStatus(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNum);
        map.put("Token", App.token);
        volley.postRequestData(103, url, map, this);
    }

    private void toLogin() {
        Intent intent = new Intent(activity, Login1Activity.class);
        intent.putExtra("main", "main");
        startActivity(intent);
    }

    private void refresh(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNum);
        map.put("Token", App.token);
        volley.postRequestData(101, url, map, this);
    }

    /**
     * Decides which of three flows the charge button starts. A true data flag in the reply wins
     * over plan-free, and only when neither applies does the pay sheet open. On a network error
     * only a log line is written and nothing is shown to the user. The numbers 9 and 10 are passed
     * on as PayType for the free order.
     */
    private void getWhiteNumberStatus(int siteId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", String.valueOf(siteId));
        GetBuilder getBuilder = OkHttpUtils.get().url(WHITE_STATUS);
        getBuilder
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // isPlanFree reflects the last getRules reply. If that reply has not arrived yet,
                // the pay sheet opens instead of the plan pop-up.
                WhiteNumberStatusBean whiteNumberStatusBean = new Gson().fromJson(response, WhiteNumberStatusBean.class);
                if (whiteNumberStatusBean.isData()) {
                    showFreePop(9);
                } else if (isPlanFree) {
                    showPlanFreePop(10);
                } else {
                    showPayWindow();
                }

            }
        });
    }


    /**
     * Builds and shows the amount and pay-type sheet. A port must already be chosen. money is
     * reset to -1 on every open, so an amount picked in an earlier sheet is not carried over
     * through the fixed boxes.
     */
    public void showPayWindow() {
        money = -1;
        if (deviceWays.equals("0")) {
            Toast.makeText(activity, "请选择可用的充电口", Toast.LENGTH_LONG).show();
        } else {
            View popview = LayoutInflater.from(activity).inflate(R.layout.pop_money_choice, null);
            Button btnBatteryCarChargeTo = popview.findViewById(R.id.btn_batteryCar_charge_to);
            ImageView ivMoneyPopClose = popview.findViewById(R.id.iv_moneyPopClose);
            TextView tvUnivalence = popview.findViewById(R.id.tv_univalence);
            TextView tvDeviceWays = popview.findViewById(R.id.tv_device_ways);
            LinearLayout ll_charge_plan = popview.findViewById(R.id.ll_charge_plan);

            // The price shown is failUnitMoney, the per-unit price after the offer, computed in
            // initData.
            tvUnivalence.setText("(￥" + failUnitMoney + "/度)");
            // The label follows the DeviceWayId string. Any id other than "1" or "2" leaves the
            // label as the layout has it.
            if (deviceWays.equals("1")) {
                tvDeviceWays.setText("1号");
            } else if (deviceWays.equals("2")) {
                tvDeviceWays.setText("2号");
            }

            btn01 = (CheckBox) popview.findViewById(R.id.charging_moneybtn001);
            btn02 = (CheckBox) popview.findViewById(R.id.charging_moneybtn002);
            btn03 = (CheckBox) popview.findViewById(R.id.charging_moneybtn003);
            btn04 = (CheckBox) popview.findViewById(R.id.charging_moneybtn004);
            btn05 = (CheckBox) popview.findViewById(R.id.charging_moneybtn005);
            btn06 = (CheckBox) popview.findViewById(R.id.charging_moneybtn006);
            // With device_state 1 the custom-amount box is hidden, so only the five fixed amounts
            // can be chosen.
            if (device_state == 1) {
                btn06.setVisibility(View.GONE);
            }
            if (discountMeal) {
                ll_charge_plan.setVisibility(View.VISIBLE);
            } else {
                ll_charge_plan.setVisibility(View.GONE);
            }
            ll_charge_plan.setOnClickListener(v -> {
                BuyChargePlanActivity.startActivity(getActivity(), siteId);
            });
            // Each fixed box maps to one amount: 10, 30, 50, 100 or 200. checkButton first
            // unchecks every box, and a box that was checked before fires its own listener, which
            // sets money to -1. This box's listener is not re-notified by setChecked calls made
            // while it runs, so its state ends checked, and the assignment after checkButton
            // leaves money at 10.
            btn01.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (btn01.isChecked()) {
                        checkButton(1, true);
                        money = 10;
                    } else {
                        checkButton(1, false);
                        money = -1;
                    }
                }
            });
            btn02.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (btn02.isChecked()) {
                        checkButton(2, true);
                        money = 30;
                    } else {
                        checkButton(2, false);
                        money = -1;
                    }
                }
            });
            btn03.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (btn03.isChecked()) {
                        checkButton(3, true);
                        money = 50;
                    } else {
                        checkButton(3, false);
                        money = -1;
                    }
                }
            });
            btn04.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (btn04.isChecked()) {
                        checkButton(4, true);
                        money = 100;
                    } else {
                        checkButton(4, false);
                        money = -1;
                    }
                }
            });
            btn05.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (btn05.isChecked()) {
                        checkButton(5, true);
                        money = 200;
                    } else {
                        checkButton(5, false);
                        money = -1;
                    }
                }
            });
            // The custom box uses a click listener instead of a change listener. The click clears
            // every box, which sets money to -1 through the listener of any fixed box that was
            // checked, then asks for the amount. Only the dialog sets money for this box.
            btn06.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkButton(6, false);
                    showTipDialog();
                }
            });
            RelativeLayout rl_pay_type = popview.findViewById(R.id.rl_pay_type);
            tv_payType_content = popview.findViewById(R.id.tv_payType_content);
            // While nothing has been highlighted in the pay-type dialog, the sheet uses the stored
            // default, and 0 falls back to balance (3). After a highlight, payType keeps the last
            // confirmed type across sheets.
            defaultPayType = App.sp.getInt("defaultPaytype", 3);
            //没有选
            if (checkPayType == 0) {
                payType = defaultPayType;
            }
            if (payType == 0) {
                payType = 3;
            }
            switch (payType) {
                case 1:
                    setPayTypeString("微信支付");
                    break;
                case 2:
                    setPayTypeString("支付宝支付");
                    break;
                case 3:
                    setPayTypeString("账号余额");
                    break;
                default:
            }
            ivMoneyPopClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nulling popWindow after dismiss lets later cleanup, such as in onSuccess,
                    // skip it.
                    if (popWindow != null) {
                        popWindow.dismiss();
                        popWindow = null;
                    }
                }
            });
            btnBatteryCarChargeTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goPay(payType);
                }
            });
            rl_pay_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the pay-type dialog opens. Both of the dialog's
                    // buttons rebuild the sheet through showPayWindow, which resets money, so the
                    // amount must be picked again.
                    if (popWindow != null) {
                        popWindow.dismiss();
                        popWindow = null;
                    }
                    showPayType();
                }
            });
            // Nulling here means getPopWindow finds no old window to dismiss.
            if (popWindow != null) {
                popWindow.dismiss();
                popWindow = null;
            }
            getPopWindow(popview, R.style.pop_anim1_style);
        }

    }

    /**
     * Asks for a custom amount in a dialog kept in choiceMoneyDialog. Both buttons hide the
     * keyboard and dismiss the dialog.
     */
    public void showTipDialog() {
        View inflate = View.inflate(activity, R.layout.money_input_dialog, null);
        etInputMoney = inflate.findViewById(R.id.et_money);
        // Focus and the soft keyboard are requested 500 ms later, after showDialog below has put
        // the dialog on screen.
        etInputMoney.postDelayed(new Runnable() {
            @Override
            public void run() {
                etInputMoney.requestFocus();
                SoftInputUtils.openInput(etInputMoney);
            }
        }, 500);
        TextView tv_cel_choice_money = inflate.findViewById(R.id.cancel);
        TextView tv_sure_choice_money = inflate.findViewById(R.id.sure);

        tv_cel_choice_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops any amount, so the charge button asks for one again, and restores
                // the box's default label.
                money = -1;
                btn06.setText("其他金额");
                List<EditText> editTextList = new ArrayList<>();
                editTextList.add(etInputMoney);
                SoftInputUtils.hideSoftKeyboard(getActivity(), editTextList);
                if (choiceMoneyDialog != null) {
                    choiceMoneyDialog.dismiss();
                    choiceMoneyDialog = null;
                }
            }
        });

        // An empty entry leaves the box checked or unchecked as it was, and money unchanged.
        // Text that is not a number, such as ".", keeps the dialog open with a toast.
        // "0" is accepted and passes goPay's money < 0 check.
        tv_sure_choice_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etInputMoney.getText().toString().trim())) {
                    try {
                        // Double.valueOf also accepts forms such as "1e2", which becomes 100.0.
                        money = Double.valueOf(etInputMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, "请输入金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The box shows the text as typed, for example "25.50", while money holds
                    // 25.5. checkButton runs after money is set, and since the fixed boxes were
                    // already cleared when this dialog opened, no listener resets it.
                    btn06.setText(etInputMoney.getText().toString().trim());
                    checkButton(6, true);
                } else {
                    if (btn06.isChecked()) {
                        btn06.setChecked(true);
                    } else {
                        btn06.setChecked(false);
                    }
                }
                List<EditText> editTextList = new ArrayList<>();
                editTextList.add(etInputMoney);
                SoftInputUtils.hideSoftKeyboard(getActivity(), editTextList);
                if (choiceMoneyDialog != null) {
                    choiceMoneyDialog.dismiss();
                    choiceMoneyDialog = null;
                }
            }
        });


        choiceMoneyDialog = new MainAlertDialog(activity).showDialog(true, inflate);

    }

    /**
     * Clears all six boxes, then, when b is true, checks only box i. An i outside 1 to 6 leaves
     * every box unchecked. Clearing fires the change listener of any fixed box that was checked,
     * which sets money to -1, so callers assign money after calling this.
     */
    public void checkButton(int i, boolean b) {
        btn01.setChecked(false);
        btn02.setChecked(false);
        btn03.setChecked(false);
        btn04.setChecked(false);
        btn05.setChecked(false);
        btn06.setChecked(false);
        if (b) {
            switch (i) {
                case 1:
                    btn01.setChecked(true);
                    break;
                case 2:
                    btn02.setChecked(true);
                    break;
                case 3:
                    btn03.setChecked(true);
                    break;
                case 4:
                    btn04.setChecked(true);
                    break;
                case 5:
                    btn05.setChecked(true);
                    break;
                case 6:
                    btn06.setChecked(true);
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Opens the pay-type dialog from the pay sheet. Row clicks go to this fragment's onClick,
     * which highlights a type through checkPayType. Confirm copies the highlight into payType and
     * reopens the sheet, while back reopens it without changing payType.
     */
    public void showPayType() {
        View payTypeView = View.inflate(activity, R.layout.pop_paytype_select, null);
        TextView childcharge_btn_1 = (TextView) payTypeView.findViewById(R.id.btn_default_confirm);
        ImageView card_back = (ImageView) payTypeView.findViewById(R.id.paytypePopback);
        RelativeLayout rl_weixin = payTypeView.findViewById(R.id.rl_weixin);
        RelativeLayout rl_zhifubao = payTypeView.findViewById(R.id.rl_zhifubao);
        RelativeLayout rl_yue = payTypeView.findViewById(R.id.rl_yue);
        ivWeChatSelected = payTypeView.findViewById(R.id.iv_wechat_selected);
        ivAlipaySelected = payTypeView.findViewById(R.id.iv_alipay_selected);
        ivAccountSelected = payTypeView.findViewById(R.id.iv_account_selected);
        tb_check = payTypeView.findViewById(R.id.default_status_changed);

        defaultPayType = App.sp.getInt("defaultPaytype", 3);
        Log.i(TAG, "showPayType: defaultPayType" + defaultPayType);
        // On the first open the highlight starts at the stored default. Later opens keep the last
        // highlighted type, even one that was never confirmed.
        if (checkPayType == 0) {
            checkPayType = defaultPayType;
        }
        Log.i(TAG, "showPayType: checkPayType" + checkPayType);

        checkPayType(checkPayType);

        // The toggle writes the default at once; commit saves it synchronously. Turning it off
        // resets the default to balance (3), and when balance is the highlighted type the toggle
        // is set back on. Example: with highlight 1 and default 1, turning it off stores 3; with
        // highlight 3 the toggle stays on.
        tb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tb_check.isChecked()) {
                    App.sp.edit().putInt("defaultPaytype", checkPayType).commit();
                    defaultPayType = checkPayType;
                } else {
                    App.sp.edit().putInt("defaultPaytype", 3).commit();
                    defaultPayType = 3;
                    if (checkPayType == 3) {
                        tb_check.setChecked(true);
                    }
                }
            }
        });
        rl_weixin.setOnClickListener(this);
        rl_zhifubao.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        childcharge_btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                payType = checkPayType;
                if (myAlertDialog != null) {
                    myAlertDialog.dismiss();
                    myAlertDialog = null;
                }
                showPayWindow();
            }
        });
        card_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (myAlertDialog != null) {
                    myAlertDialog.dismiss();
                    myAlertDialog = null;
                }
                showPayWindow();
            }
        });
        // Only one pay-type dialog is kept; any earlier one is dismissed before the new one is
        // stored.
        if (myAlertDialog != null) {
            myAlertDialog.dismiss();
            myAlertDialog = null;
        }

        myAlertDialog = new MainAlertDialog(activity).showDialog(true, payTypeView, R.style.pop_animlr_style, Gravity.BOTTOM);
    }

    /**
     * Replaces popWindow with a new full-width window anchored at the bottom of parentview. The
     * activity is dimmed while it is open and restored by the dismiss listener.
     */
    public void getPopWindow(View popview, int style) {
        // Dismissing the old window runs its listener, which restores full opacity before the new
        // window dims the activity again.
        if (popWindow != null) {
            popWindow.dismiss();
        }
        popWindow = new PopupWindow(activity);
        backgroundAlpha(0.5f);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        popWindow.setAnimationStyle(style);
        popWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(null);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.update();
        popWindow.setContentView(popview);
        popWindow.showAtLocation(parentview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Changes the alpha of the whole activity window, so every pop-up dims and restores the same
     * window. 1.0 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows only the chosen type's tick icon, records the type and syncs the default toggle. Any
     * other value changes no icon but still re-syncs the toggle with the current checkPayType. It
     * needs the views found in showPayType, so it runs only after that dialog has been inflated.
     */
    private void checkPayType(int i) {
        switch (i) {
            case 1:
                //微信选中
                checkPayType = 1;
                ivWeChatSelected.setVisibility(View.VISIBLE);
                ivAlipaySelected.setVisibility(View.GONE);
                ivAccountSelected.setVisibility(View.GONE);
                break;
            case 2:
                //支付宝选中
                checkPayType = 2;
                ivWeChatSelected.setVisibility(View.GONE);
                ivAlipaySelected.setVisibility(View.VISIBLE);
                ivAccountSelected.setVisibility(View.GONE);
                break;
            case 3:
                //余额选中
                checkPayType = 3;
                ivWeChatSelected.setVisibility(View.GONE);
                ivAlipaySelected.setVisibility(View.GONE);
                ivAccountSelected.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (checkPayType == defaultPayType) {
            tb_check.setChecked(true);
        } else {
            tb_check.setChecked(false);
        }
    }

    /**
     * Handles only the three pay-type rows registered in showPayType; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                checkPayType(TYPE_WEXIN);
                break;
            case R.id.rl_zhifubao:
                checkPayType(TYPE_ZHIFUBAO);
                break;
            case R.id.rl_yue:
                checkPayType(TYPE_YUE);
                break;
        }
    }

    /**
     * Appends （默认） in a grey, 80%-size span when the shown type is the stored default, which
     * showPayWindow reads just before calling this. Example: for "微信支付", 4 characters, the span
     * runs from index 4 to 8 and covers only the suffix.
     */
    public void setPayTypeString(String str) {
        if (payType == defaultPayType) {
            int i = str.length();
            int j = (str + "（默认）").length();
            //创建一个 SpannableString对象
            SpannableString sp = new SpannableString(str + "（默认）");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            sp.setSpan(foregroundColorSpan, i, j, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            sp.setSpan(relativeSizeSpan, i, j, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_payType_content.setText(sp);
        } else {
            tv_payType_content.setText(str);
        }

    }


    /**
     * Fetches the device info as request 1004 behind a progress dialog. onSuccess or onFailure
     * dismisses the dialog, and an empty reply leaves the screen unfilled.
     */
    public void getData() {
        MProgressDialog.showProgress(activity, "正在获取设备信息...", mDialogConfig);
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNum);
        map.put("Token", App.token);
        volley.postRequestData(1004, "https://api.evcharge.example/api-device/api/v1/scan/AppIndex", map, this);
    }


    /**
     * The WeChat and Alipay entries registered in onSuccess call this. requestCode tells which one
     * replied: WeChat succeeds with state 0 and Alipay with state 9000. On success, the itemId
     * saved from the order reply goes to the success screen and the activity closes. On failure
     * only a toast appears; the sheets were already closed, so the user starts again from the
     * charge button.
     */
    @Override
    public void onPayResult(int requestCode, int state, String msg, int type) {
        if (requestCode == 1001) {// 微信支付
            if (state == 0) {
                Toast.makeText(activity, "微信支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ChargeUFCSuccessActivity.class);
                intent.putExtra("ItemId", itemId);
                startActivity(intent);
                activity.finish();
            } else {
                // 微信支付失败
                Toast.makeText(activity, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1002) {// 支付宝支付
            if (state == 9000) {
                Toast.makeText(activity, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ChargeUFCSuccessActivity.class);
                intent.putExtra("ItemId", itemId);
                startActivity(intent);
                activity.finish();
            } else {
                // 支付宝支付失败
                Toast.makeText(activity, "支付宝支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Posts the order for the chosen port and amount. The endpoint and fields are the same for
     * every pay type, but the request code (1001, 1002 or 1003) decides which branch of onSuccess
     * handles the reply. A payType other than 1 to 3 sends nothing.
     */
    public void goPay(int payType) {
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> map = new HashMap<>();

        if (money < 0) {
            Toast.makeText(activity, "请选择支付金额", Toast.LENGTH_SHORT).show();
        } else {
            map.put("DeviceNumber", deviceNum);
            map.put("Token", App.token);
            // Concatenating a double gives its Java string form, so an amount of 30 is sent as
            // "30.0".
            map.put("Money", money + "");
            map.put("PaySource", "1");
            map.put("TransactionType", "2");
            map.put("PhoneSource", "2");
            map.put("DeviceWays", deviceWays);
            Log.i(TAG, "goPay: Money" + money + "DeviceWay" + deviceWays);
            if (payType == TYPE_WEXIN) {
                map.put("PayType", "1");
                volleyUtils.postRequestData(1001, "https://api.evcharge.example/api-order/api/v1/CarDevice/CarPay", map, this);
            } else if (payType == TYPE_ZHIFUBAO) {
                map.put("PayType", "2");
                volleyUtils.postRequestData(1002, "https://api.evcharge.example/api-order/api/v1/CarDevice/CarPay", map, this);
            } else if (payType == TYPE_YUE) {
                map.put("PayType", "3");
                volleyUtils.postRequestData(1003, "https://api.evcharge.example/api-order/api/v1/CarDevice/CarPay", map, this);
            }
        }
    }

    /**
     * Offers a free charge to members. Each of the three close views only dismisses the window,
     * while the charge button dismisses it and places the free order with payType (9 from
     * getWhiteNumberStatus). The window is held locally, not in popWindow, so the popWindow
     * cleanup in onSuccess does not touch it; its dismiss listener restores the dimmed background.
     */
    private void showFreePop(int payType) {
        //获取焦点 给PopWindow提供一个背景  设置外部是否可点击
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_free_rewrite, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        LinearLayout ll_close = (LinearLayout) popupWindowView.findViewById(R.id.ll_close);
        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        TextView tv_close = (TextView) popupWindowView.findViewById(R.id.tv_close);
        Button bt_free_charge = (Button) popupWindowView.findViewById(R.id.bt_free_charge);
        ll_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        iv_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        tv_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });

        bt_free_charge.setOnClickListener(view -> {
            popupWindow.dismiss();
            whiteNumberPay(payType);
        });
        popupWindow.setAnimationStyle(R.style.pop_anim1_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setContentView(popupWindowView);
        popupWindow.showAtLocation(parentview, Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

    }

    /**
     * Works like showFreePop, but for a discount plan, and also shows the plan's end time and
     * remaining count. It reads myDiscount, which getWhiteNumberStatus reaches only after
     * isPlanFree was set from a non-null MyDiscount.
     */
    private void showPlanFreePop(int payType) {
        String endTime = myDiscount.getEndTime();
        int surplusNumber = myDiscount.getSurplusNumber();

        //获取焦点 给PopWindow提供一个背景  设置外部是否可点击
        View popupWindowView = getLayoutInflater().inflate(R.layout.pop_free_plan, null);
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        ImageView iv_close = (ImageView) popupWindowView.findViewById(R.id.iv_close);
        Button bt_free_charge = (Button) popupWindowView.findViewById(R.id.bt_free_charge);
        TextView tv_endTime = (TextView) popupWindowView.findViewById(R.id.tv_end_time);
        TextView tv_lefCount = (TextView) popupWindowView.findViewById(R.id.tv_left_count);
        tv_endTime.setText(endTime);
        tv_lefCount.setText("" + surplusNumber);
        iv_close.setOnClickListener(view -> {
            popupWindow.dismiss();
        });


        bt_free_charge.setOnClickListener(view -> {
            popupWindow.dismiss();
            whiteNumberPay(payType);
        });
        popupWindow.setAnimationStyle(R.style.pop_anim1_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 要为popWindow设置一个背景才有效
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setContentView(popupWindowView);
        popupWindow.showAtLocation(parentview, Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

    }

    /**
     * Places a free or plan order on the AppPay endpoint, with Money fixed at 1, the zero ids, the
     * chosen port in DeviceWays and payType as PayType. A progress dialog spans the call. Success
     * goes to freePaySuccess, an unsuccessful result shows the server's message, and a network
     * error shows a toast.
     */
    public void whiteNumberPay(int payType) {
        MProgressDialog.showProgress(activity, "支付中...", mDialogConfig);
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("DeviceNumber", deviceNum);
        params.put("Hour", "0");
        params.put("Money", String.valueOf(1));
        params.put("ActicityId", "0");
        params.put("ActivitySchemeId", "0");
        params.put("DeviceWays", deviceWays);//口位
        params.put("PayType", String.valueOf(payType));
        params.put("PhoneSource", "2");
        params.put("TransactionType", "2");
        params.put("Id", "0");
        params.put("InvitationCode", "");
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(PAY_CHARGE);
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Toast.makeText(getActivity(), "支付失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                FreeChargeBean bean = (FreeChargeBean) JsonUtil.jsonToBean(response, FreeChargeBean.class);
                if (bean.isSuccess()) {
                    freePaySuccess(bean);
                } else {
                    Toast.makeText(getActivity(), bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Like the paid flows, passes the transaction id to the success screen as a string extra
     * ItemId, then finishes the host activity.
     */
    public void freePaySuccess(FreeChargeBean freeChargeBean) {
        int transactionsid = freeChargeBean.getData().getTransactionsId();
        Toast.makeText(getActivity(), "开始充电", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), ChargeUFCSuccessActivity.class);
        intent.putExtra("ItemId", String.valueOf(transactionsid));
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Routes each helper reply by the request code it was sent with: 1004 device info, 1001 WeChat
     * order, 1002 Alipay order, 1003 balance order, 103 add favourite, 104 cancel favourite. The
     * progress dialog is dismissed first in every case, and any other code only does that.
     */
    @Override
    public void onSuccess(final int request, final String result) {
        MProgressDialog.dismissProgress();
        switch (request) {
            case 1004:
                if (!TextUtils.isEmpty(result)) {
                    initData(result);
                }
                break;
            case 1002:
                Log.i(TAG, "onSuccess: " + result);
                PayBean payBean = (PayBean) JsonUtil.jsonToBean(result, PayBean.class);
                // On success the sheets close, the transaction id is kept for onPayResult, and the
                // order string from the reply goes to the Alipay entry with this fragment as
                // listener. On failure the sheets stay open with the server's message.
                if (payBean.isSuccess()) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                        popWindow = null;
                    }
                    if (myAlertDialog != null) {
                        myAlertDialog.dismiss();
                        myAlertDialog = null;
                    }
                    itemId = payBean.getData().getTransactionsId();
                    String aliInfo = payBean.getData().getAliString();
                    AliPayEntry.getInstance().setModel(aliInfo);
                    AliPayEntry.getInstance().setPayType(1);
                    AliPayEntry.getInstance().registerListener(this);
                    AliPayEntry.getInstance().setActivity(activity);
                    AliPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(activity, payBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                Log.i(TAG, "onSuccess: " + result);
                // The install check comes before parsing. Without WeChat, the order reply is
                // dropped and the sheets stay open.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(activity, "微信未安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXpayBean bean = (WXpayBean) JsonUtil.jsonToBean(result, WXpayBean.class);
                if (bean.isSuccess()) {
                    if (popWindow != null) {
                        popWindow.dismiss();
                        popWindow = null;
                    }
                    if (myAlertDialog != null) {
                        myAlertDialog.dismiss();
                        myAlertDialog = null;
                    }
                    itemId = bean.getData().getTransactionsId();
                    // PayActivity.TAG_Charge is stored under whichOne before paying. commit writes
                    // it synchronously, so it is saved before WeChat takes over.
                    App.sp.edit().putString("whichOne", PayActivity.TAG_Charge).commit();
                    WeixinPayEntry.getInstance().setModel(bean);
                    WeixinPayEntry.getInstance().setPayType(1);
                    WeixinPayEntry.getInstance().registerListener(this);
                    WeixinPayEntry.getInstance().pay();

                } else {
                    Toast.makeText(activity, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 1003:
                Log.i(TAG, "onSuccess: " + result);
                // Balance replies close the sheets before anything is parsed, so they close even
                // when the order fails.
                if (popWindow != null) {
                    popWindow.dismiss();
                    popWindow = null;
                }
                if (myAlertDialog != null) {
                    myAlertDialog.dismiss();
                    myAlertDialog = null;
                }
                if (!TextUtils.isEmpty(result)) {
                    // The branch is chosen by a substring test on the raw JSON. A reply containing
                    // TransactionsId is polled until charging starts; otherwise its data field is
                    // the item id and success opens the success screen at once.
                    if (result.contains("TransactionsId")) {
                        BalanceResultBean balanceResultBean = new Gson().fromJson(result, BalanceResultBean.class);
                        itemId = "" + balanceResultBean.getData().getTransactionsId();
                        loopBalanceResult(balanceResultBean.getData().getTransactionsId() + "");
                    } else {
                        BaseRequestDataBean baseRequestDataBean = new Gson().fromJson(result, BaseRequestDataBean.class);
                        itemId = baseRequestDataBean.getData();
                        if (baseRequestDataBean.isSuccess()) {
                            Toast.makeText(activity, "开始充电", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity, ChargeUFCSuccessActivity.class);
                            intent.putExtra("ItemId", itemId);
                            startActivity(intent);
                            activity.finish();

                        } else {
                            Toast.makeText(activity, baseRequestDataBean.getErrormsg().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
                break;
            case 103:
                Log.i(TAG, "onSuccess: 103");
                AddFavBean addFavBean = (AddFavBean) JsonUtil.jsonToBean(result, AddFavBean.class);
                // A null bean or an unsuccessful reply leaves isFav unchanged, while the icon
                // keeps the state set on click.
                if (addFavBean != null && addFavBean.isSuccess()) {
                    isFav = true;
                    Toast.makeText(activity, "已收藏，请在首页-收藏站点查看", Toast.LENGTH_SHORT).show();
                }
                break;
            case 104:
                AddFavBean addFavBean1 = (AddFavBean) JsonUtil.jsonToBean(result, AddFavBean.class);
                if (addFavBean1 != null && addFavBean1.isSuccess()) {
                    isFav = false;
                    Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Parses the device JSON and fills the screen. It also starts getUserRuleMessage for the site,
     * whose reply sets isPlanFree later. It ends by installing the port box listeners, so on the
     * first call the setChecked changes made here do not touch deviceWays.
     */
    public void initData(String result) {
        Log.i(TAG, "onSuccess: 充电桩info" + result);
        ChargingBean chargingBean = new Gson().fromJson(result, ChargingBean.class);
        siteId = chargingBean.getData().getDevice().getSiteId();
        getUserRuleMessage(siteId);
        // IsFavorites is compared as a string; any value other than "1" or "0" leaves isFav and
        // the icon as they were.
        if (chargingBean.getData().getIsFavorites().equals("1")) {
            isFav = true;
            ivBatteryCarCollect.setImageResource(R.drawable.colletioned);
        } else if (chargingBean.getData().getIsFavorites().equals("0")) {
            isFav = false;
            ivBatteryCarCollect.setImageResource(R.drawable.uncollection);
        }
        collectionid = chargingBean.getData().getDevice().getId();
        // Each money total is divided by its quantity and shown with two decimals, and a zero
        // quantity gives 0. Example: ElectricityMoney 12 over ElectricityNum 10 gives "1.20".
        DecimalFormat df = new DecimalFormat("0.00");
        elecNum = chargingBean.getData().getCarDeviceConfig().getElectricityNum();
        elecMoney = chargingBean.getData().getCarDeviceConfig().getElectricityMoney();
        discountMeal = chargingBean.getData().isDiscountMeal();
        double elecTr_unit_fee = elecNum == 0 ? 0 : elecMoney / elecNum;
        elecUnitMoney = df.format(elecTr_unit_fee);
        tvElecTrUnitFee.setText("￥" + elecUnitMoney + "/度");
        Log.i(TAG, "onSuccess: " + elecUnitMoney);

        serNum = chargingBean.getData().getCarDeviceConfig().getServiceNum();
        serMoney = chargingBean.getData().getCarDeviceConfig().getServiceMoney();
        double ser_unit_fee = serNum == 0 ? 0 : serMoney / serNum;
        serUnitMoney = df.format(ser_unit_fee);
        tvSerUnitFee.setText("￥" + serUnitMoney + "/度");
        Log.i(TAG, "onSuccess: " + serUnitMoney);
        offNum = chargingBean.getData().getCarDeviceConfig().getOfferNum();
        offMoney = chargingBean.getData().getCarDeviceConfig().getOfferMoney();
        double out_unit_fee = offNum == 0 ? 0 : offMoney / offNum;
        offUnitMoney = df.format(out_unit_fee);
        Log.i(TAG, "onSuccess: " + offUnitMoney);

        parFee = chargingBean.getData().getCarDeviceConfig().getParkeFee();
        // s is the price per unit before the offer, and failUnitMoney is the price after it.
        // Example: electricity 1.20 plus service 0.80 with an offer of 0.50 gives s = 2.00 and
        // failUnitMoney "1.50".
        double s = elecTr_unit_fee + ser_unit_fee;
        failUnitMoney = df.format(s - out_unit_fee);

        SpannableString span = new SpannableString("￥" + df.format(s) + "/度  已优惠" + offUnitMoney + "/度");
        // The strikethrough starts at the length of the prefix and ends at the length of the whole
        // text, so it covers only the offer and its unit. Example: in "￥2.00/度  已优惠0.50/度" it runs
        // from 12 to 18 and strikes "0.50/度".
        span.setSpan(new StrikethroughSpan(), ("￥" + df.format(s) + "/度  已优惠").length(), ("￥" + df.format(s) + "/度  已优惠" + offUnitMoney + "/度").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvChargeElectricity.setText(span);
        tvChargeElectricity.setText(span);
        tvFailFee.setText("￥" + failUnitMoney + "/度");
        tvParFee.setText(df.format(parFee) + "元/小时");
        tvCarDeviceNumber.setText(deviceNum);
        tvCarDeviceName.setText(chargingBean.getData().getDevice().getName());
        //设置 充电口设备状态
        if (chargingBean.getData().getDeviceWays() != null) {
            int size = chargingBean.getData().getDeviceWays().size();
            // With one port only box 1 is shown; box 2 is hidden, so ser_device_ways2 is never
            // selected.
            if (size == 1) {
                cbBatteryCarCheck1.setVisibility(View.VISIBLE);
                cbBatteryCarCheck2.setVisibility(View.GONE);
                ser_device_ways1 = chargingBean.getData().getDeviceWays().get(0).getDeviceWayId() + "";
                if (chargingBean.getData().getDeviceWays().get(0).getState() == 2) {
                    cbBatteryCarCheck1.setTextColor(getResources().getColor(R.color.text_color));
                    cbBatteryCarCheck1.setText("1号枪\n可使用");
                } else if (chargingBean.getData().getDeviceWays().get(0).getState() == 1 || chargingBean.getData().getDeviceWays().get(0).getState() == 4
                        || chargingBean.getData().getDeviceWays().get(0).getState() == 5) {
                    cbBatteryCarCheck1.setTextColor(Color.parseColor("#ffffff"));
                    cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_bluebtn_gray_r6));
                    if(chargingBean.getData().getDeviceWays().get(0).getState()!=1&&chargingBean.getData().getDeviceWays().get(0).getState()!=5){
                        cbBatteryCarCheck1.setText("1号枪\n已预约");
                        cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_ll_choice_car_appoint));
                        cbBatteryCarCheck1.setChecked(false);
                        cbBatteryCarCheck1.setTextColor(getResources().getColor(R.color.text_color));
                    }else {
                        // A disabled box cannot be checked by the user, so deviceWays never takes
                        // this port's id.
                        cbBatteryCarCheck1.setEnabled(false);
                        cbBatteryCarCheck1.setText("1号枪\n占用");
                    }

                } else if (chargingBean.getData().getDeviceWays().get(0).getState() == 3) {
                    cbBatteryCarCheck1.setTextColor(Color.parseColor("#FF3D57"));
                    cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_redout_r6));
                    cbBatteryCarCheck1.setEnabled(false);
                    cbBatteryCarCheck1.setText("1号枪\n故障");
                }
            }
            else if (size >= 2) {
                ser_device_ways1 = chargingBean.getData().getDeviceWays().get(0).getDeviceWayId() + "";
                ser_device_ways2 = chargingBean.getData().getDeviceWays().get(1).getDeviceWayId() + "";
                cbBatteryCarCheck1.setVisibility(View.VISIBLE);
                cbBatteryCarCheck2.setVisibility(View.VISIBLE);
                if (chargingBean.getData().getDeviceWays().get(0).getState() == 2) {
                    cbBatteryCarCheck1.setTextColor(getResources().getColor(R.color.text_color));
                    cbBatteryCarCheck1.setText("1号枪\n可以使用");
                }  else if (chargingBean.getData().getDeviceWays().get(0).getState() == 1 || chargingBean.getData().getDeviceWays().get(0).getState() == 4
                        || chargingBean.getData().getDeviceWays().get(0).getState() == 5) {
                    cbBatteryCarCheck1.setTextColor(Color.parseColor("#ffffff"));
                    cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_bluebtn_gray_r6));
                    if(chargingBean.getData().getDeviceWays().get(0).getState()!=1&&chargingBean.getData().getDeviceWays().get(0).getState()!=5){
                        cbBatteryCarCheck1.setText("1号枪\n已预约");
                        cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_ll_choice_car_appoint));
                        cbBatteryCarCheck1.setChecked(false);
                        cbBatteryCarCheck1.setTextColor(getResources().getColor(R.color.text_color));
                    }else {
                        cbBatteryCarCheck1.setText("1号枪\n占用");
                        cbBatteryCarCheck1.setEnabled(false);
                    }
                } else if (chargingBean.getData().getDeviceWays().get(0).getState() == 3) {
                    cbBatteryCarCheck1.setBackground(getResources().getDrawable(R.drawable.bg_redout_r6));
                    cbBatteryCarCheck1.setEnabled(false);
                    cbBatteryCarCheck1.setText("1号枪\n故障");
                }
                if (chargingBean.getData().getDeviceWays().get(1).getState() == 2) {
                    cbBatteryCarCheck2.setTextColor(getResources().getColor(R.color.text_color));
                    cbBatteryCarCheck2.setText("2号枪\n可以使用");
                }  else if (chargingBean.getData().getDeviceWays().get(1).getState() == 1 || chargingBean.getData().getDeviceWays().get(1).getState() == 4
                        || chargingBean.getData().getDeviceWays().get(1).getState() == 5) {
                    cbBatteryCarCheck2.setTextColor(Color.parseColor("#ffffff"));
                    cbBatteryCarCheck2.setBackground(getResources().getDrawable(R.drawable.bg_bluebtn_gray_r6));
                    if(chargingBean.getData().getDeviceWays().get(1).getState()!=1&&chargingBean.getData().getDeviceWays().get(1).getState()!=5){
                        cbBatteryCarCheck2.setText("2号枪\n已预约");
                        cbBatteryCarCheck2.setBackground(getResources().getDrawable(R.drawable.bg_ll_choice_car_appoint));
                        cbBatteryCarCheck2.setChecked(false);
                        cbBatteryCarCheck2.setTextColor(getResources().getColor(R.color.text_color));
                    }else {
                        cbBatteryCarCheck2.setText("2号枪\n占用");
                        cbBatteryCarCheck2.setEnabled(false);
                    }
                } else if (chargingBean.getData().getDeviceWays().get(1).getState() == 3) {
                    cbBatteryCarCheck2.setBackground(getResources().getDrawable(R.drawable.bg_redout_r6));
                    cbBatteryCarCheck2.setEnabled(false);
                    cbBatteryCarCheck2.setText("2号枪\n故障");
                }
            }
        }
        // initCb comes last, after the boxes' state has been set from the device data.
        initCb();
    }

    /**
     * Fetches the site's rules. A successful reply with MyDiscount turns isPlanFree on and one
     * without it turns it off. An unsuccessful reply or a network error leaves both fields as they
     * were.
     */
    private void getUserRuleMessage(int siteId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", String.valueOf(siteId));
        GetBuilder getBuilder = OkHttpUtils.get().url(GET_USER_RULE);
        getBuilder
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                UserRuleMessageBean userRuleMessageBean = new Gson().fromJson(response, UserRuleMessageBean.class);
                if (userRuleMessageBean.isSuccess()) {
                    myDiscount = userRuleMessageBean.getData().getMyDiscount();
                    if (myDiscount != null) {
                        isPlanFree = true;
                    } else {
                        isPlanFree = false;
                    }
                }
            }
        });
    }

    /**
     * A failed helper request only closes the progress dialog and logs. State such as isFav and
     * money is left unchanged, and the favourite icon keeps the state set on click.
     */
    @Override
    public void onFailure(int requestCode, String message) {
        MProgressDialog.dismissProgress();
        Log.i(TAG, "onFailure: chargeUFCActivity" + message);
    }

    public String getChargingData() {
        return chargingData;
    }

    public void setChargingData(String chargingData) {
        this.chargingData = chargingData;
    }

    public String getDeviceNumber() {
        return deviceNum;
    }

    /**
     * deviceNum is sent with every device, order and favourite request. It must be set before
     * onResume, which otherwise only shows a toast.
     */
    public void setDeviceNumber(String deviceNumber) {
        this.deviceNum = deviceNumber;
    }

    /**
     * Closes any progress dialog and stops balance polling, so no further polls are scheduled
     * after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MProgressDialog.dismissProgress();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * itemId holds the transaction id of the current order. Each pay reply sets it, and the
     * success screen receives it.
     */
    private String itemId;

    /**
     * Polls the balance payment on the Timer's background thread, with a progress dialog shown
     * until a reply carries a non-zero TransId. Each tick sends a request whether or not the
     * previous one has answered, and errors are ignored, so polling goes on until success or
     * onDestroy.
     */
    private void loopBalanceResult(String id) {
        //加载中
        MProgressDialog.showProgress(activity, "加载中...", mDialogConfig);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("TransId", id);
                final PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.evcharge.example/api-order/api/v1/scan/loopBalancePay");
                postFormBuilder.params(map).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoopPayResultBean loopPayResultBean = new Gson().fromJson(response, LoopPayResultBean.class);
                        // A reply after another one started the charge (timer is null) or after the screen is gone is dropped
                        if (timer != null && isAdded() && loopPayResultBean.isSuccess() && loopPayResultBean.getData() != null && loopPayResultBean.getData().getTransId() != 0) {
                            // The success screen gets the polled TransId, which replaces the id
                            // saved from the first balance reply.
                            itemId = loopPayResultBean.getData().getTransId() + "";
                            Toast.makeText(getActivity(), "开始充电", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), ChargeUFCSuccessActivity.class);
                            intent.putExtra("ItemId", itemId);
                            startActivity(intent);
                            MProgressDialog.dismissProgress();
                            getActivity().finish();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                        }
                    }
                });
            }
        };
        // Example: the first poll goes out 10 ms after this call, then at 3010 ms, 6010 ms and so
        // on.
        timer.schedule(timerTask, 10, 3000);
    }


}
