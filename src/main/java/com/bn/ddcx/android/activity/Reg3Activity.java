/*
 * Lets a user set a password as the last registration step, using the phone number and SMS code
 * that arrive as intent extras. Two text watchers keep the clear icons and the register button in
 * step with the password and confirmation fields, enabling the button only while both trimmed
 * fields have at least six characters. A tap on the button checks the password rule and the match,
 * then register posts request code 101. onSuccess parses the reply and, on success, passes phone
 * and password to RegSucActivity and closes this screen.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ResBean;
import com.bn.ddcx.android.utils.Common;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

// 设密码
public class Reg3Activity extends BaseActivity implements View.OnClickListener,OnRequestListener {
    ImageView ivBack;
    TextView tvTitle;
    EditText psw;
    ImageView pswClean;
    EditText pswGain;
    ImageView psw2Clean;
    Button btnReg;
    /**
     * Filled from the intent in onCreate; stays null when the extra is absent.
     */
    private String phoneNum;
    private String smscode;
    /**
     * Set only after both checks in onClick pass, just before register reads it.
     */
    private String password;
    private VolleyUtils volley = new VolleyUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg3);
        // Must run before initTitle and initView, which use the bound view fields.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Each extra is copied only when present, so a missing one leaves its field null when
            // register builds the parameters.
            if (intent.getStringExtra("phone") != null) {
                phoneNum = intent.getStringExtra("phone");
            }
            if (intent.getStringExtra("smscode") != null) {
                smscode = intent.getStringExtra("smscode");
            }
        }
        initTitle();
        initView();
    }

    private void initView() {
        pswClean.setOnClickListener(this);
        psw2Clean.setOnClickListener(this);
        btnReg.setOnClickListener(this);

        // Both watchers apply the same rule, so whichever field changes last decides the button
        // state. For example, with psw "abc123" and pswGain "abc12", the button is off; one more
        // character in pswGain fires the second watcher and enables it.
        psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    pswClean.setVisibility(View.VISIBLE);
                    // Lengths are measured after trim, so "  12345 " counts as 5 and keeps the
                    // button disabled.
                    if(psw.getText().toString().trim().length()>=6){
                        if(pswGain.getText().toString().trim().length()>=6){
                            btnReg.setEnabled(true);
                        }else{
                            btnReg.setEnabled(false);
                        }
                    }else{
                        btnReg.setEnabled(false);
                    }
                } else {
                    // An empty or all-space field hides its clear icon and always disables the
                    // button.
                    pswClean.setVisibility(View.GONE);
                    btnReg.setEnabled(false);
                }
            }
        });
        // Mirror of the first watcher with the roles of the two fields swapped.
        pswGain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    psw2Clean.setVisibility(View.VISIBLE);
                    if(pswGain.getText().toString().trim().length()>=6){
                        if(psw.getText().toString().trim().length()>=6){
                            btnReg.setEnabled(true);
                        }else{
                            btnReg.setEnabled(false);
                        }
                    }else{
                        btnReg.setEnabled(false);
                    }
                } else {
                    psw2Clean.setVisibility(View.GONE);
                    btnReg.setEnabled(false);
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.psw_clean:
                // Clearing the text also fires the field's watcher, whose empty branch makes the
                // same two changes.
                psw.setText("");
                btnReg.setEnabled(false);
                pswClean.setVisibility(View.GONE);
                break;
            case R.id.psw_2_clean:
                pswGain.setText("");
                btnReg.setEnabled(false);
                psw2Clean.setVisibility(View.GONE);
                break;
            case R.id.btn_reg:
                // A failed rule check shows a toast and returns before any request is built.
                if (!Common.isPasswordCorrect(psw.getText().toString().trim())) {
                    Toast.makeText(this, "密码不符合要求！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both sides are trimmed before comparing, so "abc123 " and "abc123" count as
                // equal.
                if(!psw.getText().toString().trim().equals(pswGain.getText().toString().trim())) {
                    Toast.makeText(Reg3Activity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The trimmed text is what gets registered and later used to log in.
                password = psw.getText().toString().trim();
                String url_register= "https://api.service.example/api-business/api/v1/account/register";
                register(url_register);
                break;
        }

    }


    /**
     * Sends the password, phone and SMS code with empty invitation code and captcha. Request code
     * 101 is what routes the reply to the matching case in onSuccess.
     */
    private void register(String path){
        Map<String,String> params = new HashMap<>();
        params.put("Password",password);
        params.put("Mobile",phoneNum);
        params.put("Code",smscode);
        params.put("InvitationCode","");
        params.put("Captcha","");
        volley.postRequestData(101,path,params,this);

    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only code 101 is handled; any other code is ignored.
        switch (requestCode){
            case 101:
                ResBean resBean = (ResBean) JsonUtil.jsonToBean(result,ResBean.class);
                // A reply that does not parse into a ResBean is dropped without feedback.
                if (resBean == null) {
                    return;
                }
                if (resBean.getSuccess()) {
                    Intent intent = new Intent(Reg3Activity.this, RegSucActivity.class);
                    intent.putExtra("phone", phoneNum);
                    // RegSucActivity reads these two extras to log in right away.
                    intent.putExtra("psw", password);
                    startActivity(intent);
                    // Closing this screen keeps the back button from returning to the password
                    // form.
                    finish();
                } else {
                    // A failure with an empty error message shows nothing.
                    if(!TextUtils.isEmpty(resBean.getErrormsg())){
                        Toast.makeText(Reg3Activity.this, resBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String result) {
        // Every failure shows the same toast whatever the request code.
        Toast.makeText(Reg3Activity.this, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }
}
