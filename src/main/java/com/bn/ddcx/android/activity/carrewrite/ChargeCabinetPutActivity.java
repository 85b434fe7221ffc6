/*
 * Drives the battery drop-off step for a charging-cabinet order, where the user can ask the server
 * to reopen the cabinet door or cancel the charge for a refund. startActivity passes the device
 * way, order id and device number as extras. onCreate binds the views, then initData reads those
 * extras. Both requests show a progress dialog, close it in either callback and report the result
 * as a toast. A successful cancel moves on to ChargeCabinetGetActivity for the same order.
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
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.view.CustomDialog;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 充电柜放电池
 */

public class ChargeCabinetPutActivity extends AppCompatActivity {

    /**
     * Refund endpoint used by cancelCharge, posted with DeviceNumber, DeviceWay, TransId and Id.
     */
    public static String CANCEL_CABINET_BACK_MONEY = "https://api.chargeapp.example/api-order/api/v1/scan/Refund";//退钱
    /**
     * Same open-door endpoint as ChargeCabinetGetActivity.CABINET_OPEN_DOOR, held here as an
     * instance field.
     */
    public String CABINET_OPEN_DOOR = "https://api.chargeapp.example/api-order/api/v1/scan/RenewSendOpenOrder";//打开柜门
    private String deviceWays;
    private String orderId;
    private String deviceNumber;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDeviceWays;
    TextView tvOpenAgain;
    TextView tvCancelCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_cabinet_put);
        // Binding must precede initData, which writes to tvDeviceWays and tvTitle.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Parameters come in the order device way, order id, device number, unlike
     * ChargeCabinetGetActivity.startActivity, which takes the order id first.
     */
    public static void startActivity(Context context, String deviceWays, String orderId,String deviceNumber) {
        Intent intent = new Intent(context, ChargeCabinetPutActivity.class);
        intent.putExtra("deviceWays", deviceWays);
        intent.putExtra("orderId", orderId);
        intent.putExtra("deviceNumber",deviceNumber);
        context.startActivity(intent);
    }


    public void initData() {
        Intent intent = getIntent();
        deviceWays = intent.getStringExtra("deviceWays");
        orderId = intent.getStringExtra("orderId");
        deviceNumber = intent.getStringExtra("deviceNumber");

        // The value is passed straight through, so a missing extra shows as empty text here, while
        // the pick-up screen would show "null".
        tvDeviceWays.setText(deviceWays);
        tvTitle.setText("充电状态");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_open_again:
                openAgain();
                break;
            case R.id.tv_cancel_charge:
                cancelCharge();
                break;
        }
    }

    /**
     * 再次打开
     */
    public void openAgain() {
        CustomDialog.show(this, false, "正在打开柜门...");
        HashMap<String, String> map = new HashMap<>();
        // The order id goes out under the key TranId, whereas cancelCharge sends it as TransId.
        map.put("TranId", orderId);
        OkHttpUtils.post().params(map).url(CABINET_OPEN_DOOR).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
                // Shows the exception's own message rather than the fixed network-error text used
                // on the pick-up screen.
                ToastUtils.show(e.getMessage());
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

    /**
     * 取消充电
     */
    public void cancelCharge() {
        CustomDialog.show(this, false, "正在取消充电...");
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNumber);
        // DeviceWay and TransId are prefixed with an empty string, so a null extra is sent as the
        // text "null". DeviceNumber is not converted this way, and Id is always "0".
        map.put("DeviceWay", "" + deviceWays);
        map.put("TransId", "" + orderId);
        map.put("Id", "0");
        OkHttpUtils.post().params(map).url(CANCEL_CABINET_BACK_MONEY).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CustomDialog.close();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                CustomDialog.close();
                ChargingCancelBean chargingCancelBean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (chargingCancelBean.isSuccess()) {
                    ToastUtils.show("取消充电成功");

                    // The order id and device way are passed in Get's order. This activity is not
                    // finished, so pressing back on the pick-up screen returns here.
                    ChargeCabinetGetActivity.startActivity(ChargeCabinetPutActivity.this,orderId,deviceWays);
                } else {
                    ToastUtils.show(chargingCancelBean.getErrormsg());
                }
            }
        });
    }
}
