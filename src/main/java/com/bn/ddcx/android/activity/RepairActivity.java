/*
 * Collects a fault report for a device or cabinet and posts it to the feedback API. onCreate binds
 * the views and calls init, which reads the isCabinet extra, checks the matching radio button,
 * builds the reason tags and prepares a one-shot location client. The radio group, tag clicks, QR
 * scan result and location callback each update state that commit later reads: isCabinet,
 * tagReasonStr and the device-number and address fields. commit validates the form before posting.
 * A successful reply opens RepairSuccessActivity, and any failure only shows a toast.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.FeedbackBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.PhoneUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

public class RepairActivity extends BaseActivity implements OnRequestListener, View.OnTouchListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_guide)
    RelativeLayout rlGuide;
    @Bind(R.id.et_devicenum)
    EditText etDevicenum;

    @Bind(R.id.radio_device)
    RadioButton radioDevice;
    @Bind(R.id.radio_port)
    RadioButton radioPort;
    @Bind(R.id.radioGroup_device)
    RadioGroup radioGroupDevice;
    @Bind(R.id.tag_reason)
    TagFlowLayout tagReason;
    @Bind(R.id.et_descrip)
    EditText etDescrip;
    @Bind(R.id.et_contact_man)
    EditText etContactMan;
    @Bind(R.id.et_contact_phone)
    EditText etContactPhone;
    @Bind(R.id.et_deveice_address)
    EditText etDeveiceAddress;
    @Bind(R.id.tv_tip_resason)
    TextView tvTipResason;
    @Bind(R.id.tv_tip_descrip)
    TextView tvTipDescrip;

    @Bind(R.id.ll_cabinet_call)
    LinearLayout llCabinetCall;
    @Bind(R.id.tv_tip_radio_group)
    TextView tvTipRadioGroup;
    @Bind(R.id.ll_contact)
    LinearLayout llContact;

    /**
     * Tag labels for the non-cabinet mode; the tag click handler indexes this same array by
     * position, so its order must match what setReason displayed.
     */
    private String[] commonList = {
            "付款后机器未开启", "机器二维码损坏", "投币后无反应", "刷卡后无反应", "设备故障", "其他问题"
    };
    /**
     * Tag labels for the cabinet mode, indexed by tag position in the same way as commonList.
     */
    private String[] commonCabinetList = {
            "柜门打不开", "未充进电", "充电柜损坏", "电瓶未全部显示", "其他问题"
    };
    /**
     * Label of the last tapped reason tag. It is null when nothing has been tapped since the tags
     * were built; commit turns null into an empty string and prefixes it to the description.
     */
    String tagReasonStr;
    VolleyUtils volley = new VolleyUtils();

    // 是不是电柜
    boolean isCabinet;

    TagAdapter<String> tagAdapter;

    /**
     * Created by initLocation during onCreate and released in onDestroy; the location button calls
     * startLocation on it, so it must exist before any click.
     */
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair);
        ButterKnife.bind(this);
        tvTitle.setText("故障报修");
        init();
    }

    private void init() {

        // Defaults to false, so an intent without the extra opens in the non-cabinet mode.
        isCabinet = getIntent().getBooleanExtra("isCabinet", false);

        tvTipResason.setText("请选择您遇到的故障或问题");
        tvTipDescrip.setText("请详细描述故障问题");

        String[] listNow;

        // The radio button is checked before the change listener is installed below, so this
        // initial choice does not trigger resetLayout; the tags are built once further down from
        // listNow.
        if(isCabinet){
            listNow = commonCabinetList;
            radioPort.setChecked(true);
        }else{
            listNow = commonList;
            radioDevice.setChecked(true);
        }

        // Any id other than radio_device counts as cabinet; switching rebuilds the tags, which
        // also drops a reason picked from the other list.
        radioGroupDevice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == R.id.radio_device){
                    isCabinet = false;
                }else{
                    isCabinet = true;
                }
                resetLayout();
            }
        });

        setReason(listNow);

        // 设置定位
        initLocation();

        etDescrip.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the description box can still scroll, the parent is asked not to intercept, so the
        // finger scrolls the text instead of the page. On ACTION_UP interception is allowed again.
        // Returning false leaves normal EditText handling intact.
        if(v.getId() == R.id.et_descrip){
            if (canVerticalScroll(etDescrip)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * EditText竖直方向是否可以滚动
     * @param editText  需要判断的EditText
     * @return  true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Example: content 300 px in a 200 px view gives a difference of 100, so scrollY 0 returns
        // true (0 < 99). Content 150 px in a 200 px view gives -50, so scrollY 0 returns false.
        // Equal heights return false here.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * 设置列表
     * @param listNow
     */
    private void setReason(String[] listNow) {

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each tag is a TextView inflated from item_sigle_text. tagReason is passed as parent with
        // attach false, so layout params resolve without the view being added twice.
        tagAdapter = new TagAdapter<String>(listNow) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_sigle_text, tagReason, false);
                tv.setText(s);
                return tv;
            }
        };

        tagReason.setAdapter(tagAdapter);

        // Position maps into whichever array isCabinet selects now, which matches the adapter
        // because resetLayout rebuilds the adapter every time isCabinet changes.
        tagReason.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tagReasonStr = isCabinet ? commonCabinetList[position] : commonList[position];     // 选中的故障
                return true;
            }
        });
    }

    /**
     * 重新设置布局
     */
    private void resetLayout(){
        // Cleared first so a reason label from the previous list is not submitted with the new
        // device type.
        tagReasonStr = null;
        setReason(isCabinet ? commonCabinetList : commonList);
    }

    /**
     * One handler for all five clickable ids, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.img_qr, R.id.location_btn, R.id.submit_tv, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_qr:
                // Request code 0 is what onActivityResult checks to recognise the scanner's reply.
                startActivityForResult(new Intent(this, SecondActivity.class), 0);
                break;
            case R.id.location_btn:
                // 定位
                mLocationClient.startLocation();
                break;
            case R.id.submit_tv:
                commit();
                break;
            case R.id.tv_call:
                call("000-0000000");
                break;
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // The checks run in this order: phone present, phone valid, description non-blank, device
        // number, contact, address. The first failure shows a toast and stops. Only the
        // description is trimmed before its emptiness test; the reason tag is optional.
        if(TextUtils.isEmpty(tagReasonStr)){
            tagReasonStr = "";
        }
        if(TextUtils.isEmpty(etContactPhone.getText().toString())){
            Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
            return;
        }else{
            if(!PhoneUtils.checkPhoneNumber(etContactPhone.getText().toString())){
                Toast.makeText(this, "请输入有效电话号码", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(TextUtils.isEmpty(etDescrip.getText().toString().trim())){
            Toast.makeText(this, "请输入故障描述", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etDevicenum.getText().toString())){
            Toast.makeText(this, "请输入设备编码", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etContactMan.getText().toString())){
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(etDeveiceAddress.getText().toString())){
            Toast.makeText(this, "请输入设备地址", Toast.LENGTH_SHORT).show();
            return;
        }
        // Content joins the reason label and the trimmed description with no separator, while
        // CommonContent carries the label alone. DeviceType is 1 when radioDevice is checked,
        // otherwise 2.
        Map<String,String> params = new HashMap<>();
        params.put("Token", App.token);
        // 联系方式
        params.put("Mobile", etContactPhone.getText().toString().trim() == null ? "" : etContactPhone.getText().toString().trim());
        // 原因
        params.put("Content", etDescrip.getText().toString().trim() == null ? "" : tagReasonStr + etDescrip.getText().toString().trim());
        // 设备编码
        params.put("DeviceNumber", etDevicenum.getText().toString().trim() == null ? "" : etDevicenum.getText().toString().trim());
        // 设备类型
        params.put("DeviceType", radioDevice.isChecked()? "1" : "2");
        // 联系人
        params.put("Contact", etContactMan.getText().toString() == null ? "" : etContactMan.getText().toString().trim());

        params.put("CommonContent", tagReasonStr);
        // 设备地址
        params.put("Address", etDeveiceAddress.getText().toString() != null ? etDeveiceAddress.getText().toString().trim() : "");

        // This activity is the listener, so the outcome comes back through onSuccess or onFailure
        // under request code 100.
        volley.postRequestData(100, "https://api.backend.example/api/v1/scan/AddFeedback", params, this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        if(requestCode == 100){
            // Only the parsed success flag decides between the success screen and the failure
            // toast; this activity is not finished, so it stays beneath the success screen.
            FeedbackBean feedbackBean = (FeedbackBean) JsonUtil.jsonToBean(response, FeedbackBean.class);
            if(feedbackBean.isSuccess()){
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, RepairSuccessActivity.class));
            }else{
                Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // Every transport error, whatever the request code, gets the same failure toast.
        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
    }

    // 定位
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 marks a successful fix; only then is the address field replaced with
            // the result's address, overwriting what the user typed.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见官方定位类型表
                double lat = amapLocation.getLatitude();//获取纬度
                double lon = amapLocation.getLongitude();//获取经度
                Log.i("pcw", "lat : " +lat + " lon : " + lon);
                if(TextUtils.isEmpty(""+lat) || TextUtils.isEmpty(""+lon)){
                    Toast.makeText(RepairActivity.this, "定位失败，请设置定位权限", Toast.LENGTH_SHORT).show();
                    return;
                }
                String address = amapLocation.getAddress();
                etDeveiceAddress.setText(address);
            } else {
                //定位失败
                Toast.makeText(RepairActivity.this, "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * High-accuracy mode with once-location set, so each startLocation call yields a single
     * callback to mLocationListener.
     */
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);

        mLocationClient.setLocationOption(mLocationOption);
    }

    @Override
    protected void onDestroy() {
        // Stops and then destroys the client that initLocation created in onCreate.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    private void call(String s) {
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // CALL_PHONE permission to be granted.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s));
        startActivity(intent);

    }

    //处理二维码扫描结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the reply to request code 0 is handled, and a scan that returns no data is ignored.
        if (requestCode == 0 && data != null) {
            // 处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 is a decoded code and 2 a failed scan. A result of exactly 6
            // characters becomes the device number. Otherwise the piece after the first '=' must
            // have 6 characters: 'id=123456' yields 123456, while 'a=' yields an empty piece and
            // is rejected.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if(result.length() == 6){
                    etDevicenum.setText(result);
                }else if(result.contains("=")){
                    String[] parts = result.split("=");
                    String deviceStr = parts.length > 1 ? parts[1] : "";
                    if (deviceStr.length() != 6) {
                        Toast.makeText(this, "二维码异常", Toast.LENGTH_LONG).show();
                    }else{
                        etDevicenum.setText(deviceStr);
                    }
                }else {
                    Toast.makeText(this, "二维码异常", Toast.LENGTH_LONG).show();
                }
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(this, "扫码失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
