/*
 * Shows the live readings of one charging transaction and handles ending it. While charging, a
 * Timer polls the status endpoint every three seconds, and each reply either refreshes the
 * readings or, at state 3, opens the order detail screen and closes this one. Pressing finish
 * stops the poll and asks the server to end charging. A failed or refused request restarts
 * polling. An accepted one shows a non-cancelable wait dialog whose TimeUtil keeps re-querying the
 * status and, when it reports its count over, requests settlement and leaves for the detail
 * screen.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.FinishStateBean;
import com.bn.ddcx.android.bean.rewrite.OrderDetailBean;
import com.bn.ddcx.android.databinding.ActivityCarCharging2Binding;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.bn.ddcx.android.utils.TimeUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class CarChargingActivity extends AppCompatActivity {

    /**
     * Status endpoint, used by the three-second poll, the refresh button and the wait dialog's
     * loop; every reply goes to stringCallbackUpdate.
     */
    private static final String DEVICE_STATUS =
            "https://api.charging.example/api-order/api/v1/CarDevice/DcTranInfo";

    /**
     * Requested once when the finish button is pressed.
     */
    private static final String FINISH_CHARGE =
            "https://api.charging.example/api-order/api/v1/CarDevice/DcEndCharging";
    /**
     * Settlement request, sent only when the wait dialog's TimeUtil reports its count ended.
     */
    private static final String FORCE_DEVICE =
            "https://api.charging.example/api-order/api/v1/CarDevice/SettleDcTran";

    /**
     * Poll timer, replaced on each call to loopDeviceState because a cancelled Timer cannot be
     * scheduled again.
     */
    private Timer timerLoopDevice;
    /**
     * Wait dialog built by waitFinishDialog; dismissed before a new one is built, at the end of
     * the wait and in onDestroy.
     */
    private AlertDialog alertDialog;

    private ActivityCarCharging2Binding binding;
    /**
     * Transaction id from the "TranId" extra; sent with every request this screen makes.
     */
    private String tranId;
    private static final String TAG = "CarChargingActivity";

    /**
     * Drives the wait after an accepted finish request; cancelled before it is replaced and in
     * onDestroy.
     */
    private TimeUtil timeUtilFinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_car_charging2);
        // initView must run first so tranId is set before the poll's first, undelayed request.
        initView();
        initData();
    }

    /**
     * The order number passed here is stored under "TranId" and used as the transaction id.
     */
    public static void startActivity(Context mContext,
                                     String orderNo) {
        Intent intent = new Intent(mContext,
                CarChargingActivity.class);
        intent.putExtra("TranId", orderNo);
        mContext.startActivity(intent);
    }

    private void initView() {

        tranId = getIntent().getStringExtra("TranId");
        // Sends a single status request outside the timer; its reply is handled like a polled one.
        binding.llRefresh.setOnClickListener(v -> {
            getDeviceState();
        });

        binding.btFinish.setOnClickListener(v -> {
            // The poll is stopped so status replies do not run alongside the finish request; it is
            // restarted only if that request fails or is refused.
            if (timerLoopDevice != null)
                timerLoopDevice.cancel();
            finishDevice();
        });

        binding.back.setOnClickListener(v -> {
            finish();
        });
    }


    private void initData() {
        loopDeviceState();
    }

    /**
     * Cancelling the earlier timer keeps a single poll alive when this runs again after a refused
     * finish, and the isFinishing check keeps a late callback from starting a poll on a closing
     * screen.
     */
    private void loopDeviceState() {
        if (timerLoopDevice != null) {
            timerLoopDevice.cancel();
        }
        if (isFinishing()) {
            return;
        }
        timerLoopDevice = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                getDeviceState();
            }
        };
        // The first run has no delay, then it repeats every 3000 ms; the task runs on the Timer's
        // thread and only posts the request.
        timerLoopDevice.schedule(timerTask, 0, 3 * 1000); //定时任务
    }

    private void getDeviceState() {
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("TranId", tranId);
        Map<String, String> param = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(DEVICE_STATUS)
                .params(param).build().execute(stringCallbackUpdate);
    }

    /**
     * Shared by every status request, so a state 3 reply from any of them ends this screen.
     */
    StringCallback stringCallbackUpdate = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.show("出错啦");
        }

        @Override
        public void onResponse(String response, int id) {
            OrderDetailBean orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
            boolean success = orderDetailBean.isSuccess();
            if (success) {
                int state = orderDetailBean.getData().getState();
                // State 3 is the only value that leaves the screen; any other state refreshes the
                // readings.
                if (state == 3) {
                    ChargeOrderDetailActivity.startActivity(CarChargingActivity.this, tranId);
                    ToastUtils.show("充电结束");
                    finish();
                } else {
                    refreshUI(orderDetailBean);
                }
            } else {
                // A refused query only shows the server's message; polling goes on.
                String errormsg = orderDetailBean.getErrormsg();
                ToastUtils.show(errormsg);
            }
        }
    };

    private void refreshUI(OrderDetailBean orderDetailBean) {

        OrderDetailBean.DataBean data = orderDetailBean.getData();
        String orderNo1 = data.getOrderNo();
        // An order number starting with "SK" hides the finish button and shows the card label;
        // later replies never switch them back.
        if (orderNo1 != null && orderNo1.startsWith("SK")) {
            binding.btFinish.setVisibility(View.INVISIBLE);
            binding.tvOnlineCard.setVisibility(View.VISIBLE);
        }

        boolean free = data.isFree();
        boolean isSetMeal = data.isDiscountMeal();
        // The free flag wins over the set-meal flag; only the set-meal branch changes the label's
        // text.
        if (free) {
            binding.tvMoneyFree.setVisibility(View.VISIBLE);
            binding.llMoneyFee.setVisibility(View.GONE);
        } else if (isSetMeal) {
            binding.tvMoneyFree.setVisibility(View.VISIBLE);
            binding.llMoneyFee.setVisibility(View.GONE);
            binding.tvMoneyFree.setText("套餐充电");
        } else {
            binding.tvMoneyFree.setVisibility(View.GONE);
            binding.llMoneyFee.setVisibility(View.VISIBLE);
        }

        String POW = data.getPOW();
        String VOL = data.getVOL();
        String CUR = data.getCUR();
        String SOC = data.getSOC();
        int time = data.getTime();
        String money = data.getMoney();
        String du = data.getDu();
        // Minutes are split into hours and remainder: 135 gives hour 2 and min 15, and 45 gives
        // hour 0 and min 45.
        int hour = time / 60;
        int min = time >= 60 ? time % 60 : time;
        binding.tvVoltage.setText(VOL);
        binding.tvPower.setText(POW);
        binding.tvCurrent.setText(CUR);
        // SOC arrives as text and gets a percent sign, so "80" shows as "80%".
        binding.tvProcess.setText(SOC + "%");
        binding.tvSpendMoney.setText(money);
        binding.tvElectricNumber.setText(du);
        binding.tvMinuter.setText(min + "");
        binding.tvHours.setText(hour + "");
    }

    /**
     * Any earlier countdown and dialog are cleared so only one wait runs. TimeUtil writes into the
     * dialog's seconds view. Its timeLoop callback re-queries the status, and its timeCountEnd
     * callback closes the dialog and forces settlement.
     */
    private void loopFinishDevice() {
        if (timeUtilFinish != null) {
            timeUtilFinish.cancelTimer();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        TextView tvSeconds = waitFinishDialog();
        timeUtilFinish = new TimeUtil(tvSeconds, 180, 10, new OnTimeCountEndListener() {
            @Override
            public void timeLoop() {
                getDeviceState();
            }

            @Override
            public void timeCountEnd() {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                forceFinish();
            }
        });
        timeUtilFinish.RunTimer();
    }

    /**
     * The reply decides between starting the wait and resuming the poll.
     */
    private void finishDevice() {
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("TranId", tranId);
        Map<String, String> param = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(FINISH_CHARGE)
                .params(param).build().execute(stringCallbackFinishDevice);
    }

    StringCallback stringCallbackFinishDevice = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.show("出错啦");
            // A failed request resumes the poll that the finish button cancelled.
            loopDeviceState();
        }

        @Override
        public void onResponse(String response, int id) {
            FinishStateBean orderStateBean = new Gson().fromJson(response, FinishStateBean.class);
            boolean success = orderStateBean.isSuccess();
            // Only an accepted request starts the wait; a refusal resumes polling without showing
            // the server's message.
            if (success) {
                loopFinishDevice();
            } else {
                loopDeviceState();
            }
        }
    };

    private void forceFinish() {
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("TranId", tranId);
        Map<String, String> param = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(FORCE_DEVICE)
                .params(param).build().execute(stringCallbackForceFinish);
    }

    /**
     * Both outcomes open the order detail and close this screen, so the user leaves even when
     * settlement fails.
     */
    StringCallback stringCallbackForceFinish = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.show("出错啦");
            ChargeOrderDetailActivity.startActivity(CarChargingActivity.this, tranId);
            finish();
        }

        @Override
        public void onResponse(String response, int id) {
            ChargeOrderDetailActivity.startActivity(CarChargingActivity.this, tranId);
            finish();
        }
    };

    /**
     * Stores the shown dialog in alertDialog and returns its seconds view for TimeUtil to write
     * into.
     */
    public TextView waitFinishDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_wait_finish, null);
        TextView tvSeconds = view.findViewById(R.id.tv_seconds);
        /**
         * 弹出等待结束的dialog
         */
        alertDialog = new MainAlertDialog(this).showDialog(true, view);
        // Back cannot dismiss the dialog, so the wait ends only through its callbacks or
        // onDestroy.
        alertDialog.setCancelable(false);

        return tvSeconds;
    }

    /**
     * Stops the poll, the countdown and the dialog so no request loop or window outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerLoopDevice != null) {
            timerLoopDevice.cancel();
        }
        if (timeUtilFinish != null) {
            timeUtilFinish.cancelTimer();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

}
