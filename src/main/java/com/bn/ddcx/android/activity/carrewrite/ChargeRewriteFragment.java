/*
 * Drives the start screen for one charging device. onResume reads the device number argument and
 * loads device details, and a successful load fans out into parallel requests for whitelist
 * status, user rules, banner and coupon state, points and the merchant phone, each writing its own
 * fields. Tapping a free way opens one of three bottom sheets: free start, charging plan, or paid
 * amount. The paid sheet keeps amount, coupon and pay type in fields that moneyPay reads to post
 * an order, and the reply is routed to WeChat, Alipay, balance polling or point handling, all of
 * which can end on the pay success screen. The sheets read fields filled by asynchronous replies,
 * so they show whatever has arrived by the time they open.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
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

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.EmergencyActivity;
import com.bn.ddcx.android.activity.beanrewrite.BalancePayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.DeviceDetailBean;
import com.bn.ddcx.android.activity.beanrewrite.DiscountStateBean;
import com.bn.ddcx.android.activity.beanrewrite.FixedPriceBean;
import com.bn.ddcx.android.activity.beanrewrite.FreeChargeBean;
import com.bn.ddcx.android.activity.beanrewrite.LevelPriceBean;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.PointResultBean;
import com.bn.ddcx.android.activity.beanrewrite.TenantPhoneBean;
import com.bn.ddcx.android.activity.beanrewrite.UserRuleMessageBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.beanrewrite.WhiteNumberStatusBean;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.activity.enums.PayFlag;
import com.bn.ddcx.android.activity.enums.PayType;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.mymodule.BuyChargePlanActivity;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.activity.rewriteadapter.BikeGridAdapter;
import com.bn.ddcx.android.adapter.GridSpacingItemDecoration;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.glideconfig.GlideImageLoader;
import com.bn.ddcx.android.interface_.TextWatcherSimple;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.NumberUtil;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.bn.ddcx.android.utils.SPUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.MyDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the grid adapter's item click listener, so taps on a charging way arrive in onItemClick
 * with the adapter position.
 */
public class ChargeRewriteFragment extends Fragment implements BikeGridAdapter.OnItemClickListener {
    Banner banner;
    private View parentView;
    private static final String TAG = "ChargeRewriteFragment";
    /**
     * Progress dialogs built with this config cannot be closed by touching outside them, but back
     * can cancel them.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(false)
            .isCancelable(true)
            .build();

    /**
     * Server endpoints for the requests below. Device detail, favorite and pay are POST calls with
     * form params; the other six use GET with query params.
     */
    private static final String DEVICE_DETAIL = "https://api.charging.example/api-device/api/v1/scan/AppIndex";
    private static final String RESET_DEVICE_PORT = "https://api.charging.example/api-device/device/app/userRefreshPorts";
    private static final String ADD_COLLECTION = "https://api.charging.example/api-business/api/v1/search/AddFavorites";
    private static final String PAY_CHARGE = "https://api.charging.example/api-order/api/v1/scan/AppPay";
    private static final String WHITE_STATUS = "https://api.charging.example/api-business/user/app/memberFree";
    private static final String GET_USER_RULE = "https://api.charging.example/api-business/user/app/getRules";
    private static final String GET_POINT = "https://api.charging.example/api-business/user/app/queryUserPointInfo";
    private static final String GET_DISCOUNT_STATE = "https://api.charging.example/api-business/user/app/queryIsCouponBySiteId";
    private static final String GET_TENANT_PHONE = "https://api.charging.example/api-business/user/app/tenantPhone";

    /**
     * Set by the generated ViewBinder in onCreateView and cleared by unbind in onDestroyView, so
     * these views are valid only between those two calls.
     */
    TextView tvTitle;
    TextView tvNotice;
    ImageView ivBack;
    TextView tvDeviceName;
    TextView tvDeviceNumber;
    ImageView ivSignal;
    TextView tvRefresh;
    TextView tvCollection;
    RecyclerView recyclerview;
    TextView tvPriceType;
    LinearLayout llContent;
    LinearLayout llFixedPrice;
    LinearLayout llTenantPhone;

    /**
     * Recreated on every device load by initList. onItemClick uses it to mark the chosen way.
     */
    private BikeGridAdapter bikeGridAdapter;
    /**
     * Ways shown in the grid. initList clears and refills this list, and onItemClick reads ways
     * from it by adapter position.
     */
    private List<DeviceDetailBean.DataBean.DeviceWaysBean> dataList = new ArrayList<>();

    /**
     * Payment code for the paid sheet. The code compares it with 1, 2, 3 and 8, and moneyPay's
     * reply is routed to WeChat, Alipay, balance and points for those values. It is reset to 1
     * each time the sheet opens.
     */
    private int currentPayType = 1;
    /**
     * Starts as the fragment argument, but onItemClick overwrites it with the tapped way's device
     * number. Refresh, favorite and pay then send that value until onResume restores the argument.
     */
    private String deviceNumber;
    /**
     * Transaction id from the latest pay or poll reply. goPaySuccess and putWechatPayMessage copy
     * it into the result bean.
     */
    private String itemId;
    /**
     * Billing mode from the device reply. It selects the price rows, the money button labels, and
     * whether the sixth button is a fixed tier or opens free input. Mode 3 is the only one that
     * takes button amounts from moneyList.
     */
    private int chargingType;
    private int codeType;//充电类型
    private PopupWindow moneyChoosePop;
    private boolean discountMeal;//是否有套餐活动
    private boolean isCabinet;
    private boolean isEmergencyCharge;

    private int deviceType;
    private double perHour;
    private int perMinute;
    /**
     * Device price paired with perMinute: money buys perMinute minutes. Time estimates compute
     * perMinute / money * amount; for example 60 minutes per 1.0 with 3 chosen gives 180.00
     * minutes. A zero value sends the free sheet down its balance branch.
     */
    private double money;
    private int isBuy;
    /**
     * One-based way number. onItemClick stores position + 1, so the first grid cell sends
     * DeviceWays 1.
     */
    private int currentWays;
    private double accountMoney;
    private int siteId;
    /**
     * Receives the Alipay result that the background pay thread posts, so goPaySuccess and the
     * toasts run through this handler rather than on the pay thread.
     */
    private Handler mHandler = new MyHandler();
    /**
     * Fixed-mode tiers from the last device load. A money button's index maps to the same index
     * here for its default duration.
     */
    private List<FixedPriceBean> timeFixedCostConfigList;
    /**
     * Labels for the six money buttons. onResume resets it to five default amounts plus the
     * free-input label, and fixed mode replaces it with the tier amounts.
     */
    private List<String> moneyList;
    /**
     * The six money buttons of the open paid sheet. Index 5 is the button that becomes free input
     * outside fixed mode.
     */
    private List<TextView> textViews;
    private UserRuleMessageBean.DataBean.MyDiscountBean myDiscount;
    /**
     * True when the server reports the user as free at this site. It is set asynchronously, and
     * while it is true points are not fetched.
     */
    private boolean isWhiteNumber = false;
    /**
     * True exactly when the rules reply holds a myDiscount, which lets showPlanFreePop read it
     * without a null check.
     */
    private boolean isPlanFree = false;
    private int point;
    /**
     * Whether points cover the current amount, as last decided by whetherUserPoint.
     * showPayMethodChoosePop reads it when the sheet opens, before any amount is picked, so at
     * that point it holds the result of the previous check.
     */
    private boolean canUsePoint = false;
    /**
     * Point balance in the scale of prepareChargeMoney * 100. It stays 0 for whitelisted users and
     * until the point reply arrives.
     */
    private int usableConvertMoney;

