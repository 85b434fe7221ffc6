/*
 * Drives a DC charging screen: it loads the scanned device, its parking rule, the user's rules and
 * points, lets the user pick an amount and payment method, then asks the server to start charging.
 * Each onResume refetches the device, and that reply's success callback chains the parking, rule
 * and point requests, which fill the shared fields (siteId, accountMoney, isWhiteNumber,
 * isPlanFree, pointData, userCouponNumber) that later clicks read. The charge button picks a free,
 * plan or paid flow from those flags. The paid flow posts the amount in cents with any coupon,
 * then hands the same reply to the WeChat, Alipay, balance or point handler chosen by
 * currentPayType. Every path except WeChat ends in goPaySuccess, which opens the transaction
 * detail screen; WeChat stores a pay record instead.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.BalancePayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.FreeChargeBean;
import com.bn.ddcx.android.activity.beanrewrite.GeneralBean;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.beanrewrite.ParkRuleBean;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.PointResultBean;
import com.bn.ddcx.android.activity.beanrewrite.UserRuleMessageBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.carrewrite.MyDiscountsActivity;
import com.bn.ddcx.android.activity.enums.PayFlag;
import com.bn.ddcx.android.activity.enums.PayType;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.rewrite.DcCarDeviceBean;
import com.bn.ddcx.android.databinding.FragmentChargingDcrewriteBinding;
import com.bn.ddcx.android.interface_.TextWatcherSimple;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.NumberUtil;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.utils.SPUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.view.MyDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Keeps screen state in fields because each network callback fills some of them and later click
 * handlers read them; the bound views come from binding, so the view methods need onCreateView to
 * have run first.
 */
public class ChargingDCRewriteFragment extends Fragment {

    private FragmentChargingDcrewriteBinding binding;

    /**
     * The six amount tiers of the open popup, in order; index 5 is the custom amount, whose label
     * changeTextViewSelect and showInputMoneyDialog rewrite. Replaced each time the popup opens.
     */
    private List<TextView> textViews;
    /**
     * The current amount popup, replaced on each opening; resetDiscount and onActivityResult read
     * its content view, so they rely on it having been shown at least once.
     */
    private PopupWindow moneyChoosePop;
    /**
     * Usable coupon count from the rule reply; zero hides the coupon row, and the count text is
     * restored whenever a coupon choice is cleared.
     */
    private int userCouponNumber;
    /**
     * Balance in yuan from the device reply, compared with the charge in yuan before a balance
     * payment is sent.
     */
    private double accountMoney;
    /**
     * Set from outside through setDeviceNumber and sent as DeviceNumber by the device and
     * start-charge requests; refreshUI does not overwrite it.
     */
    private String deviceNumber;
    private String portDeviceWay;
    /**
     * Plan data from the rule reply; non-null makes isPlanFree true, and showPlanFreePop reads its
     * end time and remaining count.
     */
    private UserRuleMessageBean.DataBean.MyDiscountBean myDiscount;
    /**
     * Station id, set in refreshUI before getUserRuleMessage is called; also passed to the coupon
     * list.
     */
    private int siteId;
    private AlertDialog alertCarDialog;
    private double dcDeviceMinMoney;
    /**
     * Point info for the station, null until getPointCount gets a code 0 reply; only the
     * remaining-points label reads it.
     */
    private PointResultBean.DataBean pointData;
    /**
     * Transaction id of the latest started charge, written by each pay handler before goPaySuccess
     * or the WeChat record reads it.
     */
    private String itemId;
    private static final String TAG = "ChargingDCRewriteFragme";
    // 支付宝支付结果消息标志
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Balance polling timer; non-null only while polling, which onDestroy and the poll callback
     * check before stopping it.
     */
    private Timer timer;
    /**
     * Progress dialog config shared by polling and free charging; the dialog can be cancelled by
     * an outside touch or back.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder().isCanceledOnTouchOutside(true)
            .isCancelable(true).build();
    /**
     * Receives the Alipay result posted from the payment thread; created with the fragment, so it
     * delivers on the thread that created the fragment.
     */
    private Handler mHandler = new MyHandler();


    private static final String DEVICE_INFO = "https://api.charging.example/api-device/api/v1/scan/AppIndex";
    private static final String PARK_RULE = "https://api.charging.example/api-business/user/app/queryParkingCouponSchemeByStationId";
    private static final String USER_RULE = "https://api.charging.example/api-business/user/app/getRules";
    private static final String WHITE_STATUS = "https://api.charging.example/api-business/user/app/memberFree";
    private static final String OPEN_DEVICE = "https://api.charging.example/api-order/api/v1/CarDevice/DcStartCharging";
    private static final String GET_POINT = "https://api.charging.example/api-business/user/app/queryUserPointInfo";

    /**
     * True when the device reports freeCharge 1 or the rule reply reports free; nothing here sets
     * it back to false, and the charge button checks it first.
     */
    private boolean isWhiteNumber;
    /**
     * Mirrors whether the last rule reply carried plan data; checked after isWhiteNumber.
     */
    private boolean isPlanFree = false;
    /**
     * Per-unit price text from the first price level, shown in the amount popup title; stays null
     * until getUserRuleMessage prices a paying user.
     */
    private String realUsedTotalMoney;
    /**
     * Whether the price level list is visible: each ivExpand tap hides it when true, shows it when
     * false, then flips the flag.
     */
    private boolean gone = true;
    /**
     * Whether the point row may show; whetherUserPoint updates it on every tier change.
     */
    private boolean canUsePoint = false;
    /**
     * Payment method sent as payType and used by moneyPay to pick the reply handler: 1 WeChat, 2
     * Alipay, 3 balance, 8 points, the same values setPayMethodChooseLayout pre-checks.
     */
    private int currentPayType=1;
    /**
     * Points charged, taken from the point payment reply and copied into the WeChat record.
     */
    private int point;
    /**
     * True while a coupon is chosen; it blocks picking points, just as currentPayType 8 blocks
     * opening the coupon list.
     */
    private boolean isDiscount=false;

