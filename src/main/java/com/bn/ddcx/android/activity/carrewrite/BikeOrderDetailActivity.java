/*
 * Shows one charging order for a bike charger (deviceType 0), a charging cabinet (1) or another
 * device (2) and offers the actions that fit its state. onCreate binds the views and reads the
 * order id and device type from the intent, and every onResume fetches the detail again. A
 * successful reply goes through refreshData, which fills the texts, builds the price panel, starts
 * the merchant phone lookup and picks a state method for the device type; the invoice lookup
 * follows. Taps go through onViewClicked and act on the last fetched data field, each action
 * posting to the server and reporting the result by toast. Network callbacks write the shared
 * fields (data, orderNo, siteId, chargeComplete, tenantPhone, invoiceStateBean) that later steps
 * read.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.AlipayBean;
import com.bn.ddcx.android.activity.beanrewrite.BikeOrCabinetOrderDetailBean;
import com.bn.ddcx.android.activity.beanrewrite.DiscountStateBean;
import com.bn.ddcx.android.activity.beanrewrite.GeneralBean;
import com.bn.ddcx.android.activity.beanrewrite.InvoiceStateBean;
import com.bn.ddcx.android.activity.beanrewrite.TenantPhoneBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.common.MakeInvoiceActivity;
import com.bn.ddcx.android.activity.enums.ChargeState;
import com.bn.ddcx.android.activity.enums.OrderState;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.mymodule.TextWatcherSimple;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.KeyBoardUtils;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.NumberUtil;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.bn.ddcx.android.view.CustomDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BikeOrderDetailActivity extends AppCompatActivity {
    /**
     * Log tag for the Log.e calls below.
     */
    private static final String TAG = "BikeOrderDetailActivity";
    //订单详情接口
    public static String ORDER_DETAIL = "https://api.charging.example/api-order/order/app/chargingInfo ";
    //继续充电
    public static String CHARGING_AGAIN = "https://api.charging.example/api-order/api/v1/scan/RePay";
    //车辅助
    //充电中退款
    public static String CHARGE_CANCEL_BIKE = "https://api.charging.example/api-order/api/v1/scan/Refund";
    //充电重新启动
    public static String CHARGE_RESTART = "https://api.charging.example/api-order/api/v1/scan/ResendDevicerInstruction";
    /**
     * The endpoint fields are public, static and not final, so any code can replace them. Each
     * request reads its field at the moment the request is built.
     */
    public static String GET_TENANT_PHONE = "https://api.charging.example/api-business/user/app/tenantPhone";
    //柜子相关
    //充电柜充电交付管控
    public static String CANCEL_CABINET_BACK_MONEY = "https://api.charging.example/api-order/api/v1/scan/Refund";
    //完成非交付管控充电
    public static String CANCEL_CABINET_NO_BACK_MONEY = "https://api.charging.example/api-order/api/v1/scan/CabinetQXRefund";
    //查询是否有优惠
    public static String GET_DISCOUNT_STATE = "https://api.charging.example/api-business/user/app/queryIsCouponBySiteId";
    //pos机充电柜打开柜门
    public static String CABINET_OPEN_DOOR = "https://api.charging.example/api-order/api/v1/scan/RenewSendOpenOrder";
    //查询发票状态
    public static String INVOICE_STATE = "https://api.charging.example/api-business/user/app/checkInvoiceDisplay";
    /**
     * The view fields are set by the binder in onCreate and set back to null by its unbind, so
     * they must stay non-private.
     */
    TextView tvDeviceNumber;
    TextView tvDeviceWays;
    ImageView ivGif;
    LinearLayout llTenantPhone;
    TextView tvDeviceName;
    TextView tvStartTime;
    TextView tvChargingTime;
    TextView tvEndTime;
    TextView tvDeviceAddress;
    TextView tvOrderNumber;
    TextView tvPayMethod;
    TextView tvErrorMessage;
    TextView tvDeviceVersion;
    TextView tvRestart;
    TextView tvRemoteCharge;
    TextView tvCancelCharge;
    TextView tvTimeAlert;
    TextView tvPayMessage;
    LinearLayout llErrorMessage;
    TextView tvChargeState;
    TextView tvFillTime;
    LinearLayout llFillTime;
    LinearLayout llBikeLayout;
    TextView tvCabinetFinishCharge;
    TextView tvCabinetOpenDoor;
    TextView tvCabinetCancelCharge;
    LinearLayout llCabinetLayout;
    TextView tvOrderMessage;
    LinearLayout llPowerMessage;
    LinearLayout llDeviceMessage;
    LinearLayout llEndTime;
    LinearLayout llChargingTime;
    ImageView ivCancel;
    ImageView ivDiscount;
    LinearLayout llDiscount;
    TextView tvInvoiceState;
    ImageView ivExpand;
    LinearLayout llInvoice;
    CardView cvMakeInvoice;

    /**
     * Null until the first successful detail reply, then replaced on each later reply. The action
     * buttons all pass this object to their request methods.
     */
    private BikeOrCabinetOrderDetailBean.DataBean data;
    private String orderId;
    /**
     * Tracks whether llDeviceMessage is shown. Only the pay-method tap toggles it.
     */
    private boolean hasOpen = false;
    /**
     * Set to true by the state methods when the order has finished or failed. getInvoiceState
     * updates the invoice card only while this is true.
     */
    private boolean chargeComplete = false;
    /**
     * Null until getTenantPhone gets a reply. The phone-row tap checks it before dialing.
     */
    private String tenantPhone;
    /**
     * 0 selects the bike layout and bike state logic, 1 the cabinet ones and 2 the other-device
     * logic. Any other value hides both button layouts and runs no state method.
     */
    private int deviceType;
    /**
     * Set in refreshData and later sent by the discount and invoice lookups and passed on to the
     * discount screen.
     */
    private int siteId;//站点Id
    private String orderNo;//订单号
    /**
     * Holds the last invoice reply, even an unsuccessful one, and is handed to
     * MakeInvoiceActivity. It stays null until the first reply.
     */
    private InvoiceStateBean invoiceStateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, since it looks up views in the content
        // just set. initView must come after bind, since it uses the bound layouts.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_order_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again every time the screen returns to the front, for example after
        // a payment or the invoice screen, so buttons and state reflect the server.
        initData();
    }

    /**
     * The extra keys must match those read in initView. A missing deviceType is read there as 0
     * (bike).
     */
    public static void startActivity(Context context, String orderId, int deviceType) {
        Intent intent = new Intent(context, BikeOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deviceType", deviceType);
        context.startActivity(intent);
    }

    public void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // With no extra the default is 0, so the bike layout is shown.
        deviceType = intent.getIntExtra("deviceType", 0);
        if (deviceType == 0) {
            llBikeLayout.setVisibility(View.VISIBLE);
            llCabinetLayout.setVisibility(View.GONE);
        } else if (deviceType == 1) {
            llBikeLayout.setVisibility(View.GONE);
            llCabinetLayout.setVisibility(View.VISIBLE);
        } else {
            llBikeLayout.setVisibility(View.GONE);
            llCabinetLayout.setVisibility(View.GONE);
        }
        // Starts the animated image. State methods that find the order finished, cancelled or
        // failed replace it with a still icon.
        Glide.with(this).asGif().load(R.drawable.icon_charging_bike).into(ivGif);

    }

    public void initData() {
        getOrderDetail();
    }

    /**
     * Posts the order id and, on success, refreshes the screen and then asks for invoice state. A
     * network error is ignored and the screen keeps its previous content.
     */
    public void getOrderDetail() {
        Map map = new HashMap();
        map.put("Id", orderId);
        OkHttpUtils.post().params(map).url(ORDER_DETAIL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                BikeOrCabinetOrderDetailBean bikeOrderDetailBean = new Gson().fromJson(response, BikeOrCabinetOrderDetailBean.class);
                if (bikeOrderDetailBean.isSuccess()) {
                    refreshData(bikeOrderDetailBean);
                    // This runs after refreshData because that call sets siteId, orderNo and
                    // chargeComplete, which the invoice lookup sends or checks.
                    getInvoiceState();
                } else {
                    // A reply with success false leaves the previous data in place and only shows
                    // the server's message.
                    ToastUtils.show(bikeOrderDetailBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Single handler for every tap wired by the binder. It switches on the view id, and most cases
     * act on the data field from the last detail reply.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay_method:
                // A tap on the pay-method text shows the details panel and flips hasOpen to true;
                // the next tap hides it and flips it back.
                if (hasOpen) {
                    llDeviceMessage.setVisibility(View.GONE);
                    hasOpen = false;
                } else {
                    llDeviceMessage.setVisibility(View.VISIBLE);
                    hasOpen = true;
                }

                break;
            // Restart, top-up, finish and open-door pass the current data straight to their
            // request methods.
            case R.id.tv_restart:
                //重新启动
                restart(data);
                break;
            case R.id.tv_remote_charge:
                showInputContinueMoney(data);
                break;
            case R.id.tv_cancel_charge:
                // The argument chooses the request, not the device type field: 0 sends the bike
                // refund and 1 the cabinet refund.
                showCancelCharge(0);
                break;
            case R.id.tv_cabinet_cancel_charge:
                showCancelCharge(1);
                break;
            case R.id.tv_cabinet_finish_charge:
                cabinetCancelNoBackMoney(data);
                break;
            case R.id.tv_cabinet_open_door:
                openCabinetDoor(data);
                break;
            case R.id.ll_tenant_phone:
                // tenantPhone is still empty while the lookup is pending or if it failed, so the
                // user gets a toast instead of a call.
                if (TextUtils.isEmpty(tenantPhone)) {
                    ToastUtils.show("暂未获取到商户联系方式");
                } else {
                    callPhone(tenantPhone);
                }
                break;
            case R.id.iv_cancel:
                // INVISIBLE, not GONE, so the banner keeps its space after being closed.
                llDiscount.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_discount:
                // siteId and orderNo come from the last refreshData. The 0 is passed as it stands.
                SuggestBuyActivity.startActivity(this, siteId, 0, orderNo);
                break;
            case R.id.ll_invoice:
                // The invoice row is the only tap here that waits for data to be loaded.
                if (data != null)
                    MakeInvoiceActivity.startActivity(this, data.getChargingActualMoney(), data.getOrderNo(), data.getTenantId() + "", invoiceStateBean);
                else
                    ToastUtils.show("请等待数据加载完成");
                break;
        }
    }

    /**
     * Copies the order fields into the views, builds the price panel for the billing type, starts
     * the merchant phone lookup, and finally applies the state method for the device type.
     */
    private void refreshData(BikeOrCabinetOrderDetailBean bikeOrderDetailBean) {
        data = bikeOrderDetailBean.getData();
        String deviceName = data.getDeviceName();
        String deviceNumber = data.getDeviceNumber();
        int deviceWays = data.getDeviceWays();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        int chargeTime = data.getUseTime();
        String installAddress = data.getInstallAddress();
        // orderNo and siteId are stored in fields because the discount and invoice lookups send
        // them later.
        orderNo = data.getOrderNo();
        int deviceBillingType = data.getDeviceBillingType();
        String deviceBillingPrice = data.getDeviceBillingPrice();
        int tenantId = data.getTenantId();
        int deviceRefundTime = data.getDeviceRefundTime();
        String version = data.getVersion();
        int payType = data.getPayType();
        int reduceType = data.getReduceType();
        int reduceMoney = data.getReduceMoney();
        int owner = data.getOwner();
        int chargingActualMoney = data.getChargingActualMoney();
        siteId = data.getSiteId();
        // Label i is used for price segment i, so the first segment is shown as the first tier,
        // the second as the second, and so on.
        List<String> levelNames = Arrays.asList("第一档", "第二档", "第三档", "第四档", "第五档", "第六档"
                , "第七档", "第八档", "第九档", "第十档", "第十一档", "第十二档", "第十三档", "第十四档", "第十五档");
        tvDeviceName.setText(deviceName);
        tvDeviceWays.setText(String.valueOf(deviceWays));
        tvDeviceNumber.setText(deviceNumber);
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // End time is shown by default; the charging branches of the state methods hide it again.
        llEndTime.setVisibility(View.VISIBLE);
        //单位为分钟，转化为“小时”或“分钟”
        String minChargeCanRefund = DateUtils.minToTime(String.valueOf(chargeTime));
        tvChargingTime.setText(minChargeCanRefund);
        tvDeviceAddress.setText(installAddress);
        tvOrderNumber.setText(orderNo);
        // deviceRefundTime is in minutes; for example, 5 gives the alert text 5分钟内未成功充电可免费取消.
        tvTimeAlert.setText(deviceRefundTime + "分钟内未成功充电可免费取消");
        tvDeviceVersion.setText(version);
        // Billing types outside 0 to 4 leave tvPayMethod with whatever text it had before.
        switch (deviceBillingType) {
            case 0:
                tvPayMethod.setText("按时间计费");
                break;
            case 1:
                tvPayMethod.setText("按电量计费");
                break;
            case 2:
                tvPayMethod.setText("按功率计费");
                break;
            case 3:
                tvPayMethod.setText("按时间固定计费");
                break;
            case 4:
                tvPayMethod.setText("按阶梯计费");
                break;
        }
        // Pay types 6 and 9 show free charging, 10 package charging and 8 points spent (owner)
        // with the amount they covered. Every other pay type shows the amount paid.
        switch (payType) {
            case 6:
            case 9:
                tvOrderMessage.setText("您已使用免费充电");
                break;
            case 10:
                tvOrderMessage.setText("您已使用套餐充电");
                break;
            case 8:
                tvOrderMessage.setText("积分消费" + owner + "积分，抵扣金额" + MoneyConvertUtils.FenToYuan(chargingActualMoney) + "元");
                break;
            default:
                tvOrderMessage.setText("消费金额" + MoneyConvertUtils.FenToYuan(chargingActualMoney) + "元");
                break;
        }
        // A coupon reduce type replaces the whole message set above. For example, payType 8 with
        // reduceType 2 shows the coupon text, not the points text.
        if (reduceType == 2 || reduceType == 6) {
            tvOrderMessage.setText("优惠卷抵扣" + MoneyConvertUtils.FenToYuan(reduceMoney) + "元   消费金额" + MoneyConvertUtils.FenToYuan(chargingActualMoney) + "元");
        }

        // Per-power billing lists one row per tier. split takes a regex, so the '|' is escaped to
        // split on the literal bar; "a|b" gives two rows labelled first tier and second tier.
        if (deviceBillingType == 2) {
            llPowerMessage.setVisibility(View.VISIBLE);
            // Cleared first because refreshData runs on every onResume; without this, each refresh
            // would add another copy of the rows.
            llPowerMessage.removeAllViews();
            String[] strings = deviceBillingPrice.split("\\|");
            for (int i = 0; i < strings.length; i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_power, llPowerMessage, false);
                TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
                TextView tvContent = linearLayout.findViewById(R.id.tv_content);
                tvTitle.setText(levelNames.get(i));
                tvContent.setText(strings[i]);
                llPowerMessage.addView(linearLayout);
            }
            Log.e(TAG, "refreshData: " + deviceBillingPrice + "===" + Arrays.toString(strings));

        } else if (deviceBillingType == 3) {
            // Fixed-time billing shows the price text as received.
            tvPayMessage.setVisibility(View.VISIBLE);
            tvPayMessage.setText(deviceBillingPrice);
        } else if (deviceBillingType == 4) {
            // Tiered billing uses a row layout with separate price and description views, filled
            // from each '|' segment.
            llPowerMessage.setVisibility(View.VISIBLE);
            llPowerMessage.removeAllViews();
            String[] strings = deviceBillingPrice.split("\\|");
            for (int i = 0; i < strings.length; i++) {
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_level_prices, llPowerMessage, false);
                TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
                TextView tvPrice = linearLayout.findViewById(R.id.tv_price);
                TextView tvDes = linearLayout.findViewById(R.id.tv_des);
                tvTitle.setText(levelNames.get(i));
                // Each tier segment must contain a '-'. The text before it is the price and the
                // text up to any second '-' is the description. For example, "1.00-first hour"
                // gives price "1.00" and description "first hour"; a segment without '-' gets an
                // empty description.
                String[] strings1 = strings[i].split("-");
                tvPrice.setText(strings1[0]);
                tvDes.setText(strings1.length > 1 ? strings1[1] : "");
                llPowerMessage.addView(linearLayout);
            }

        } else {
            // Time billing (0), energy billing (1) and unknown types show the price text as
            // received.
            tvPayMessage.setVisibility(View.VISIBLE);
            tvPayMessage.setText(deviceBillingPrice);
        }
        // The merchant phone is fetched on every refresh; until it arrives, the phone row reports
        // that no contact is available.
        getTenantPhone(String.valueOf(tenantId));
        // The state method decides which buttons are visible and may set chargeComplete. It runs
        // before getInvoiceState, which reads that flag.
        if (deviceType == 0) {
            changeBikeButtonState(data);
        } else if (deviceType == 1) {
            changeCabinetButtonState(data);
        } else if (deviceType == 2) {
            //其他设备
            changeOtherButtonState(data);
        }
    }

    /**
     * Shows a confirm dialog. The parameter shadows the field of the same name, so the caller's 0
     * or 1 picks the refund request, and any other value does nothing after the dialog closes.
     */
    private void showCancelCharge(int deviceType) {
        View view = View.inflate(this, R.layout.pop_cancel_charge, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            // The dialog is dismissed before the request starts, so the progress dialog shown by
            // the request is not covered by it.
            dialog.dismiss();
            if (deviceType == 0)
                cancelCharge(data);
            else if (deviceType == 1)
                cabinetCancelBackMoney(data);
        });
    }

    /**
     * Sends the device number, the port, the order id as TransId and a fixed Id of "0". A
     * non-cancellable progress dialog stays until either callback closes it. On success the screen
     * closes, so the user goes back to the previous screen.
     */
    public void cancelCharge(BikeOrCabinetOrderDetailBean.DataBean bikeOrderDetailbean) {
        CustomDialog.show(this, false, "取消充电中...");
        Map map = new HashMap();
        map.put("DeviceNumber", bikeOrderDetailbean.getDeviceNumber());
        map.put("DeviceWay", bikeOrderDetailbean.getDeviceWays() + "");
        map.put("TransId", bikeOrderDetailbean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().params(map).url(BikeOrderDetailActivity.CHARGE_CANCEL_BIKE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
                CustomDialog.close();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                GeneralBean bikeChargingCancelBean = new Gson().fromJson(response, GeneralBean.class);
                if (bikeChargingCancelBean.isSuccess()) {
                    ToastUtils.show("成功，请前往对应账户查看");
                    finish();
                } else {
                    ToastUtils.show(bikeChargingCancelBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Unlike the cancel requests, this progress dialog can be dismissed by the user. Success is
     * judged by code 0, and the screen stays open.
     */
    public void restart(BikeOrCabinetOrderDetailBean.DataBean bikeOrderDetailbean) {
        CustomDialog.show(this, true, "正在重新启动...");
        Map map = new HashMap();
        map.put("DeviceNumber", bikeOrderDetailbean.getDeviceNumber());
        map.put("TransId", bikeOrderDetailbean.getId() + "");
        OkHttpUtils.post().params(map).url(BikeOrderDetailActivity.CHARGE_RESTART).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                GeneralBean restartBean = new Gson().fromJson(response, GeneralBean.class);
                if (restartBean.getCode() == 0) {
                    ToastUtils.show("重新启动成功");
                } else {
                    ToastUtils.show(restartBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Asks for a top-up amount. The check and the payment picker run 500 ms later on a new
     * Handler, after the keyboard is closed and the dialog dismissed. The text is still read from
     * etMoney, which the closures keep even though the dialog is gone.
     */
    private void showInputContinueMoney(BikeOrCabinetOrderDetailBean.DataBean data) {
        View view = View.inflate(this, R.layout.pop_input_money, null);
        EditText etMoney = view.findViewById(R.id.et_money);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        etMoney.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, view);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            //隐藏键盘
            KeyBoardUtils.closeKeybord(etMoney, this);
            dialog.dismiss();
            new Handler().postDelayed(() -> {
                // NumberUtil.isNumber decides validity; the amount goes on as the typed string,
                // not as a parsed number.
                if (NumberUtil.isNumber(etMoney.getText().toString())) {
                    Log.e(TAG, "showInputContinueMoney: " + etMoney.getText().toString());
                    showPayMethodChoose(data, etMoney.getText().toString());
                } else {
                    ToastUtils.show("请输入有效金额");
                }
            }, 500);

        });
    }

    /**
     * Shows a bottom popup with three payment choices, dims the window while it is open and
     * restores it on any dismissal.
     */
    private void showPayMethodChoose(BikeOrCabinetOrderDetailBean.DataBean data, String etMoney) {
        setShadow(0.7f);
        View view = getLayoutInflater().inflate(R.layout.pop_pay_method2, null);
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llAlipay = view.findViewById(R.id.ll_alipay);
        LinearLayout llBalance = view.findViewById(R.id.ll_balance);
        CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = view.findViewById(R.id.cb_alipay);
        CheckBox cbBalance = view.findViewById(R.id.cb_balance);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        PopupWindow payWindow = new PopupWindow(this);
        payWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with focusable and outsideTouchable so that a
        // touch outside the popup or the back key can dismiss it.
        payWindow.setBackgroundDrawable(new BitmapDrawable());
        payWindow.setFocusable(true);
        payWindow.setOutsideTouchable(true);
        payWindow.setContentView(view);
        payWindow.setAnimationStyle(R.style.pop_animlr_style);

        // Tapping a row only checks its box; the checkbox listeners below clear the other two.
        llWechat.setOnClickListener(v -> cbWechat.setChecked(true));
        llAlipay.setOnClickListener(v -> cbAlipay.setChecked(true));
        llBalance.setOnClickListener(v -> cbBalance.setChecked(true));

        // Checking one box clears the other two, and unchecking does nothing. So at most one box
        // is checked, and the user may also uncheck all three.
        cbWechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbAlipay.setChecked(false);
                cbBalance.setChecked(false);
            }
        });
        cbAlipay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbWechat.setChecked(false);
                cbBalance.setChecked(false);
            }
        });
        cbBalance.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbWechat.setChecked(false);
                cbAlipay.setChecked(false);
            }
        });
        // Maps the checked box to a pay method code: 1, 2 or 3. For example, with only the middle
        // box checked, handlePay is called with 2. With none checked a toast appears and the popup
        // stays open.
        tvSure.setOnClickListener(v -> {
            if (cbWechat.isChecked()) {
                handlePay(data, etMoney, 1);
                payWindow.dismiss();
            } else if (cbAlipay.isChecked()) {
                handlePay(data, etMoney, 2);
                payWindow.dismiss();
            } else if (cbBalance.isChecked()) {
                handlePay(data, etMoney, 3);
                payWindow.dismiss();
            } else {
                ToastUtils.show("请选择支付方式");
            }
        });
        // Anchored to the bottom of the decor view so it covers the full width above the
        // navigation area.
        payWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ivBack.setOnClickListener(v -> payWindow.dismiss());
        payWindow.setOnDismissListener(() -> setShadow(1f));
    }

    /**
     * Sends a GET request that creates the top-up charge. Source, TransactionType and Hour are
     * fixed values, and Money is sent as typed. On code 0 the same reply body is passed to
     * payMoney, which parses the payment data out of it. Errors are only logged.
     */
    public void handlePay(BikeOrCabinetOrderDetailBean.DataBean bikeOrderDetailbean, String money, int payMethod) {
        Map map = new HashMap();
        map.put("Token", App.token);
        map.put("DeviceNumber", bikeOrderDetailbean.getDeviceNumber());
        map.put("Money", money);
        map.put("Ways", bikeOrderDetailbean.getDeviceWays() + "");
        map.put("PayType", payMethod + "");
        map.put("Source", "2");
        map.put("TransactionType", "2");
        map.put("Id", bikeOrderDetailbean.getId() + "");
        map.put("Hour", "0");
        map.put("InvitationCode", "");
        OkHttpUtils.get().params(map).url(CHARGING_AGAIN).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                GeneralBean bikeChargingContinueBean = new Gson().fromJson(response, GeneralBean.class);
                if (bikeChargingContinueBean.getCode() == 0) {
                    payMoney(payMethod, response, WeChatPayTag.ContinueCharge);
                } else {
                    ToastUtils.show(bikeChargingContinueBean.getErrormsg());
                }
            }
        });
    }

    /**
     * For method 1 the reply is parsed as a WechatBean and its m_values are handed to
     * PayUtils.wechatPay with the tag. For method 2 it is parsed as an AlipayBean and its string
     * is handed to PayUtils.alipay with the handler, whose message case 2 shows the outcome. Any
     * other method, balance here, needs no further step, so success is reported at once.
     */
    public void payMoney(int payMethod, String response, WeChatPayTag weChatPayTag) {
        Gson gson = new Gson();
        if (payMethod == 1) {
            WechatBean wechatBean = gson.fromJson(response, WechatBean.class);
            if (wechatBean.isSuccess()) {
                PayUtils.wechatPay(this, wechatBean.getData().getWxPayData().getM_values(), weChatPayTag);
            } else {
                ToastUtils.show(wechatBean.getMsg());
            }
        } else if (payMethod == 2) {
            AlipayBean alipayBean = gson.fromJson(response, AlipayBean.class);
            if (alipayBean.isSuccess()) {
                PayUtils.alipay(this, alipayBean.getData().getAliString(), handler);
            } else {
                ToastUtils.show(alipayBean.getMsg());
            }
        } else {
            ToastUtils.show("续充成功");
        }
    }

    /**
     * Sends the same fields to the same endpoint as cancelCharge. Unlike that method, a network
     * error also shows a toast.
     */
    public void cabinetCancelBackMoney(BikeOrCabinetOrderDetailBean.DataBean bikeOrderDetailbean) {
        CustomDialog.show(this, false, "取消充电中...");
        Map map = new HashMap();
        map.put("DeviceNumber", bikeOrderDetailbean.getDeviceNumber());
        map.put("DeviceWay", bikeOrderDetailbean.getDeviceWays() + "");
        map.put("TransId", bikeOrderDetailbean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().params(map).url(BikeOrderDetailActivity.CANCEL_CABINET_BACK_MONEY).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
                ToastUtils.show("出错啦");
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                GeneralBean bikeChargingCancelBean = new Gson().fromJson(response, GeneralBean.class);
                if (bikeChargingCancelBean.isSuccess()) {
                    ToastUtils.show("成功，请前往对应账户查看");
                    finish();
                } else {
                    ToastUtils.show(bikeChargingCancelBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Ends cabinet charging without a refund. On code 0 it finishes this screen and then opens the
     * battery pick-up screen with the order id and port as strings. Starting an activity still
     * works from a finishing one.
     */
    public void cabinetCancelNoBackMoney(BikeOrCabinetOrderDetailBean.DataBean dataBean) {
        CustomDialog.show(this, false, "结束充电中...");
        Map map = new HashMap();
        map.put("DeviceNumber", dataBean.getDeviceNumber());
        map.put("DeviceWay", dataBean.getDeviceWays() + "");
        map.put("TransId", dataBean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().params(map).url(CANCEL_CABINET_NO_BACK_MONEY)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                GeneralBean bikeChargingCancelBean = new Gson().fromJson(response, GeneralBean.class);
                if (bikeChargingCancelBean.getCode() == 0) {
                    finish();
                    ToastUtils.show("充电柜结束充电成功，请取出电瓶");
                    ChargeCabinetGetActivity.startActivity(BikeOrderDetailActivity.this, String.valueOf(dataBean.getId()), String.valueOf(dataBean.getDeviceWays()));
                } else {
                    ToastUtils.show(bikeChargingCancelBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Sends only the order id, under the key TranId. The reply is parsed through JsonUtil rather
     * than Gson. On success the pick-up screen opens on top while this one stays.
     */
    public void openCabinetDoor(BikeOrCabinetOrderDetailBean.DataBean dataBean) {
        CustomDialog.show(this, false, "正在打开柜门...");
        Map<String, String> map = new HashMap();
        map.put("TranId", String.valueOf(dataBean.getId()));
        OkHttpUtils.post().params(map).url(CABINET_OPEN_DOOR)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                ChargingCancelBean chargingCancelBean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (chargingCancelBean.isSuccess()) {
                    ToastUtils.show("打开柜门成功");
                    ChargeCabinetGetActivity.startActivity(BikeOrderDetailActivity.this, String.valueOf(dataBean.getId()), String.valueOf(dataBean.getDeviceWays()));
                } else {
                    ToastUtils.show(chargingCancelBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Stores the merchant phone for later taps without changing any view. A network error leaves
     * the previous value.
     */
    private void getTenantPhone(String tenantId) {
        HashMap map = new HashMap();
        map.put("tenantId", tenantId);
        OkHttpUtils.get().url(GET_TENANT_PHONE).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TenantPhoneBean tenantPhoneBean = new Gson().fromJson(response, TenantPhoneBean.class);
                        tenantPhone = tenantPhoneBean.getData();
                    }
                });
    }

    /**
     * ACTION_CALL needs the CALL_PHONE permission. When it is missing, the permission is requested
     * and checked again in the callback, so a denied request places no call.
     */
    private void callPhone(String phone) {
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, this, () -> {
                if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE))
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
            });
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
        }
    }

    /**
     * 新车状态变化
     */
    public void changeBikeButtonState(BikeOrCabinetOrderDetailBean.DataBean data) {
        // When paid and STATE_7, the order is shown as done: buttons hidden, still icon, a
        // discount check, chargeComplete set. When STATE_0 it is still charging and shows the
        // estimate and the buttons that fit. Any other errType counts as a failure. The refunded
        // and any other status show cancelled or done without setting chargeComplete.
        int orderStatus = data.getStatus();
        int errType = data.getErrType();
        String beginTime = data.getCreateTime();
        String errMsg = data.getErrMsg();
        int payType = data.getPayType();
        int deviceBillingType = data.getDeviceBillingType();
        int chargingEstimateAmount = data.getChargingEstimateAmount();
        // True or false from compareIsInTime for the creation time and the free-cancel minutes. It
        // decides between cancel/restart and top-up below.
        boolean ifShowCancelBtn = DateUtils.compareIsInTime(beginTime, data.getDeviceRefundTime());
        if (orderStatus == OrderState.HAS_PAY.getStatus()) {
            if (errType == ChargeState.STATE_7.getStatus()) {
                tvCancelCharge.setVisibility(View.GONE);
                tvRestart.setVisibility(View.GONE);
                tvRemoteCharge.setVisibility(View.GONE);
                tvChargeState.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setText("已完成");
                Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
                //查看该充电是否有优惠卷
                checkIfCanReceiveDiscount();
                chargeComplete = true;
            } else if (errType == ChargeState.STATE_0.getStatus()) {
                tvChargeState.setVisibility(View.INVISIBLE);
                llFillTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.GONE);
                llChargingTime.setVisibility(View.VISIBLE);
                // Inside the free-cancel window, cancel is shown, restart is shown for every
                // billing type except per-power (2), and top-up is hidden.
                if (ifShowCancelBtn) {
                    tvCancelCharge.setVisibility(View.VISIBLE);
                    //按功率计费暂时不能重启
                    if (deviceBillingType != 2)
                        tvRestart.setVisibility(View.VISIBLE);
                    else tvRestart.setVisibility(View.GONE);
                    tvRemoteCharge.setVisibility(View.GONE);
                } else {
                    tvCancelCharge.setVisibility(View.GONE);
                    tvRestart.setVisibility(View.GONE);
                    // Outside the window, top-up is hidden for energy, fixed-time and tiered
                    // billing and for pay types 8, 9 and 10. INVISIBLE keeps its space in the row.
                    if (deviceBillingType == 1 || deviceBillingType == 3 || deviceBillingType == 4 || payType == 8 || payType == 9 || payType == 10)
                        tvRemoteCharge.setVisibility(View.INVISIBLE);
                    else tvRemoteCharge.setVisibility(View.VISIBLE);
                }
                if (deviceBillingType == 1 || deviceBillingType == 4) {
                    // Energy and tiered billing show the estimate as energy. The amount is divided
                    // by 100 and formatted with two decimals, so 1234 becomes "12.34kw·h". Other
                    // types pass it to minToTime as minutes.
                    DecimalFormat df = new DecimalFormat("0.00");
                    //转化为“度”
                    String chargePower = df.format(((float) chargingEstimateAmount) / 100);
                    tvFillTime.setText(chargePower + "kw·h");
                } else {
                    //单位为分钟，转化为“小时”或“分钟”
                    String expectHaveChargeTime = DateUtils.minToTime(String.valueOf(chargingEstimateAmount));
                    tvFillTime.setText(expectHaveChargeTime);
                }
            } else {
                /* 订单失败 */
                tvCancelCharge.setVisibility(View.GONE);
                tvRestart.setVisibility(View.GONE);
                tvRemoteCharge.setVisibility(View.GONE);
                llErrorMessage.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(errMsg);
                tvChargeState.setText("充电异常");
                Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
                chargeComplete = true;
            }
        } else if (orderStatus == OrderState.HAS_REFUND.getStatus()) {
            // A refunded order hides all bike buttons and does not set chargeComplete, so
            // getInvoiceState leaves the invoice card as it is.
            tvCancelCharge.setVisibility(View.GONE);
            tvRestart.setVisibility(View.GONE);
            tvRemoteCharge.setVisibility(View.GONE);
            tvChargeState.setVisibility(View.VISIBLE);
            llFillTime.setVisibility(View.INVISIBLE);
            tvChargeState.setText("已取消");
            Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
        } else {
            tvCancelCharge.setVisibility(View.GONE);
            tvRestart.setVisibility(View.GONE);
            tvRemoteCharge.setVisibility(View.GONE);
            tvChargeState.setVisibility(View.VISIBLE);
            llFillTime.setVisibility(View.INVISIBLE);
            tvChargeState.setText("已完成");
            Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
        }
    }

    /**
     * 柜子详情状态变化
     */
    public void changeCabinetButtonState(BikeOrCabinetOrderDetailBean.DataBean data) {
        // Follows the same states as the bike method but hides the whole cabinet button group once
        // charging is over. Only energy billing (1) shows the estimate in kWh, and no discount
        // check is made.
        int orderStatus = data.getStatus();
        int errType = data.getErrType();
        String beginTime = data.getCreateTime();
        String errMsg = data.getErrMsg();
        int deviceBillingType = data.getDeviceBillingType();
        int chargingEstimateAmount = data.getChargingEstimateAmount();
        boolean ifShowCancelBtn = DateUtils.compareIsInTime(beginTime, data.getDeviceRefundTime());
        if (orderStatus == OrderState.HAS_PAY.getStatus()) {
            if (errType == ChargeState.STATE_7.getStatus()) {
                llCabinetLayout.setVisibility(View.GONE);
                tvChargeState.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setText("已完成");
                Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
                chargeComplete = true;
            } else if (errType == ChargeState.STATE_0.getStatus()) {
                tvChargeState.setVisibility(View.INVISIBLE);
                llFillTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.GONE);
                llChargingTime.setVisibility(View.VISIBLE);
                // Inside the free-cancel window the user can open the door or cancel; after it
                // only finishing remains.
                if (ifShowCancelBtn) {
                    tvCabinetOpenDoor.setVisibility(View.VISIBLE);
                    tvCabinetCancelCharge.setVisibility(View.VISIBLE);
                    tvCabinetFinishCharge.setVisibility(View.GONE);
                } else {
                    tvCabinetOpenDoor.setVisibility(View.GONE);
                    tvCabinetCancelCharge.setVisibility(View.GONE);
                    tvCabinetFinishCharge.setVisibility(View.VISIBLE);
                }
                if (deviceBillingType == 1) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    //转化为“度”
                    String chargePower = df.format(((float) chargingEstimateAmount) / 100);
                    tvFillTime.setText(chargePower + "kw·h");
                } else {
                    //单位为分钟，转化为“小时”或“分钟”
                    String expectHaveChargeTime = DateUtils.minToTime(String.valueOf(chargingEstimateAmount));
                    tvFillTime.setText(expectHaveChargeTime);
                }
            } else {
                /* 订单失败 */
                llCabinetLayout.setVisibility(View.GONE);
                llErrorMessage.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(errMsg);
                tvChargeState.setText("充电异常");
                Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
                chargeComplete = true;
            }
        } else if (orderStatus == OrderState.HAS_REFUND.getStatus()) {
            llCabinetLayout.setVisibility(View.GONE);
            tvChargeState.setVisibility(View.VISIBLE);
            llFillTime.setVisibility(View.INVISIBLE);
            tvChargeState.setText("已取消");
            Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
        } else {
            llCabinetLayout.setVisibility(View.GONE);
            tvChargeState.setVisibility(View.VISIBLE);
            llFillTime.setVisibility(View.INVISIBLE);
            tvChargeState.setText("已完成");
            Glide.with(this).load(R.drawable.icon_charged_bike).into(ivGif);
        }
    }

    private void checkIfCanReceiveDiscount() {
        HashMap map = new HashMap();
        // Uses the siteId and orderNo stored by refreshData, which has run before the state method
        // calls this.
        map.put("siteId", String.valueOf(siteId));
        map.put("orderNo", orderNo);
        OkHttpUtils.get().params(map).url(GET_DISCOUNT_STATE)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                DiscountStateBean discountStateBean = new Gson().fromJson(response, DiscountStateBean.class);
                // isData true shows the discount banner; anything else keeps it hidden but holding
                // its space.
                if (discountStateBean.isData()) {
                    llDiscount.setVisibility(View.VISIBLE);
                } else {
                    llDiscount.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 其他设备状态变化
     */
    public void changeOtherButtonState(BikeOrCabinetOrderDetailBean.DataBean data) {
        // Other devices get no free-cancel alert and no action buttons. Only a paid order changes
        // the state views, and the charging image is left as it is.
        tvTimeAlert.setVisibility(View.INVISIBLE);
        int orderStatus = data.getStatus();
        int errType = data.getErrType();
        String errMsg = data.getErrMsg();
        int deviceBillingType = data.getDeviceBillingType();
        int chargingEstimateAmount = data.getChargingEstimateAmount();
        // Statuses other than paid leave the views as refreshData set them, and chargeComplete
        // stays unchanged.
        if (orderStatus == OrderState.HAS_PAY.getStatus()) {
            if (errType == ChargeState.STATE_7.getStatus()) {
                tvChargeState.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setText("已完成");
                chargeComplete = true;
            } else if (errType == ChargeState.STATE_0.getStatus()) {
                tvChargeState.setVisibility(View.INVISIBLE);
                llFillTime.setVisibility(View.VISIBLE);
                llEndTime.setVisibility(View.GONE);
                llChargingTime.setVisibility(View.VISIBLE);
                if (deviceBillingType == 1) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    //转化为“度”
                    String chargePower = df.format(((float) chargingEstimateAmount) / 100);
                    tvFillTime.setText(chargePower + "kw·h");
                } else {
                    //单位为分钟，转化为“小时”或“分钟”
                    String expectHaveChargeTime = DateUtils.minToTime(String.valueOf(chargingEstimateAmount));
                    tvFillTime.setText(expectHaveChargeTime);
                }
            } else {
                /* 订单失败 */
                llErrorMessage.setVisibility(View.VISIBLE);
                llFillTime.setVisibility(View.INVISIBLE);
                tvChargeState.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(errMsg);
                tvChargeState.setText("充电异常");
                chargeComplete = true;
            }
        }
    }

    private Handler handler = new Handler() {
        // Receives the payment result. Created in a field initializer, it uses the looper of the
        // thread that builds the activity, so messages run there.
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as a successful top-up; any other status shows
                    // the memo text from the result instead.
                    if (resultStatus.equals("9000")) {
                        ToastUtils.show("续充成功");
                    } else {
                        ToastUtils.show(payResult.getMemo());
                    }
                    Log.e(TAG, payResult.getMemo() + "\n====" + payResult.getResultStatus() + "\n====" + payResult.getResult());
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Asks, with invoice type 1, whether this order can be invoiced. The reply is stored even when
     * unsuccessful, because the invoice tap passes it on.
     */
    void getInvoiceState() {
        HashMap map = new HashMap();
        map.put("siteId", siteId + "");
        map.put("orderNo", orderNo);
        map.put("invoiceType", "1");
        OkHttpUtils.get().params(map).url(INVOICE_STATE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                invoiceStateBean = new Gson().fromJson(response, InvoiceStateBean.class);
                if (invoiceStateBean.isSuccess()) {
                    int invoiceState = invoiceStateBean.getData().getInvoiceDisplay();
                    // While the order is still charging, the card keeps its layout visibility;
                    // chargeComplete must already be set, which is why this lookup runs after
                    // refreshData.
                    if (!chargeComplete) return;
                    // 0 shows the card, 1 hides it, and 2 and 3 show it with a pending or issued
                    // label. For example, 2 shows the card with 待审核. Other values change nothing.
                    switch (invoiceState) {
                        case 0://可开发票
                            cvMakeInvoice.setVisibility(View.VISIBLE);
                            break;
                        case 1://不可开发票
                            cvMakeInvoice.setVisibility(View.GONE);
                            break;
                        case 3://已开发票
                            cvMakeInvoice.setVisibility(View.VISIBLE);
                            tvInvoiceState.setText("已开票");
                            break;
                        case 2: //待审核
                            cvMakeInvoice.setVisibility(View.VISIBLE);
                            tvInvoiceState.setText("待审核");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Sets the whole window's alpha, for example 0.7 while the payment popup is open and 1 to
     * restore it.
     */
    public void setShadow(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

}
