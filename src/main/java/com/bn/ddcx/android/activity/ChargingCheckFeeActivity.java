/*
 * Runs the fee-check screen before charging starts: onCreate binds the views, styles the status
 * bar and posts a request to the scan endpoint, whose reply or failure is only logged. Presses of
 * the start button move through a fixed sequence kept in count: the first shows a low-funds
 * dialog, the second a gun-not-connected dialog, and each later one opens ChargingStateActivity.
 * Both dialogs share the myDialog field and close themselves from their own button.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

public class ChargingCheckFeeActivity extends BaseActivity implements OnRequestListener {
    /**
     * Endpoint posted to from initView with request code 100.
     */
    private static final String CHECK_FEE_URL = "https://api.evcharge.example/api-device/api/v1/scan/AppIndex";
    private static final String TAG = "ChargingCheckFeeActivit";
    private VolleyUtils volleyUtils;
    ImageView back;//返回
    TextView tvChargingFeeCheckTitle;//充电检查标题
    TextView tvFeeCheckChargeRefresh;//充电提示
    TextView tvFeeCheckChargeDeviceNumber;//设备号
    TextView tvFeeCheckChargeElectric;//电价
    TextView tvFeeCheckChargeServerFee;//服务费
    TextView tvFeeCheckChargeParkFee;//停车费
    TextView tvFeeCheckChargeFee;//费用
    Button btnStartCharge;
    private Button btn_check_fee;
    /**
     * Holds whichever dialog was shown last; a second dialog replaces the reference to the first.
     */
    private AlertDialog myDialog;
    private Button btn_un_connect_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_check);
        // Has to follow setContentView so the binder can find the views.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //SDK21 及以上 实现方式
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //SDK21 以下 实现方式
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();

    }
    /**
     * Number of start presses handled so far; it only goes up and is never reset while the
     * activity lives.
     */
    int count = 0;
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_start_charge:
                //没钱
                if (count == 0){
                    noFund();
                    count ++;
                }else if (count == 1){
                    //没枪
                    checkNoGun();
                    count ++;
                }else {
                    //充电中
                    Intent intent = new Intent(this, ChargingStateActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void initView() {


        // Sends a DeviceNumber parameter with request code 100; since both callbacks only log,
        // nothing on screen depends on the reply.
        volleyUtils = new VolleyUtils();
        Map<String, String> params = new HashMap<>();
        params.put("DeviceNumber", "");
        volleyUtils.postRequestData(100, CHECK_FEE_URL, params, this);
    }
    //没钱
    public void noFund() {
        // The dialog layout is inflated without a parent, and its confirm button is looked up
        // before the dialog is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_check_fee, null);
        btn_check_fee = (Button) view.findViewById(R.id.btn_sure);
        myDialog = new MainAlertDialog(this).showDialog(true, view);
        btn_check_fee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account screen is started first, and then the dialog is closed.
                Intent intent = new Intent(ChargingCheckFeeActivity.this, ChargingAccountActivity.class);
                startActivity(intent);
                // The null check and reset keep a second tap from dismissing a dialog that is
                // already gone.
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                }
            }
        });
    }
    //没枪
    public void checkNoGun() {
        // Same pattern as noFund, but the confirm button only closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_un_connected,null);
        btn_un_connect_sure =(Button)view.findViewById(R.id.btn_un_connect_sure);
        myDialog = new MainAlertDialog(this).showDialog(true,view);
        btn_un_connect_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                }
            }
        });
    }

    public void goPay() {

    }

    @Override
    public void onSuccess(int requestCode, String responseInfo) {
        Log.i(TAG, "onSuccess: " + requestCode +":"+ responseInfo);
    }

    @Override
    public void onFailure(int requestCode, String responseInfo) {
        Log.i(TAG, "onFailure: " + requestCode + responseInfo);
    }
}