    /**
     * Chosen coupon or null; when set, moneyPay sends the reduced amount and goPaySuccess reports
     * the reduced total.
     */
    private MyDiscountsBean.DataBean dataBeanChooseDiscount;
    /**
     * Point value that may be spent, compared with the charge times 100: 2000 covers a 20.0 tier
     * exactly, 1999 does not.
     */
    private int usableConvertMoney;

    public ChargingDCRewriteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_charging_dcrewrite, container, false);
        return binding.getRoot();
    }

    /**
     * Charge in yuan for the paid flow; 0 means nothing chosen and tvPay refuses to pay. Set by
     * the tier buttons or the custom input.
     */
    double prepareChargeMoney;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so listeners are set again and the device, rules and
        // points are fetched again, for example after coming back from the coupon list.
        initView();
        initData();
    }

    public void initView() {

        // Free status wins over plan status, and both come from async replies; before those
        // replies set them, a tap opens the paid popup. 9 and 10 become PayType in whiteNumberPay,
        // where 10 is reported as a plan charge.
        binding.btCharge.setOnClickListener(v -> {
            if (isWhiteNumber) {
                showFreePop(9);
            } else if (isPlanFree) {
                showPlanFreePop(10);
            } else {
                showMoneyChooseWindow();
            }
        });

        binding.back.setOnClickListener(v -> {
            getActivity().finish();
        });

        binding.ivExpand.setOnClickListener(v -> {
            if (gone) {
                binding.llLevelMessage.setVisibility(View.GONE);
            } else {
                binding.llLevelMessage.setVisibility(View.VISIBLE);
            }

            gone = !gone;
        });

    }

    public void initData() {
        // 设备数据
        getDeviceData();
    }

    // 获取设备数据
    public void getDeviceData() {
        // 获得参数
        HashMap<String, String> tokenParams = new HashMap<>();
        // deviceNumber must already be set through setDeviceNumber, otherwise null is put here.
        tokenParams.put("DeviceNumber", deviceNumber);
        tokenParams.put("Token", App.token);
        // The raw token and device map goes through ParameterUtil.getParameter, and only its
        // result is posted.
        Map<String, String> resultParam = ParameterUtil.getParameter(tokenParams);

        OkHttpUtils.post().url(DEVICE_INFO).params(resultParam).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("出错啦");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);

                Gson gson = new Gson();
                DcCarDeviceBean dcCarDeviceBean = gson.fromJson(response, DcCarDeviceBean.class);

                // Order matters: refreshUI sets the siteId field that the next call passes to
                // getUserRuleMessage, and the device bean is handed on so that method can price
                // the paid flow. A failed reply stops the chain, so no parking, rule or point data
                // loads.
                if (dcCarDeviceBean.isSuccess()) {
                    int freeCharge = dcCarDeviceBean.getData().getDevice().getFreeCharge();

                    // freeCharge 1 marks the device free; any other value leaves isWhiteNumber as
                    // it was, so the rule reply can still set it.
                    if (freeCharge == 1) {// 白名单
                        isWhiteNumber = true;
                    }

                    getFreeParkData(dcCarDeviceBean);

                    refreshUI(dcCarDeviceBean);

                    getUserRuleMessage(siteId, dcCarDeviceBean);
                } else {
                    ToastUtils.show(dcCarDeviceBean.getErrormsg());
                }

            }
        });
    }

    // 免费停车规则
    private void getFreeParkData(DcCarDeviceBean dcCarDeviceBean) {
        // This local siteId shadows the field; the field is set by refreshUI.
        int siteId = dcCarDeviceBean.getData().getDevice().getSiteId();
        Map<String, String> resultParam = new HashMap<>();
        resultParam.put("stationId", String.valueOf(siteId));

        OkHttpUtils.get().url(PARK_RULE).params(resultParam).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {}

            @Override
            public void onResponse(final String response, int id) {
                ParkRuleBean parkRuleBean = new Gson().fromJson(response, ParkRuleBean.class);
                // Only the first rule's reduction time is shown, formatted by DateUtils.minToTime,
                // so the rule list must hold at least one rule whenever data is present.
                if (parkRuleBean.isSuccess()) {
                    if (parkRuleBean.getData() != null) {
                        binding.tvParkRule.setVisibility(View.VISIBLE);
                        binding.llParkRule.setVisibility(View.VISIBLE);

                        String time = DateUtils.minToTime(String.valueOf(parkRuleBean.getData().getTenantParkingSchemeRuleDTOS().get(0).getReductionTime()));
                        binding.tvParkRule.setText("最多免费停车" + time);

                        // The click shows the parking coupon name in a dialog; the listener is
                        // replaced on each reply.
                        binding.llParkRule.setOnClickListener((view) -> {
                            String desc = parkRuleBean.getData().getParkingCouponName();
                            showParkRule(desc);
                        });
                    } else {
                        binding.tvParkRule.setVisibility(View.GONE);
                        binding.llParkRule.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(parkRuleBean.getErrormsg());
                }
            }
        });

    }

    // 刷新ui
    public void refreshUI(DcCarDeviceBean dcCarDeviceBean) {

        // Copies the values later steps need into fields (portDeviceWay for the popup and pay
        // records, siteId, accountMoney) and fills the static labels.
        DcCarDeviceBean.DataBean dataBean = dcCarDeviceBean.getData();

        // 获取最低消费
        dcDeviceMinMoney = dataBean.getCarDeviceConfig().getDcDeviceMinMoney();

        String address = dataBean.getDevice().getInstallAddress();
        // This local only feeds the label; the deviceNumber field used by requests keeps the value
        // from setDeviceNumber.
        String deviceNumber = dataBean.getDevice().getNumber();
        portDeviceWay = dataBean.getStrdcDeviceWay();
        dataBean.getCarDeviceConfig().getElectricityMoney();
        dataBean.getCarDeviceConfig().getServiceMoney();
        double parkeFee = dataBean.getCarDeviceConfig().getParkeFee();
        siteId = dataBean.getDevice().getSiteId();
        accountMoney = dataBean.getAccountMoney();
        List<DcCarDeviceBean.DataBean.PriceLevelBean> priceList = dataBean.getDeviceElectricStepConfigDTOList();
        setPriceLevel(priceList);

        binding.tvAddress.setText(address);
        binding.tvDeviceNumber.setText(deviceNumber);
        binding.tvDevicePortNumber.setText(portDeviceWay);
        binding.tvParkMoney.setText(parkeFee + "元/小时");

        // A parking fee of exactly 0 shows the free parking row, any other fee the paid one; the
        // fee label is set either way.
        if (parkeFee == 0) { // 免费停车
            binding.llParkFree.setVisibility(View.VISIBLE);
            binding.llParkCharge.setVisibility(View.GONE);
        } else {// 收费
            binding.llParkFree.setVisibility(View.GONE);
            binding.llParkCharge.setVisibility(View.VISIBLE);
        }

    }

    // 设置梯次电量
    private void setPriceLevel(List<DcCarDeviceBean.DataBean.PriceLevelBean> priceList) {
        // Clears old rows first because refreshUI runs after every resume; without this the levels
        // would pile up.
        binding.llLevelMessage.removeAllViews();

        // Labels by position, so the server list must hold at most fifteen levels, as index i
        // picks the label.
        List<String> levelList = Arrays.asList("第一档", "第二档", "第三档", "第四档", "第五档", "第六档", "第七档", "第八档", "第九档", "第十档", "第十一档", "第十二档", "第十三档", "第十四档", "第十五档");

        for (int i = 0; i < priceList.size(); i++) {

            DcCarDeviceBean.DataBean.PriceLevelBean priceLevelBean = priceList.get(i);
            String price = priceLevelBean.getElectricFeeDescription();
            String electricityDes = priceLevelBean.getServiceFeeDescription();

            // Inflated against the parent but not attached, so addView below attaches it once with
            // the parent's layout params.
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_level_prices, binding.llLevelMessage, false);
            TextView tv_title = (TextView) linearLayout.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) linearLayout.findViewById(R.id.tv_price);
            TextView tv_des = (TextView) linearLayout.findViewById(R.id.tv_des);

            tv_title.setText(levelList.get(i));
            tv_price.setText(price);
            tv_des.setText(electricityDes);

            binding.llLevelMessage.addView(linearLayout);

        }
    }

    // 弹出金额选择框
    public void showMoneyChooseWindow() {
        // Every opening starts from 1, the value setPayMethodChooseLayout uses to pre-check
        // WeChat. The amount and coupon are cleared too, so pay refuses until a tier is chosen.
        currentPayType = 1;
        prepareChargeMoney = 0d;
        dataBeanChooseDiscount = null;
        isDiscount = false;

        // Inflated with no parent; the popup sets its own width and height below.
        View view = getLayoutInflater().inflate(R.layout.pop_money_choose_dc, null);
        moneyChoosePop = new PopupWindow(getActivity());

        // Pre-checks WeChat, and shows or hides the point row from canUsePoint as the last tier
        // check left it.
        setPayMethodChooseLayout(currentPayType, view);

        View topView = view.findViewById(R.id.view_top);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvNowMoney = view.findViewById(R.id.tv_money);
        TextView tvDeviceWays = view.findViewById(R.id.tv_device_ways);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);
        TextView tv5 = view.findViewById(R.id.tv5);
        TextView tv6 = view.findViewById(R.id.tv6);
        RelativeLayout rl_point = view.findViewById(R.id.rl_point);
        LinearLayout llChargeDiscount = view.findViewById(R.id.ll_charge_discount);
        TextView tvPrepareMoney = view.findViewById(R.id.tv_prepare_money);
        TextView tvPrepareTime = view.findViewById(R.id.tv_prepare_time);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvDiscountNumber = view.findViewById(R.id.tv_discount_number);

        // This order fixes the indices used by changeTextViewSelect: 0 to 4 are fixed tiers, 5 is
        // the custom amount.
        textViews = Arrays.asList(tv1, tv2, tv3, tv4, tv5, tv6);

        // Shows the first price level's per-unit price from getUserRuleMessage; it is null for
        // free and plan users, who do not reach this popup.
        tvNowMoney.setText("(" + realUsedTotalMoney + "元/度)");

        TextView tvAccountMoney = view.findViewById(R.id.tv_account);
        tvAccountMoney.setText("账户余额(" + accountMoney + "元)");

        topView.setOnClickListener(v -> {
            moneyChoosePop.dismiss();
        });

        ivClose.setOnClickListener(v -> {
            moneyChoosePop.dismiss();
        });

        // Each fixed tier first drops any chosen coupon, since the list was filtered for the old
        // amount, then marks itself, sets the amount and rechecks points. For example tv4 sets
        // 50.0, so points show only if usableConvertMoney is at least 5000.
        tv1.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(0, textViews);
            prepareChargeMoney = 10.0;
            whetherUserPoint(view);
        });

        tv2.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(1, textViews);
            prepareChargeMoney = 20.0;
            whetherUserPoint(view);
        });

        tv3.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(2, textViews);
            prepareChargeMoney = 30.0;
            whetherUserPoint(view);
        });

        tv4.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(3, textViews);
            prepareChargeMoney = 50.0;
            whetherUserPoint(view);
        });

        tv5.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(4, textViews);
            prepareChargeMoney = 100.0;
            whetherUserPoint(view);
        });

        // The custom tier sets no amount itself; the dialog updates prepareChargeMoney as the user
        // types and rechecks points when it closes.
        tv6.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(5, textViews);
            showInputMoneyDialog(tvPrepareMoney, tvPrepareTime, view);
        });

        // Pays only with an amount above 0; moneyPay can still refuse for low balance, and the
        // popup closes either way once moneyPay returns.
        tvPay.setOnClickListener(v -> {
            if (prepareChargeMoney > 0.0) {
                    moneyPay();
                    moneyChoosePop.dismiss();
            } else {
                Toast.makeText(getActivity(), "请选择有效充电金额", Toast.LENGTH_SHORT).show();
            }
        });

        // Coupons and points exclude each other, so with points chosen the list does not open. The
        // list gets the station, amount and current coupon, and its result comes back through
        // onActivityResult.
        tvDiscountNumber.setOnClickListener(v -> {
            if (currentPayType == PayFlag.Point.getType()){
                ToastUtils.show("优惠卷和积分不能同时使用");
                return;
            }

            MyDiscountsActivity.
                    startActivity(getActivity(), this, String.valueOf(siteId),
                            prepareChargeMoney, dataBeanChooseDiscount);
        });

        tvDeviceWays.setText(portDeviceWay);

        // With no usable coupons the row stays hidden, so no coupon can be chosen in this popup.
        if (userCouponNumber == 0) {
            llChargeDiscount.setVisibility(View.GONE);
        } else {
            llChargeDiscount.setVisibility(View.VISIBLE);
            tvDiscountNumber.setText(userCouponNumber + "张可用");
        }

        // Restores the window alpha dimmed to 0.5 below whenever the popup closes, by any control
        // or by an outside touch.
        moneyChoosePop.setOnDismissListener(() -> backgroundAlpha(1f));
        moneyChoosePop.setAnimationStyle(R.style.pop_anim1_style);
        moneyChoosePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        moneyChoosePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches and back can dismiss the popup.
        moneyChoosePop.setBackgroundDrawable(new BitmapDrawable());
        moneyChoosePop.setFocusable(true);
        moneyChoosePop.setOutsideTouchable(true);
        moneyChoosePop.update();
        moneyChoosePop.setContentView(view);
        moneyChoosePop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    // 输入金额弹窗
    private void showInputMoneyDialog(TextView tvPrepareMoney, TextView tvPrepareTime, View view) {
        MyDialog myDialog = new MyDialog(getActivity(), false, R.layout.dialog_input_money_dc);
        myDialog.setBottom();
        myDialog.setMatchParentTransparent(0.3f);

        EditText etMoney = (EditText) myDialog.findViewById(R.id.et_money);
        TextView tvCancel = (TextView) myDialog.findViewById(R.id.cancel);
        TextView tvSure = (TextView) myDialog.findViewById(R.id.sure);

        etMoney.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a leading dot counts as 0, so tvSure rejects it; any other text is
                // parsed as a double on each change, so typing 25.5 leaves 25.5.
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
                    prepareChargeMoney = 0d;
                } else {
                    prepareChargeMoney = Double.valueOf(s.toString());
                }
            }
        });

        // Cancelling clears the custom amount and restores the default label, then rechecks points
        // against a charge of 0.
        tvCancel.setOnClickListener((v) -> {
            SoftInputUtils.closeInput(etMoney);
            myDialog.cancel();
            textViews.get(5).setText("其他金额");
            prepareChargeMoney = 0d;

            whetherUserPoint(view);

        });

        tvSure.setOnClickListener((v) -> {

            Toast toast = null;
            // Valid range is above 0 and up to 10000. An out-of-range value is reported and
            // prepareChargeMoney is reset to 0; the dialog still closes.
            if (prepareChargeMoney <= 0.0 || prepareChargeMoney > 10000.0) {
                prepareChargeMoney = 0d;
                textViews.get(5).setText("其他金额");
                toast = Toast.makeText(getActivity(), "请输入0.01-10000的充电金额", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // A valid value is shown on the custom tier, for example 35.0 shows as 35.0元.
                textViews.get(5).setText(prepareChargeMoney + "元");
            }

            SoftInputUtils.closeInput(etMoney);
            myDialog.cancel();
            // Points are rechecked after either outcome, so a rejected value, now 0, and an
            // accepted one both update the point row.
            whetherUserPoint(view);
        });

        myDialog.show();

        // The keyboard is shown 200 ms after the dialog, on the UI thread, and only while the
        // fragment is attached; the one-shot timer cancels itself inside its task.
        Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keyboardTimer.cancel();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        myDialog.showKeyboard(etMoney);
                    });
                }
            }
        }, 200);
    }

    // 设置充电方式选择
    private void setPayMethodChooseLayout(int type, View view) {
        CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = view.findViewById(R.id.cb_alipay);
        CheckBox cbBalance = view.findViewById(R.id.cb_balance);
        CheckBox cbPoint = view.findViewById(R.id.cb_point);

        RelativeLayout rl_wechat = view.findViewById(R.id.rl_wechat);
        RelativeLayout rl_alipay = view.findViewById(R.id.rl_alipay);
        RelativeLayout rl_balance = view.findViewById(R.id.rl_balance);
        RelativeLayout rl_point = view.findViewById(R.id.rl_point);
        TextView tv_point = view.findViewById(R.id.tv_point);

        // The label shows remaining points only once getPointCount has answered; before that the
        // layout's own text stays.
        if (pointData != null) {
            tv_point.setText("积分付款(剩余" + pointData.getPoint() + "积分)");
        }

        if (canUsePoint) {
            rl_point.setVisibility(View.VISIBLE);
        } else {
            rl_point.setVisibility(View.GONE);
        }

        // Pre-checks the box for the given type; any other value checks nothing.
        if (type == 1) {
            cbWechat.setChecked(true);
        } else if (type == 2) {
            cbAlipay.setChecked(true);
        } else if (type == 3) {
            cbBalance.setChecked(true);
        } else if(type==8){
            cbPoint.setChecked(true);
        }

        // Each row makes its box the only checked one and stores the matching PayFlag type, which
        // moneyPay sends and uses to pick the reply handler.
        rl_wechat.setOnClickListener(v -> {
            cbWechat.setChecked(true);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(false);
            cbPoint.setChecked(false);
            currentPayType=PayFlag.WECHAT.getType();
        });

        rl_alipay.setOnClickListener(v -> {
            cbWechat.setChecked(false);
            cbAlipay.setChecked(true);
            cbBalance.setChecked(false);
            cbPoint.setChecked(false);
            currentPayType=PayFlag.ALIPAY.getType();
        });

        rl_balance.setOnClickListener(v -> {
            cbWechat.setChecked(false);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(true);
            cbPoint.setChecked(false);
            currentPayType=PayFlag.Balance.getType();
        });

        // Points cannot be chosen while a coupon is active; the click only shows a notice.
        rl_point.setOnClickListener(v -> {
            if (isDiscount) {
                ToastUtils.show("优惠卷和积分不能同时使用");
                return;
            }
            cbWechat.setChecked(false);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(false);
            cbPoint.setChecked(true);
            currentPayType=PayFlag.Point.getType();
        });

    }

    // 获取积分
    private void getPointCount(String siteId) {
        // Called from the rule reply only for users who are not free; a code 0 reply stores the
        // point info and spendable amount, while errors and other codes keep the previous values.
        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("stationId", siteId);

        OkHttpUtils.get()
                .url(GET_POINT)
                .params(tokenParams)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                PointResultBean bean = new Gson().fromJson(response, PointResultBean.class);
                if (bean.getCode() == 0) {// 同意使用积分.
                    pointData = bean.getData();
                    usableConvertMoney=pointData.getUsableConvertMoney();

                }
            }
        });
    }

    // 切换后判断是否允许能用积分充电
    private void whetherUserPoint(View view) {

        Log.e(TAG, "whetherUserPoint: ------------>usableConvertMoney:"+usableConvertMoney+"===prepareChargeMoney:"+(prepareChargeMoney * 100));
        RelativeLayout rl_point = view.findViewById(R.id.rl_point);
        // The charge is multiplied by 100 to match usableConvertMoney, so a 30.0 tier needs at
        // least 3000. Too little hides the row and moves a checked point choice back to WeChat
        // (type 1); enough shows it and unchecks the point box unless points are the current
        // method.
        if (usableConvertMoney < prepareChargeMoney * 100) {
            rl_point.setVisibility(View.GONE);

            CheckBox cb_point = view.findViewById(R.id.cb_point);
            CheckBox cb_wechat = view.findViewById(R.id.cb_wechat);

            canUsePoint = false;
            if (cb_point.isChecked()){
                cb_wechat.setChecked(true);
                currentPayType=1;
            }
        } else {
            rl_point.setVisibility(View.VISIBLE);
            CheckBox cb_point = view.findViewById(R.id.cb_point);

            canUsePoint = true;

            if (currentPayType != 8) {
                cb_point.setChecked(false);
            }
        }

    }

    // 改变textView选中状态
    public void changeTextViewSelect(int index, List<TextView> textViews) {

        // 遍历取消所有textview的选项状态
        for (TextView view : textViews) {
            // Clears every tier, then selects one, so exactly one is marked. Picking a fixed tier
            // also resets the custom tier's label.
            view.setSelected(false);
        }

        textViews.get(index).setSelected(true);

        if (index != 5) {
            this.textViews.get(5).setText("其他金额");
        }
    }

    // 立即支付
    private void moneyPay() {

        // Builds the start request from payType, the amount in cents and the reduction fields.
        // Without a coupon, 20.0 yuan sends amount 2000 and reduceType 0.
        Map<String, String> treeMap = new HashMap<>();
        treeMap.put("Token", App.token);
        treeMap.put("DeviceNumber", deviceNumber);
        treeMap.put("PaySource", "1");
        treeMap.put("PhoneSource", "2");
        treeMap.put("payType", ""+currentPayType);


        // With a coupon, the offer is passed through NumberUtil.yuanNumber and subtracted with
        // BigDecimal, then rounded to cents: 20.0 minus an offer of 5 sends 1500, and an offer
        // above the charge sends 0. reduceMoney carries the coupon's raw money value.
        if (dataBeanChooseDiscount!=null){

            BigDecimal llOfferMoney=new BigDecimal(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));

            Double allMoney=BigDecimal.valueOf(prepareChargeMoney).subtract(llOfferMoney).doubleValue();

            allMoney=(double) Math.round(allMoney*100);

            if (allMoney.intValue()<0){
                treeMap.put("amount", 0+"");
            }else {
                treeMap.put("amount", String.valueOf(allMoney.intValue()));
            }

            treeMap.put("reduceMoney", String.valueOf(dataBeanChooseDiscount.getMoney()));
            treeMap.put("userCouponId", dataBeanChooseDiscount.getUserCouponId()+"");
            treeMap.put("reduceType", "2");

            // 如果充电金额-优惠金额为0则使用余额支付
            Log.e(TAG, "amount: "+prepareChargeMoney+"====="+llOfferMoney.doubleValue() );

            // When the coupon covers the charge exactly, a WeChat or Alipay choice switches to
            // balance (3), so the reply goes to balancePay; the new type is also put under
            // PayType. An offer above the charge does not switch.
            if (BigDecimal.valueOf(prepareChargeMoney).subtract(llOfferMoney).doubleValue()==0){
                if (currentPayType==1 || currentPayType==2) {
                    currentPayType=3;
                    treeMap.put("PayType", currentPayType+"");
                }
            }
            // 如果余额不足
            if (currentPayType==3 && BigDecimal.valueOf(prepareChargeMoney).subtract(llOfferMoney).doubleValue()>accountMoney){
                // Reached when paying by balance and the amount after the coupon exceeds the
                // account, for example a 30.0 charge with a 10 offer and only 15 in the account;
                // nothing is sent.
                ToastUtils.show("余额不足，请更换其他支付方式");
                return;
            }

        }else {
            treeMap.put("reduceType", "0");
            // Without a coupon the whole charge is sent in cents, rounded, and a balance payment
            // needs the whole charge in the account.
            treeMap.put("amount", "" + Math.round(prepareChargeMoney * 100));

            // 如果余额不足
            if (currentPayType==3 && prepareChargeMoney>accountMoney){
                ToastUtils.show("余额不足，请更换其他支付方式");
                return;
            }
        }

        // 发送请求
        OkHttpUtils.post().params(treeMap).url(OPEN_DEVICE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "支付失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                GeneralBean bean = new Gson().fromJson(response, GeneralBean.class);

                // A successful start is handed, with the same raw reply, to the handler for
                // currentPayType; a type outside 1, 2, 3 and 8 does nothing.
                if (bean.isSuccess()) {

                    if (currentPayType == 1) {
                        wechatPay(response);
                    } else if (currentPayType == 2) {
                        alipay(response);
                    } else if (currentPayType == 3) {
                        balancePay(response);
                    }else if (currentPayType == 8) {
                        pointPay(response);
                    }

                } else {
                    // Code 8888888 opens the disconnected-device dialog instead of showing the
                    // server message.
                    if (bean.getCode() != 8888888) {// 不是断开设备错误
                        ToastUtils.show(bean.getMsg());
                    } else {// 断开充电设备弹窗
                        disconnectedCar();
                    }
                }
            }
        });
    }

    // 微信支付
    private void wechatPay(String response) {

        // Reads the WeChat parameters, starts the payment through PayUtils with the ChargeDc tag,
        // then saves the pay record; itemId is set first because the record carries it.
        WechatBean bean = new Gson().fromJson(response, WechatBean.class);

        if (bean.isSuccess()) {

            WechatBean.DataBean.WxPayDataBean.MValuesBean data = bean.getData().getWxPayData().getM_values();
            itemId = bean.getData().getTransactionsId();
            PayUtils.wechatPay(getActivity(), data, WeChatPayTag.ChargeDc);

            putWechatPayMessage(WeChatPayTag.ChargeDc);

        } else {
            ToastUtils.show(bean.getErrormsg());
        }
    }

    // 支付宝支付
    private void alipay(String response) {
        // An empty order string stops with an error toast. payV2 runs on a new thread and its
        // result map reaches mHandler as SDK_PAY_FLAG, where the status picks the next step.
        PayBean payBean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);

        if (payBean.isSuccess()) {

            final String orderInfo = payBean.getData().getAliString();

            // Stored before paying so goPaySuccess can read it when the handler reports success.
            itemId = payBean.getData().getTransactionsId();

            if (TextUtils.isEmpty(orderInfo)) {
                Toast.makeText(getActivity(), "数据错误", Toast.LENGTH_SHORT).show();
                return;
            }
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else {
            ToastUtils.show(payBean.getErrormsg());
        }

    }

    // 余额支付
    private void balancePay(String response) {


        // The reply only starts the transaction; its outcome is polled by transaction id.
        BalancePayResultBean resultBean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);

        if (resultBean.isSuccess()) {

            loopBalanceResult(String.valueOf(resultBean.getData().getTransactionsId()));
        } else {
            ToastUtils.show(resultBean.getErrormsg());
        }
    }

    // 轮询支付结果
    private void loopBalanceResult(final String orderID) {
        // Shown before polling starts and dismissed only by a finished or failed result, or by
        // onDestroy.
        MProgressDialog.showProgress(getActivity(), "加载中...", mDialogConfig);

        // Polls every 3000 ms, starting after 10 ms, until the server returns a nonzero TransId.
        // Network errors and unfinished results wait for the next tick, and the progress dialog
        // stays up until then. A failed result or destroying the screen stops the poll.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // 获取数据
                Map<String, String> totalData = new HashMap<>();
                totalData.put("TransId", orderID);
                OkHttpUtils.post().url("https://api.charging.example/api-order/api/v1/scan/loopBalancePay")
                        .params(totalData).build().execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoopPayResultBean loopPayResultBean = new Gson().fromJson(response, LoopPayResultBean.class);

                        // A reply after another one started the charge (timer is null) or after the screen is gone is dropped
                        if (timer != null && isAdded() && loopPayResultBean.isSuccess() && loopPayResultBean.getData() != null) {
                            // A TransId of 0 means not finished, so the poll goes on; a nonzero
                            // one becomes itemId before goPaySuccess opens the detail screen as a
                            // money charge.
                            if (loopPayResultBean.getData().getTransId() != 0) {
                                itemId = loopPayResultBean.getData().getTransId() + "";
                                MProgressDialog.dismissProgress();

                                goPaySuccess(PayType.MoneyCharge);

                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                            }
                        } else if (!loopPayResultBean.isSuccess()) {
                            // A failed result stops the poll and closes the dialog; a success
                            // without data falls through both branches and the poll continues.
                            MProgressDialog.dismissProgress();
                            ToastUtils.show("支付失败");
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                });
            }
        };

        // First request after 10 ms, then every 3000 ms on the timer's own thread.
        timer.schedule(timerTask, 10, 3000);
    }

    @Override
    public void onDestroy() {
        // Stops polling and its progress dialog only when a poll is running.
        if (timer != null) {
            timer.cancel();
            timer = null;
            MProgressDialog.dismissProgress();
        }
        super.onDestroy();
    }

    /**
     * Serializes the current charge (itemId, device, port, amount in yuan, point count) with Gson
     * and stores it through SPUtils under chargeDc.getStatus() as the key.
     */
    private void putWechatPayMessage(WeChatPayTag chargeDc) {
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setItemID(itemId);
        payResultBean.setDeviceNumber(deviceNumber);
        payResultBean.setDeviceWay(String.valueOf(portDeviceWay));
        payResultBean.setMoneyCount(String.valueOf(prepareChargeMoney));
        payResultBean.setPayType(PayType.MoneyCharge);
        payResultBean.setPointCount(String.valueOf(point));
        payResultBean.setEmergencyCharge(false);
        String payResultMessage = new Gson().toJson(payResultBean);
        SPUtils.put(getActivity(), chargeDc.getStatus()+"", payResultMessage);
    }

    // 积分支付
    private void pointPay(String response) {
        // Takes the charged points and transaction id from the reply and opens the detail screen
        // as a point charge; a failed reply shows nothing.
        BalancePayResultBean resultBean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);
        if (resultBean.isSuccess()) {
            point = resultBean.getData().getPoint();
            itemId = String.valueOf(resultBean.getData().getTransactionsId());
            goPaySuccess(PayType.PointCharge);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 调用了" );
        // Request 100 comes from the coupon list: result 200 carries the chosen coupon in the
        // dataBean extra and shows its offer, 300 clears it and restores the count. The popup
        // label changes only while the popup is open.
        if (requestCode == 100){
            if (resultCode==200){
                dataBeanChooseDiscount = (MyDiscountsBean.DataBean) data.getExtras().getSerializable("dataBean");
                isDiscount=true;

                if (moneyChoosePop.isShowing()){
                    TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    tvDiscountNumber.setText("-"+NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
                }

            }else if (resultCode==300){
                dataBeanChooseDiscount=null;
                isDiscount=false;

                if (moneyChoosePop.isShowing()){
                    TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    tvDiscountNumber.setText(userCouponNumber+"张可用");
                }
            }
        }
    }

    /**
     * Drops the coupon and restores the count label; it reads moneyChoosePop, so it may only run
     * from the popup's tier buttons.
     */
    private void resetDiscount() {
        isDiscount=false;
        dataBeanChooseDiscount=null;
        TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
        tvDiscountNumber.setText(userCouponNumber+"张可用");
    }

    /******************************************
     *                白名单和套餐充电
     ****************************************/

    private void getUserRuleMessage(int siteId, DcCarDeviceBean deviceBean) {

        // Loads user rules for the station after the device reply (free status, plan data, coupon
        // count), then either asks for points or prices the paid flow.
        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("siteId", String.valueOf(siteId));

        OkHttpUtils.get()
                .url(USER_RULE)
                .params(tokenParams)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserRuleMessageBean bean = new Gson().fromJson(response, UserRuleMessageBean.class);
                        if (bean.isSuccess()){

                            UserRuleMessageBean.DataBean dataBean = bean.getData();
                            // A device already marked free stays free; otherwise the rule reply
                            // decides it.
                            if (!isWhiteNumber){
                                isWhiteNumber = dataBean.isFree();
                            }
                            myDiscount = bean.getData().getMyDiscount();

                            userCouponNumber = bean.getData().getUserCouponNumber();

                            // Any plan data makes isPlanFree true; showPlanFreePop reads its end
                            // time and remaining count later.
                            if (myDiscount != null) {
                                isPlanFree = true;

                                myDiscount.getSurplusNumber();
                                myDiscount.getMealUseMoney();
                            } else {
                                isPlanFree = false;
                            }

                            // Points are fetched only when the user is not free.
                            if (isWhiteNumber) {
                                binding.llMoneyFee.setVisibility(View.GONE);
                                binding.tvMoneyFree.setVisibility(View.VISIBLE);
                            } else {
                                getPointCount(String.valueOf(siteId));
                            }

                            if (isPlanFree) {
                                binding.llMoneyFee.setVisibility(View.GONE);
                                binding.tvMoneyFree.setVisibility(View.VISIBLE);
                                binding.tvMoneyFree.setText("套餐充电");
                            }

                            // 既不是白名单又不是套餐用户
                            if (!isWhiteNumber && !isPlanFree) {
                                DcCarDeviceBean.DataBean deviceDataBean = deviceBean.getData();

                                List<DcCarDeviceBean.DataBean.PriceLevelBean> priceList = deviceDataBean.getDeviceElectricStepConfigDTOList();

                                DcCarDeviceBean.DataBean.CarDeviceConfigBean carDeviceConfig = deviceDataBean.getCarDeviceConfig();

                                double electricityMoney = carDeviceConfig.getElectricityMoney();
                                double serviceMoney = carDeviceConfig.getServiceMoney();

                                // 实际费用
                                realUsedTotalMoney = NumberUtil.DoubleToString(priceList.get(0).getDeviceElectricMoney());
                                // The headline total is electricity plus service money from the
                                // device config, for example 1.0 + 0.5 gives 1.5, formatted by
                                // NumberUtil.DoubleToString; the popup price comes from the first
                                // level instead.
                                binding.tvTotalMoney.setText(NumberUtil.DoubleToString(electricityMoney + serviceMoney));
                                binding.llMoneyFee.setVisibility(View.VISIBLE);
                                binding.tvMoneyFree.setVisibility(View.GONE);
                            } else {
                                // Free status sets its own label and replaces the plan label set
                                // above when both flags are true.
                                binding.llMoneyFee.setVisibility(View.GONE);
                                binding.tvMoneyFree.setVisibility(View.VISIBLE);
                                if (isWhiteNumber) {
                                    binding.tvMoneyFree.setText("免费充电");
                                } else if (isPlanFree) {
                                    binding.tvMoneyFree.setText("套餐充电");
                                }
                            }

                        }
                    }
                });

    }


    // 断开设备弹窗
    public void disconnectedCar() {
        // Shown when the start request returns code 8888888; the dialog is kept in alertCarDialog
        // so the confirm button can close it.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_un_connected, null);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_un_connect_sure);
        alertCarDialog = new MainAlertDialog(getActivity()).showDialog(true, dialogView);
        btnSure.setOnClickListener((v) -> {
            alertCarDialog.dismiss();
        });
    }

    // 跳转至充电详情弹窗
    private void goPaySuccess(PayType payType) {

        // Packs the transaction for TransactionDetailDCActivity. The amount is the charge minus
        // any coupon, floored at 0: 20.0 minus an offer of 5 gives 15.0, and an offer of 25 gives
        // 0. Free and plan charges pass whatever prepareChargeMoney holds.
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setItemID(itemId);
        payResultBean.setDeviceNumber(deviceNumber);
        payResultBean.setDeviceWay(String.valueOf(portDeviceWay));
        payResultBean.setPayType(payType);
        payResultBean.setCabinet(false);
        if (dataBeanChooseDiscount!=null){
            payResultBean.setOfferMoney(String.valueOf(dataBeanChooseDiscount.getMoney()));

            BigDecimal llOfferMoney=new BigDecimal(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
            if (BigDecimal.valueOf(prepareChargeMoney).subtract(llOfferMoney).doubleValue()<=0){
                payResultBean.setMoneyCount("0");
            }else {
                payResultBean.setMoneyCount(""+BigDecimal.valueOf(prepareChargeMoney).subtract(llOfferMoney).doubleValue());
            }
        }else {
            payResultBean.setMoneyCount(String.valueOf(prepareChargeMoney));
        }
        final Intent intent = new Intent(getActivity(), TransactionDetailDCActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payResultBean", payResultBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 设备码
    public void setDeviceNumber(String deviceNumber) {
        // Must be called before the fragment resumes, because onResume sends this number at once.
        this.deviceNumber = deviceNumber;
    }

    /* 停车描述弹窗 */
    private void showParkRule(String response) {
        // Shows the given text, the parking coupon name, in a dialog that its confirm button
        // closes.
        View view = View.inflate(getActivity(), R.layout.pop_park_des, null);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);

        tvContent.setText(response);

        final AlertDialog alertDialog = new MainAlertDialog(getActivity()).
                showDialog(true, view);

        sure.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    // 背景透明度
    public void backgroundAlpha(float bgAlphaTag) {

        // Changes the alpha of the whole host window: 0.5 dims it behind a popup and 1 restores
        // it. Needs the fragment attached.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlphaTag;
        getActivity().getWindow().setAttributes(lp);

    }

    // 免费充电弹窗
    private void showFreePop(int type) {

        // Confirming closes the popup and starts the free charge with the type passed in; three
        // separate controls only close it.
        View view = getLayoutInflater().inflate(R.layout.pop_free_rewrite, null);
        PopupWindow freePop = new PopupWindow(getActivity());

        LinearLayout ll_close = (LinearLayout) view.findViewById(R.id.ll_close);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        Button btStartCharge = (Button) view.findViewById(R.id.bt_free_charge);

        ll_close.setOnClickListener((v) -> {
            freePop.dismiss();
        });

        ivClose.setOnClickListener((v) -> {
            freePop.dismiss();
        });

        tvClose.setOnClickListener((v) -> {
            freePop.dismiss();
        });

        btStartCharge.setOnClickListener((v) -> {
            freePop.dismiss();
            whiteNumberPay(type);
        });

        freePop.setAnimationStyle(R.style.pop_anim1_style);
        freePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        freePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        freePop.setBackgroundDrawable(new BitmapDrawable());
        freePop.setFocusable(true);
        freePop.setOutsideTouchable(true);
        freePop.update();
        freePop.setContentView(view);
        freePop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // The dismiss listener is set after showing and restores the alpha on every dismissal,
        // including the one done by the start button.
        backgroundAlpha(0.5f);
        freePop.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    // 套餐充电弹窗
    private void showPlanFreePop(int type) {

        // myDiscount is non-null here because this popup is reached only while isPlanFree is true,
        // which the rule reply sets only together with plan data.
        String endTime = myDiscount.getEndTime();
        int surplusNumber = myDiscount.getSurplusNumber();

        View view = getLayoutInflater().inflate(R.layout.pop_free_plan, null);
        PopupWindow freePop = new PopupWindow(getActivity());

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        Button btStartCharge = (Button) view.findViewById(R.id.bt_free_charge);
        TextView tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        TextView tvLeftCount = (TextView) view.findViewById(R.id.tv_left_count);

        tvEndTime.setText(endTime);
        tvLeftCount.setText(surplusNumber + "");

        ivClose.setOnClickListener((v) -> {
            freePop.dismiss();
        });

        btStartCharge.setOnClickListener((v) -> {
            freePop.dismiss();
            whiteNumberPay(type);
        });

        freePop.setAnimationStyle(R.style.pop_anim1_style);
        freePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        freePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        freePop.setBackgroundDrawable(new BitmapDrawable());
        freePop.setFocusable(true);
        freePop.setOutsideTouchable(true);
        freePop.update();
        freePop.setContentView(view);
        freePop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        freePop.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    // 立即充电网络请求
    public void whiteNumberPay(int payFlag) {

        // Starts a free or plan charge with a fixed amount of 1, no reduction and PayType set to
        // the given flag; the progress dialog closes on either callback.
        MProgressDialog.showProgress(getActivity(), "支付中...", mDialogConfig);
        Map<String, String> tokenParams = new HashMap<>();
        tokenParams.put("Token", App.token);
        tokenParams.put("DeviceNumber", deviceNumber);
        tokenParams.put("PaySource", String.valueOf(1));// 支付来源
        tokenParams.put("PhoneSource", "2");// 客户端类型
        tokenParams.put("amount", String.valueOf(1));
        tokenParams.put("PayType", String.valueOf(payFlag));
        tokenParams.put("reduceType", "0");

        OkHttpUtils.post().url(OPEN_DEVICE).params(tokenParams).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Toast.makeText(getActivity(), "支付失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                MProgressDialog.dismissProgress();

                FreeChargeBean freeChargeBean = (FreeChargeBean) JsonUtil.jsonToBean(response, FreeChargeBean.class);

                if (freeChargeBean.isSuccess()) {
                    itemId = freeChargeBean.getData().getTransactionsId() + "";
                    // Flag 10 comes from the plan popup and is reported as a plan charge; 9 and
                    // any other flag are reported as free.
                    if (payFlag == 10) {
                        goPaySuccess(PayType.PlanCharge);
                    } else {
                        goPaySuccess(PayType.FreeCharge);
                    }
                } else {
                    Toast.makeText(getActivity(), freeChargeBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /*******************************
     *         handle 接收并处理支付宝支付结果
     ****************************/
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            // Only SDK_PAY_FLAG messages are read. A 9000 status opens the detail screen as a
            // money charge with the itemId stored by alipay; 6001 and 4000 only show a toast, and
            // other statuses do nothing.
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                Log.e(TAG, "handleMessage: " + resultStatus);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Log.e(TAG, "handleMessage: 支付成功");
                    goPaySuccess(PayType.MoneyCharge);

                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.show("用户支付中断");
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    ToastUtils.show(payResult.getResult());
                }
            }
        }
    }

}
