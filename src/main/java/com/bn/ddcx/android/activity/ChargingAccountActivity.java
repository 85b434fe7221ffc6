/*
 * Lets the user enter a top-up amount, pick one of two payment rows and start payment.
 * onViewClicked records the choice in payType. The check-fee button posts the amount to PAYURL
 * through volleyUtils with request code 100 or 101, and onSuccess maps that code back to doPay.
 * doPay parses the server reply and hands it to WeixinPayEntry or AliPayEntry, with this activity
 * registered as the listener. onPayResult toasts the outcome and closes the screen on success,
 * while onFailure only shows the request error.
 */
package com.bn.ddcx.android.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.WXpayBean;
import com.bn.ddcx.android.pay.AliPayEntry;
import com.bn.ddcx.android.pay.PayEntry;
import com.bn.ddcx.android.pay.WeixinPayEntry;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ChargingAccountActivity extends BaseActivity
        implements OnRequestListener, PayEntry.OnPayListener {

    private static final String PAYURL = "https://api.chargeservice.example/api-order/api/v1/Activitys/ActivityRecharge";
    private static final String TAG = "ChargingAccountActivity";

    /**
     * Package-private so the binder can assign these views directly; they stay null until
     * ButterKnife.bind runs in onCreate.
     */
    ImageView back;
    EditText etInputCharge;
    ImageView ivWxSelected;
    LinearLayout llCheckFeeWx;
    ImageView ivZfbSelected;
    LinearLayout llCheckFeeZfb;
    Button btnCheckFee;
    /**
     * WeChat SDK handle; doPay uses it to check that the app is installed before a type-1 payment.
     */
    private IWXAPI api;


    /**
     * -1 means no row has been tapped yet; the rows set 1 or 2, and that value is also sent as the
     * PayType field.
     */
    private int payType = -1;

    /**
     * Neither id is changed in this class, so every request sends "0" for both.
     */
    private String ActicityId = "0";
    private String ActivitySchemeId = "0";

    /**
     * Both pay requests go through this one instance and report back through OnRequestListener.
     */
    private VolleyUtils volleyUtils=new VolleyUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_charge);
        // Must come after setContentView, because the binder looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        Window window = getWindow();
        // From API 21 the window draws its own status bar background, so the translucent flag is
        // cleared and the bar made transparent in light-status-bar mode; older versions fall back
        // to a translucent bar.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Reached through the binder's debounced listeners; the two row cases keep exactly one check
     * mark visible.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_check_fee_wx:
                ivWxSelected.setVisibility(View.VISIBLE);
                ivZfbSelected.setVisibility(View.GONE);
                payType = 1;
                break;
            case R.id.ll_check_fee_zfb:
                payType = 2;
                ivZfbSelected.setVisibility(View.VISIBLE);
                ivWxSelected.setVisibility(View.GONE);
                break;
            case R.id.btn_check_fee:
                // With payType still -1 neither case matches, so tapping the button before
                // choosing a row does nothing.
                switch (payType) {
                    case 1:
                        doWXPay();
                        break;
                    case 2:
                        doALIPay();
                        break;
                }
                break;
        }
    }

    /**
     * Validates the amount, then posts the recharge form; the reply arrives in onSuccess with code
     * 100, which routes to doPay(1, ...).
     */
    public void doWXPay() {
        if (TextUtils.isEmpty(etInputCharge.getText().toString())) {
            Toast.makeText(this, "请填入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }

        Double money = typedMoney();
        if (money == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("ActicityId", ActicityId);
        map.put("ActivitySchemeId", ActivitySchemeId);
        // money + "" prints the parsed double, so typing "10" sends "10.0" and "12.5" sends
        // "12.5".
        map.put("ActicityMoney", money + "");
        map.put("ActicityType", "0");
        map.put("PayType", payType + "");
        map.put("Source", "1");

        volleyUtils.postRequestData(100,PAYURL,map,this);

    }

    /**
     * Sends the same form as doWXPay except for request code 101, which onSuccess routes to
     * doPay(2, ...).
     */
    public void doALIPay() {
        if (TextUtils.isEmpty(etInputCharge.getText().toString())) {
            Toast.makeText(this, "请填入充值金额", Toast.LENGTH_SHORT).show();
            return;
        }

        Double money = typedMoney();
        if (money == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("ActicityId", ActicityId);
        map.put("ActivitySchemeId", ActivitySchemeId);
        map.put("ActicityMoney", money + "");
        map.put("ActicityType", "0");
        map.put("PayType", payType + "");
        map.put("Source", "1");

        volleyUtils.postRequestData(101,PAYURL,map,this);
    }

    /**
     * The typed amount, or null after a toast when the text isn't a number (a lone "." for one).
     */
    private Double typedMoney() {
        try {
            return Double.valueOf(etInputCharge.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请填入充值金额", Toast.LENGTH_SHORT).show();
            return null;
        }
    }


    public void doPay(int deviceType, String result) {
        Log.i(TAG, "doPay: " + result + "deviceType :" + deviceType);
        switch (deviceType) {
            case 1:
                // The install check comes before parsing, so no order state is stored when the app
                // cannot take the payment.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXpayBean wxPayModel = (WXpayBean) JsonUtil.jsonToBean(result, WXpayBean.class);
                if (wxPayModel.isSuccess()) {

                    // commit writes synchronously, so the "whichOne" flag is saved before pay()
                    // starts.
                    App.sp.edit().putString("whichOne", PayActivity.TAG_Charge).commit();

                    WeixinPayEntry.getInstance().setModel(wxPayModel);
                    WeixinPayEntry.getInstance().setPayType(2);
                    // Registering this activity is what makes onPayResult receive this payment's
                    // outcome.
                    WeixinPayEntry.getInstance().registerListener(this);
                    WeixinPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(this, wxPayModel.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                PayBean payModel = (PayBean) JsonUtil.jsonToBean(result, PayBean.class);
                if (payModel.isSuccess()) {
                    // Only the order string from the reply's data is passed on; setActivity gives
                    // the entry this activity to launch from.
                    String orderStr = payModel.getData().getAliString();
                    AliPayEntry.getInstance().setModel(orderStr);
                    AliPayEntry.getInstance().setPayType(2);
                    AliPayEntry.getInstance().registerListener(this);
                    AliPayEntry.getInstance().setActivity(this);
                    AliPayEntry.getInstance().pay();
                } else {
                    Toast.makeText(this, payModel.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onSuccess(int what, String response) {
        // Request codes other than 100 and 101 are ignored.
        switch (what){
            case 100:
                doPay(1, response);
                break;
            case 101:
                doPay(2, response);
                break;
        }
    }

    @Override
    public void onFailure(int what, String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayResult(int payType, int errorCode, String result, int deviceId) {
        // This payType is the parameter from the payment entry and shadows the field. Only 9000 in
        // the 1002 branch and 0 in the 1001 branch count as success and finish the screen.
        switch (payType) {
            case 1002:
                if (errorCode == 9000) {
                    Toast.makeText(this, "支付宝支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "支付宝支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1001:
                if (errorCode == 0) {
                    Toast.makeText(this, "微信支付成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "微信支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
