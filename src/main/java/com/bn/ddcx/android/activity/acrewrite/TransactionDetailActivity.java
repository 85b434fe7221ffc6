/*
 * Shows a transaction's details from a PayResultBean passed in the intent, then moves to the
 * charging screen after a five-second countdown or when the next label is tapped. onCreate binds
 * views, initView reads the bean under the key payResultBean, and initData fills the views through
 * refreshData and starts TimeCount. That order matters because refreshData and the timer both use
 * the bean. The timer's finish and the next button both close this activity and start
 * AcCarChargingActivity with the bean's item id, and isFinishing checks stop both paths from
 * firing.
 */
package com.bn.ddcx.android.activity.acrewrite;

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

/**
 * 交易详情，倒计时结束后跳转至充电界面
 */
public class TransactionDetailActivity extends AppCompatActivity {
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
    TextView tvPayMoney;
    LinearLayout llMoneyCharge;
    TextView tvOfferMoney;

    private AlertDialog myAlertDialog;
    private PayResultBean payResultBean;
    /**
     * Created in initData and cancelled in onDestroy; onTick also cancels it once the activity is
     * finishing.
     */
    private TimeCount time;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // Must run before initView, which writes to tvTitle.
        ButterKnife.bind(this);


        initView();
        initData();
    }

    public void initView() {
        tvTitle.setText("交易详情");
        // This is null if the intent lacks the extra, and then refreshData throws on its first
        // getter call.
        payResultBean = (PayResultBean) getIntent().getSerializableExtra("payResultBean");
        Log.e(TAG, "initView: "+payResultBean);

    }
    public void initData() {
        refreshData();
        // 5000 ms total with 1000 ms ticks. The first tick gets about 5000 ms left, and a value
        // such as 4998 shows "4s" because 4998/1000 truncates to 4.
        time = new TimeCount(5000, 1000);
        time.start();
    }

    public void refreshData() {
        String deviceNumber = payResultBean.getDeviceNumber();
        String deviceWay = payResultBean.getDeviceWay();
        String moneyCount = payResultBean.getMoneyCount();
        String offerMoney = payResultBean.getOfferMoney();
        tvDeviceNumber.setText(deviceNumber);
        tvDeviceWays.setText(deviceWay);

        // Each pay status reveals one container, and a status not listed, such as 3, changes
        // nothing, so every section keeps the visibility set in the layout.
        switch (payResultBean.getPayType().getStatus()) {
            case 1:
                llFreeCharge.setVisibility(View.VISIBLE);
                break;
            case 2:
                llMonthCharge.setVisibility(View.VISIBLE);
                break;
            case 4:
                llMoneyCharge.setVisibility(View.VISIBLE);
                tvPayMoney.setText(moneyCount);//实付
                // A null offerMoney leaves tvOfferMoney as the layout set it. Otherwise the value
                // must be an integer in fen, because Integer.valueOf throws NumberFormatException
                // on other text; "150" is passed to FenToYuan as 150.
                if (offerMoney != null) {
                    tvOfferMoney.setVisibility(View.VISIBLE);
                    tvOfferMoney.setText("优惠卷抵扣" + MoneyConvertUtils.FenToYuan(Integer.valueOf(offerMoney).intValue()) + "元");//优惠金额
                }

                break;
            case 5:
                // Status 5 reuses the container from status 1 and only changes its label text.
                llFreeCharge.setVisibility(View.VISIBLE);
                tvFreeCharge.setText("套餐充电");
                break;
        }




    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onTick and onFinish from touching the views after destruction.
        time.cancel();
    }

    /**
     * The ViewBinder binds this to both iv_back and tv_next. Back only finishes, while next also
     * starts the charging screen.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                finish();
                // Same hand-off as the timer's onFinish. The timer sees isFinishing and stops
                // without jumping, so the jump is not started twice.
                AcCarChargingActivity.startActivity(TransactionDetailActivity.this, payResultBean.getItemID());
                break;
        }
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Once back or next has finished the activity, the timer is stopped so that onFinish
            // never starts the charging screen.
            if (!TransactionDetailActivity.this.isFinishing()) {
                tvTimeJump.setText(millisUntilFinished / 1000 + "s 后跳转至充电界面");
            } else {
                time.cancel();
            }
        }
        @Override
        public void onFinish() {
            if (TransactionDetailActivity.this.isFinishing()) {
                return;
            }
            // Calling finish first makes any later isFinishing check see this screen as already
            // closing.
            finish();
            AcCarChargingActivity.startActivity(TransactionDetailActivity.this, payResultBean.getItemID());
        }
    }

}
