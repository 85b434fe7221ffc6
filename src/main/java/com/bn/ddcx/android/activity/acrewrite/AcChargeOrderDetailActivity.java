/*
 * Shows the details of one AC charging order, identified by the transaction id passed in the
 * launch intent. Each onResume posts that id with the token to the order-detail endpoint. A
 * successful reply is stored, rendered by refreshData, and then triggers the invoice-state query
 * that decides how the invoice row looks. Clicking the parking-coupon icon loads the user's plate:
 * with a plate, a confirm dialog offers to claim the coupon; without one, the parking card screen
 * opens. The stored order bean is shared state that the click handlers read, so they rely on a
 * finished detail load.
 */
package com.bn.ddcx.android.activity.acrewrite;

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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingAccountActivity;
import com.bn.ddcx.android.activity.beanrewrite.ACOrderDetailBean;
import com.bn.ddcx.android.activity.beanrewrite.InvoiceStateBean;
import com.bn.ddcx.android.activity.beanrewrite.ReceiveFreeParkBean;
import com.bn.ddcx.android.activity.beanrewrite.UserInfoBean;
import com.bn.ddcx.android.activity.common.MakeInvoiceActivity;
import com.bn.ddcx.android.activity.dcrewrite.CarParkCardActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.databinding.ActivityAcChargeOrderDetailBinding;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 交流充电订单详情
 */
