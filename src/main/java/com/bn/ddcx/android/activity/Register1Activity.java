/*
 * First registration screen: the user types a phone number, and the get-code button is enabled
 * only at exactly 11 trimmed characters. Tapping it checks the number and asks CaptchaUtils to
 * load a captcha image into a bottom dialog; the captcha callback then shows that dialog. Four or
 * more captcha characters enable its confirm button, which posts the number and captcha to request
 * an SMS code. A successful reply opens Reg2Activity with the phone and the returned data.
 * phoneNum is the shared state: it is set on the get-code click and read by the captcha refresh,
 * the SMS request and the hand-off.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.CaptchaBean;
import com.bn.ddcx.android.bean.ForPasswordBean;
import com.bn.ddcx.android.utils.CaptchaUtils;
import com.bn.ddcx.android.utils.ICaptchResponse;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.PhoneUtils;
import com.bn.ddcx.android.utils.SoftInputUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class Register1Activity extends BaseActivity implements View.OnClickListener,OnRequestListener{

    /**
     * Left non-private because the generated ViewBinder assigns these fields directly when
     * ButterKnife.bind runs.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText number;
    ImageView numberClean;
    TextView tvError;
    TextView getCode;
    TextView tvRules1;
    TextView tvRules2;
    CheckBox ivSelect;
    private VolleyUtils volley = new VolleyUtils();
    /**
     * Overwritten with the trimmed input on every get-code click, even when validation then fails.
     */
    private String phoneNum;

    private CaptchaUtils captchaUtils;
    /**
     * Null until initDialog runs at the end of onCreate; the captcha callback returns early while
     * it is null.
     */
    private MyDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Must come before initView and initTitle, which attach listeners to the bound fields.
        ButterKnife.bind(this);
        captchaUtils = new CaptchaUtils(new ICaptchResponse(){

            @Override
            public void response(CaptchaBean.DataBean data) {
                // Before showing the dialog the activity must still be alive; isDestroyed exists
                // only from API 17, so older versions check isFinishing alone.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (Register1Activity.this == null || Register1Activity.this.isDestroyed() || Register1Activity.this.isFinishing()) {
                        return;
                    }
                } else {
                    if (Register1Activity.this == null || Register1Activity.this.isFinishing()) {
                        return;
                    }
                }

                if(dialog == null){
                    return;
                }
                // A repeated captcha response, such as after tapping the image to refresh, leaves
                // an already visible dialog as it is instead of showing it again.
                if(!dialog.isShowing()){
                    dialog.show();
                }
            }
        });
        initView();
        initTitle();
        initDialog();
    }

    private void initView() {
        getCode.setOnClickListener(this);
        numberClean.setOnClickListener(this);
        tvRules1.setOnClickListener(this);
        tvRules2.setOnClickListener(this);
        ivSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trim only strips leading and trailing spaces, so "13800138000" enables get-code
                // and "1380013800" disables it. At exactly 11 characters tvError is left as it
                // was, so an error from an earlier click stays visible until the length changes.
                if (s.toString().trim().length()>0){
                    numberClean.setVisibility(View.VISIBLE);
                    if (s.toString().trim().length()==11){
                        getCode.setEnabled(true);
                    }else {
                        tvError.setVisibility(View.GONE);
                        getCode.setEnabled(false);
                    }
                }else {
                    numberClean.setVisibility(View.GONE);
                    getCode.setEnabled(false);
                    tvError.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("注册");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.getcode:
                phoneNum = number.getText().toString().trim();
                // The button is enabled at 11 characters, but PhoneUtils can still reject the
                // number; in that case only the error text appears and no captcha is requested.
                if (phoneNum.length() == 11 && PhoneUtils.checkPhoneNumber(phoneNum)){
                    // The captcha is loaded into the dialog's image view, which is found here on
                    // each click.
                    ImageView iv = (ImageView) dialog.findViewById(R.id.image_code);
                    captchaUtils.refreshImg(this,iv,phoneNum);
                }else{
                    tvError.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.number_clean:
                number.setText("");
                tvError.setVisibility(View.GONE);
                getCode.setEnabled(false);
                break;
            case R.id.tv_rules1:
                // Both rules links open Net02Activity with a url and a title extra; the second
                // case reuses this intent variable.
                Intent intent=new Intent(this,Net02Activity.class);
                intent.putExtra("url", "https://api.service.example/agreement.html");
                intent.putExtra("title","用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_rules2:
                intent=new Intent(this,Net02Activity.class);
                intent.putExtra("url", "https://api.service.example/Content/dist/policy.html");
                intent.putExtra("title","用户隐私协议");
                startActivity(intent);
                break;
        }
    }


    /**
     * Sends the number, codeType "1" and the captcha text. Network errors are shown as a toast and
     * unparseable replies are dropped silently. On success, the returned data is passed on as the SMS code.
     */
    private void getSmsCode(String url, String patternCode) {
        final Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("codeType", "1");
        map.put("patternCode", patternCode);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        postFormBuilder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int i) {
                ForPasswordBean bean = (ForPasswordBean) JsonUtil.jsonToBean(response, ForPasswordBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getSuccess()) {
                    toReg2(bean.getData());
                } else {
                    ToastUtils.show(bean.getErrormsg());
                }
            }
        });
    }


    private void initDialog() {
        // Built once per activity; the views below are looked up once and captured by the
        // listeners, so the same dialog is reshown for every captcha.
        dialog = new MyDialog(this, false, R.layout.capcha_dialog);
        dialog.setBottom();
        dialog.setMatchParentTransparent(0.3f);

        final EditText etCode = (EditText) dialog.findViewById(R.id.et_code);
        final TextView sure = (TextView) dialog.findViewById(R.id.btn_sure);
        final  TextView imgrefresh =(TextView) dialog.findViewById(R.id.imgrefresh);
        ImageView iv_close =(ImageView)dialog.findViewById(R.id.dialog_close);

        final ImageView imgcode =(ImageView) dialog.findViewById(R.id.image_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The confirm button opens at four trimmed characters: "ab3" keeps it disabled and
                // "ab3x" enables it.
                if (editable.toString().trim().length() >= 4) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }

            }
        });
        //刷新验证码
        imgcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the captcha for the phoneNum stored on the last get-code click.
                captchaUtils.refreshImg(Register1Activity.this,imgcode,phoneNum );
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is closed before cancelling so it does not stay up over the
                // activity.
                SoftInputUtils.closeInput(etCode);
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed right after the request is sent, without waiting for the
                // reply. On a rejected reply the user only sees the error toast and must tap
                // get-code again to reopen the dialog.
                getSmsCode("https://api.business.example/api-business/user/app/sendMobileCode ",etCode.getText().toString().trim());
                SoftInputUtils.closeInput(etCode);
                dialog.cancel();
            }
        });
    }
    
    @Override
    public void onSuccess(int index, String json) {
        switch (index) {
            case 100:
                LogUtils.json(json);
                final ForPasswordBean bean = (ForPasswordBean) JsonUtil.jsonToBean(json, ForPasswordBean.class);
                if (bean == null) {
                    return;
                }
                if (bean.getSuccess()) {
                    toReg2(bean.getData());
                } else {
                    Toast.makeText(Register1Activity.this,bean.getErrormsg(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFailure(int index, String error) {

    }


    /**
     * Passes the stored phoneNum under "phone" and the reply data under "smscode". This activity
     * is not finished, so going back from Reg2Activity returns here.
     */
    private void toReg2(String data){
        Intent intent=new Intent(Register1Activity.this,Reg2Activity.class);
        intent.putExtra("phone",phoneNum);
        intent.putExtra("smscode",data);
        startActivity(intent);
    }
}
