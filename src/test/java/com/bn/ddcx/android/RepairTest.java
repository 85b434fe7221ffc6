package com.bn.ddcx.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bn.ddcx.android.activity.CommNetActivity;
import com.bn.ddcx.android.activity.CompanyPartenerActivity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.PartnerActivity;
import com.bn.ddcx.android.activity.RepairActivity;
import com.bn.ddcx.android.activity.RepairSuccessActivity;
import com.bn.ddcx.android.activity.SecondActivity;
import com.bn.ddcx.android.app.App;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a fault, become a partner. */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {

    @Before
    public void backend() throws Exception {
        Backend.start();
        App.token = "";
    }

    @Test
    public void faultReportIsAcceptedAndSuccessLeadsHome() throws Exception {
        Backend.signedIn();
        Activity repair = openRepair();
        fill(repair, "100001", "屏幕不亮", "张三", "13900000000", "北山街1号");
        assertEquals("充电桩", ((TextView) repair.findViewById(R.id.radio_device)).getText().toString());
        assertEquals("充电柜", ((TextView) repair.findViewById(R.id.radio_port)).getText().toString());
        click(repair, R.id.radio_port);
        assertEquals(Arrays.asList("柜门打不开", "未充进电", "充电柜损坏", "电瓶未全部显示", "其他问题"), Screens.texts(repair.findViewById(R.id.tag_reason)));
        click(repair, R.id.radio_device);
        assertEquals("设备故障", Screens.texts(repair.findViewById(R.id.tag_reason)).get(4));
        ((ViewGroup) repair.findViewById(R.id.tag_reason)).getChildAt(4).performClick();
        click(repair, R.id.submit_tv);
        Screens.waitToast("提交成功");
        Intent success = Screens.next(repair);
        assertEquals(RepairSuccessActivity.class.getName(), success.getComponent().getClassName());

        Activity done = Screens.open(success);
        click(done, R.id.back_tv);
        Intent home = Screens.next(done);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void faultReportChecksPhoneThenDescriptionAndBackendRefusalShowsFailure() throws Exception {
        Activity repair = openRepair();
        fill(repair, "100001", "屏幕不亮", "张三", "12345", "北山街1号");
        click(repair, R.id.submit_tv);
        assertEquals("请输入有效电话号码", ShadowToast.getTextOfLatestToast());
        fill(repair, "100001", "  ", "张三", "13900000000", "北山街1号");
        click(repair, R.id.submit_tv);
        assertEquals("请输入故障描述", ShadowToast.getTextOfLatestToast());

        // not logged in: the backend refuses the report
        fill(repair, "100001", "屏幕不亮", "张三", "13900000000", "北山街1号");
        click(repair, R.id.submit_tv);
        Screens.waitToast("提交失败");
        assertNull(Screens.next(repair));
    }

    @Test
    public void scannedCodeFillsDeviceNumberOnlyWhenItHoldsSixCharacters() throws Exception {
        Activity repair = openRepair();
        click(repair, R.id.img_qr);
        Intent scan = Screens.next(repair);
        assertEquals(SecondActivity.class.getName(), scan.getComponent().getClassName());
        EditText number = repair.findViewById(R.id.et_devicenum);

        shadowOf(repair).receiveResult(scan, Activity.RESULT_OK, scanResult(1, "https://x.example/scan?DeviceNumber=200001"));
        assertEquals("200001", number.getText().toString());
        shadowOf(repair).receiveResult(scan, Activity.RESULT_OK, scanResult(1, "https://x.example/scan?DeviceNumber=2001"));
        assertEquals("二维码异常", ShadowToast.getTextOfLatestToast());
        shadowOf(repair).receiveResult(scan, Activity.RESULT_OK, scanResult(2, null));
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        assertEquals("200001", number.getText().toString());
    }

    @Test
    public void companyPartnerApplicationIsSentAndClosesTheForm() throws Exception {
        Activity partner = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PartnerActivity.class));
        click(partner, R.id.ll_join);
        Intent join = Screens.next(partner);
        assertEquals(CompanyPartenerActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("企业", join.getAction());

        Activity form = Screens.open(join);
        assertTrue(form.findViewById(R.id.rb_commpany).getWidth() > 0);
        assertTrue(form.findViewById(R.id.et_verification_code).getWidth() > 0);
        click(form, R.id.rb_person);
        click(form, R.id.rb_commpany);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_organization).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_license).getVisibility());
        assertEquals("请输入您的姓名", ((EditText) form.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("请输入您的公司名称", ((EditText) form.findViewById(R.id.et_organization_code)).getHint().toString());
        type(form, R.id.et_name, "李四");
        type(form, R.id.et_mobile, "13900000001");
        // the code is sent to that number, and the button counts down to the next request
        click(form, R.id.tv_made);
        TextView made = form.findViewById(R.id.tv_made);
        Backend.waitFor(() -> made.getText().toString().endsWith("秒后可重送"));
        type(form, R.id.et_organization_code, "杭州充电有限公司");
        type(form, R.id.et_city, "杭州");
        type(form, R.id.et_address, "湖滨路2号");
        click(form, R.id.bt_enterprise_commit);
        Screens.waitToast("提交成功");
        assertTrue(form.isFinishing());
    }

    @Test
    public void personPartnerNeedsIdCardAndIsAcceptedWithoutName() throws Exception {
        Activity form = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CompanyPartenerActivity.class).setAction("个人"));
        click(form, R.id.rb_person);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_license).getVisibility());
        type(form, R.id.et_mobile, "13900000002");
        type(form, R.id.et_city, "杭州");
        type(form, R.id.et_address, "北山街1号");
        click(form, R.id.bt_enterprise_commit);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        type(form, R.id.et_idcard, "330100199001010011");
        click(form, R.id.bt_enterprise_commit);
        Backend.waitFor(() -> form.isFinishing() || "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repairPaymentHandsTheOrderToWeChatOrAlipay() throws Exception {
        Backend.signedIn();
        CommNetActivity net = (CommNetActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), CommNetActivity.class)
                .putExtra("url", "https://repair.service.example:8764/"));
        CommNetActivity.CXJavaScriptinterface bridge = net.new CXJavaScriptinterface(net);
        WebView page = net.findViewById(R.id.webview);
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.link("https://repair.service.example:8764/pay")));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.link("https://elsewhere.example/")));
        bridge.pay("{\"ways\":1,\"frontMoney\":88,\"longitude\":120.15,\"latitude\":30.27,\"address\":\"北山街1号\"}");
        Screens.waitToast("微信未安装");
        // no Alipay app here: the SDK takes the order string and answers that it was not paid
        bridge.pay("{\"ways\":2,\"frontMoney\":120.5,\"longitude\":120.15,\"latitude\":30.27,\"address\":\"北山街1号\"}");
        Screens.waitToast("支付失败");
    }

    // ---- helpers

    private static Activity openRepair() throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), RepairActivity.class));
    }

    private static void fill(Activity repair, String number, String description, String contact, String phone, String address) {
        type(repair, R.id.et_devicenum, number);
        type(repair, R.id.et_descrip, description);
        type(repair, R.id.et_contact_man, contact);
        type(repair, R.id.et_contact_phone, phone);
        type(repair, R.id.et_deveice_address, address);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets ButterKnife's click debounce re-enable clicks. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent scanResult(int type, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", text);
        return new Intent().putExtras(bundle);
    }
}
