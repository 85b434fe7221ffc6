/*
 * Polls the server for a DC transaction's device state and switches to CarChargingActivity once
 * the device reports it is on with a positive VOL value. The transaction id arrives as the
 * "TranId" extra set by the static startActivity. initView must read it before initData starts the
 * TimeUtil loop, because each timeLoop callback posts that id. Every poll shares one
 * StringCallback field, and the screen closes when TimeUtil reports the countdown has ended.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.DCChargingInfoBean;
import com.bn.ddcx.android.databinding.ActivityWaitDeviceResponseBinding;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.bn.ddcx.android.utils.TimeUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/*
 * 描述 DC 等待设备响应
 */
public class WaitDeviceResponseActivity extends AppCompatActivity {

    private static final String DEVICE_STATUS = "https://api.chargeapp.example/api-order/api/v1/CarDevice/DcTranInfo";
    private static final String TAG = "WaitDeviceResponseActiv";
    private ActivityWaitDeviceResponseBinding binding;
    private TimeUtil timeUtil;
    private String tranId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_device_response);

        initView();
        initData();
    }

    /**
     * Pairs with initView: the extra key "TranId" must match on both sides.
     */
    public static void startActivity(Context context,String tranId) {
        Intent intent = new Intent(context, WaitDeviceResponseActivity.class);
        intent.putExtra("TranId",tranId);
        context.startActivity(intent);
    }

    private void initView() {
        tranId = getIntent().getStringExtra("TranId");
    }

    private void initData() {
        //开始轮询获取设备状态
        timeUtil = new TimeUtil(binding.tvSeconds, 180, 5, new OnTimeCountEndListener() {
            @Override
            public void timeLoop() {
                getDeviceState();
            }

            @Override
            public void timeCountEnd() {
                finish();
            }
        });

        timeUtil.RunTimer();
    }

    /**
     * Shared by every poll request. A failed request only shows a toast and logs the error, and
     * nothing here stops the timer.
     */
    StringCallback stringCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            ToastUtils.show("出错啦");
            Log.e(TAG, "onError: "+e.getMessage() );
        }

        @Override
        public void onResponse(String response, int id) {
            Gson gson = new Gson();
            DCChargingInfoBean dcChargingInfoBean = gson.fromJson(response, DCChargingInfoBean.class);
            DCChargingInfoBean.DataBean dataBean = dcChargingInfoBean.getData();
            // Moves on only when state is exactly "1" and VOL is present and parses above zero.
            // For example, "0.0" keeps waiting while "12.5" opens the charging screen. A
            // non-numeric VOL would throw NumberFormatException from Double.valueOf.
            if (dataBean!=null){
                if (TextUtils.equals(dataBean.getState(),"1")) {  //设备开启
                    if (dataBean.getVOL()!=null&&Double.valueOf(dataBean.getVOL())>0) {
                        Log.e(TAG, "onSuccess: 开启状态" + dataBean.getState());
                        CarChargingActivity.startActivity(WaitDeviceResponseActivity.this,tranId);
                        finish();
                    }
                }
            }
        }
    };

    //获取当前设备的充电状态
    private void getDeviceState() {
        //构造post需要的数据
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Token", App.token);
        map.put("TranId", tranId);
        // The Token and TranId pair passes through ParameterUtil.getParameter, and its result
        // becomes the form parameters of the POST.
        HashMap<String, String> parameter = ParameterUtil.getParameter(map);
        OkHttpUtils.post().url(DEVICE_STATUS)
                .params(parameter)
                .build()
                .execute(stringCallback);
    }

    @Override
    public void onBackPressed() {
        ToastUtils.show("请等待设备开启...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the TimeUtil started in initData; onCreate always creates it, so it is non-null
        // by the time onDestroy runs.
        timeUtil.cancelTimer();
    }


}
