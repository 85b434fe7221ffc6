/*
 * Screen for changing the account password. The old password is checked against the server when
 * its field loses focus. The new password is checked locally on every text change. Each check
 * updates its own flag and then setSureBtnStatus, which enables the confirm button only when both
 * flags are true. Pressing confirm posts the new password with the session token; on success it
 * opens ForgetPswSucActivity, and otherwise it shows the server's message or a network error under
 * the new-password field.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.EditTextWrapper;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页面
 */
public class ChangePasswordActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvOldTip;
    EditTextWrapper etwOldPwd;
    TextView tvNewTip;
    EditTextWrapper etwNewPwd;
    Button btnSure;
    CheckBox checkboxShowPwd;
    /**
     * Set only from the server's answer in oldPwdCheck; false until a verification succeeds.
     */
    private boolean oldPwdRight;
    /**
     * Recomputed by newPwdCheck on every edit of the new-password field.
     */
    private boolean newPwdRight;
    /**
     * One VolleyUtils instance serves both the verification request and the update request.
     */
    private VolleyUtils volley = new VolleyUtils();
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initSome, because initSome uses the bound fields.
        ButterKnife.bind(this);
        initSome();
    }

    private void initSome() {
        tvTitle.setText("修改密码");
        etwOldPwd.setHint("请输入原密码");
        etwOldPwd.setTextColor(Color.parseColor("#333333"));
        etwOldPwd.setTextSize(12);
        etwOldPwd.setSecret(true);
        etwNewPwd.setHint("8-16位，至少含数字/字母/字符2种组合");
        etwNewPwd.setTextColor(Color.parseColor("#333333"));
        etwNewPwd.setTextSize(12);
        etwNewPwd.setSecret(true);

        // The remote check runs only when focus leaves the field, not on each keystroke, so typing
        // sends no requests.
        etwOldPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    oldPwdCheck(etwOldPwd.getText().toString());
                }
            }
        });

        // 文字内容变化监听
        etwOldPwd.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the old-password field clears its tip text.
                if(etwOldPwd.getText().toString().equals("")){
                    tvOldTip.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        etwNewPwd.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-validated on every change, using whatever the old-password field holds at
                // that moment.
                newPwdCheck(etwNewPwd.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        checkboxShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both fields take the checkbox value as their secret state, so they always toggle
                // together.
                etwNewPwd.setSecret(isChecked);
                etwOldPwd.setSecret(isChecked);
            }
        });
    }

    /**
     * Example: with the old field holding "abc12345", typing "abc12345" here shows the "same as
     * old" tip and sets the flag false. An empty string clears the tip and also sets false. Any
     * other text is judged by Common.isPasswordCorrect. The button state is refreshed on every
     * path.
     */
    private void newPwdCheck(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.equals(etwOldPwd.getText().toString())) {
                tvNewTip.setText("不能与旧密码相同！");
                newPwdRight = false;
            } else {
                if (!Common.isPasswordCorrect(str)) {
                    tvNewTip.setText("密码不符合要求！");
                    newPwdRight = false;
                } else {
                    tvNewTip.setText("");
                    newPwdRight = true;
                }
            }
        } else {
            tvNewTip.setText("");
            newPwdRight = false;
        }

        setSureBtnStatus();
    }

    private void setSureBtnStatus() {
        // Both flags must be true. Either check turning false disables the button again.
        if (newPwdRight && oldPwdRight) {
            btnSure.setEnabled(true);
        } else {
            btnSure.setEnabled(false);
        }
    }

    private void oldPwdCheck(String oldPwd) {
        // An empty old password fails locally and sends no request.
        if (TextUtils.isEmpty(oldPwd)) {
            oldPwdRight = false;

            setSureBtnStatus();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The user name comes from the stored "phone" preference, with an empty string if none is
        // stored.
        params.put("UserName", App.sp.getString("phone", ""));
        params.put("Password", oldPwd);
        params.put("Token", App.token);

        volley.postRequestData(100, "https://api.service.example/api-business/api/v1/account/AppVerificationPassWord",
                params, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                // Only isSuccess of the parsed reply is read. True accepts the old password and
                // clears its tip.
                ChargingCancelBean bean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (bean.isSuccess()) {
                    oldPwdRight = true;
                    tvOldTip.setText("");
                } else {
                    oldPwdRight = false;
                    tvOldTip.setText("原密码输入错误！");
                }
                setSureBtnStatus();
            }

            @Override
            public void onFailure(int requestCode, String response) {
                // A network failure is treated like a wrong password: the flag goes false and the
                // button is disabled.
                oldPwdRight = false;
                tvOldTip.setText("网络错误原密码无法验证！");
                setSureBtnStatus();
            }
        });
    }


    /**
     * Reached through the debounced listeners the ViewBinder attaches to btn_sure and iv_back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                updatePwd();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Sends only the new password and the token. Validation relies on the confirm button being
     * enabled only after both checks passed.
     */
    private void updatePwd() {
        Map<String, String> params = new HashMap<>();
        params.put("Password", etwNewPwd.getText().toString());
        params.put("Token", App.token);

        volley.postRequestData(100, "https://api.service.example/api-business/api/v1/account/SetUserPassWord", params,
                new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                ChargingCancelBean bean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                if (bean.isSuccess()) {
                    Intent intent = new Intent(ChangePasswordActivity.this, ForgetPswSucActivity.class);
                    // changeState is passed as false. This activity is not finished, so it stays
                    // beneath the success screen.
                    intent.putExtra("changeState",false);
                    startActivity(intent);
                }else{
                    // The server's error message is shown under the new-password field.
                    tvNewTip.setText(bean.getErrormsg());
                }
            }

            @Override
            public void onFailure(int requestCode, String response) {
                tvNewTip.setText("网络错误，密码修改失败！");
            }
        });
    }
}
