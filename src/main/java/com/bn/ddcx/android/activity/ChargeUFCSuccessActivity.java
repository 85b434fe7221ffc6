/*
 * Shows the detail of one charging order, either as a live session or as a finished bill. The
 * order id is taken from the intent's extras or from a deep-link query parameter. Two POST
 * requests are then sent: charging info (code 100) and the user account (code 101). The replies
 * come back through onSuccess, which switches on the request code. State "1" fills the live
 * current, voltage, time and cost panel and turns the button into "end charging". That button
 * sends request 1002; a success finishes the activity with a result, and some failures fetch the
 * info again. Any other state fills the settlement panel and turns the button into "charge again".
 * Shared fields carry values between these steps: state, deviceNumber, deviceWay, number and
 * account link each reply to the click handlers that read them later.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargeItemInfoBean;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnRequestListener so VolleyUtils can report every reply back here, tagged with the
 * integer code passed when the request was made.
 */
public class ChargeUFCSuccessActivity extends BaseActivity implements OnRequestListener {
    /**
     * The tag is 23 characters long, which stays within Android's log tag length limit.
     */
    private static final String TAG = "ChargeUFCSuccessActivit";
    /**
     * The view fields below are assigned by the generated ViewBinder during ButterKnife.bind and
     * are null before that call.
     */
    LinearLayout llChargeSuccessImg;
    Button btnBatteryCarChargeMore;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlGuide;
    TextView tv_origin_price;

    TextView tvPayedMoney;
    TextView tvOfficeMoney;
    TextView tvElectricOrderDegree;
    TextView tvSerOrderFee;
    TextView tvOrderChargePosition;
    TextView tvOrderChargeStartTime;
    TextView tvOrderNumber;
    TextView tvOrderDeviceNumber;
    TextView tvOrderBalance;
    TextView tvOrderGoToCharge;
    TextView tvChargeSuccessElectric;
    TextView tvSerFee;
    LinearLayout llOrderCharge;
    TextView tvChargeState;
    LinearLayout llChargingInfo;
    LinearLayout llChargingInfoShow;
    LinearLayout llChargingSuccessInfo;
    LinearLayout llChargeSuccessInfo;
    LinearLayout llChargeBalance;

    TextView tvChargeElectricCurrent;
    TextView tvElectricTension;
    TextView tvElectricTime;
    TextView tvElectricMoney;
    TextView tvElectricQuantity;
    ImageView ivBatteryCharge;
    LinearLayout llShowDeviceOrder;
    /**
     * Device number taken from a finished order; it is sent as the "DeviceNumber" extra when the
     * user taps "charge again", and stays null until a non-charging reply has been handled.
     */
    private String number;
    private String orderNumber;
    private String itemId;
    /**
     * Order state from the last charging-info reply; while it is null the main button does
     * nothing, and "1" means a session is in progress.
     */
    private String state;
    /**
     * Relative path that getData appends to the API base address.
     */
    private static final String CHARGE_INFO = "api-order/api/v1/scan/ChargingInfo";
    private String chargeAddress;
    private String startChargeTime;
    private String eleMoney;
    private String serMoney;
    private String offMoney;
    private String userElec;
    private String balance;
    /**
     * deviceNumber and deviceWay are filled only by a charging-state reply, and they become the
     * parameters of the end-charging request.
     */
    private String deviceNumber;
    private String deviceWay;
    private String current;
    private String voltage;
    private String charge_time;
    private String current_fee;
    private String current_ser_fee;
    private String current_offer_fee;
    private String actual_power;
    /**
     * Shared by getData and cancleCharge; getUserData builds its own instance instead.
     */
    VolleyUtils volley = new VolleyUtils();
    private static final String CHARGE_CANCEL = "api-order/api/v1/CarDevice/EndCharging";
    private String payMoney;
    private String discountMoney;
    private String originMoney;
    /**
     * Holds the account reply only when it parsed and reported success; the wallet click handler
     * reads its activity flag and balance.
     */
    MineBean account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        setContentView(R.layout.activity_charge_success);
        ButterKnife.bind(this);
        itemId = getIntent().getStringExtra("itemId");

