/*
 * Shows a form for applying as an individual or company partner, lets the user request an SMS
 * verification code, and posts the entered data to a remote endpoint. onCreate inflates the layout
 * and binds the views, then init wires the type toggle, title, code button and submit button. Both
 * network calls go through the shared VolleyUtils instance with this activity as listener.
 * onSuccess tells the replies apart by request id: 100 is the code request, which starts the
 * 60-second TimeCount on success, and 101 is the submission, which closes the screen on success.
 */
package com.bn.ddcx.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ForPasswordBean;
import com.bn.ddcx.android.bean.PartenerBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.PhoneUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;

import java.util.HashMap;
import java.util.Map;

public class CompanyPartenerActivity extends BaseActivity implements OnRequestListener{

    private static final String TAG = "CompanyPartenerActivity";
    /**
     * One helper serves both requests, and their replies come back through onSuccess keyed by the
     * id passed to postRequestData.
     */
    VolleyUtils volley = new VolleyUtils();

    /**
     * These fields are package-private so the binder in the same package can assign them. They are
     * null until ButterKnife.bind runs in onCreate.
     */
    ImageView iv_back;
    TextView tv_title;
    EditText et_mobile;
    EditText et_idcard;
    EditText et_organization_code;
    EditText et_city;
    EditText et_address;
    Button bt_enterprise_commit;
    EditText et_verification_code;
    LinearLayout ll_organization;
    TextView tvId02;
    RadioButton rbPerson;
    RadioButton rbCommpany;
    RadioGroup rgType;
    EditText etName;
    LinearLayout llName;
    View lineName;
    TextView tvAddress;
    LinearLayout llLicense;
    View lineLicense;
    TextView tv_made;
    View view;

    /**
     * Holds the intent action set by startCompanyPartenerActivity; init reads it once.
     */
    private String action;
    /**
     * Created in init, before any button listener exists, and started only when a code request
     * succeeds.
     */
    private TimeCount time;