    /**
     * Coupon flag paired with dataBeanChooseDiscount. Both are set in onActivityResult and cleared
     * by resetDiscount and on each sheet open. Together with currentPayType, this flag keeps
     * coupon and point payment apart.
     */
    private boolean isDiscount = false;
    private MyDiscountsBean.DataBean dataBeanChooseDiscount;
    private PointResultBean.DataBean pointData;
    /**
     * Balance polling timer. It is set to null after a successful poll and cancelled in onPause
     * and onDestroyView.
     */
    private Timer timer;
    /**
     * Merchant phone from getTenantPhone. It stays empty until that reply arrives, and until then
     * the phone click only shows a toast.
     */
    private String tenantPhone;
    private DeviceDetailBean deviceDetailBean;
    /**
     * Number of usable coupons from the rules reply. A value of 0 hides the coupon row in the paid
     * sheet.
     */
    private int userCouponNumber;
    /**
     * The what code for the Alipay result message, matched in MyHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout root, kept as the anchor for every popup's showAtLocation.
        parentView = inflater.inflate(R.layout.fragment_charge_rewrite, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }

    public ChargeRewriteFragment() {
    }

    /**
     * Stores the device number in the arguments. onResume reads it back from there and requires
     * these arguments to be present.
     */
    public static ChargeRewriteFragment newInstance(String deviceNumber) {
        ChargeRewriteFragment fragment = new ChargeRewriteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deviceNumber", deviceNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Returning from another screen therefore restores the device number
        // from the arguments and reloads everything, which drops any way picked in onItemClick.
        deviceNumber = getArguments().getString("deviceNumber");
        tvTitle.setText("启动设备");
        // Recreated first, so a non-fixed device shows the default amounts even after an earlier
        // load had replaced them with fixed tiers.
        initMoneyList();
        // The load is asynchronous. The views are filled only when the reply arrives, so earlier
        // contents stay visible until then.
        getDeviceData();
    }

    public void initMoneyList() {
        moneyList = new ArrayList<>(Arrays.asList("1元", "2元", "3元", "4元", "5元", "其他金额"));
    }