        // The deep-link fallback applies only when no extra id came in and the intent carries a
        // data URI.
        if (TextUtils.isEmpty(itemId) && getIntent().getData() != null){
            if (getIntent().getData().getQueryParameter("contentId")!=null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("contentId"))){
                itemId = getIntent().getData().getQueryParameter("contentId");
            }

        }
        Log.i(TAG, "onCreate: contentId"+itemId);
        // A last fallback reads an extra whose key differs only by a capital I, so either spelling
        // from a caller works.
        if (TextUtils.isEmpty(itemId)){
            itemId = getIntent().getStringExtra("ItemId");
        }

        if (!TextUtils.isEmpty(itemId)) {
            Log.i(TAG, "onCreate: ItemId"+itemId);
            getData();
        } else {
            // With no id at all, no charging request is sent: the order panel is hidden and a
            // dialog says the order number does not exist, but the activity stays open.
            llShowDeviceOrder.setVisibility(View.GONE);
            MyAlertDialog dialog = new MyAlertDialog(ChargeUFCSuccessActivity.this);
            dialog.tipsWithConfirm(true, "订单号不存在", new MyAlertDialog.OnCallbackListener() {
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
        // These run whatever the id outcome. The account request is sent right after any charging
        // request, and the two replies may come back in either order.
        getUserData();
        initView();
    }

    //动画
    public void initAnimate() {
        // Relies on the battery image in the layout carrying an animation drawable. It is called
        // only from the charging branch, after the image is made visible.
        AnimationDrawable anim = (AnimationDrawable) ivBatteryCharge.getDrawable();
        anim.start();
    }

    public void initView() {
        tvTitle.setText("充电详情");
        // 用户钱包
        llOrderCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // account stays null until a successful account reply arrives, so taps before
                // then, or after a failed reply, are ignored.
                if (account==null){
                    return;
                }
                Intent intent = new Intent(ChargeUFCSuccessActivity.this,Net03Activity.class);
                // The web page gets the activity flag, the wallet balance and the session token as
                // query values; the type value is left empty.
                intent.putExtra("url","https://h5.chargeapp.example/Content/newdist/dist/tar_pay.html#/?active="+account.getData().getUserActivityReturn().getIsActivity()+"&money="+account.getData().getTotalAccount().getAccountMoney()+"&token="+App.token+"&type=");
                startActivity(intent);
            }
        });
    }

    /**
     * Receives the two debounced clicks wired by the ViewBinder and tells them apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_batteryCar_charge_more:
                // Before the first charging reply, state is null, and the tap is dropped so that
                // equals is never called on null.
                if (state == null) {
                    break;
                }
                // In-progress state: the user confirms first, then the end request is built from
                // the device values saved by the charging branch, with itemId as the transaction
                // id.
                if (state.equals("1")) {
                    MyAlertDialog dialog = new MyAlertDialog(ChargeUFCSuccessActivity.this);
                    dialog.showDialogForCancel(true, "", "确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
                        @Override
                        public void onConfirmClick(AlertDialog dialog) {
                            cancleCharge("https://api.chargeapp.example/" + CHARGE_CANCEL, deviceNumber, deviceWay, itemId);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    // Any non-charging state opens the device charging screen for the device saved
                    // from the finished order.
                    Intent intent = new Intent(ChargeUFCSuccessActivity.this, DeviceChargingActivity.class);
                    intent.putExtra("DeviceNumber", number);
                    startActivity(intent);
                }
                break;
        }
    }

    //结束充电
    public void cancleCharge(String url, String deviceNumber, String deviceWay, String transId) {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", deviceNumber);
        // The concatenation turns a null way into the text "null" rather than leaving the value
        // null.
        map.put("DeviceWay", deviceWay + "");
        map.put("TransId", transId);
        Log.i(TAG, "cancleCharge: " + this.deviceNumber + deviceWay + transId);
        volley.postRequestData(1002, url, map, this);
    }

    //  充电状态请求
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("Id", itemId);
        Log.i(TAG, "getData: ");
        volley.postRequestData(100, "https://api.chargeapp.example/" + CHARGE_INFO, map, this);
    }

    /**
     * Posts under code 101 with only the token; the reply sets account.
     */
    public void getUserData() {
        VolleyUtils volley = new VolleyUtils();
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        volley.postRequestData(101, "https://api.chargeapp.example/api-business/api/v1/my/Index", map, ChargeUFCSuccessActivity.this);
    }

    @Override
    public void onSuccess(int Code, String response) {
        Log.i(TAG, "onSuccess: Code ---" + Code + response);
        switch (Code) {
//加载用户账户余额
            case 101:
                MineBean mineBean = (MineBean) JsonUtil.jsonToBean(response, MineBean.class);
                // A reply that could not be parsed gives a data-error toast, and the method
                // returns without touching account.
                if (mineBean==null){
                    Toast.makeText(ChargeUFCSuccessActivity.this,"数据异常",Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean success101 = mineBean.getSuccess();
                if (success101){
                    account = mineBean;
                }
                break;
//充电状态
            case 100:
                // An empty body is skipped, and a reply whose success flag is false changes
                // nothing on screen.
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    ChargeItemInfoBean infoBean = gson.fromJson(response, ChargeItemInfoBean.class);
                    if (infoBean.isSuccess()) {
                        state = infoBean.getData().getState();
                        // The live-session branch shows the charging panels and the animation,
                        // then fills each metric only when the server sent it.
                        if (state.equals("1")) {
                            llChargingInfo.setVisibility(View.VISIBLE);
                            llChargingInfoShow.setVisibility(View.VISIBLE);
                            ivBatteryCharge.setVisibility(View.VISIBLE);
                            initAnimate();
                            tvChargeState.setText("正在充电中...");
                            current = infoBean.getData().getCarCharging().getCurrent();
                            voltage = infoBean.getData().getCarCharging().getAC();
                            charge_time = infoBean.getData().getLongTime();
                            current_fee = infoBean.getData().getCarCharging().getElectricityMoney();
                            current_ser_fee = infoBean.getData().getCarCharging().getServiceMoney();
                            current_offer_fee = infoBean.getData().getCarCharging().getOfferMoney();
                            actual_power = infoBean.getData().getCarCharging().getUsedElectricity();
                            btnBatteryCarChargeMore.setText("结束充电");
                            if (!TextUtils.isEmpty(current)) {
                                tvChargeElectricCurrent.setText(current + "A");
                            }
                            if (!TextUtils.isEmpty(voltage)) {
                                tvElectricTension.setText(voltage + "V");
                            }
                            if (!TextUtils.isEmpty(charge_time)) {
                                Log.i(TAG, "onSuccess: "+charge_time);
                                // charge_time is in minutes. For example, 135 becomes "2小时15分钟".
                                // Because the test is strictly greater than 60, exactly 60 is
                                // shown as "60分钟".
                                if (Integer.valueOf(charge_time) > 60) {
                                    charge_time = Integer.valueOf(charge_time)/60 + "小时" + Integer.valueOf(charge_time)%60 + "分钟";
                                } else {
                                    charge_time = charge_time + "分钟";
                                }
                                tvElectricTime.setText(charge_time);
                                Log.i(TAG, "onSuccess: ");
                            }
                            DecimalFormat df = new DecimalFormat("0.00");
                            String format;
                            if (!TextUtils.isEmpty(current_fee)) {
                                // Running cost = electricity + service − offer, with a missing
                                // service or offer amount counted as 0.00. For example, 3.2 + 0.8
                                // − 0.5 is formatted as "3.50".
                                format = df.format(Double.valueOf(current_fee)+ Double.valueOf(TextUtils.isEmpty(current_ser_fee) ? "0.00" : current_ser_fee) - Double.valueOf(TextUtils.isEmpty(current_offer_fee) ? "0.00" : current_offer_fee));
                                tvElectricMoney.setText(format + "元");
                            }
                            if (!TextUtils.isEmpty(actual_power)) {
                                tvElectricQuantity.setText(actual_power + "度");
                            }
                            // These values are saved for the end-charging request that the button
                            // sends in this state.
                            deviceNumber = infoBean.getData().getDeviceNumber();
                            deviceWay = "" + infoBean.getData().getDeviceWay();

                        } else {
                            // 保留两位小数
                            DecimalFormat df = new DecimalFormat("0.00");
                            // Each missing amount, or a missing charging record, defaults to
                            // "0.00", so the sum below always has three numbers to parse.
                            if (infoBean.getData().getCarCharging()!=null){
                                if (infoBean.getData().getCarCharging().getElectricityMoney()!=null){
                                    eleMoney = infoBean.getData().getCarCharging().getElectricityMoney();// 电量金额
                                }else {
                                    eleMoney = "0.00";
                                }
                                if (infoBean.getData().getCarCharging().getServiceMoney()!=null){
                                    serMoney = infoBean.getData().getCarCharging().getServiceMoney();// 服务费
                                }else {
                                    serMoney = "0.00";
                                }
                                if (infoBean.getData().getCarCharging().getOfferMoney()!=null){
                                    offMoney = infoBean.getData().getCarCharging().getOfferMoney();// 优惠
                                }else {
                                    offMoney = "0.00";
                                }
                            }else {
                                eleMoney = "0.00";
                                serMoney = "0.00";
                                offMoney = "0.00";
                            }

                            // Amount paid = electricity + service − offer. For example, 5.00 +
                            // 1.00 − 0.50 gives "5.50", which is shown as the paid price.
                            String totalMoney = df.format(Double.valueOf(eleMoney) + Double.valueOf(serMoney) - Double.valueOf(offMoney));

                            llChargingSuccessInfo.setVisibility(View.VISIBLE);
                            llChargeSuccessInfo.setVisibility(View.VISIBLE);
                            llChargeBalance.setVisibility(View.VISIBLE);
                            llChargeSuccessImg.setVisibility(View.VISIBLE);
                            btnBatteryCarChargeMore.setText("再充一次");
                            DecimalFormat df2 = new DecimalFormat("0.00");
                            // payMoney is the order's money turned into text. Adding the discount
                            // back gives originMoney; for example, 5.5 + 0.5 gives "6.00".
                            payMoney = infoBean.getData().getMoney() + "";
                            ChargeItemInfoBean.CarCharging carCharging = infoBean.getData().getCarCharging();
                            if (carCharging==null || carCharging.getOfferMoney()==null){
                                discountMoney = "0.00";
                            }else {
                                discountMoney=carCharging.getOfferMoney();
                            }
                            originMoney = df2.format(Double.valueOf(payMoney) + Double.valueOf(discountMoney));
                            // Price before the discount (electricity + service), shown struck
                            // through as the original price.
                            String format = df2.format(Double.valueOf(eleMoney) + Double.valueOf(serMoney));

                            if (!TextUtils.isEmpty(totalMoney)) {
                                tvPayedMoney.setText("￥" + totalMoney);
                            }
                            if (!TextUtils.isEmpty(discountMoney)) {
                                tvOfficeMoney.setText("已优惠" + discountMoney);
                            }
                            if (!TextUtils.isEmpty(format)) {
                                SpannableString spannableString = new SpannableString("原价￥" + format);
                                // The span runs from index 0 to the full text length, so the
                                // prefix and the amount are both struck through.
                                spannableString.setSpan(new StrikethroughSpan(), 0, ("原价￥" + format ).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv_origin_price.setText(spannableString);
                            }
                            String infoState = infoBean.getData().getState();
                            // Maps each finished-state code to a label. "4" and "104" share the
                            // same text, and a code not listed leaves the label unchanged.
                            switch (infoState) {
                                case "2":
                                    tvChargeState.setText("充电关闭");
                                    break;
                                case "3":
                                    tvChargeState.setText("充电成功");
                                    break;
                                case "4":
                                    tvChargeState.setText("充满自停");
                                    break;
                                case "5":
                                    tvChargeState.setText("拔掉断电");
                                    break;
                                case "6":
                                    tvChargeState.setText("过载断电");
                                    break;
                                case "7":
                                    tvChargeState.setText("设备异常");
                                    break;
                                case "8":
                                    tvChargeState.setText("空载断电");
                                    break;
                                case "9":
                                    tvChargeState.setText("充电异常");
                                    break;
                                case "104":
                                    tvChargeState.setText("充满自停");
                                    break;
                                case "105":
                                    tvChargeState.setText("功率过大");
                                    break;
                                case "106":
                                    tvChargeState.setText("温度过高断电");
                                    break;
                                case "107":
                                    tvChargeState.setText("未插插头");
                                    break;
                                case "108":
                                    tvChargeState.setText("未知断电");
                                    break;
                            }

                            // These fields are reloaded with the raw, possibly null, values. The
                            // "0.00" defaults above fed only the sums, so a missing amount hides
                            // its detail row rather than showing zero.
                            userElec = carCharging == null ? null : carCharging.getUsedElectricity();// 消耗电量
                            eleMoney = carCharging == null ? null : carCharging.getElectricityMoney();// 电量金额
                            serMoney = carCharging == null ? null : carCharging.getServiceMoney();// 服务费
                            offMoney = carCharging == null ? null : carCharging.getOfferMoney();// 优惠
                            chargeAddress = infoBean.getData().getInstallAddress();// 充电地址
                            startChargeTime = infoBean.getData().getCreateTime(); //开始充电时间
                            // The server's creation time has a T between the date and the time,
                            // and it is replaced with a space for display.
                            startChargeTime = startChargeTime.replace("T", " ");
                            orderNumber = infoBean.getData().getOrderNo(); // 订单号
                            number = infoBean.getData().getDeviceNumber();// 设备号
                            balance = carCharging == null ? null : carCharging.getUserMoney();// 钱包扣款

                            if (!TextUtils.isEmpty(userElec)) {
                                // The electricity and service labels both show the same kWh used.
                                tvChargeSuccessElectric.setText("电费（" + userElec + "度）");
                                tvSerFee.setText("服务费（" + userElec + "度）");
                            }
                            if (!TextUtils.isEmpty(eleMoney)) {
                                tvElectricOrderDegree.setText("￥" + eleMoney);
                            }
                            if (!TextUtils.isEmpty(serMoney)) {
                                tvSerOrderFee.setText("￥" + serMoney);
                            }
                            if (!TextUtils.isEmpty(chargeAddress)) {
                                tvOrderChargePosition.setText(chargeAddress);
                            }
                            if (!TextUtils.isEmpty(startChargeTime)) {
                                tvOrderChargeStartTime.setText(startChargeTime);
                            }
                            if (!TextUtils.isEmpty(orderNumber)) {
                                tvOrderNumber.setText(orderNumber);
                            }
                            if (!TextUtils.isEmpty(number)) {
                                tvOrderDeviceNumber.setText(number);
                            }
                            if (!TextUtils.isEmpty(balance)) {
                                tvOrderBalance.setText(balance + "元");
                            }
                        }
                    }
                }
                break;
            // End-charging reply. On success the activity returns result code 1 with the extra
            // state=2 and closes; otherwise the server's error message is shown.
            case 1002:
                ChargingCancelBean cancleBean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (cancleBean == null) {
                    Toast.makeText(ChargeUFCSuccessActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cancleBean.isSuccess()) {
                    // The progress dialog is closed only while the activity is not already
                    // finishing.
                    if (!isFinishing()) {
                        CustomDialog.close();
                    }
                    Toast.makeText(ChargeUFCSuccessActivity.this, "充电结束", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("state",2);
                    setResult(1,intent);
                    ChargeUFCSuccessActivity.this.finish();
                } else {
                    Toast.makeText(ChargeUFCSuccessActivity.this, cancleBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    // An error mentioning minutes leads to a fresh charging-info request, so the
                    // screen reflects the current state after the refused end.
                    if (cancleBean.getErrormsg() != null && cancleBean.getErrormsg().contains("分钟")) {
                        getData();
                        Log.i(TAG, "onSuccess: 100 请求"+ DateUtils.getCurTime());
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onFailure(int errorCode, String msg) {

    }

}
