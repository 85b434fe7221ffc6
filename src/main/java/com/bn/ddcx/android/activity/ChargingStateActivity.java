/*
 * Shows the state of a DC charging session and lets the user end it. onCreate resolves the
 * transaction id, and getState polls session info every 3 s; each reply (code 100) fills the meter
 * labels through initData. The finish button stops polling and asks the server to end charging
 * (code 101). If that fails, loopChargeStatus retries every 20 s behind a blocking dialog (code
 * 102), and after 180 s forceFinish settles the order (code 103). Successful 101 or 102 replies,
 * and any 103 reply, open ChargingCarDetailActivity with the same itemId and close this screen;
 * onSuccess tells requests apart by these codes.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.DCChargingInfoBean;
import com.bn.ddcx.android.bean.FinishStateBean;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 直流充电状态界面
 */
public class ChargingStateActivity extends AppCompatActivity implements OnRequestListener {


    private static final String TAG = "ChargingStateActivity";
    private static final String FINISHCHARGE = "https://api.charging-app.example/api-order/api/v1/CarDevice/DcEndCharging";//直流设备结束充电
    ImageView back;
    TextView tvFeeCheckPressure, tvFeeCheckElectricity, tvFeeCheckPower, tvFeeCheckChargingTime, tvFeeCheckChargeFee, tvFeeCheckChargeDegree;
    Button btnFinishCharge;
    TextView tvFillProgress;//电池百分比
    private static final String FORCE_DEVICE = "https://api.charging-app.example/api-order/api/v1/CarDevice/SettleDcTran";//结束直流充电
    private static final String DEVICEINFO_URL = "https://api.charging-app.example/api-order/api/v1/CarDevice/DcTranInfo";//直流设备信息查询
    private static final String DEVICEINFO = "https://api.charging-app.example/api-order/api/v1/CarDevice/DcTranIng";//直流设备信息查询 loop
    private VolleyUtils volleyUtils = new VolleyUtils();
    private String itemId;
    /**
     * Time the retry loop started; case 102 compares against it to decide when to force
     * settlement.
     */
    private long currentTime;
    /**
     * Polling timer for session info; doFinish cancels it without clearing it, so a later getState
     * call will not start polling again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Retry timer for ending the charge; replaced on each loopChargeStatus call.
     */
    private Timer timerLoop;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_charging);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // From Lollipop on, the app draws a transparent status bar and sets the light-status flag
        // to request dark icons; older versions fall back to a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The id comes from the "itemId" extra first, then from a link's "contentId" query
        // parameter, then from the "ItemId" extra; if all are empty, no polling starts.
        itemId = getIntent().getStringExtra("itemId");
        //处理链接
        if (TextUtils.isEmpty(itemId) && getIntent().getData() != null) {
            if (getIntent().getData().getQueryParameter("contentId") != null && !TextUtils.isEmpty(getIntent().getData().getQueryParameter("contentId"))) {
                itemId = getIntent().getData().getQueryParameter("contentId");
            }
        }
        Log.i(TAG, "onCreate: " + itemId);
        if (TextUtils.isEmpty(itemId)) {
            itemId = getIntent().getStringExtra("ItemId");
        }
        if (!TextUtils.isEmpty(itemId)) {
            getState();
        }
    }

    public void getState() {
        if (timer == null) {
            // A daemon timer, so its thread does not keep the process alive; the null check keeps
            // a second call from starting a second poll loop.
            timer = new Timer(true);
            timerTask = new TimerTask() {
                public void run() {
                    getData();
                }
            };
            // The first poll runs at once, then every 3000 ms until timer is cancelled.
            timer.schedule(timerTask, 0, 3000);
        }
    }

    public void getData() {
        Map<String,String> map=new HashMap<>();
        map.put("Token", App.token);
        map.put("TranId", itemId);
        // Code 100 makes onSuccess hand the reply to initData.
        volleyUtils.postRequestData(100, DEVICEINFO_URL, map, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows a fixed 50% every time the screen resumes, until a poll reply carries the real
        // charge level.
        intProgress(50);
    }

    public void intProgress(int number) {
        tvFillProgress.setText(number + "%");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_finish_charge:
                doFinish();
                break;
        }
    }

    public void doFinish() {
        // Cancelling first stops new info requests from going out while the end request is
        // pending.
        if (timer != null)
            timer.cancel();
        Map<String,String> params=new HashMap<>();
        params.put("Token", App.token);
        params.put("TranId", itemId);
        Log.e(TAG, "doFinish: " + itemId);
        // A code 101 reply either leaves the screen or starts the 20 s retry loop.
        volleyUtils.postRequestData(101, FINISHCHARGE, params, this);
    }

    public void forceFinish() {
        Map<String,String> map=new HashMap<>();
        map.put("Token", App.token);
        map.put("TranId", itemId);
        Log.e(TAG, "doFinish: " + itemId);
        // Code 103 leads to the detail screen whatever the reply says.
        volleyUtils.postRequestData(103, FORCE_DEVICE, map, this);

    }

    public void initData(String data) {
        Gson gson=new Gson();
        DCChargingInfoBean chargingInfoBean = gson.fromJson(data, DCChargingInfoBean.class);
        // A reply without a data object is ignored, leaving the previous values on screen.
        if (chargingInfoBean.getData() == null)
            return;
        Log.e(TAG, "initData:DCChargingInfoBean=== " + chargingInfoBean);
        // A missing SOC counts as 0. DecimalFormat("0") rounds to a whole number with half-even
        // rounding, so "73.6" gives "74" and "72.5" gives "72", which Integer.valueOf can then
        // parse.
        double soc = Double.valueOf(chargingInfoBean.getData().getSOC() == null ? "0" : chargingInfoBean.getData().getSOC());
        DecimalFormat df = new DecimalFormat("0");
        String format = df.format(soc);
        // intProgress on the next line rewrites this label, so the text shown is the number
        // followed by %, e.g. "74%".
        tvFillProgress.setText("%" + format);
        intProgress(Integer.valueOf(format));
        tvFeeCheckChargeDegree.setText(chargingInfoBean.getData().getDu());
        tvFeeCheckChargeFee.setText(chargingInfoBean.getData().getMoney());
        // The time value is shown with a minutes suffix.
        tvFeeCheckChargingTime.setText(chargingInfoBean.getData().getTime() + "分钟");
        tvFeeCheckPower.setText(chargingInfoBean.getData().getPOW());
        tvFeeCheckPressure.setText(chargingInfoBean.getData().getVOL());

        tvFeeCheckElectricity.setText(chargingInfoBean.getData().getCUR());
        String orderState = chargingInfoBean.getData().getState();
        // State "1" means the order is still running; other states are only logged, and polling
        // continues either way.
        if (orderState.equals("1")) {
            Log.i(TAG, "initData: " + "订单还在进行中");
        } else {
            Log.i(TAG, "initData: orderState" + chargingInfoBean.getData().getState());
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        Log.i(TAG, "onSuccess: " + requestCode + data);
        switch (requestCode) {
            case 100:
                if (!TextUtils.isEmpty(data)) {
                    initData(data);
                }
                break;
            case 101:
                Log.e(TAG, "结束充电===onSuccess: " + data);
                // An empty reply does nothing here: the screen does not change, no retry loop
                // starts, and polling stays stopped.
                if (!TextUtils.isEmpty(data)) {
                    FinishStateBean finishStateBean = new Gson().fromJson(data, FinishStateBean.class);
                    if (finishStateBean.isSuccess()) {
                        Intent intent = new Intent(ChargingStateActivity.this, ChargingCarDetailActivity.class);
                        intent.putExtra("itemId", itemId);
                        startActivity(intent);
                        Toast.makeText(ChargingStateActivity.this, "充电结束", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        // The server did not end the charge, so keep asking every 20 s behind a
                        // blocking dialog.
                        loopChargeStatus(itemId);
                    }
                }
                break;
            case 102:
                FinishStateBean finishStateBean = new Gson().fromJson(data, FinishStateBean.class);
                Log.e(TAG, "onSuccess:轮询关闭结果 " + finishStateBean.isSuccess());
                if (finishStateBean.isSuccess()) {
                    Intent intent = new Intent(ChargingStateActivity.this, ChargingCarDetailActivity.class);
                    intent.putExtra("itemId", itemId);
                    startActivity(intent);
                    // timerLoop and alertDialog are set by loopChargeStatus, the only place that
                    // sends code 102.
                    timerLoop.cancel();
                    alertDialog.dismiss();
                    Toast.makeText(ChargingStateActivity.this, "充电结束", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    long time = (System.currentTimeMillis() - currentTime);
                    // Elapsed time is measured when each reply arrives. Requests go out at 20, 40,
                    // … s, so the reply to the ninth request, sent at about 180 s, is the first
                    // that can pass this check and trigger forceFinish.
                    if (time / 1000 >= 180) {//3分钟后强制结单
                        timerLoop.cancel();
                        alertDialog.dismiss();
                        forceFinish();
                    }
                }
                break;
            case 103:
                // Any reply to the forced settlement leads to the detail screen; the body is not
                // checked.
                Intent intent = new Intent(ChargingStateActivity.this, ChargingCarDetailActivity.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
                finish();
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, String error) {
        // Failures are only shown as a toast; nothing is retried here, though the timers keep
        // firing on their own schedule.
        Log.i(TAG, "onFailure: " + error);
        Toast.makeText(ChargingStateActivity.this, error, Toast.LENGTH_SHORT).show();
    }

    //轮询请求停止充电，直到成功
    private void loopChargeStatus(final String itemID) {
        // Cancelling and dismissing first keeps only one retry loop and one dialog alive if this
        // runs again.
        if (timerLoop != null) {
            timerLoop.cancel();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        waitDeviceStart();//在等待
        currentTime = System.currentTimeMillis();

        timerLoop = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                Map<String,String> map=new HashMap<>();
                map.put("Token", App.token);
                map.put("TranId", itemID);
                volleyUtils.postRequestData(102, FINISHCHARGE, map, ChargingStateActivity.this);
            }
        };
        //20秒一次轮询
        timerLoop.schedule(task, 20000, 20000);

    }

    private void waitDeviceStart() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wait2,
                null, false);
        // Not cancelable, so back presses and outside taps cannot close it; only case 102
        // dismisses it.
        alertDialog = new AlertDialog.Builder(this, R.style.CustomDialog)
                .setView(view)
                .setCancelable(false)
                .create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both timers so no request is sent for a destroyed screen.
        if (timerLoop != null) {
            timerLoop.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

}
