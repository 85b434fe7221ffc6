/*
 * Runs the screen for one AC charging device. It lets the user pick a gun, pay for a charge, mark
 * the site as a favourite and open promotions. On each resume, getDeviceData posts the device
 * number, and its reply fills prices, banner, parking info and gun buttons. The same reply starts
 * the user-rule and parking-rule lookups, and the user-rule reply sets the white-list and plan
 * flags and fetches the point balance. Tapping charge opens the free popup, the plan popup or the
 * amount-and-method popup, depending on those flags. moneyPay posts the order and hands the reply
 * to the WeChat, Alipay, balance-polling or points path by currentPayType, and each path ends on
 * the transaction detail screen. Mutable fields (chosen gun, amount, coupon, pay type, transaction
 * id) carry the choices between popups, network callbacks and activity results.
 */
package com.bn.ddcx.android.activity.acrewrite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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
import com.bn.ddcx.android.activity.beanrewrite.ACDeviceBean;
import com.bn.ddcx.android.activity.beanrewrite.BalancePayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.FreeChargeBean;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.beanrewrite.ParkRuleBean;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.PointResultBean;
import com.bn.ddcx.android.activity.beanrewrite.UserRuleMessageBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.carrewrite.MyDiscountsActivity;
import com.bn.ddcx.android.activity.carrewrite.PayFailActivity;
import com.bn.ddcx.android.activity.carrewrite.SuggestBuyActivity;
import com.bn.ddcx.android.activity.enums.PayFlag;
import com.bn.ddcx.android.activity.enums.PayType;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.mymodule.BuyChargePlanActivity;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.AddFavBean;
import com.bn.ddcx.android.bean.LoopPayResultBean;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.databinding.FragmentChargingAcrewriteBinding;
import com.bn.ddcx.android.glideconfig.GlideImageLoader;
import com.bn.ddcx.android.interface_.TextWatcherSimple;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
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
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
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

