/*
 * Shows the state of a charging-cabinet door for one transaction in one of two modes, chosen by
 * the resultType intent extra: putting a battery in to charge, or taking one out. onCreate fills
 * the tip texts and button labels for the mode, and in take-out mode it immediately asks the
 * server to open the door. The two buttons then either resend an open request or cancel. In
 * deposit mode, cancel asks for confirmation and posts a cancel-charging request; otherwise it
 * just closes the screen. Each network call shows a progress dialog, posts a form that carries the
 * login token, and reports the parsed result in a toast.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 充电柜开门结果
 */

public class ExtractResultActivity extends BaseActivity {

    private int resultType;//1：放入电瓶开始充电 2：取出电瓶
    private String tranID;//交易ID
    private String ways;//柜门号
    TextView tvTitle;
    LinearLayout llHadResult;
    LinearLayout llNoResult;
    TextView tvTipTitle;
    TextView tvTipContent;
    TextView tvTipBottom;
    TextView tvTakeReback;
    TextView tvTakeContinue;
    private String deviceNumber;//设备编号


    /**
     * One Volley helper serves all three requests. Each request passes request code 100, and no
     * callback here checks it.
     */
    private VolleyUtils volley = new VolleyUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_result);
        ButterKnife.bind(this);
        tvTitle.setText("充电状态");

        // A missing resultType defaults to 0, which matches neither mode. The screen then shows
        // 数据错误 and keeps the layout's texts, and the buttons take the non-deposit paths: reback
        // calls getCabinet and continue finishes.
        resultType = getIntent().getIntExtra("resultType", 0);
        // The transaction id is read from the "itemID" extra. It is null when the launcher omits
        // that extra.
        tranID = getIntent().getStringExtra("itemID");
        ways = getIntent().getStringExtra("ways");
        deviceNumber = getIntent().getStringExtra("deviceNumber");

        if (resultType == 1) {
            tvTipTitle.setText(ways + "号柜已打开");
            tvTipContent.setText("请放入电瓶关闭柜门，即可开始充电");
            tvTipBottom.setText("6分钟内未成功充电可免费取消");
            tvTakeContinue.setText("取消充电");
            tvTakeReback.setText("柜门未打开，重新尝试");
        } else if (resultType == 2) {
            tvTipTitle.setText(ways + "号柜已打开");
            tvTipContent.setText("请取走您的电瓶并关闭柜门，谢谢");
            tvTipBottom.setText("");
            tvTakeContinue.setText("已取出，继续取电瓶");
            tvTakeReback.setText("柜门未打开，重新尝试");
            // In take-out mode the door-opening request goes out as soon as the screen is created,
            // with no tap needed.
            getCabinet();
        } else {
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_take_reback://打开柜门
                // Deposit mode resends the open order for the transaction. Every other value,
                // including an unknown type, repeats the take-out request instead.
                if (resultType == 1) {
                    openDoor();
                } else {
                    getCabinet();
                }
                break;
            case R.id.tv_take_continue://取消操作
                // Only deposit mode asks for confirmation and calls the cancel endpoint. Every
                // other mode treats this button as done and closes the screen.
                if (resultType == 1) {
                    new MyAlertDialog(ExtractResultActivity.this).showDialogForBeforeCancel(true, "", "确定要取消充电？", new MyAlertDialog.OnCallbackListener() {
                        @Override
                        public void onConfirmClick(AlertDialog dialog) {
                            dialog.dismiss();

                            cancelCharging();
                        }

                        @Override
                        public void onCancelClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.tv_goto_repair://前往维修
                // Launches RepairActivity with isCabinet set to true. This screen is not finished,
                // so it stays beneath the repair screen.
                Intent intent = new Intent(this, RepairActivity.class);
                intent.putExtra("isCabinet", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 重新打开柜门
     */
    private void openDoor() {
        // The progress dialog is closed in both callbacks. This request sends only TranId and
        // Token, unlike the other two requests.
        CustomDialog.show(this, false, "正在打开柜门...");
        Map<String, String> map = new HashMap<>();
        map.put("TranId", tranID);
        map.put("Token", App.token);
        volley.postRequestData(100, "https://api.evcharge.example/api-order/api/v1/scan/RenewSendOpenOrder", map, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String msg) {
                CustomDialog.close();
                ChargingCancelBean bean = (ChargingCancelBean) JsonUtil.jsonToBean(msg, ChargingCancelBean.class);
                // Success and failure of the door command both keep the user on this screen. On
                // failure the server's errormsg is shown as it was received.
                if (bean.isSuccess()) {
                    Toast.makeText(ExtractResultActivity.this, "打开柜门成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ExtractResultActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String msg) {
                CustomDialog.close();
                Toast.makeText(ExtractResultActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 打开柜门取出电瓶
     */
    private void getCabinet() {
        CustomDialog.show(this, false, "正在打开柜门...");
        Map<String, String> map = new HashMap<>();
        // Id is always sent as "0". The transaction goes under TransId here, not TranId as in
        // openDoor, and the device number and door number come from the intent.
        map.put("Token", App.token);
        map.put("Id", "0");
        map.put("DeviceNumber", deviceNumber);
        map.put("TransId", tranID);
        map.put("DeviceWay", ways);
        volley.postRequestData(100, "https://api.evcharge.example/api-order/api/v1/scan/CabinetRefund", map, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String msg) {
                CustomDialog.close();
                ChargingCancelBean bean = (ChargingCancelBean) JsonUtil.jsonToBean(msg, ChargingCancelBean.class);
                if (bean.isSuccess()) {
                    Toast.makeText(ExtractResultActivity.this, "打开柜门成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ExtractResultActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String msg) {
                CustomDialog.close();
                Toast.makeText(ExtractResultActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 取消充电
     */
    private void cancelCharging() {
        CustomDialog.show(this, false, "正在取消充电...");
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("Id", "0");
        map.put("DeviceNumber", deviceNumber);
        map.put("TransId", tranID);
        map.put("DeviceWay", ways);
        // Sends the same form as getCabinet to the cancel endpoint.
        volley.postRequestData(100, "https://api.evcharge.example/api-order/api/v1/scan/CabinetQXRefund", map, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String msg) {
                CustomDialog.close();
                ChargingCancelBean bean = (ChargingCancelBean) JsonUtil.jsonToBean(msg, ChargingCancelBean.class);
                if (bean.isSuccess()) {
                    Toast.makeText(ExtractResultActivity.this, "取消充电成功", Toast.LENGTH_SHORT).show();
                    // Only a successful cancel closes the screen. After an error message or a
                    // request failure the user stays here and can tap cancel again.
                    finish();
                } else {
                    Toast.makeText(ExtractResultActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String msg) {
                CustomDialog.close();
                Toast.makeText(ExtractResultActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