public class AcChargeOrderDetailActivity extends AppCompatActivity {
    private static final String TAG = "ChargeOrderDetailActivi";
    private ActivityAcChargeOrderDetailBinding binding;
    private static final String ORDER_DETAIL = "https://api.chargeapp.example/api-order/order/app/chargingInfo ";//订单详情
    private String tranId;
    private boolean gone = true;
    private static final String USER_INFO = "https://api.chargeapp.example/api-business/user/app/queryUserInfo";//显示车牌号码
    private static final String GET_FREE_PARK = "https://api.chargeapp.example/api-business/user/app/receiveParkingCoupon";//领取停车券
    private String orderNo;
    /**
     * Holds the last successful order-detail reply. It stays null until the first load succeeds
     * and is read by the invoice, coupon and card handlers.
     */
    private ACOrderDetailBean acOrderDetailBean;
    /**
     * Tracks whether the price-level text under the pay method is expanded; each tvPayMethod click
     * flips it together with the view's visibility.
     */
    private boolean hasOpen = false;
    public static String INVOICE_STATE = "https://api.chargeapp.example/api-business/user/app/checkInvoiceDisplay";
    /**
     * Set by refreshData from the order and sent by getInvoiceState, which only runs after
     * refreshData has filled it.
     */
    private int siteId;
    /**
     * Holds the latest invoice-state reply, which is handed to MakeInvoiceActivity. It may still
     * be null if that query has not returned or has failed.
     */
    private InvoiceStateBean invoiceStateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_charge_order_detail);
        initView();
        initData();
    }

    private void initData() {

    }

    /**
     * Other screens open the order detail through this method; the id travels in the "TranId"
     * extra that initView reads back.
     */
    public static void startActivity(Context context, String tranId) {
        Intent intent = new Intent(context, AcChargeOrderDetailActivity.class);
        intent.putExtra("TranId", tranId);
        context.startActivity(intent);
    }

    private void initView() {
        // Read before any request, because getOrderDetail sends it as the order Id.
        tranId = getIntent().getStringExtra("TranId");
        binding.ivBack.setOnClickListener(view -> finish());
        binding.llBalance.setOnClickListener(view -> startActivity(new Intent(this, ChargingAccountActivity.class)));
        binding.ivParkGet.setOnClickListener(view -> getUserInfo());
        binding.llInvoice.setOnClickListener(view -> {
            // Invoicing needs the order's used amount, order number and tenant id, so a click
            // before the detail loads only shows a wait toast.
            if (acOrderDetailBean != null) {
                MakeInvoiceActivity.startActivity(this, acOrderDetailBean.getData().getCarCharging().getUsedMoney(),
                        acOrderDetailBean.getData().getOrderNo(), acOrderDetailBean.getData().getTenantId() + "",invoiceStateBean);
            } else {
                ToastUtils.show("请等待数据加载完成");
            }
        });
        // Shows or hides the billing-price panel that setPriceLevel fills.
        binding.tvPayMethod.setOnClickListener(view -> {
            if (hasOpen) {
                binding.tvPayMessage.setVisibility(View.GONE);
                hasOpen = false;
            } else {
                binding.tvPayMessage.setVisibility(View.VISIBLE);
                hasOpen = true;
            }
        });
    }

    /**
     * Reloading here rather than in onCreate refreshes the order each time the screen comes back
     * to the front, so changes made on screens opened from here are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("Id", tranId);
        // ParameterUtil builds the final request parameters from the raw map, and its result
        // replaces the map before sending.
        params = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(ORDER_DETAIL).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("出错啦");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);
                ACOrderDetailBean bean = new Gson().fromJson(response, ACOrderDetailBean.class);
                // Only a successful reply replaces the stored bean. The invoice query follows it
                // because it needs the siteId and orderNo that refreshData sets.
                if (bean.isSuccess()) {
                    acOrderDetailBean = bean;
                    refreshData(acOrderDetailBean);
                    getInvoiceState();
                } else {
                    ToastUtils.show(bean.getErrormsg());
                }
            }
        });
    }

    /**
     * Copies the order fields into the views. Money values are converted by
     * MoneyConvertUtils.FenToYuan before display, and several rows are only ever made visible
     * here.
     */
    private void refreshData(ACOrderDetailBean acOrderDetailBean) {
        ACOrderDetailBean.DataBean data = acOrderDetailBean.getData();
        String deviceName = data.getDeviceName();
        String deviceNo = data.getDeviceNumber();
        int deviceWays = data.getDeviceWays();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        String address = data.getInstallAddress();
        orderNo = data.getOrderNo();
        ACOrderDetailBean.DataBean.CarChargingBean carCharging = data.getCarCharging();
        int usedTime = carCharging.getUsedTime();//充电时间
        double electricityMoney = carCharging.getElectricityMoney();//电费
        double serviceMoney = carCharging.getServiceMoney();//服务费
        int du1 = carCharging.getElectricityDu();
        int du2 = carCharging.getServiceDu();
        double usedElectricity = carCharging.getUsedElectricity();//充电量
        int offerMoney = carCharging.getOfferMoney();//优惠金额
        int offerDu = carCharging.getOfferDu();//优惠电费（度）
        double reduceMoney = data.getReduceMoney();
        int usedMoney = carCharging.getUsedMoney();//充电金额
        int power = carCharging.getUsedTime();
        int syNum = carCharging.getSyNum();
        int payType = data.getPayType();//支付方式
        siteId = data.getSiteId();
        int userMoney = data.getUserMoney();//用户余额
        int reduceType = data.getReduceType();
        String priceLevel = data.getDeviceBillingPrice();
        binding.tvAddress.setText(address);
        binding.tvStartTime.setText(startTime);
        binding.tvEndTime.setText(endTime);
        binding.tvOrderNumber.setText(orderNo);
        binding.tvDeviceNumber.setText(deviceNo);
        binding.tvDevicePortNumber.setText(deviceWays + "号枪");
        // The double fees are cast to int before conversion, so any fractional part is dropped.
        binding.tvElectricMoney.setText(MoneyConvertUtils.FenToYuan((int) electricityMoney) + "元");
        binding.tvServiceMoney.setText(MoneyConvertUtils.FenToYuan((int) serviceMoney) + "元");
        binding.tvElectricMoneyUnit.setText(MoneyConvertUtils.FenToYuan(du1) + "");
        binding.tvServiceMoneyUnit.setText(MoneyConvertUtils.FenToYuan(du2) + "");
        DecimalFormat df1 = new DecimalFormat("##.##");
        // Charged energy is divided by 100, and the "##.##" pattern keeps at most two decimals.
        // For example, 1234 shows as 12.34 and 1250 shows as 12.5.
        double yuan = usedElectricity / 100;
        String dian = df1.format(yuan);
        binding.tvElectricNumber.setText(dian + "度");
        binding.tvElectricTime.setText(usedTime + "分钟");
        setPriceLevel(priceLevel);
        // Pay types 6 and 9 show the free-charging text, hide the paid block and show the
        // charging-time row. Type 10 shows the package text and the remaining count syNum. Any
        // other type shows the used amount.
        if ((payType == 6) || (payType == 9)) {
            binding.tvTotalMoney.setText("免费充电");
            binding.llUnFreeCharge.setVisibility(View.GONE);
            binding.llElectricTime.setVisibility(View.VISIBLE);
        } else if (payType == 10) {
            binding.tvTotalMoney.setText("套餐充电");
            binding.llLeftCount.setVisibility(View.VISIBLE);
            binding.tvLeftCount.setText(syNum + "次");
        } else {
            binding.tvTotalMoney.setText(MoneyConvertUtils.FenToYuan(usedMoney) + "");
        }
        // The discount row appears only for a nonzero offer on an order not shown as free. Nothing
        // here hides it again, so once shown it stays visible across reloads.
        if ((offerMoney != 0) && (payType != 6) && (payType != 9)) {
            binding.llOfferMoney.setVisibility(View.VISIBLE);
            binding.tvOfferMoneyUnit.setText(MoneyConvertUtils.FenToYuan(offerDu));
            binding.tvOfferMoney.setText(MoneyConvertUtils.FenToYuan(offerMoney) + "元");
        }
        // Reduce types 2 and 6 add the coupon deduction text; as with the discount row, it is only
        // ever made visible.
        if ((reduceType == 2) || (reduceType == 6)) {
            binding.tvReduceMoney.setVisibility(View.VISIBLE);
            binding.tvReduceMoney.setText(("优惠卷抵扣" + (MoneyConvertUtils.FenToYuan((int) reduceMoney)) + "元   "));
        }
        // The server flag alone decides whether the parking-coupon icon can be clicked.
        if (data.isCanReceiveParkingCoupon()) {
            binding.ivParkGet.setVisibility(View.VISIBLE);
        } else {
            binding.ivParkGet.setVisibility(View.GONE);
        }
        binding.tvBalanceMoney.setText(MoneyConvertUtils.FenToYuan(userMoney) + "元");
    }

    /**
     * The billing-price text fills tvPayMessage, the panel toggled by tvPayMethod clicks.
     */
    private void setPriceLevel(String priceLevel) {
        binding.tvPayMessage.setText(priceLevel);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Sent as a GET with no token or other parameters. A nonempty plate leads to the confirm
        // dialog; an empty one opens CarParkCardActivity with the stored order's number.
        OkHttpUtils.get().url(USER_INFO).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean userInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                if (userInfoBean.isSuccess()) {
                    String licensePlateNumber = userInfoBean.getData().getLicensePlateNumber();
                    if (!TextUtils.isEmpty(licensePlateNumber)) {
                        showCarMessage(licensePlateNumber);
                    } else {
                        CarParkCardActivity.startActivity(AcChargeOrderDetailActivity.this, acOrderDetailBean.getData().getOrderNo());
                    }
                } else {
                    ToastUtils.show(userInfoBean.getErrormsg());
                }
            }
        });
    }

    /**
     * Shows the plate in a dialog. Confirming dismisses it and claims the coupon for this order.
     * The change action opens the card screen without dismissing the dialog.
     */
    private void showCarMessage(String singleMessage) {
        View rootView = View.inflate(this, R.layout.pop_card_des, null);
        TextView sureTv = rootView.findViewById(R.id.tv_sure);
        TextView changeTv = rootView.findViewById(R.id.tv_change);
        TextView contentTv = rootView.findViewById(R.id.tv_content);
        contentTv.setText(singleMessage);
        AlertDialog alertDialog = new MainAlertDialog(this).showDialog(true, rootView);
        //设置卡片的监听事件
        sureTv.setOnClickListener(view -> {
            alertDialog.dismiss();
            getFreePark(acOrderDetailBean.getData().getOrderNo());
        });
        changeTv.setOnClickListener(view -> {
            CarParkCardActivity.startActivity(this, acOrderDetailBean.getData().getOrderNo());
        });
    }

    /**
     * 领取停车券
     */
    private void getFreePark(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // Request errors and a failed result in the response are shown as a toast.
        OkHttpUtils.get().url(GET_FREE_PARK).params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A successful claim passes the coupon details to showAlert, which shows them in a
                // popup.
                ReceiveFreeParkBean receiveFreeParkBean = new Gson().fromJson(response, ReceiveFreeParkBean.class);
                if (receiveFreeParkBean.isSuccess()) {
                    showAlert(receiveFreeParkBean);
                } else {
                    ToastUtils.show(receiveFreeParkBean.getErrormsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("出错啦");
            }
        });
    }

    /**
     * Builds a bottom popup with the claimed coupon's device number, free minutes, plate, claim
     * time and end time. The window behind it is dimmed while it shows.
     */
    private void showAlert(ReceiveFreeParkBean bean) {
        ReceiveFreeParkBean.DataBean data = bean.getData();
        String endTime = data.getEndTime();
        String lono = data.getDeviceNumber();
        int time = data.getReductionTime();
        String number = data.getLicensePlateNumber();
        String createTime = data.getCreateTime();
        View rootView = getLayoutInflater().inflate(R.layout.pop_car_get_success, null);
        PopupWindow advertPopup = new PopupWindow(this);
        TextView lonoTv = rootView.findViewById(R.id.tv_device_number);
        TextView timeTv = rootView.findViewById(R.id.tv_reduce_money);
        TextView numberTv = rootView.findViewById(R.id.tv_car_number);
        TextView createTimeTv = rootView.findViewById(R.id.tv_receive_time);
        TextView endTimeTv = rootView.findViewById(R.id.tv_end_time);
        lonoTv.setText(lono);
        timeTv.setText("优惠" + time + "分钟");
        numberTv.setText(number);
        createTimeTv.setText(createTime);
        endTimeTv.setText(endTime);
        TextView sureTv = rootView.findViewById(R.id.tv_sure);
        ImageView closeTv = rootView.findViewById(R.id.iv_close);
        //确定按钮
        sureTv.setOnClickListener(view -> advertPopup.dismiss());
        //关闭按钮
        closeTv.setOnClickListener(view -> advertPopup.dismiss());
        // Sets the popup's animation, size, background, focus and outside-touch dismissal before
        // it is shown.
        advertPopup.setAnimationStyle(R.style.pop_anim1_style);//使用自定义的动画
        //窗口大小
        advertPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        advertPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //屏幕背景颜色
        advertPopup.setBackgroundDrawable(new BitmapDrawable());
        //获取焦点
        advertPopup.setFocusable(true);
        //点击空白的地方这个窗口会消失
        advertPopup.setOutsideTouchable(true);
        //刷新状态
        advertPopup.update();
        // The content view is attached only after the window settings above, and the popup is then
        // anchored at the bottom of the activity's root view.
        advertPopup.setContentView(rootView);
        // Showing dims the window to 0.5 alpha, and the dismiss listener restores it to 1. The dim
        // therefore lasts as long as the popup, whether it is closed by a button or by an outside
        // touch.
        advertPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);//showAtLocation(View parent, int gravity, int x, int y)
        //这里是位置显示方式,在屏幕的底部
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
        //关闭事件
        advertPopup.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * 开票状态
     */
    void getInvoiceState() {
        // Needs the siteId and orderNo that refreshData sets, which is why it is only called from
        // the successful detail reply.
        Map<String, String> params = new HashMap<>();
        params.put("siteId", siteId + "");
        params.put("orderNo", orderNo);
        params.put("invoiceType", "1");//交流传"1"
        OkHttpUtils.get()
                .params(params)
                .url(INVOICE_STATE)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, leaving the invoice row as it was.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is stored even when unsuccessful, so the invoice click
                        // forwards whatever came back last.
                        invoiceStateBean = new Gson().fromJson(response, InvoiceStateBean.class);
                        if (invoiceStateBean.isSuccess()) {
                            int invoiceDisplay = invoiceStateBean.getData().getInvoiceDisplay();
                            // 0 shows the row without changing its state text, 1 hides it, and 2
                            // and 3 show it with pending-review or invoiced text. Any other value
                            // leaves the row unchanged.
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
     * 设置屏幕背景透明效果, 0.0-1.0(全透明-全不透明)
     */
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is applied to the activity window's attributes, which dims everything behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
