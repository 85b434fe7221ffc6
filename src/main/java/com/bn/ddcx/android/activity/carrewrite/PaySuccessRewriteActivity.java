/*
 * Shows the result screen after a successful payment: the device number and way, one section for
 * the payment type, and a five-second countdown. When the countdown ends, it closes this screen
 * and opens the next one, chosen by device type. onCreate binds the views, initView reads the
 * PayResultBean extra, and initData fills the views, may show the emergency dialog, then starts
 * the timer. The Next button and the timer's onFinish take the same device-type branch. onDestroy
 * cancels the timer and dismisses the dialog.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.EmergencyActivity;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.view.CustomDialog;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 中间页
 * 1、仪器充电
 * 2、柜机充电
 */
public class PaySuccessRewriteActivity extends AppCompatActivity {
    private static final String TAG = "PaySuccessRewriteActivi";

    ImageView ivBack;
    TextView tvTitle;
    TextView tvTimeJump;
    TextView tvNext;
    TextView tvDeviceNumber;
    TextView tvDeviceWays;
    LinearLayout llFreeCharge;
    TextView tvFreeCharge;
    LinearLayout llMonthCharge;
    TextView tvCostPoint;
    TextView tvPointMoney;
    LinearLayout llPointCharge;
    TextView tvPayMoney;
    LinearLayout llMoneyCharge;

    /**
     * Set once in initView from the "payResultBean" intent extra; every later method reads it.
     */
    private PayResultBean payResultBean;


