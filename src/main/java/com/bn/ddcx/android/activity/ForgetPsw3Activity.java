/*
 * Handles the last step of a password reset: it takes the phone number and SMS code from the
 * launching intent, lets the user type a new password, and posts all three to the account service.
 * onCreate binds the views and then calls initTitle and initView, which attach the listeners. The
 * confirm click validates the fields and calls confirmData, and the reply comes back through
 * onSuccess or onFailure under request code 101. On success it opens ForgetPswSucActivity and
 * forwards the changeState flag it was given.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.PswResettingBean;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

public class ForgetPsw3Activity extends BaseActivity implements View.OnClickListener, OnRequestListener {


    ImageView ivBack;
    TextView tvTitle;
    TextView number;
    EditText psw;
    ImageView pswClean;
    ImageView vPwdSee;
    TextView tips;
    Button btnSure;


    private VolleyUtils volley = new VolleyUtils();
    private String phoneNum;
    private String password;
    private String smsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw3);
        ButterKnife.bind(this);
        // Extras are copied only when present; a missing phone or smsCode leaves the field null,
        // which the confirm click later rejects.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getStringExtra("phone") != null) {
                phoneNum = intent.getStringExtra("phone");
            }
            if (intent.getStringExtra("smsCode") != null) {
                smsCode = intent.getStringExtra("smsCode");
            }

        }
        initTitle();
        initView();

    }

    /**
     * Tracks whether the password is currently shown as plain text; it starts hidden and each tap
     * on vPwdSee flips it.
     */
    private Boolean visible = false;

    private void initView() {
        vPwdSee.setOnClickListener(this);
        pswClean.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        // Shows the masked phone number; initNun needs phoneNum, so onCreate reads the extras
        // before calling initView.
        number.setText(initNun());
        psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon whenever there is any text and enables confirm only once
                // the trimmed text has at least six characters, e.g. "abc12 " trims to five
                // characters and keeps it disabled.
                if (s.toString().length() > 0) {
                    pswClean.setVisibility(View.VISIBLE);
                    if (s.toString().trim().length() >= 6) {
                        btnSure.setEnabled(true);
                    } else {
                        btnSure.setEnabled(false);
                    }
                } else {
                    pswClean.setVisibility(View.GONE);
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
        tvTitle.setText("设置密码");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_sure:     //确认   更改密码接口
                // The checks run in a fixed order and stop at the first failure with a toast:
                // empty password, missing phone, a password Common.isPasswordCorrect rejects, then
                // missing SMS code.
                password = psw.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请设置登录密码", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(phoneNum)) {
                    Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!Common.isPasswordCorrect(password)) {
                    Toast.makeText(this, "密码不符合要求！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(this, "短信验证码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when all four checks pass.
                confirmData("https://api.charging.example/api-business/api/v1/account/AppFindPasswordTwo");
                break;
            case R.id.psw_clean:
                // Clearing the text also disables confirm directly, because emptying the field
                // through the watcher only hides the clear icon and leaves the button state as it
                // was.
                psw.setText("");
                btnSure.setEnabled(false);
                break;
            case R.id.v_pwd_see:   //查看密码

                // HideReturnsTransformationMethod displays the characters as typed and
                // PasswordTransformationMethod masks them; the icon is switched to match the new
                // state.
                if (visible) {
                    psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Moves the cursor back to the end, since swapping the transformation method
                    // can reset the selection.
                    psw.setSelection(psw.getText().length());
                    vPwdSee.setImageResource(R.drawable.ic_pwd_invisible);
                    visible = !visible;
                } else {
                    psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    psw.setSelection(psw.getText().length());
                    vPwdSee.setImageResource(R.drawable.ic_pwd_visible);
                    visible = !visible;
                }
                break;
        }
    }

    /**
     * Builds the form body from the fields set in onCreate and by the confirm click; SN and
     * Captcha are sent as empty strings.
     */
    private void confirmData(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", phoneNum);
        map.put("Code", smsCode);
        map.put("SN", "");
        map.put("Password", password);
        map.put("Captcha", "");
        // onSuccess switches on request code 101 to recognise this reply; this activity is the
        // listener for both outcomes.
        volley.postRequestData(101, url, map, this);

    }

    /**
     * Returns null for an empty number, which leaves the TextView blank.
     */
    private String initNun() {
        if (TextUtils.isEmpty(phoneNum)) {
            return null;
        } else {

            // Masks the middle four digits of a run of eleven, e.g. 13812345678 becomes
            // 138****5678; a string with no run of eleven digits is returned unchanged.
            String accid = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            return accid;
        }
    }

    @Override
    public void onSuccess(int what, String response) {
        switch (what) {
            case 101:
                // A null bean gives no navigation and no message; a failed reply shows the
                // server's errormsg only when it is non-empty.
                PswResettingBean bean = JsonUtil.jsonToBean(response, PswResettingBean.class);
                if (bean != null) {
                    if (bean.isSuccess()) {
                        Intent intent = new Intent(this, ForgetPswSucActivity.class);
                        // The flag is forwarded only when true, so otherwise ForgetPswSucActivity
                        // reads its default of false; that screen uses it to pick its title.
                        if (getIntent().getBooleanExtra("changeState", false)) {
                            intent.putExtra("changeState", true);
                        }
                        startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(bean.getErrormsg())) {
                            Toast.makeText(this, bean.getErrormsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int what, String errorString) {
        // Every failure shows the same generic network toast; errorString is not displayed.
        Toast.makeText(ForgetPsw3Activity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
