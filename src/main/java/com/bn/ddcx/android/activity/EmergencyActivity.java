/*
 * Shows an eight-character emergency charging code for one transaction and offers a back button
 * and a service-hotline button. onCreate reads the transaction id from the launching intent and
 * starts a GET request keyed by it. The response callback hands the body to refreshData, which
 * fills eight single-character text views. Tapping the hotline asks for the call-phone permission
 * when it is missing and then places the call, either directly or after a confirmation dialog.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.EmergencyDataBean;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class EmergencyActivity extends BaseActivity {

    private static final String TAG = "EmergencyActivity";
    TextView tvEmergency1;
    TextView tvEmergency2;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    RelativeLayout rlGuide;
    TextView tvEmergency3;
    TextView tvEmergency4;
    TextView tvEmergency5;
    TextView tvEmergency6;
    TextView tvEmergency7;
    TextView tvEmergency8;
    TextView etEmergencyPhone;
    String code = "";//应急码
    String itemId = "";//交易ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which replaces the empty-string
        // defaults above. itemId has to be read before getEmergencyCode, because the request
        // parameter is taken from it.
        code = getIntent().getStringExtra("code");
        itemId = getIntent().getStringExtra("itemId");
        // The request is asynchronous, so initView runs before the code arrives, and the code
        // boxes stay unchanged until the response is handled.
        getEmergencyCode();
        initView();
    }


    public void initView() {
        tvTitle.setText("应急充电");
    }

    private String GET_EMERGENCY_CODE = "https://api.evcharge.example/api-order/api/v1/scan/GetChargingCode";

    /**
     * 获取应急码
     */
    public void getEmergencyCode() {
        Map<String, String> map = new HashMap<>();
        map.put("tranId", itemId);//交易Id

        // A failed request only shows a toast and leaves the code boxes as they were.
        OkHttpUtils.get().url(GET_EMERGENCY_CODE).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(EmergencyActivity.this, "获取应急码失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                refreshData(response);
            }

        });

    }

    /**
     * Parses the JSON body with Gson and puts one character of data.code into each box. An empty
     * body, or one whose data is null, changes nothing and shows no message. Example: code
     * "A1B2C3D4" puts "A" in tvEmergency1, "1" in tvEmergency2, and so on through "4" in
     * tvEmergency8. A seven- or nine-character code leaves every box untouched and shows the 机器码异常
     * toast.
     */
    public void refreshData(String response) {
        if (!TextUtils.isEmpty(response)) {
            EmergencyDataBean emergencyDataBean = new Gson().fromJson(response, EmergencyDataBean.class);
            EmergencyDataBean.DataBean dataBean = emergencyDataBean.getData();//应急密码
            if (dataBean != null) {
                String codes = dataBean.getCode();
                if (!TextUtils.isEmpty(codes) && codes.length() == 8) {
                    tvEmergency1.setText(codes.substring(0, 1));
                    tvEmergency2.setText(codes.substring(1, 2));
                    tvEmergency3.setText(codes.substring(2, 3));
                    tvEmergency4.setText(codes.substring(3, 4));
                    tvEmergency5.setText(codes.substring(4, 5));
                    tvEmergency6.setText(codes.substring(5, 6));
                    tvEmergency7.setText(codes.substring(6, 7));
                    tvEmergency8.setText(codes.substring(7, 8));

                } else {
                    Toast.makeText(this, "机器码异常", Toast.LENGTH_SHORT).show();
                }
            }

        }

    }


    /**
     * Both bound click targets end up here. Any id other than the two listed falls through with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_emergency_phone:
                callPhone("0000-55501234");
                break;
        }
    }


    /**
     * 拨打电话
     */
    private void callPhone(final String mobile) {
        // ACTION_CALL dials without a system confirmation step and needs CALL_PHONE, so starting
        // it without the permission would throw. This check stops that from happening.
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
            // 申请拨号权限，授权后弹出拨号确认框
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, EmergencyActivity.this, () -> {
                // The callback checks the permission again, so the confirmation dialog appears
                // only when the permission is now held.
                if (!PermissionsUtil.lacksPermission(EmergencyActivity.this, Manifest.permission.CALL_PHONE)) {
                    showCallDialog(mobile);
                }
            });
        } else {
            // When the permission was already held, the call starts at once, with no confirmation
            // dialog.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile)));
        }

    }

    /**
     * 显示：拨打客服
     */
    private void showCallDialog(final String mobile) {
        // Confirm closes the dialog and then dials the same number. Cancel only closes the dialog.
        new MyAlertDialog(EmergencyActivity.this).showDialogForIOS(true, "提示", "是否拨打服务电话：" + mobile, new MyAlertDialog.OnCallbackListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                startActivity(intent);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

}