    /**
     * Created and started in initData; onTick and onDestroy cancel it.
     */
    private TimeCount time;
    private final String CANCEL_ORDER = "https://api.charge-service.example/api-order/api/v1/scan/Refund";
    /**
     * Holds the dialog returned by MainAlertDialog.showDialog, kept so onDestroy can dismiss it if
     * it is still showing.
     */
    private AlertDialog myAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success_rewrite);
        ButterKnife.bind(this);
        // initView must come before initData, because refreshData and the emergency check read
        // payResultBean, which initView sets.
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("交易详情");
        payResultBean = (PayResultBean) getIntent().getSerializableExtra("payResultBean");
        Log.e(TAG, "initView: " + payResultBean);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here means no tick or finish callback runs against a destroyed activity.
        if (time != null) {
            time.cancel();
        }
        // Dismissing a dialog that is still showing before super.onDestroy keeps its window from
        // leaking.
        if (myAlertDialog != null && myAlertDialog.isShowing()) {
            myAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    public void initData() {
        refreshData();
        checkIsEmergencyCharge();

        //设置计时器
        time = new TimeCount(5000, 1000);//构造CountDownTimer对象
        // The timer starts even when the emergency dialog is up. Unless something has finished the
        // activity within five seconds, onFinish still moves on.
        time.start();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        String deviceNumber = payResultBean.getDeviceNumber();
        String deviceWay = payResultBean.getDeviceWay();
        String pointCount = payResultBean.getPointCount();
        String moneyCount = payResultBean.getMoneyCount();
        tvDeviceNumber.setText(deviceNumber);
        tvDeviceWays.setText(deviceWay);

        // Status 1 shows llFreeCharge, 2 shows llMonthCharge, 3 shows llPointCharge with points
        // and money, and 4 shows llMoneyCharge with the amount. Status 5 reuses llFreeCharge and
        // replaces its text. Any other status changes no visibility.
        switch (payResultBean.getPayType().getStatus()) {
            case 1:
                llFreeCharge.setVisibility(View.VISIBLE);
                break;
            case 2:
                llMonthCharge.setVisibility(View.VISIBLE);
                break;
            case 3:
                llPointCharge.setVisibility(View.VISIBLE);
                tvCostPoint.setText(pointCount);
                tvPointMoney.setText(moneyCount);
                break;
            case 4:
                llMoneyCharge.setVisibility(View.VISIBLE);
                tvPayMoney.setText(moneyCount);
                break;
            case 5:
                llFreeCharge.setVisibility(View.VISIBLE);
                tvFreeCharge.setText("套餐充电");
                break;

        }
    }

    /**
     * 检查是否是应急充电订单
     */
    public void checkIsEmergencyCharge() {
        if (payResultBean.isEmergencyCharge()) {
            showEmergencyDialog();
        }
    }

    /**
     * Shared click handler for iv_back and tv_next, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // finish() only marks the activity to close, so the startActivity calls below
                // still run from this context.
                finish();
                int type = payResultBean.getDeviceType();
                // Pile orders open BikeOrderDetailActivity with 0, and cabinet orders open
                // ChargeCabinetPutActivity with the way, item id and device number. Every other
                // type opens BikeOrderDetailActivity with 2.
                if (type == DeviceTypeEnum.CHARGING_PILE.getCode()) {
                    //充电桩
                    BikeOrderDetailActivity.startActivity(this, payResultBean.getItemID(), 0);
                } else if (type == DeviceTypeEnum.CHARGING_CABINET.getCode()) {
                    //柜机
                    ChargeCabinetPutActivity.startActivity(this,payResultBean.getDeviceWay(), payResultBean.getItemID(),payResultBean.getDeviceNumber());
                } else {
                    //单车充电
                    BikeOrderDetailActivity.startActivity(this, payResultBean.getItemID(), 2);
                }
                break;
        }
    }


    /**
     * Counts down the five seconds from initData. As an inner class it reaches the activity's
     * views and payResultBean.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Skips navigation if back, Next or a dialog action already closed the activity, so
            // the next screen is not opened twice.
            if (PaySuccessRewriteActivity.this.isFinishing()) {
                return;
            }
            finish();
            // Same device-type branch as the tv_next case in onViewClicked; the two must stay in
            // step.
            int type = payResultBean.getDeviceType();
            if (type == DeviceTypeEnum.CHARGING_PILE.getCode()) {
                //充电桩
                BikeOrderDetailActivity.startActivity(PaySuccessRewriteActivity.this, payResultBean.getItemID(), 0);
            } else if (type == DeviceTypeEnum.CHARGING_CABINET.getCode()) {
                //柜机
                ChargeCabinetPutActivity.startActivity(PaySuccessRewriteActivity.this,payResultBean.getDeviceWay(), payResultBean.getItemID(),payResultBean.getDeviceNumber());
            } else {
                //单车充电
                BikeOrderDetailActivity.startActivity(PaySuccessRewriteActivity.this, payResultBean.getItemID(), 2);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (!PaySuccessRewriteActivity.this.isFinishing()) {
                // Integer division truncates, so 3987 ms left shows "3s".
                tvTimeJump.setText(millisUntilFinished / 1000 + "s 后跳转至充电界面");
            } else {
                // Stops further ticks once the activity is closing.
                time.cancel();
            }
        }
    }

    /**
     * 应急充电弹框
     */
    public void showEmergencyDialog() {
        View view = View.inflate(this, R.layout.dialog_emergency, null);
        Button btnEmergencySure = (Button) view.findViewById(R.id.btn_emergency_sure);
        Button btnEmergencyCancel = (Button) view.findViewById(R.id.btn_emergency_cancel);

        btnEmergencySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sure button opens EmergencyActivity with the item id under "itemId" and
                // closes this screen, which also makes the timer's onFinish return early.
                Intent intent = new Intent(PaySuccessRewriteActivity.this, EmergencyActivity.class);
                intent.putExtra("itemId", payResultBean.getItemID());
                startActivity(intent);

                finish();

            }
        });
        // The cancel button does not dismiss the dialog. If cancelOrder succeeds it finishes the
        // activity, and onDestroy then dismisses the dialog.
        btnEmergencyCancel.setOnClickListener(v -> cancelOrder());

        MainAlertDialog alertDialog = new MainAlertDialog(this);

        // 设置显示View
        myAlertDialog = alertDialog.showDialog(false, view);

    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Shows a progress dialog, which both callbacks close.
        CustomDialog.show(this, false, "正在取消订单...");
        Map<String, String> params = new HashMap<>();
        params.put("DeviceNumber", payResultBean.getDeviceNumber());
        params.put("DeviceWay", payResultBean.getDeviceWay());
        params.put("TransId", payResultBean.getItemID());
        // Id is always sent as "0"; the other three fields come from payResultBean.
        params.put("Id", "0");

        // Form POST to CANCEL_ORDER; its outcome arrives only through the callback below.
        OkHttpUtils.post()
                .url(CANCEL_ORDER)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On error the screen and the emergency dialog stay open, so the cancel
                        // button can be pressed again.
                        ToastUtils.show("订单取消失败");
                        CustomDialog.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtils.show("取消订单成功");
                        CustomDialog.close();
                        // Finishing here also makes the timer's onFinish return early through its
                        // isFinishing check.
                        finish();
                    }
                });
    }
}
