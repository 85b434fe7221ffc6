/*
 * Runs the first step of password recovery, or of password change: the user gives a phone number,
 * solves an image captcha in a bottom dialog, and an SMS code is requested before moving to the
 * second step. The Sure button checks the phone format and asks CaptchaUtils for a captcha image.
 * Its response callback opens the dialog, whose own confirm button stores the typed captcha and
 * posts the SMS request with request code 100. onSuccess parses the reply and, on success, starts
 * ForgetPsw2Activity. The changeState intent extra switches the screen to change mode with a fixed
 * phone number.
 */
package com.bn.ddcx.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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

import java.util.HashMap;
import java.util.Map;

public class ForgetPsw1Activity extends BaseActivity implements View.OnClickListener, OnRequestListener {
    private static final String TAG = "ForgetPsw1Activity";
    ImageView ivBack;
    TextView tvTitle;
    EditText number;
    ImageView numberClean;
    EditText imgCode;
    ImageView imgCodeClean;
    ImageView imageCode;
    Button btnSure;
    TextView tvTip1;
    TextView tvTip2;
    /**
     * Phone number as read when the Sure button was last pressed; the dialog's captcha refresh and
     * the SMS request both use it.
     */
    private String phoneNum;
    /**
     * Captcha text sent as patternCode; first set from the on-page field, then replaced by the
     * dialog entry just before the SMS request.
     */
    private String imgcode;
    /**
     * Data field of a successful SMS reply, passed on to the next screen.
     */
    private String smsCode;
    private VolleyUtils volley = new VolleyUtils();
    private MyDialog dialog;