    /**
     * The partner type is passed as the intent action; init reads it back with getAction.
     */
    public static void startCompanyPartenerActivity(Context context,String str) {
        Intent intent = new Intent(context, CompanyPartenerActivity.class);
        intent.setAction(str);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_partener);
        // Binding must come after setContentView, because the required lookups search the inflated
        // layout. It must also come before init, which dereferences the bound fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // 60000 ms in total with a 1000 ms tick, so the countdown label updates once per second
        // for one minute.
        time = new TimeCount(60000, 1000);
        // Precondition: the launching intent must carry an action, because equals is called on it
        // directly. startCompanyPartenerActivity always sets one.
        action = getIntent().getAction();
        if (action.equals("个人")) {
        } else if (action.equals("企业")) {
        }
        // The listener fires only when the checked button changes, so the visibility shown before
        // the first change comes from the layout itself.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The person choice hides the organization row, its divider, the name row and its
                // divider. It shows the license row and relabels the address field for a personal
                // address.
                if(checkedId == R.id.rb_person){
                    ll_organization.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    llName.setVisibility(View.GONE);
                    lineName.setVisibility(View.GONE);
                    tvAddress.setText("详细地址");
                    et_address.setHint("请填写您的详细地址");
                    llLicense.setVisibility(View.VISIBLE);
                    lineLicense.setVisibility(View.VISIBLE);
                }else {
                    ll_organization.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    llName.setVisibility(View.VISIBLE);
                    lineName.setVisibility(View.VISIBLE);
                    tvAddress.setText("公司地址");
                    et_address.setHint("请填写您公司的详细地址");
                    llLicense.setVisibility(View.GONE);
                    lineLicense.setVisibility(View.GONE);
                }
            }
        });
        initTitle();
        initMobileCode();
        initCommit();
    }

    private void initMobileCode() {
        tv_made.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation uses the trimmed text. An empty number and a malformed number each
                // get their own toast and send nothing.
                if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                    Toast.makeText(CompanyPartenerActivity.this, "请输入手机号码！", Toast.LENGTH_SHORT).show();
                } else if (!PhoneUtils.checkPhoneNumber(et_mobile.getText().toString().trim())) {
                    Toast.makeText(CompanyPartenerActivity.this, "请输入正确的手机号码！", Toast.LENGTH_SHORT).show();
                } else {
                    // The captcha is passed as an empty string. getSmsCode re-reads and re-trims
                    // the mobile field itself instead of reusing the value checked here.
                    getSmsCode("https://api.partner.example/Account/AppSendMobileCode", "");
                }
            }
        });
    }

    private void initCommit() {
        bt_enterprise_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed once here and reused, so input made only of whitespace
                // counts as empty.
                String mobile = et_mobile.getText().toString().trim();
                String idCard = et_idcard.getText().toString().trim();
                String code = et_organization_code.getText().toString().trim();
                String city = et_city.getText().toString().trim();
                String verificationCode = et_verification_code.getText().toString().trim();
                String address = et_address.getText().toString().trim();
                // 如果选择是个人合作。
                if (rbPerson.isChecked()) {
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(city)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入您所在城市", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(address)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请填写您的详细地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // Company applicants must fill name, mobile, the organization-code field, city
                    // and address instead. The ID card is not checked in this branch.
                    if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(mobile)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入您的公司名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(city)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请输入您所在城市", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(address)) {
                        Toast.makeText(CompanyPartenerActivity.this, "请填写您公司的详细地址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

               // Reached only when every field required for the chosen type is non-empty.
               getCommitDate(mobile,idCard,code,city,verificationCode,address);
            }
        });
    }

    /**
     * Builds the form from the already-trimmed values, except Name, which is read from etName
     * here. As a result, Name is sent for both partner types.
     */
    private void getCommitDate(String mobile, String idCard, String code, String city, String verificationCode, String address) {
        String url = "https://api.partner.example/home/Agent";
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", mobile);
        map.put("IdCard", idCard);
        map.put("OrgCode", code);
        map.put("City", city);
        map.put("Address", address);
        map.put("Name", etName.getText().toString().trim());
        // AgentType follows the radio button at send time: "1" when rbPerson is checked, "2"
        // otherwise.
        if (rbPerson.isChecked()) {
            map.put("AgentType", "1");
        } else {
            map.put("AgentType", "2");
        }
        // Request id 101 routes the reply to the submission branch of onSuccess.
        volley.postRequestData(101, url, map, CompanyPartenerActivity.this);
    }

    private void initTitle() {
        tv_title.setText("合作信息");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Sends the current trimmed mobile text with fixed Codetype and MobileType values, an empty
     * Ip, and the given captcha. It uses request id 100, which onSuccess treats as the code reply.
     */
    private void getSmsCode(String url, String capt) {
        String mobile = et_mobile.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", mobile);
        map.put("Codetype", "3");
        map.put("MobileType", "2");
        map.put("Captcha", capt);
        map.put("Ip", "");
        volley.postRequestData(100, url, map, CompanyPartenerActivity.this);
    }

    /**
     * 验证手机号是否正确
     */
    public static boolean isMobile(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        } else {
            // matches needs the whole string to fit, so it must be exactly 11 digits: a 1, then
            // one of 3, 4, 5, 7 or 8, then nine more digits. For example, 13912345678 passes,
            // while 12912345678 and a 10-digit number fail; null or empty returns false before the
            // regex.
            return mobiles.matches("[1][34578]\\d{9}");
        }
    }

    /**
     * An inner class so it can reach tv_made and the activity. It locks the code button while
     * counting and unlocks it when the time runs out.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Restores the label, clickability and blue background that onTick replaced, so the
            // user can request a new code.
            tv_made.setText("重新获取验证码");
            tv_made.setClickable(true);
            tv_made.setBackgroundResource(R.drawable.bluex);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Once the activity is finishing, the tick cancels the shared timer instead of
            // touching the views. After cancel, neither further ticks nor onFinish run.
            if (!CompanyPartenerActivity.this.isFinishing()) {
                tv_made.setBackgroundResource(R.drawable.grayx);
                tv_made.setClickable(false);
                // Integer division truncates, so 45500 ms remaining shows 45.
                tv_made.setText(millisUntilFinished / 1000 + "秒后可重送");
            } else {
                time.cancel();
            }

        }
    }



    @Override
    public void onSuccess(int requestId, String string) {
        switch (requestId) {
            case 100:
                ForPasswordBean forPasswordBean = (ForPasswordBean) JsonUtil.jsonToBean(string, ForPasswordBean.class);
                if (forPasswordBean.getSuccess()) {
                    // The countdown starts only after the server reports success. On failure the
                    // server's error message is shown and the button stays clickable for a retry.
                    time.start();
                } else {
                    Toast.makeText(CompanyPartenerActivity.this, forPasswordBean.getErrormsg(), Toast.LENGTH_SHORT).show();
                }
                break;
            case 101:
                PartenerBean partenerBean = (PartenerBean) JsonUtil.jsonToBean(string, PartenerBean.class);
                if (partenerBean.isSuccess()) {
                    Toast.makeText(CompanyPartenerActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    // The form closes only on a successful submission. A failed one keeps the
                    // entered data on screen so the user can submit again.
                    CompanyPartenerActivity.this.finish();
                } else {
                    Toast.makeText(CompanyPartenerActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestId, String msg) {

    }
}
