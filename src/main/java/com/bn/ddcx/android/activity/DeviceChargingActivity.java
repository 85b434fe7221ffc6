package com.bn.ddcx.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.dcrewrite.ChargingDCRewriteFragment;
import com.bn.ddcx.android.activity.enums.DeviceTypeEnum;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargingBean;
import com.bn.ddcx.android.fragment.charging.ChargingCarFragment;
import com.bn.ddcx.android.fragment.charging.ChargingFragment;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.hjq.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Charging screen for one device, started with extra DeviceNumber. It asks the backend which
 * device the number is and shows the fragment for that device type: the AC car pile gets
 * ChargingCarFragment, the DC car pile ChargingDCRewriteFragment, every other type (and a failed
 * answer, whose message ChargingFragment shows) ChargingFragment. The loaded device JSON is handed
 * on, so the fragment does not ask again, with device_state 1 when the device is offline (Online 2).
 */
public class DeviceChargingActivity extends BaseActivity implements OnRequestListener {

    private static final String DEVICE_DETAIL = "https://api.charge-service.example/api-device/api/v1/scan/AppIndex";
    private String deviceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_charging);
        deviceNumber = getIntent().getStringExtra("DeviceNumber");
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", deviceNumber);
        map.put("Token", App.token);
        new VolleyUtils().postRequestData(101, DEVICE_DETAIL, map, this);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        ChargingBean bean = JsonUtil.jsonToBean(response, ChargingBean.class);
        int type = bean != null && bean.getSuccess() ? bean.getData().getDevice().getDeviceType() : 0;
        int state = bean != null && bean.getSuccess() && bean.getData().getDevice().getOnline() == 2 ? 1 : 0;
        Fragment fragment;
        if (type == DeviceTypeEnum.AC_CAR_CHARGING_PILE.getCode()) {
            ChargingCarFragment carFragment = new ChargingCarFragment();
            carFragment.setDeviceNumber(deviceNumber);
            carFragment.setChargingData(response);
            carFragment.device_state = state;
            fragment = carFragment;
        } else if (type == DeviceTypeEnum.DC_CAR_CHARGING_PILE.getCode()) {
            ChargingDCRewriteFragment dcFragment = new ChargingDCRewriteFragment();
            dcFragment.setDeviceNumber(deviceNumber);
            fragment = dcFragment;
        } else {
            ChargingFragment chargingFragment = new ChargingFragment();
            chargingFragment.setDeviceNumber(deviceNumber);
            chargingFragment.setChargingData(response);
            chargingFragment.device_state = state;
            fragment = chargingFragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_charging, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onFailure(int requestId, String error) {
        ToastUtils.show("设备信息获取失败");
        finish();
    }
}
