/*
 * Shows a running AC charging session, identified by the transaction id passed in the "TranId"
 * extra. On creation, and on each tap of the refresh area, it posts that id to the charging-info
 * endpoint and, on success, fills the data-bound views with voltage, power, current, cost, energy
 * and elapsed time. refreshData also stores the device number, port, order number and site id in
 * fields. The finish button sends the device number and port, with the token and transaction id,
 * to end charging. Ending therefore relies on a status load that succeeded first; on success it
 * opens the order detail screen and closes this one.
 */
package com.bn.ddcx.android.activity.acrewrite;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.ACOrderDetailBean;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.databinding.ActivityAcCarChargingBinding;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;

import okhttp3.Call;

/**
 * @描述：充电页面
 */
public class AcCarChargingActivity extends AppCompatActivity {

    private ActivityAcCarChargingBinding binding;

    public static String DEVICE_STATUS = "https://api.charging-platform.example/api-order/order/app/chargingInfo ";
    private static final String FINISH_CHARGE = "https://api.charging-platform.example/api-order/api/v1/CarDevice/EndCharging";

    private ACOrderDetailBean acOrderDetailBean;
    /**
     * Set only by refreshData: until a status load succeeds, deviceNumber is null and deviceWays
     * is 0.
     */
    private String orderNo, deviceNumber;
    private int siteId, deviceWays;
    private static final String TAG = "AcCarChargingActivity";
    private String tranId;

    /**
     * The same tranId is the key for both the status query and the end-charging request.
     */
    public static void startActivity(Context context, String tranId) {
        Intent intent = new Intent(context, AcCarChargingActivity.class);
        intent.putExtra("TranId", tranId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ac_car_charging);
        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        tranId = intent.getStringExtra("TranId");
        // Status is fetched only on creation and on this tap; the class does no automatic polling.
        binding.llRefresh.setOnClickListener(view -> {
            getDeviceState();
        });
        binding.btFinish.setOnClickListener(view -> {
            finishDevice();
        });
        binding.back.setOnClickListener(view -> {
            finish();

        });

    }

    private void initData() {


        getDeviceState();
    }

    private void getDeviceState() {

        Log.e(TAG, "getDeviceState: 分支发票");
        HashMap<String, String> params = new HashMap<>();
        params.put("Id", tranId);
        // The raw map passes through ParameterUtil.getParameter, and its result is what gets
        // posted.
        HashMap<String, String> parameter = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(DEVICE_STATUS).params(parameter).build().execute(new StringCallback() {
            // A failed status request shows nothing and leaves the screen as it was.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: " + response);
                acOrderDetailBean = new Gson().fromJson(response, ACOrderDetailBean.class);
                // On failure the views keep their last values and only the server's error message
                // is shown.
                if (acOrderDetailBean.isSuccess()) {
                    refreshData(acOrderDetailBean);

                } else {

                    ToastUtils.show(acOrderDetailBean.getErrormsg());
                }
            }
        });
    }

    private void refreshData(ACOrderDetailBean bean) {

        ACOrderDetailBean.DataBean data = bean.getData();
        ACOrderDetailBean.DataBean.CarChargingBean carCharging = data.getCarCharging();


        String installAddress = data.getInstallAddress();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        deviceNumber = data.getDeviceNumber();
        deviceWays = data.getDeviceWays();
        orderNo = data.getOrderNo();
        int usedTime = carCharging.getUsedTime();
        double electricityMoney = carCharging.getElectricityMoney();
        double serviceMoney = carCharging.getServiceMoney();
        double electricityDu = carCharging.getElectricityDu();
        double serviceDu = carCharging.getServiceDu();
        double usedElectricity = carCharging.getUsedElectricity();
        double offerMoney = carCharging.getOfferMoney();
        int usedMoney = carCharging.getUsedMoney();
        int usedRealTime = carCharging.getUsedTime();
        int syNum = carCharging.getSyNum();
        siteId = data.getSiteId();
        int payType = data.getPayType();
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        // usedElectricity is divided by 100 and formatted with at most two decimals and no
        // trailing zeros: 1234 gives "12.34" and 1200 gives "12".
        String elec = decimalFormat.format(usedElectricity / 100.00);
        // Pay types 6 and 9 show the free label with whatever text it already has, 10 shows it
        // with the package-charging text, and every other type shows the fee row instead.
        if (payType == 6 || payType == 9) {
            binding.tvMoneyFree.setVisibility(View.VISIBLE);
            binding.llMoneyFee.setVisibility(View.GONE);
        } else if (payType == 10) {
            binding.tvMoneyFree.setVisibility(View.VISIBLE);
            binding.llMoneyFee.setVisibility(View.GONE);
            binding.tvMoneyFree.setText("套餐充电");
        } else {
            binding.tvMoneyFree.setVisibility(View.GONE);
            binding.llMoneyFee.setVisibility(View.VISIBLE);
        }
        int pw = carCharging.getPw();
        int ac = carCharging.getAc();
        int currentElectric = carCharging.getCurrentElectric();
        // usedTime is split as minutes: 135 gives 2 hours and 15 minutes, and 45 gives 0 hours and
        // 45 minutes, because the ternary returns values below 60 unchanged.
        int hours = usedRealTime / 60;
        int minutes = usedRealTime >= 60 ? usedRealTime % 60 : usedRealTime;
        binding.tvVoltage.setText(ac + "");
        // pw is divided by 1000 and uses the same two-decimal format, so 7350 shows as "7.35".
        binding.tvPower.setText(decimalFormat.format(pw / 1000.00) + "");
        binding.tvCurrent.setText(currentElectric + "");
        // usedMoney is an int passed through FenToYuan for display, unlike the double fee fields
        // read above.
        binding.tvSpendMoney.setText(MoneyConvertUtils.FenToYuan(usedMoney));
        binding.tvElectricNumber.setText(elec);
        binding.tvMinuter.setText(minutes + "");
        binding.tvHours.setText(hours + "");
    }

    /**
     * 结束充电
     */
    private void finishDevice() {
        // Reads deviceNumber and deviceWays from the most recent successful refresh.
        HashMap<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("DeviceNumber", deviceNumber);
        params.put("DeviceWay", deviceWays + "");
        params.put("TransId", tranId);
        HashMap<String, String> parameter = ParameterUtil.getParameter(params);
        OkHttpUtils.post().url(FINISH_CHARGE).params(parameter).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "finishDevice onError: ", e);
                ToastUtils.show("结束充电失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                ChargingCancelBean bean = JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                // Finishing after opening the detail screen keeps the back key from returning to a
                // session that has ended.
                if (bean.isSuccess()) {
                    ToastUtils.show("结束充电成功");
                    AcChargeOrderDetailActivity.startActivity(AcCarChargingActivity.this, tranId);
                    finish();
                } else

                    ToastUtils.show(bean.getErrormsg());
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
