/*
 * Drives the screen where a user picks a port or cabinet door on a scanned charging device,
 * chooses an amount and a payment method, and places the charging order. The device number comes
 * from the launching intent. Each request goes through VolleyUtils with an integer code: 100
 * places an order, 101 loads device info, 103 places a free order, 104 and 105 change favourites.
 * All replies return to onSuccess or onFailure, which switch on that code. Popups write shared
 * fields such as chargingways, howmuch, paytype, isActivity and privilegeID, and goPay reads them
 * when it builds the order. WeChat replies go to the WeChat SDK, Alipay results come back through
 * MyHandler, and some balance orders are polled with a Timer until a transaction id appears.
 */
package com.bn.ddcx.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.adapter.CabinetGridAdapter;
import com.bn.ddcx.android.adapter.GridSpacingItemDecoration;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ActivitiesBean;
import com.bn.ddcx.android.bean.AddFavBean;
import com.bn.ddcx.android.bean.ChargingBean;
import com.bn.ddcx.android.bean.DeviceWays;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.MessageEvent;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.bean.YueBean;
import com.bn.ddcx.android.bean.YueBeanPlus;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.MyDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.SoftReference;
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

/**
 * A single onClick serves the main layout and every popup, because each popup registers this
 * activity as the click listener on its own child views. OnRequestListener receives the Volley
 * replies and failures by request code.
 */
public class ChargingActivity extends BaseActivity implements View.OnClickListener, OnRequestListener {

    public static String PAYor = "tag_chargeActivity";
    private static final String TAG = "ChargingActivity";
    /**
     * The popup views (the button01 to button06 amounts, preMoney, tvTime, feetype, tvPrivilege,
     * paytypecontent and tv_charge_tip) are reassigned from a newly inflated layout each time
     * showMoneyPop runs. Afterwards they always point at the most recent money popup.
     */
    TextView Deviceways, tvNumber, tvCollention, tvRefresh, devicename, paytypecontent, button01, button02, button03, button04, button05, button06, tvPrivilege, feetype, preMoney, tvUnused, tvPrivilege01, tv_buy_online_card_type, tv_charge_tip, tvTime, tv_buy_card;
    private TextView btn_default_confirm;
    TextView tvTipTop, tvTipTopCalculate, tvTipBottomCalculate, btnPay;
    Button freePay;
    ImageView ivClose, moneyPopClose, changepaytype, changePrivilege, ivSignal, freePopClose, wechatSelected, aliSelected, yueSelected, sliceSelected, ivUnselected, ivprivilege01, privilegePopback, paytypepopback;
    RecyclerView recyclerview;
    private ToggleButton default_status_changed;
    RelativeLayout rl, yuepay, wepay, aLipay;
    RelativeLayout rlUnselected, rlPrivilegePoP, rlPrivilege01, rlPrivilege, rlFreepop;
    PopupWindow freePop, privilegepop, paytypePop;
    LinearLayout ll_buy_online_card_type;
    private View parentView;
    /**
     * Charging hours last worked out from an amount, as amount divided by the price per hour from
     * perhour().
     */
    private double time1;
    CabinetGridAdapter cabinetGridAdapter;

    private VolleyUtils volley = new VolleyUtils();
    private int chargingways;
    private List<DeviceWays> dataList;
    private String DeviceNumber;
    /**
     * money and perhour come from the device-info reply and together read as "money yuan buys
     * perhour hours", for example 1 yuan per 4 hours. accountMoney is the user's balance from the
     * same reply, and canUseYue compares the chosen amount against it.
     */
    private float perhour, money, accountMoney;
    /**
     * Holds paytype while the free-charging privilege is selected, so that choosing "no discount"
     * can restore it.
     */
    private int lastpayType;
    /**
     * Chosen amount in yuan. 0 means nothing is chosen. It is sent as Money in goPay and saved to
     * preferences as how_much.
     */
    private double howmuch;
    /**
     * With permission 1, the first tap on the pay button only flips this flag and does not pay.
     */
    private Boolean isfirst = true;
    private String signal;
    private ChargingBean myAccount;
    /**
     * paytype uses 1 for WeChat, 2 for Alipay and 3 for balance. permission is the activity flag
     * from the device info: 1 hides the privilege row and 2 shows it. ActicityId and
     * ActivitySchemeId go into privilege orders, and UseFrequency is the number of free uses left.
     */
    private int paytype, permission, ActicityId, ActivitySchemeId, UseFrequency;
    /**
     * 1 while the free-charging privilege is picked in the privilege popup, 0 otherwise.
     */
    int privilegeID = 0;
    /**
     * True while the privilege applies. The shown price is forced to 0.0, the displayed time
     * changes, and goPay sends PayType 6 with Money 0.
     */
    private boolean isActivity;
    /**
     * 2 marks a cabinet device, which gets a 3-column grid, the cabinet tip text and
     * ExtractResultActivity. Any other value is treated as a socket device.
     */
    private int deviceType;
    private String merchantId;
    private String merchantName;
    private PopupWindow popUp, moneyPop, autoCalculatePop;
    /**
     * billType is reset to 1 on each successful load and set to 2 when the device config has
     * payType 2, and goPay's duration limit is skipped for 2. isBuy stays -1 until loaded, and
     * only 1 shows the card-purchase row.
     */
    private int agentID, billType, isBuy = -1;
    private ActivitiesBean activitiesBean;
    //阿里支付
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;


    /**
     * Polling timer for balance orders that need their result looked up. It is set back to null
     * once a result arrives and is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Transaction id of the current order. It is written to preferences under "ItemId" and passed
     * to the result screen as itemID.
     */
    private String itemId;
    /**
     * Device number of the grid item last tapped, taken from the item rather than the scanned
     * DeviceNumber. It is used when buying an online card.
     */
    private String deviceNumber;
    //自定义输入的充电金额
    double x;
    /**
     * Only cleared here, when a MessageEvent arrives.
     */
    private View lastview;
    private String device_name;

    //自定义弹窗（菊花）
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(false)
            .isCancelable(true)
            .build();
    //上下文
    Context ctx = null;


    /**
     * Stored under "whichOne" in goPay for non-cabinet devices. Cabinets store "tag_cabiet"
     * instead.
     */
    public static String TAG_Current = "tag_payActivity";
    private boolean flag = false;

    /**
     * Created during field initialisation on the main thread, so the Alipay result posted from the
     * payment thread is handled on the main thread.
     */
    private MyHandler mHandler = new MyHandler(this);

    private boolean firstComein = true;
    private String installAddress;
    private int lastindex = 100;