    /**
     * Asks the server to refresh the device's port states, then reloads details whether that
     * request succeeded or failed. The progress dialog shown here is dismissed by getDeviceData's
     * callback.
     */
    private void resetDevice() {
        MProgressDialog.showProgress(getActivity(), "正在获取设备信息...", mDialogConfig);
        Map<String, String> map = new HashMap<>();
        map.put("deviceNumber", deviceNumber);
        OkHttpUtils
                .get()
                .params(map)
                .url(RESET_DEVICE_PORT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getDeviceData();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        getDeviceData();
                    }
                });
    }

    /**
     * Loads device details. On success it copies them into fields, starts three site requests,
     * fills the header, grid, price rows, favorite icon and signal, and asks for the merchant
     * phone. onResume calls it without a progress dialog, so the dismiss calls below only matter
     * on refresh.
     */
    private void getDeviceData() {
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNumber);
        map.put("Token", App.token);
        OkHttpUtils
                .post()
                .url(DEVICE_DETAIL)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        // The reply is parsed before the success check, and the fields below are
                        // touched only when isSuccess is true.
                        deviceDetailBean = new Gson().fromJson(response, DeviceDetailBean.class);
                        if (deviceDetailBean.isSuccess()) {
                            chargingType = deviceDetailBean.getData().getDevice().getChargingType();
                            codeType = deviceDetailBean.getData().getCodeType();
                            isBuy = deviceDetailBean.getData().getIsBuy();

                            String deviceName = deviceDetailBean.getData().getDevice().getName();
                            String number = deviceDetailBean.getData().getDevice().getNumber();
                            int signals = deviceDetailBean.getData().getDevice().getSignals();
                            perHour = deviceDetailBean.getData().getDevice().getPerHour();
                            perMinute = deviceDetailBean.getData().getDevice().getPerMinute();
                            money = deviceDetailBean.getData().getDevice().getMoney();
                            deviceType = deviceDetailBean.getData().getDevice().getDeviceType();
                            siteId = deviceDetailBean.getData().getDevice().getSiteId();
                            String refundNotice = deviceDetailBean.getData().getDeviceConfig().getRefundNotice();
                            int merchantId = deviceDetailBean.getData().getDevice().getMerchantId();
                            discountMeal = deviceDetailBean.getData().isDiscountMeal();
                            accountMoney = deviceDetailBean.getData().getAccountMoney();

                            // These three requests run in parallel and their replies can arrive in
                            // any order. Each fills its own fields, which the sheets read later.
                            getWhiteNumberStatus(siteId);
                            getUserRuleMessage(siteId);
                            getDiscountMessage(siteId, isBuy == 1, discountMeal);
                            //基础信息处理:
                            tvDeviceName.setText(deviceName);
                            tvDeviceNumber.setText(number);
                            tvNotice.setText(refundNotice);

                            //充电类型处理：
                            initList(deviceDetailBean);
                            // initList and initFeePrice both depend on chargingType, which was set
                            // from this reply above.
                            initFeePrice(deviceDetailBean);
                            initFavorite(deviceDetailBean);
                            initSignals(signals);
                            getTenantPhone(String.valueOf(merchantId));

                        } else {
                            // A failed load with a message shows a dialog whose confirm and cancel
                            // both close the host activity. A failure without a message leaves the
                            // screen unchanged.
                            if (!TextUtils.isEmpty(deviceDetailBean.getErrormsg())) {
                                new MyAlertDialog(getActivity()).tipsWithConfirm(false, deviceDetailBean.getErrormsg(), new MyAlertDialog.OnCallbackListener() {
                                    @Override
                                    public void onConfirmClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void onCancelClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                });
                            }
                        }

                    }
                });
    }

    /**
     * Configures and starts the carousel with the drawables chosen by getDiscountMessage, with
     * autoplay every 2000 ms.
     */
    private void initBanner(ArrayList<Integer> list) {
        banner.setBannerStyle(1);
        // 5、指定图片加载器
        banner.setImageLoader(new GlideImageLoader());
        // 6、设置轮播图片集合。
        banner.setImages(list);
        // 7、指定动画效果Default
        banner.setBannerAnimation(Transformer.DepthPage);
        // 8、指定是否自动轮播
        banner.isAutoPlay(true);
        // 9、指定轮播时间间隔
        banner.setDelayTime(2000);
        // 10、指定指示器的位置（居左、居中、居右）
        banner.setIndicatorGravity(6);
        banner.start();
        // Clicks are matched by the drawable id at the clicked position, not by the position
        // itself. banner1 opens the suggestion purchase, banner2 the plan purchase and banner3 the
        // online card flow.
        banner.setOnBannerListener(position -> {
            switch (list.get(position)) {
                case R.drawable.icon_banner1:
                    SuggestBuyActivity.startActivity(getActivity(), siteId, 0, "0");
                    break;
                case R.drawable.icon_banner2:
                    BuyChargePlanActivity.startActivity(getActivity(), deviceDetailBean.getData().getDevice().getSiteId());
                    break;
                case R.drawable.icon_banner3:
                    buyOnlineCard();
                    break;
            }
        });

    }

    //获取总台电话
    private void getTenantPhone(String tenantId) {
        // Errors are ignored, and tenantPhone keeps its previous value.
        HashMap<String, String> params = new HashMap<>();
        params.put("tenantId", tenantId);
        OkHttpUtils
                .get()
                .url(GET_TENANT_PHONE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }


                    @Override
                    public void onResponse(String s, int i) {
                        TenantPhoneBean tenantPhoneBean = new Gson().fromJson(s, TenantPhoneBean.class);
                        // The data is stored as received, even when empty. onViewClicked treats an
                        // empty value as not yet loaded.
                        tenantPhone = tenantPhoneBean.getData();
                    }
                });
    }

    /**
     * Dials with ACTION_CALL, which needs the CALL_PHONE runtime permission. When the permission
     * is missing it is requested, and the callback places the call only if it now finds the
     * permission granted.
     */
    private void callPhone(String tenantPhone) {
        if (PermissionsUtil.lacksPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, getActivity(), () -> {
                if (!PermissionsUtil.lacksPermission(getActivity(), Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tenantPhone));
                    startActivity(intent);
                }
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tenantPhone));
            startActivity(intent);
        }
    }

    /**
     * Asks whether the user is free at this site. Only a non-free reply then starts getPointCount,
     * so points load after this reply and never alongside it.
     */
    private void getWhiteNumberStatus(int siteId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", String.valueOf(siteId));
        OkHttpUtils
                .get()
                .url(WHITE_STATUS)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        WhiteNumberStatusBean statusBean = new Gson().fromJson(response, WhiteNumberStatusBean.class);
                        isWhiteNumber = statusBean.isData();
                        if (!isWhiteNumber) {
                            getPointCount(String.valueOf(siteId));
                        }
                    }
                });
    }

    /**
     * Reads the user's plan discount and coupon count for the site. A failed reply leaves
     * isPlanFree and userCouponNumber at their previous values.
     */
    private void getUserRuleMessage(int siteId) {
        Map<String, String> params = new HashMap<>();
        params.put("siteId", String.valueOf(siteId));
        OkHttpUtils
                .get()
                .url(GET_USER_RULE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UserRuleMessageBean ruleMessageBean = new Gson().fromJson(response, UserRuleMessageBean.class);
                        if (ruleMessageBean.isSuccess()) {
                            // A non-null myDiscount serves both as the plan sheet's data and as
                            // the isPlanFree flag.
                            myDiscount = ruleMessageBean.getData().getMyDiscount();
                            if (myDiscount != null) {
                                isPlanFree = true;
                            } else {
                                isPlanFree = false;
                            }
                            // Read when the paid sheet opens to show or hide the coupon row.
                            userCouponNumber = ruleMessageBean.getData().getUserCouponNumber();
                        }
                    }
                });
    }

    /**
     * The site id is sent under the name stationId here.
     */
    private void getPointCount(String siteId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("stationId", siteId);
        OkHttpUtils
                .get()
                .url(GET_POINT)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        PointResultBean resultBean = new Gson().fromJson(s, PointResultBean.class);
                        // Only code 0 updates pointData and usableConvertMoney; any other code
                        // leaves both at their earlier values.
                        if (resultBean.getCode() == 0) {
                            pointData = resultBean.getData();
                            usableConvertMoney = pointData.getUsableConvertMoney();
                        }
                    }

                });
    }

    /**
     * Chooses which promo banners to show. isBuy and discountMeal come from the device reply, and
     * the coupon flag comes from this reply. A failed request leaves the banner untouched.
     */
    private void getDiscountMessage(int siteId, boolean isBuy, boolean discountMeal) {
        HashMap<String, String> params = new HashMap<>();
        params.put("siteId", String.valueOf(siteId));
        OkHttpUtils.get().url(GET_DISCOUNT_STATE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        DiscountStateBean discountBean = new Gson().fromJson(response, DiscountStateBean.class);
                        boolean discount = discountBean.isData();
                        // Images are added in this order: card (isBuy), plan (discountMeal),
                        // coupon (server flag). For example, isBuy and coupon both true give
                        // banner3 followed by banner1.
                        ArrayList<Integer> list = new ArrayList<>();
                        if (isBuy) {
                            list.add(R.drawable.icon_banner3);
                        }
                        if (discountMeal) {
                            list.add(R.drawable.icon_banner2);
                        }
                        if (discount) {
                            list.add(R.drawable.icon_banner1);
                        }
                        if (list.size() != 0) {
                            initBanner(list);
                        } else {
                            // Hides the banner instead of starting an empty carousel. The null
                            // check covers a reply that arrives after the views are unbound.
                            if (banner != null) {
                                banner.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                });
    }

    /**
     * Rebuilds the ways grid: it refills dataList, picks the column count, sets a new adapter that
     * carries chargingType, and registers this fragment for item clicks.
     */
    private void initList(DeviceDetailBean deviceDetailBean) {
        // Set when the device's online value is 2 and the code type is 1. It is only copied into
        // the pay result bean.
        isEmergencyCharge = deviceDetailBean.getData().getDevice().getOnline() == 2 && deviceDetailBean.getData().getCodeType() == 1;
        DeviceDetailBean.DataBean data = deviceDetailBean.getData();
        isCabinet = data.getDevice().getDeviceType() == DeviceTypeEnum.CHARGING_CABINET.getCode();
        dataList.clear();
        dataList.addAll(data.getDeviceWays());

        // Cabinets use three columns and every other device type uses five.
        int spanCount = data.getDevice().getDeviceType() == DeviceTypeEnum.CHARGING_CABINET.getCode() ? 3 : 5;
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(gridLayoutManager);
        bikeGridAdapter = new BikeGridAdapter(getActivity(), dataList);
        bikeGridAdapter.setChargingType(chargingType);
        recyclerview.setAdapter(bikeGridAdapter);
        // The decoration is added only once. onResume reloads and calls this method again, and a
        // second decoration would add the spacing twice.
        if (recyclerview.getItemDecorationCount() == 0) {
            recyclerview.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.margin_16), true));
        }
        recyclerview.setHasFixedSize(true);
        bikeGridAdapter.setOnItemClickListener(ChargeRewriteFragment.this);
    }

    /**
     * Rebuilds the price rows in llContent from scratch for the current chargingType. Modes 3 and
     * 4 also clear moneyList, and mode 3 refills it with tier amounts for the money buttons.
     */
    private void initFeePrice(DeviceDetailBean deviceDetailBean) {
        llContent.removeAllViews();
        // Row titles are taken by index from these fifteen tier labels, so tier lists must stay
        // within fifteen entries.
        List<String> stringList = Arrays.asList(new String[]{"第一档", "第二档", "第三档", "第四档", "第五档", "第六档", "第七档", "第八档", "第九档", "第十档", "第十一档", "第十二档", "第十三档", "第十四档", "第十五档"});
        //计费模式：0 按时间 1 按电量 2 按功率 3 固定 4 阶梯
        if (chargingType == 0) {
            tvPriceType.setText("按时间计费");
            // For example, money 1.0 and perMinute 60 give "1.0元=" followed by
            // DateUtils.minToTime("60").
            String priceBean = String.valueOf(money).concat("元=").concat(DateUtils.minToTime(String.valueOf(perMinute)));
            LinearLayout fixedPriceView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_fixed_prices, llContent, false);
            TextView tvTitle = fixedPriceView.findViewById(R.id.tv_title);
            TextView tvDes = fixedPriceView.findViewById(R.id.tv_des);
            tvTitle.setText("计费方式");
            tvDes.setText(priceBean);
            llContent.addView(fixedPriceView);
        } else if (chargingType == 1) {
            tvPriceType.setText("按电量计费");
            double electricityDu = deviceDetailBean.getData().getCarDeviceConfig().getElectricityDu();
            String format = new DecimalFormat().format(electricityDu);
            LinearLayout fixedPriceView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_fixed_prices, llContent, false);
            TextView tvTitle = fixedPriceView.findViewById(R.id.tv_title);
            TextView tvDes = fixedPriceView.findViewById(R.id.tv_des);
            tvTitle.setText("计费方式");
            tvDes.setText("1度=" + format + "元");
            llContent.addView(fixedPriceView);
        } else if (chargingType == 2) {
            tvPriceType.setText("按功率计费");
            List<DeviceDetailBean.DataBean.PowerBean> powConfigList = deviceDetailBean.getData().getDeviceConfig().getPowConfigList();

            for (int i = 0; i < powConfigList.size(); i++) {
                DeviceDetailBean.DataBean.PowerBean powerBean = powConfigList.get(i);
                int startPow = powerBean.getStartPow();
                int endPow = powerBean.getEndPow();
                int powTime = powerBean.getPowTime();
                // The last tier has no upper bound. Tiers (0, 100, 60) and (100, 200, 40) render
                // as "0瓦<100瓦, 60分钟/元" and "100瓦以上,40分钟/元".
                String des = i == powConfigList.size() - 1 ? String.valueOf(startPow).concat("瓦").concat("以上,").concat(String.valueOf(powTime)).concat("分钟/元") : String.valueOf(startPow).concat("瓦<").concat(String.valueOf(endPow)).concat("瓦, ").concat(String.valueOf(powTime)).concat("分钟/元");
                LinearLayout fixedPriceView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_fixed_prices, llContent, false);
                TextView tvTitle = fixedPriceView.findViewById(R.id.tv_title);
                TextView tvDes = fixedPriceView.findViewById(R.id.tv_des);
                tvTitle.setText(stringList.get(i));
                tvDes.setText(des);
                llContent.addView(fixedPriceView);
            }
        } else if (chargingType == 3) {
            tvPriceType.setText("固定计费");
            // Fixed mode replaces the default amounts, so the money buttons later show tier prices
            // in the same order as these rows.
            moneyList.clear();
            timeFixedCostConfigList = deviceDetailBean.getData().getTimeFixedCostConfigList();
            for (int i = 0; i < timeFixedCostConfigList.size(); i++) {
                FixedPriceBean priceBean = timeFixedCostConfigList.get(i);
                LinearLayout fixedPriceView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_fixed_prices, llContent, false);
                TextView tvTitle = fixedPriceView.findViewById(R.id.tv_title);
                TextView tvDes = fixedPriceView.findViewById(R.id.tv_des);
                tvTitle.setText(stringList.get(i));
                tvDes.setText(priceBean.getDescription());
                llContent.addView(fixedPriceView);
                // The tier price becomes a button label; for example 2.0 gives "2.0元".
                // changeTextViewSelect later parses it back by dropping the last character.
                double money = priceBean.getMoney();
                moneyList.add(money + "元");
            }
        } else if (chargingType == 4) {
            tvPriceType.setText("阶梯计费");
            // Step mode clears moneyList as well, and initChooseMoneyButton does not relabel the
            // buttons in this mode.
            moneyList.clear();
            List<LevelPriceBean> levelList = deviceDetailBean.getData().getDeviceElectricStepConfigDTOList();
            for (int i = 0; i < levelList.size(); i++) {
                LevelPriceBean levelPriceBean = levelList.get(i);
                LinearLayout fixedPriceView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_level_prices, llContent, false);
                TextView tvTitle = fixedPriceView.findViewById(R.id.tv_title);
                TextView tvPrice = fixedPriceView.findViewById(R.id.tv_price);
                TextView tvDes = fixedPriceView.findViewById(R.id.tv_des);
                tvTitle.setText(stringList.get(i));
                tvPrice.setText(levelPriceBean.getElectricFeeDescription());
                tvDes.setText(levelPriceBean.getServiceFeeDescription());
                llContent.addView(fixedPriceView);
            }
        }
    }

    /**
     * Maps the raw signal to five bar icons in bands of six starting at 4. For example, 12 gives
     * signal2, while 99 or anything below 4 gives signal0. Values above 99 match no branch and
     * keep the current icon.
     */
    private void initSignals(int realSignal) {
        if (realSignal >= 4 && realSignal < 10) {
            ivSignal.setImageResource(R.drawable.signal1);
        } else if (realSignal >= 10 && realSignal < 16) {
            ivSignal.setImageResource(R.drawable.signal2);
        } else if (realSignal >= 16 && realSignal < 22) {
            ivSignal.setImageResource(R.drawable.signal3);
        } else if (realSignal >= 22 && realSignal < 28) {
            ivSignal.setImageResource(R.drawable.signal4);
        } else if (realSignal >= 28 && realSignal < 99) {
            ivSignal.setImageResource(R.drawable.signal5);
        } else if (realSignal < 4 || realSignal == 99) {
            ivSignal.setImageResource(R.drawable.signal0);
        }
    }

    /**
     * A favorite flag of "1" shows the filled icon. setBounds is needed because
     * setCompoundDrawables draws each drawable with the bounds it already has.
     */
    private void initFavorite(DeviceDetailBean deviceDetailBean) {
        if (deviceDetailBean.getData().getIsFavorites().equals("1")) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.collention_hadin_charge);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.collention_in_charge);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Handles the four views that the ViewBinder binds to onViewClicked, dispatching on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_refresh:
                resetDevice();
                break;
            case R.id.tv_collection:
                addCollection();
                break;
            case R.id.ll_tenant_phone:
                if (TextUtils.isEmpty(tenantPhone)) {
                    ToastUtils.show("暂未获取到商户联系方式");
                } else {
                    callPhone(tenantPhone);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // An occupied way (state 1) with a transaction opens the emergency screen or the order
        // details; without a transaction it shows an occupied toast. A free way (state 2) becomes
        // the selected way and opens a start sheet. Any other state does nothing.
        int state = dataList.get(position).getState();
        // Runs before the state check, so tapping even an occupied way changes the device number
        // used by later requests.
        deviceNumber = dataList.get(position).getDeviceNumber();
        if (state == 1) {
            if (dataList.get(position).getTranId() != null) {
                Log.i(TAG, "onItemClick: " + dataList.get(position).getInvitationCode());
                // Only the exact invitation code "Code" opens the emergency screen with the
                // transaction id. Any other or null code opens the order details.
                if (dataList.get(position).getInvitationCode() != null && !TextUtils.isEmpty(dataList.get(position).getInvitationCode()) && dataList.get(position).getInvitationCode().equals("Code")) {
                    Intent intent = new Intent(getActivity(), EmergencyActivity.class);
                    intent.putExtra("itemId", dataList.get(position).getTranId());
                    startActivity(intent);
                } else {
                    // The order detail mode is 0 for piles, 1 for cabinets and 2 for any other
                    // device type.
                    if (deviceType == DeviceTypeEnum.CHARGING_PILE.getCode()) {
                        BikeOrderDetailActivity.startActivity(getActivity(), dataList.get(position).getTranId(), 0);
                    } else if (deviceType == DeviceTypeEnum.CHARGING_CABINET.getCode()) {
                        BikeOrderDetailActivity.startActivity(getActivity(), dataList.get(position).getTranId(), 1);
                    } else {
                        BikeOrderDetailActivity.startActivity(getActivity(), dataList.get(position).getTranId(), 2);
                    }
                }
            } else {
                // This local deviceType shadows the field. Device type 2 is reported as a cabinet
                // door and any other type as a port.
                String deviceType = "";
                if (deviceDetailBean.getData().getDevice().getDeviceType() == 2) {
                    deviceType = "柜门";
                } else {
                    deviceType = "端口";
                }
                Toast.makeText(getActivity(), deviceType + "已被占用，请重新选择", Toast.LENGTH_SHORT).show();
            }
        } else if (state == 2) {
            currentWays = position + 1;
            bikeGridAdapter.setSelected(position);
            bikeGridAdapter.notifyDataSetChanged();
            // The paid sheet opens only when the device has a price and the user is not
            // whitelisted, and plan holders get the plan sheet instead. Free devices and
            // whitelisted users get the free sheet.
            if ((deviceDetailBean.getData().getDevice().getMoney() != 0) && !isWhiteNumber) {
                if (isPlanFree) {
                    showPlanFreePop();
                } else {
                    showMoneyChoosePop();
                }
            } else {
                showFreePop();
            }
        }
    }

    //收藏
    public void addCollection() {
        // The same endpoint toggles the favorite. The state is captured before the request, so the
        // toast and the new flag follow the state at click time.
        String isCollection = deviceDetailBean.getData().getIsFavorites();
        if (isCollection.equals("1")) {
            MProgressDialog.showProgress(getActivity(), "正在取消收藏...", mDialogConfig);

        } else {
            MProgressDialog.showProgress(getActivity(), "正在收藏...", mDialogConfig);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("DeviceNumber", deviceNumber);
        OkHttpUtils.post()
                .url(ADD_COLLECTION)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseRequestDataBean baseBean = new Gson().fromJson(response, BaseRequestDataBean.class);
                        // Only a success reply with code 0 flips the local flag and redraws the
                        // icon; otherwise the icon stays as it was.
                        if (baseBean.isSuccess()) {
                            if (baseBean.getCode() == 0) {
                                if (isCollection.equals("1")) {
                                    Toast.makeText(getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                                    deviceDetailBean.getData().setIsFavorites("0");
                                    initFavorite(deviceDetailBean);
                                } else {
                                    Toast.makeText(getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                                    deviceDetailBean.getData().setIsFavorites("1");
                                    initFavorite(deviceDetailBean);
                                }
                            }
                        }
                    }
                });
    }

    //标准启动pop
    private void showFreePop() {
        // Bottom sheet for starting without payment. It dims the window to 0.5 while open and
        // restores full opacity on dismiss.
        View view = getLayoutInflater().inflate(R.layout.pop_free_rewrite, null);
        PopupWindow pw1 = new PopupWindow(getActivity());
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvClose = view.findViewById(R.id.tv_close);
        Button btFreeCharge = view.findViewById(R.id.bt_free_charge);
        llClose.setOnClickListener(v -> pw1.dismiss());
        ivClose.setOnClickListener(v -> pw1.dismiss());
        tvClose.setOnClickListener(v -> pw1.dismiss());
        btFreeCharge.setOnClickListener(v -> {
            pw1.dismiss();
            // A zero-priced device starts with the balance pay flag and Money 0. A priced device
            // starts only for whitelisted users, with Money 1. In every other case the button just
            // closes the sheet.
            if (money == 0) {
                freeChargePay(PayFlag.Balance.getType(), 0);
            } else {
                if (isWhiteNumber)
                    freeChargePay(PayFlag.WhiteNumbers.getType(), 1);
            }
        });
        pw1.setAnimationStyle(R.style.pop_anim1_style);
        pw1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw1.setBackgroundDrawable(new BitmapDrawable());
        pw1.setFocusable(true);
        pw1.setOutsideTouchable(true);
        pw1.update();
        pw1.setContentView(view);
        pw1.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        pw1.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }

    //充电计划pop
    private void showPlanFreePop() {
        // Reached only when isPlanFree is true, which means myDiscount is non-null.
        String endTime = myDiscount.getEndTime();
        int surplusNumber = myDiscount.getSurplusNumber();

        View view = getLayoutInflater().inflate(R.layout.pop_free_plan, null);
        PopupWindow pw1 = new PopupWindow(getActivity());
        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button btFreeCharge = view.findViewById(R.id.bt_free_charge);

        TextView tvEndTime = view.findViewById(R.id.tv_end_time);
        TextView tvLeftCount = view.findViewById(R.id.tv_left_count);
        tvEndTime.setText(endTime);
        tvLeftCount.setText(surplusNumber + "");

        ivClose.setOnClickListener(v -> pw1.dismiss());
        btFreeCharge.setOnClickListener(v -> {
            pw1.dismiss();
            // A plan start sends the plan pay flag with Money 1, and freeChargePay then reports
            // success as a plan charge.
            freeChargePay(PayFlag.ChargePlan.getType(), 1);
        });
        pw1.setAnimationStyle(R.style.pop_anim1_style);
        pw1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw1.setBackgroundDrawable(new BitmapDrawable());
        pw1.setFocusable(true);
        pw1.setOutsideTouchable(true);
        pw1.update();
        pw1.setContentView(view);
        pw1.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        pw1.setOnDismissListener(() -> backgroundAlpha(1.0f));
    }


    //金额pop：包含各种支付方式选择
    private void showMoneyChoosePop() {
        // Each opening resets the pay type to WeChat and clears the coupon and amount, so nothing
        // carries over from an earlier sheet.
        currentPayType = 1;
        dataBeanChooseDiscount = null;
        isDiscount = false;
        prepareChargeMoney = 0;
        View view = getLayoutInflater().inflate(R.layout.pop_money_select_rewrite, null);
        moneyChoosePop = new PopupWindow(getActivity());
        // Called with the freshly reset type, so WeChat is preselected. The point row uses
        // canUsePoint from the last check.
        showPayMethodChoosePop(currentPayType, view);
        View vUnderTop = view.findViewById(R.id.view_top);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvDeviceWays = view.findViewById(R.id.tv_device_ways);
        TextView tvChargeRule = view.findViewById(R.id.tv_charge_rule);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);
        TextView tv5 = view.findViewById(R.id.tv5);
        TextView tv6 = view.findViewById(R.id.tv6);
        LinearLayout llDiscount = view.findViewById(R.id.ll_charge_discount);
        TextView tvPrepareMoney = view.findViewById(R.id.tv_prepare_money);
        TextView tvPrepareTime = view.findViewById(R.id.tv_prepare_time);
        TextView tvPay = view.findViewById(R.id.tv_pay);
        TextView tvDiscountNumber = view.findViewById(R.id.tv_discount_number);

        // Kept in a field so showInputMoneyDialog and the other-amount reset can reach the sixth
        // button.
        textViews = Arrays.asList(tv1, tv2, tv3, tv4, tv5, tv6);
        TextView tvAccount = view.findViewById(R.id.tv_account);
        tvAccount.setText("账户余额(" + accountMoney + "元)");

        vUnderTop.setOnClickListener(v -> moneyChoosePop.dismiss());
        ivClose.setOnClickListener(v -> moneyChoosePop.dismiss());

        // Each preset button drops any coupon, selects itself and recomputes amount and time.
        // Outside fixed mode it also restores the sixth button's label, then it rechecks whether
        // points cover the new amount.
        tv1.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(tvPrepareMoney, tvPrepareTime, 0, textViews);
            if (chargingType != 3) {
                textViews.get(5).setText("其他金额");
            }
            whetherUserPoint(view);
        });

        tv2.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(tvPrepareMoney, tvPrepareTime, 1, textViews);
            if (chargingType != 3) {
                textViews.get(5).setText("其他金额");
            }
            whetherUserPoint(view);
        });

        tv3.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(tvPrepareMoney, tvPrepareTime, 2, textViews);
            if (chargingType != 3) {
                textViews.get(5).setText("其他金额");
            }
            whetherUserPoint(view);
        });

        tv4.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(tvPrepareMoney, tvPrepareTime, 3, textViews);
            if (chargingType != 3) {
                textViews.get(5).setText("其他金额");
            }
            whetherUserPoint(view);
        });

        tv5.setOnClickListener(v -> {
            resetDiscount();
            changeTextViewSelect(tvPrepareMoney, tvPrepareTime, 4, textViews);
            if (chargingType != 3) {
                textViews.get(5).setText("其他金额");
            }
            whetherUserPoint(view);
        });

        // 固定计费时为第六档金额，其他计费方式时弹出金额输入框
        tv6.setOnClickListener(v -> {
            // Passing null as the money view skips the label parse in changeTextViewSelect,
            // because outside fixed mode the sixth label is free-input text.
            resetDiscount();
            changeTextViewSelect(null, tvPrepareTime, 5, textViews);
            if (chargingType == 3) {
                String s = textViews.get(5).getText().toString();
                // In fixed mode the trailing "元" is stripped, so "6.0元" gives 6.0, and the sixth
                // tier's default duration is shown. That requires at least six tiers in the list.
                String p = s.substring(0, s.length() - 1);
                prepareChargeMoney = Double.valueOf(p);
                tvPrepareMoney.setText("￥" + p);
                tvPrepareTime.setText(DateUtils.minToTime(String.valueOf(timeFixedCostConfigList.get(5).getDeviceDefaultHour())));
                whetherUserPoint(view);
            } else {
                showInputMoneyDialog(tvPrepareMoney, tvPrepareTime, view);
            }
        });

        // Pays only a positive amount. The sheet closes after moneyPay returns, even when moneyPay
        // stops early on low balance.
        tvPay.setOnClickListener(v -> {
            if (prepareChargeMoney > 0) {
                moneyPay();
                moneyChoosePop.dismiss();
            } else {
                Toast.makeText(getActivity(), "请选择有效充电金额", Toast.LENGTH_SHORT).show();
            }
        });
        // Coupons and points exclude each other. The coupon picker is opened with this fragment,
        // so its result arrives in onActivityResult.
        tvDiscountNumber.setOnClickListener(v -> {
            if (currentPayType == PayFlag.Point.getType()) {
                ToastUtils.show("优惠卷和积分不能同时使用");
                return;
            }
            MyDiscountsActivity.startActivity(getActivity(), this, String.valueOf(siteId), prepareChargeMoney, dataBeanChooseDiscount);
        });

        tvDeviceWays.setText(currentWays + "号");
        // The coupon row is hidden when the user has no usable coupons.
        if (userCouponNumber == 0) {
            llDiscount.setVisibility(View.GONE);
        } else {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscountNumber.setText(userCouponNumber + "张可用");
        }

        // Button labels and visibility depend on chargingType and codeType, so this runs after the
        // listeners are set and before the sheet shows.
        initChooseMoneyButton(textViews, tvChargeRule);
        moneyChoosePop.setOnDismissListener(() -> backgroundAlpha(1.0f));
        moneyChoosePop.setAnimationStyle(R.style.pop_anim1_style);
        moneyChoosePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        moneyChoosePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        moneyChoosePop.setBackgroundDrawable(new BitmapDrawable());
        moneyChoosePop.setFocusable(true);
        moneyChoosePop.setOutsideTouchable(true);
        moneyChoosePop.update();
        moneyChoosePop.setContentView(view);
        moneyChoosePop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Drops the selected coupon and restores the coupon count text. It reads the open sheet's
     * content view, so moneyChoosePop must already be built.
     */
    private void resetDiscount() {
        isDiscount = false;
        dataBeanChooseDiscount = null;
        // The coupon text is restored to the count, replacing a "-amount" shown by
        // onActivityResult.
        TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
        tvDiscountNumber.setText(userCouponNumber + "张可用");
    }

    /**
     * Free amount input for non-fixed modes. The watcher writes prepareChargeMoney on every
     * change, and sure or cancel finalize the value and refresh the sheet.
     */
    private void showInputMoneyDialog(TextView tvPrepareMoney, TextView tvPrepareTime, View paySheet) {
        MyDialog myDialog = new MyDialog(getActivity(), false, R.layout.dialog_input_money);
        myDialog.setBottom();
        myDialog.setMatchParentTransparent(0.3f);
        EditText etMoney = myDialog.findViewById(R.id.et_money);
        TextView cancel = myDialog.findViewById(R.id.cancel);
        TextView sure = myDialog.findViewById(R.id.sure);

        etMoney.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a leading dot counts as 0, so ".5" stays 0 until a leading digit
                // is typed.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().startsWith(".")) {
                    prepareChargeMoney = Double.valueOf(s.toString());
                } else {
                    prepareChargeMoney = 0;
                }
            }
        });

        // Cancel discards the input, restores the sixth label and sets the amount to 0, so pay
        // refuses until another amount is chosen.
        cancel.setOnClickListener(view -> {
            SoftInputUtils.closeInput(etMoney);
            myDialog.cancel();
            textViews.get(5).setText("其他金额");
            prepareChargeMoney = 0;
            setPreMoney(prepareChargeMoney, tvPrepareMoney);
            whetherUserPoint(paySheet);
        });

        sure.setOnClickListener(view -> {
            // Accepts amounts above 0 and up to 100. For example, 12.5 relabels the sixth button
            // "12.5元" and, in time mode, shows perMinute / money * 12.5 minutes. Out-of-range
            // input shows a toast and resets the amount to 0.
            if (prepareChargeMoney > 0 && prepareChargeMoney <= 100) {
                textViews.get(5).setText(prepareChargeMoney + "元");
                setPreMoney(prepareChargeMoney, tvPrepareMoney);
                if (chargingType == 0) {
                    int usePerMinute = perMinute;
                    double unUsePerMinute = money;
                    DecimalFormat format = new DecimalFormat("#0.00");
                    tvPrepareTime.setText(DateUtils.doubleMinToTime(format.format((usePerMinute / unUsePerMinute) * prepareChargeMoney)));
                }
            } else {
                Toast toast = Toast.makeText(getActivity(), "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                prepareChargeMoney = 0;
                setPreMoney(prepareChargeMoney, tvPrepareMoney);
            }
            SoftInputUtils.closeInput(etMoney);
            myDialog.cancel();
            whetherUserPoint(paySheet);
        });
        myDialog.show();
        // A one-shot timer waits 200 ms for the dialog to appear before raising the keyboard on
        // the UI thread. The step is skipped if the fragment has already left its activity.
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> myDialog.showKeyboard(etMoney));
                }
            }
        };
        timer.schedule(timerTask, 200);
    }

    /**
     * Shows the point row only when the point balance covers the amount scaled by 100. For
     * example, 3 needs a usableConvertMoney of at least 300.
     */
    private void whetherUserPoint(View view) {
        Log.e(TAG, "whetherUserPoint: ------------>usableConvertMoney:"+usableConvertMoney+"===prepareChargeMoney:"+(prepareChargeMoney*100) );
        RelativeLayout rlPoint = view.findViewById(R.id.rl_point);
        if (usableConvertMoney >= (prepareChargeMoney * 100)) {
            rlPoint.setVisibility(View.VISIBLE);
            canUsePoint = true;
            CheckBox cbPoint = view.findViewById(R.id.cb_point);
            // When points are eligible but not chosen, the point box is unchecked so only the
            // selected method shows as checked.
            if (currentPayType != 8) {
                cbPoint.setChecked(false);
            }
        } else {
            CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
            CheckBox cbPoint = view.findViewById(R.id.cb_point);
            rlPoint.setVisibility(View.GONE);
            canUsePoint = false;
            // When points are not eligible but were chosen, payment falls back to WeChat (type 1)
            // and its box is checked.
            if (cbPoint.isChecked()) {
                cbWechat.setChecked(true);
                currentPayType = 1;
            }
        }
    }

    /**
     * Opens the online card purchase with type 0 for this device and site. The banner3 click calls
     * it.
     */
    private void buyOnlineCard() {
        OnlineCardConfigBean configBean = new OnlineCardConfigBean();
        configBean.setType(0);
        configBean.setDeviceNumber(deviceNumber);
        configBean.setSiteId(String.valueOf(siteId));
        BuyOrRechargeCardActivity.startActivity(getActivity(), configBean);
    }
    /**
     * Amount picked in the paid sheet, before any coupon. moneyPay subtracts the coupon from it,
     * while the result bean records this pre-coupon value.
     */
    double prepareChargeMoney;
    /**
     * Shows the amount with two decimals, with the number enlarged 1.8x. With a coupon it
     * subtracts the coupon value, floored at 0; for example, 5 with a coupon of 2 shows "3.00 元".
     */
    private void setPreMoney(double preMoney, TextView preMoneyText) {
        if (isDiscount) {
            double payMoney = preMoney - Double.valueOf(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
            payMoney = payMoney < 0 ? 0 : payMoney;
            String amount = String.format("%.2f", payMoney);
            SpannableString ss = new SpannableString(amount + " " + "元");
            // The span covers only the number, not the " 元" suffix.
            ss.setSpan(new RelativeSizeSpan(1.8f), 0, (amount + "").length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            preMoneyText.setText(ss);
        } else {
            String amount = String.format("%.2f", preMoney);
            SpannableString ss = new SpannableString(amount + " " + "元");
            ss.setSpan(new RelativeSizeSpan(1.8f), 0, (amount + "").length(), android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            preMoneyText.setText(ss);
        }
    }



    /**
     * Outside fixed mode, code type 1 hides the free-input button. In fixed mode the buttons take
     * the tier prices and the extra buttons are hidden, so moneyList must hold at most six
     * entries.
     */
    private void initChooseMoneyButton(List<TextView> textViewList, TextView tvModel) {
        if (chargingType != 3) {
            if (codeType == 1) {
                Log.e(TAG, "initChooseMoneyButton: 当前处于紧急充电状态");
                textViewList.get(5).setVisibility(View.GONE);
            }
        }
        switch (chargingType) {
            case 0:
                tvModel.setText("(按时间计费)");
                break;
            case 1:
                tvModel.setText("(按电量计费)");
                break;
            case 2:
                tvModel.setText("(按功率计费)");
                break;
            case 3:
                tvModel.setText("(固定计费)");
                for (int i = 0; i < moneyList.size(); i++) {
                    String money = moneyList.get(i);
                    textViewList.get(i).setText(money);
                }
                // For example, four tiers hide the fifth and sixth buttons.
                setTextViewVisible(moneyList.size(), textViewList);
                break;
            case 4:
                tvModel.setText("(阶梯计费)");
                break;
            default:
                break;
        }

    }

    private void setTextViewVisible(int size, List<TextView> textViewList) {
        for (int i = size; i < textViewList.size(); i++) {
            textViewList.get(i).setVisibility(View.GONE);
        }
    }


    /**
     * Sets up the pay method rows as a single choice. Each row checks its own box, unchecks the
     * rest and stores the matching PayFlag type in currentPayType.
     */
    private void showPayMethodChoosePop(int type, View paySheet) {
        CheckBox cbWechat = paySheet.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = paySheet.findViewById(R.id.cb_alipay);
        CheckBox cbBalance = paySheet.findViewById(R.id.cb_balance);
        CheckBox cbPoint = paySheet.findViewById(R.id.cb_point);
        RelativeLayout rlWeChat = paySheet.findViewById(R.id.rl_wechat);
        RelativeLayout rlAlipay = paySheet.findViewById(R.id.rl_alipay);
        RelativeLayout rlBalance = paySheet.findViewById(R.id.rl_balance);
        RelativeLayout rlPoint = paySheet.findViewById(R.id.rl_point);

        TextView tvPoint = paySheet.findViewById(R.id.tv_point);
        // The point label is refreshed whenever point data exists, but the row itself shows only
        // when canUsePoint is also true.
        if (pointData != null) {
            tvPoint.setText("积分付款(剩余" + pointData.getPoint() + "积分)");
        }
        if (canUsePoint && pointData != null) {
            rlPoint.setVisibility(View.VISIBLE);
            tvPoint.setText("积分付款(剩余" + pointData.getPoint() + "积分)");
        } else {
            rlPoint.setVisibility(View.GONE);
        }


        // Preselects the box for the given code. A code other than 1, 2, 3 or 8 checks nothing.
        switch (type) {
            case 1:
                cbWechat.setChecked(true);
                break;
            case 2:
                cbAlipay.setChecked(true);
                break;
            case 3:
                cbBalance.setChecked(true);
                break;
            case 8:
                cbPoint.setChecked(true);
                break;
        }

        rlWeChat.setOnClickListener(view -> {
            cbWechat.setChecked(true);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(false);
            cbPoint.setChecked(false);
            currentPayType = PayFlag.WECHAT.getType();
        });
        rlAlipay.setOnClickListener(view -> {
            cbWechat.setChecked(false);
            cbAlipay.setChecked(true);
            cbBalance.setChecked(false);
            cbPoint.setChecked(false);
            currentPayType = PayFlag.ALIPAY.getType();
        });

        rlBalance.setOnClickListener(view -> {
            cbWechat.setChecked(false);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(true);
            cbPoint.setChecked(false);
            currentPayType = PayFlag.Balance.getType();
        });

        // Points are refused while a coupon is applied, matching the check on the coupon click.
        rlPoint.setOnClickListener(view -> {
            if (isDiscount) {
                ToastUtils.show("优惠卷和积分不能同时使用");
                return;
            }
            cbWechat.setChecked(false);
            cbAlipay.setChecked(false);
            cbBalance.setChecked(false);
            cbPoint.setChecked(true);
            currentPayType = PayFlag.Point.getType();
        });
    }

    /**
     * Posts a start order without a chosen amount. The Money parameter carries the second
     * argument: 0 for a free device, 1 for whitelist or plan starts. The success screen then tells
     * plan charges apart from other free charges.
     */
    private void freeChargePay(int type, int isPlanFree) {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", deviceNumber);
        map.put("Hour", "0");
        map.put("Money", String.valueOf(isPlanFree));
        map.put("ActicityId", "0");
        map.put("ActivitySchemeId", "0");
        map.put("DeviceWays", currentWays + "");
        map.put("PayType", String.valueOf(type));
        map.put("PhoneSource", "2");
        map.put("TransactionType", "2");
        map.put("Id", "0");
        map.put("InvitationCode", "");
        OkHttpUtils.post()
                .url(PAY_CHARGE)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "支付失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // On success the transaction id is kept for the result screen. On failure
                        // the server's error message is shown as a toast.
                        FreeChargeBean payBean = (FreeChargeBean) JsonUtil.jsonToBean(response, FreeChargeBean.class);
                        if (payBean.isSuccess()) {
                            itemId = String.valueOf(payBean.getData().getTransactionsId());
                            if (type == PayFlag.ChargePlan.getType()) {
                                goPaySuccess(PayType.PlanCharge);
                            } else {
                                goPaySuccess(PayType.FreeCharge);
                            }
                        } else {
                            Toast.makeText(getActivity(), payBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Posts a paid order with the selected amount, pay type and optional coupon, then routes the
     * reply according to currentPayType.
     */
    private void moneyPay() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", deviceNumber);
        map.put("Hour", "0");
        map.put("DeviceWays", currentWays + "");
        map.put("PhoneSource", "2");
        map.put("TransactionType", "2");
        map.put("Id", "0");
        map.put("InvitationCode", "");
        map.put("ActicityId", "0");
        map.put("ActivitySchemeId", "0");
        map.put("PayType", "" + currentPayType);
        // With a coupon, the Money sent is the amount minus the coupon, computed in BigDecimal (5
        // minus 2 sends 3.0), along with reduceType 2 and the coupon ids. Without a coupon,
        // reduceType 0 and the full amount are sent.
        if (dataBeanChooseDiscount != null) {
            map.put("reduceMoney", String.valueOf(dataBeanChooseDiscount.getMoney()));
            map.put("couponId", "" + dataBeanChooseDiscount.getCouponId());
            map.put("couponRuleId", "" + dataBeanChooseDiscount.getCouponRuleId());
            map.put("reduceType", "2");
            map.put("userCouponId", "" + dataBeanChooseDiscount.getUserCouponId());

            // The coupon value is converted by NumberUtil.yuanNumber, just as setPreMoney does for
            // the displayed price.
            BigDecimal bigDecimal = new BigDecimal(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
            map.put("Money", "" + BigDecimal.valueOf(prepareChargeMoney).subtract(bigDecimal).doubleValue());
            Log.e(TAG, "moneyPay: " + prepareChargeMoney + "=====" + bigDecimal.doubleValue());

            // 优惠后金额为0时，微信或支付宝改为余额支付
            if (BigDecimal.valueOf(prepareChargeMoney).subtract(bigDecimal).doubleValue() == 0) {
                // A coupon that covers the whole amount switches WeChat or Alipay to balance, so
                // no zero-value third-party payment is started.
                if (currentPayType == 1 || currentPayType == 2) {
                    currentPayType = 3;
                    map.put("PayType", "" + currentPayType);
                }
            }
            // Balance payments are checked against the balance from the last device load. If it is
            // too low, the method stops here with a toast and posts nothing.
            if (currentPayType == 3) {
                double useMoney = BigDecimal.valueOf(prepareChargeMoney).subtract(bigDecimal).doubleValue();
                if (useMoney > accountMoney) {
                    ToastUtils.show("余额不足，请更换其他支付方式");
                    return;
                }
            }
        } else {
            map.put("reduceType", "0");
            map.put("Money", "" + prepareChargeMoney);
            if (currentPayType == 3) {
                if (prepareChargeMoney > accountMoney) {
                    ToastUtils.show("余额不足，请更换其他支付方式");
                    return;
                }
            }
        }

        OkHttpUtils.post()
                .params(map)
                .url(PAY_CHARGE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "支付失败，请检查网络是否正常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // currentPayType is read when the reply arrives, not when the order was
                        // posted.
                        if (currentPayType == 1) {
                            wechatPay(response);
                        } else if (currentPayType == 2) {
                            alipay(response);
                        } else if (currentPayType == 3) {
                            balancePay(response);
                        } else if (currentPayType == 8) {
                            pointPay(response);
                        }
                    }
                });

    }

    /**
     * Starts the WeChat payment with the cabinet or bike tag depending on isCabinet, and stores
     * the pay details under that tag.
     */
    private void wechatPay(String response) {
        WechatBean bean = new Gson().fromJson(response, WechatBean.class);
        if (bean.isSuccess()) {
            WechatBean.DataBean.WxPayDataBean.MValuesBean m_values = bean.getData().getWxPayData().getM_values();
            itemId = bean.getData().getTransactionsId();
            if (isCabinet) {
                PayUtils.wechatPay(getActivity(), m_values, WeChatPayTag.CabinetCharge);
                putWechatPayMessage(WeChatPayTag.CabinetCharge);
            } else {
                PayUtils.wechatPay(getActivity(), m_values, WeChatPayTag.BikeCharge);
                putWechatPayMessage(WeChatPayTag.BikeCharge);
            }
        } else {
            ToastUtils.show(bean.getErrormsg());
        }
    }

    //放入支付相关的信息
    private void putWechatPayMessage(WeChatPayTag weChatPayTag) {
        // Holds the same fields as goPaySuccess, with the pay type fixed to money charge. The bean
        // is serialized as JSON into SPUtils, keyed by the tag's status.
        PayResultBean resultBean = new PayResultBean();
        resultBean.setItemID(itemId);
        resultBean.setDeviceNumber(deviceNumber);
        resultBean.setDeviceWay(String.valueOf(currentWays));
        resultBean.setMoneyCount(String.valueOf(prepareChargeMoney));
        resultBean.setPayType(PayType.MoneyCharge);
        resultBean.setCabinet(isCabinet);
        resultBean.setDeviceType(deviceType);
        resultBean.setPointCount(String.valueOf(point));
        resultBean.setEmergencyCharge(isEmergencyCharge);
        Gson gson = new Gson();
        String s = gson.toJson(resultBean);
        SPUtils.put(getActivity(), String.valueOf(weChatPayTag.getStatus()), s);
    }

    /**
     * Alipay's payV2 blocks until the user finishes, so it runs on a new thread and hands its
     * result map to mHandler as SDK_PAY_FLAG.
     */
    private void alipay(String response) {
        PayBean bean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);
        if (bean.isSuccess()) {
            final String aliString = bean.getData().getAliString();
            itemId = bean.getData().getTransactionsId();
            // An empty order string stops here with a data error toast, before any pay thread
            // starts.
            if (TextUtils.isEmpty(aliString)) {
                Toast.makeText(getActivity(), "数据错误", Toast.LENGTH_SHORT).show();
                return;
            }
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(aliString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.show(bean.getErrormsg());
        }
    }

    /**
     * A successful balance order is not reported as finished right away; its transaction id is
     * polled until the server confirms it.
     */
    private void balancePay(String response) {
        BalancePayResultBean bean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);
        if (bean.isSuccess()) {
            String orderID = String.valueOf(bean.getData().getTransactionsId());
            loopBalanceResult(orderID);
        } else {
            ToastUtils.show(bean.getErrormsg());
        }
    }

    /**
     * Point payment needs no polling. On success, the returned point count and transaction id go
     * to the success screen; a failed reply shows nothing.
     */
    private void pointPay(String response) {
        BalancePayResultBean bean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);
        if (bean.isSuccess()) {
            point = bean.getData().getPoint();
            itemId = String.valueOf(bean.getData().getTransactionsId());
            goPaySuccess(PayType.PointCharge);
        }
    }

    /**
     * Polls the balance result every 3000 ms, starting after 10 ms, until a reply carries a
     * non-zero transaction id. Then the dialog closes, the success screen opens and polling stops.
     * Errors are ignored and the next tick retries.
     */
    private void loopBalanceResult(String orderID) {
        MProgressDialog.showProgress(getActivity(), "加载中...", mDialogConfig);
        String url = "https://api.charging.example/api-order/api/v1/scan/loopBalancePay";
        // Kept in a field so onPause and onDestroyView can stop it, and so replies can see whether
        // polling has already ended.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("TransId", orderID);
                OkHttpUtils
                        .post()
                        .url(url)
                        .params(map)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String s, int i) {
                                LoopPayResultBean resultBean = new Gson().fromJson(s, LoopPayResultBean.class);
                                // A reply after another one started the charge (timer is null) or after the screen is gone is dropped
                                if (timer != null && isAdded() && resultBean.isSuccess()) {
                                    // A non-zero transaction id marks the balance order as done; a
                                    // missing or zero id waits for the next tick.
                                    if (resultBean.getData() != null && resultBean.getData().getTransId() != 0) {
                                        itemId = resultBean.getData().getTransId() + "";
                                        MProgressDialog.dismissProgress();
                                        goPaySuccess(PayType.MoneyCharge);
                                        if (timer != null) {
                                            timer.cancel();
                                            timer = null;
                                        }
                                    }
                                }
                            }
                        });
            }
        };
        timer.schedule(task, 10, 3000);
    }


    /**
     * Dims or restores the host window through its alpha. The sheets set 0.5 while open and 1.0 on
     * dismiss.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Marks the chosen button as selected. When tvMoneyCost is given, it also parses the button's
     * label into prepareChargeMoney and updates the money and time texts.
     */
    public void changeTextViewSelect(TextView tvMoneyCost, TextView tvTimeCost, int position, List<TextView> textViews) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
        textViews.get(position).setSelected(true);
        if (tvMoneyCost != null) {
            String s = textViews.get(position).getText().toString();
            // Drops the trailing unit character, so "3元" gives 3.0. Labels must therefore end with
            // one such character and start with a number.
            prepareChargeMoney = Double.valueOf(s.substring(0, s.length() - 1));
            setPreMoney(prepareChargeMoney, tvMoneyCost);

            // The time-mode estimate is perMinute / money * amount; for example 60 / 1.0 * 3 =
            // 180.00 minutes, which DateUtils then formats.
            if (chargingType == 0) {
                int usePerMinute = perMinute;
                double unUsePerMinute = money;
                DecimalFormat format = new DecimalFormat("#0.00");
                double sec = (usePerMinute / unUsePerMinute) * prepareChargeMoney;
                tvTimeCost.setText(DateUtils.doubleMinToTime(format.format(sec)));
                Log.e(TAG, "changeTextViewSelect: " + format.format(sec));
            }
            // Fixed mode shows the default duration of the tier at the same index as the button.
            if (chargingType == 3) {
                tvTimeCost.setText(DateUtils.minToTime(String.valueOf(timeFixedCostConfigList.get(position).getDeviceDefaultHour())));
            }
        }
    }

    /**
     * Packs the pay outcome into a serializable bean under "payResultBean" and opens the success
     * screen. prepareChargeMoney is recorded as the pre-coupon amount.
     */
    private void goPaySuccess(PayType payType) {
        PayResultBean resultBean = new PayResultBean();
        resultBean.setItemID(itemId);
        resultBean.setDeviceNumber(deviceNumber);
        resultBean.setDeviceWay(String.valueOf(currentWays));
        resultBean.setMoneyCount(String.valueOf(prepareChargeMoney));
        resultBean.setPayType(payType);
        resultBean.setCabinet(isCabinet);
        resultBean.setDeviceType(deviceType);
        resultBean.setPointCount(String.valueOf(point));
        resultBean.setEmergencyCharge(isEmergencyCharge);
        Intent intent = new Intent(getActivity(), PaySuccessRewriteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payResultBean", resultBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the failure screen with the message and amount as extras.
     */
    private void goPayFail(String failMsg, Integer money) {
        Intent intent = new Intent(getActivity(), PayFailActivity.class);
        intent.putExtra("failMsg", failMsg);
        intent.putExtra("money", money);
        startActivity(intent);
    }

    /**
     * Handles the coupon picker's result. Request 100 with result 200 brings a chosen coupon in
     * "dataBean", and result 300 clears the coupon. The sheet's coupon and amount texts are
     * refreshed when it is showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 调用了");
        if (requestCode == 100) {
            if (resultCode == 200) {
                dataBeanChooseDiscount = (MyDiscountsBean.DataBean) data.getExtras().getSerializable("dataBean");
                isDiscount = true;
                if (moneyChoosePop.isShowing()) {
                    TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    TextView tvPrepareMoney = moneyChoosePop.getContentView().findViewById(R.id.tv_prepare_money);
                    tvDiscountNumber.setText("-" + NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
                    setPreMoney(prepareChargeMoney, tvPrepareMoney);
                }

            } else if (resultCode == 300) {
                dataBeanChooseDiscount = null;
                isDiscount = false;
                if (moneyChoosePop.isShowing()) {
                    TextView tvDiscountNumber = moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    tvDiscountNumber.setText(userCouponNumber + "张可用");
                }
                // In the 300 branch the amount text is refreshed even when the sheet is not
                // showing, through the sheet's retained content view.
                TextView tvPrepareMoney = moneyChoosePop.getContentView().findViewById(R.id.tv_prepare_money);
                setPreMoney(prepareChargeMoney, tvPrepareMoney);
            }
        }
    }

    /**
     * Handles the Alipay result on the handler's thread. Status "9000" opens the success screen,
     * "6001" shows an interruption toast, "4000" shows the SDK's result text, and any other status
     * does nothing.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    Log.e(TAG, "handleMessage: " + resultInfo);
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Log.e(TAG, "handleMessage: 支付成功");
                        goPaySuccess(PayType.MoneyCharge);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.show("用户支付中断");
                    } else if ((TextUtils.equals(resultInfo, "4000"))) {
                        ToastUtils.show(payResult.getResult());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stops balance polling while the screen is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Stops polling and unbinds the views. After this the bound fields are null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
        ButterKnife.unbind(this);
    }
}
