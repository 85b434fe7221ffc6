/*
 * Shows the details of a completed payment, read from the PayResultBean passed in the starting
 * intent. It then moves on to WaitDeviceResponseActivity, either when the user taps next or when a
 * five-second countdown ends. onCreate binds the views, initView reads the bean, and initData
 * fills the screen and starts the timer; refreshData reads payResultBean, so that order matters.
 * The countdown and the next button take the same exit and each finishes this activity, whose
 * onDestroy cancels the timer so the launch does not happen twice.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.utils.MoneyConvertUtils;

/*
 * 描述 DC交易详情
 */
public class TransactionDetailDCActivity extends AppCompatActivity {

    private static final String TAG = "PaySuccessRewriteActivi";

    /**
     * Filled by the ViewBinder during ButterKnife.bind, so these stay null until onCreate has
     * bound them.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvTimeJump;
    TextView tvNext;
    TextView tvDeviceNumber;
    TextView tvDeviceWays;
    LinearLayout llFreeCharge;
    TextView tvFreeCharge;
    LinearLayout llMonthCharge;
    TextView tvPayMoney;
    LinearLayout llMoneyCharge;
    TextView tvOfferMoney;
    TextView tvPointMoney;
    LinearLayout llPointCharge;

    private AlertDialog myAlertDialog;
    private PayResultBean payResultBean;
    private TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail_dc);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("交易详情");
        payResultBean = (PayResultBean) getIntent().getSerializableExtra("payResultBean");

        Log.e(TAG, "initView: "+payResultBean);

    }

    //数据初始化
    public void initData() {
        refreshData();
        // 5000 ms in total with 1000 ms ticks: onTick updates the label about once a second, and
        // onFinish fires after about five seconds.
        time = new TimeCount(5000, 1000);
        time.start();
    }

    //刷新页面数据
    public void refreshData() {
        String deviceNum = payResultBean.getDeviceNumber();
        String deviceWays = payResultBean.getDeviceWay();
        String countPrice = payResultBean.getMoneyCount();
        String discount = payResultBean.getOfferMoney();
        payResultBean.getPointCount();
        tvDeviceNumber.setText(deviceNum);
        tvDeviceWays.setText(deviceWays);

        // Only the section matching the status is made visible, and there is no default, so a
        // status outside 1 to 5 changes no section. The total from getMoneyCount is shown only for
        // statuses 3 and 4.
        int status = payResultBean.getPayType().getStatus();
        switch (status) {
            case 1:
                llFreeCharge.setVisibility(View.VISIBLE);
                break;
            case 2:  //月卡充电
                llMonthCharge.setVisibility(View.VISIBLE);
                break;
            case 3:  //点数充电
                llPointCharge.setVisibility(View.VISIBLE);
                tvPointMoney.setText(countPrice);
                break;
            case 4:
                llMoneyCharge.setVisibility(View.VISIBLE);
                tvPayMoney.setText(countPrice);
                // discount is parsed with Integer.valueOf before FenToYuan, so "500" is passed as
                // 500. A non-numeric string would throw NumberFormatException.
                if (discount != null) {
                    tvOfferMoney.setVisibility(View.VISIBLE);
                    tvOfferMoney.setText("优惠卷抵扣" + MoneyConvertUtils.FenToYuan(Integer.valueOf(discount)) + "元");
                }
                break;
            case 5: //套餐充电
                llFreeCharge.setVisibility(View.VISIBLE);
                tvFreeCharge.setText("套餐充电");
                break;
        }
    }

    /**
     * Receives clicks from both bound buttons, and both cases finish the activity. Next also
     * starts the waiting screen, passing the bean's item id as the transaction id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                WaitDeviceResponseActivity.startActivity(TransactionDetailDCActivity.this,payResultBean.getItemID());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a pending onFinish from starting the waiting screen after the user
        // has already left through back or next.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    /**
     * 自定义内部类 倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//第一个参数表示总时间，第二个参数表示间隔时间。
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity is finishing, the timer is cancelled instead of updating a closing
            // screen. Otherwise the division truncates, so 3400 ms remaining shows "3s".
            if (!isFinishing()) {
                //每隔countDownInterval秒会回调一次onTick()方法
                tvTimeJump.setText((millisUntilFinished / 1000) + "s 后跳转至充电界面");
            } else {
                time.cancel();
            }
        }

        @Override
        public void onFinish() {
            // Skips the automatic jump if the user already left through back or next.
            if (TransactionDetailDCActivity.this.isFinishing()) {
                return;
            }
            WaitDeviceResponseActivity.startActivity(TransactionDetailDCActivity.this,payResultBean.getItemID());
            finish();
        }
    }

}
