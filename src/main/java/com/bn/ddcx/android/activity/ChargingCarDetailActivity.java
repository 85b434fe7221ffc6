/*
 * Shows one finished car-charging order: it works out the order id from the launching Intent,
 * posts it with the user token, and fills the bound views from the JSON reply. onCreate binds
 * views and styles the status bar, then getState, getData, VolleyUtils, onSuccess and initData run
 * in that order. The fields holding totals, counts and deviceNumber are written only by initData
 * and read later by onViewClicked when the user asks to charge again. Failed requests only show a
 * toast, so the screen keeps its layout defaults.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargeItemInfoBean;
import com.bn.ddcx.android.bean.DCChargingInfoBean;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ChargingCarDetailActivity extends BaseActivity implements OnRequestListener {
    private String itemId;
    /**
     * Kept at 23 characters, the most that older Android releases accept for a Log tag.
     */
    private static final String TAG = "ChargingCarDetailActivi";
    /**
     * Order detail endpoint; getData posts to it with request code 100, the only code onSuccess
     * handles.
     */
    private static final String ORDERDETAIL = "https://api.evcharge.example/api-order/api/v1/CarDevice/DcTranInfo";
    ImageView back;//返回
    TextView tvCarChargingDetailElectric;//电费
    TextView tvCarChargingDetailServerFee;//服务费
    TextView tvCarChargingDetailAddress;//地址
    TextView tvCarChargingDetailStartTime;//开始时间
    TextView tvCarChargingDetailEndTime;//结束时间
    TextView tvCarChargingDetailDegree;//度
    TextView tvCarChargingDetailOrderId;//订单号
    TextView tvCarChargingDetailDeviceNumber;//设备号
    TextView tvCarChargingDetailBalance;//账户余额
    /**
     * A LinearLayout despite the tv prefix; clicks on it open the account screen.
     */
    LinearLayout tvCarChargingDetailDoCharge;//我要充电
    TextView tcCarChargePayPrice;//实际支付
    /**
     * Shown with a strikethrough span built in initData.
     */
    TextView tvCarChargeAccountFee;//划线金额
    /**
     * Every state branch in initData hides this button.
     */
    Button btn_car_charge_again;//再来一单
    TextView tvCarChargingDetailState;//订单状态
    /**
     * Electricity and service values copied from a successful response by initData; they stay 0
     * until then.
     */
    private double elec;
    private double serv;
    private double elecUnit;
    private double servUnit;
    /**
     * Passed to DeviceChargingActivity by the charge-again button; it stays null until a
     * successful response arrives.
     */
    private String deviceNumber;
    private double elecNum;
    private String elecUnit_str;
    private String servUnit_str;
    private double servNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_charging_detail);

        // Must come after setContentView, since the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        // From API 21 the status bar gets a transparent color drawn by the window itself with the
        // light-bar flag; older releases can only fall back to a translucent status bar.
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
        // The id is looked up in three places in turn: the "itemId" extra, then the "contentId"
        // query parameter of the Intent's data URI, then the "ItemId" extra.
        itemId = getIntent().getStringExtra("itemId");
        if (TextUtils.isEmpty(itemId)) {
            // The URI branch runs only when there is a data URI and its contentId is non-empty, so
            // a blank parameter does not replace a null id.
            if (getIntent().getData() != null && getIntent().getData().getQueryParameter("contentId")!=null &&!TextUtils.isEmpty(getIntent().getData().getQueryParameter("contentId"))) {
                itemId = getIntent().getData().getQueryParameter("contentId");
            }
        }
        Log.i(TAG, "onCreate: "+itemId);
        // This check comes after the URI lookup, so the capitalised extra is used only when both
        // earlier sources gave nothing.
        if (TextUtils.isEmpty(itemId)) {
            itemId = getIntent().getStringExtra("ItemId");
        }
        // With no id no request is sent, and the views keep whatever the layout shows.
        if (!TextUtils.isEmpty(itemId)) {
            getState();
        }
    }

    /**
     * Only delegates to getData.
     */
    public void getState() {
        getData();
    }

    public void getData() {
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> params = new HashMap<>();
        // TranId carries the order id and Token the shared App.token; both go in as form
        // parameters.
        params.put("TranId", itemId);
        params.put("Token", App.token);
        Log.e(TAG, "getData: TranId"+itemId);
        // The activity is the listener, so the reply comes back through onSuccess or onFailure
        // with code 100.
        volleyUtils.postRequestData(100, ORDERDETAIL, params, this);
    }

    /**
     * Handles the three views wired by the binder, telling them apart by id; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_car_charging_detail_do_charge: {
                Intent intent = new Intent(ChargingCarDetailActivity.this, ChargingAccountActivity.class);
                startActivity(intent);
                break;
            }
            // Reuses the device number from the last loaded order; before a successful load the
            // extra is null.
            case R.id.btn_car_charge_again:{
                Intent intent = new Intent(ChargingCarDetailActivity.this, DeviceChargingActivity.class);
                intent.putExtra("DeviceNumber",deviceNumber);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Parses the reply into DCChargingInfoBean and, only when its success flag is set, copies
     * values into the fields and views; an unsuccessful reply changes nothing.
     */
    public void initData(String responseInfo) {
        Gson gson=new Gson();
        DCChargingInfoBean dcChargingInfoBean = gson.fromJson(responseInfo, DCChargingInfoBean.class);
        if(dcChargingInfoBean.isSuccess()){
            deviceNumber = dcChargingInfoBean.getData().getDeviceNumber();
            elecNum = dcChargingInfoBean.getData().getElectricityNumber();
            elec = dcChargingInfoBean.getData().getElectricityMoney();
            servNum = dcChargingInfoBean.getData().getServiceChargeNumber();
            serv = dcChargingInfoBean.getData().getServiceChargeNumber();
            // Guarding against a zero count avoids a double division that would give NaN or
            // Infinity.
            if (elecNum ==0){
                //计算度数为0的情况  计算出单位的电价
                elecUnit = 0;
            }else {
                // For example, 12.00 of electricity money over 20 units gives 0.60 per unit.
                elecUnit = elec/elecNum;
            }
            // Same zero guard for the service values.
            if (servNum ==0){
                //计算度数为0的情况  计算出单位的服务费
                servUnit = 0;
            }else {
                servUnit = serv/servNum;
            }
            // The "0.00" pattern always writes two decimals and at least one integer digit, so 0.6
            // becomes "0.60".
            DecimalFormat df=new DecimalFormat("0.00");
            servUnit_str = df.format(servUnit);
            elecUnit_str = df.format(elecUnit);
            tvCarChargingDetailElectric.setText(dcChargingInfoBean.getData().getElectricityFee()+"元");
            tvCarChargingDetailServerFee.setText(dcChargingInfoBean.getData().getServiceFee()+"元");
            tvCarChargingDetailAddress.setText(dcChargingInfoBean.getData().getAddress());
            // The start time goes through DateUtils.getCreateTime with a space argument, while the
            // end time below is shown as received.
            tvCarChargingDetailStartTime.setText(DateUtils.getCreateTime(dcChargingInfoBean.getData().getStartTime()," "));
            tvCarChargingDetailDegree.setText(dcChargingInfoBean.getData().getDu());
            tvCarChargingDetailOrderId.setText(dcChargingInfoBean.getData().getOrderNo());
            tvCarChargingDetailDeviceNumber.setText(dcChargingInfoBean.getData().getDeviceNumber());
            tcCarChargePayPrice.setText(dcChargingInfoBean.getData().getMoney());
            tvCarChargingDetailBalance.setText(dcChargingInfoBean.getData().getUserMoney()+"元");
            tvCarChargingDetailEndTime.setText(dcChargingInfoBean.getData().getEndTime());
            // The offer amount with the currency sign appended is shown with a line through it.
            SpannableString spannableString=new SpannableString(dcChargingInfoBean.getData().getOfferMoney()+"元");
            StrikethroughSpan strikethroughSpan=new StrikethroughSpan();
            // The span end is the length of the same string built again, so the line covers both
            // the amount and "元".
            spannableString.setSpan(strikethroughSpan,0,(dcChargingInfoBean.getData().getOfferMoney()+"元").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCarChargeAccountFee.setText(spannableString);
            // State "1" shows pending settlement, "2" clears the label and "3" shows completed;
            // any other value leaves the label as it was.
            if (dcChargingInfoBean.getData().getState().equals("1")){
                btn_car_charge_again.setVisibility(View.GONE);
                tvCarChargingDetailState.setText("订单待结算");
            }else if (dcChargingInfoBean.getData().getState().equals("2")){
                btn_car_charge_again.setVisibility(View.GONE);
                tvCarChargingDetailState.setText("");
            }else if (dcChargingInfoBean.getData().getState().equals("3")){
                //订单已完成
                btn_car_charge_again.setVisibility(View.GONE);
                tvCarChargingDetailState.setText("订单已完成");
            }else {
                btn_car_charge_again.setVisibility(View.GONE);
            }
        }
    }



    @Override
    public void onSuccess(int requestCode, String responseInfo) {
        Log.i(TAG, "onSuccess: "+requestCode+responseInfo);
        if (requestCode == 100 && !TextUtils.isEmpty(responseInfo)) {
            Gson gson = new Gson();
            // This parse feeds only the log line below.
            ChargeItemInfoBean chargeItemInfoBean = gson.fromJson(responseInfo, ChargeItemInfoBean.class);
            Log.i(TAG, "onSuccess: "+chargeItemInfoBean.getData());
            initData(responseInfo);
        }
    }

    @Override
    public void onFailure(int requestCode, String responseInfo) {
        Log.i(TAG, "onFailure: "+responseInfo);
        Toast.makeText(this, responseInfo, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