public class ChargingACRewriteFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ChargingACRewriteFragme";
    /**
     * Set in onCreateView; every view access goes through it, so the network callbacks assume the
     * view has been created.
     */
    private FragmentChargingAcrewriteBinding binding;
    /**
     * Supplied through setDeviceNumber before the fragment resumes; sent with the device query,
     * favourite and pay requests and stored in result beans.
     */
    private String deviceNumber;
    /**
     * Posted with DeviceNumber and Token after ParameterUtil.getParameter turns them into the
     * final parameter map.
     */
    private static final String DEVICE_INFO = "https://api.charging-platform.example/api-device/api/v1/scan/AppIndex";
    /**
     * Decides which request the favourite icon fires: true leads to cancelCollection, false to
     * collection.
     */
    private boolean isCollection;
    /**
     * Device id taken from the latest device reply; cancelCollection sends it as Id.
     */
    private int collectionId;
    /**
     * Either "1", "2" or null; null blocks charging with a toast, and checkWays resets it to null
     * when the chosen gun stops being idle.
     */
    private String currentChooseWay;
    private static final String COLLECTION_STATION = "https://api.charging-platform.example/api-business/api/v1/search/AddFavorites";
    private static final String CANCEL_COLLECTION_STATION = "https://api.charging-platform.example/api-business/api/v1/my/CancelFavorites";
    /**
     * Shared by the balance-polling and white-list progress dialogs; both let the user dismiss the
     * dialog by touching outside it.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            //是否可取消
            .isCanceledOnTouchOutside(true)
            .isCancelable(true)
            .build();
    /**
     * Price per kWh after the offer: electricity fee plus service fee minus offer money.
     */
    private double totalMoney;
    private static final String WHITE_STATUS = "https://api.charging-platform.example/api-business/user/app/memberFree";
    private static final String GET_USER_RULE = "https://api.charging-platform.example/api-business/user/app/getRules";
    private static final String GET_POINT = "https://api.charging-platform.example/api-business/user/app/queryUserPointInfo";
    private static final String PAY_CHARGE = "https://api.charging-platform.example/api-order/api/v1/scan/AppPay";
    /**
     * Set from the user-rule reply; onClick tests it before isPlanFree, so a white-listed user
     * with a plan still gets the free popup.
     */
    private boolean isWhiteNumber;
    /**
     * True only when the user-rule reply carries a myDiscount object, which showPlanFreePop then
     * reads.
     */
    private boolean isPlanFree = false;
    /**
     * Formatted form of totalMoney, shown as the per-kWh price in the amount popup.
     */
    private String realUsedTotalMoney;
    /**
     * Rebuilt on every showMoneyChooseWindow call; resetDiscount and onActivityResult look up the
     * coupon label through its content view.
     */
    private PopupWindow moneyChoosePop;
    /**
     * Pay method code used by the popup and moneyPay: 1 WeChat, 2 Alipay, 3 balance, 8 points, as
     * mapped in showPayMethodChoosePop and the reply dispatch; reset to 1 each time the popup
     * opens.
     */
    private int currentPayType = 1; //默认选择微信支付
    /**
     * Balance-polling timer; set to null after a successful poll and cancelled in onPause.
     */
    private Timer timer;
    /**
     * Plan data from the user-rule reply; holds the end time and remaining count shown in the plan
     * popup.
     */
    private UserRuleMessageBean.DataBean.MyDiscountBean myDiscount;
    private int siteId;
    /**
     * Balance taken from the device reply; compared with the amount to pay before a balance
     * payment is sent.
     */
    private double accountMoney;
    /**
     * The six amount buttons in order; index 5 is the custom-amount button whose label shows the
     * typed value.
     */
    private List<TextView> textViews;
    /**
     * Amount chosen in the popup; 0 means no valid amount, and the pay button refuses anything not
     * above 0.
     */
    double prepareChargeMoney;
    /**
     * Receives the Alipay result posted from the payment thread, so the result is handled in
     * handleMessage rather than on that thread.
     */
    private Handler mHandler = new MyHandler();
    private static final int SDK_PAY_FLAG = 1;
    private PointResultBean.DataBean pointData;
    /**
     * Compared against prepareChargeMoney * 100 in whetherUserPoint; with 1500 here, 10 (1000)
     * allows points and 20 (2000) does not.
     */
    private int usableConvertMoney;
    /**
     * Transaction id from whichever pay reply arrived last; copied into every PayResultBean.
     */
    private String itemId;
    private int deviceType;
    /**
     * Coupon count from the user-rule reply; 0 hides the coupon row, otherwise the row shows this
     * count as the label.
     */
    private int userCouponNumber;
    /**
     * Coupon chosen in MyDiscountsActivity; cleared when the popup opens, when the amount changes
     * and when that screen returns code 300.
     */
    private MyDiscountsBean.DataBean dataBeanChooseDiscount;
    /**
     * True while a coupon is applied; the points row refuses selection while it is set, and the
     * coupon row refuses while points are selected.
     */
    private boolean isDiscount = false;
    /**
     * Set by whetherUserPoint for the current amount; showPayMethodChoosePop reads it to show or
     * hide the points row.
     */
    private boolean canUsePoint = false;
    private static final String PARK_RULE = "https://api.charging-platform.example/api-business/user/app/queryParkingCouponSchemeByStationId";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_charging_acrewrite, container, false);
        return binding.getRoot();
    }

    /**
     * Takes no arguments, so the caller must also call setDeviceNumber before the fragment
     * resumes.
     */
    public static ChargingACRewriteFragment newInstance() {

        return new ChargingACRewriteFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
        initData();
    }

    /**
     * Registering a click listener makes a view clickable again, so this must run before the
     * device reply, which disables occupied or faulty guns through checkWays.
     */
    private void initView() {

        binding.btCharge.setOnClickListener((View.OnClickListener) this);

        binding.tvWay1.setOnClickListener((view) -> {
            //选择1号枪
            changeButton(1);
        });
        binding.tvWay2.setOnClickListener((view) -> {
            //选择2号枪
            changeButton(2);
        });
        binding.ivCollection.setOnClickListener((View.OnClickListener) this);
        binding.ivBack.setOnClickListener((view) -> {
            getActivity().finish();
        });
    }

    private void initData() {
        getDeviceData();
    }

    @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_collection:
                    if (isCollection) {
                        cancelCollection();
                    } else {
                        collection();
                    }
                    break;
                case R.id.bt_charge:
                    if (currentChooseWay == null) {
                        ToastUtils.show("请选择可用充电枪");
                        return;
                    }
                    if (isWhiteNumber) {
                        //假如当前用户是白名单,展示白名单支付方式
                        showFreePop(9);
                        return;
                    }
                    if (isPlanFree) {
                        //如果使用套餐，则不显示优惠券和积分
                        showPlanFreePop(10);
                        return;
                    }
                    showMoneyChooseWindow();
                    break;

            }
        }

    /**
     * 更换充电枪状态按钮
     *
     * @param way
     */
    public void changeButton(int way) {
        if (way == 1) {

            binding.tvWay1.setBackground(getResources().getDrawable(R.drawable.shape_gray_stroke));
            binding.tvWay2.setBackground(getResources().getDrawable(R.drawable.shape_gray));
            binding.tvWay1.setText("已选1号枪");
            binding.tvWay2.setText("2号枪可用");
            // The string form is what the charge checks and pay requests use.
            currentChooseWay = "1";
            binding.tvDevicePortNumber.setText("1号枪");
            binding.tvWay1.setTextColor(getResources().getColor(R.color.blue));
            binding.tvWay2.setTextColor(0XFF2A2D33);
        } else {

            binding.tvWay1.setBackground(getResources().getDrawable(R.drawable.shape_gray));
            binding.tvWay2.setBackground(getResources().getDrawable(R.drawable.shape_gray_stroke));

            binding.tvWay1.setText("1号枪可用");
            binding.tvWay2.setText("已选2号枪");
            currentChooseWay = "2";
            binding.tvDevicePortNumber.setText("2号枪");

            binding.tvWay2.setTextColor(getResources().getColor(R.color.blue));
            binding.tvWay1.setTextColor(0XFF2A2D33);
        }
    }

    /**
     * Posts the device query; on success it fires the user-rule and parking-rule requests and then
     * fills the screen from the same reply.
     */
    public void getDeviceData(){
        HashMap<String,String> ex = new HashMap<>();
        ex.put("DeviceNumber", deviceNumber);
        ex.put("Token", App.token);
        HashMap<String, String> md5Map = ParameterUtil.getParameter(ex);
        PostFormBuilder builder = OkHttpUtils.post().url(DEVICE_INFO).params(md5Map);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("出错啦");
            }

            @Override
            public void onResponse(String s, int i) {

                // The reply is parsed with Gson straight into ACDeviceBean, and isSuccess decides
                // whether the screen is filled or the error message is toasted.
                ACDeviceBean acDeviceBean = new Gson().fromJson(s, ACDeviceBean.class);
                if (acDeviceBean.isSuccess()) {
                    //请求用户规则
                    getUserRuleMessage(acDeviceBean.getData().getDevice().getSiteId());
                    //请求停车规则数据
                    getFreeParkData(acDeviceBean);
                    refreshData(acDeviceBean);
                } else {
                    ToastUtils.show(acDeviceBean.getErrormsg());
                }
            }
        });
    }

    /**
     * 更新充电数据
     * @param acBean
     */
    public void refreshData(ACDeviceBean acBean) {
        ACDeviceBean.DataBean data = acBean.getData();
        siteId = data.getDevice().getSiteId();
        ACDeviceBean.DataBean.DeviceBean device = data.getDevice();
        String address = device.getName();
        String number = device.getNumber();
        List<ACDeviceBean.DataBean.DeviceWaysBean> deviceWays = data.getDeviceWays();
        int size = deviceWays.size();
        // The returned value is not stored.
        data.getDevice().getFreeCharge();
        double electricFee = data.getCarDeviceConfig().getElectricityMoney();
        double serviceFee = data.getCarDeviceConfig().getServiceMoney();
        double parkMoney = data.getCarDeviceConfig().getParkeFee();
        double freeParkTime = data.getCarDeviceConfig().getFreeParkTime();
        double offerMoney = data.getCarDeviceConfig().getOfferMoney();
        // Example: electricity 0.8, service 0.6 and offer 0.2 give about 1.2, and the format below
        // prints it as "1.2".
        totalMoney = electricFee + serviceFee - offerMoney;
        int isBuy = data.getIsBuy();
        boolean isDiscountMeal = data.isIsDiscountMeal();
        boolean canReceiveCoupon = data.isCanReceiveCoupon();
        collectionId = acBean.getData().getDevice().getId();
        accountMoney = data.getAccountMoney();

        binding.tvAddress.setText(address);
        binding.tvDeviceNumber.setText(number);
        binding.tvElectricMoney.setText(electricFee + "元/度");
        binding.tvServiceMoney.setText(serviceFee + "元/度");

        // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50 becomes
        // "1.5" and 2.0 becomes "2".
        DecimalFormat fnum = new DecimalFormat("##.##");
        String money = fnum.format(totalMoney);
        realUsedTotalMoney = money;

        binding.tvTotalMoney.setText(money);

        //添加轮播图
        ArrayList<Integer> list = new ArrayList<>();
        //判断优惠活动，并相应把活动轮播
        if (isBuy == 1) {
            list.add(R.drawable.icon_banner3);
        }
        if (isDiscountMeal) {
            list.add(R.drawable.icon_banner2);
        }
        if (canReceiveCoupon) {
            list.add(R.drawable.icon_banner1);
        }

        // With no active promotion the banner becomes INVISIBLE, so it still takes up its space in
        // the layout.
        if (list.size() != 0) {
            initBanner(list);
        } else {
            binding.banner.setVisibility(View.INVISIBLE);
        }
        //判断是否免费停车
        if (parkMoney == 0) {
            binding.llParkFree.setVisibility(View.VISIBLE);
            binding.llParkCharge.setVisibility(View.GONE);
        } else {
            binding.llParkFree.setVisibility(View.GONE);
            binding.llParkCharge.setVisibility(View.VISIBLE);
        }
        binding.tvParkMoney.setText(parkMoney + "元/小时");
        if (freeParkTime != 0) {
            binding.tvParkRule.setVisibility(View.VISIBLE);
            //显示最多免费停车多少小时
            String freeParkString = DateUtils.minToTime(String.valueOf((int) (freeParkTime * 60)));
            Log.e(TAG, "refreshData: " + freeParkString);
            binding.tvParkRule.setText("最多免费停车" + freeParkString);
        } else {
            binding.tvParkRule.setVisibility(View.GONE);
        }
        //判断是否有优惠金额
        if (offerMoney != 0) {
            //显示优惠金额
            binding.tvDiscountsMoney.setText(offerMoney + "元/度");
            // The discount row is shown only when the user is neither white-listed nor on a plan,
            // as known so far.
            if (!isWhiteNumber && !isPlanFree) {
                //如果有优惠金额，则展示
                binding.llDiscountMoney.setVisibility(View.VISIBLE);
            }
        } else {
            //隐藏优惠金额
            binding.llDiscountMoney.setVisibility(View.GONE);
        }

        // A single gun hides the second button and is auto-selected when idle; with two guns
        // nothing is auto-selected, and a previous choice survives only if checkWays still finds
        // that gun idle.
        if (size == 1) {
            //一个电枪的情况
            binding.tvWay2.setVisibility(View.GONE);
            int deviceState = deviceWays.get(0).getState();
            checkWays(1, deviceState);
            if (deviceState == 2) {
                //状态可用的时候，默认选中
                changeButton(1);
            }
        } else {
            //两个电枪的情况
            binding.tvWay2.setVisibility(View.VISIBLE);
            int deviceState0 = deviceWays.get(0).getState();
            int deviceState1 = deviceWays.get(1).getState();
            checkWays(1, deviceState0);
            checkWays(2, deviceState1);

        }
        //判断是否收藏
        if (acBean.getData().getIsFavorites().equals("1")) {
            //已经收藏
            binding.ivCollection.setImageResource(R.drawable.colletioned);
            isCollection = true;
        } else if (acBean.getData().getIsFavorites().equals("0")) {
            binding.ivCollection.setImageResource(R.drawable.uncollection);
            isCollection = false;
        }
    }

    /**
     * 收藏充电站点
     */
    public void collection() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceNumber", deviceNumber);
        PostFormBuilder params1 = OkHttpUtils.post().url(COLLECTION_STATION).params(params);
        params1.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("收藏失败");
            }

            @Override
            public void onResponse(String s, int i) {
                AddFavBean addFavBean = (AddFavBean) JsonUtil.jsonToBean(s, AddFavBean.class);
                if (addFavBean != null) {
                    if (addFavBean.isSuccess()) {
                        isCollection = true;
                        binding.ivCollection.setImageResource(R.drawable.colletioned);
                        Toast.makeText(getActivity(), "已收藏，请在首页-收藏站点查看", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.show(addFavBean.getErrormsg());
                    }
                }
            }
        });
    }

    /**
     * 取消收藏充电站点
     */
    public void cancelCollection() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("Id", "" + collectionId);
        PostFormBuilder params1 = OkHttpUtils.post().url(CANCEL_COLLECTION_STATION).params(params);
        params1.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("取消收藏失败");
            }

            @Override
            public void onResponse(String s, int i) {
                AddFavBean addFavBean = (AddFavBean) JsonUtil.jsonToBean(s, AddFavBean.class);
                if (addFavBean != null) {
                    if (addFavBean.isSuccess()) {
                        isCollection = false;
                        binding.ivCollection.setImageResource(R.drawable.uncollection);
                        Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        ToastUtils.show(addFavBean.getErrormsg());
                    }
                }
            }
        });
    }

    /**
     * 加载活动banner
     *
     * @param list
     */
    private void initBanner(ArrayList<Integer> list) {
        binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        binding.banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        binding.banner.setImages(list);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        binding.banner.isAutoPlay(true);
        //设置轮播时间
        binding.banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        binding.banner.start();
        //设置Banner点击事件
        binding.banner.setOnBannerListener(pos -> {
            // pos indexes the same list that was passed in, so the switch sees the drawable id of
            // the tapped page.
            switch (list.get(pos)) {
                case R.drawable.icon_banner1:
                    //推荐购买
                    SuggestBuyActivity.startActivity(getActivity(), siteId, 0, "0");
                    break;
                case R.drawable.icon_banner2:
                    //套餐充电
                    BuyChargePlanActivity.startActivity(getActivity(), siteId);
                    break;
                case R.drawable.icon_banner3:
                    //购买次卡
                    buyOnlineCard();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * 跳转到次卡购买页
     */
    private void buyOnlineCard() {
        OnlineCardConfigBean configBean = new OnlineCardConfigBean();
        configBean.setType(0);//0是需要设备编号
        configBean.setDeviceNumber(deviceNumber);
        configBean.setSiteId(String.valueOf(siteId));
        BuyOrRechargeCardActivity.startActivity(getActivity(), configBean);
    }

    /**
     * 显示充电枪相应状态
     *
     * @param way
     * @param state
     */
    public void checkWays(int way, int state) {
        // Example: gun "2" is chosen and a refresh reports it as state 1, so the choice is cleared
        // and the charge button asks again.
        if (state != 2 && String.valueOf(way).equals(currentChooseWay)) {
            currentChooseWay = null;
        }
        if (way == 1) {
            if (state == 1) {
                //已占用
                binding.tvWay1.setText("1号枪已占用");
                // Disabling clicks here only lasts because initView registered its listener
                // earlier in the same resume.
                binding.tvWay1.setClickable(false);
                binding.tvWay1.setTextColor(0XFF2A2D33);
                binding.tvWay1.setBackground(getResources().getDrawable(R.drawable.shape_gray));
            } else if (state == 2) {
                //空闲
                binding.tvWay1.setText("1号枪可使用");
                binding.tvWay1.setTextColor(0XFF2A2D33);
            } else {
                //故障
                binding.tvWay1.setText("1号枪故障");
                binding.tvWay1.setBackground(getResources().getDrawable(R.drawable.shape_error));
                binding.tvWay1.setTextColor(Color.WHITE);
                binding.tvWay1.setClickable(false);
            }
        } else {
            if (state == 1) {
                //已占用
                binding.tvWay2.setText("2号枪已占用");
                binding.tvWay2.setClickable(false);
                binding.tvWay2.setBackground(getResources().getDrawable(R.drawable.shape_gray));
                binding.tvWay2.setTextColor(0XFF9197A8);
            } else if (state == 2) {
                //空闲
                binding.tvWay2.setText("2号枪可使用");
                binding.tvWay2.setTextColor(0XFF2A2D33);
            } else {
                //故障
                binding.tvWay2.setText("2号枪故障");
                binding.tvWay2.setClickable(false);
                binding.tvWay2.setBackground(getResources().getDrawable(R.drawable.shape_error));
                binding.tvWay2.setTextColor(0XFFFF131F);
            }
        }
    }

    /**
     * 判断当前用户身份
     *
     * @param siteId
     */
    private void getUserRuleMessage(int siteId) {
        Map<String, String> map = new HashMap<>();
        map.put("siteId", String.valueOf(siteId));
        GetBuilder builder = OkHttpUtils.get().url(GET_USER_RULE).params(map);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                UserRuleMessageBean ruleMessageBean = new Gson().fromJson(response, UserRuleMessageBean.class);
                if (ruleMessageBean.isSuccess()) {
                    UserRuleMessageBean.DataBean data = ruleMessageBean.getData();
                    isWhiteNumber = data.isFree();
                    myDiscount = ruleMessageBean.getData().getMyDiscount();
                    userCouponNumber = ruleMessageBean.getData().getUserCouponNumber();
                    // A non-null myDiscount is what marks plan charging; its money is converted by
                    // MoneyConvertUtils.FenToYuan before display.
                    if (myDiscount != null) {
                        //套餐
                        isPlanFree = true;
                        //展示剩余套餐
                        binding.llDiscount.setVisibility(View.VISIBLE);
                        int surplusNumber = myDiscount.getSurplusNumber();
                        int mealUseMoney = myDiscount.getMealUseMoney();
                        binding.tvDiscountMoney.setText(MoneyConvertUtils.FenToYuan(mealUseMoney) + "元");
                        binding.tvDiscountCount.setText(surplusNumber + "次");
                    } else {
                        //取消展示
                        binding.llDiscount.setVisibility(View.GONE);
                        isPlanFree = false;
                    }
                    // White-listed users hide the price rows and skip the point lookup, so
                    // usableConvertMoney keeps whatever value it already had.
                    if (isWhiteNumber) {
                        binding.llMoneyFee.setVisibility(View.GONE);
                        binding.tvMoneyFree.setVisibility(View.VISIBLE);
                        binding.llElectricMoney.setVisibility(View.GONE);
                        binding.llServiceMoney.setVisibility(View.GONE);
                    } else {
                        getPointCount(String.valueOf(siteId));
                    }
                    // Runs after the white-list block, so a user who is both gets the plan label
                    // on the free-charge text.
                    if (isPlanFree) {
                        //套餐充电
                        binding.llMoneyFee.setVisibility(View.GONE);
                        binding.tvMoneyFree.setVisibility(View.VISIBLE);
                        binding.tvMoneyFree.setText("套餐充电");
                    }
                    if (isWhiteNumber || isPlanFree) {
                        binding.llDiscountMoney.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 查询用户积分
     * @param siteId
     */
    private void getPointCount(String siteId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId", siteId);
        GetBuilder builder = OkHttpUtils.get().url(GET_POINT).params(map);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                PointResultBean resultBean = new Gson().fromJson(response, PointResultBean.class);
                if (resultBean.getCode() == 0) {
                    pointData = resultBean.getData();
                    //当前积分可兑换的金额
                    int exchange = pointData.getUsableConvertMoney();
                    usableConvertMoney = exchange;
                }
            }
        });
    }

    /**
     * 展示白名单popuWindow
     */
    private void showFreePop(int payType) {
        View view = getLayoutInflater().inflate(R.layout.pop_free_rewrite, null);
        PopupWindow window = new PopupWindow(getActivity());
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvClose = view.findViewById(R.id.tv_close);
        Button button = view.findViewById(R.id.bt_free_charge);
        llClose.setOnClickListener((v) -> {
            window.dismiss();
        });
        ivClose.setOnClickListener((v) -> {
            window.dismiss();
        });
        tvClose.setOnClickListener((v) -> {
            window.dismiss();
        });
        button.setOnClickListener((v) -> {
            window.dismiss();
            whiteNumberPay(payType);
        });

        window.setAnimationStyle(R.style.pop_anim1_style);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with focusable and outside-touchable makes taps outside
        // dismiss the window, and the dismiss listener restores the dimmed background.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.setContentView(view);
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 展示使用套餐actionSheet
     */
    private void showPlanFreePop(int payType) {
        String endTime = myDiscount.getEndTime();
        int surplusNumber = myDiscount.getSurplusNumber();
        View view = getLayoutInflater().inflate(R.layout.pop_free_plan, null);
        PopupWindow window = new PopupWindow(getActivity());
        ImageView ivClose = view.findViewById(R.id.iv_close);
        Button button = view.findViewById(R.id.bt_free_charge);
        TextView endTimeTextView = view.findViewById(R.id.tv_end_time);
        TextView leftCountTextView = view.findViewById(R.id.tv_left_count);
        endTimeTextView.setText(endTime);
        leftCountTextView.setText("" + surplusNumber);

        ivClose.setOnClickListener((v) -> {
            window.dismiss();
        });
        button.setOnClickListener((v) -> {
            window.dismiss();
            whiteNumberPay(payType);
        });

        window.setAnimationStyle(R.style.pop_anim1_style);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.setContentView(view);
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        window.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 展示付款方式popuWindow
     */
    public void showMoneyChooseWindow() {
        currentPayType = 1;
        prepareChargeMoney = 0d;
        dataBeanChooseDiscount = null;
        isDiscount = false;
        if (currentChooseWay == null) {
            ToastUtils.show("请选择可用充电枪");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.pop_money_choose_ac, null);
        moneyChoosePop = new PopupWindow(getActivity());


        // Checks the WeChat box (type 1) at first; the points row uses canUsePoint from the last
        // whetherUserPoint call until an amount is picked.
        showPayMethodChoosePop(currentPayType, view);

        View viewTop = view.findViewById(R.id.view_top);
        //关闭按钮
        ImageView ivClose = view.findViewById(R.id.iv_close);
        //每度电价格
        TextView tvMoney = view.findViewById(R.id.tv_money);
        //当前选择的充电枪
        TextView tvDeviceWays =  view.findViewById(R.id.tv_device_ways);
        //金额选择按钮
        TextView tv1 = (TextView) view.findViewById(R.id.tv1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv4);
        TextView tv5 = (TextView) view.findViewById(R.id.tv5);
        TextView tv6 = (TextView) view.findViewById(R.id.tv6);
        LinearLayout ll_pay_type = (LinearLayout) view.findViewById(R.id.ll_pay_type);
        LinearLayout ll_use_point = (LinearLayout) view.findViewById(R.id.ll_use_point);
        LinearLayout ll_charge_discount = (LinearLayout) view.findViewById(R.id.ll_charge_discount);
        TextView tv_account = (TextView) view.findViewById(R.id.tv_account);
        tv_account.setText("账户余额(" + accountMoney + "元)");
        TextView tv_prepare_money = (TextView) view.findViewById(R.id.tv_prepare_money);
        TextView tv_prepare_time = (TextView) view.findViewById(R.id.tv_prepare_time);
        //支付按钮
        TextView tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        //优惠券选择框
        TextView tvDiscountNumber = (TextView) view.findViewById(R.id.tv_discount_number);
        // The list order is what the indexes 0 to 5 in changeTextViewSelect refer to.
        textViews = Arrays.asList(tv1, tv2, tv3, tv4, tv5, tv6);
        tvMoney.setText("(" + realUsedTotalMoney + "元/度)");
        viewTop.setOnClickListener((v) -> {
            moneyChoosePop.dismiss();
        });
        ivClose.setOnClickListener((v) -> {
            moneyChoosePop.dismiss();
        });
        // Each preset amount first drops the coupon, since the coupon was chosen against the
        // previous amount, and then checks again whether points can cover the new amount.
        tv1.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            changeTextViewSelect(tv_prepare_money, tv_prepare_time, 0, textViews);
            prepareChargeMoney = 10.0;
            //判断用户是否可以使用积分支付
            whetherUserPoint(view);
        });
        tv2.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            changeTextViewSelect(tv_prepare_money, tv_prepare_time, 1, textViews);
            prepareChargeMoney = 20.0;
            whetherUserPoint(view);
        });
        tv3.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            changeTextViewSelect(tv_prepare_money, tv_prepare_time, 2, textViews);
            prepareChargeMoney = 30.0;
            whetherUserPoint(view);
        });
        tv4.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            changeTextViewSelect(tv_prepare_money, tv_prepare_time, 3, textViews);
            prepareChargeMoney = 50.0;
            whetherUserPoint(view);
        });
        tv5.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            changeTextViewSelect(tv_prepare_money, tv_prepare_time, 4, textViews);
            prepareChargeMoney = 100.0;
            whetherUserPoint(view);
        });
        tv6.setOnClickListener((v) -> {
            //重置优惠券
            resetDiscount();
            // The custom button is selected with no amount yet; the dialog sets prepareChargeMoney
            // and its label.
            changeTextViewSelect(null, tv_prepare_time, 5, textViews);
            showInputMoneyDialog(tv_prepare_money, tv_prepare_time, view);
        });
        // The popup closes even when moneyPay stops early because the balance is too low.
        tv_pay.setOnClickListener((v) -> {
            if (prepareChargeMoney > 0) {
                moneyPay();
                moneyChoosePop.dismiss();
            } else {
                Toast.makeText(getActivity(), "请选择有效充电金额", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens coupon selection with the current amount and coupon; the choice comes back through
        // onActivityResult under request code 100.
        tvDiscountNumber.setOnClickListener((v) -> {
            if (currentPayType == PayFlag.Point.getType()) {
                ToastUtils.show("优惠券和积分不能同时使用");
                return;
            }
            MyDiscountsActivity.startActivity(getActivity(), this, String.valueOf(siteId), prepareChargeMoney, dataBeanChooseDiscount);

        });
        tvDeviceWays.setText(currentChooseWay + "号");

        // With no usable coupons the whole coupon row is hidden, so a coupon can't be chosen.
        if (userCouponNumber == 0) {
            ll_charge_discount.setVisibility(View.GONE);
        } else {
            ll_charge_discount.setVisibility(View.VISIBLE);
            tvDiscountNumber.setText(userCouponNumber + "张可用");
        }
        // Restores full brightness whatever closes the popup; the dim is applied after showing.
        moneyChoosePop.setOnDismissListener(() -> backgroundAlpha(1f));
        moneyChoosePop.setAnimationStyle(R.style.pop_anim1_style);
        moneyChoosePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        moneyChoosePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        moneyChoosePop.setBackgroundDrawable(new BitmapDrawable());
        moneyChoosePop.setFocusable(true);
        moneyChoosePop.setOutsideTouchable(true);
        moneyChoosePop.update();
        moneyChoosePop.setContentView(view);
        moneyChoosePop.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 判断用户是否可以使用积分支付
     * @param view
     */
    private void whetherUserPoint(View view) {
        Log.e(TAG, "whetherUserPoint: ------------>usableConvertMoney:"+usableConvertMoney+"===prepareChargeMoney:"+prepareChargeMoney*100);
        RelativeLayout rl_point = view.findViewById(R.id.rl_point);
        if (usableConvertMoney >= prepareChargeMoney * 100) {
            Log.e(TAG, "whetherUserPoint: 执行了   usableConvertMoney >= prepareChargeMoney * 100   true");
            CheckBox cb_point = view.findViewById(R.id.cb_point);
            rl_point.setVisibility(View.VISIBLE);
            canUsePoint = true;
            //当前未选择积分支付时，取消积分选项的勾选
            if (currentPayType != 8) {
                cb_point.setChecked(false);
            }
        } else {
            Log.e(TAG, "whetherUserPoint: 执行了   usableConvertMoney >= prepareChargeMoney * 100   false");
            rl_point.setVisibility(View.GONE);
            CheckBox cb_point = view.findViewById(R.id.cb_point);
            CheckBox cb_wechat = view.findViewById(R.id.cb_wechat);
            canUsePoint = false;
            // If points were checked but no longer cover the amount, the pay type falls back to
            // WeChat (1) and its box is checked.
            if (cb_point.isChecked()) {
                //重置为微信支付
                currentPayType = 1;
                //如果用户之前选择了积分选项，则重置为微信选项
                cb_wechat.setChecked(true);
            }
        }
    }

    /**
     * 重置金额优惠券
     */
    private void resetDiscount() {
        isDiscount = false;
        dataBeanChooseDiscount = null;
        TextView tvDiscountNumber = (TextView) moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
        tvDiscountNumber.setText(userCouponNumber + "张可用");
    }

    /**
     * 点击预支付集合改变选中状态
     * @param tv_prepare_money
     * @param tv_prepare_time
     * @param index
     * @param textViews
     */
    public void changeTextViewSelect(TextView tv_prepare_money, TextView tv_prepare_time, int index, List<TextView> textViews) {
        for (TextView textView : textViews) {
            textView.setSelected(false);
        }
        textViews.get(index).setSelected(true);
        if (index != 5) {
            this.textViews.get(5).setText("其他金额");
        }
    }

    /**
     * 其他金额——弹出输入金额框
     * @param tv_prepare_money
     * @param tv_prepare_time
     * @param view
     */
    private void showInputMoneyDialog(TextView tv_prepare_money, TextView tv_prepare_time, View view) {
        MyDialog dialog = new MyDialog(getActivity(), false, R.layout.dialog_input_money);
        dialog.setBottom();
        dialog.setMatchParentTransparent(0.3f);
        EditText et_money = (EditText) dialog.findViewById(R.id.et_money);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView sure = (TextView) dialog.findViewById(R.id.sure);
        et_money.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果输入为空或者第一位是‘.’的时候
                if (TextUtils.isEmpty(s.toString()) || s.toString().startsWith(".")) {
                    prepareChargeMoney = 0.0;
                } else {
                    prepareChargeMoney = Double.valueOf(s.toString());
                }
            }

        });

        cancel.setOnClickListener((v) -> {
            SoftInputUtils.closeInput(et_money);
            dialog.cancel();
            textViews.get(5).setText("其他金额");
            prepareChargeMoney = 0.0;
            whetherUserPoint(view);
        });
        sure.setOnClickListener((v) -> {
            // The label is updated only for 0 < amount ≤ 100. Otherwise a toast is shown and
            // prepareChargeMoney is cleared.
            if (prepareChargeMoney > 0 && prepareChargeMoney <= 100) {
                // Example: typing 0.5 gives the label "0.5元"; typing 150 clears the amount and
                // shows the toast instead.
                textViews.get(5).setText(prepareChargeMoney + "元");
            } else {
                prepareChargeMoney = 0.0;
                Toast toast = Toast.makeText(getActivity(), "请输入0.01-100的充电金额", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            //隐藏软键盘
            SoftInputUtils.closeInput(et_money);
            dialog.cancel();

            // Runs on both outcomes so the points option matches the final amount, including 0
            // after a rejected entry.
            whetherUserPoint(view);

        });
        //显示对话框后延时弹出软键盘
        dialog.show();
        Timer keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                keyboardTimer.cancel();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> dialog.showKeyboard(et_money));
                }
            }
        }, 200);
    }

    /**
     * 选择什么支付方式
     */
    private void showPayMethodChoosePop(int payType, View view) {
        CheckBox cb_wechat = (CheckBox) view.findViewById(R.id.cb_wechat);
        CheckBox cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        CheckBox cb_balance = (CheckBox) view.findViewById(R.id.cb_balance);
        CheckBox cb_point = (CheckBox) view.findViewById(R.id.cb_point);
        RelativeLayout rl_wechat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        RelativeLayout rl_alipay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        RelativeLayout rl_balance = (RelativeLayout) view.findViewById(R.id.rl_balance);
        RelativeLayout rl_point = (RelativeLayout) view.findViewById(R.id.rl_point);
        TextView tv_point = (TextView) view.findViewById(R.id.tv_point);

        // pointData stays null until the point query succeeds, leaving the layout's default label.
        if (pointData != null) {
            tv_point.setText("积分付款" + "(剩余" + pointData.getPoint() + "积分" + ")");
        }
        if (canUsePoint) {
            rl_point.setVisibility(View.VISIBLE);
        } else {
            rl_point.setVisibility(View.GONE);
        }
        // Initial checked box by pay type code; any code other than 1, 2, 3 or 8 leaves all boxes
        // as they are.
        switch (payType) {
            case 1:
                cb_wechat.setChecked(true);
                break;
            case 2:
                cb_alipay.setChecked(true);
                break;
            case 3:
                cb_balance.setChecked(true);
                break;
            case 8:
                cb_point.setChecked(true);
                break;
        }

        rl_wechat.setOnClickListener((v) -> {
            cb_wechat.setChecked(true);
            cb_alipay.setChecked(false);
            cb_balance.setChecked(false);
            cb_point.setChecked(false);
            currentPayType = PayFlag.WECHAT.getType();
        });
        rl_alipay.setOnClickListener((v) -> {
            cb_wechat.setChecked(false);
            cb_alipay.setChecked(true);
            cb_balance.setChecked(false);
            cb_point.setChecked(false);
            currentPayType = PayFlag.ALIPAY.getType();
        });
        rl_balance.setOnClickListener((v) -> {
            cb_wechat.setChecked(false);
            cb_alipay.setChecked(false);
            cb_balance.setChecked(true);
            cb_point.setChecked(false);
            currentPayType = PayFlag.Balance.getType();
        });
        // Points and a coupon can't both be active, so this row does nothing while a coupon is
        // applied.
        rl_point.setOnClickListener((v) -> {
            if (isDiscount) {
                ToastUtils.show("优惠券和积分不能同时使用");
                return;
            }
            cb_wechat.setChecked(false);
            cb_alipay.setChecked(false);
            cb_balance.setChecked(false);
            cb_point.setChecked(true);
            currentPayType = PayFlag.Point.getType();
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 调用了");
        if (requestCode == 100) {
            //如果是优惠券界面的回调
            if (resultCode == 200) {
                //有选择优惠券
                Bundle extras = data.getExtras();
                // The coupon comes back as a Serializable under the key "dataBean".
                dataBeanChooseDiscount = (MyDiscountsBean.DataBean) extras.getSerializable("dataBean");
                isDiscount = true;
                // The label is updated only while the amount popup is on screen.
                if (moneyChoosePop.isShowing()) {
                    TextView tvDiscountNumber = (TextView) moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    tvDiscountNumber.setText("-" + NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
                }

            } else if (resultCode == 300) {
                //重置
                dataBeanChooseDiscount = null;
                isDiscount = false;
                if (moneyChoosePop.isShowing()) {
                    TextView tvDiscountNumber = (TextView) moneyChoosePop.getContentView().findViewById(R.id.tv_discount_number);
                    tvDiscountNumber.setText(userCouponNumber + "张可用");
                }
            }
        }
    }

    /**
     * 金额支付（可使用优惠券）
     */
    private void moneyPay() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", deviceNumber);
        map.put("Hour", "0");
        map.put("DeviceWays", "" + currentChooseWay);
        map.put("PhoneSource", "2");
        map.put("TransactionType", "2");
        map.put("Id", 0 + "");
        map.put("InvitationCode", "");
        map.put("ActicityId", "0");
        map.put("ActivitySchemeId", "0");
        map.put("PayType", "" + currentPayType);
        if (dataBeanChooseDiscount != null) {
            //使用了优惠券
            map.put("reduceMoney", String.valueOf(dataBeanChooseDiscount.getMoney()));
            map.put("couponId", "" + dataBeanChooseDiscount.getCouponId());
            map.put("couponRuleId", "" + dataBeanChooseDiscount.getCouponRuleId());
            map.put("reduceType", "2");
            map.put("userCouponId", "" + dataBeanChooseDiscount.getUserCouponId());
            BigDecimal yMoney = new BigDecimal(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
            //减掉优惠券的金额
            map.put("Money", "" + BigDecimal.valueOf(prepareChargeMoney).subtract(yMoney).doubleValue());
            Log.e(TAG, "moneyPay: " + prepareChargeMoney + "=====" + yMoney.doubleValue());
            // When the coupon covers the whole amount (10 minus 10 is 0), WeChat or Alipay is
            // switched to balance payment so nothing is paid externally.
            if (BigDecimal.valueOf(prepareChargeMoney).subtract(yMoney).doubleValue() == 0) {
                //付0元
                if (currentPayType == 1 || currentPayType == 2) {
                    //选择了微信或者支付宝，改为余额支付
                    currentPayType = 3;
                    map.put("PayType", "" + currentPayType);
                }

            }

            //假如是余额支付，对余额进行判断
            if (currentPayType == 3) {
                //余额支付
                if (BigDecimal.valueOf(prepareChargeMoney).subtract(yMoney).doubleValue() > accountMoney) {
                    ToastUtils.show("余额不足，请更换其他支付方式");
                    return;
                }
            }
        } else {
            //没有优惠券
            map.put("reduceType", "0");
            map.put("Money", "" + prepareChargeMoney);
            if (currentPayType == 3) {
                if (prepareChargeMoney > accountMoney) {
                    ToastUtils.show("余额不足，请更换其他支付方式");
                    return;
                }
            }
        }

        // No progress dialog is shown while the order is posted; a network error only shows a
        // toast.
        OkHttpUtils.post().params(map).url(PAY_CHARGE).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The response is routed by currentPayType as it stands when the response arrives:
                // 1, 2, 3 and 8 are handled here.
                if (currentPayType == 1) {
                    //微信
                    wechatPay(response);
                } else if (currentPayType == 2) {
                    //支付宝
                    alipay(response);
                } else if (currentPayType == 3) {
                    //余额
                    balancePay(response);
                } else if (currentPayType == 8) {
                    //积分
                    pointPay(response);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("支付失败，请检查网络是否正常");
            }
        });
    }

    /**
     * On success it launches WeChat payment with the returned values and saves this payment's
     * details; a failed reply toasts its error.
     */
    private void wechatPay(String response) {
        WechatBean wechatBean = new Gson().fromJson(response, WechatBean.class);
        if (wechatBean.isSuccess()) {
            WechatBean.DataBean.WxPayDataBean.MValuesBean mValues = wechatBean.getData().getWxPayData().getM_values();
            itemId = wechatBean.getData().getTransactionsId();
            PayUtils.wechatPay(getActivity(), mValues, WeChatPayTag.ChargeAC);
            //记录微信支付信息
            putWechatPayMessage(WeChatPayTag.ChargeAC);
        } else {
            ToastUtils.show(wechatBean.getErrormsg());
        }
    }

    /**
     * 支付宝支付
     *
     * @param response
     */
    private void alipay(String response) {
        PayBean payBean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);
        if (payBean.isSuccess()) {
            final String orderInfo = payBean.getData().getAliString(); // 订单信息
            itemId = payBean.getData().getTransactionsId();
            // An empty order string stops here, although itemId has already been taken from the
            // reply.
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
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtils.show(payBean.getErrormsg());
        }
    }

    /**
     * 余额支付
     *
     * @param response
     */
    private void balancePay(String response) {
        BalancePayResultBean balancePayResultBean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);
        if (balancePayResultBean.isSuccess()) {
            //需要循环查询
            String orderId = String.valueOf((balancePayResultBean.getData().getTransactionsId()));
            loopBalanceResult(orderId);
        } else {
            ToastUtils.show(balancePayResultBean.getErrormsg());
        }
    }

    /**
     * Point payments are settled by the pay reply itself, so success goes straight to the detail
     * screen as a point charge.
     */
    private void pointPay(String response) {
        BalancePayResultBean resultBean = (BalancePayResultBean) JsonUtil.jsonToBean(response, BalancePayResultBean.class);
        if (resultBean.isSuccess()) {
            itemId = String.valueOf(resultBean.getData().getTransactionsId());
            goPaySuccess(PayType.PointCharge);
        } else {
            ToastUtils.show(resultBean.getErrormsg());
        }
    }

    /**
     * Shows a progress dialog and polls the balance result every 3 seconds, starting after 10 ms,
     * until a reply has a non-zero transaction id or onPause cancels the timer.
     */
    private void loopBalanceResult(String orderId) {
        //循环轮询支付状态
        MProgressDialog.showProgress(getActivity(), "加载中...", mDialogConfig);
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("TransId", orderId);
                PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.charging-platform.example/api-order/api/v1/scan/loopBalancePay");
                PostFormBuilder params1 = postFormBuilder.params(params);
                // Each tick sends its own request, so a slow reply can still arrive after a later
                // one has already succeeded.
                params1.build().execute(new StringCallback() {
                    // A failed poll is ignored and the next tick simply tries again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoopPayResultBean loopPayResultBean = new Gson().fromJson(response, LoopPayResultBean.class);
                        // A reply after another one started the charge (timer is null) or after the screen is gone is dropped
                        if (timer != null && isAdded() && loopPayResultBean.isSuccess() && loopPayResultBean.getData() != null && loopPayResultBean.getData().getTransId() != 0) {
                            //支付成功
                            itemId = loopPayResultBean.getData().getTransId() + "";
                            MProgressDialog.dismissProgress();
                            goPaySuccess(PayType.MoneyCharge);
                            // The timer is cancelled and set to null after navigating, which is
                            // what makes later replies fail the timer check above.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    }
                });
            }
        };
        //10毫秒后开始，每隔3秒执行一次
        timer.schedule(timerTask, 10, 3000);
    }

    /**
     * 白名单充电
     */
    public void whiteNumberPay(int payType) {
        MProgressDialog.showProgress(getActivity(), "支付中...", mDialogConfig);
        Map<String, String> md5Parameter = new HashMap<>();
        md5Parameter.put("Token", App.token);
        md5Parameter.put("DeviceNumber", deviceNumber);
        md5Parameter.put("Hour", "0");
        md5Parameter.put("Money", String.valueOf(1));
        md5Parameter.put("ActicityId", "0");
        md5Parameter.put("ActivitySchemeId", "0");
        md5Parameter.put("DeviceWays", currentChooseWay);
        md5Parameter.put("PayType", String.valueOf(payType));
        md5Parameter.put("PhoneSource", "2");
        md5Parameter.put("TransactionType", "2");
        md5Parameter.put("Id", "0");
        md5Parameter.put("InvitationCode", "");
        PostFormBuilder builder = OkHttpUtils.post().url(PAY_CHARGE);
        PostFormBuilder params = builder.params(md5Parameter);
        params.build().execute(new StringCallback() {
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
                    // Only type 10 counts as plan charging; every other successful type is
                    // recorded as a free charge.
                    if (payType == 10) {
                        //套餐充电
                        goPaySuccess(PayType.PlanCharge);
                        return;
                    }

                    goPaySuccess(PayType.FreeCharge);
                } else {
                    Toast.makeText(getActivity(), freeChargeBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //设置背景透明度
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = f;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Must be called before the fragment resumes, because onResume immediately queries the device
     * with this value.
     */
    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * 保存微信支付信息
     * @param weChat
     */
    private void putWechatPayMessage(WeChatPayTag weChat) {
        PayResultBean bean = new PayResultBean();
        bean.setItemID(itemId);
        bean.setDeviceNumber(deviceNumber);
        bean.setDeviceWay(String.valueOf(currentChooseWay));
        bean.setPayType(PayType.MoneyCharge);
        bean.setCabinet(false);
        bean.setDeviceType(deviceType);
        bean.setMoneyCount(String.valueOf(prepareChargeMoney));

        Gson gson = new Gson();
        String jsonData = gson.toJson(bean);
        //将bean存入sp
        SPUtils.put(getActivity(), String.valueOf(weChat.getStatus()), jsonData);
    }


    /**
     * 跳转到交易详情页
     * @param payType
     */
    private void goPaySuccess(PayType payType) {
        PayResultBean bean = new PayResultBean();
        bean.setItemID(itemId);
        bean.setDeviceNumber(deviceNumber);
        bean.setDeviceWay(String.valueOf(currentChooseWay));
        bean.setPayType(payType);
        bean.setCabinet(false);
        bean.setDeviceType(deviceType);
        if (dataBeanChooseDiscount != null) {
            //有优惠券
            bean.setOfferMoney(String.valueOf(dataBeanChooseDiscount.getMoney()));
            BigDecimal yMoney = new BigDecimal(NumberUtil.yuanNumber(dataBeanChooseDiscount.getMoney()));
            //如果使用了优惠券，则减去优惠的价格
            bean.setMoneyCount("" + BigDecimal.valueOf(prepareChargeMoney).subtract(yMoney).doubleValue());
        } else {
            //没有优惠券
            bean.setMoneyCount(String.valueOf(prepareChargeMoney));
        }
        Intent intent = new Intent(getActivity(), TransactionDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payResultBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 支付失败界面
     *
     * @param errorMsg
     */
    private void goPayFail(String errorMsg, Double money) {
        Intent intent = new Intent(getActivity(), PayFailActivity.class);
        intent.putExtra("failMsg", errorMsg);
        intent.putExtra("money", money);
        startActivity(intent);
    }

    /**
     * Fetches the parking coupon scheme for the device's site; a reply with data shows the
     * parking-rule row, and tapping it shows the coupon name.
     */
    private void getFreeParkData(ACDeviceBean dataBean) {
        int siteId = dataBean.getData().getDevice().getSiteId();
        HashMap<String, String> map = new HashMap<>();
        map.put("stationId", String.valueOf(siteId));
        GetBuilder getBuilder = OkHttpUtils.get().url(PARK_RULE).params(map);
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                ParkRuleBean parkRuleBean = new Gson().fromJson(response, ParkRuleBean.class);
                if (parkRuleBean.isSuccess()) {

                    if (parkRuleBean.getData() != null) {
                        binding.llParkRule.setVisibility(View.VISIBLE);
                        binding.llParkRule.setOnClickListener(view -> {
                            showParkRule(parkRuleBean.getData().getParkingCouponName());
                        });
                    } else {
                        binding.llParkRule.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(parkRuleBean.getErrormsg());
                }
            }

            // A failed request leaves the parking-rule row as it was.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Shows the parking rule text in a MainAlertDialog that the confirm button closes.
     */
    private void showParkRule(String content) {
        View inflate = View.inflate(getActivity(), R.layout.pop_park_des, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvRuleText = inflate.findViewById(R.id.tv_content);
        tvRuleText.setText(content);
        AlertDialog dialog = new MainAlertDialog(getActivity()).showDialog(true, inflate);
        tvSure.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Handles the Alipay result message: status 9000 opens the detail screen, 6001 toasts and
     * opens the failure screen, 4000 toasts the result text, and other statuses do nothing.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2, which PayResult reads the status from.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    Log.e(TAG, "handleMessage: " + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e(TAG, "handleMessage: " + "支付成功");
                        //跳转到交易详情页
                        goPaySuccess(PayType.MoneyCharge);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("用户支付中断");
                        goPayFail("支付被取消", prepareChargeMoney);
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        ToastUtils.show(payResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }
}
