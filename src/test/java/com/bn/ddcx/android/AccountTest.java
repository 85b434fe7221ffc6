/*
 * Robolectric tests that drive the account screens end to end against a running backend. They
 * cover logging in, registering through a captcha and an SMS code, resetting a forgotten password,
 * changing the password, and logging in from a device into a free charge. Each test opens a screen
 * from an Intent, fills fields with the type helper and clicks. It then waits for the next started
 * Intent, a toast or a dialog before checking App.token, App.sp and the data the backend returns.
 * The screens answer asynchronously, so the helpers wait on conditions and idle the main looper
 * instead of asserting straight after a click.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bn.ddcx.android.activity.ChangePasswordActivity;
import com.bn.ddcx.android.activity.ChargingActivity;
import com.bn.ddcx.android.activity.ForgetPsw1Activity;
import com.bn.ddcx.android.activity.ForgetPsw2Activity;
import com.bn.ddcx.android.activity.ForgetPsw3Activity;
import com.bn.ddcx.android.activity.ForgetPswSucActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.Net02Activity;
import com.bn.ddcx.android.activity.PaySuccessActivity;
import com.bn.ddcx.android.activity.Reg2Activity;
import com.bn.ddcx.android.activity.Reg3Activity;
import com.bn.ddcx.android.activity.RegSucActivity;
import com.bn.ddcx.android.activity.Register1Activity;
import com.bn.ddcx.android.activity.SettingActivity;
import com.bn.ddcx.android.app.App;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset and change the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before every test so that each one talks to a started backend. Tests that need an
     * account create their own with a new phone, so no two tests share a login.
     */
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void logInStoresTokenAndOpensHome() throws Exception {
        // signUp returns the phone it registered, and that phone is typed into the login form.
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        // Unlike the other tests, this one builds the activity with
        // Robolectric.buildActivity(...).setup(), which runs create, start and resume in one step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class).putExtra("main", "main");
        Activity login = Robolectric.buildActivity(Login1Activity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.number)).setText(phone);
        ((EditText) login.findViewById(R.id.psw)).setText("abc123");
        login.findViewById(R.id.btn_sure).performClick();
        // Success can show either as a started screen or as the login activity finishing, so
        // either one ends the wait.
        Backend.waitFor(() -> Screens.next(login) != null || login.isFinishing());
        // The token is read from the App static field that a successful login fills.
        assertFalse(App.token.isEmpty());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        System.out.println(App.sp.getAll());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStaysLoggedOut() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class));
        type(login, R.id.number, phone);
        type(login, R.id.psw, "abc124");
        // A rejected login must leave both the token in memory and the saved token empty.
        login.findViewById(R.id.btn_sure).performClick();
        Screens.waitToast("用户名或密码错误");
        assertEquals("", App.token);
        assertEquals("", App.sp.getString("token", ""));
        // No screen was started, and the login activity is still open for another try.
        assertNull(Screens.next(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneOfElevenDigitsInTheWrongFormatIsRefusedBeforeAnyRequest() throws Exception {
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class));
        // The number has the right length, so the button enables, but it starts with 12, so only
        // the format check can refuse it.
        type(login, R.id.number, "12345678901");
        type(login, R.id.psw, "abc123");
        assertTrue(login.findViewById(R.id.btn_sure).isEnabled());
        login.findViewById(R.id.btn_sure).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // The pause and idle give any request started by the click time to answer. Exactly one
        // toast then shows that nothing came back from the server.
        Thread.sleep(300);
        idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", App.token);
    }

    @Test
    public void loginButtonNeedsElevenDigitsAndSixCharacters() throws Exception {
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class));
        View button = login.findViewById(R.id.btn_sure);
        // The password is typed first, so each later change of the number alone decides the
        // button: 10 digits disable it and 11 enable it.
        type(login, R.id.psw, "abc123");
        type(login, R.id.number, "1380000000");
        assertFalse(button.isEnabled());
        type(login, R.id.number, "13800000000");
        assertTrue(button.isEnabled());
        // Five password characters disable the button again and six enable it; clearing the number
        // disables it whatever the password.
        type(login, R.id.psw, "abc12");
        assertFalse(button.isEnabled());
        type(login, R.id.psw, "abc123");
        assertTrue(button.isEnabled());
        type(login, R.id.number, "");
        assertFalse(button.isEnabled());
    }

    /** Then the new account charges once free with its privilege (the e-bike charge's free-charge branch). */
    @Test
    public void logInFromADeviceOpensChargingForThatDevice() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        // The DeviceNumber extra makes a successful login go on to charging for that device
        // instead of home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class).putExtra("DeviceNumber", "100001");
        Activity login = Screens.open(intent);
        type(login, R.id.number, phone);
        type(login, R.id.psw, "abc123");
        Intent next = click(login, R.id.btn_sure);
        assertEquals(ChargingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100001", next.getStringExtra("DeviceNumber"));
        // The logged-in phone is saved to preferences as part of the login.
        assertEquals(phone, App.sp.getString("phone", ""));

        Activity charging = Screens.open(next);
        // The backend is asked for a port that is free now, so the test does not rely on a fixed
        // port.
        int port = Backend.freePort("100001");
        View sheet = Screens.pickPort(charging, port);
        // Before a privilege is chosen, the sheet lists only the no-discount entry and the
        // change-privilege entry.
        assertEquals("[不使用优惠, 修改特权]", Screens.texts(sheet.findViewById(R.id.rl_privilege)).toString());
        sheet.findViewById(R.id.tv_privilege).performClick();
        View privileges = Screens.popup();
        assertEquals("免费充电特权(剩余1次)", ((TextView) privileges.findViewById(R.id.tv_privilege01)).getText().toString());
        // Picking the privilege in the popup copies its label to the sheet and fixes the duration.
        privileges.findViewById(R.id.rl_privilege01).performClick();
        assertEquals("免费充电特权(剩余1次)", ((TextView) sheet.findViewById(R.id.tv_privilege)).getText().toString());
        assertEquals("8.00小时", ((TextView) sheet.findViewById(R.id.tv_time)).getText().toString());
        sheet.findViewById(R.id.btn_pay).performClick();
        // Paying starts the success screen, which receives the device number under a lowercase
        // key.
        Intent success = Screens.waitForStart(charging, PaySuccessActivity.class, true);
        assertEquals("100001", success.getStringExtra("deviceNumber"));

        // The first entry of the order list is taken as the order just placed: PayType 6, State 1,
        // no money and 8 hours.
        JSONObject order = Backend.post("api-order/api/v1/scan/AppCharging").getJSONArray("data").getJSONObject(0);
        assertEquals(6, order.getInt("PayType"));
        assertEquals(1, order.getInt("State"));
        assertEquals(0, order.getDouble("Money"), 0);
        assertEquals(8, order.getDouble("Hour"), 0);
        JSONObject account = Backend.post("api-business/api/v1/my/Index").getJSONObject("data");
        // A balance still at 20, a use count of 0 and the activity still flagged show that the
        // charge cost nothing and used up the single free use.
        assertEquals(20, account.getJSONObject("TotalAccount").getDouble("AccountMoney"), 0.001);
        assertEquals(0, account.getJSONObject("UserActivityReturn").getInt("UseFrequency"));
        assertEquals(1, account.getJSONObject("UserActivityReturn").getInt("IsActivity"));
        // Paying again through the API with the same activity must fail, and the failure message
        // must name the used-up discount.
        AssertionError again = assertThrows(AssertionError.class, () -> Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001",
                "DeviceWays", "" + Backend.freePort("100001"), "Money", "0", "PayType", "6", "ActicityId", "1", "ActivitySchemeId", "1"));
        assertTrue(again.getMessage(), again.getMessage().contains("优惠次数已用完"));

        // back on the screen, which reloads the device with the privilege used: 2元 is charged as 2元
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        // The loading dialog that the resume shows is captured and awaited until it closes, so the
        // port sheet is built from the reloaded device.
        host.callActivityOnPause(charging);
        host.callActivityOnResume(charging);
        Dialog loading = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> !loading.isShowing());
        View paid = Screens.pickPort(charging, Backend.freePort("100001"));
        paid.findViewById(R.id.charging_moneybtn02).performClick();
        // The 2-yuan button sets the prepaid amount, shown with two decimals and a space before
        // the unit.
        assertEquals("2.00 元", ((TextView) paid.findViewById(R.id.preMoney)).getText().toString());
        paid.findViewById(R.id.btn_pay).performClick(); // swallowed: the first tap once the privilege is used
        paid.findViewById(R.id.btn_pay).performClick();
        // Type 3 on the success screen matches PayType 3 on the backend order checked below.
        assertEquals("3", Screens.waitForStart(charging, PaySuccessActivity.class, true).getStringExtra("type"));
        JSONObject second = Backend.post("api-order/api/v1/scan/AppCharging").getJSONArray("data").getJSONObject(0);
        assertEquals(3, second.getInt("PayType"));
        assertEquals(2, second.getDouble("Money"), 0);
        // Both orders are refunded by their Id before the test ends.
        Backend.post("api-order/api/v1/scan/Refund", "TransId", order.getString("Id"));
        Backend.post("api-order/api/v1/scan/Refund", "TransId", second.getString("Id"));
    }

    // ---- register

    @Test
    public void registerFromLoginThroughCaptchaSmsAndPasswordLogsInAndOpensHome() throws Exception {
        String phone = Backend.newPhone();
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class));
        // click returns the Intent of the started screen, and Screens.open turns that Intent into
        // the next activity.
        Activity reg1 = Screens.open(click(login, R.id.tv_newuser));
        assertTrue(reg1 instanceof Register1Activity);
        type(reg1, R.id.number, phone);
        ((android.widget.CheckBox) reg1.findViewById(R.id.iv_select)).setChecked(true);
        reg1.findViewById(R.id.getcode).performClick();
        // solveCaptcha answers the captcha dialog that the getcode tap opened; the screen it leads
        // to must be the SMS code screen with the phone passed on.
        Intent toReg2 = solveCaptcha(reg1);
        assertEquals(Reg2Activity.class.getName(), toReg2.getComponent().getClassName());
        assertEquals(phone, toReg2.getStringExtra("phone"));

        Activity reg2 = Screens.open(toReg2);
        // The code sent before this screen opened is kept, so that a resent code can be told apart
        // from it.
        String first = BackendStub.lastSmsCode(phone);
        // Advancing the main looper 61 seconds runs the resend countdown out, so getcode accepts
        // another tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        reg2.findViewById(R.id.getcode).performClick();
        // Waiting until the latest code differs shows that the resend reached the backend.
        Backend.waitFor(() -> !first.equals(BackendStub.lastSmsCode(phone)));
        // Typing the new code is enough; the screen moves on without a button tap.
        type(reg2, R.id.smscode, BackendStub.lastSmsCode(phone));
        Activity reg3 = Screens.open(waitNext(reg2));
        assertTrue(reg3 instanceof Reg3Activity);
        type(reg3, R.id.psw, "abc12345");
        type(reg3, R.id.psw_gain, "abc12345");
        Intent toSuc = click(reg3, R.id.btn_reg);
        assertEquals(RegSucActivity.class.getName(), toSuc.getComponent().getClassName());

        Activity suc = Screens.open(toSuc);
        // The success screen counts down to an automatic login, so only the fixed suffix is
        // checked, not the seconds.
        assertTrue(((TextView) suc.findViewById(R.id.downtime)).getText().toString().endsWith("s 后自动登录"));
        Intent home = waitNext(suc);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        assertFalse(App.token.isEmpty());
        assertEquals(phone, App.sp.getString("phone", ""));
        // After the automatic login, the saved token equals App.token and the phone is saved as
        // well.
        assertEquals(App.token, App.sp.getString("token", ""));
    }

    @Test
    public void agreementAndPolicyOpenTheirPages() throws Exception {
        Activity reg1 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Register1Activity.class));
        int[] links = {R.id.tv_rules1, R.id.tv_rules2};
        String[] titles = {"用户协议", "隐私政策"};
        // Each link must open Net02Activity. The URL its WebView loaded is then fetched, and the
        // page must carry the matching title.
        for (int i = 0; i < links.length; i++) {
            reg1.findViewById(links[i]).performClick();
            Activity page = Screens.open(Screens.next(reg1));
            assertTrue(page instanceof Net02Activity);
            String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
            String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<title>" + titles[i] + "</title>"));
        }
    }

    @Test
    public void registerRefusesABadNumberAndAWrongCaptcha() throws Exception {
        Activity reg1 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Register1Activity.class));
        type(reg1, R.id.number, "12345678901");
        reg1.findViewById(R.id.getcode).performClick();
        // A bad number shows the inline error and opens no captcha dialog.
        assertEquals(View.VISIBLE, reg1.findViewById(R.id.tv_error).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        type(reg1, R.id.number, Backend.newPhone());
        reg1.findViewById(R.id.getcode).performClick();
        Dialog dialog = captchaDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText("wxyz");
        // A made-up captcha answer is refused with a toast, and no next screen starts.
        dialog.findViewById(R.id.btn_sure).performClick();
        Screens.waitToast("图形验证码错误");
        assertNull(Screens.next(reg1));
    }

    @Test
    public void registerRefusesAPhoneThatHasAnAccount() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Activity reg1 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Register1Activity.class));
        type(reg1, R.id.number, phone);
        reg1.findViewById(R.id.getcode).performClick();
        Dialog dialog = captchaDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(BackendStub.lastCaptcha());
        // With a correct captcha, the server still refuses a phone that already has an account.
        dialog.findViewById(R.id.btn_sure).performClick();
        Screens.waitToast("该手机号已注册");
        assertNull(Screens.next(reg1));
    }

    @Test
    public void wrongSmsCodeStaysOnTheCodeScreen() throws Exception {
        String phone = Backend.newPhone();
        // The captcha and the SMS code are requested directly through the API, so the code screen
        // opens with a code already sent.
        Backend.post("api-business/api/v1/Home/NewCaptcha", "Mobile", phone);
        Backend.post("api-business/user/app/sendMobileCode", "mobile", phone, "patternCode", BackendStub.lastCaptcha(), "codeType", "1");
        String code = BackendStub.lastSmsCode(phone);
        // The wrong code is built to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        String wrong = code.equals("000000") ? "111111" : "000000";
        Activity reg2 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Reg2Activity.class)
                .putExtra("phone", phone).putExtra("smscode", code));
        type(reg2, R.id.smscode, wrong);
        Screens.waitToast("验证码错误，请重新输入");
        assertNull(Screens.next(reg2));
    }

    @Test
    public void registerPasswordMustBeStrongAndRepeated() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Reg3Activity.class)
                .putExtra("phone", Backend.newPhone()).putExtra("smscode", "123456");
        Activity reg3 = Screens.open(intent);
        // Eight letters alone fail the strength rule, a repeat that does not match fails next, and
        // a five-character repeat disables the button.
        type(reg3, R.id.psw, "abcdefgh");
        type(reg3, R.id.psw_gain, "abcdefgh");
        reg3.findViewById(R.id.btn_reg).performClick();
        assertEquals("密码不符合要求！", ShadowToast.getTextOfLatestToast());
        type(reg3, R.id.psw, "abc12345");
        type(reg3, R.id.psw_gain, "abc12346");
        reg3.findViewById(R.id.btn_reg).performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg3, R.id.psw_gain, "abc12");
        assertFalse(reg3.findViewById(R.id.btn_reg).isEnabled());
        assertNull(Screens.next(reg3));
    }

    // ---- reset a forgotten password

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Activity login = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Login1Activity.class));
        Activity f1 = Screens.open(click(login, R.id.tv_forgetpassword));
        assertTrue(f1 instanceof ForgetPsw1Activity);
        type(f1, R.id.number, phone);
        // In the reset flow, the first screen opens the captcha dialog with btn_sure rather than
        // getcode.
        f1.findViewById(R.id.btn_sure).performClick();
        Intent toF2 = solveCaptcha(f1);
        assertEquals(ForgetPsw2Activity.class.getName(), toF2.getComponent().getClassName());

        Activity f2 = Screens.open(toF2);
        type(f2, R.id.smscode, BackendStub.lastSmsCode(phone));
        Activity f3 = Screens.open(waitNext(f2));
        assertTrue(f3 instanceof ForgetPsw3Activity);
        type(f3, R.id.psw, "new12345");
        Intent toSuc = click(f3, R.id.btn_sure);
        assertEquals(ForgetPswSucActivity.class.getName(), toSuc.getComponent().getClassName());

        // An old session is saved before the success screen opens, so the test can check that the
        // screen clears it. commit writes synchronously, so the screen sees these values.
        App.sp.edit().putString("token", "old").putString("phone", phone).commit();
        App.token = "old";
        Activity suc = Screens.open(toSuc);
        // Four seconds of looper time let the success screen's delay pass so it starts login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent back = Screens.next(suc);
        assertEquals(Login1Activity.class.getName(), back.getComponent().getClassName());
        // The login screen gets the same main extra the first test passes, and the saved phone and
        // the token are cleared.
        assertEquals("main", back.getStringExtra("main"));
        assertEquals("", App.token);
        assertEquals("", App.sp.getString("phone", "x"));
        // Backend.post fails the test with an AssertionError when a request is refused, as the
        // assertThrows above relies on, so this line proves the new password works.
        Backend.post("api-business/api/v1/account/Applogin", "UserName", phone, "Password", "new12345");
    }

    @Test
    public void resendOnTheCodeScreenSendsANewSmsCodeAndTheOldOneNoLongerHolds() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Backend.post("api-business/api/v1/Home/NewCaptcha", "Mobile", phone);
        Backend.post("api-business/user/app/sendMobileCode", "mobile", phone, "patternCode", BackendStub.lastCaptcha(), "codeType", "2");
        String first = BackendStub.lastSmsCode(phone);
        Activity f2 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPsw2Activity.class).putExtra("phone", phone));
        // Advancing past the countdown should switch the button label back to the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取手机验证码", text(f2, R.id.getcode));
        f2.findViewById(R.id.getcode).performClick();
        Backend.waitFor(() -> !first.equals(BackendStub.lastSmsCode(phone)));
        // The first code must now be refused, and only the newest code moves on to the
        // new-password screen.
        type(f2, R.id.smscode, first);
        Screens.waitToast("验证码错误，请重新输入");
        type(f2, R.id.smscode, BackendStub.lastSmsCode(phone));
        assertEquals(ForgetPsw3Activity.class.getName(), waitNext(f2).getComponent().getClassName());
    }

    @Test
    public void resetRefusesAnUnknownPhone() throws Exception {
        Activity f1 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPsw1Activity.class));
        // A new phone has no account, so the server refuses it even after a correct captcha.
        type(f1, R.id.number, Backend.newPhone());
        f1.findViewById(R.id.btn_sure).performClick();
        Dialog dialog = captchaDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(BackendStub.lastCaptcha());
        dialog.findViewById(R.id.btn_sure).performClick();
        Screens.waitToast("该手机号未注册");
        assertNull(Screens.next(f1));
    }

    @Test
    public void resetRefusesAWeakNewPassword() throws Exception {
        String phone = Backend.signUp(Backend.newPhone(), "abc123");
        Activity f3 = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ForgetPsw3Activity.class)
                .putExtra("phone", phone).putExtra("smsCode", "123456"));
        // The phone is shown masked, keeping the first three and last four digits: 13812345678
        // shows as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) f3.findViewById(R.id.number)).getText().toString());
        // the tip states the rule Common.isPasswordCorrect applies: 8-16 characters of at least two kinds
        assertEquals("密码由8-16位组成，至少含数字、字母、符号中的两种", ((TextView) f3.findViewById(R.id.tips)).getText().toString());
        // Eight digits meet the length rule but contain only one kind of character, so the
        // password is refused.
        type(f3, R.id.psw, "12345678");
        f3.findViewById(R.id.btn_sure).performClick();
        assertEquals("密码不符合要求！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(f3));
    }

    // ---- change the password

    @Test
    public void changePasswordFromSettingsThenLogInAgain() throws Exception {
        // signedIn returns the phone of an account that is already logged in; its password is
        // abc123, which the check below accepts.
        String phone = Backend.signedIn();
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Activity change = Screens.open(click(settings, R.id.ll_change_pwd));
        assertTrue(change instanceof ChangePasswordActivity);
        // The old password is checked when focus leaves its field, and the confirm button enables
        // only after that check passes and a valid new password is typed.
        checkOldPassword(change, "abc123");
        type(change, R.id.etw_new_pwd, "new12345");
        // The button is awaited rather than asserted, because the old-password check answers
        // asynchronously.
        Backend.waitFor(() -> change.findViewById(R.id.btn_sure).isEnabled());
        Intent toSuc = click(change, R.id.btn_sure);
        assertEquals(ForgetPswSucActivity.class.getName(), toSuc.getComponent().getClassName());
        Backend.post("api-business/api/v1/account/Applogin", "UserName", phone, "Password", "new12345");

        Activity suc = Screens.open(toSuc);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Login1Activity.class.getName(), Screens.next(suc).getComponent().getClassName());
        // Changing the password clears the saved token, so the next screen is login.
        assertEquals("", App.sp.getString("token", "x"));
    }

    @Test
    public void changePasswordNeedsTheRightOldPasswordAndADifferentStrongNewOne() throws Exception {
        Backend.signedIn();
        Activity change = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class));
        checkOldPassword(change, "abc999");
        // A wrong old password shows its tip and keeps the button disabled, even once a valid new
        // password is typed.
        Backend.waitFor(() -> "原密码输入错误！".equals(text(change, R.id.tv_old_tip)));
        type(change, R.id.etw_new_pwd, "new12345");
        assertFalse(change.findViewById(R.id.btn_sure).isEnabled());

        // The old field is retyped without moving focus, so only the new-password tip's own checks
        // run: same as old, then too weak.
        type(change, R.id.etw_old_pwd, "new12345");
        type(change, R.id.etw_new_pwd, "new12345");
        assertEquals("不能与旧密码相同！", text(change, R.id.tv_new_tip));
        type(change, R.id.etw_new_pwd, "abcdefgh");
        assertEquals("密码不符合要求！", text(change, R.id.tv_new_tip));
        assertFalse(change.findViewById(R.id.btn_sure).isEnabled());
    }

    // ---- helpers

    /** Types the old password and moves the focus on, which is when the screen checks it. */
    private static void checkOldPassword(Activity change, String old) throws Exception {
        EditText oldField = change.findViewById(R.id.etw_old_pwd);
        // Focus goes to the old field first, so moving it to the new field afterwards counts as
        // leaving the old field.
        oldField.requestFocus();
        oldField.setText(old);
        change.findViewById(R.id.etw_new_pwd).requestFocus();
        // The short sleep lets the check's reply arrive before the main looper is idled to deliver
        // it.
        Thread.sleep(200);
        idle();
    }

    /** Waits for the captcha dialog, types the captcha the stand-in drew, confirms, and returns the next screen. */
    private static Intent solveCaptcha(Activity screen) throws Exception {
        Dialog dialog = captchaDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(BackendStub.lastCaptcha());
        dialog.findViewById(R.id.btn_sure).performClick();
        return waitNext(screen);
    }

    private static Dialog captchaDialog() throws Exception {
        // The wait needs a dialog that is also showing, so an earlier dismissed dialog cannot
        // satisfy it.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * setText fires the screen's text watchers, which enable buttons and move to the next screen.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and returns the Intent of the screen the click starts, once Screens.next
     * reports one.
     */
    private static Intent click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        return waitNext(activity);
    }

    private static Intent waitNext(Activity activity) throws Exception {
        // A one-element array lets the lambda hand out the Intent it finds, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> (next[0] = Screens.next(activity)) != null);
        return next[0];
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward, unlike
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