    private ImageView dialogImageCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw1);
        ButterKnife.bind(this);
        initView();
        initTitle();
        initDialog();
        boolean changeState = getIntent().getBooleanExtra("changeState", false);
        // In change mode the caller supplies the phone and it is locked: the clear icon is hidden
        // and the field disabled.
        if (changeState) {
            tvTip1.setText("修改密码");
            tvTip2.setText("输入验证码");
            tvTitle.setText("修改密码");
            numberClean.setVisibility(View.GONE);
            number.setEnabled(false);
            String phone = getIntent().getStringExtra("phone");
            number.setText(phone);
            // Enabled after setText because setText fires the number watcher, which disables the
            // button for any phone that is not exactly 11 characters long.
            btnSure.setEnabled(true);
        }
    }


    /**
     * A field initialiser, so it exists before onCreate; its callback opens the captcha dialog
     * once an image has been fetched.
     */
    private CaptchaUtils captchaUtils = new CaptchaUtils(new ICaptchResponse() {
        @Override
        public void response(CaptchaBean.DataBean data) {
            BaseActivity activity = ForgetPsw1Activity.this;
            // isDestroyed exists only from API 17, so older devices check isFinishing alone; a
            // dialog cannot be shown for a finishing or destroyed activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }
            } else if (activity == null || activity.isFinishing()) {
                return;
            }
            // Returns quietly if the dialog was never built, and skips show when it is already
            // open, as after a refresh from inside the dialog.
            if (dialog == null) return;
            if (!dialog.isShowing()) dialog.show();
        }
    });

    private void initDialog() {
        dialog = new MyDialog(this, false, R.layout.capcha_dialog);
        dialog.setBottom();
        dialog.setMatchParentTransparent(0.3f);
        final EditText etCode = (EditText) dialog.findViewById(R.id.et_code);
        final TextView sure = (TextView) dialog.findViewById(R.id.btn_sure);
        TextView imgRefresh = (TextView) dialog.findViewById(R.id.imgrefresh);
        ImageView close = (ImageView) dialog.findViewById(R.id.dialog_close);
        dialogImageCode = (ImageView) dialog.findViewById(R.id.image_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Four or more non-blank characters enable the dialog's confirm button; for
                // example, " ab1 " trims to three and leaves it disabled.
                if (s.toString().trim().length() >= 4) {
                    sure.setEnabled(true);
                } else {
                    sure.setEnabled(false);
                }
            }
        });
        dialogImageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refreshing through the shared captchaUtils keeps the callback, which finds the
                // dialog already showing and leaves it open.
                captchaUtils.refreshImg(ForgetPsw1Activity.this, dialogImageCode, phoneNum);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftInputUtils.closeInput(etCode);
                dialog.cancel();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgcode must be set before getSmsCode reads it as patternCode.
                imgcode = etCode.getText().toString().trim();
                getSmsCode();
                SoftInputUtils.closeInput(etCode);
                dialog.cancel();
            }
        });
    }


    private void initView() {
        numberClean.setOnClickListener(this);
        imgCodeClean.setOnClickListener(this);
        imageCode.setOnClickListener(this);
        btnSure.setOnClickListener(this);

        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Outside change mode the clear icon appears for any non-empty phone.
                if (s.toString().length() > 0) {
                    if (!getIntent().getBooleanExtra("changeState", false)) {
                        numberClean.setVisibility(View.VISIBLE);
                    }
                    // With eleven characters the button ends up enabled whatever the captcha field
                    // holds, because the final setEnabled(true) runs after the inner check; any
                    // other length disables it. Empty text only hides the icon.
                    if (s.toString().length() == 11) {
                        if (imgCode.getText().length() == 6) {
                            btnSure.setEnabled(true);
                        } else {
                            btnSure.setEnabled(false);
                        }
                        btnSure.setEnabled(true);
                    } else {
                        btnSure.setEnabled(false);
                    }
                } else {
                    numberClean.setVisibility(View.GONE);
                }
            }
        });
        imgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    imgCodeClean.setVisibility(View.VISIBLE);
                    // Enables the button only when the captcha has exactly six characters and the
                    // phone exactly eleven; five captcha characters disable it even with a valid
                    // phone.
                    if (s.toString().length() == 6) {
                        if (number.getText().toString().length() == 11) {
                            btnSure.setEnabled(true);
                        } else {
                            btnSure.setEnabled(false);
                        }
                    } else {
                        btnSure.setEnabled(false);
                    }
                } else {
                    imgCodeClean.setVisibility(View.GONE);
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
        tvTitle.setText("找回密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:

                // Read untrimmed. If PhoneUtils rejects the format, a toast is shown and no
                // captcha request is made.
                phoneNum = number.getText().toString();
                imgcode = imgCode.getText().toString().trim();
                if (!PhoneUtils.checkPhoneNumber(phoneNum)) {
                    Toast.makeText(this, "手机号码格式不正确，请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Fetches a captcha into dialogImageCode; the dialog itself opens from the
                // captchaUtils callback, not here.
                captchaUtils.refreshImg(ForgetPsw1Activity.this, dialogImageCode, phoneNum);
                break;
            case R.id.image_code:
                // A local instance built without the response callback shadows the field and loads
                // the captcha into the page's own image view.
                CaptchaUtils captchaUtils = new CaptchaUtils();
                captchaUtils.refreshImg(ForgetPsw1Activity.this, imageCode, number.getText().toString().trim());
                break;
            case R.id.number_clean:
                // Clearing the phone also disables Sure, since the watcher only hides the icon for
                // empty text.
                number.setText("");
                numberClean.setVisibility(View.GONE);
                btnSure.setEnabled(false);
                break;
            case R.id.psw_clean:
                imgCode.setText("");
                imgCodeClean.setVisibility(View.GONE);
                btnSure.setEnabled(false);
                break;
        }
    }

    private void getSmsCode() {
        // Posts mobile, codeType 2 and the captcha as patternCode; request code 100 is how
        // onFailure and onSuccess recognise the reply.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNum);
        params.put("codeType", "2");
        params.put("patternCode", imgcode);
        volley.postRequestData(100, "https://api.service-host.example/api-business/user/app/sendMobileCode ", params, this);
    }

    @Override
    public void onFailure(int requestCode, String error) {
        // Only request 100 is reported to the user.
        if (requestCode == 100) {
            Toast.makeText(this, "获取验证码失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        LogUtils.json(response);
        if (requestCode == 100) {
            Log.i(TAG, "onSuccess: ");
            ForPasswordBean forPasswordBean = JsonUtil.jsonToBean(response, ForPasswordBean.class);
            // On success the screen moves on. Otherwise the server's error message is shown and
            // the user stays here.
            if (forPasswordBean.getSuccess()) {
                smsCode = forPasswordBean.getData();
                toNext();

            } else {
                Toast.makeText(this, forPasswordBean.getErrormsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void toNext() {
        // This screen is not finished, so Back from the next step returns here; changeState is
        // forwarded only when it was set.
        Intent intent = new Intent(this, ForgetPsw2Activity.class);
        intent.putExtra("phone", phoneNum);
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("imgCode", imgcode);
        if (getIntent().getBooleanExtra("changeState", false)) {
            intent.putExtra("changeState", true);
        }
        startActivity(intent);
    }
}