    /**
     * The device number is read before initViews, which puts it into tvNumber. ButterKnife.bind
     * has to run before initViews, because initViews dereferences the view fields. Device info
     * itself is loaded in onResume rather than here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        Intent intent1 = getIntent();
        if (intent1 != null) {
            DeviceNumber = intent1.getStringExtra("DeviceNumber");
        }
        // parentView is kept as the anchor for every popup's showAtLocation call.
        parentView = getLayoutInflater().inflate(R.layout.activity_charging, null);
        // Adjust-pan keeps the window size fixed and pans it when the keyboard opens for the
        // custom amount.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(parentView);
        ButterKnife.bind(this);
        // The WeChat API object has to be created and registered before goWechatPay can check
        // installation or send a payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        initViews();
        dataList = new ArrayList<>();
    }

    /**
     * Returns false once the activity is finishing. c must be an Activity, or the cast throws
     * ClassCastException.
     */
    private boolean isValidContext(Context c) {
        Activity activity = (Activity) c;
        if (activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * onStart runs again each time the screen returns to the foreground. The isRegistered check
     * stops a second EventBus registration, which EventBus rejects with an exception.
     */
    @Override
    protected void onStart() {
        super.onStart();
        flag = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any MessageEvent clears the chosen port, so chargingways drops to 0 and lastindex to 100.
     * The handler runs on whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(MessageEvent event) {
        chargingways = 0;
        lastindex = 100;
        if (lastview != null)
            lastview.setSelected(false);

    }


    /**
     * Only devices whose config has payType 2 (power-banded pricing) get the calculation tips and
     * popup; for all others the tips are hidden and nothing more happens. It expects myAccount to
     * be loaded with its data. isfirst is true for the automatic call after each load and false
     * when the bottom tip is tapped.
     */
    private void showAutoCaculateAlert(boolean isfirst) {
        ChargingBean.Data.DeviceConfigBean deviceConfigBean = myAccount.getData().getDeviceConfig();
        Log.i(TAG, "showAutoCaculateAlert: ");
        if (deviceConfigBean == null) {
            tvTipTopCalculate.setVisibility(View.GONE);
            tvTipBottomCalculate.setVisibility(View.GONE);
            return;
        } else {
            Log.i(TAG, "showAutoCaculateAlert: 111");
            if (deviceConfigBean.getPayType() != 2) {
                Log.i(TAG, "showAutoCaculateAlert: " + deviceConfigBean.getPayType());
                tvTipTopCalculate.setVisibility(View.GONE);
                tvTipBottomCalculate.setVisibility(View.GONE);
                return;
            }
        }
        // Overwrites perhour with the first band's duration in hours per yuan. For example, 240
        // minutes gives 4.0, which the later time and fee texts use.
        perhour = (float) (deviceConfigBean.getPowerFirstTime() / 60.0) * 10 / 10;
        tvTipTopCalculate.setVisibility(View.VISIBLE);
        tvTipBottomCalculate.setVisibility(View.VISIBLE);
        // Tapping the bottom tip reopens the popup as a manual call, which is shown even if the
        // user turned the automatic reminder off.
        tvTipBottomCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAutoCaculateAlert(false);
            }
        });
        // The popup is skipped only when the AutoCalculateTip preference is 1 and this is the
        // automatic call. Manual calls always show it.
        if (!(App.sp.getInt("AutoCalculateTip", 0) == 1 && isfirst)) {
            View contentView = getLayoutInflater().inflate(R.layout.pop_atuo_calculate, null);
            TextView tvDeviceName = contentView.findViewById(R.id.tv_device_name);
            TextView tv_device_id = contentView.findViewById(R.id.tv_device_id);
            TextView tvOneCalculate = contentView.findViewById(R.id.tv_one_calculate);
            TextView tvTwoCalculate = contentView.findViewById(R.id.tv_two_calculate);
            TextView tvThreeCalculate = contentView.findViewById(R.id.tv_three_calculate);
            TextView tvTip = contentView.findViewById(R.id.tv_tip);
            // The tip button writes the reminder preference. In the automatic popup it reads
            // "不再提醒" and stores 1, which suppresses later automatic popups. In the manual popup it
            // reads "提醒我" and stores 0, which turns them back on.
            tvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoCalculatePop.dismiss();
                    if (isfirst) {
                        App.sp.edit().putInt("AutoCalculateTip", 1).commit();
                    } else {
                        App.sp.edit().putInt("AutoCalculateTip", 0).commit();
                    }
                }
            });
            View tv_iknow = contentView.findViewById(R.id.tv_iknow);
            tv_iknow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoCalculatePop.dismiss();
                }
            });
            tvDeviceName.setText(myAccount.getData().getDevice().getName());
            tv_device_id.setText("设备号:" + myAccount.getData().getDevice().getNumber());
            // The three bands cover 0 to powerUp watts, powerUp to powerDown, and powerDown to the
            // voltage upper value, each giving hours per yuan as minutes over 60. For example, 180
            // minutes prints "1元/3.0小时".
            tvOneCalculate.setText(String.format("1元/%.1f小时（0w-%dw）", deviceConfigBean.getPowerFirstTime() / 60.0, deviceConfigBean.getPowerUp()));
            tvTwoCalculate.setText(String.format("1元/%.1f小时（%dw-%dw）", deviceConfigBean.getPowerSecondTime() / 60.0, deviceConfigBean.getPowerUp(), deviceConfigBean.getPowerDown()));
            tvThreeCalculate.setText(String.format("1元/%.1f小时（%dw-%dw）", deviceConfigBean.getPowerThirdime() / 60.0, deviceConfigBean.getPowerDown(), deviceConfigBean.getVoltageUpper()));
            if (isfirst) {
                tvTip.setText("不再提醒");
                tvTip.setTextColor(Color.parseColor("#AEAEAE"));
                tvTip.setBackgroundResource(R.drawable.bg_graystroke_r5);
            } else {
                tvTip.setText("提醒我");
                tvTip.setTextColor(getResources().getColor(R.color.colorAccent));
                tvTip.setBackgroundResource(R.drawable.bg_blue_stroke_r5);
            }

            autoCalculatePop = new PopupWindow(this);
            autoCalculatePop.setAnimationStyle(R.style.pop_anim1_style);
            autoCalculatePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            autoCalculatePop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // A non-null background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            autoCalculatePop.setBackgroundDrawable(new BitmapDrawable());
            autoCalculatePop.setFocusable(true);
            autoCalculatePop.setOutsideTouchable(true);
            autoCalculatePop.update();
            autoCalculatePop.setContentView(contentView);
            // The window is dimmed to 0.5 while the popup shows, and the dismiss listener below
            // sets it back to 1.
            if (ctx != null) {
                autoCalculatePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                //设置Popupwindow显示位置（从底部弹出）
                //设置背景色
                backgroundAlpha(0.5f);
            }
            //设置Popupwindow关闭监听，当Popupwindow关闭，恢复背景透明度
            autoCalculatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });

        }
    }

    /**
     * Shows the server or SDK message as a short toast. The activity stays open.
     */
    private void goPayFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on every return to the screen, including after a payment screen. It closes any leftover
     * free or money popup and reloads device info with code 101, so port states and balance are
     * fresh. A missing device number only shows a toast asking the user to scan again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (freePop != null) {
            freePop.dismiss();
        }
        if (moneyPop != null) {
            moneyPop.dismiss();
        }
        if (TextUtils.isEmpty(DeviceNumber)) {
            Toast.makeText(ChargingActivity.this, "设备号获取失败 请重新扫描", Toast.LENGTH_SHORT).show();
        } else {
            //加载动画
            MProgressDialog.showProgress(ChargingActivity.this, "正在获取设备信息...", mDialogConfig);
            String requestUrl = "https://api.chargeservice.example/api-device/api/v1/scan/AppIndex";
            getData(requestUrl);
            if (cabinetGridAdapter != null) {
                cabinetGridAdapter.setSelected(-1);
            }
        }

    }

    /**
     * Turning off change animations keeps grid items from cross-fading each time selection changes
     * force a notifyDataSetChanged.
     */
    private void initViews() {
        tvNumber.setText(DeviceNumber);
        ivClose.setOnClickListener(this);
        tvCollention.setOnClickListener(this);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerview.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        tvRefresh.setOnClickListener(this);
    }

    /**
     * Dismisses the shared progress spinner, so it does not stay up while another screen is in
     * front.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MProgressDialog.dismissProgress();
    }


    /**
     * One switch handles every clickable id, whether it sits on the main layout or on a popup
     * inflated later, because each of those registers this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default_confirm:
                paytypePop.dismiss();
                break;
            case R.id.img_close:
                this.finish();
                break;
            case R.id.btn_freepay:
                // Zero-price devices order through toPay, whose reply arrives as code 103.
                String url_freePay = "https://api.chargeservice.example/api-order/api/v1/scan/AppPay";
                toPay(url_freePay, 3);
                break;
            //弹窗（设备信息）关闭
            case R.id.moneyPopClose:
                // Closing the money popup clears the amount and disables pay, so the next popup
                // starts empty.
                moneyPop.dismiss();
                setPayEnable(false);
                setPremoney(0);
                howmuch = 0;
                break;
            case R.id.rl_moneypop:
                setPremoney(0);
                howmuch = 0;
                setPayEnable(false);
                moneyPop.dismiss();
                break;
            case R.id.tv_collention:
                collectionAction();
                break;
            case R.id.btn_pay:
                //免费充电第一次不让充电，需要手动点击
                if (permission == 1 && isfirst) {
                    // With permission 1, the first tap only flips isfirst and returns. The
                    // following tap goes on to goPay.
                    isfirst = !isfirst;
                    //首次免费 不让充电
                    return;
                } else {
                    //防止用户多次点击
                    setPayEnable(false);
                    // The pay button stays disabled until the reply or failure for code 100 turns
                    // it back on.
                    goPay();
                }
                break;
            //1元
            case R.id.charging_moneybtn01:
                // Each preset amount sets howmuch, highlights only its own button, resets the
                // custom button to "其他金额", and refreshes the price and time. canUseYue picks
                // balance or Alipay only when paytype is 0.
                howmuch = 1;
                button01.setSelected(true);
                button02.setSelected(false);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                button01.setTextColor(Color.WHITE);
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                setPremoney(howmuch);
                setTime(howmuch);
                if (paytype == 0) {
                    canUseYue(howmuch);
                }
                setPayEnable(true);
                break;
            //2元
            case R.id.charging_moneybtn02:
                howmuch = 2;
                button01.setSelected(false);
                button02.setSelected(true);
                button03.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(Color.WHITE);
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                setPremoney(howmuch);
                setTime(howmuch);
                if (paytype == 0) {
                    canUseYue(howmuch);
                }
                setPayEnable(true);
                break;
            //3元
            case R.id.charging_moneybtn03:
                howmuch = 3;
                button01.setSelected(false);
                button02.setSelected(false);
                button04.setSelected(false);
                button05.setSelected(false);
                button03.setSelected(true);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(Color.WHITE);
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                setPremoney(howmuch);
                setTime(howmuch);
                if (paytype == 0) {
                    canUseYue(howmuch);
                }
                setPayEnable(true);
                break;
            //4元
            case R.id.charging_moneybtn04:
                howmuch = 4;
                button01.setSelected(false);
                button02.setSelected(false);
                button03.setSelected(false);
                button05.setSelected(false);
                button04.setSelected(true);
                button04.setTextColor(Color.WHITE);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                setPremoney(howmuch);
                setTime(howmuch);
                if (paytype == 0) {
                    canUseYue(howmuch);
                }
                setPayEnable(true);
                break;

            //5元
            case R.id.charging_moneybtn05:
                howmuch = 5;
                button01.setSelected(false);
                button02.setSelected(false);
                button04.setSelected(false);
                button03.setSelected(false);
                button05.setSelected(true);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(Color.WHITE);
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                setPremoney(howmuch);
                setTime(howmuch);
                if (paytype == 0) {
                    canUseYue(howmuch);
                }
                setPayEnable(true);
                break;
            //自己设定
            case R.id.charging_moneybtn06:
                // The custom amount is collected in a dialog, and its confirm button updates the
                // buttons, price and time itself.
                showmoneyinput();
                break;
            case R.id.tv_refresh:
                //刷新时把当前选中置为初始化状态
                if (cabinetGridAdapter != null) {
                    // The grid selection is cleared before the reload, so no stale port stays
                    // highlighted.
                    cabinetGridAdapter.setSelected(-1);
                }
                refreshData();
                break;
            case R.id.tv_unUsed:
                freePop.dismiss();
                break;
            case R.id.freePopClose:
                freePop.dismiss();
                break;
            case R.id.rl_freepop:
                freePop.dismiss();
                break;
            case R.id.iv_close:
                popUp.dismiss();
                break;

            case R.id.img_toreg:
                popUp.dismiss();
                Intent intent = new Intent(this, Net03Activity.class);
                // Opens the web page in Net03Activity, adding "?type=own" to the address when
                // agentID is 1.
                intent.putExtra("url", "https://h5.chargeservice.example/Content/newdist/dist/tar_pay.html#/activepay" + (agentID == 1 ? "?type=own" : ""));
                intent.putExtra("charging", true);
                startActivity(intent);
                break;
            case R.id.tv_privilege:
            case R.id.rl_privilege:
                // The current privilegeID is passed in so the popup puts its checkmark on the
                // matching row.
                showprivilegechangepop(privilegeID);
                break;
            case R.id.privilegePopback:
            case R.id.rl_privilgepop:
                privilegepop.dismiss();
                break;
            //优惠券不使用
            case R.id.rl_unselected:
                // Nothing changes if no privilege was picked. Otherwise the popup restores
                // lastpayType, clears isActivity and the whole amount selection, and disables pay,
                // so the user has to choose an amount again.
                if (privilegeID == 0) {
                    privilegepop.dismiss();
                    return;
                }
                ivUnselected.setVisibility(View.VISIBLE);
                ivprivilege01.setVisibility(View.INVISIBLE);
                paytype = lastpayType;
                privilegeID = 0;
                tvPrivilege.setText("不使用优惠");
                isActivity = false;
                setPayEnable(false);
                privilegepop.dismiss();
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
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                setPremoney(0);
                howmuch = 0;
                sethour(0);
                break;
            //免费充电第一次
            case R.id.rl_privilege01:
                // With no free uses left, the popup falls back to balance payment without the
                // privilege and disables pay.
                if (UseFrequency <= 0) {
                    paytype = 3;
                    Toast.makeText(ctx, "优惠次数已用完", Toast.LENGTH_SHORT).show();
                    ivUnselected.setVisibility(View.VISIBLE);
                    ivprivilege01.setVisibility(View.INVISIBLE);
                    privilegeID = 0;
                    setPayEnable(false);
                    privilegepop.dismiss();
                    return;
                }
                ivUnselected.setVisibility(View.INVISIBLE);
                ivprivilege01.setVisibility(View.VISIBLE);
                // paytype is saved so that choosing "no discount" later can put it back.
                lastpayType = paytype;
                isActivity = true;
                privilegeID = 1;
                tvPrivilege.setText("免费充电特权(剩余" + UseFrequency + "次)");
                setPayEnable(true);
                privilegepop.dismiss();
                setPremoney(0);
                // Pay is enabled with no amount chosen. setPremoney shows 0.0 because isActivity
                // is now true, and setTime(1) shows the fixed privilege duration: 8 hours when
                // agentID is 1, otherwise twice perhour divided by money.
                setTime(1);
                button01.setSelected(false);
                button02.setSelected(false);
                button04.setSelected(false);
                button03.setSelected(false);
                button05.setSelected(false);
                button01.setTextColor(getResources().getColor(R.color.text_color));
                button02.setTextColor(getResources().getColor(R.color.text_color));
                button04.setTextColor(getResources().getColor(R.color.text_color));
                button03.setTextColor(getResources().getColor(R.color.text_color));
                button05.setTextColor(getResources().getColor(R.color.text_color));
                button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                button06.setTextColor(getResources().getColor(R.color.text_color));
                button06.setText("其他金额");
                break;
            //修改支付方式
            case R.id.paytype_content:
            case R.id.rl_pay_type:
                showchangepaytypepop(paytype);
                break;
            case R.id.rl_paytypepop:
            case R.id.paytypePopback:
                paytypePop.dismiss();
                break;
            case R.id.rl_weixin:
                // Each pay-type row moves the checkmark, sets paytype and refreshes the label. The
                // default toggle is checked only if this type is the stored default, which is 3
                // when nothing is stored.
                wechatSelected.setVisibility(View.VISIBLE);
                aliSelected.setVisibility(View.GONE);
                yueSelected.setVisibility(View.GONE);
                paytype = 1;
                setPaytypeStr();
                default_status_changed.setChecked(paytype == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.rl_yue:
                wechatSelected.setVisibility(View.GONE);
                aliSelected.setVisibility(View.GONE);
                yueSelected.setVisibility(View.VISIBLE);
                paytype = 3;
                setPaytypeStr();
                default_status_changed.setChecked(paytype == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.rl_zhifubao:
                wechatSelected.setVisibility(View.GONE);
                aliSelected.setVisibility(View.VISIBLE);
                yueSelected.setVisibility(View.GONE);
                paytype = 2;
                setPaytypeStr();
                default_status_changed.setChecked(paytype == App.sp.getInt("defaultPaytype", 3));
                break;
            case R.id.tv_buy_online_card_type:
                // The purchase screen gets the tapped grid item's device number, with type 0.
                OnlineCardConfigBean cardConfigBean = new OnlineCardConfigBean();
                cardConfigBean.setType(0);
                cardConfigBean.setDeviceNumber(deviceNumber);
                BuyOrRechargeCardActivity.startActivity(this, cardConfigBean);
                break;
        }
    }

    /**
     * Does nothing before device info has loaded. When isFavorites is "1", the favourite is
     * removed by device id (reply code 104). Otherwise it is added by the scanned number (code
     * 105), and each reply flips the flag locally.
     */
    private void collectionAction() {
        if (myAccount == null)
            return;
        if (myAccount.getData().getIsFavorites().equals("1")) {
            //取消收藏
            MProgressDialog.showProgress(this, "正在取消收藏...", mDialogConfig);
            Map<String, String> map = new HashMap<>();
            map.put("Id", myAccount.getData().getDevice().getId() + "");
            map.put("Token", App.token);
            volley.postRequestData(104, "https://api.chargeservice.example/api-business/api/v1/my/CancelFavorites", map, ChargingActivity.this);
        } else {
            MProgressDialog.showProgress(this, "正在收藏...", mDialogConfig);
            Map<String, String> map = new HashMap<>();
            map.put("DeviceNumber", DeviceNumber);
            map.put("Token", App.token);
            volley.postRequestData(105, "https://api.chargeservice.example/api-business/api/v1/search/AddFavorites", map, ChargingActivity.this);
        }
    }

    //去支付
    private void goPay() {
        // Unless the device is power-billed, an order is refused when howmuch times perhour times
        // 60 exceeds 1000. For example, 5 × 4 × 60 = 1200 is refused and 4 × 4 × 60 = 960 goes
        // through.
        if (billType != 2 && howmuch * perhour * 60 > 1000) {
            Toast.makeText(this, "充电时间过长 请重新选择", Toast.LENGTH_SHORT).show();
            return;
        }
        //记录哪个充电
        if (deviceType == 2) {
            // The device kind, device number, port, amount and itemId are written to preferences
            // before the order request is sent.
            App.sp.edit().putString("whichOne", "tag_cabiet").commit();
        } else {
            App.sp.edit().putString("whichOne", TAG_Current).commit();
        }
        App.sp.edit().putString("DeviceNumber", DeviceNumber).commit();
        App.sp.edit().putString("chargingways", chargingways + "").commit();
        App.sp.edit().putString("how_much", howmuch + "").commit();
        App.sp.edit().putString("ItemId", itemId + "").commit();


        // The order reply arrives in onSuccess as code 100, where it is parsed according to the
        // paytype and isActivity values in force at that moment.
        String url = "https://api.chargeservice.example/api-order/api/v1/scan/AppPay";

        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", DeviceNumber);
        map.put("Hour", "0");
        map.put("DeviceWays", chargingways + "");
        map.put("PhoneSource", "2");
        map.put("TransactionType", "2");
        map.put("Id", "0");
        map.put("InvitationCode", "");
        // A privilege order sends Money 0, the activity and scheme ids, and PayType 6. Any other
        // order sends the chosen amount, the paytype code and zero activity ids. Hour is "0" in
        // every case.
        if (isActivity && privilegeID == 1) {
            map.put("Money", "0");
            map.put("ActicityId", ActicityId + "");
            map.put("ActivitySchemeId", ActivitySchemeId + "");
            map.put("PayType", "6");
        } else {
            map.put("Money", howmuch + "");
            map.put("ActicityId", "0");
            map.put("ActivitySchemeId", "0");
            map.put("PayType", paytype + "");
        }

        volley.postRequestData(100, url, map, this);
    }

    /**
     * A new popup is inflated on each call and the privilege row fields are rebound to it. The
     * money popup's content is hidden while this one shows and made visible again when it is
     * dismissed. The popup fills the screen and does not close on outside touches, so its back
     * view and background handle closing.
     */
    private void showprivilegechangepop(int privilegeID) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_privilege_select, null);
        privilegepop = new PopupWindow(this);
        rlPrivilegePoP = contentView.findViewById(R.id.rl_privilgepop);
        rlPrivilege01 = contentView.findViewById(R.id.rl_privilege01);
        rlUnselected = contentView.findViewById(R.id.rl_unselected);
        privilegePopback = contentView.findViewById(R.id.privilegePopback);
        ivprivilege01 = contentView.findViewById(R.id.iv_privilge_01);
        ivUnselected = contentView.findViewById(R.id.iv_unselected);
        tvPrivilege01 = contentView.findViewById(R.id.tv_privilege01);
        rlPrivilegePoP.setOnClickListener(this);
        rlPrivilege01.setOnClickListener(this);
        rlUnselected.setOnClickListener(this);
        privilegePopback.setOnClickListener(this);
        tvPrivilege01.setText("免费充电特权(剩余" + UseFrequency + "次)");

        // Any privilegeID other than 0 or 1 leaves both checkmarks as the layout sets them.
        if (privilegeID == 1) {
            ivUnselected.setVisibility(View.INVISIBLE);
            ivprivilege01.setVisibility(View.VISIBLE);
        } else if (privilegeID == 0) {
            ivUnselected.setVisibility(View.VISIBLE);
            ivprivilege01.setVisibility(View.INVISIBLE);
        }
        privilegepop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        privilegepop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        privilegepop.setBackgroundDrawable(new BitmapDrawable());
        privilegepop.setFocusable(true);
        privilegepop.setOutsideTouchable(false);
        privilegepop.setContentView(contentView);
        privilegepop.setAnimationStyle(R.style.pop_animlr_style);
        privilegepop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        if (moneyPop != null) {
            moneyPop.getContentView().setVisibility(View.GONE);
        }
        privilegepop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (moneyPop != null) {
                    moneyPop.getContentView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showmoneyinput() {
        // The amount x is reset to 0, so confirming without typing anything is rejected as out of
        // range.
        final MyDialog dialog = new MyDialog(this, false, R.layout.money_input_dialog);
        x = 0;
        dialog.setBottom();
        dialog.setMatchParentTransparent(0.3f);
        final EditText etMoney = dialog.findViewById(R.id.et_money);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView sure = dialog.findViewById(R.id.sure);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A free device (money 0) never accepts a typed amount, so x stays 0.
                if (money == 0) {
                    return;
                } else if (s.length() > 0 && s.length() < 5) {
                    if (!isNumber(s.toString())) {
                        x = 0;
                        return;
                    }
                    // Only input of 1 to 4 characters that isNumber accepts reaches here, for
                    // example "100" or "9.99". Longer input clears the amount and disables pay.
                    double y = Double.parseDouble(s.toString());
                    // The parsed value is rounded half up to 2 decimals. ".125" becomes 0.13, and
                    // ".123" becomes 0.12.
                    BigDecimal bd = new BigDecimal(y);
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                    y = bd.doubleValue();
                    x = y;
                } else {
                    x = 0;
                    setPayEnable(false);
                    sethour(0);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtils.closeInput(etMoney);
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only amounts above 0 and up to 100 are accepted. A rejected amount clears every
                // selection, disables pay and hides the time.
                if (x <= 0 || x > 100) {
                    Toast toast = Toast.makeText(ctx, "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);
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
                    setPremoney(0);
                    howmuch = 0;
                    button06.setBackground(getResources().getDrawable(R.drawable.selector_button));
                    button06.setTextColor(getResources().getColor(R.color.text_color));
                    button06.setText("其他金额");
                    tvTime.setVisibility(View.INVISIBLE);
                } else {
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
                    setPremoney(x);
                    if (paytype == 0) {
                        canUseYue(x);
                    }
                    howmuch = x;
                    // Hours equal the amount divided by yuan per hour. With money 1 and perhour 4,
                    // x = 2.5 gives 2.5 / 0.25 = 10 hours, which is passed to sethour as 1000 and
                    // shown as "10.00小时".
                    time1 = x / perhour();
                    double hour = time1 * 100;

                    sethour(hour);
                    button06.setBackground(getResources().getDrawable(R.drawable.money_btn_click));
                    button06.setTextColor(Color.WHITE);
                    button06.setText(x + "元");
                }
                SoftInputUtils.closeInput(etMoney);
                dialog.cancel();

            }
        });
        dialog.show();
        // The keyboard is requested 200 ms after the dialog is shown. The one-shot timer cancels
        // itself, and runOnUiThread is needed because TimerTask runs off the main thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.showKeyboard(etMoney);
                    }
                });

            }
        }, 200);
    }

    /**
     * Has no effect while the privilege applies. Otherwise it picks balance when the amount fits
     * the balance, and Alipay when it does not. For example, a 3.5 balance with a 4 yuan amount
     * selects Alipay (2).
     */
    private void canUseYue(double howmuch) {
        if (isActivity)
            return;
        if (howmuch <= accountMoney) {
            paytype = 3;
            setPaytypeStr();
        } else {
            paytype = 2;
            setPaytypeStr();

        }
    }


    private void setPremoney(double how) {
        if (isActivity) {
            // Under the privilege the price always reads 0.0, with its first 3 characters
            // enlarged.
            SpannableString spanner = new SpannableString("0.0 元");
            spanner.setSpan(new RelativeSizeSpan(1.8f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            preMoney.setText(spanner);
            return;
        }
        //计算结果保留两位小数
        String string = String.format("%.2f", how);
        SpannableString spanner = new SpannableString(string + " 元");
        // Only the number is enlarged 1.8 times. For 2.5, the text is "2.50 元" and the span covers
        // "2.50".
        spanner.setSpan(new RelativeSizeSpan(1.8f), 0, ("" + string).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        preMoney.setText(spanner);
    }

    /**
     * A new pay-type popup is inflated on each call. The checkmark comes from the paytype
     * argument, and 0 or any unknown code is shown as balance. The money popup content is hidden
     * while this one is open.
     */
    private void showchangepaytypepop(int paytype) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_paytype_select, null);
        paytypePop = new PopupWindow(this);
        paytypepopback = contentView.findViewById(R.id.paytypePopback);
        wechatSelected = contentView.findViewById(R.id.iv_wechat_selected);
        aliSelected = contentView.findViewById(R.id.iv_alipay_selected);
        yueSelected = contentView.findViewById(R.id.iv_account_selected);
        sliceSelected = contentView.findViewById(R.id.iv_payT_online_card_selected);
        tv_buy_card = contentView.findViewById(R.id.tv_payT_online_card);
        wepay = contentView.findViewById(R.id.rl_weixin);
        aLipay = contentView.findViewById(R.id.rl_zhifubao);
        yuepay = contentView.findViewById(R.id.rl_yue);
        btn_default_confirm = contentView.findViewById(R.id.btn_default_confirm);
        default_status_changed = contentView.findViewById(R.id.default_status_changed);
        paytypepopback.setOnClickListener(this);
        wepay.setOnClickListener(this);
        aLipay.setOnClickListener(this);
        yuepay.setOnClickListener(this);
        btn_default_confirm.setOnClickListener(this);
        tv_buy_card.setOnClickListener(this);
        default_status_changed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checking the toggle stores the code of whichever checkmark is visible as the
                // default pay type.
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
                    // Unchecking while balance is both selected and the default turns the toggle
                    // back on, so balance cannot be removed as default this way. Unchecking for
                    // WeChat or Alipay sets the default back to balance (3).
                    if (yueSelected.getVisibility() == View.VISIBLE && App.sp.getInt("defaultPaytype", 3) == 3) {
                        default_status_changed.setChecked(true);
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    } else if (aliSelected.getVisibility() == View.VISIBLE) {
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    } else if (wechatSelected.getVisibility() == View.VISIBLE) {
                        App.sp.edit().putInt("defaultPaytype", 3).commit();
                    }
                }
                setPaytypeStr();
            }
        });
        if (paytype == 3) {
            yueSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(3 == App.sp.getInt("defaultPaytype", 3));
        } else if (paytype == 2) {
            aliSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(2 == App.sp.getInt("defaultPaytype", 3));
        } else if (paytype == 1) {
            wechatSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(1 == App.sp.getInt("defaultPaytype", 3));
        } else {
            yueSelected.setVisibility(View.VISIBLE);
            default_status_changed.setChecked(3 == App.sp.getInt("defaultPaytype", 3));
        }


        paytypePop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        paytypePop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        paytypePop.setBackgroundDrawable(new BitmapDrawable());
        paytypePop.setFocusable(true);
        paytypePop.setOutsideTouchable(true);
        paytypePop.setContentView(contentView);
        paytypePop.setAnimationStyle(R.style.pop_animlr_style);
        if (moneyPop != null) {
            moneyPop.getContentView().setVisibility(View.GONE);
        }
        paytypePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        //设置popupwindow关闭事件
        paytypePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (moneyPop != null) {
                    moneyPop.getContentView().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void toPay(final String url, int type) {
        // Builds the zero-price order with Money 0 and PayType 3. The reply arrives as code 103.
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", DeviceNumber);
        map.put("Hour", "0");
        map.put("Money", "0");
        map.put("ActicityId", "0");
        map.put("ActivitySchemeId", "0");
        map.put("DeviceWays", chargingways + "");
        map.put("PayType", "3");
        map.put("PhoneSource", "2");
        //充电
        map.put("TransactionType", "2");
        map.put("Id", "0");
        map.put("InvitationCode", "");
        volley.postRequestData(103, url, map, this);
    }

    /**
     * 刷新重新请求数据
     */
    private void refreshData() {
        if (TextUtils.isEmpty(DeviceNumber)) {
            Toast.makeText(ChargingActivity.this, "设备号获取失败 请重新扫描", Toast.LENGTH_SHORT).show();
        } else {
            //加载动画
            MProgressDialog.showProgress(ChargingActivity.this, "正在获取设备信息...", mDialogConfig);
            // The refresh uses the DeviceInfoNew endpoint instead of AppIndex, but its reply is
            // handled by the same code 101 branch as the first load.
            String requestUrl = "https://api.chargeservice.example/api-device/api/v1/scan/DeviceInfoNew";
            refresh(requestUrl);
        }

    }


    private void setTime(double x2) {
        if (money == 0)
            return;

        // A free device (money 0) returns early, before any division by it. Otherwise hours equal
        // the amount divided by yuan per hour, and sethour receives hours × 100.
        time1 = x2 / perhour();

        double hour = time1 * 100;
        // Under the privilege the duration is fixed: 800 (8 hours) when agentID is 1, otherwise
        // the hours for 2 yuan. For example, perhour 3 and money 1 give 3 / 1 × 2 × 100 = 600,
        // shown as 6 hours.
        hour = isActivity ? (agentID == 1 ? 800 : (perhour / money) * 2 * 100f) : hour;
        sethour(hour);
    }

    /**
     * DecimalFormat rounds half-even with no decimals before parsing, so 2.5 gives 2 and 3.5 gives
     * 4. A result outside the int range makes parseInt throw.
     */
    public int DoubleFormatInt(Double value) {
        return Integer.parseInt((new DecimalFormat("######0")).format(value));
    }

    private void sethour(double hour) {
        // hour arrives scaled by 100, so 850 shows as "8.50小时" with only the number coloured. Zero
        // or negative shows "0小时". It expects tvTime to exist, which showMoneyPop sets up.
        double valueuse = hour / 100;
        if (valueuse > 0) {
            //计算结果保留两位小数
            String useedTime = String.format("%.2f", valueuse);
            SpannableString spanner = new SpannableString(useedTime + "小时");
            spanner.setSpan(new ForegroundColorSpan(Color.parseColor("#3F88FB")), 0, useedTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTime.setText(spanner);
        } else {
            SpannableString spanner = new SpannableString("0小时");
            spanner.setSpan(new ForegroundColorSpan(Color.parseColor("#3F88FB")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTime.setText(spanner);
        }
        // For power-billed devices the time and tip are cleared and feetype states the rule
        // instead. With no amount chosen, it shows "1元最多充" followed by perhour hours.
        if (myAccount != null && myAccount.getData() != null && myAccount.getData().getDeviceConfig() != null && myAccount.getData().getDeviceConfig().getPayType() == 2) {
            tvTime.setText("");
            tv_charge_tip.setText("");
            feetype.setText("充电说明：" + (howmuch == 0 ? "1" : howmuch) + "元最多充" + String.format("%.2f", valueuse == 0 ? perhour : valueuse) + "小时");
        }
    }


    private float perhour() {
        // Yuan per hour. For example, money 1 and perhour 4 give 0.25. A perhour of 0 gives an
        // infinite or NaN float rather than an exception.
        return money / perhour;
    }


    private void getData(String url) {
        // The first load after a scan or resume. The reply is handled under code 101.
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", DeviceNumber);
        map.put("Token", App.token);
        volley.postRequestData(101, url, map, this);
    }

    /**
     * 刷新
     */
    private void refresh(String url) {
        // Same request body and reply code as getData, sent to the refresh endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", DeviceNumber);
        map.put("Token", App.token);
        volley.postRequestData(101, url, map, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MProgressDialog.dismissProgress();
        // Unregistering here pairs with the registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Stops balance polling, so no lookups continue after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    private class MyHandler extends Handler {
        /**
         * The payment result arrives as the raw map from PayTask.payV2 in msg.obj and is wrapped
         * in PayResult.
         */
        private final SoftReference<ChargingActivity> mActivity;

        private MyHandler(ChargingActivity activity) {
            mActivity = new SoftReference<ChargingActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Status 9000 sets the ischarging preference and opens the success screen. 6001
                // writes -1 to time01 and shows an interruption toast. 4000 shows the SDK's result
                // text. Any other status does nothing here.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.i(resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        App.sp.edit().putBoolean("ischarging", true).commit();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        goPaySucces();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        App.sp.edit().putInt("time01",-1).commit();
                        Toast toast = Toast.makeText(ctx, "用户支付中断", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "4000")) {
                            goPayFailed(payResult.getResult());
                        }
                    }
                    break;
                }
            }
        }
    }

    public boolean isNumber(String str) {
        //判断String类型传进来的值是什么类型
        return isInteger(str) || isDouble(str);
    }

    public boolean isInteger(String str) {
        //判断Integer类型的值
        try {
            // Accepts signed integers such as "-3" or "+5"; the amount dialog later rejects values
            // of 0 or less.
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isDouble(String str) {
        //判断double类型的值
        try {
            // Requires a dot as well as a valid double. "1.5" and "1." pass; "1e3" and "NaN" parse
            // but are rejected because they have no dot; "." fails to parse.
            Double.parseDouble(str);
            if (str.contains(".")) return true;
        } catch (NumberFormatException e) {

        }
        return false;
    }

    @Override
    public void onSuccess(int which, String response) {
        LogUtils.json(response);
        MProgressDialog.dismissProgress();
        switch (which) {
            case 100://下单
                // Pay is turned back on as soon as any order reply arrives, so the user can retry
                // after an error.
                setPayEnable(true);
                // The reply format depends on the pay method chosen when the order was sent:
                // WeChat (1), Alipay (2) or balance (3). WeChat and Alipay apply only without the
                // privilege; the privilege branch below is reached otherwise unless paytype is 3.
                if (!isActivity && paytype == 1) {
                    WXpayBean wxpayBean = (WXpayBean) JsonUtil.jsonToBean(response, WXpayBean.class);
                    if (!wxpayBean.isSuccess()) {
                        if (wxpayBean.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else {
                            Toast.makeText(ChargingActivity.this, wxpayBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // The transaction id is saved before WeChat is launched, because the WeChat
                    // result is not delivered to this activity.
                    itemId = wxpayBean.getData().getTransactionsId();
                    App.sp.edit().putString("ItemId", itemId + "").commit();
                    goWechatPay(wxpayBean);
                } else if (!isActivity && paytype == 2) {
                    PayBean payBean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);
                    if (!payBean.isSuccess()) {
                        if (payBean.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else {
                            Toast.makeText(ctx, payBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // The signed order string from the server goes to the Alipay SDK, and its
                    // result returns through MyHandler.
                    final String orderInfo = payBean.getData().getAliString();
                    itemId = payBean.getData().getTransactionsId();
                    App.sp.edit().putString("ItemId", itemId + "").commit();
                    goAliPay(orderInfo);
                } else if (paytype == 3) {
                    YueBean yueBean = (YueBean) JsonUtil.jsonToBean(response, YueBean.class);
                    //对返回值做兼容处理
                    if (yueBean == null) {
                        // When the YueBean parse gives null, the reply is read as YueBeanPlus. Its
                        // code, message, type and success flag are copied, and the nested data
                        // object is kept as dataCopy for the polling id.
                        YueBeanPlus yueBeanPlus = (YueBeanPlus) JsonUtil.jsonToBean(response, YueBeanPlus.class);
                        yueBean = new YueBean();
                        yueBean.setCode(yueBeanPlus.getCode());
                        yueBean.setErrormsg(yueBeanPlus.getErrormsg());
                        //临时取yueBeanPlus中的值
                        yueBean.setType(yueBeanPlus.getData().getType());
                        yueBean.setSuccess(yueBeanPlus.isSuccess());
                        yueBean.setDataCopy(yueBeanPlus.getData());
                    }
                    if (!yueBean.getSuccess()) {
                        if (!TextUtils.isEmpty(yueBean.getErrormsg())) {
                            if (yueBean.getErrormsg().contains("invalidtoken")) {
                                toLogin();
                            } else {
                                goPayFailed(yueBean.getErrormsg());
                            }
                        }

                    } else {
                        // For a balance order, data is the order id. Orders of type "java" are
                        // polled by transaction id, and other types count as paid at once.
                        itemId = yueBean.getData();
                        App.sp.edit().putString("ItemId", itemId + "").commit();
                        //java类型的订单需要轮询支付结果
                        if (yueBean.getType() != null && yueBean.getType().equals("java")) {
                            loopBalanceResult(String.valueOf(yueBean.getDataCopy().getTransactionsId()));
                        } else {
                            goPaySucces();
                        }

                    }
                } else if (isActivity) {
                    // A privilege order reply parses data as an integer order id, so a non-numeric
                    // value throws NumberFormatException. A cabinet opens ExtractResultActivity
                    // with resultType 1, and a socket opens PaySuccessActivity with money 0 and
                    // type 6.
                    YueBean yueBean = (YueBean) JsonUtil.jsonToBean(response, YueBean.class);
                    if (yueBean == null) {
                        Toast.makeText(this, "数据异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!yueBean.getSuccess()) {
                        isFinishing();
                        if (!TextUtils.isEmpty(yueBean.getErrormsg())) {
                            if (yueBean.getErrormsg().contains("invalidtoken")) {
                                toLogin();
                            } else {
                                goPayFailed(yueBean.getErrormsg());
                            }
                        }

                    } else {
                        isFinishing();
                        int orderID = Integer.parseInt(yueBean.getData());
                        if (deviceType == 2) {
                            Intent intent2 = new Intent(ChargingActivity.this, ExtractResultActivity.class);
                            intent2.putExtra("resultType", 1);
                            intent2.putExtra("itemID", orderID + "");
                            intent2.putExtra("ways", chargingways + "");
                            intent2.putExtra("deviceNumber", DeviceNumber);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(ChargingActivity.this, PaySuccessActivity.class);
                            intent2.putExtra("itemID", orderID + "");
                            intent2.putExtra("deviceNumber", DeviceNumber);
                            intent2.putExtra("ways", chargingways + "");
                            intent2.putExtra("money", "0");
                            intent2.putExtra("type", "6");
                            startActivity(intent2);
                        }

                    }
                }

                break;
            case 101://加载充电界面所需信息
                // myAccount is replaced only when the reply reports success.
                final ChargingBean myAccount1 = (ChargingBean) JsonUtil.jsonToBean(response, ChargingBean.class);
                Log.i(TAG, "onSuccess: 101" + response);
                if (myAccount1.getSuccess()) {
                    myAccount = myAccount1;
                }
                // A failed load that has a message shows a dialog whose two buttons both close the
                // screen. A failure with no message just returns, and the screen stays as it was.
                if (!myAccount1.getSuccess()) {
                    if (!TextUtils.isEmpty(myAccount1.getErrormsg())) {
                        if (isFinishing())
                            return;
                        new MyAlertDialog(this).tipsWithConfirm(false, myAccount1.getErrormsg(), new MyAlertDialog.OnCallbackListener() {
                            @Override
                            public void onConfirmClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                                ChargingActivity.this.finish();
                            }

                            @Override
                            public void onCancelClick(AlertDialog alertDialog) {
                                alertDialog.dismiss();
                                ChargingActivity.this.finish();
                            }
                        });
                    }
                    return;
                } else {
                    //billType默认为1
                    billType = 1;
                    // Power-billed configs (payType 2) switch billType to 2, which turns off
                    // goPay's duration limit.
                    if (myAccount1.getData().getDeviceConfig() != null && myAccount1.getData().getDeviceConfig().getPayType() == 2) {
                        billType = 2;
                    }
                    merchantName = myAccount1.getData().getDevice().getMerchantName();
                    merchantId = myAccount1.getData().getDevice().getMerchantId();
                    isBuy = myAccount1.getData().getIsBuy();
                    device_name = myAccount1.getData().getDevice().getName();
                    accountMoney = myAccount1.getData().getAccountMoney();
                    // The list is refilled in place; this same object was given to
                    // CabinetGridAdapter when it was created, and notifyDataSetChanged below
                    // redraws it.
                    dataList.clear();
                    dataList.addAll(myAccount1.getData().getDeviceWays());
                    perhour = myAccount1.getData().getDevice().getPerHour();
                    money = myAccount1.getData().getDevice().getMoney();

                }
                //获取免费充电次数
                permission = myAccount1.getData().getUserActivityReturn().getIsActivity();
                // These activity values, and the device type and agent below, are copied from
                // every successful reply, so the privilege popup shows current remaining uses.
                ActicityId = myAccount1.getData().getUserActivityReturn().getActicityId();
                ActivitySchemeId = myAccount1.getData().getUserActivityReturn().getActivitySchemeId();
                UseFrequency = myAccount1.getData().getUserActivityReturn().getUseFrequency();
                Log.i(TAG, "onSuccess:111 " + UseFrequency);
                deviceType = myAccount1.getData().getDevice().getDeviceType();
                agentID = myAccount1.getData().getDevice().getAgentId();


                devicename.setText(myAccount1.getData().getDevice().getName());

                signal = myAccount1.getData().getDevice().getSignals();
                initSignals(signal);
                setCollection();
                tvTipTop.setText(deviceType == 2 ? "选择充电柜放入电瓶" : "选择充电插座");
                if (dataList == null) {
                    return;
                }
                // The grid is set up once on the first successful load, with 5 columns for sockets
                // and 3 for cabinets. Later loads only notify the adapter, which also keeps the
                // spacing decoration from being added more than once.
                if (cabinetGridAdapter == null) {
                    int spanCount;
                    if (myAccount1.getData().getDevice().getDeviceType() != 2) {
                        spanCount = 5;
                    } else {
                        spanCount = 3;
                    }
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ChargingActivity.this, spanCount, GridLayoutManager.VERTICAL, false);
                    recyclerview.setLayoutManager(gridLayoutManager);
                    cabinetGridAdapter = new CabinetGridAdapter(ChargingActivity.this, dataList);
                    recyclerview.setAdapter(cabinetGridAdapter);
                    recyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.margin_16), true));
                    recyclerview.setHasFixedSize(true);
                    cabinetGridAdapter.setOnItemClickListener(new CabinetGridAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, int postion) {
                            // Any tapped item records its device number. State 1 (occupied) opens
                            // the running charge when it has a transaction id, and otherwise shows
                            // "端口" or "柜门" occupied. State 2 is selectable. Any other state does
                            // nothing.
                            int state = dataList.get(postion).getState();
                            //如果占用，跳到充电页面
                            deviceNumber = dataList.get(postion).getDeviceNumber();
                            if (state == 1) {
                                if (dataList.get(postion).getTranId() != null) {
                                    Intent intent = new Intent(ChargingActivity.this, ChargingItemActivity.class);
                                    intent.putExtra("itemID", dataList.get(postion).getTranId() + "");
                                    intent.putExtra("state", dataList.get(postion).getState());
                                    startActivity(intent);
                                } else {
                                    String string = "端口";
                                    if (myAccount1.getData().getDevice().getDeviceType() == 2) {
                                        string = "柜门";
                                    }
                                    Toast.makeText(ChargingActivity.this, string + "已被占用，请重新选择", Toast.LENGTH_SHORT).show();
                                }
                            } else if (state == 2) {
                                //可选择，弹出充电选项
                                chargingways = postion + 1;
                                // chargingways is the 1-based port number, so position 0 is port
                                // 1. A zero-price device opens the free popup; otherwise
                                // privilegeID is cleared and the money popup opens.
                                cabinetGridAdapter.setSelected(postion);
                                cabinetGridAdapter.notifyDataSetChanged();
                                if (money == 0f) {
                                    showFreePop();
                                } else {
                                    privilegeID = 0;
                                    showMoneyPop(permission);
                                }
                            }

                        }
                    });
                } else {
                    cabinetGridAdapter.notifyDataSetChanged();
                }


                Log.i(TAG, "onSuccess: ");
                // Called as the automatic case after each successful load. It honours the user's
                // "don't remind again" choice.
                showAutoCaculateAlert(true);
                break;
            case 102://实时带回刷新

                // Updates only the port states and the balance, then redraws the grid if it
                // exists. The selected amount and pay type are left alone.
                ChargingBean chargingBean = (ChargingBean) JsonUtil.jsonToBean(response, ChargingBean.class);
                if (!chargingBean.getSuccess()) {
                    return;
                } else {
                    isValidContext(ctx);
                    dataList.clear();
                    dataList.addAll(chargingBean.getData().getDeviceWays());
                    accountMoney = chargingBean.getData().getAccountMoney();
                    if (cabinetGridAdapter != null) {
                        cabinetGridAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 103://扫码免费充电
                YueBean yueBean3 = (YueBean) JsonUtil.jsonToBean(response, YueBean.class);
                if (!yueBean3.getSuccess()) {
                    if (!TextUtils.isEmpty(yueBean3.getErrormsg())) {
                        if (yueBean3.getErrormsg().contains("invalidtoken")) {
                            toLogin();
                        } else {
                            goPayFailed(yueBean3.getErrormsg());
                        }
                    }
                } else {
                    LogUtils.i("编号：" + DeviceNumber + ".." + "路号：" + chargingways + ".." + howmuch);
                    // The free-order reply carries an integer order id in data. The success screen
                    // gets money "0" and the current paytype.
                    int orderID = Integer.parseInt(yueBean3.getData());
                    Intent intent2 = new Intent(ChargingActivity.this, PaySuccessActivity.class);
                    intent2.putExtra("itemID", orderID + "");
                    intent2.putExtra("deviceNumber", DeviceNumber);
                    intent2.putExtra("ways", chargingways + "");
                    intent2.putExtra("money", "0");
                    intent2.putExtra("type", paytype + "");
                    startActivity(intent2);
                }
                break;
            case 104://取消收藏
                // The favourite flag and icon change only when removal succeeds. A failed or
                // unparsable reply changes nothing and shows nothing.
                AddFavBean addFavBean1 = (AddFavBean) JsonUtil.jsonToBean(response, AddFavBean.class);
                if (addFavBean1 != null && addFavBean1.isSuccess()) {
                    if (addFavBean1.isSuccess()) {
                        Toast.makeText(ChargingActivity.this, "已取消收藏", Toast.LENGTH_SHORT).show();
                    }
                    myAccount.getData().setIsFavorites("0");
                    setCollection();
                }
                break;
            case 105://收藏
                // A successful add marks the device as favourite and redraws the icon.
                AddFavBean addFavBean2 = (AddFavBean) JsonUtil.jsonToBean(response, AddFavBean.class);
                if (addFavBean2 != null && addFavBean2.isSuccess()) {
                    Toast.makeText(ChargingActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    myAccount.getData().setIsFavorites("1");
                    setCollection();
                }
                break;
        }
    }

    private void loopBalanceResult(final String orderID) {

        // Starts a lookup every 3 seconds, the first after 10 ms, posting the order's TransId
        // until a result comes back. Network errors are ignored, so polling continues until
        // success or onDestroy.
        MProgressDialog.showProgress(this, "加载中...", mDialogConfig);
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<String, String>();
                String url = "https://api.chargeservice.example/api-order/api/v1/scan/loopBalancePay";
                params.put("TransId", orderID);
                OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LoopPayResultBean loopPayResultBean = new Gson().fromJson(response, LoopPayResultBean.class);
                        // A TransId of 0 is treated as not finished yet.
                        // A reply after another one started the charge (timer is null) is dropped
                        if (timer != null && loopPayResultBean.isSuccess() && loopPayResultBean.getData() != null && loopPayResultBean.getData().getTransId() != 0) {
                            // The polled TransId replaces itemId before goPaySucces, so the result
                            // screen gets the final transaction. Setting timer to null drops any
                            // later replies.
                            itemId = loopPayResultBean.getData().getTransId() + "";
                            //停止动画
                            MProgressDialog.dismissProgress();
                            goPaySucces();
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
            }
        };
        timer.schedule(task, 10, 3000);
    }

    private void setCollection() {
        // Expects myAccount to be loaded. isFavorites "1" shows the filled icon and any other
        // value shows the outline icon.
        if (myAccount.getData().getIsFavorites().equals("1")) {
            Drawable drawable = getResources().getDrawable(R.drawable.collention_hadin_charge);
            // setCompoundDrawables draws a drawable only within its bounds, so they are set here
            // to the drawable's own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollention.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.collention_in_charge);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollention.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Shown for zero-price devices. Its free-pay button goes through toPay, and the close,
     * "unused" and background views just dismiss it. The window stays dimmed until it closes.
     */
    private void showFreePop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_for_free, null);
        freePop = new PopupWindow(this);
        rlFreepop = contentView.findViewById(R.id.rl_freepop);
        freePopClose = contentView.findViewById(R.id.freePopClose);
        tvUnused = contentView.findViewById(R.id.tv_unUsed);
        freePay = contentView.findViewById(R.id.btn_freepay);
        rlFreepop.setOnClickListener(this);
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
        freePop.setContentView(contentView);
        freePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        //设置Popupwindow显示位置（从底部弹出）
        //设置背景色
        backgroundAlpha(0.5f);
        //设置Popupwindow关闭监听，当Popupwindow关闭，恢复背景透明度
        freePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void initSignals(String signals) {

        // Empty or non-integer signal strings show the lowest icon.
        if (TextUtils.isEmpty(signals)) {
            ivSignal.setImageResource(R.drawable.signal0);
        } else if (!Common.isInteger(signals)) {
            ivSignal.setImageResource(R.drawable.signal0);
        } else {
            try {
                float signalValue = Float.parseFloat(signals);
                // Levels map as follows: 4 to 9 gives signal1, 10 to 15 signal2, 16 to 21 signal3,
                // 22 to 27 signal4, and 28 to 98 signal5. Values below 4, and exactly 99, show
                // signal0. For example, "18" shows signal3.
                if (signalValue >= 4f && signalValue < 10f) {
                    ivSignal.setImageResource(R.drawable.signal1);
                } else if (signalValue >= 10f && signalValue < 16f) {
                    ivSignal.setImageResource(R.drawable.signal2);
                } else if (signalValue >= 16f && signalValue < 22f) {
                    ivSignal.setImageResource(R.drawable.signal3);
                } else if (signalValue >= 22f && signalValue < 28f) {
                    ivSignal.setImageResource(R.drawable.signal4);
                } else if (signalValue >= 28f && signalValue < 99f) {
                    ivSignal.setImageResource(R.drawable.signal5);
                } else if (signalValue < 4f || signalValue == 99) {
                    ivSignal.setImageResource(R.drawable.signal0);
                }
            } catch (NumberFormatException e) {
                ivSignal.setImageResource(R.drawable.signal0);
            }
        }
    }

    private void toLogin() {
        // The login screen receives the scanned device number.
        Intent intent = new Intent(this, Login1Activity.class);
        intent.putExtra("DeviceNumber", DeviceNumber);
        startActivity(intent);
    }

    /**
     * Inflates a new money popup on every call and rebinds all the popup view fields to it, with
     * pay disabled at first. The pay type starts from the stored default, or balance when none is
     * stored.
     */
    private void showMoneyPop(int permission) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_money_select, null);
        moneyPop = new PopupWindow(this);

        rl = contentView.findViewById(R.id.rl_moneypop);
        moneyPopClose = contentView.findViewById(R.id.moneyPopClose);
        tv_charge_tip = contentView.findViewById(R.id.tv_charge_tip);
        feetype = contentView.findViewById(R.id.feetype);
        Deviceways = contentView.findViewById(R.id.device_ways);
        tvPrivilege = contentView.findViewById(R.id.tv_privilege);
        rlPrivilege = contentView.findViewById(R.id.rl_privilege);
        changePrivilege = contentView.findViewById(R.id.change_privilege);
        button01 = contentView.findViewById(R.id.charging_moneybtn01);
        button02 = contentView.findViewById(R.id.charging_moneybtn02);
        button03 = contentView.findViewById(R.id.charging_moneybtn03);
        button04 = contentView.findViewById(R.id.charging_moneybtn04);
        button05 = contentView.findViewById(R.id.charging_moneybtn05);
        button06 = contentView.findViewById(R.id.charging_moneybtn06);
        paytypecontent = contentView.findViewById(R.id.paytype_content);
        changepaytype = contentView.findViewById(R.id.change_paytype);
        preMoney = contentView.findViewById(R.id.preMoney);
        tvTime = contentView.findViewById(R.id.tv_time);
        btnPay = contentView.findViewById(R.id.btn_pay);
        tv_buy_online_card_type = contentView.findViewById(R.id.tv_buy_online_card_type);
        ll_buy_online_card_type = contentView.findViewById(R.id.ll_buy_online_card_type);
        // The online-card purchase row appears only when the device info's isBuy is 1.
        if (isBuy == 1) {
            ll_buy_online_card_type.setVisibility(View.VISIBLE);
        } else {
            ll_buy_online_card_type.setVisibility(View.GONE);
        }

        rl.setOnClickListener(this);
        setPayEnable(false);
        moneyPopClose.setOnClickListener(this);
        tvPrivilege.setOnClickListener(this);
        changePrivilege.setOnClickListener(this);
        paytypecontent.setOnClickListener(this);
        button01.setOnClickListener(this);
        button02.setOnClickListener(this);
        button03.setOnClickListener(this);
        button04.setOnClickListener(this);
        button05.setOnClickListener(this);
        button06.setOnClickListener(this);
        rlPrivilege.setOnClickListener(this);
        tv_buy_online_card_type.setOnClickListener(this);
        contentView.findViewById(R.id.rl_pay_type).setOnClickListener(this);

        btnPay.setOnClickListener(this);

        //使用默认支付方式
        paytype = App.sp.getInt("defaultPaytype", 3);
        setPaytypeStr();

        // The privilege survives only if privilegeID is still 1. The grid click clears privilegeID
        // just before calling, so a newly opened popup starts without it.
        if (privilegeID != 1) isActivity = false;
        // permission 2 shows the privilege row; 1 or any other value hides it.
        if (permission == 1) {
            rlPrivilege.setVisibility(View.GONE);
        } else if (permission == 2) {
            rlPrivilege.setVisibility(View.VISIBLE);
            if (privilegeID == 1) {
                tvPrivilege.setText("免费充电特权(剩余" + UseFrequency + "次)");
            } else {
                tvPrivilege.setText("不使用优惠");
                isActivity = false;
            }
        } else {
            rlPrivilege.setVisibility(View.GONE);
        }
        // Pay starts enabled only with a usable privilege, or on a free device where no amount is
        // needed.
        if (UseFrequency > 0 && privilegeID == 1) {
            setPayEnable(true);

        }
        if (money == 0) {
            setPayEnable(true);
        }
        setPremoney(0);

        //设置背景色
        backgroundAlpha(0.5f);
        moneyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        Deviceways.setText(chargingways + "号");
        // Shows the price rule from the loaded device, for example "（1.0元/4.00小时）" for money 1 and
        // perhour 4, since money is a float.
        feetype.setText("（" + money + "元/" + String.format("%.2f", perhour) + "小时）");
        sethour(0);
        moneyPop.setAnimationStyle(R.style.pop_anim1_style);
        moneyPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        moneyPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        moneyPop.setBackgroundDrawable(new BitmapDrawable());
        moneyPop.setFocusable(true);
        moneyPop.setOutsideTouchable(true);
        moneyPop.update();
        moneyPop.setContentView(contentView);
        moneyPop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        //设置Popupwindow显示位置（从底部弹出）

    }

    private void setPaytypeStr() {
        // The stored default decides whether the label gets the "（默认）" suffix.
        int defaultPayType = App.sp.getInt("defaultPaytype", 3);
        if (paytype == 1) {
            if (1 == defaultPayType) {
                SpannableString spanner = new SpannableString("微信支付（默认）");
                ForegroundColorSpan colorSpan;// 前景色
                RelativeSizeSpan relativeSpan;
                colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                relativeSpan = new RelativeSizeSpan(0.8f);
                // The gray, 0.8-size span covers exactly the four suffix characters that follow
                // the 4-character name, so positions 4 to 8.
                spanner.setSpan(colorSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanner.setSpan(relativeSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                paytypecontent.setText(spanner);
            } else {
                paytypecontent.setText("微信支付");
            }
        } else if (paytype == 2) {
            if (2 == defaultPayType) {
                SpannableString spanner = new SpannableString("支付宝支付（默认）");
                ForegroundColorSpan colorSpan;// 前景色
                RelativeSizeSpan relativeSpan;
                colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                relativeSpan = new RelativeSizeSpan(0.8f);
                // The Alipay name is 5 characters long, so the suffix span runs from 5 to 9.
                spanner.setSpan(colorSpan, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanner.setSpan(relativeSpan, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                paytypecontent.setText(spanner);
            } else {
                paytypecontent.setText("支付宝支付");
            }
        } else if (paytype == 3) {
            if (3 == defaultPayType) {
                SpannableString spanner = new SpannableString("账户余额（默认）");
                ForegroundColorSpan colorSpan;// 前景色
                RelativeSizeSpan relativeSpan;
                colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                relativeSpan = new RelativeSizeSpan(0.8f);
                spanner.setSpan(colorSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanner.setSpan(relativeSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                paytypecontent.setText(spanner);
            } else {
                paytypecontent.setText("账户余额");
            }
        } else {
            if (3 == defaultPayType) {
                SpannableString spanner = new SpannableString("账户余额（默认）");
                ForegroundColorSpan colorSpan;// 前景色
                RelativeSizeSpan relativeSpan;
                colorSpan = new ForegroundColorSpan(Color.parseColor("#888888"));
                relativeSpan = new RelativeSizeSpan(0.8f);
                spanner.setSpan(colorSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanner.setSpan(relativeSpan, 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                paytypecontent.setText(spanner);
            } else {
                paytypecontent.setText("账户余额");
            }
        }
    }


    /**
     * @param bgAlpha 0.0~1.0 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window. Popups set it to 0.5 when shown and back
        // to 1 in their dismiss listeners.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onFailure(int which, String response) {
        MProgressDialog.dismissProgress();
        // An order failure only turns pay back on. A device-info failure shows a network toast.
        // Failures of any other code are silent apart from closing the spinner.
        if (which == 100) {
            setPayEnable(true);
        } else if (which == 101) {
            Toast.makeText(ChargingActivity.this, "请求失败, 服务器网络异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void showFunctionpop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_function, null);
        popUp = new PopupWindow(this);

        ImageView iv_heart = contentView.findViewById(R.id.iv_close);
        ImageView img_toreg = contentView.findViewById(R.id.img_toreg);
        // Expects activitiesBean to be set. The image at the jump path is loaded without disk
        // caching, and its close and image clicks are handled in onClick.
        Glide.with(this).load(activitiesBean.getData().getJumpPath()).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img_toreg);
        iv_heart.setOnClickListener(this);
        img_toreg.setOnClickListener(this);
        popUp.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popUp.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popUp.setBackgroundDrawable(new BitmapDrawable());
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        popUp.setContentView(contentView);
        popUp.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    private void goWechatPay(WXpayBean bean) {
        // Stops with a toast when WeChat is not installed, before any request is built.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ChargingActivity.this, "微信未安装", Toast.LENGTH_SHORT).show();
            return;
        }
        //需要判断bean是否为空
        if (bean != null) {
            try {
                // Every PayReq field is copied from the server's signed values. Any exception
                // while reading them, such as missing nested data, shows a toast instead of
                // crashing.
                PayReq request = new PayReq();
                request.appId = bean.getData().getWxPayData().getM_values().getAppid();
                request.partnerId = bean.getData().getWxPayData().getM_values().getPartnerid();
                request.prepayId = bean.getData().getWxPayData().getM_values().getPrepayid();
                request.nonceStr = bean.getData().getWxPayData().getM_values().getNoncestr();
                request.timeStamp = bean.getData().getWxPayData().getM_values().getTimestamp();
                request.packageValue = bean.getData().getWxPayData().getM_values().getPackageX();
                request.sign = bean.getData().getWxPayData().getM_values().getSign();
                api.sendReq(request);
            } catch (Exception e) {
                Toast.makeText(this, "微信异常", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //支付宝
    private void goAliPay(final String entry) {
        // An empty order string shows a data-error toast and does not open Alipay.
        if (TextUtils.isEmpty(entry)) {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ChargingActivity.this);
                // payV2 blocks until the user finishes, so it runs on its own thread. true asks
                // the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(entry, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map crosses to the main thread through mHandler under SDK_PAY_FLAG.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void goPaySucces() {
        //关闭pop窗体
        if (moneyPop.isShowing()) {
            // Expects the money popup to have been created, and closes it if it is showing.
            moneyPop.dismiss();
        }
        // A socket device opens PaySuccessActivity with the amount and type 6 for privilege orders
        // or the paytype code otherwise. A cabinet opens ExtractResultActivity with resultType 1.
        if (deviceType != 2) {
            Intent intent2 = new Intent(ChargingActivity.this, PaySuccessActivity.class);
            intent2.putExtra("itemID", itemId + "");
            intent2.putExtra("deviceNumber", DeviceNumber);
            intent2.putExtra("ways", chargingways + "");
            intent2.putExtra("money", howmuch + "");
            intent2.putExtra("type", isActivity ? "6" : paytype + "");
            startActivity(intent2);
        } else {
            Intent intent2 = new Intent(ChargingActivity.this, ExtractResultActivity.class);
            intent2.putExtra("resultType", 1);
            intent2.putExtra("itemID", itemId + "");
            intent2.putExtra("ways", chargingways + "");
            intent2.putExtra("deviceNumber", DeviceNumber);
            startActivity(intent2);
        }
    }


    /**
     * 支付按钮这里在点击后不能再次点击，否则会有问题
     *
     * @param b 是否可点击
     */
    private void setPayEnable(boolean b) {
        // btnPay exists only once showMoneyPop has run, so calls made before that do nothing. The
        // background follows the state, blue when enabled and gray when disabled.
        if (btnPay != null) {
            btnPay.setEnabled(b);
            if(b){
                btnPay.setBackgroundResource(R.drawable.bg_bluebtn_r21);
            }else{
                btnPay.setBackgroundResource(R.drawable.bg_graybtn_r21);
            }
        }
    }
}
