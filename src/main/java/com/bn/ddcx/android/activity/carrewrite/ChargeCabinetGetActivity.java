/*
 * Shows the battery pick-up status for a charging-cabinet order and offers two actions: ask the
 * server to open the cabinet door again, or return to the main screen to start a new charge.
 * Callers launch it through startActivity with the order id and device way. onCreate binds the
 * views, then initView reads those extras, so binding must happen first. Re-opening posts the
 * order id as TranId and reports the outcome in a toast.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.view.CustomDialog;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 充电柜取电池
 */

public class ChargeCabinetGetActivity extends AppCompatActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvDeviceWays;
    TextView tvOpenAgain;
    TextView tvChargeAgain;

    private String orderId;
    private String deviceWays;
    public static String CABINET_OPEN_DOOR = "https://api.chargeapp.example/api-order/api/v1/scan/RenewSendOpenOrder";//打开柜门


    /**
     * Extras are keyed "orderId" and "deviceWays". The order id comes first here, which is the
     * reverse of ChargeCabinetPutActivity.startActivity.
     */
    public static void startActivity(Context context, String orderId, String deviceWays) {
        Intent intent = new Intent(context, ChargeCabinetGetActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deviceWays", deviceWays);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cabinet_get);
        // Must run before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        Intent intent = getIntent();
        deviceWays = intent.getStringExtra("deviceWays");
        orderId = intent.getStringExtra("orderId");

        // Concatenating an empty string turns a missing extra into the text "null" instead of
        // passing null to setText.
        tvDeviceWays.setText(deviceWays + "");

        tvTitle.setText("充电状态");
        // The back icon gets its listener here because the binder attaches no click handler to
        // iv_back.
        ivBack.setOnClickListener(it -> finish());
    }

    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_open_again:
                openCabinetDoor();
                break;
            case R.id.tv_charge_again:
                Intent intent = new Intent(this, Main2Activity.class);
                // NEW_TASK combined with CLEAR_TASK discards every activity in the current task.
                // Main2Activity becomes the root, so pressing back cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }


    /**
     * 打开柜门接口
     */
    public void openCabinetDoor() {
        CustomDialog.show(this, false, "正在打开柜门...");
        Map<String, String> map = new HashMap<>();
        // The same null-to-"null" conversion applies, so the TranId field is sent even when the
        // extra was missing.
        map.put("TranId", "" + orderId);
        ((PostFormBuilder) OkHttpUtils.post().url(CABINET_OPEN_DOOR)).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress dialog opened before the request is closed on both callback paths.
                CustomDialog.close();
                ToastUtils.show("打开柜门失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                ChargingCancelBean chargingCancelBean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (chargingCancelBean.isSuccess()) {
                    ToastUtils.show("打开柜门成功");
                } else {
                    ToastUtils.show(chargingCancelBean.getErrormsg());
                }
            }
        });
    }
}
