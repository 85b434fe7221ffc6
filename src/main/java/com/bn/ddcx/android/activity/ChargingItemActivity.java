/*
 * Shows the detail of one charging order and lets the user cancel, restart, top up or leave it.
 * onResume takes the order id from the intent extras or the launch URI and posts a detail request.
 * onSuccess dispatches on the request code, and a good detail reply passes through setData to the
 * cost-text helpers and to initData, which sets status, buttons and timers. Fields such as state,
 * payType, DeviceNumber, DeviceWay and backId are written along that path and read by the click
 * handlers, so those handlers rely on a detail reply having arrived.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.dcrewrite.WebActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ADMessageBean;
import com.bn.ddcx.android.bean.ChargeItemInfoBean;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.bean.MessageEvent;
import com.bn.ddcx.android.bean.SwitchBean;
import com.bn.ddcx.android.bean.YueBean;
import com.bn.ddcx.android.utils.CountDownUtil;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.DensityUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.MyDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnRequestListener so that volley requests made with this activity report back through
 * onSuccess and onFailure below, keyed by request codes 100, 101 and 103. reStartPower passes its
 * own listener instead.
 */
public class ChargingItemActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "ChargingItemActivity";
    /**
     * The view fields from here through vConts are package-private and are filled by
     * ChargingItemActivity$$ViewBinder when ButterKnife.bind runs in onCreate; they are null
     * before that.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView append;
    TextView cancel;
    /**
     * Set in onCreate after the listeners are wired; the code shown builds its dialogs and intents
     * from ChargingItemActivity.this instead.
     */
    private Context mContext;
    RelativeLayout rlGuide;
    ImageView lightImg;
    TextView tvLightStatus;
    TextView tvLightDetail;
    TextView tvChargeDetail;
    LinearLayout llChargeDetail;
    TextView tvChargeHours;
    TextView tvIcon2;
    TextView tvIcon3;
    TextView tvIcon4;
    TextView tvIcon5;
    TextView tvIcon8;
    TextView tvIcon6;
    RelativeLayout rlCont8;
    TextView tvChargingCancel;
    TextView tvGetCabinet;
    LinearLayout llAction;
    TextView tvTipBottom;
    TextView tvContent2;
    TextView tvContent3;
    TextView tvContent4;
    TextView tvContent5;
    TextView tvContent8;
    TextView tvContent6;
    RelativeLayout llLast;
    ScrollView scrollView;
    TextView tvIcon7;
    TextView tvContent7;
    RelativeLayout llLastLast;
    RelativeLayout rlCont3;
    View vConts;
    /**
     * Amount field of the top-up dialog built in moneyDialogShow. It is a field so that the
     * dialog's listeners and show callback can reach it.
     */
    private EditText et_money;
    /**
     * Minute-step timer, created at most once in initData when the order is not still being
     * calculated under power billing. It is cancelled in onDestroy.
     */
    public CountDownTimer countdowntimer;
    VolleyUtils volley = new VolleyUtils();
    /**
     * Trimmed text of the amount field at the moment of confirmation; toPay sends it unchanged as
     * the Money parameter.
     */
    private String code;
    /**
     * The top-up dialog from moneyDialogShow, replaced each time that dialog is built.
     */
    private Dialog dialog;
    /**
     * Order id read in onResume. It is sent as Id in the detail request and parsed into backId by
     * setData.
     */
    private String itemId;
    String DeviceNumber;
    int DeviceWay;
    /**
     * Integer form of itemId, used as TransId or Id in the cancel, restart and top-up requests and
     * passed on to the cabinet and payment screens.
     */
    int backId;
    private String createtime;
    /**
     * Quotient and remainder of an elapsed-minute count divided by 60, recomputed in initData and
     * settime.
     */
    BigDecimal[] results;
    /**
     * Tag written to shared preferences under "payor" before a top-up starts.
     */
    public static String PAYor = "tag_chargingDetailsActivity";
    /**
     * Ten-second polling timer used while power billing is still calculating. It is built once and
     * cancelled in onDestroy.
     */
    private CountDownUtil mCountDownUtil;
    private ChargeItemInfoBean chargeItemInfoBean;
    private StringRequest stringRequest;
    private double usedElecDegree;

    /**
     * Order money divided by its per-hour price, set in setData.
     */
    float h;
    /**
     * Paid duration in hours as a decimal. setData reads the two digits after the point as
     * hundredths of an hour.
     */
    private float Hour;
    /**
     * Account balance from the detail reply. When App.quickpaySwitch is on, a top-up at or below
     * this balance goes through the balance request instead of PayActivity.
     */
    private float accountMoney;
    private Boolean isFirst = true;
    /**
     * Set once a countdown has been started, so a later initData call does not start a second one.
     * Only the finish callback of the power-billing CountDownUtil in the non-cabinet branch resets
     * it.
     */
    private boolean isCountDown = false;
    /**
     * Hours bought by the amount typed in moneyDialogShow: the money divided by the per-hour
     * price.
     */
    double time1;

    /**
     * getSwitchStatus and the EventBus post run before ButterKnife.bind. The advert reply arrives
     * later and looks up its own view. initTitle and the click listeners below need the bound
     * fields, so they follow the bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        setContentView(R.layout.activity_charging_item);
        getSwitchStatus();
        EventBus.getDefault().post(new MessageEvent());
        ButterKnife.bind(this);
        initTitle();
        mContext = this;

        append.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads chargeItemInfoBean, which is set only once a detail reply arrives, and
                // state, which onResume presets from the intent and setData overwrites.
                if (state == 1) { //充电中
                    // Device type 2 with TranTakeOut 2 leads to the cabinet screen instead of a
                    // payment or restart.
                    if (chargeItemInfoBean.getData().getDeviceType() == 2 && chargeItemInfoBean.getData().getTranTakeOut() == 2) { //extract
                        getCabinet();
                    } else { //点击充电 重新启动充电 和 弹出充值对话框
                        // isSixin is set in initData from DateUtils.compareIsInSixMin on the
                        // order's creation time. While it holds, the button restarts the device;
                        // afterwards it opens the amount dialog.
                        if (isSixin) { //六分钟内重新启动
                            reStartPower(DeviceNumber, backId);
                        } else {
                            showmoneyinput(DeviceNumber, DeviceWay, backId);
                        }
                    }
                } else { //已经充电完成
                    // Any state other than 1 opens DeviceChargingActivity for the same device
                    // number to begin another charge.
                    Intent intent = new Intent(ChargingItemActivity.this, DeviceChargingActivity.class);
                    intent.putExtra("DeviceNumber", DeviceNumber);
                    startActivity(intent);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: state" + state);
                // In state 1 the user confirms before the refund request, code 100, is posted. In
                // any other state the button is the back-to-home action that initData labels.
                if (state == 1) { //充电中
                    new MyAlertDialog(ChargingItemActivity.this).showDialogForCancel(true, "",
                            "确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
                                @Override
                                public void onConfirmClick(AlertDialog dialog) {
                                    LogUtils.i(backId + "");

                                    refund("https://api.charging-service.example/api-order/api/v1/scan/Refund", DeviceNumber, DeviceWay, backId);
                                    CustomDialog.show(ChargingItemActivity.this, false, "");

                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                } else { //非充电中，返回首页
                    // Leaves the finished order for Main2Activity, with the flags given on the
                    // intent.
                    Intent intent = new Intent(ChargingItemActivity.this, Main2Activity.class);
                    intent.setFlags(0x00008000);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows a charge-failed tip; neither callback takes any action.
     */
    private void showChargeFailedTipDialog() {
        new MyAlertDialog(this).showDialogChargeTip(true, "开启失败", "设备未开启，请重新尝试", new MyAlertDialog.OnCallbackListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {

            }

            @Override
            public void onCancelClick(AlertDialog dialog) {

            }
        });
    }

    /**
     * Defers showHalfTransView until the cancel button has been laid out, so that its on-screen
     * position is known. The listener removes itself, so the overlay is added once per call.
     */
    private void transFloatingView() {
        cancel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                cancel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showHalfTransView();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the Glide requests tied to the application context while the activity is in the
        // background.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    private void setData(ChargeItemInfoBean bean) {
        // Keeps the whole reply, because the click handlers and initData read it again. state is
        // parsed from its string form, so a non-numeric value throws NumberFormatException.
        this.chargeItemInfoBean = bean;
        accountMoney = bean.getData().getAccountMoney();
        state = Integer.valueOf(bean.getData().getState());
        if (payType == 8) {
            append.setVisibility(View.GONE);
        }
        // A zero-money order also hides the top-up button.
        if (bean.getData().getMoney() == 0) {
            append.setVisibility(View.GONE);
        }
        createtime = bean.getData().getCreateTime();
        float perHour = bean.getData().getPerHour();
        // backId comes from the id this screen was opened with, not from the reply. A non-numeric
        // id throws NumberFormatException here.
        backId = Integer.parseInt(itemId);
        // This is float division, so a per-hour price of 0 yields Infinity or NaN rather than an
        // exception.
        h = perhour(bean.getData().getMoney(), perHour);
        Hour = bean.getData().getHour();
        float timeLeft = bean.getData().getTimeLeft();
        String time = createtime.replace("T", " ");
        float deviceMony = bean.getData().getDeviceMony();
        // Example: Hour 2.5 gives hours 2, Hour*100%100 = 50, minutes 50*0.6 = 30 and alltime 150.
        // Hour 1.75 gives 75, then 45 minutes and alltime 105.
        int hours = (int) Hour;
        Double minutes = Hour * 100 % 100 * 0.6; //小时的小数部分换算成分钟
        alltime = Math.round(hours * 60L + minutes); //按分钟计算
        // Pay type 6 gets the privilege wording. Every other pay type goes through settimeall,
        // which also picks its wording by billing type.
        if (bean.getData().getPayType() == 6) { //充电特权
            setprivilege(deviceMony, minutes, hours, Hour * 100 % 100);
        } else { //正常支付，非特权
            settimeall(deviceMony, minutes, hours, Hour * 100 % 100, chargeItemInfoBean.getData().getBillingType());
        }
        // initData runs before DeviceNumber and DeviceWay are refreshed below; it reads the device
        // way from chargeItemInfoBean directly.
        initData(time, timeLeft);
        DeviceNumber = bean.getData().getDeviceNumber();
        DeviceWay = bean.getData().getDeviceWay();
        checkVersion(chargeItemInfoBean.getData().getVersion(), chargeItemInfoBean.getData().getPower());
        // The same rows are relabelled for each case. While charging they show start time,
        // remaining time, device, order, address and elapsed time. Once finished they show device,
        // order, address, start and end.
        if (state == 1) {
            llLast.setVisibility(View.VISIBLE);
            llLastLast.setVisibility(View.GONE);
            tvIcon2.setText("开始时间");
            tvIcon3.setText("剩余时长");
            rlCont3.setVisibility(View.GONE);
            vConts.setVisibility(View.GONE);
            tvIcon4.setText("设备编号");
            tvIcon5.setText("订单编号");
            tvIcon6.setText("定位地址");
            rlCont8.setVisibility(View.VISIBLE);
            tvIcon8.setText("已充时间");
            tvContent2.setText(DateUtils.getCreateTime(bean.getData().getCreateTime(), "T"));
            tvContent4.setText(bean.getData().getDeviceNumber());
            tvContent5.setText(bean.getData().getOrderNo());
            tvContent6.setText(bean.getData().getInstallAddress());
            // getLongTime is read as minutes. For example, "125" becomes 12500, then 125 minutes,
            // shown as 2小时5分钟. A value below 60 shows minutes only, and fractions of a minute are
            // truncated.
            int longTime = (int) (Double.valueOf(bean.getData().getLongTime()) * 100);
            int longHour = longTime / 100 / 60;
            int longMinute = longTime / 100 % 60;
            if (longHour <= 0)
                tvContent8.setText(longMinute + "分钟");
            else
                tvContent8.setText(longHour + "小时" + longMinute + "分钟");
            // Billing type 2 fills the last row with the power-billing label.
            if (chargeItemInfoBean.getData().getBillingType() == 2) {
                llLastLast.setVisibility(View.VISIBLE);
                tvIcon7.setText("计费方式");
                tvContent7.setText("按功率计费");
            } else {
                llLastLast.setVisibility(View.GONE);
            }
        } else {
            llLast.setVisibility(View.GONE);
            llLastLast.setVisibility(View.GONE);
            tvIcon2.setText("设备编号");
            tvIcon3.setText("订单编号");
            rlCont3.setVisibility(View.VISIBLE);
            vConts.setVisibility(View.VISIBLE);
            tvIcon4.setText("定位地址");
            tvIcon5.setText("开始时间");
            tvIcon8.setText("结束时间");
            rlCont8.setVisibility(View.VISIBLE);
            tvContent2.setText(bean.getData().getDeviceNumber());
            tvContent3.setText(bean.getData().getOrderNo());
            tvContent4.setText(bean.getData().getInstallAddress());
            tvContent5.setText(DateUtils.getCreateTime(bean.getData().getCreateTime(), "T"));
            tvContent8.setText(bean.getData().getLongTime());
            // For finished orders, billing type 2 uses the llLast row and billing type 1 uses
            // llLastLast for the consumed electricity. Any other billing type hides llLast.
            if (chargeItemInfoBean.getData().getBillingType() == 2) {
                llLast.setVisibility(View.VISIBLE);
                tvIcon6.setText("计费方式");
                tvContent6.setText("按功率计费");
            } else if (chargeItemInfoBean.getData().getBillingType() == 1) {
                llLastLast.setVisibility(View.VISIBLE);
                tvIcon7.setText("消耗电量");
                Log.i(TAG, "setData: " + chargeItemInfoBean.getData().getCarCharging().getUsedElectricity());
                // A null or empty used-electricity value is shown as 0度.
                if (chargeItemInfoBean.getData().getCarCharging().getUsedElectricity() != null && !TextUtils.isEmpty(chargeItemInfoBean.getData().getCarCharging().getUsedElectricity())) {
                    tvContent7.setText(chargeItemInfoBean.getData().getCarCharging().getUsedElectricity() + "度");
                } else {
                    tvContent7.setText("0度");
                }
            } else {
                llLast.setVisibility(View.GONE);
            }
        }
        setSignalIv(bean.getData().getSignals());
        // settime does nothing unless state is 1.
        settime();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent, so the onResume that follows loads the
        // order it names rather than the one the activity was first launched with.
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * 充电特权
     *
     * @param deviceMony 消费
     * @param minutes    分钟
     * @param hours      小时
     * @param hour       小时的小数部分
     */
    private void setprivilege(float deviceMony, Double minutes, int hours, double hour) {

        // Rounding can give 60 minutes, e.g. 59.7 rounds to 60, which is carried into hours as one
        // whole hour. When both parts are zero, a placeholder text is shown.
        long minutelong = Math.round(minutes);
        if (minutelong == 60) {
            minutelong = 0;
            ++hours;
        }
        if (hours == 0 && minutelong != 0) {
            tvLightDetail.setText("充电特权1次/" + minutelong + "分钟");
        } else if (hours != 0 && minutelong == 0) {
            tvLightDetail.setText("充电特权1次/" + hours + "小时");
        } else if (hours != 0 && minutelong != 0) {
            tvLightDetail.setText("充电特权1次/" + hours + "小时" + minutelong + "分钟");
        } else {
            tvLightDetail.setText("充电特权*次/*小时");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so each resume re-reads the intent and posts a fresh
        // detail request. The id comes first from the extra "itemID", then from the launch URI's
        // contentId query parameter, then from the extra "itemId".
        super.onResume();
        Log.i(TAG, "onResume: ");
        Intent intent = getIntent();
        if (intent != null) {
            itemId = intent.getStringExtra("itemID");
            if (TextUtils.isEmpty(itemId)) {
                if (getIntent().getData() != null) {
                    if (getIntent().getData().getQueryParameter("contentId") != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("contentId"))) {
                        itemId = intent.getData().getQueryParameter("contentId");
                        Log.i(TAG, "onResume: " + intent.getData().getQueryParameter("contentId"));
                    }
                }
            }
            if (TextUtils.isEmpty(itemId)) {
                itemId = intent.getStringExtra("itemId");
            }
            // state defaults to 1 when the intent has no "state" extra, and it is replaced once
            // the detail reply arrives.
            state = intent.getIntExtra("state", 1);
            LogUtils.i("it:" + itemId);
            getDataFromsev();
            Log.i(TAG, "onResume: " + DateUtils.getCurTime());
        }
    }

    /**
     * 自定义金额充电
     */
    private void showmoneyinput(String DeviceNumber, int DeviceWay, int id) {
        // Resets the shared amount so that a value from an earlier dialog is not accepted.
        x = 0;
        MyDialog moneyDailog = new MyDialog(this, false, R.layout.money_input_dialog);
        moneyDailog.setBottom();
        moneyDailog.setMatchParentTransparent(0.3F);
        EditText etMoney = (EditText) moneyDailog.findViewById(R.id.et_money);
        TextView tvCancel = (TextView) moneyDailog.findViewById(R.id.cancel);
        TextView tvSure = (TextView) moneyDailog.findViewById(R.id.sure);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only inputs of 1 to 4 characters are parsed. Clearing the field or typing a
                // fifth character clears x. x is rounded to two decimals, half up.
                x = 0;
                if (s.length() > 0 && s.length() < 5) {
                    if (!isNumber(s.toString())) {
                        return;
                    }
                    double money = Double.parseDouble(s.toString());
                    BigDecimal b = new BigDecimal(money);
                    x = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
            }
        });
        // Cancel closes the keyboard before the dialog, so the keyboard does not stay open over
        // the activity.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtils.closeInput(etMoney);
                moneyDailog.cancel();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() { //确定按钮
            @Override
            public void onClick(View v) {
                // Accepts 0 < x <= 100. With the 1 to 4 character limit in the watcher, "100"
                // passes and "1000" is rejected as too large. "0.001" is five characters long, so
                // x stays 0.
                if (x > 0 && x <= 100) {
                    // commit writes both preference values synchronously, before either payment
                    // path starts.
                    App.sp.edit().putString("payor", PAYor).commit();
                    App.sp.edit().putString("backid", id + "").commit();
                    code = etMoney.getText().toString().trim();
                    // With App.quickpaySwitch on and x within accountMoney, toPay posts request
                    // 103 with pay mode 3. Otherwise PayActivity is opened with x as the amount.
                    // toPay sends the raw text held in code, not the rounded x.
                    if (App.quickpaySwitch && x <= accountMoney) {
                        toPay("https://api.charging-service.example/api-order/api/v1/scan/RePay", 3, id);
                    } else {
                        Intent intent = new Intent(ChargingItemActivity.this, PayActivity.class);
                        intent.putExtra("DeviceNumber", DeviceNumber);
                        intent.putExtra("chargingways", DeviceWay + "");
                        intent.putExtra("howmuch", x + "");
                        intent.putExtra("backid", id + "");
                        intent.putExtra("backone", PayActivity.TAG_Back);
                        LogUtils.i("ItemID:..." + id);
                        startActivity(intent);
                    }
                    // The keyboard and dialog close only after a valid amount; an invalid one
                    // keeps the dialog open and shows a centred toast.
                    SoftInputUtils.closeInput(etMoney);
                    moneyDailog.cancel();
                } else {
                    Toast toast = Toast.makeText(ChargingItemActivity.this, "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);//居中
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        moneyDailog.show();
        // Waits 200 ms after show before opening the keyboard. The Timer runs its task off the
        // main thread, so the call is posted with runOnUiThread, and timer.cancel ends the Timer
        // after this single run.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moneyDailog.showKeyboard(etMoney);
                    }
                });
            }
        }, 200);
    }

    /**
     * 续充金额输入框，按每小时单价换算可充时长
     */
    private void moneyDialogShow(String DeviceNumber, int DeviceWay, int id, float perhour) {
        // Builds a top-up dialog that converts the typed amount into hours at the given per-hour
        // price while the user types.
        dialog = new Dialog(ChargingItemActivity.this);
        dialog.setContentView(R.layout.layout_energy_append);
        dialog.setCanceledOnTouchOutside(false);
        ImageView dialog_del = (ImageView) dialog.findViewById(R.id.dialog_del);
        et_money = (EditText) dialog.findViewById(R.id.et_money);
        TextView tv_appendtime = (TextView) dialog.findViewById(R.id.tv_appendtime);
        Button btn_sure = (Button) dialog.findViewById(R.id.btn_sure);

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text of five or more characters, or text that isNumber rejects, leaves the
                // previous duration label in place; an empty field clears it.
                if (s.length() > 0 && s.length() < 5) {
                    if (!isNumber(s.toString())) {
                        return;
                    }
                    double money = Double.parseDouble(s.toString());
                    // Example: money 3 at perhour 2 gives time1 1.5. It is passed on as 150, which
                    // sethour shows as 1小时30分钟.
                    time1 = money / perhour;
                    LogUtils.i(money + "..." + perhour);
                    sethour(time1 * 100);

                } else if (s.length() == 0) {
                    tv_appendtime.setText("");
                }
            }

            private void sethour(double time1) {
                // The argument is hours times 100, and its last two digits are hundredths of an
                // hour, so 50 becomes 30 minutes. A minute count that rounds to 60 is carried into
                // the hour.
                double h = time1 / 100;
                int hour = (int) h;
                long minute = Math.round(time1 % 100 * 0.6);
                LogUtils.i(h + "..." + hour + "小时" + minute + "分钟");
                if (minute == 60) {
                    ++hour;
                    minute = 0;
                }
                if (hour == 0 && minute != 0) {
                    tv_appendtime.setText(minute + "分钟");
                } else if (hour != 0 && minute == 0) {
                    tv_appendtime.setText(hour + "小时");
                } else if (hour != 0 && minute != 0) {
                    tv_appendtime.setText(hour + "小时" + minute + "分钟");
                } else {
                    tv_appendtime.setText("");
                }
            }
        });

        dialog_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before validation, so an empty or zero amount is reported by a
                // toast after the dialog is gone.
                dialog.dismiss();
                code = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(ChargingItemActivity.this, "请输入续充金额", Toast.LENGTH_SHORT).show();
                } else {
                    float money = Float.parseFloat(code);
                    // Rejects a parsed amount of zero; the comparison with 0.00 makes the same
                    // test.
                    if (money == 0 || money == 0.00) {
                        Toast.makeText(ChargingItemActivity.this, "请输入有效金额", Toast.LENGTH_SHORT).show();
                    } else {
                        App.sp.edit().putString("payor", PAYor).commit();
                        App.sp.edit().putString("backid", id + "").commit();
                        // Same choice as in showmoneyinput. Balance request 103 is sent when quick
                        // pay is on and the balance covers the amount; otherwise PayActivity opens
                        // with the amount as text.
                        if (App.quickpaySwitch && money <= accountMoney) {
                            toPay("https://api.charging-service.example/api-order/api/v1/scan/RePay", 3, id);
                        } else {
                            Intent intent = new Intent(ChargingItemActivity.this, PayActivity.class);
                            intent.putExtra("DeviceNumber", DeviceNumber);
                            intent.putExtra("chargingways", DeviceWay + "");
                            intent.putExtra("howmuch", money + "");
                            intent.putExtra("backid", id + "");
                            LogUtils.i("ItemID:..." + id);
                            startActivity(intent);
                        }
                    }

                }
            }
        });
        // Focuses the amount field and raises the keyboard when the dialog appears; dismissing the
        // dialog hides the keyboard again.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                et_money.requestFocus();
                SoftInputUtils.showSoftInput(ChargingItemActivity.this);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftInputUtils.hideSoftInput(ChargingItemActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * 取消充电
     */
    private void refund(String refundApi, String DeviceNumber, int DeviceWay, int id) {
        // The loading dialog opened here is closed by onSuccess or onFailure. The order goes as
        // TransId, with Id fixed at "0", and the reply arrives as request 100.
        CustomDialog.show(ChargingItemActivity.this, false, "取消充电中...");

        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("DeviceNumber", DeviceNumber);
        params.put("DeviceWay", DeviceWay + "");
        params.put("TransId", id + "");
        params.put("Id", "0");
        volley.postRequestData(100, refundApi, params, this);
    }

    /**
     * 获取详情
     */
    private void getDataFromsev() {
        // Posts request 101 for the order in itemId. It is called on resume, from the timers,
        // after a cancel failure whose message mentions minutes, and after a successful balance
        // top-up.
        CustomDialog.show(ChargingItemActivity.this, false, "数据加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("Id", itemId);
        volley.postRequestData(101, "https://api.charging-service.example/api-order/api/v1/scan/ChargingInfo", params, this);
    }


    /**
     * 余额续充
     *
     * @param url    请求地址
     * @param mode   支付方式
     * @param backId 订单ID
     */
    private void toPay(String url, int mode, int backId) {
        // Money carries the raw text from code, Hour is fixed at "0" and mode is sent as the pay
        // type. The reply is handled as request 103.
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("DeviceNumber", DeviceNumber);
        params.put("Money", code + "");
        params.put("Ways", DeviceWay + "");
        params.put("PayType", mode + "");
        params.put("Source", "2");
        params.put("TransactionType", "2");
        params.put("Id", backId + "");
        params.put("Hour", "0" + "");
        params.put("InvitationCode", "");
        volley.postRequestData(103, url, params, this);
    }

    private void settimeall(float deviceMony, Double minutes, int hours, double hour, int billingType) {
        // Chooses the detail wording. Billing type 2 while still calculating shows a placeholder,
        // and billing type 1 shows the expected electricity. Anything else, including billing type
        // 2 once it is calculated, shows the charge duration.
        ChargeItemInfoBean.DataBean data = chargeItemInfoBean.getData();
        String point = data.getPoint();
        int payType = data.getPayType();
        if (billingType == 2 && chargeItemInfoBean.getData().getCalculating()) { //按功率计费
            SpannableString spannableString = new SpannableString("消费" + deviceMony + "元,预计（计算中）...小时");
            // Colours only the placeholder. The span starts after the "消费…元,预计" prefix and ends
            // after "（计算中）...", leaving "小时" uncoloured.
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#3F88FB")),
                    ("消费" + deviceMony + "元,预计").length(),
                    ("消费" + deviceMony + "元,预计（计算中）...").length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            tvLightDetail.setText(spannableString);
            tvChargeHours.setText("预计（计算中）...小时");
        } else if (billingType == 1) { //按电量计费
            String elec;
            // A null expected electricity is shown as 0.
            if (chargeItemInfoBean.getData().getElectricity() == null) {
                elec = "0";
            } else
                elec = chargeItemInfoBean.getData().getElectricity();
            SpannableString spannableString = new SpannableString("消费" + deviceMony + "元，预计充" + elec + "度");
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
            // Index 2 skips the two-character "消费", so the first span covers the amount and the
            // second covers the electricity value.
            spannableString.setSpan(span, 2, ("消费" + deviceMony).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(span1, ("消费" + deviceMony + "元，预计充").length(), ("消费" + deviceMony + "元，预计充" + elec).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLightDetail.setText(spannableString);
            tvChargeHours.setText("预计充" + elec + "度");
        } else { //日常操作
            // Example: hours 1 with minutes 29.6 rounds to 30 and reads 1小时30分钟. Minutes of 59.5
            // round to 60, which becomes the next hour.
            long minutelong = Math.round(minutes);
            if (minutelong == 60) {
                minutelong = 0;
                hours++;
            }
            if (hours == 0 && minutelong != 0) {
                tvLightDetail.setText("消费" + deviceMony + "元，预计充电" + minutelong + "分钟");
                tvChargeHours.setText("预计充电" + minutelong + "分钟");
            } else if (hours != 0 && minutelong == 0) {
                tvLightDetail.setText("消费" + deviceMony + "元，预计充电" + hours + "小时");
                tvChargeHours.setText("预计充电" + hours + "小时");
            } else if (hours != 0 && minutelong != 0) {
                tvLightDetail.setText("消费" + deviceMony + "元，预计充电" + hours + "小时" + minutelong + "分钟");
                tvChargeHours.setText("预计充电" + hours + "小时" + minutelong + "分钟");
            } else {
                tvLightDetail.setText("消费" + 0 + "元，预计充电" + "0小时");
                tvChargeHours.setText("预计充电" + "0小时");

            }
            // For orders that are no longer charging, the same text is kept with 预计 replaced by 共,
            // so it reads as a total rather than an estimate.
            if (state != 1) {
                String s = tvLightDetail.getText().toString().replace("预计", "共");
                String s1 = tvChargeHours.getText().toString().replace("预计", "共");
                tvLightDetail.setText(s);
                tvChargeHours.setText(s1);
            }
        }
        // Pay type 8 swaps the detail line for a points line that shows the points spent and the
        // amount they covered.
        if (payType == 8) {
            tvLightDetail.setVisibility(View.GONE);
            llChargeDetail.setVisibility(View.VISIBLE);
            tvChargeDetail.setText("积分消费" + point + "积分," + "抵扣金额" + deviceMony + "元,");
        }

    }

    public boolean isNumber(String str) {
        // Examples: "5" passes through isInteger, and "0.5" and ".5" pass through isDouble. "1e3"
        // fails, because isDouble also needs a dot.
        return (isInteger(str) || isDouble(str));
    }

    public boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isDouble(String input) {
        try {
            Double.parseDouble(input);
            if (input.contains(".")) {
                return true;
            }
        } catch (NumberFormatException e) {

        }
        return false;
    }

    /**
     * Total paid minutes, set by setData from Hour.
     */
    private long alltime;

    /**
     * Elapsed minutes. initData sets it from the remaining time, and settimego adds one per minute
     * tick until it reaches alltime.
     */
    long time;

    /**
     * 倒计时
     *
     * @param time
     * @param ti
     */
    private void initData(String time, float ti) {
        // Example: alltime 150 with ti 40.4 gives time 110, and results becomes [1, 50], one hour
        // and fifty minutes.
        this.time = alltime - Math.round(ti); //已充时间
        results = new BigDecimal(this.time).divideAndRemainder(BigDecimal.valueOf(60)); //当前已充电时间
        if (!(Integer.parseInt(results[0].toString()) > Hour) && Integer.parseInt(results[0].toString()) == Hour) {
            Integer.parseInt(results[1].toString());
        }
        // Re-evaluated on every call, so the restart and cancel options change when a refreshed
        // reply arrives after the window has passed.
        isSixin = DateUtils.compareIsInSixMin(chargeItemInfoBean.getData().getCreateTime(), "T");

        // State 2 shows a closed status, and states 3 to 9 show a finished one, with state 3
        // worded on its own. Any other value is treated as charging.
        if (state == 2) { //充电关闭
            llAction.setVisibility(View.GONE);
            tvLightStatus.setText("充电关闭(" + chargeItemInfoBean.getData().getDeviceWay() + "路)");
            tvTipBottom.setVisibility(View.GONE);
            lightImg.setImageResource(R.drawable.icon_charged);
        } else {

            if (state == 3 || state == 4 || state == 5 || state == 6 || state == 7 || state == 8 || state == 9) { //已结束
                llAction.setVisibility(View.GONE);
                if (state == 3)
                    tvLightStatus.setText("充电完成(" + chargeItemInfoBean.getData().getDeviceWay() + "路)");
                else
                    tvLightStatus.setText("结束充电(" + chargeItemInfoBean.getData().getDeviceWay() + "路)");
                tvTipBottom.setVisibility(View.GONE);
                lightImg.setImageResource(R.drawable.icon_charged);
                lightImg.setBackgroundResource(R.drawable.touming);
                cancel.setVisibility(View.VISIBLE);
                cancel.setText("返回首页");
                // Device type 2 picks the button text for a finished order from TranTakeOut; every
                // other device type reads 再充一次.
                if (chargeItemInfoBean.getData().getDeviceType() == 2) {
                    if (chargeItemInfoBean.getData().getTranTakeOut() == 2)
                        append.setText("再充一次");
                    else {
                        append.setText("取出电瓶");
                    }
                } else {
                    append.setText("再充一次");
                }
            } else { //充电中
                lightImg.setImageResource(R.drawable.touming);
                Log.i(TAG, "initData: DeviceType()" + chargeItemInfoBean.getData().getDeviceType());
                // Device type 2 replaces the bottom buttons with the llAction row. Inside the
                // isSixin window it offers cancel; after the window, only the cabinet action.
                if (chargeItemInfoBean.getData().getDeviceType() == 2) {
                    llAction.setVisibility(View.VISIBLE);
                    append.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    if (isSixin) {
                        tvChargingCancel.setVisibility(View.VISIBLE);
                        tvGetCabinet.setVisibility(View.GONE);
                        tvTipBottom.setVisibility(View.VISIBLE);
                    } else {
                        tvChargingCancel.setVisibility(View.GONE);
                        tvGetCabinet.setVisibility(View.VISIBLE);
                        tvTipBottom.setVisibility(View.GONE);
                    }
                    tvLightStatus.setText("正在充电(" + chargeItemInfoBean.getData().getDeviceWay() + "号柜)");
                    // Resizes the image to 50×40 dp and plays its background as a looping
                    // animation. The cast requires battery_green_images to be an animation
                    // drawable.
                    ViewGroup.LayoutParams lp = lightImg.getLayoutParams();
                    lp.width = DensityUtils.dp2px(this, 50);
                    lp.height = DensityUtils.dp2px(this, 40);
                    lightImg.setLayoutParams(lp);
                    lightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    lightImg.setBackgroundResource(R.drawable.battery_green_images);
                    AnimationDrawable d = (AnimationDrawable) lightImg.getBackground();
                    //循环播放
                    d.setOneShot(false);
                    //开始播放
                    d.start();


                    // Remaining minutes, rounded; this sizes the countdown below.
                    timeLeft = Math.round(ti);
                    // While power billing is still calculating, a 10-hour CountDownUtil
                    // re-requests the detail every 10 seconds. It is built once and started only
                    // if no countdown is running.
                    if (chargeItemInfoBean.getData().getCalculating() && chargeItemInfoBean.getData().getBillingType() == 2) { //2 按功率 计费
                        tvContent3.setText("计算中...");
                        if (mCountDownUtil == null) {
                            mCountDownUtil = CountDownUtil.getCountDownTimer()
                                    .setMillisInFuture(10 * 60 * 60 * 1000)
                                    .setCountDownInterval(10 * 1000)
                                    .setTickDelegate(new CountDownUtil.TickDelegate() {
                                        @Override
                                        public void onTick(long time) {
                                            getDataFromsev();
                                            Log.i(TAG, "onTick: " + DateUtils.getCurTime());
                                        }
                                    })
                                    .setFinishDelegate(new CountDownUtil.FinishDelegate() {
                                        @Override
                                        public void onFinish() {
                                        }
                                    });
                            if (!isCountDown) {
                                Log.i(TAG, "initData: false");
                                mCountDownUtil.start();
                                isCountDown = true;
                            } else {
                                Log.i(TAG, "initData: true");
                            }
                        }
                    } else {
                        if (countdowntimer == null) {
                            // Counts the remaining minutes in one-minute steps. onFinish
                            // re-requests the detail so that the finished state is loaded.
                            countdowntimer = new CountDownTimer(timeLeft * 60 * 1000, 60 * 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Rounds up to whole minutes: 89,999 ms left shows 2分钟, and
                                    // the last minute shows 1分钟 rather than 0.
                                    tvContent3.setText(millisUntilFinished / 1000 / 60 + 1 + "分钟");
                                    settimego();
                                    Log.i(TAG, "onTick: settmego");
                                }

                                @Override
                                public void onFinish() {
                                    getDataFromsev();
                                    Log.i(TAG, "onFinish: " + DateUtils.getCurTime());
                                }

                            };
                            if (!isCountDown) {
                                Log.i(TAG, "initData: false");
                                countdowntimer.start();
                                isCountDown = true;

                            } else {
                                Log.i(TAG, "initData: true");
                            }
                        }
                    }
                } else {
                    // Other device types keep the cancel and top-up buttons. Whether top-up shows
                    // depends on the billing type, the pay type and the isSixin window below.
                    llAction.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    tvTipBottom.setVisibility(View.VISIBLE);
                    append.setText("远程续充");
                    cancel.setText("取消充电");
                    // Billing type 3 or pay type 8 hides top-up but keeps its space, since
                    // INVISIBLE still takes part in layout. The checks below may hide it fully.
                    if (billingType != 3 && payType != 8) {
                        append.setVisibility(View.VISIBLE);
                    } else {
                        append.setVisibility(View.INVISIBLE);
                    }
                    tvLightStatus.setText("正在充电(" + chargeItemInfoBean.getData().getDeviceWay() + "路）");
                    if (chargeItemInfoBean.getData().getPayType() == 9 || payType == 8) { //续充按钮隐藏
                        append.setVisibility(View.GONE);
                    }
                    // Inside the window, cancel stays available and the top-up button becomes a
                    // restart. Device type 4 is the exception: it also hides cancel and the tip.
                    if (isSixin) {
                        cancel.setVisibility(View.VISIBLE);

                        if (chargeItemInfoBean.getData().getDeviceType() == 4) {
                            cancel.setVisibility(View.GONE);
                            tvTipBottom.setVisibility(View.GONE);
                        }
                        append.setText("重新启动");
                    } else {
                        append.setText("远程续充");
                        // After the window, billing types 1 and 3 and pay type 8 get no top-up,
                        // and cancel and the tip are hidden.
                        if (chargeItemInfoBean.getData().getBillingType() == 1 || chargeItemInfoBean.getData().getBillingType() == 3 || chargeItemInfoBean.getData().getPayType() == 8) {
                            append.setVisibility(View.GONE);
                        } else {
                            append.setVisibility(View.VISIBLE);
                        }
                        cancel.setVisibility(View.GONE);
                        tvTipBottom.setVisibility(View.GONE);
                        if (chargeItemInfoBean.getData().getPayType() == 9 || payType == 8) { //续充按钮隐藏
                            append.setVisibility(View.GONE);
                        }

                    }
                    //计时相关

                    timeLeft = Math.round(ti);

                    // Same 50×40 dp looping battery animation as in the cabinet branch.
                    ViewGroup.LayoutParams lp = lightImg.getLayoutParams();
                    lp.width = DensityUtils.dp2px(this, 50);
                    lp.height = DensityUtils.dp2px(this, 40);
                    lightImg.setLayoutParams(lp);
                    lightImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    lightImg.setBackgroundResource(R.drawable.battery_green_images);

                    AnimationDrawable d = (AnimationDrawable) lightImg.getBackground();
                    //循环播放
                    d.setOneShot(false);
                    //开始播放
                    d.start();


                    //计费相关
                    if (chargeItemInfoBean.getData().getCalculating() && chargeItemInfoBean.getData().getBillingType() == 2) { //2 按功率 计费
                        // Same ten-second polling as in the cabinet branch, but here its finish
                        // callback clears isCountDown.
                        tvContent3.setText("计算中...");

                        if (mCountDownUtil == null) {
                            mCountDownUtil = CountDownUtil.getCountDownTimer()
                                    .setMillisInFuture(10 * 60 * 60 * 1000)
                                    .setCountDownInterval(10 * 1000)
                                    .setTickDelegate(new CountDownUtil.TickDelegate() {
                                        @Override
                                        public void onTick(long time) {
                                            getDataFromsev();
                                            Log.i(TAG, "onTick: 每10秒回调" + DateUtils.getCurTime());
                                        }
                                    })
                                    .setFinishDelegate(new CountDownUtil.FinishDelegate() {
                                        @Override
                                        public void onFinish() {
                                            // Clearing the flag lets a later initData call start a
                                            // new countdown once this one runs out.
                                            isCountDown = false;
                                        }
                                    });
                            Log.i(TAG, "initData: isCountDown");
                            if (!isCountDown) {
                                Log.i(TAG, "initData: false");
                                mCountDownUtil.start();
                                isCountDown = true;
                            } else {
                                Log.i(TAG, "initData: true");
                            }
                        }
                    } else {
                        if (countdowntimer == null) {
                            // Minute countdown over the remaining time; unlike the cabinet branch,
                            // its onFinish only logs.
                            countdowntimer = new CountDownTimer(timeLeft * 60 * 1000, 60 * 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // In this branch every minute tick also re-requests the
                                    // detail, so the screen follows server-side changes while the
                                    // local count runs.
                                    getDataFromsev();
                                    tvContent3.setText(millisUntilFinished / 1000 / 60 + 1 + "分钟");
                                    settimego();
                                }

                                @Override
                                public void onFinish() {
                                    Log.i(TAG, "onFinish: 计时结束" + DateUtils.getCurTime());
                                }

                            };
                            if (!isCountDown) {
                                Log.i(TAG, "initData: false");
                                countdowntimer.start();
                                isCountDown = true;
                            } else {
                                Log.i(TAG, "initData: true");
                            }
                        }
                    }
                }
            }

        }

    }

    /**
     * Advances the elapsed count by one per minute tick. Once it reaches alltime, state becomes 3
     * and initData runs with ti = time. For example, alltime 150 and time 150 give a new time of 0
     * and the finished layout.
     */
    private void settimego() {
        //  分钟倒计时
        if (time < alltime) {
            settime();
            time++;
        } else {
            state = 3;//充电完成
            initData("", time);
        }
    }

    //  时间计时
    private void settime() {
        // Recomputes the hour and minute split of the elapsed time only while charging.
        if (state != 1) {
            return;
        }
        results = new BigDecimal(time).divideAndRemainder(BigDecimal.valueOf(60));
        if (time >= 60) {
            Integer.parseInt(results[1].toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers so that no tick re-requests data or touches views after destruction,
        // and closes any loading dialog.
        super.onDestroy();
        if (countdowntimer != null) {
            countdowntimer.cancel();
        }
        if (mCountDownUtil != null) {
            mCountDownUtil.cancel();
        }
        CustomDialog.close();
    }

    /**
     * 显示半透明引导遮罩层
     */
    public void showHalfTransView() {
        // The overlay needs a FrameLayout parent to stack over the content. Without the container
        // or such a parent, nothing is shown.
        final View views = getWindow().getDecorView().findViewById(R.id.fl_chargingItem);
        if (views == null) return;
        final ViewParent parent = views.getParent();
        if (!(parent instanceof FrameLayout)) {
            return;
        }
        final FrameLayout frameParent = (FrameLayout) parent;
        final LinearLayout linearLayout = new LinearLayout(this);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.color.bg_44);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // Tapping the dimmed background removes the whole overlay; the copied button handles its
        // own taps.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameParent.removeView(linearLayout);
            }
        });
        // 取消充电按钮与引导区域的位置
        final Rect selectRect = new Rect();
        final Point selectPoint = new Point();
        final Rect cancelRect = new Rect();
        final Point cancelPoint = new Point();
        // Despite the names, cancelRect holds the guide area's bounds, while selectRect and
        // selectPoint hold the cancel button's.
        rlGuide.getGlobalVisibleRect(cancelRect, cancelPoint);
        cancel.getGlobalVisibleRect(selectRect, selectPoint);
        // A copy of the cancel button, sized to the real button's visible bounds. It is drawn in
        // the overlay so it stays tappable above the dimmed screen.
        final TextView hollowButton = new TextView(this);
        ViewGroup.LayoutParams lpHollow2 = new ViewGroup.LayoutParams(selectRect.width(), selectRect.height());
        hollowButton.setLayoutParams(lpHollow2);
        hollowButton.setBackgroundResource(R.drawable.bg_whitebtn_r6);
        hollowButton.setTextSize(16);
        hollowButton.setTextColor(getResources().getColor(R.color.colorAccent));
        hollowButton.setGravity(Gravity.CENTER);
        hollowButton.setText("取消充电");
        hollowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MyAlertDialog(ChargingItemActivity.this).showDialogForCancel(true, "",
                        "确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                // Posts the same refund request, code 100, as the real cancel
                                // button.
                                refund("https://api.charging-service.example/api-order/api/v1/scan/Refund", DeviceNumber, DeviceWay, backId);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
            }
        });

        // 消除顶部留白
        final Rect appRect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(appRect);
        // Converts the screen y into overlay coordinates by subtracting the top of the visible
        // frame and the guide area's height. For example, cancel at 1500, top 60 and guide height
        // 200 place the copy at 1240.
        hollowButton.setY(selectPoint.y - appRect.top - cancelRect.height());
        linearLayout.addView(hollowButton);
        final ImageView tipImage = new ImageView(this);
        ViewGroup.LayoutParams tipLayoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipImage.setLayoutParams(tipLayoutParams);
        tipImage.setBackgroundResource(R.drawable.tips);
        tipImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tip image sits a fixed 170 px plus two button heights above the copied button.
        tipImage.setY(selectPoint.y - 170 - appRect.top - cancelRect.height() - (selectRect.height() * 2));
        linearLayout.addView(tipImage);
        frameParent.addView(linearLayout);
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("充电详情");
    }

    /**
     * Rounded amount from the showmoneyinput field; it is reset to 0 when that dialog opens and on
     * every edit.
     */
    double x;

    @Override
    public void onSuccess(int requestCode, String result) {
        // Closes the loading dialog before dispatching, so the handler for each request code
        // starts with it gone.
        CustomDialog.close();
        LogUtils.json(result);
        switch (requestCode) {
            case 100: //取消充电
                Log.i(TAG, "onSuccess: 100" + result);
                ChargingCancelBean cancelBean = JsonUtil.jsonToBean(result, ChargingCancelBean.class);
                if (cancelBean == null) {
                    Toast.makeText(ChargingItemActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful cancel shows the server message and leaves the screen. A failure
                // whose message contains 分钟 triggers a detail refresh, so the screen reflects the
                // current state.
                if (cancelBean.isSuccess()) {
                    if (!isFinishing())
                        CustomDialog.close();
                    Toast.makeText(ChargingItemActivity.this, cancelBean.getErrormsg() + "," +
                            "请前往对应账户查看", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ChargingItemActivity.this, cancelBean.getErrormsg(), Toast
                            .LENGTH_SHORT).show();
                    if (cancelBean.getErrormsg() != null && cancelBean.getErrormsg().contains("分钟")) {
                        getDataFromsev();
                        Log.i(TAG, "onSuccess: 100 请求" + DateUtils.getCurTime());
                    }
                }
                break;
            case 101: //充电详情
                Log.i(TAG, "onSuccess: 101" + result);
                // This local variable shadows the field; setData copies it into the field.
                // billingType and payType are stored after setData returns.
                ChargeItemInfoBean chargeItemInfoBean = JsonUtil.jsonToBean(result,
                        ChargeItemInfoBean.class);
                if (chargeItemInfoBean != null && chargeItemInfoBean.getData() != null && chargeItemInfoBean.isSuccess()) {
                    setData(chargeItemInfoBean);
                    billingType = chargeItemInfoBean.getData().getBillingType();
                    payType = chargeItemInfoBean.getData().getPayType();
                    scrollView.setVisibility(View.VISIBLE);
                } else {
                    // A reply that fails to parse, or that reports failure, hides the whole detail
                    // scroll view.
                    scrollView.setVisibility(View.GONE);
                    if (!isFinishing())
                        Toast.makeText(ChargingItemActivity.this, chargeItemInfoBean == null ? "" :
                                chargeItemInfoBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 103: //余额续充
                Log.i(TAG, "onSuccess: 103");
                YueBean bean = JsonUtil.jsonToBean(result, YueBean.class);
                // A successful balance top-up refreshes the detail; a failure that carries a
                // message shows it in a confirm dialog.
                if (bean.getSuccess()) {
                    //刷新详情
                    CustomDialog.close();
                    getDataFromsev();
                    Log.i(TAG, "onSuccess: 103 请求" + DateUtils.getCurTime());
                } else {
                    CustomDialog.close();
                    if (!TextUtils.isEmpty(bean.getErrormsg())) {
                        new MyAlertDialog(ChargingItemActivity.this).tipsWithConfirm(false, bean.getErrormsg(), new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, String e) {
        // Any request failure closes the loading dialog and toasts the error text as given.
        CustomDialog.close();
        Toast.makeText(ChargingItemActivity.this, e, Toast.LENGTH_SHORT).show();
    }

    /**
     * Order state: initData treats 2 as closed, 3 to 9 as finished and other values, such as 1, as
     * charging. onResume presets it from the intent, and setData replaces it with the reply's
     * value.
     */
    int state;

    private float perhour(float m, float h) {
        return m / h;
    }

    /**
     * Stored from each detail reply after setData returns. setData and initData read it to hide
     * the top-up button for pay type 8.
     */
    private int payType;
    private int billingType;

    /**
     * Called by the binder's debounced listeners. The cabinet cancel posts to the cabinet refund
     * endpoint rather than the plain one, but its reply still comes back as request 100.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_charging_cancel: //取消充电

                new MyAlertDialog(this).showDialogForCancel(true, "",
                        "确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog dialog) {
                                LogUtils.i(backId + "");
                                refund("https://api.charging-service.example/api-order/api/v1/scan/CabinetQXRefund", DeviceNumber, DeviceWay, backId);
                                CustomDialog.show(ChargingItemActivity.this, false, "");
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                break;
            case R.id.tv_get_cabinet: //取电瓶
                getCabinet();
                break;
        }
    }

    /**
     * 取电瓶页面
     */
    private void getCabinet() {
        // Hands the order id, way and device number to ExtractResultActivity with resultType 2,
        // then finishes so that back does not return here.
        Intent intent = new Intent(this, ExtractResultActivity.class);
        intent.putExtra("resultType", 2);
        intent.putExtra("itemID", backId + "");
        intent.putExtra("ways", DeviceWay + "");
        intent.putExtra("deviceNumber", DeviceNumber + "");
        startActivity(intent);
        finish();
    }

    /**
     * Cleared for 10 seconds after each restart attempt by reStartPower.
     */
    private boolean isCanRestart = true;

    /**
     * 重新启动充电，10秒内只允许一次
     *
     * @param DeviceNumber 设备编号
     * @param backId       订单ID
     */
    private void reStartPower(String DeviceNumber, int backId) {

        // The throttle applies whether or not the request succeeds: the flag is cleared now, and a
        // Handler on the calling main thread sets it back after 10 seconds.
        if (!isCanRestart) {
            Toast.makeText(this, "操作过于频繁", Toast.LENGTH_SHORT).show();
            return;
        }
        isCanRestart = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanRestart = true;
            }
        }, 10 * 1000);

        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("DeviceNumber", DeviceNumber);
        params.put("TransId", backId + "");
        CustomDialog.show(ChargingItemActivity.this, true, "正在重新启动...");
        // Uses its own listener and code 1001, so the reply bypasses the activity's onSuccess
        // switch.
        volley.postRequestData(1001, "https://api.charging-service.example/api-order/api/v1/scan/ResendDevicerInstruction", params, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String result) {
                CustomDialog.close();
                ChargingCancelBean bean = JsonUtil.jsonToBean(result, ChargingCancelBean.class);
                if (bean.isSuccess()) {
                    Toast.makeText(ChargingItemActivity.this, "重新启动成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ChargingItemActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String e) {
                CustomDialog.close();
                Toast.makeText(ChargingItemActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Endpoints for the advert switch lookup and for the advert click report.
     */
    private static final String AD_SWITCH = "https://api.charging-service.example/api/v1/Activitys/GetCXActivity";
    private static final String AD_NOTIFY = "https://api.charging-service.example/api/v1/Activitys/CxActivityClick";

    /**
     * 获取开关状态地址
     */
    public void getSwitchStatus() {
        // Requests the advert switch for point 2; a failed request is only logged.
        HashMap<String, String> param = new HashMap<>();
        param.put("point", "2");
        OkHttpUtils.get()
                .url(AD_SWITCH)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "开关结果onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "开关结果onResponse: " + response);
                        SwitchBean bean = new Gson().fromJson(response, SwitchBean.class);
                        // Only the first data entry is used. Its id is kept for the click report,
                        // and state 1 enables the ad. No entry means no ad.
                        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
                            return;
                        }
                        SwitchBean.DataBean dataBean = (SwitchBean.DataBean) bean.getData().get(0);
                        activeID = dataBean.getId();
                        if (dataBean.getState() == 1) {
                            String companyUrl = dataBean.getCompanyUrl();
                            getADMessage(companyUrl);
                        }
                    }
                });
    }

    /**
     * 获取广告地址
     */
    public void getADMessage(final String url) {
        // Fetches the advert's image and click target from the address that the switch reply
        // supplied.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Glide refuses a destroyed activity, as when the user has already left.
                        if (isDestroyed()) {
                            return;
                        }
                        ADMessageBean.DataBean dataBean = new Gson().fromJson(response, ADMessageBean.class).getData();
                        // The advert view is looked up here rather than bound by the ViewBinder.
                        ImageView mIV = findViewById(R.id.iv_advertising);
                        final String clickUrl = dataBean.getUrl();
                        String imgUrl = dataBean.getImage();

                        // 显示广告
                        mIV.setVisibility(View.VISIBLE);
                        // 判断是否为GIF图片
                        if (imgUrl.endsWith("gif")) {
                            // GIFs load through asGif. Both loads skip the memory and disk caches,
                            // so every visit fetches the image again.
                            Glide.with(ChargingItemActivity.this).asGif().load(imgUrl)
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mIV);
                        } else {
                            Glide.with(ChargingItemActivity.this).load(imgUrl)
                                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mIV);
                        }
                        // A tap opens the advert page and then reports the click with the id saved
                        // from the switch reply.
                        mIV.setOnClickListener(v -> {
                            // 通知服务器 && 跳转到H5页面
                            WebActivity.startActivity(ChargingItemActivity.this, clickUrl);
                            clickADNotify();
                        });
                    }
                });
    }

    /**
     * Id of the first switch entry, sent as CXActivityId in the click report; it is 0 until a
     * switch reply arrives.
     */
    private int activeID;

    private void checkVersion(String version, int power) {

    }

    private void setSignalIv(String signals) {
    }

    /**
     * Set by initData each time a reply is shown. It decides between restart and top-up and which
     * cancel options are visible.
     */
    private boolean isSixin;

    /**
     * 通知服务器点击
     */
    private void clickADNotify() {
        // The map goes through ParameterUtil.getParameter before posting. The reply is only
        // logged, and errors are ignored.
        HashMap<String, String> param;
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("Token", App.token);
            map.put("SourcePhone", "1");
            map.put("SourceType", "0");
            map.put("Applets", "0");
            map.put("Point", "2");
            map.put("CXActivityId", activeID + ""); //活动ID
            param = ParameterUtil.getParameter(map);
        }
        OkHttpUtils.post()
                .url(AD_NOTIFY)
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: 广告点击返回：" + response);
                    }
                });
    }

    /**
     * Remaining minutes from the latest detail reply, rounded in initData.
     */
    int timeLeft;
}
