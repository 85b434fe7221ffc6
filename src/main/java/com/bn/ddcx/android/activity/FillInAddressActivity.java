/*
 * Screen where the user enters a recipient name, phone number, region and detailed address and
 * posts them to the server. On create it binds the views, requests the address already saved for
 * App.token (request code 1002) and sets up a region picker. Either the saved reply or a picker
 * choice fills etAddress and the mProvince, mCity and mCountry fields. The submit request (code
 * 1001) sends those three fields rather than etAddress's text. Both replies arrive in onSuccess,
 * which branches on the request code; a successful save closes the screen.
 */
package com.bn.ddcx.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.AddressDataBean;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.PhoneUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.HashMap;
import java.util.Map;

public class FillInAddressActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "FillInAddressActivity";
    /**
     * These view fields are assigned by the generated binder during ButterKnife.bind, so they are
     * null before onCreate binds them and after unbind.
     */
    TextView tvTitle;
    EditText etName;
    EditText etPhone;
    EditText etAddress;
    EditText etDetailAddress;
    /**
     * Region parts sent with the submit request. Either a picker selection or the saved-address
     * reply sets them; they stay null if neither has happened.
     */
    private String mProvince;
    private String mCity;
    private String mCountry;
    CityPickerView cityPickerView = new CityPickerView();
    private String deviceNumber;
    private String cardKey;
    private String money;
    private String token;
    private String siteId;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String name;
    private String moblie;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_address);
        // Binding has to follow setContentView so that the required views exist; the title set on
        // the next line depends on it.
        ButterKnife.bind(this);
        tvTitle.setText("收件地址");
        //初始化地址数据
        initAddress();
        initCityPicker();
    }

    public void initCityPicker() {
        // init must come before setConfig and showCityPicker. The config's province, city and
        // district values set the picker's initial selection.
        cityPickerView.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择使用地址")
                .confirTextColor("#585858")
                .confirmText("确定")
                .confirmTextSize(16)
                .province("浙江省")
                .city("杭州市")
                .district("余杭区")
                .cancelTextColor("#585858")
                .build();
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The visible text joins the three names with no separator (for example A, B and C
                // show as ABC), while the parts are also stored separately for submission.
                etAddress.setText(province.getName() + city.getName() + district.getName());
                mProvince = province.getName();
                mCity = city.getName();
                mCountry = district.getName();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                // Cancelling leaves the earlier text and region fields untouched.
                Toast.makeText(FillInAddressActivity.this, "取消选择", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 初始化地址数据
     */
    public void initAddress() {
        // Only the stored token is sent; code 1002 and this activity as listener route the reply
        // to the prefill branch of onSuccess.
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> map = new HashMap();
        map.put("Token", App.token);
        volleyUtils.postRequestData(1002, "https://api.service.example/linecard/CardAddress", map, this);
    }

    public void onViewClicked(View view) {
        // Ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.location_btn:
                // The chosen region comes back through the listener set in initCityPicker.
                cityPickerView.showCityPicker();
                break;
            case R.id.submit_tv:
                submitInfo();
                break;
        }
    }

    /*
     * 启动定位
     */
    private void starLocation() {
        // Each call creates a new client set for a single high-accuracy fix. The listener writes
        // the located address into etAddress but does not set mProvince, mCity or mCountry.
        AMapLocationClient mlocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The code treats error code 0 as success; any other code shows a generic failure
                // toast.
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    int locationType = aMapLocation.getLocationType();// 获取当前定位结果来源
                    double lat = aMapLocation.getLatitude();// 获取纬度
                    double lon = aMapLocation.getLongitude();// 获取经度
                    Log.i("pcw", "lat : " + lat + " lon : " + lon);
                    if (!TextUtils.isEmpty(lat + "") && !TextUtils.isEmpty(lon + "")) {
                        String address = aMapLocation.getAddress();
                        etAddress.setText(address);
                    } else {
                        Toast.makeText(FillInAddressActivity.this, "定位失败，请设置定位权限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FillInAddressActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        AMapLocationClientOption mLocationOption = null;
        // 初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location enabled, the client delivers one result and stops instead of sending
        // repeated updates.
        mLocationOption.setOnceLocation(true);
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    private void submitInfo() {
        // The checks run in order and stop at the first failure, each with its own toast. Text is
        // trimmed before testing, so input that is only spaces counts as empty.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            Toast.makeText(FillInAddressActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            Toast.makeText(FillInAddressActivity.this, "请输入联系人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // A phone entry that is not empty but is rejected by PhoneUtils gets its own message.
        if (!PhoneUtils.checkPhoneNumber(etPhone.getText().toString().trim())) {
            Toast.makeText(FillInAddressActivity.this, "请输入正确的电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the presence of text is checked here; the request sends the stored region parts,
        // not this field's content.
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            Toast.makeText(FillInAddressActivity.this, "请输入地区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString().trim())) {
            Toast.makeText(FillInAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored values are not trimmed, although validation trimmed them, so leading or
        // trailing spaces are sent to the server.
        name = etName.getText().toString();
        moblie = etPhone.getText().toString();
        address = etDetailAddress.getText().toString();
        // 上传收货地址
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> map = new HashMap();
        map.put("Token", App.token);
        map.put("Province", mProvince);
        map.put("City", mCity);
        map.put("Country", mCountry);
        map.put("Address", address);
        map.put("Name", name);
        map.put("Moblie", moblie);
        // Request code 1001 routes the reply to the save branch of onSuccess.
        volleyUtils.postRequestData(1001, "https://api.service.example/linecard/BuyAddress", map, this);
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        // The cases match the codes passed in initAddress and submitInfo; any other code is
        // ignored.
        switch (requestCode) {
            case 1001:
                //上传用户填写的收货地址
                Log.i(TAG, "onSuccess: " + data);
                if (!TextUtils.isEmpty(data)) {
                    BaseRequestDataBean bean = JsonUtil.jsonToBean(data, BaseRequestDataBean.class);
                    // A true success flag closes the screen. Otherwise the server's error message
                    // is shown and the form stays open for correction.
                    if (bean.isSuccess()) {
                        finish();
                        Toast.makeText(FillInAddressActivity.this, "收货地址录入成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FillInAddressActivity.this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FillInAddressActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case 1002:
                //初始化地址数据
                Log.i(TAG, "onSuccess: " + data);
                if (!TextUtils.isEmpty(data)) {
                    AddressDataBean bean = JsonUtil.jsonToBean(data, AddressDataBean.class);
                    // Each saved value is applied only if it is non-empty, so blank server fields
                    // leave the inputs as they are.
                    if (bean != null && bean.getData() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getName())) {
                            etName.setText(bean.getData().getName());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getMoblie())) {
                            etPhone.setText(bean.getData().getMoblie());
                        }
                        // The region is prefilled only when both the province and Country are
                        // present; the city may be missing. For example, province P, country D and
                        // no city show PD, with mCity set to an empty string rather than null.
                        if (!TextUtils.isEmpty(bean.getData().getProvince()) && !TextUtils.isEmpty(bean.getData().getCountry())) {
                            if (TextUtils.isEmpty(bean.getData().getCity())) {
                                etAddress.setText(bean.getData().getProvince() + bean.getData().getCountry());
                                mProvince = bean.getData().getProvince();
                                mCity = "";
                                mCountry = bean.getData().getCountry();
                            } else {
                                etAddress.setText(bean.getData().getProvince() + bean.getData().getCity() + bean.getData().getCountry());
                                mProvince = bean.getData().getProvince();
                                mCity = bean.getData().getCity();
                                mCountry = bean.getData().getCountry();
                            }

                        }
                        // The detailed address is prefilled independently of whether a region was
                        // found.
                        if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                            etDetailAddress.setText(bean.getData().getAddress());
                        }
                    }

                } else {
                    // An empty reply to the prefill request shows a network error and leaves the
                    // form blank.
                    Toast.makeText(FillInAddressActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }

    }

    /**
     * Failures of either request are ignored: no message is shown and the form keeps its current
     * content.
     */
    @Override
    public void onFailure(int requestCode, String data) {

    }
}
