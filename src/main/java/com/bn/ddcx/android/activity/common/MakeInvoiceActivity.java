/*
 * Form screen for requesting, editing or revoking an invoice for one order. startActivity packs
 * the amount, order number, tenant id and current invoice state into the intent. initView unpacks
 * them, fills the form and chooses the visible buttons from the state's display type. Submitting
 * copies the form into a shared InvoiceBean, validates it, shows a confirmation popup, then posts
 * the bean's non-null String fields to either the create or the update endpoint. The canEdit flag
 * picks which one. The tenant's phone number is fetched in the background, so the "contact
 * merchant" dialog can dial it once it has arrived.
 */
package com.bn.ddcx.android.activity.common;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.GeneralBean;
import com.bn.ddcx.android.activity.beanrewrite.InvoiceBean;
import com.bn.ddcx.android.activity.beanrewrite.InvoiceStateBean;
import com.bn.ddcx.android.activity.beanrewrite.TenantPhoneBean;
import com.bn.ddcx.android.interface_.TextWatcherSimple;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.PermissionsUtil;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 填写发票信息
 */
public class MakeInvoiceActivity extends AppCompatActivity {

    private static final String TAG = "MakeInvoiceActivity";

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.et_company_invoice_code)
    EditText etCompanyInvoiceCode;
    @Bind(R.id.et_email)
    EditText etEmail;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    /**
     * Kept as a field because commitInvoice dismisses it from the network callback after a
     * successful submit.
     */
    private PopupWindow commitInvoicePop;

    /**
     * Display type from the invoice state: 0 shows commit, 1 shows no action buttons, 2 shows edit
     * and cancel with the fields locked, 3 shows edit with the fields locked.
     */
    private int type;
    /**
     * Amount passed in through the intent, defaulting to 0. It is shown via
     * MoneyConvertUtils.FenToYuan and sent as its decimal string, e.g. 1250 becomes "1250".
     */
    private int money;
    private String orderNo;
    private String tenantId;
    private InvoiceStateBean invoiceStateBean;
    private InvoiceBean invoiceBean;
    /**
     * Set to true only after the user confirms editing in showEditInvoice. From then on the commit
     * button updates the existing invoice instead of creating one.
     */
    private boolean canEdit = false;
    /**
     * Stays null until getTenantPhone's response arrives. It also stays null if that request
     * fails.
     */
    private String tenantPhone;

    static String EDIT_INVOICE = "https://api.invoice-service.example/api-business/user/app/updateUserInvoice";
    static String COMMIT_INVOICE = "https://api.invoice-service.example/api-business/user/app/createUserInvoice";
    static String CANCEL_INVOICE =  "https://api.invoice-service.example/api-business/user/app/revokeInvoice ";
    public static String GET_TENANT_PHONE = "https://api.invoice-service.example/api-business/user/app/tenantPhone";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before initView, which reads and writes them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_invoice);
        ButterKnife.bind(this);

        initView();

        initData();


    }

    /**
     * Callers must pass a non-null bean. initView dereferences it and its data without checks.
     */
    public static void startActivity(Context context, int money, String orderNo, String tenantId, InvoiceStateBean bean) {
        Intent intent = new Intent(context, MakeInvoiceActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("tenantId", tenantId);

        Bundle bundle = new Bundle();
        bundle.putSerializable("invoiceStateBean", bean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public void initView() {
        Intent intent = getIntent();

        Bundle extras = intent.getExtras();

        // getExtras() is non-null here because startActivity always puts extras. Launching the
        // screen another way without them would throw.
        invoiceStateBean = (InvoiceStateBean) extras.getSerializable("invoiceStateBean");

        // type must be set before refreshUI, which switches on it.
        type = invoiceStateBean.getData().getInvoiceDisplay();
        money = intent.getIntExtra("money", 0);
        orderNo = intent.getStringExtra("orderNo");
        tenantId = intent.getStringExtra("tenantId");
        tvMoney.setText(MoneyConvertUtils.FenToYuan(money));

        tvTitle.setText("开具发票");
        // refreshUI fills the EditTexts before the text watchers below are attached, so those
        // setText calls do not trigger changeButton. refreshUI calls changeButton itself at its
        // end instead.
        refreshUI();

        // Runs after tenantId has been read, since the request sends it as a parameter.
        getTenantPhone();

        // Any change in any of the four fields re-evaluates whether commit can be pressed.
        etEmail.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });

        etPhoneNumber.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });
        etCompanyInvoiceCode.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeButton();
            }
        });
    }

    /**
     * Enables commit only when all four fields are non-empty. For example, clearing the email
     * alone disables it and switches the background. It checks emptiness only, and the format
     * checks happen in checkData.
     */
    public void changeButton() {

        String email = etEmail.getText().toString();
        String companyName = etCompanyName.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        String invoiceCode = etCompanyInvoiceCode.getText().toString();
        if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(companyName) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(invoiceCode)) {
            tvCommit.setEnabled(true);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_button_able));
        } else {
            tvCommit.setEnabled(false);
            tvCommit.setBackground(getResources().getDrawable(R.drawable.shape_button_unable2));
        }
    }

    /**
     * Creates the bean that checkData fills on each commit attempt. It is not read before a click.
     */
    public void initData() {
        invoiceBean = new InvoiceBean();
    }

    /**
     * Commit confirms the form and then either creates an invoice or, once canEdit is set, updates
     * it. Edit opens the edit confirmation only for type 2 while not yet editing. Every other type
     * is sent to the contact-merchant dialog.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.tv_edit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commit:
                if (checkData()) {
                    // A second commit tap in edit mode also goes through showCommitPop(false) and
                    // then editInvoice.
                    if (canEdit) {
                        showCommitPop(false);
                    } else {
                        showCommitPop(true);
                    }
                }
                break;
            case R.id.tv_edit:
                if (type == 2) {
                    if (!canEdit)
                        showEditInvoice();
                } else {
                    showContactTenant();
                }
                break;
            case R.id.tv_cancel:
                //撤销发票
                showCancelCommit();
                break;

        }
    }

    /**
     * Shows a one-button alert with optional title. When finish is true, confirming also closes
     * the activity, which commitInvoice relies on after a successful create.
     */
    private void showMSGAlert(String content, boolean showTitle, String title, boolean finish) {
        View inflate = View.inflate(this, R.layout.pop_alert, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvContent.setText(content);

        if (showTitle) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, inflate);
        // The lambda captures dialog and finish. Only this button closes the dialog through this
        // code.
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (finish)
                finish();
        });
    }

    /**
     * 显示信息发票信息的提交
     *
     * @param flag 提交还是编辑标志位 true 提交 false 编辑
     */
    private void showCommitPop(boolean flag) {
        // A new PopupWindow is created each time, and commitInvoicePop always refers to the latest
        // one. The summary reads invoiceBean, which checkData has just filled from the form.
        Log.e(TAG, "showCommitPop: " + invoiceBean);
        // Dims the activity window to 70% alpha behind the popup. The dismiss listener below
        // restores it to 1.0, whether the popup closes via close, outside touch or a successful
        // submit.
        setShadow(0.7f);
        View view = getLayoutInflater().inflate(R.layout.pop_invoice_msg, null);
        commitInvoicePop = new PopupWindow(this);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        TextView tvCompanyName = view.findViewById(R.id.tv_company_name);
        TextView tvCompanyInvoiceCode = view.findViewById(R.id.tv_company_invoice_code);
        TextView tvEmail = view.findViewById(R.id.tv_email);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);

        tvCompanyName.setText(invoiceBean.getApplyInvoiceName());
        tvCompanyInvoiceCode.setText(invoiceBean.getApplyInvoiceTaxNumber());
        tvEmail.setText(invoiceBean.getApplyInvoiceEmail());
        tvPhoneNumber.setText(invoiceBean.getApplyInvoiceContact());

        ivClose.setOnClickListener(v -> commitInvoicePop.dismiss());

        commitInvoicePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commitInvoicePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        commitInvoicePop.setBackgroundDrawable(new BitmapDrawable());
        commitInvoicePop.setFocusable(true);
        // 设置响应外部区域，即点击其他地方PopupWindow会消失
        commitInvoicePop.setOutsideTouchable(true);
        commitInvoicePop.setContentView(view);
        // 设置动画效果
        commitInvoicePop.setAnimationStyle(R.style.pop_animlr_style);
        // The sure button leaves the popup open. Only commitInvoice's success path dismisses it,
        // so on failure the user can retry from the same popup.
        tvSure.setOnClickListener(v -> {

            if (flag)
                commitInvoice();
            else
                editInvoice();

        });
        //显示位置
        commitInvoicePop.showAtLocation(getWindow().getDecorView().<View>
                        findViewById(android.R.id.content),
                Gravity.BOTTOM, 0, 0);
        commitInvoicePop.setOnDismissListener(() -> setShadow(1.0f));
    }

    /**
     * Posts every non-null String field of invoiceBean as form parameters. A parsed response with
     * isSuccess true closes the popup and shows the success alert, whose confirmation finishes the
     * activity. Otherwise, the server's error message is toasted.
     */
    private void commitInvoice() {
        Map<String, String> params = objectToMap(invoiceBean);

        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(COMMIT_INVOICE);

        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                GeneralBean bean = new Gson().fromJson(response, GeneralBean.class);
                if (bean.isSuccess()) {
                    if (commitInvoicePop != null && commitInvoicePop.isShowing())
                        commitInvoicePop.dismiss();
                    // The alert is posted 100 ms later so it appears after the popup has started
                    // dismissing, instead of both showing at once.
                    new Handler().postDelayed(() -> {
                        showMSGAlert("商户会在7个工作日内将发票发送 至您的邮箱，请注意查收！", true, "提交成功", true);
                    }, 100);
                } else {

                    // Appending "" turns a null error message into the text "null" rather than
                    // passing null to the toast.
                    ToastUtils.show(bean.getErrormsg() + "");
                }
            }
        });
    }

    //确认撤销发票
    public void showCancelCommit() {
        // Asks for confirmation before revoking. Only the sure button calls cancelCommit, and it
        // dismisses the dialog right after starting the request.
        View inflate = View.inflate(this, R.layout.pop_alert_cancel, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText("确定撤销此次开票？");

        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, inflate);
        tvSure.setOnClickListener(v -> {
            cancelCommit();
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());

    }

    //确认后进入编辑状态
    public void showEditInvoice() {
        // Confirming unlocks the fields and switches to edit mode. Declining closes the whole
        // activity, not just the dialog.
        View inflate = View.inflate(this, R.layout.pop_alert_cancel, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        tvContent.setText("是否确认修改发票信息？");

        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, inflate);

        // The local tvCancel is the dialog's button, while this.tvCancel is the activity's revoke
        // button that gets hidden here.
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();

            etCompanyName.setEnabled(true);
            etCompanyInvoiceCode.setEnabled(true);
            etEmail.setEnabled(true);
            etPhoneNumber.setEnabled(true);
            tvEdit.setVisibility(View.GONE);
            this.tvCancel.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
            // Must be set before the next commit tap so onViewClicked routes to editInvoice.
            // changeButton then applies the commit enable state to the fields as they are now.
            canEdit = true;

            changeButton();
        });

        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });

    }

    /**
     * Prefills the form from the invoice state, skipping null values so the layout's initial text
     * stays. It then applies the per-type visibility and field locking.
     */
    public void refreshUI() {
        InvoiceStateBean.DataBean dataBean = invoiceStateBean.getData();
        //先展示数据
        String name = dataBean.getApplyInvoiceName();
        String invoiceCode = dataBean.getApplyInvoiceTaxNumber();
        String email = dataBean.getApplyInvoiceEmail();
        String number = dataBean.getApplyInvoiceContact();
        if (name != null) {
            etCompanyName.setText(name);
        }
        if (invoiceCode != null) {
            etCompanyInvoiceCode.setText(invoiceCode);
        }
        if (email != null) {
            etEmail.setText(email);
        }
        if (number != null) {
            etPhoneNumber.setText(number);
        }

        // Types outside 0–3 fall through with no change, leaving the layout's default visibility.
        switch (type) {
            case 0:
                tvCommit.setVisibility(View.VISIBLE);
                break;
            case 1:
                break;
            case 2:
                tvEdit.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                etCompanyName.setEnabled(false);
                etCompanyInvoiceCode.setEnabled(false);
                etEmail.setEnabled(false);
                etPhoneNumber.setEnabled(false);
                break;
            case 3:
                tvEdit.setVisibility(View.VISIBLE);
                etCompanyName.setEnabled(false);
                etCompanyInvoiceCode.setEnabled(false);
                etEmail.setEnabled(false);
                etPhoneNumber.setEnabled(false);
                break;
        }
        // Syncs the commit button with the prefilled text, which the watchers do not see because
        // they are added later.
        changeButton();
    }

    /**
     * Sends only the existing invoice's id. Concatenating with "" turns the id into a string, and
     * a null id is sent as "null". On success, the activity finishes.
     */
    public void cancelCommit() {

        OkHttpUtils
                .post()
                .addParams("userInvoiceId", "" + invoiceStateBean.getData().getUserInvoiceId())
                .url(CANCEL_INVOICE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("撤销失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GeneralBean bean = new Gson().fromJson(response, GeneralBean.class);
                        if (bean.isSuccess()) {
                            ToastUtils.show("撤销成功");
                            finish();
                        } else {
                            ToastUtils.show(bean.getErrormsg());
                        }

                    }
                });
    }

    /**
     * Copies the form into invoiceBean before validating, so the popup and the request always use
     * the latest text. The fixed fields come from the intent and the invoice state. It returns
     * false at the first failed check and shows one message.
     */
    private boolean checkData() {

        invoiceBean.setApplyInvoiceName(etCompanyName.getText().toString());
        invoiceBean.setApplyInvoiceTaxNumber(etCompanyInvoiceCode.getText().toString());
        invoiceBean.setApplyInvoiceEmail(etEmail.getText().toString());
        invoiceBean.setApplyInvoiceContact(etPhoneNumber.getText().toString());
        invoiceBean.setInvoiceType("1");
        invoiceBean.setApplyInvoiceMoney(money + "");
        invoiceBean.setTenantId(tenantId);
        invoiceBean.setOrderNo(orderNo);
        invoiceBean.setUserInvoiceId(invoiceStateBean.getData().getUserInvoiceId());
        // Emptiness is decided by InvoiceBean.isEmpty. When it reports empty, the other checks are
        // skipped.
        if (invoiceBean.isEmpty()) {
            ToastUtils.show("需填写完整发票信息");
            return false;
        }
        if (!isValidEmail(etEmail.getText().toString())) {
            showMSGAlert("请输入合法的电子邮箱！", false, null, false);
            return false;
        }
        // The tax number must be 15 to 20 characters inclusive. For example, 14 fails, 15 and 20
        // pass, and 21 fails.
        int length = etCompanyInvoiceCode.getText().toString().length();
        if (length < 15 || length > 20) {
            showMSGAlert("纳税人识别号必须为15～20位！", false, null, false);
            return false;
        }
        return true;
    }

    /**
     * Same request flow as commitInvoice, but posted to the update endpoint. On success, it toasts
     * and finishes directly with no alert.
     */
    private void editInvoice() {
        Map<String, String> params = objectToMap(invoiceBean);
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(EDIT_INVOICE);

        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("修改失败，请检查网络后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                GeneralBean bean = new Gson().fromJson(response, GeneralBean.class);
                if (bean.isSuccess()) {
                    ToastUtils.show("信息修改成功！");
                    finish();
                } else {
                    ToastUtils.show(bean.getErrormsg());
                }
            }
        });
    }

    //获取商户手机号码
    private void getTenantPhone() {

        // Fire-and-forget GET keyed by tenantId. Only the response's data is kept in tenantPhone,
        // and a failed request leaves it null.
        GetBuilder getBuilder = OkHttpUtils.get();
        Map<String, String> params = new HashMap<>();
        params.put("tenantId", tenantId);
        getBuilder.url(GET_TENANT_PHONE).params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TenantPhoneBean bean = new Gson().fromJson(response, TenantPhoneBean.class);
                        tenantPhone = bean.getData();

                    }
                });
    }

    //联系商户
    public void showContactTenant() {
        // Confirming dials tenantPhone if it has arrived. Otherwise, it toasts that no contact is
        // available yet, which also covers a fetch that failed or is still pending.
        View inflate = View.inflate(this, R.layout.pop_alert_cancel, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvContent = inflate.findViewById(R.id.tv_content);

        MainAlertDialog mainAlertDialog = new MainAlertDialog(this);
        AlertDialog dialog = mainAlertDialog.showDialog(true, inflate);
        tvContent.setText("请联系商户处理开票信息");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvSure.setOnClickListener(v -> {
            dialog.dismiss();
            if (TextUtils.isEmpty(tenantPhone)) {
                ToastUtils.show("暂未获取到商户联系方式");
            } else {
                callPhone(tenantPhone);
            }
        });
    }

    private void callPhone(String phone_number) {
        //无拨打电话权限
        if (PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
            // ACTION_CALL needs CALL_PHONE at runtime. The callback re-checks the permission, so a
            // refused request leads to no call.
            PermissionsUtil.requestSingle(Manifest.permission.CALL_PHONE, MakeInvoiceActivity.this, () -> {
                if (!PermissionsUtil.lacksPermission(this, Manifest.permission.CALL_PHONE)) {
                    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
                    MakeInvoiceActivity.this.startActivity(intent1);
                }
            });
        } else {
            Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_number));
            MakeInvoiceActivity.this.startActivity(intent1);
        }
    }

    /**
     * 讲对象转换为Map
     * 使用反射机制，将类中有对应值的字段转换为key-value值为Map
     *
     * @param object 要转换为Map的对象
     */
    public Map<String, String> objectToMap(Object object) {
        // Only the object's own declared fields are read, not inherited ones. Each value is cast
        // to String, so every field must hold a String or null. Null values are left out, so unset
        // fields are not sent.
        Map<String, String> map = new HashMap<>();
        Class<?> clazz = object.getClass();
        try {
            for (Field field : clazz.getDeclaredFields()) {
                //批量设置私有成员属性可访问
                field.setAccessible(true);
                //获取属性名
                String key = field.getName();
                //获取属性值
                String value = (String) field.get(object);
                if (value != null) {
                    map.put(key, value);
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure stops the loop, and the map so far is returned with the fields
            // read before it.
            Log.e(TAG, "objectToMap: " + e);
        }
        return map;
    }

    /**
     * 设置背景阴影
     */
    public void setShadow(float alpha) {
        // Alpha applies to the whole activity window. 0.7 dims it under the popup, and 1.0
        // restores full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    //验证邮箱地址是否合法
    public static boolean isValidEmail(String email) {
        // Null and empty input are rejected before matching.
        if (email == null || email.isEmpty()) {
            return false;
        }
        // Pattern.matches requires the whole string to match, not just a part of it.
        String regex = "^(?=(?:(?:[-.]\\w)*\\w){3})\\w+(?:[-.][A-Za-z0-9]+)*(?:[-.][A-Za-z0-9]+_\\w*(?:[-.][A-Za-z0-9]+)*){0,17}@\\w+([-.][A-Za-z0-9]+)*\\.\\w+([-.][A-Za-z0-9]+)*$";
        return Pattern.matches(regex, email);
    }
}
