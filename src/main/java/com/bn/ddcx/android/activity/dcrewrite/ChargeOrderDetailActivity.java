/*
 * Shows the details of one charging order and the follow-up actions it allows. onCreate binds the
 * layout, initView reads the TranId extra and wires the click handlers, and initData posts the
 * order-detail request; its Gson-parsed response is kept in orderDetailBean and drawn by
 * refreshUI. For orders in state 2 or 3, refreshUI then calls getInvoiceState, which reads the
 * orderNo and siteId fields refreshUI has just set, so those assignments must stay ahead of that
 * call. The parking button chains getUserInfo, then either a plate-confirm dialog and getFreePark
 * or the plate entry screen, and a granted coupon opens a bottom popup that dims the window until
 * it is dismissed.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingAccountActivity;
import com.bn.ddcx.android.activity.beanrewrite.InvoiceStateBean;
import com.bn.ddcx.android.activity.beanrewrite.ReceiveFreeParkBean;
import com.bn.ddcx.android.activity.beanrewrite.UserInfoBean;
import com.bn.ddcx.android.activity.common.MakeInvoiceActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.rewrite.OrderDetailBean;
import com.bn.ddcx.android.databinding.ActivityChargeOrderDetailBinding;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 充电信息/充电订单详情
 */
public class ChargeOrderDetailActivity extends AppCompatActivity {
    private static final String TAG = "ChargeOrderDetailActivi";
    /**
     * Endpoint for claiming a parking coupon; called by getFreePark with only the order number as
     * a parameter.
     */
    private static final String GET_FREE_PARK = "https://api.service.example/api-business/user/app/receiveParkingCoupon";//领取免费停车接口
    private static final String ORDER_DETAIL = "https://api.service.example/api-order/api/v1/CarDevice/DcTranInfo";
    private static final String USER_INFO = "https://api.service.example/api-business/user/app/queryUserInfo";
    /**
     * Public and not final, unlike the other endpoints, so other classes can read or reassign it.
     */
    public static String INVOICE_STATE = "https://api.service.example/api-business/user/app/checkInvoiceDisplay";
    /**
     * Assigned in onCreate before initView runs, and every view access in this class goes through
     * it.
     */
    private ActivityChargeOrderDetailBinding binding;
    /**
     * tranId comes from the launch intent; orderNo is filled by refreshUI on a successful response
     * and is later sent by getInvoiceState.
     */
    private String tranId, orderNo;
    /**
     * Null until the order-detail response arrives. The invoice click handler, getUserInfo and
     * showCarMessage all read its data.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Set on every invoice-state response, including unsuccessful ones. The invoice click handler
     * uses a non-null value as its only sign that loading has finished.
     */
    private InvoiceStateBean invoiceStateBean;
    private int siteId;
    /**
     * True while the price-tier rows are hidden. It starts true and is flipped on each tap of the
     * pay-method text.
     */
    private boolean gone = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be bound before initView, because initView attaches listeners
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_order_detail);
        initView();
        initData();
    }

    /**
     * Static launcher. The "TranId" extra key must match the key initView reads back.
     */
    public static void startActivity(Context context, String tranId) {
        Intent intent = new Intent(context, ChargeOrderDetailActivity.class);
        intent.putExtra("TranId", tranId);
        context.startActivity(intent);

    }

    private void initView() {
        // Null if the activity was started without the extra. The value is put into the request
        // map unchanged.
        tranId = getIntent().getStringExtra("TranId");
        binding.ivBack.setOnClickListener(v -> finish());
        binding.llBalance.setOnClickListener(v -> startActivity(new Intent(ChargeOrderDetailActivity.this, ChargingAccountActivity.class)));
        binding.ivParkGet.setOnClickListener(v -> {
            // Tapping the parking button starts a chain of calls: user info, then either plate
            // confirmation and the coupon claim, or plate entry.
            getUserInfo();
        });
        binding.tvPayMethod.setOnClickListener(v -> {
            // The first tap shows the tier rows and the second tap hides them again.
            if (gone) {
                binding.llLevelMessage.setVisibility(View.VISIBLE);
            } else {
                binding.llLevelMessage.setVisibility(View.GONE);
            }
            gone = !gone;

        });
        //发票管理
        binding.llInvoice.setOnClickListener(v -> {
            if (invoiceStateBean != null) {
                // Passes the order total converted from yuan to fen, the order number, the tenant
                // id as a string, and the loaded invoice state.
                MakeInvoiceActivity.startActivity(ChargeOrderDetailActivity.this, Integer.valueOf(MoneyConvertUtils.YuanToFen(orderDetailBean.getData().getMoney())), orderDetailBean.getData().getOrderNo(), orderDetailBean.getData().getTenantId() + "", invoiceStateBean);
            } else {

                ToastUtils.show("请等待数据加载完成");
            }
        });
    }

    private void initData() {
        getOrderDetail();
    }

    /**
     * 获取充电订单详情数据
     */
    private void getOrderDetail() {
        // Only TranId and the app-wide token are sent. The map that is actually posted is whatever
        // ParameterUtil.getParameter returns for them.
        Map<String, String> params = new HashMap<>();
        params.put("TranId", tranId);
        params.put("Token", App.token);
        Map<String, String> parame = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(ORDER_DETAIL).params(parame).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure shows only a generic toast and leaves every detail view
                // unfilled.
                ToastUtils.show("出错啦");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);
                // Stored in the field before drawing, so that later click handlers can reuse the
                // same response.
                orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                refreshUI(orderDetailBean);
            }
        });
    }

    /**
     * 更新ui
     *
     * @param orderDetailBean
     */
    private void refreshUI(OrderDetailBean orderDetailBean) {
        // Read before the success check. On failure only the error message is used.
        OrderDetailBean.DataBean dateBean = orderDetailBean.getData();
        String errorMessage = orderDetailBean.getErrormsg();
        if (orderDetailBean.isSuccess()) {
            int state = dateBean.getState();//订单状态
            String address = dateBean.getAddress();//充电地址
            String startTime = dateBean.getStartTime();
            String endTime = dateBean.getEndTime();
            orderNo = dateBean.getOrderNo();
            String deviceNumber = dateBean.getDeviceNumber();
            String deviceWay = dateBean.getStrDeviceWay();//充电口 A A口
            String eleNum = dateBean.getDu();//度
            String elePrice = dateBean.getElectricityFee();//电费
            String electricityMoney = dateBean.getElectricityMoney();//电费单价
            String serviceFee = dateBean.getServiceFee();//服务费
            String proServiceFee = dateBean.getServiceChargeNumber();
            String serviceChargeMoney = dateBean.getServiceChargeMoney();
            boolean isFree = dateBean.isFree();//是否免费充电
            boolean canReceiveParkingCoupon = dateBean.isCanReceiveParkingCoupon();
            boolean isCoupon = dateBean.isCoupon();
            boolean isPoint = dateBean.isPoint();//是否有积分抵扣
            int point = dateBean.getPoint();
            double pointMoney = dateBean.getPointMoney();
            double couponMoney = dateBean.getCouponMoney();
            boolean isDiscountMeal = dateBean.isDiscountMeal();
            String deviceElectricStepConfigDesc = dateBean.getDeviceElectricStepConfigDesc();
            // Kept in a field for getInvoiceState.
            siteId = dateBean.getSiteId();
            // Both conversions throw NumberFormatException on non-numeric text and fail on null.
            // The count is taken as a whole number.
            int proServiceFeeInt = Integer.valueOf(proServiceFee);
            double serviceChargeDouble = Double.valueOf(serviceChargeMoney);
            // Per-unit service fee is total service charge divided by count, shown with at most
            // two decimals. For example, 3.6 / 12 gives "0.3". A count of 0 leaves the unit fee
            // blank.
            String proServiceFeeS = proServiceFeeInt == 0 ? "" : new DecimalFormat("##.##").format(serviceChargeDouble / proServiceFeeInt);
            String totalMoney = dateBean.getMoney();//订单总金额
            String userMoney = dateBean.getUserMoney();//余额
            binding.tvAddress.setText(address);
            binding.tvStartTime.setText(startTime);
            binding.tvEndTime.setText(endTime);
            binding.tvOrderNumber.setText(orderNo);
            binding.tvDeviceNumber.setText(deviceNumber);
            binding.tvDevicePortNumber.setText(deviceWay);
            binding.tvElectricNumber.setText(eleNum + "度");
            // Rebuilds the tier rows from the step description, even while they are hidden.
            setPriceLevel(deviceElectricStepConfigDesc);
            binding.tvElectricMoney.setText(elePrice + "元");//电费
            binding.tvServiceMoney.setText(serviceFee + "元");//服务费
            // Free takes priority over package meal, which takes priority over the plain total.
            // Example: an order that is both free and a package shows "免费充电".
            if (isFree) {//免费订单
                binding.tvTotalMoney.setText("免费充电");
            } else if (isDiscountMeal) {//套餐订单
                binding.tvTotalMoney.setText("套餐充电");
            } else {
                binding.tvTotalMoney.setText(totalMoney);//订单总额
            }
            binding.tvBalanceMoney.setText(userMoney + "元");
            binding.tvElectricMoneyUnit.setText(electricityMoney);
            binding.tvServiceMoneyUnit.setText(proServiceFeeS);
            // States 2 and 3 both count as settled, and only these trigger the invoice lookup.
            // State 101 overwrites the total set above with "待结算". Any other state leaves the
            // status texts as they are.
            if (state == 3 || state == 2) {//已完成
                binding.tvOrderStatus.setText("订单已结算");
                binding.tvAlertMessage.setText("充电结束请拔掉充电枪");
                getInvoiceState();
            } else if (state == 101) {//未结算
                binding.tvOrderStatus.setText("订单待结算");
                binding.tvTotalMoney.setText("待结算");
                binding.tvAlertMessage.setText("等待设备上报消费金额，3分钟后自动结算");
            }
            //是否渲染停车按钮
            if (canReceiveParkingCoupon) {
                binding.ivParkGet.setVisibility(View.VISIBLE);
            } else {
                binding.ivParkGet.setVisibility(View.GONE);
            }
            //优惠券抵扣数量
            if (isCoupon) {
                binding.tvReduceMoney.setVisibility(View.VISIBLE);
                binding.tvReduceMoney.setText("优惠卷抵扣" + couponMoney + "元   ");
            }
            //积分抵扣
            if (isPoint) {
                binding.tvPointMoney.setVisibility(View.VISIBLE);
                binding.tvPointMoney.setText("积分消费" + point + "积分，抵扣金额" + pointMoney + "元");
            }

        } else {
            ToastUtils.show(errorMessage);
        }
    }

    private void setPriceLevel(String electricPrice) {
        // Clears earlier rows first, so rebuilding does not stack duplicates. Empty or null input
        // leaves the container empty.
        binding.llLevelMessage.removeAllViews();
        if (TextUtils.isEmpty(electricPrice)) {
            return;
        }
        List<String> colorList = Arrays.asList("第一档", "第二档", "第三档", "第四档", "第五档", "第六档", "第七档", "第八档", "第九档", "第十档", "第十一档", "第十二档", "第十三档", "第十四档", "第十五档");
        // Expected format is "price-desc|price-desc". For example, "0.8-peak|0.5-valley" yields
        // two rows labelled with the first two tier names. Only 15 labels exist, so a 16th segment
        // throws IndexOutOfBoundsException. A segment without "-" gets an empty description.
        String[] color = electricPrice.split("\\|");//电价分时
        for (int i = 0; i < color.length; i++) {
            // Inflated with the container as parent but not attached, so the row gets the
            // container's layout params and is then added once explicitly.
            LinearLayout llLevel = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_level_prices, binding.llLevelMessage, false);
            TextView textView = llLevel.findViewById(R.id.tv_title);
            TextView tvPrice = llLevel.findViewById(R.id.tv_price);
            TextView tvDes = llLevel.findViewById(R.id.tv_des);
            // The tier label is chosen by segment position, not by any text in the segment.
            textView.setText(colorList.get(i));
            String[] splitPrices = color[i].split("-");
            tvPrice.setText(splitPrices[0]);
            tvDes.setText(splitPrices.length > 1 ? splitPrices[1] : "");
            binding.llLevelMessage.addView(llLevel);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // A plain GET with no parameters; the token is not added here.
        OkHttpUtils.get().url(USER_INFO).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean infoBean = new Gson().fromJson(response, UserInfoBean.class);
                if (infoBean.isSuccess()) {
                    String carNumber = infoBean.getData().getLicensePlateNumber();
                    // A stored plate leads to a confirmation dialog. With no plate the user goes
                    // straight to plate entry, carrying the order number.
                    if (!TextUtils.isEmpty(carNumber)) {//if true显示确认车牌弹窗
                        showCarMessage(carNumber);
                    } else {//if false跳转输入车牌页面
                        CarParkCardActivity.startActivity(ChargeOrderDetailActivity.this, orderDetailBean.getData().getOrderNo());
                    }
                } else {
                    // The server's error message is shown as is.
                    ToastUtils.show(infoBean.getErrormsg());
                }
            }
        });
    }

    /**
     * 显示车牌信息
     */
    private void showCarMessage(String carNumber) {
        View view = View.inflate(this, R.layout.pop_card_des, null);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView change = view.findViewById(R.id.tv_change);
        TextView content = view.findViewById(R.id.tv_content);
        content.setText(carNumber);
        // MainAlertDialog builds and shows the dialog around the inflated view and returns it, so
        // the buttons below can dismiss it.
        AlertDialog dialog = new MainAlertDialog(this).showDialog(true, view);
        sure.setOnClickListener(v -> {
            dialog.dismiss();
            // The dialog is closed before the coupon request starts, so its result popup appears
            // without the dialog on top.
            getFreePark(orderDetailBean.getData().getOrderNo());
        });
        // Unlike confirm, this opens the plate entry screen without dismissing the dialog.
        change.setOnClickListener(v -> CarParkCardActivity.startActivity(this, orderDetailBean.getData().getOrderNo()));
    }

    private void getFreePark(String orderNum) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNum);
        GetBuilder builder = OkHttpUtils.get().url(GET_FREE_PARK).params(map);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                ReceiveFreeParkBean freeParkBean = new Gson().fromJson(response, ReceiveFreeParkBean.class);
                // Only a successful claim opens the details popup; any other outcome shows the
                // error message as a toast.
                if (freeParkBean.isSuccess()) {
                    showAlert(freeParkBean);
                } else {
                    ToastUtils.show(freeParkBean.getErrormsg());
                }
            }
        });
    }

    /**
     * 展示弹出框
     */
    private void showAlert(ReceiveFreeParkBean freeParkBean) {
        ReceiveFreeParkBean.DataBean information = freeParkBean.getData();
        String endTime = information.getEndTime();
        String deviceNumber = information.getDeviceNumber();
        // The reduction is in minutes and is shown as "优惠N分钟". For example, 30 gives "优惠30分钟".
        int reductionTime = information.getReductionTime();
        String licensePlateNumber = information.getLicensePlateNumber();
        String createTime = information.getCreateTime();
        View layout = getLayoutInflater().inflate(R.layout.pop_car_get_success, null);
        final PopupWindow popupWindow = new PopupWindow(this);
        TextView deviceNumberT = layout.findViewById(R.id.tv_device_number);
        TextView reduceTime = layout.findViewById(R.id.tv_reduce_money);
        TextView carNumber = layout.findViewById(R.id.tv_car_number);
        TextView receiveTime = layout.findViewById(R.id.tv_receive_time);
        TextView endTimeT = layout.findViewById(R.id.tv_end_time);
        deviceNumberT.setText(deviceNumber);
        reduceTime.setText("优惠" + reductionTime + "分钟");
        carNumber.setText(licensePlateNumber);
        receiveTime.setText(createTime);
        endTimeT.setText(endTime);
        TextView sure = layout.findViewById(R.id.tv_sure);
        ImageView close = layout.findViewById(R.id.iv_close);
        sure.setOnClickListener(v -> popupWindow.dismiss());
        close.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setAnimationStyle(R.style.pop_anim1_style);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setContentView(layout);
        // Anchored to the root view at the bottom, full width, with its height wrapping the
        // content.
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        // Dims the whole window to half opacity. The dismiss listener below restores full opacity.
        // Both buttons and outside taps close the popup through dismiss, so the listener runs on
        // every close path.
        backgroundAlpha(0.5f);
        //监听popWindows关闭时设置屏幕透明度为不透明
        popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * Package-private. In this class only refreshUI calls it, and only for orders in state 2 or 3,
     * after orderNo and siteId have been assigned.
     */
    void getInvoiceState() {
        HashMap<String, String> para = new HashMap<>();
        para.put("siteId", siteId + "");
        para.put("orderNo", orderNo);
        // The invoice type is always sent as 1.
        para.put("invoiceType", 1 + "");
        OkHttpUtils.get().params(para).url(INVOICE_STATE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // Assigned before the success check, so even a failed response makes the invoice
                // click go ahead.
                invoiceStateBean = new Gson().fromJson(response, InvoiceStateBean.class);
                if (invoiceStateBean.isSuccess()) {
                    InvoiceStateBean.DataBean data = invoiceStateBean.getData();
                    int invoiceDisplay = data.getInvoiceDisplay();
                    // 0 shows the row with its layout text, 1 hides it, 2 shows "待审核", and 3 shows
                    // "已开票". Any other value leaves the row as it was.
                    switch (invoiceDisplay) {
                        case 0:
                            binding.llInvoice.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            binding.llInvoice.setVisibility(View.GONE);
                            break;
                        case 2:
                            binding.llInvoice.setVisibility(View.VISIBLE);
                            binding.tvInvoiceState.setText("待审核");
                            break;
                        case 3:
                            binding.llInvoice.setVisibility(View.VISIBLE);
                            binding.tvInvoiceState.setText("已开票");
                            break;
                    }
                }
            }
        });
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, from 0 (transparent) to 1 (opaque). The
        // attributes must be set back for the change to take effect.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
