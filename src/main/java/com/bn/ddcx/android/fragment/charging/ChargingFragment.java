/*
 * Shows one charging device's ways as a grid and drives the purchase flow for a chosen way: load
 * device data, pick an amount and payment method in bottom popups, submit the order and route the
 * outcome to the next screen. Device JSON, either preset through setChargingData or fetched in
 * onResume, goes to initData, which copies prices, balance and flags into fields that the popups,
 * previews and pay methods read later. Every server call goes through VolleyUtils with a numeric
 * request type, and onSuccess and onFailure switch on that type. Payment then branches on payType:
 * WeChat through WeixinPayEntry calling back onPayResult, Alipay through PayTask on a worker
 * thread answering via MyHandler, and account balance answered directly or by a polling Timer.
 */
package com.bn.ddcx.android.fragment.charging;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingItemActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.EmergencyActivity;
import com.bn.ddcx.android.activity.ExtractResultActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.PayActivity;
import com.bn.ddcx.android.activity.PaySuccessActivity;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.adapter.CabinetGridAdapter;
import com.bn.ddcx.android.adapter.GridSpacingItemDecoration;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.AddFavBean;
import com.bn.ddcx.android.bean.ChargingBean;
import com.bn.ddcx.android.bean.DeviceWays;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.MessageEvent;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.PayResultBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.bean.YueBean;
import com.bn.ddcx.android.bean.YueBeanPlus;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.pay.WeixinPayEntry;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.MyDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargingFragment extends Fragment implements View.OnClickListener,
        OnRequestListener, PayEntry.OnPayListener {

    /**
     * Device endpoint fetched in onResume with request type 101; its JSON reply is handled by
     * initData.
     */
    private static final String DEVICE_DETAIL = "https://api.charge-service.example/api-device/api/v1/scan/AppIndex";
    /**
     * Message.what tag for the Alipay result that goAliPay's worker thread posts to MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final String TAG = "ChargingFragment";
    /**
     * Order endpoint shared by paid orders (request type 100 from goPay) and free orders (request
     * type 103 from toPay).
     */
    private static final String CHARGE_PAY = "https://api.charge-service.example/api-order/api/v1/scan/AppPay";

    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.img_close)
    ImageView ivClose;
    @Bind(R.id.devicename)
    TextView devicename;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.iv_signal)
    ImageView ivSignal;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.iv_zfb_banner)
    ImageView ivZfbBanner;
    @Bind(R.id.tv_collention)
    TextView tvCollention;
    @Bind(R.id.tv_tip_top_calculate)
    TextView tvTipTopCalculate;
    @Bind(R.id.tv_tip_bottom_calculate)
    TextView tvTipBottomCalculate;
    @Bind(R.id.tv_tip_top)
    TextView tvTipTop;
    TextView tv_buy_online_card_type;

    private DeviceChargingActivity activity;
    /**
     * Stored under whichOne by goPay for every device except cabinets (deviceType 2), which store
     * tag_cabiet instead.
     */
    public static String TAG_Current = "tag_payActivity";
    /**
     * When 1, every success screen receives isOutLine true and showMoneyPop hides the
     * custom-amount button. Any other value gives isOutLine false. The WeChat path also saves it
     * to preferences.
     */
    public int device_state = 0;
    private View parentView;
    private PopupWindow autoCalculatePop;
    /**
     * DeviceNumber comes from setDeviceNumber and is sent with every device, favorite and order
     * request. ChargingData, when non-empty, is parsed once by onResume in place of a fetch and
     * then cleared.
     */
    private String DeviceNumber, ChargingData;
    /**
     * recycleView的适配器
     */
    CabinetGridAdapter cabinetGridAdapter;
    /**
     * 存放车位的状态信息
     */
    private List<DeviceWays> dataList;
    /**
     * 从网络请求得到的用户信息
     * 此处存有账户金额
     * 套餐信息
     * 设备信息
     * 等等
     */
    private ChargingBean myAccount;

    /**
     * Transaction id of the current order. It is taken from the pay reply or from the polling
     * reply, passed to success screens and mirrored into preferences under ItemId.
     */
    private String itemId;
    /**
     * 1：微信
     * 2：支付宝
     * 3：余额
     */
    private int payType;

    private int ActicityId;
    /**
     * 赠送活动方案id
     */
    private int ActivitySchemeId;
    /**
     * Copied from the device reply. 1 shows the online-card purchase row in the amount popup.
     * Every other value, including the initial -1, hides it.
     */
    private int isBuy = -1;
    LinearLayout ll_buy_online_card_type;
    /**
     * 车位编号
     */
    private int chargingways;
    /**
     * 支付金额
     */
    private double howmuch;
    /**
     * perhour and money form the time tariff: money yuan buys perhour hours, as the fee line in
     * showMoneyPop shows. For example, money 1 and perhour 4 mean 1 yuan buys 4 hours, so 3 yuan
     * buys 12.
     */
    private float perhour;
    /**
     * Zero marks a free device. A way click then opens the free popup instead of the amount popup,
     * typed custom amounts are ignored, and setTime skips its hour math.
     */
    private float money;
    /**
     * 2 marks a cabinet: 3 grid columns, a door label in the occupied toast, a distinct whichOne
     * marker, and the extraction result screen after payment. Every other value is handled as a
     * charging post.
     */
    private int deviceType;
    /**
     * 1 bills by electricity, so previews show degrees computed from elecMoney. Every other value
     * shows hours computed from the time tariff.
     */
    private int chargingType;
    private int permission;
    /**
     * When true, the price preview always reads 0.0 元, canUseYue does nothing, setTime uses a
     * fixed duration, and success screens get type 6.
     */
    private boolean isActivity;
    private int agentID;
    /**
     * Price per degree taken from the car device config. It is 0 when the config or the value is
     * missing, and 0 makes the degree preview show 0.00.
     */
    private double elecMoney;
    /**
     * Hours bought for the current amount, computed as howmuch / perHour(). setHour also uses it
     * for the tariff description.
     */
    private double time1;
    /**
     * Account balance from the device reply. canUseYue compares the chosen amount against it.
     */
    private float accountMoney;
    private String signal;
    /**
     * 1 by default. It becomes 2 only when the reply has a device config and chargingType is 2,
     * and 2 skips the 1000-minute limit in goPay.
     */
    private int billType;
    private String deviceNumber;
    /**
     * Shared request helper. Each call passes this fragment as listener, so replies arrive in
     * onSuccess or onFailure tagged with the request type that was sent.
     */
    private VolleyUtils volley = new VolleyUtils();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // parentView is kept as the anchor on which all three popups are shown at the bottom.
        parentView = inflater.inflate(R.layout.activity_charging, container, false);
        // Fills the @Bind fields through the generated binder, so they are usable from
        // onActivityCreated on.
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init must run before any reply, because initData clears and refills dataList. initViews
        // needs the host activity, so both run here rather than in onCreate.
        init();
        initViews();
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException. Returns
     * false once the activity is finishing.
     */
    private boolean isValidContext(Context c) {
        Activity a = (Activity) c;
        return !a.isFinishing();
    }

    private boolean started = false;
    @Override
    public void onStart() {
        super.onStart();
        started = false;
        // The isRegistered check avoids registering twice when the fragment stops and starts
        // again. The registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent messageEvent){
        chargingways = 0;
    }

    /**
     * 支付回调
     *
     * @param channelId 1001：微信，1002：支付宝
     * @param code      微信 0 / 支付宝 9000 为成功
     * @param msg
     * @param type
     */
    @Override
    public void onPayResult(int channelId, int code, String msg, int type) {
        // For WeChat, code 0 opens PaySuccessActivity with the order id, device, way, amount and
        // payType as strings, and any other code only logs and toasts. For Alipay, 9000 opens the
        // order detail screen and closes the host activity.
        if (channelId == 1001) {
            if (code == 0) {
                Log.i(TAG, "onPayResult: wx");
                Toast.makeText(activity, "微信支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                if (device_state == 1) {
                    intent.putExtra("isOutLine", true);
                } else {
                    intent.putExtra("isOutLine", false);
                }
                intent.putExtra("itemID", "" + itemId);
                intent.putExtra("deviceNumber", "" + DeviceNumber);
                intent.putExtra("ways", "" + chargingways);
                intent.putExtra("money", "" + howmuch);
                intent.putExtra("type", "" + payType);
                startActivity(intent);
            } else {
                Log.e(TAG, "onPayResult: " + code);
                Toast.makeText(activity, "微信支付失败", Toast.LENGTH_SHORT).show();
            }
        } else if (channelId == 1002) {
            if (code == 9000) {
                Log.i(TAG, "onPayResult: zfb");
                Toast.makeText(activity, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ChargingItemActivity.class);
                intent.putExtra("ItemId", itemId);
                startActivity(intent);
                activity.finish();
            } else {
                Toast.makeText(activity, "支付宝支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Progress dialogs built with this config close on back but not on an outside tap. Every
     * showProgress call in this fragment shares it.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(false)
            .isCancelable(true)
            .build();
    /**
     * Only toasts the server message; no field or button state is reset.
     */
    private void goPayFailed(String errorMsg) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onResume() {
        // Runs on every return to the screen. It first closes leftover free and amount popups so
        // no popup belonging to an earlier visit stays open.
        super.onResume();
        if (null != freePop)
            freePop.dismiss();
        if (null != moneyPop)
            moneyPop.dismiss();
        // Without a device number no request can be built, so the method stops after the toast.
        if (TextUtils.isEmpty(getDeviceNumber())){
            Toast.makeText(activity, "设备号获取失败 请重新扫描", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cabinetGridAdapter != null)
            cabinetGridAdapter.setSelected(-1);
        // Preset JSON is consumed once and then cleared, so the next resume fetches from the
        // network and shows current way states, for example after returning from payment.
        if (!TextUtils.isEmpty(getChargingData())) {
            if (!TextUtils.isEmpty(ChargingData)) {
                Log.i(TAG, "onResume: " + ChargingData);
                initData(getChargingData());
            }
            setChargingData("");
        } else {
            getData(DEVICE_DETAIL);
        }
    }
    /**
     * 初始化车位列表
     */
    public void init() {
        // initData later clears and refills this same list instance, so the adapter built on it
        // keeps a valid reference.
        dataList = new ArrayList<>();
    }

    private void initViews() {
        // The host must be DeviceChargingActivity. mHandler is created here on the main thread, so
        // goAliPay cannot run before this method.
        activity = (DeviceChargingActivity) getActivity();
        mHandler = new MyHandler();
        Log.i(TAG, "initViews: "+DeviceNumber);
        tvNumber.setText(DeviceNumber);
        ivClose.setOnClickListener(this);
        tvCollention.setOnClickListener(this);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        tvRefresh.setOnClickListener(this);
    }

    public void initData(String toString) {
        // myAccount is stored even when the reply reports failure. On success, balance, tariffs,
        // activity ids and device fields are copied before the grid is built or refreshed.
        Gson gson = new Gson();
        final ChargingBean account = gson.fromJson(toString, ChargingBean.class);
        Log.i(TAG, "onSuccess: " + toString);
        Log.i(TAG, "initData: ");
        myAccount = account;
        if (account.getSuccess()) {
            billType = 1;
            isBuy = account.getData().getIsBuy();
            accountMoney = account.getData().getAccountMoney();
            dataList.clear();
            dataList.addAll(account.getData().getDeviceWays());
            perhour = account.getData().getDevice().getPerHour();
            money = account.getData().getDevice().getMoney();
            // The per-degree price falls back to 0 when the config or value is missing. setTime
            // and the custom-amount dialog then show 0.00 degrees instead of dividing by it.
            if (account.getData().getCarDeviceConfig() != null && account.getData().getCarDeviceConfig().getElectricityDu() != null) {
                elecMoney = account.getData().getCarDeviceConfig().getElectricityDu();
                Log.i(TAG, "initData: 111" + account.getData().getCarDeviceConfig().getElectricityDu());
            } else {
                elecMoney = 0;
            }
            Log.i(TAG, "initData: 222" + elecMoney);
            permission = account.getData().getUserActivityReturn().getIsActivity();
            ActicityId = account.getData().getUserActivityReturn().getActicityId();
            ActivitySchemeId = account.getData().getUserActivityReturn().getActivitySchemeId();
            deviceType = account.getData().getDevice().getDeviceType();
            chargingType = account.getData().getDevice().getChargingType();//充电模式 1:电量充电
            agentID = account.getData().getDevice().getAgentId();
            devicename.setText(account.getData().getDevice().getName());
            signal = account.getData().getDevice().getSignals();
            // billType stays 1 unless a device config is present and chargingType is 2.
            if (account.getData().getDeviceConfig() != null) {
                if (chargingType == 2)
                    billType = 2;
            }
            initSignals(signal);
            setCollection();

            if (dataList != null) {
                // The grid, decoration and click listener are built only on the first successful
                // reply. Later replies only notify, since dataList was refilled in place. Cabinets
                // get 3 columns and every other device 5.
                if (cabinetGridAdapter == null) {
                    int col;
                    if (account.getData().getDevice().getDeviceType() != 2) {
                        col = 5;

                    } else
                        col = 3;

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, col, GridLayoutManager.VERTICAL, false);
                    recyclerview.setLayoutManager(layoutManager);
                    cabinetGridAdapter = new CabinetGridAdapter(activity, dataList);
                    recyclerview.setAdapter(cabinetGridAdapter);
                    recyclerview.addItemDecoration(new GridSpacingItemDecoration(col,
                            getResources().getDimensionPixelSize(R.dimen.margin_16), true));
                    recyclerview.setHasFixedSize(true);
                    cabinetGridAdapter.setOnItemClickListener(new CabinetGridAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // State 1 is occupied and 2 is free; any other state ignores the
                            // click. deviceNumber is kept for the online-card purchase in onClick.
                            int ways = dataList.get(position).getState();
                            deviceNumber = dataList.get(position).getDeviceNumber();
                            if (ways == 1) {//被占用
                                // An occupied way with a transaction id opens that order: the
                                // emergency screen when the invitation code is exactly Code,
                                // otherwise the order detail with its state. Without an id only a
                                // toast is shown, labeled from the reply captured when the
                                // listener was created.
                                if (dataList.get(position).getTranId() != null) {
                                    //有紧急联系人的改订单
                                    Log.i(TAG, "onItemClick: "+dataList.get(position).getInvitationCode());
                                    if (dataList.get(position).getInvitationCode() != null && !TextUtils.isEmpty(dataList.get(position).getInvitationCode())
                                            && dataList.get(position).getInvitationCode().equals("Code")) {
                                        Intent intent = new Intent(activity, EmergencyActivity.class);
                                        intent.putExtra("itemId", dataList.get(position).getTranId());
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(activity, ChargingItemActivity.class);

                                        intent.putExtra("itemID", dataList.get(position).getTranId() + "");
                                        intent.putExtra("state", dataList.get(position).getState());
                                        startActivity(intent);
                                    }
                                } else {
                                    String type = "端口";
                                    switch (account.getData().getDevice().getDeviceType()) {
                                        case 1:
                                            type = "端口";
                                            break;
                                        case 2:
                                            type = "柜门";
                                            break;
                                    }
                                    Toast.makeText(activity, type + "已被占用，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            } else if (ways == 2) {//未占用
                                // Way numbers are 1-based, so position 0 becomes way 1. A free
                                // device (money 0) opens the free popup and any other opens the
                                // amount popup.
                                chargingways = position + 1;
                                cabinetGridAdapter.setSelected(position);
                                cabinetGridAdapter.notifyDataSetChanged();
                                if (money == 0) {
                                    showFreePop();
                                } else {
                                    showMoneyPop(permission);
                                }
                            }
                        }
                    });
                } else
                    cabinetGridAdapter.notifyDataSetChanged();
            }
        } else {
            // A failure with an empty message shows nothing. The dialog is skipped if the activity
            // is already finishing, and both of its buttons close the host activity.
            if (!TextUtils.isEmpty(account.getErrormsg())) {
                if (activity.isFinishing()) {
                    return;
                }
                new MyAlertDialog(activity).tipsWithConfirm(false, account.getErrormsg(), new MyAlertDialog.OnCallbackListener() {
                    @Override
                    public void onConfirmClick(AlertDialog alert) {
                        alert.dismiss();
                        activity.finish();
                    }

                    @Override
                    public void onCancelClick(AlertDialog alert) {
                        alert.dismiss();
                        activity.finish();
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View view) {
        // One handler serves the bound views and every control wired in the three popups. Popup
        // ids can only arrive after the popup that owns them was built, and that build assigns the
        // fields the cases use.
        switch (view.getId()) {
            case R.id.rl_pay_type:
                showChangePayTypePop(payType);
                break;
            case R.id.paytypePopback:
            case R.id.btn_default_confirm:
                payTypePop.dismiss();
                break;
            // Each payment row shows only its own check mark, sets payType and relabels the pay
            // row. The toggle is checked only when this type equals the stored default, which
            // reads as 3 when nothing is stored.
            case R.id.rl_weixin:
                wechatSelected.setVisibility(View.VISIBLE);
                aliSelected.setVisibility(View.GONE);
                yueSelected.setVisibility(View.GONE);
                payType = 1;//微信
                setPayTypeStr();
                default_status_changed.setChecked(payType == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.rl_zhifubao:
                wechatSelected.setVisibility(View.GONE);
                aliSelected.setVisibility(View.VISIBLE);
                yueSelected.setVisibility(View.GONE);
                payType = 2;//支付宝
                setPayTypeStr();
                default_status_changed.setChecked(payType == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.rl_yue:
                wechatSelected.setVisibility(View.GONE);
                aliSelected.setVisibility(View.GONE);
                yueSelected.setVisibility(View.VISIBLE);
                payType = 3;//余额支付
                setPayTypeStr();
                default_status_changed.setChecked(payType == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.btn_pay:
                // Disables the button until request 100 returns. Both onSuccess and onFailure
                // re-enable it, which keeps repeated taps from sending duplicate orders.
                setPayEnable(false);
                goPay();
                break;
            case R.id.charging_moneybtn01:
                // Preset amounts are 1 to 5 yuan. Each case selects only its own button, resets
                // the custom button label, refreshes the price and duration previews and enables
                // paying. canUseYue only acts while payType is still 0.
                howmuch = 1;
                button01.setSelected(true);
                button02.setSelected(false);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button06.setSelected(false);
                button06.setText("其他金额");
                setPreMoney(howmuch);
                setTime(howmuch);
                if (payType == 0)
                    canUseYue(howmuch);
                setPayEnable(true);
                break;
            case R.id.charging_moneybtn02:
                howmuch = 2;
                button01.setSelected(false);
                button02.setSelected(true);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button06.setSelected(false);
                button06.setText("其他金额");
                setPreMoney(howmuch);
                setTime(howmuch);
                if (payType == 0)
                    canUseYue(howmuch);
                setPayEnable(true);
                break;
            case R.id.charging_moneybtn03:
                howmuch = 3;
                button01.setSelected(false);
                button02.setSelected(false);
                button03.setSelected(true);
                button04.setSelected(false);
                button05.setSelected(false);
                button06.setSelected(false);
                button06.setText("其他金额");
                setPreMoney(howmuch);
                setTime(howmuch);
                if (payType == 0)
                    canUseYue(howmuch);
                setPayEnable(true);
                break;
            case R.id.charging_moneybtn04:
                howmuch = 4;
                button01.setSelected(false);
                button02.setSelected(false);
                button03.setSelected(false);
                button04.setSelected(true);
                button05.setSelected(false);
                button06.setSelected(false);
                button06.setText("其他金额");
                setPreMoney(howmuch);
                setTime(howmuch);
                if (payType == 0)
                    canUseYue(howmuch);
                setPayEnable(true);
                break;
            case R.id.charging_moneybtn05:
                howmuch = 5;
                button01.setSelected(false);
                button02.setSelected(false);
                button04.setSelected(false);
                button03.setSelected(false);
                button05.setSelected(true);
                button06.setSelected(false);
                button06.setText("其他金额");
                setPreMoney(howmuch);
                setTime(howmuch);
                if (payType == 0)
                    canUseYue(howmuch);
                setPayEnable(true);
                break;
            case R.id.charging_moneybtn06:
                // The custom button only changes selection here. The amount, previews and pay
                // button are set when the input dialog is confirmed.
                button01.setSelected(false);
                button02.setSelected(false);
                button04.setSelected(false);
                button03.setSelected(false);
                button05.setSelected(false);
                button06.setSelected(true);
                showMoneyInput();
                break;
            case R.id.moneyPopClose:
                // Closing the amount popup or tapping its backdrop resets the amount and its
                // preview to 0 and disables paying.
                moneyPop.dismiss();
                setPayEnable(false);
                setPreMoney(0);
                howmuch = 0;
                break;
            case R.id.rl_moneypop:
                setPreMoney(0);
                howmuch = 0;
                setPayEnable(false);
                moneyPop.dismiss();
                break;
            case R.id.img_close:
                activity.finish();
                break;
            case R.id.btn_freepay:
//                向服务器请求免费支付时间
                toPay(CHARGE_PAY);
                break;
            case R.id.freePopClose:
            case R.id.rl_freepop:
            case R.id.tv_unUsed:
                freePop.dismiss();
                break;
            case R.id.tv_refresh:
                // The grid selection is cleared before the reload, so no way stays highlighted
                // against the new states.
                if (cabinetGridAdapter != null)
                    cabinetGridAdapter.setSelected(-1);
                refreshData();
                break;
            case R.id.tv_collention:
                collectionAction();
                break;
            case R.id.tv_buy_online_card_type:
                // Uses deviceNumber from the last clicked way, which is a separate field from
                // DeviceNumber.
                OnlineCardConfigBean bean = new OnlineCardConfigBean();
                bean.setType(0);
                bean.setDeviceNumber(deviceNumber);
                BuyOrRechargeCardActivity.startActivity(getActivity(), bean);
                break;
            default:
                break;
        }
    }

    private void collectionAction(){
        // Does nothing until device data has arrived. When isFavorites is 1 it sends request 104
        // with the device id; otherwise it sends 105 with DeviceNumber. The flag and icon change
        // only when onSuccess sees a successful reply.
        if (myAccount == null) return;
        if (myAccount.getData().getIsFavorites().equals("1")) {
            //收藏状态点击取消收藏
            MProgressDialog.showProgress(activity, "正在取消收藏...", mDialogConfig);
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("Id", myAccount.getData().getDevice().getId() + "");
            requestParams.put("Token", App.token);
            volley.postRequestData(104, "https://api.charge-service.example/api-business/api/v1/my/CancelFavorites", requestParams, this);
        } else {
            //未收藏状态 点击收藏
            MProgressDialog.showProgress(activity, "正在收藏...", mDialogConfig);
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("DeviceNumber", DeviceNumber);
            requestParams.put("Token", App.token);
            volley.postRequestData(105, "https://api.charge-service.example/api-business/api/v1/search/AddFavorites", requestParams, this);
        }
    }
    /**
     * 充电时间超过1000分钟的时候需要提示：充电时间过长 请重新选择！
     */
    private void goPay() {
        //判断充电时间
        if (billType != 2) {
            // Minutes bought equal howmuch × perhour / money × 60. For example, money 1, perhour 4
            // and howmuch 5 give 1200 minutes, which is over the limit, so no order is sent.
            if (howmuch * perhour / (double) money * 60d > 1000) {
                Toast.makeText(activity, "充电时间过长 请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The order context is written to preferences with commit before the request, so later
        // screens can read the flow marker, device, way, amount and order id.
        if (deviceType == 2) {//充电柜
            App.sp.edit().putString("whichOne", "tag_cabiet").commit();
        } else {//正常桩的公桩
            App.sp.edit().putString("whichOne", TAG_Current).commit();
        }
        App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
        App.sp.edit().putString("chargingways", "" + chargingways).commit();
        App.sp.edit().putString("how_much", "" + howmuch).commit();
        App.sp.edit().putString("ItemId", "" + itemId).commit();
        // The paid order is request type 100. Hour, Id and both activity ids are sent as 0, and
        // Money and PayType come from the current selection.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("Token", App.token);
        requestParams.put("DeviceNumber", DeviceNumber);
        requestParams.put("Hour", "0");
        requestParams.put("DeviceWays", "" + chargingways);
        requestParams.put("PhoneSource", "2");
        requestParams.put("TransactionType", "2");
        requestParams.put("Id", "0");
        requestParams.put("InvitationCode", "");
        requestParams.put("Money", "" + howmuch);
        requestParams.put("ActicityId", "0");
        requestParams.put("ActivitySchemeId", "0");
        requestParams.put("PayType", "" + payType);
        volley.postRequestData(100, CHARGE_PAY, requestParams, this);
    }

    /**
     * 显示自定义金额的对话框
     */
    private void showMoneyInput() {
        MyDialog myDialog = new MyDialog(activity, false, R.layout.money_input_dialog);
        // x is reset so that an amount entered in an earlier dialog cannot be confirmed again.
        x = 0;
        myDialog.setBottom();
        myDialog.setMatchParentTransparent(0.3f);
        final EditText et_money = (EditText) myDialog.findViewById(R.id.et_money);
        TextView cancel = (TextView) myDialog.findViewById(R.id.cancel);
        TextView sure = (TextView) myDialog.findViewById(R.id.sure);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed amounts are ignored on free devices.
                if (money == 0)
                    return;
                // Accepts 1 to 4 characters that parse as an integer or a decimal, rounded half-up
                // to cents into x; for example, 2.5 stays 2.50. Empty or longer text, such as
                // 3.456, zeroes x, disables paying and resets the preview. Text that is not a
                // number leaves x unchanged.
                if (editable.length() > 0 && editable.length() < 5) {
                    if (isNumber(editable.toString())) {
                        double get_money = Double.parseDouble(editable.toString());
                        BigDecimal bigDecimal = new BigDecimal(get_money);
                        x = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    } else {
                        return;
                    }
                } else {
                    x = 0;
                    setPayEnable(false);
                    if (chargingType == 1) {
                        setDegree(0);
                    } else {
                        setHour(0);
                    }
                }
            }
        });
        cancel.setOnClickListener((View view) -> {
            myDialog.cancel();
            SoftInputUtils.closeInput(et_money);
        });
        sure.setOnClickListener((View view) -> {
            // Confirm accepts 0 < x ≤ 100. Preset buttons are cleared, howmuch becomes x, and the
            // preview shows degrees or hours in hundredths. For example, x 2.5 with money 1 and
            // perhour 4 gives time1 10 and shows 10.00 hours.
            if (x > 0 && x <= 100) {
                setPayEnable(true);
                button01.setSelected(false);
                button02.setSelected(false);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                setPreMoney(x);
                if (payType == 0)
                    canUseYue(x);
                howmuch = x;
                time1 = howmuch / perHour();
                if (chargingType == 1) {
                    setDegree(elecMoney == 0 ? 0 : x / elecMoney * 100);
                } else {
                    setHour(time1 * 100);
                }

                button06.setBackground(getResources().getDrawable(R.drawable.money_btn_click));
                button06.setTextColor(Color.WHITE);
                button06.setText(x + "元");
            } else {
                // Out-of-range input resets the amount to 0, restores the custom button's default
                // look and hides the duration text.
                Toast toast = Toast.makeText(getActivity(), "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                setPayEnable(false);
                button01.setSelected(false);
                button02.setSelected(false);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                setPreMoney(0);
                howmuch = 0;
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                tvTime.setVisibility(View.INVISIBLE);
            }
            SoftInputUtils.closeInput(et_money);
            myDialog.cancel();
        });
        myDialog.show();
        // The keyboard is requested 200 ms after show, on the UI thread. This local one-shot Timer
        // cancels itself after one run and is separate from the polling timer field.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(() -> {
                    myDialog.showKeyboard(et_money);
                });
                timer.cancel();
            }
        }, 200);
    }

    /**
     * Created in initViews. It receives the Alipay result map that goAliPay's worker thread posts.
     */
    @SuppressLint("HandlerLeak")
    private MyHandler mHandler;

    /**
     * Handles only SDK_PAY_FLAG. Status 9000 marks charging in preferences and runs goPaySuccess.
     * 6001 stores -1 under time01 and reports an interrupted payment. 4000 shows the result text
     * as a failure. Any other status is ignored.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e(TAG, "handleMessage: " + resultStatus);
                    LogUtils.i(resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //跳转到支付成功的界面
                        Log.e(TAG, "handleMessage: 支付成功");
                        App.sp.edit().putBoolean("ischarging",true).commit();
                        goPaySuccess();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        App.sp.edit().putInt("time01", -1).commit();
                        Toast toast = Toast.makeText(ChargingFragment.this.getActivity(), "用户支付中断", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        goPayFailed(payResult.getResult());
                    }
                    break;
            }
        }
    }

    private void canUseYue(double x) {
        // Picks balance (3) when the amount fits in accountMoney and Alipay (2) otherwise. For
        // example, a balance of 3.00 with an amount of 5 picks Alipay. Activity users keep their
        // current type.
        if (isActivity)
            return;
        if (x <= accountMoney) {
            payType = 3;
            setPayTypeStr();
        } else {
            payType = 2;
            setPayTypeStr();
        }
    }

    /**
     * Views of the amount popup, reassigned each time showMoneyPop inflates it. They are null
     * before the first amount popup, so methods that touch them need that popup to have been
     * built.
     */
    TextView button01, button02, button03, button04, button05, button06, payTypeContent, preMoney, tvTime,
            feeType, DeviceWays, tvPrivilege, btnPay;
    RelativeLayout rl;
    ImageView moneyPopClose, changePrivilege, changePayType;
    RelativeLayout rlPrivilege;
    private PopupWindow moneyPop;
    PopupWindow payTypePop;
    private void setPreMoney(double money) {
        // Shows the amount with two decimals and enlarges only the number by 1.8×. For example, 3
        // becomes 3.00 元 with the span over its first 4 characters. Activity users always see 0.0
        // 元.
        if (isActivity) {
            SpannableString spannableString = new SpannableString("0.0 元");
            RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(1.8f);
            spannableString.setSpan(textSizeSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            preMoney.setText(spannableString);
        } else {
            String pre = String.format("%.2f", money);
            SpannableString spannableString = new SpannableString(pre + " 元");
            RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(1.8f);
            spannableString.setSpan(textSizeSpan, 0, ("" + pre).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            preMoney.setText(spannableString);
        }
    }

    /**
     * Views of the payment-type popup, reassigned each time showChangePayTypePop inflates it.
     */
    private TextView btn_default_confirm;
    TextView tv_buy_card;
    private ToggleButton default_status_changed;
    ImageView wechatSelected, aliSelected, yueSelected, sliceSelected, payTypePopBack;
    RelativeLayout wepay, aLipay, yuepay;

    /**
     * 显示支付方式选择的对话框
     *
     * @param type
     */
    private void showChangePayTypePop(int type) {
        // A new payment-type popup is built on every call. The row for type gets the check mark,
        // and any value other than 1, 2 or 3 marks balance. The toggle shows whether that row is
        // the stored default.
        View view = getLayoutInflater().inflate(R.layout.pop_paytype_select, null);
        payTypePop = new PopupWindow(activity);
        payTypePopBack = (ImageView) view.findViewById(R.id.paytypePopback);

        wechatSelected = (ImageView) view.findViewById(R.id.iv_wechat_selected);
        aliSelected = (ImageView) view.findViewById(R.id.iv_alipay_selected);
        yueSelected = (ImageView) view.findViewById(R.id.iv_account_selected);
        sliceSelected = (ImageView) view.findViewById(R.id.iv_payT_online_card_selected);
        tv_buy_card = (TextView) view.findViewById(R.id.tv_payT_online_card);
        wepay = (RelativeLayout) view.findViewById(R.id.rl_weixin);
        aLipay = (RelativeLayout) view.findViewById(R.id.rl_zhifubao);
        yuepay = (RelativeLayout) view.findViewById(R.id.rl_yue);
        btn_default_confirm = (TextView) view.findViewById(R.id.btn_default_confirm);
        default_status_changed = (ToggleButton) view.findViewById(R.id.default_status_changed);
        payTypePopBack.setOnClickListener(this);
        wepay.setOnClickListener(this);
        aLipay.setOnClickListener(this);
        yuepay.setOnClickListener(this);
        btn_default_confirm.setOnClickListener(this);
        tv_buy_card.setOnClickListener(this);
        // Checking the toggle stores the visible row as default: 1 WeChat, 2 Alipay, 3 balance, 4
        // online card. Unchecking while balance is already the default re-checks it, so balance
        // stays default. Unchecking on WeChat or Alipay resets the default to 3.
        default_status_changed.setOnClickListener((View v) -> {
            if (default_status_changed.isChecked()) {
                if (wechatSelected.getVisibility() == View.VISIBLE) {
                    App.sp.edit().putInt("defaultPaytype", 1).commit();

                }
                if (aliSelected.getVisibility() == View.VISIBLE) {
                    App.sp.edit().putInt("defaultPaytype", 2).commit();

                }
                if (yueSelected.getVisibility() == View.VISIBLE) {
                    App.sp.edit().putInt("defaultPaytype", 3).commit();
                }
                if (sliceSelected.getVisibility() == View.VISIBLE) {
                    App.sp.edit().putInt("defaultPaytype", 4).commit();
                }
            } else {
                if (yueSelected.getVisibility() == View.VISIBLE
                        && App.sp.getInt("defaultPaytype", 3) == 3) {
                    default_status_changed.setChecked(true);
                    App.sp.edit().putInt("defaultPaytype", 3).commit();
                } else if (aliSelected.getVisibility() == View.VISIBLE
                        || wechatSelected.getVisibility() == View.VISIBLE) {
                    App.sp.edit().putInt("defaultPaytype", 3).commit();
                }
            }
            setPayTypeStr();
        });
        if (type == 3) {
            yueSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(3 == App.sp.getInt("defaultPaytype", 3));
        } else if (type == 2) {
            aliSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(2 == App.sp.getInt("defaultPaytype", 3));
        } else if (type == 1) {
            wechatSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(1 == App.sp.getInt("defaultPaytype", 3));
        } else {
            yueSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(3 == App.sp.getInt("defaultPaytype", 3));
        }
        payTypePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        payTypePop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        payTypePop.setBackgroundDrawable(new BitmapDrawable());
        payTypePop.setFocusable(true);
        payTypePop.setOutsideTouchable(true);
        payTypePop.setContentView(view);
        payTypePop.setAnimationStyle(R.style.pop_animlr_style);
        // The amount popup's content is hidden while this popup is shown and made visible again on
        // dismiss, so the two do not overlap.
        if (null != moneyPop)
            moneyPop.getContentView().setVisibility(View.GONE);
        payTypePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        payTypePop.setOnDismissListener(() -> {
            if (null != moneyPop)
                moneyPop.getContentView().setVisibility(View.VISIBLE);
        });
    }


    ImageView freePopClose;
    PopupWindow freePop;
    RelativeLayout rlFreePop;
    Button freePay;
    TextView tvUnused, tv_charge_tip;

    /**
     * 显示免费的弹出框
     */
    private void showFreePop() {
        // Builds a new free-charge popup each time. Its confirm button sends the free order, and
        // its backdrop, close and decline controls only dismiss it.
        View view = getLayoutInflater().inflate(R.layout.pop_for_free, null);
        freePop = new PopupWindow(activity);
        rlFreePop = (RelativeLayout) view.findViewById(R.id.rl_freepop);
        freePopClose = (ImageView) view.findViewById(R.id.freePopClose);
        tvUnused = (TextView) view.findViewById(R.id.tv_unUsed);
        freePay = (Button) view.findViewById(R.id.btn_freepay);
        rlFreePop.setOnClickListener(this);
        tvUnused.setOnClickListener(this);
        freePopClose.setOnClickListener(this);
        freePay.setOnClickListener(this);
        freePop.setAnimationStyle(R.style.pop_anim1_style);
        freePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        freePop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        freePop.setBackgroundDrawable(new BitmapDrawable());
        freePop.setFocusable(true);
        freePop.setOutsideTouchable(true);
        freePop.update();
        freePop.setContentView(view);
        freePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // The host window stays at half opacity until the popup is dismissed, when the listener
        // restores full opacity.
        backgroundAlpha(0.5f);
        freePop.setOnDismissListener(() -> backgroundAlpha(1f));
    }


    /**
     * 设置弹出框的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes alpha for the whole host window, not only the popup.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Custom amount in yuan from the input dialog, rounded to cents. 0 means no valid entry.
     */
    double x;


    /**
     * 判断是否是整数或者小数
     *
     * @param number
     * @return
     */
    public boolean isNumber(String number) {
        // Accepts text that passes either check below, so both 12 and 12.5 count as numbers.
        return (isInteger(number) || isDouble(number));
    }

    /**
     * 整数
     *
     * @param number
     * @return
     */
    public boolean isInteger(String number) {
        // True only when Integer.parseInt accepts the text. For example, 12 passes, while 12.5 and
        // values beyond int range fail.
        try {
            Integer.parseInt(number);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 数字包含.号
     *
     * @param number
     * @return
     */
    public boolean isDouble(String number) {
        // Needs both a successful Double.parseDouble and a dot. For example, 12.5 and .5 pass,
        // while 12 fails here and is left to isInteger.
        try {
            Double.parseDouble(number);
            if (number.contains("."))
                return true;
            else
                return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private float perHour() {
        // Returns money / perhour, the price of one hour. For example, money 1 and perhour 4 give
        // 0.25, so an amount of 2 buys 2 / 0.25 = 8 hours.
        return money / perhour;
    }

    /**
     * 显示可充电量（度）
     *
     * @param money
     */

    public void setDegree(double money) {
        // Input is in hundredths of a degree. For example, 200 shows 2.00度 with the number part
        // colored.
        String m = new DecimalFormat("0.00").format((double) money / 100);
        SpannableString spannableString = new SpannableString(m + "度");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
        spannableString.setSpan(foregroundColorSpan, 0, m.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTime.setText(spannableString);
    }

    private void setTime(double money) {
        // With electricity billing the preview is amount / elecMoney degrees, passed in
        // hundredths; for example, 3 yuan at 1.5 per degree shows 2.00. Otherwise hours are amount
        // / perHour(), and free devices return before dividing.
        if (chargingType == 1) {
            setDegree(elecMoney == 0 ? 0 : money / elecMoney * 100);

        } else {
            if (this.money == 0) return;
            time1 = money / perHour();
            double v = time1 * 100;
            // Activity users get a fixed duration instead: 8 hours when agentID is 1, else the
            // hours that 2 yuan buys. For example, perhour 4 and money 1 give 8 hours.
            if (isActivity) {
                if (agentID == 1) {
                    v = 800;
                } else
                    v = (perhour / this.money * 2f) * 100f;
            }
            setHour(v);
        }
    }

    private void setHour(double time1) {

        // Input is in hundredths of an hour. For example, 800 shows 8.00小时, while zero or a
        // negative value shows 0小时.
        if (time1 / 100f > 0) {
            String m = String.format("%.2f", (double) time1 / 100);
            SpannableString spannableString = new SpannableString(m + "小时");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
            spannableString.setSpan(foregroundColorSpan, 0, m.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(spannableString);
        } else {
            SpannableString spannableString = new SpannableString(0 + "小时");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
            spannableString.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvTime.setText(spannableString);
        }
        // When the device config's pay type is 2, the time and tip lines are cleared and the fee
        // line becomes a description. For example, howmuch 2 and time1 800 give 2.0元最多充8.00小时.
        // With no amount it shows 1 and perhour instead.
        if (null != myAccount
                && null != myAccount.getData()
                && null != myAccount.getData().getDeviceConfig()
                && myAccount.getData().getDeviceConfig().getPayType() == 2) {
            tvTime.setText("");
            tv_charge_tip.setText("");
            feeType.setText("充电说明：" + (howmuch == 0 ? "1" : howmuch) + "元最多充" + String.format("%.2f", time1 / 100 == 0 ? perhour : time1 / 100) + "小时");
        }
    }

    private void setPayEnable(boolean enable) {
        // Toggles the pay button and swaps its blue and gray backgrounds. Does nothing before the
        // amount popup has created btnPay.
        if (null != btnPay) {
            btnPay.setEnabled(enable);
            if (enable) {
                btnPay.setBackgroundResource(R.drawable.bg_bluebtn_r21);
            } else {
                btnPay.setBackgroundResource(R.drawable.bg_graybtn_r21);
            }
        }
    }

    private void showMoneyPop(int permission) {
        // Builds a new amount popup for the chosen way and wires every control to onClick. It
        // loads the stored default pay type (3 if unset) and starts at amount 0 with paying
        // disabled, except on free devices. The privilege row is hidden whatever permission is.
        View view = getLayoutInflater().inflate(R.layout.pop_money_select, null);
        moneyPop = new PopupWindow(activity);
        rl = (RelativeLayout) view.findViewById(R.id.rl_moneypop);
        moneyPopClose = (ImageView) view.findViewById(R.id.moneyPopClose);
        tv_charge_tip = (TextView) view.findViewById(R.id.tv_charge_tip);
        feeType = (TextView) view.findViewById(R.id.feetype);
        DeviceWays = (TextView) view.findViewById(R.id.device_ways);
        tvPrivilege = (TextView) view.findViewById(R.id.tv_privilege);
        rlPrivilege = (RelativeLayout) view.findViewById(R.id.rl_privilege);
        changePrivilege = (ImageView) view.findViewById(R.id.change_privilege);
        button01 = (TextView) view.findViewById(R.id.charging_moneybtn01);
        button02 = (TextView) view.findViewById(R.id.charging_moneybtn02);
        button03 = (TextView) view.findViewById(R.id.charging_moneybtn03);
        button04 = (TextView) view.findViewById(R.id.charging_moneybtn04);
        button05 = (TextView) view.findViewById(R.id.charging_moneybtn05);
        button06 = (TextView) view.findViewById(R.id.charging_moneybtn06);
        // Offline devices (device_state 1) get no custom-amount button.
        if (device_state == 1)
            button06.setVisibility(View.GONE);
        payTypeContent = (TextView) view.findViewById(R.id.paytype_content);
        changePayType = (ImageView) view.findViewById(R.id.change_paytype);
        preMoney = (TextView) view.findViewById(R.id.preMoney);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        btnPay = (TextView) view.findViewById(R.id.btn_pay);
        tv_buy_online_card_type = (TextView) view.findViewById(R.id.tv_buy_online_card_type);
        ll_buy_online_card_type = (LinearLayout) view.findViewById(R.id.ll_buy_online_card_type);
        if (isBuy == 1)
            ll_buy_online_card_type.setVisibility(View.VISIBLE);
        else
            ll_buy_online_card_type.setVisibility(View.GONE);
        rl.setOnClickListener(this);
        setPayEnable(false);
        moneyPopClose.setOnClickListener(this);
        tvPrivilege.setOnClickListener(this);
        changePrivilege.setOnClickListener(this);
        payTypeContent.setOnClickListener(this);
        button01.setOnClickListener(this);
        button02.setOnClickListener(this);
        button03.setOnClickListener(this);
        button04.setOnClickListener(this);
        button05.setOnClickListener(this);
        button06.setOnClickListener(this);
        rlPrivilege.setOnClickListener(this);
        tv_buy_online_card_type.setOnClickListener(this);
        view.findViewById(R.id.rl_pay_type).setOnClickListener(this);
        btnPay.setOnClickListener(this);
        payType = App.sp.getInt("defaultPaytype", 3);
        setPayTypeStr();
        if (permission == 1) {
            rlPrivilege.setVisibility(View.GONE);
        } else {
            rlPrivilege.setVisibility(View.GONE);
        }
        if (money == 0)
            setPayEnable(true);
        setPreMoney(0);
        // The host window is dimmed until this popup is dismissed.
        backgroundAlpha(0.5f);
        moneyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        DeviceWays.setText(chargingways + "号");
        if (chargingType == 1) {
            // Electricity billing shows elecMoney per degree. Otherwise the fee line shows money
            // yuan per perhour hours, for example （1.0元/4.00小时）.
            DecimalFormat df = new DecimalFormat();
            String money = df.format(elecMoney);
            feeType.setText(money + "元/度");
        } else
            feeType.setText("（" + money + "元/" + String.format("%.2f", perhour) + "小时" + "）");
        if (chargingType == 1) {
            setDegree(0);
        } else
            setHour(0);
        moneyPop.setAnimationStyle(R.style.pop_anim1_style);
        moneyPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        moneyPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        moneyPop.setBackgroundDrawable(new BitmapDrawable());
        moneyPop.setFocusable(true);
        moneyPop.setOutsideTouchable(true);
        moneyPop.update();
        moneyPop.setContentView(view);
        moneyPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 根据payType修改文字的现实
     */
    private void setPayTypeStr() {
        // Labels the pay row for payType and appends （默认） in gray at 0.8 size when payType equals
        // the stored default. Spans 4 to 8 cover the suffix after the four-character labels, and 5
        // to 9 cover it after the five-character Alipay label. Any payType outside 1 to 3 is shown
        // as balance.
        int defaultPayType = App.sp.getInt("defaultPaytype", 3);
        if (payType == 1) {//微信支付
            if (1 == defaultPayType) {
                SpannableString spannableString = new SpannableString("微信支付（默认）");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(0.8f);
                spannableString.setSpan(foregroundColorSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                payTypeContent.setText(spannableString);
            } else
                payTypeContent.setText("微信支付");
        } else if (payType == 2) {//支付宝支付
            if (2 == defaultPayType) {
                SpannableString spannableString = new SpannableString("支付宝支付（默认）");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(0.8f);
                spannableString.setSpan(foregroundColorSpan, 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                payTypeContent.setText(spannableString);
            } else
                payTypeContent.setText("支付宝支付");
        } else if (payType == 3) {//账户余额
            if (3 == defaultPayType) {
                SpannableString spannableString = new SpannableString("账户余额（默认）");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(0.8f);
                spannableString.setSpan(foregroundColorSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                payTypeContent.setText(spannableString);
            } else
                payTypeContent.setText("账户余额");
        } else {
            if (3 == defaultPayType) {
                SpannableString spannableString = new SpannableString("账户余额（默认）");
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                RelativeSizeSpan textSizeSpan = new RelativeSizeSpan(0.8f);
                spannableString.setSpan(foregroundColorSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(textSizeSpan, 4, 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                payTypeContent.setText(spannableString);
            } else
                payTypeContent.setText("账户余额");
        }
    }

    /**
     * 发起支付请求
     *
     * @param url
     */
    private void toPay(String url) {
        // The free order is request type 103 with Money 0 and PayType 3 for the chosen way. Its
        // reply opens the success screen directly.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("Token", App.token);
        requestParams.put("DeviceNumber", DeviceNumber);
        requestParams.put("Hour", "0");
        requestParams.put("Money", "0");
        requestParams.put("ActicityId", "0");
        requestParams.put("ActivitySchemeId", "0");
        requestParams.put("DeviceWays", "" + chargingways);
        requestParams.put("PayType", "3");
        requestParams.put("PhoneSource", "2");
        requestParams.put("TransactionType", "2");
        requestParams.put("Id", "0");
        requestParams.put("InvitationCode", "");
        volley.postRequestData(103, url, requestParams, this);
    }

    private void refreshData() {
        // Stops with a toast when no device number has been set.
        if (TextUtils.isEmpty(DeviceNumber)){
            Toast.makeText(activity, "设备号获取失败 请重新扫描", Toast.LENGTH_SHORT).show();
            return;
        }
        MProgressDialog.showProgress(activity, "正在获取设备信息...", mDialogConfig);
        // Uses a different device endpoint than onResume but the same request type 101, so its
        // reply also goes through initData.
        refresh("https://api.charge-service.example/api-device/api/v1/scan/DeviceInfoNew");
    }

    private void getData(String url) {
        // Shows the progress dialog here; onSuccess or onFailure dismisses it.
        MProgressDialog.showProgress(activity, "正在获取设备信息...", mDialogConfig);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("DeviceNumber", DeviceNumber);
        requestParams.put("Token", App.token);
        volley.postRequestData(101, url, requestParams, this);
    }

    private void refresh(String url) {
        // Same request as getData without the progress dialog, which refreshData shows before
        // calling this.
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("DeviceNumber", DeviceNumber);
        requestParams.put("Token", App.token);
        volley.postRequestData(101, url, requestParams, this);
    }

    /**
     * 在页面销毁的时候关闭进度dialog
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog, drops the EventBus registration made in onStart, and stops a
        // running balance poll.
        MProgressDialog.dismissProgress();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if (timer != null)
            timer.cancel();
    }

    @Override
    public void onSuccess(int requestType, String result) {

        // Every reply first dismisses the shared progress dialog and is then decoded by request
        // type: 100 paid order, 101 device info, 102 way states and balance, 103 free order, 104
        // favorite removal, 105 favorite adding.
        Log.i(TAG, "onSuccess: code --" + requestType + "str--- " + result);
        LogUtils.json(result);
        MProgressDialog.dismissProgress();
        switch (requestType) {
            case 101:
                if (!TextUtils.isEmpty(result)){
                    initData(result);
                }
                break;
            case 102:
                WXpayBean wxPayBean;
                // Request 102 refreshes only way states and balance, without rereading tariffs or
                // rebuilding the grid.
                ChargingBean bean1 = (ChargingBean) JsonUtil.jsonToBean(result, ChargingBean.class);
                if (bean1.getSuccess()) {
                    isValidContext(getActivity());
                    dataList.clear();
                    dataList.addAll(bean1.getData().getDeviceWays());
                    accountMoney = bean1.getData().getAccountMoney();
                    if (cabinetGridAdapter != null)
                        cabinetGridAdapter.notifyDataSetChanged();

                }
                break;
            case 103:
                PayResultBean bean = (PayResultBean) JsonUtil.jsonToBean(result, PayResultBean.class);

                // A successful free order opens the success screen with its transaction id and
                // amount 0. An error containing invalidtoken sends the user to login, and any
                // other error is toasted.
                if (bean.isSuccess()) {
                    LogUtils.i("编号：" + DeviceNumber + ".." + "路号：" + chargingways
                            + ".." + howmuch);
                    int transactionsId = bean.getData().getTransactionsId();
                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                    if (device_state == 1) {
                        intent.putExtra("isOutLine", true);
                    } else {
                        intent.putExtra("isOutLine", false);
                    }
                    intent.putExtra("itemID", transactionsId + "");
                    intent.putExtra("deviceNumber", DeviceNumber);
                    intent.putExtra("ways", "" + chargingways);
                    intent.putExtra("money", "0");
                    intent.putExtra("type", payType + "");
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(bean.getErrormsg()))
                        if (bean.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else
                            goPayFailed(bean.getErrormsg());
                }
                break;
            case 104:
                //取消收藏
                AddFavBean fBean = (AddFavBean) JsonUtil.jsonToBean(result, AddFavBean.class);
                // A favorite reply flips the local flag and icon only on success. A null or failed
                // reply changes nothing.
                if (fBean != null) {
                    if (fBean.isSuccess()) {
                        if (fBean.isSuccess()) {
                            Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT).show();
                        }
                        myAccount.getData().setIsFavorites("0");
                        setCollection();
                    }
                }
                break;
            case 105:
                //添加收藏
                AddFavBean fBean2 = (AddFavBean) JsonUtil.jsonToBean(result, AddFavBean.class);
                if (fBean2 != null) {
                    if (fBean2.isSuccess()) {
                        Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
                        myAccount.getData().setIsFavorites("1");
                        setCollection();
                    }
                }
                break;
            case 100:
                // Re-enables the pay button disabled in onClick, then decodes the reply according
                // to the payType that was sent.
                setPayEnable(true);
                //这边判断一下支付方式
                if (payType == 1) {
                    // For WeChat, the transaction id and context are saved to preferences. The
                    // order then goes to the WeixinPayEntry singleton with this fragment as
                    // listener, so the outcome arrives in onPayResult.
                    wxPayBean = (WXpayBean) JsonUtil.jsonToBean(result, WXpayBean.class);
                    if (wxPayBean.isSuccess()) {
                        itemId = wxPayBean.getData().getTransactionsId();
                        App.sp.edit().putString("ItemId", "" + itemId).commit();
                        App.sp.edit().putString("whichOne", PayActivity.TAG_Charge).commit();
                        App.sp.edit().putInt("device_state", device_state).commit();
                        //掉起微信支付
                        WeixinPayEntry.getInstance().setModel(wxPayBean);
                        WeixinPayEntry.getInstance().setPayType(1);
                        WeixinPayEntry.getInstance().registerListener(this);
                        WeixinPayEntry.getInstance().pay();
                    } else {
                        if (wxPayBean.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else
                            Toast.makeText(activity, wxPayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (payType == 2) {
                    // For Alipay, the order string goes to goAliPay, and its outcome arrives in
                    // MyHandler.
                    PayBean bean2 = (PayBean) JsonUtil.jsonToBean(result, PayBean.class);
                    if (bean2.isSuccess()) {
                        String aliPayInfo = bean2.getData().getAliString();
                        itemId = bean2.getData().getTransactionsId();
                        App.sp.edit().putString("ItemId", "" + itemId).commit();
                        goAliPay(aliPayInfo);
                    } else {
                        if (bean2.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else
                            Toast.makeText(getActivity(), bean2.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                } else if (payType == 3) {
                    // If the reply does not decode as YueBean, it is decoded as YueBeanPlus and
                    // copied into a new YueBean. Any reply type other than java shows success at
                    // once.
                    YueBean bean2 = (YueBean) JsonUtil.jsonToBean(result, YueBean.class);
                    if (null == bean2) {
                        YueBeanPlus plus;
                        plus = (YueBeanPlus) JsonUtil.jsonToBean(result, YueBeanPlus.class);
                        bean2 = new YueBean();
                        bean2.setCode(plus.getCode());
                        bean2.setErrormsg(plus.getErrormsg());
                        bean2.setType(plus.getData().getType());
                        bean2.setSuccess(plus.isSuccess());
                        bean2.setDataCopy(plus.getData());
                    }
                    if (bean2 != null && bean2.getSuccess()) {
                        String itemID = bean2.getData();
                        itemId = itemID;
                        App.sp.edit().putString("ItemId", "" + itemId).commit();
                        /**
                         * Java版的返回类型是java，需要轮询支付结果
                         */
                        if (bean2.getType() != null && bean2.getType().equals("java")) {
                            loopBalanceResult(String.valueOf(bean2.getDataCopy().getTransactionsId()));
                        } else
                            goPaySuccess();
                    } else {
                        if (!TextUtils.isEmpty(bean2.getErrormsg())) {
                            if (bean2.getErrormsg().contains("invalidtoken"))
                                toLogin();
                            else
                                goPayFailed(bean2.getErrormsg());
                        }
                    }
                } else {
                    // Any other payType only acts for activity users, where data holds the
                    // transaction id as an integer string. Cabinets open the extraction result and
                    // other devices open the success screen with type 6.
                    if (isActivity) {
                        YueBean yueBean = (YueBean) JsonUtil.jsonToBean(result, YueBean.class);
                        if (null == yueBean) {
                            Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (yueBean.getSuccess()) {
                            activity.isFinishing();
                            int parseInt = Integer.parseInt(yueBean.getData());
                            if (deviceType == 2) {
                                Intent intent = new Intent(activity, ExtractResultActivity.class);
                                intent.putExtra("resultType", 1);
                                intent.putExtra("itemID", parseInt + "");
                                intent.putExtra("ways", "" + chargingways);
                                intent.putExtra("deviceNumber", DeviceNumber);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, PaySuccessActivity.class);
                                intent.putExtra("itemID", parseInt + "");
                                intent.putExtra("deviceNumber", DeviceNumber);
                                intent.putExtra("ways", "" + chargingways);
                                intent.putExtra("money", "0");
                                intent.putExtra("type", 6 + "");
                                if (device_state == 1) {
                                    intent.putExtra("isOutLine", true);
                                } else {
                                    intent.putExtra("isOutLine", false);
                                }
                                startActivity(intent);
                            }
                        } else {
                            activity.isFinishing();
                            if (!TextUtils.isEmpty(yueBean.getErrormsg()))
                                if (yueBean.getErrormsg().contains("invalidtoken")) {
                                    toLogin();
                                } else
                                    goPayFailed(yueBean.getErrormsg());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Polling timer for loopBalanceResult. It is set to null once a result arrives and is
     * cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * 如果交易ID不存在；那么这个时候需要进行轮训操作 --调取轮训查询结果接口
     */
    private void loopBalanceResult(final String transId) {
        // Polls the balance result every 3000 ms, the first time after 10 ms, by posting the
        // transaction id with OkHttp. Errors are ignored, so polling goes on until a reply carries
        // a non-zero id.
        MProgressDialog.showProgress(activity, "加载中...", mDialogConfig);
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //进行轮询
                Map<String, String> params = new HashMap<String, String>();
                params.put("TransId", transId);
                OkHttpUtils
                        .post()
                        .url("https://api.charge-service.example/api-order/api/v1/scan/loopBalancePay")
                        .params(params)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Gson gson = new Gson();
                                LoopPayResultBean dataBean = gson.fromJson(response, LoopPayResultBean.class);
                                // A transaction id of 0 means not done yet. Once done, the id is
                                // stored, the success screen opens and polling stops.
                                // A reply after another one started the charge (timer is null) or after the screen is gone is dropped
                                if (timer != null && isAdded() && dataBean.isSuccess() && dataBean.getData() != null && dataBean.getData().getTransId() != 0) {
                                    itemId = dataBean.getData().getTransId() + "";
                                    MProgressDialog.dismissProgress();
                                    goPaySuccess();
                                    if (timer != null) {
                                        timer.cancel();
                                        timer = null;
                                    }
                                }
                            }
                        });
            }
        };
        timer.schedule(task, 10, 3000);
    }

    @Override
    public void onFailure(int requestType, String result) {
        // Dismisses the progress dialog for every request type. Only 100 re-enables the pay button
        // and only 101 shows a toast; other failures pass without notice.
        MProgressDialog.dismissProgress();
        switch (requestType) {
            case 100:
                setPayEnable(true);
                break;
            case 101:
                Toast.makeText(activity, "请求失败, 服务器网络异常", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * 支付宝支付
     *
     * @param aliPayInfo
     */
    private void goAliPay(String aliPayInfo) {
        // An empty order string stops here with a toast. payV2 runs on a new thread, off the main
        // thread, and its result map is handed to mHandler tagged SDK_PAY_FLAG.
        if (TextUtils.isEmpty(aliPayInfo)) {
            Toast.makeText(activity, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        final String orderInfo = aliPayInfo;
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 支付成功之后跳转所能
     * 如果是充电柜那么久跳转到取货页面：
     */
    private void goPaySuccess() {
        Log.e(TAG, "goPaySuccess:设备类型 " + deviceType);
        // Expects moneyPop to exist, since it reads isShowing without a null check; the popup is
        // dismissed if shown. Posts open PaySuccessActivity with type 6 for activity users and
        // payType otherwise. Cabinets open ExtractResultActivity with resultType 1.
        if (moneyPop.isShowing()) {
            moneyPop.dismiss();
        }
        if (deviceType != 2) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            intent.putExtra("itemID", itemId + "");
            intent.putExtra("deviceNumber", DeviceNumber);
            intent.putExtra("ways", chargingways + "");
            intent.putExtra("money", howmuch + "");
            intent.putExtra("type", isActivity ? 6 + "" : "" + payType);
            if (device_state == 1) {
                intent.putExtra("isOutLine", true);
            } else {
                intent.putExtra("isOutLine", false);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, ExtractResultActivity.class);
            intent.putExtra("resultType", 1);
            intent.putExtra("itemID", itemId + "");
            intent.putExtra("ways", chargingways + "");
            intent.putExtra("deviceNumber", DeviceNumber);
            startActivity(intent);
        }
    }

    public String getChargingData() {
        return ChargingData;
    }

    /**
     * Preset device JSON that onResume consumes once. An empty or null value makes onResume fetch
     * from the network.
     */
    public void setChargingData(String chargingData) {
        this.ChargingData = chargingData;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    /**
     * Must be set before onResume, because every request sends this value.
     */
    public void setDeviceNumber(String deviceNumber) {
        this.DeviceNumber = deviceNumber;
    }

    /**
     * token失效时跳转到登录界面
     */
    private void toLogin() {
        // Passes DeviceNumber on to the login screen. This fragment does not finish.
        Intent intent = new Intent(activity, Login1Activity.class);
        intent.putExtra("DeviceNumber", DeviceNumber);
        startActivity(intent);
    }

    private void setCollection() {
        // Puts collention_hadin_charge on the left of tvCollention when isFavorites is 1, and
        // collention_in_charge otherwise. Bounds are set first because setCompoundDrawables does
        // not size the drawable itself.
        if (myAccount.getData().getIsFavorites().equals("1")) {
            Resources res = getActivity().getResources();
            Drawable drawable = res.getDrawable(R.drawable.collention_hadin_charge);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollention.setCompoundDrawables(drawable, null, null, null);
        } else {
            Resources res = getActivity().getResources();
            Drawable drawable = res.getDrawable(R.drawable.collention_in_charge);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollention.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void initSignals(String signal) {
        // Maps the signal value to an icon: below 4 or exactly 99 gives signal0, 4 to 9 signal1,
        // 10 to 15 signal2, 16 to 21 signal3, 22 to 27 signal4, 28 to 98 signal5. For example, 17
        // gives signal3. Empty text, or text that fails Common.isInteger, shows signal0.
        if (TextUtils.isEmpty(signal)) {
            ivSignal.setImageResource(R.drawable.signal0);
        } else {
            if (!Common.isInteger(signal)) {
                ivSignal.setImageResource(R.drawable.signal0);
            } else {
                try {
                    float signalf = Float.parseFloat(signal);
                    if (signalf >= 4 && signalf < 10)
                        ivSignal.setImageResource(R.drawable.signal1);
                    else if (signalf >= 10 && signalf < 16)
                        ivSignal.setImageResource(R.drawable.signal2);
                    else if (signalf >= 16 && signalf < 22)
                        ivSignal.setImageResource(R.drawable.signal3);
                    else if (signalf >= 22 && signalf < 28)
                        ivSignal.setImageResource(R.drawable.signal4);
                    else if (signalf >= 28 && signalf < 99)
                        ivSignal.setImageResource(R.drawable.signal5);
                    else if (signalf < 4 || signalf == 99)
                        ivSignal.setImageResource(R.drawable.signal0);
                } catch (NumberFormatException e) {
                    ivSignal.setImageResource(R.drawable.signal0);
                }
            }
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Closes progress dialogs whenever the fragment stops, so a pending request cannot leave
        // one showing over another screen.
        MProgressDialog.dismissProgress();
    }


}
