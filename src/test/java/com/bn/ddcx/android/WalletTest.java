/*
 * Drives the wallet, the native top-up screen and the web top-up page under Robolectric against
 * the test backend, which is started before each test and signed in to by each test before it
 * builds a screen. Each test reads the screen's views, toasts and started intents, and where money
 * could move it asks the backend for the balance. That balance is expected to stay at 20.0 because
 * neither WeChat nor Alipay is installed. Clicks go through a helper that idles the main looper
 * after each one, so posted work runs before the next assertion.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.bn.ddcx.android.activity.ChargingAccountActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Net03Activity;
import com.bn.ddcx.android.activity.Pay02Activity;
import com.bn.ddcx.android.activity.WalletActivity;
import com.bn.ddcx.android.app.App;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet shows the balance, and a top-up without WeChat or Alipay installed ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Runs before every test, so each one talks to a started backend; signing in is left to each
     * test.
     */
    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /**
     * Asks the backend rather than a screen, so a test can check that no top-up reached the
     * account; the amount is read from data.TotalAccount.AccountMoney of the my/Index answer.
     */
    private static double balance() throws Exception {
        JSONObject answer = Backend.post("api-business/api/v1/my/Index");
        return answer.getJSONObject("data").getJSONObject("TotalAccount").getDouble("AccountMoney");
    }

    /**
     * An explicit intent for the screen type, built on the Robolectric application context.
     */
    private static Intent to(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Clicks and idles the main looper, so the click debounce lets the next click through. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void walletShowsBalanceAndOpensRechargePage() throws Exception {
        // Signing in first gives App.token a value, which the recharge url below must carry.
        Backend.signedIn();
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, to(WalletActivity.class)).setup().get();
        TextView money = wallet.findViewById(R.id.tv_money);
        // The balance arrives after setup returns, so the test waits for the text before
        // comparing; the same value is also stored in App.sp under the key all.
        Backend.waitFor(() -> money.getText().length() > 0);
        assertEquals("20.0", money.getText().toString());
        assertEquals("20.0", App.sp.getString("all", ""));
        click(wallet, R.id.recharge);
        // The recharge tap starts the web top-up page, whose url carries the balance and the token
        // as query parameters, e.g. money=20.0&token= followed by App.token.
        Intent next = Screens.next(wallet);
        assertEquals(Net03Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").contains("money=20.0&token=" + App.token));
    }

    @Test
    public void walletWithExpiredTokenOpensLogin() throws Exception {
        Backend.signedIn();
        // Overwrites the token after signing in, so the wallet's balance request is refused.
        App.token = "expired";
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, to(WalletActivity.class)).setup().get();
        // Waits by peeking, which leaves the started intent in place for Screens.next to take on
        // the next line.
        Backend.waitFor(() -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertEquals(Login1Activity.class.getName(), Screens.next(wallet).getComponent().getClassName());
        // the refused answer holds no account, so the top-up waits for one
        click(wallet, R.id.recharge);
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeTopUpByWeChatStaysUnpaid() throws Exception {
        Backend.signedIn();
        Activity top = Robolectric.buildActivity(ChargingAccountActivity.class, to(ChargingAccountActivity.class)).setup().get();
        ((EditText) top.findViewById(R.id.et_input_charge)).setText("50");
        // The amount 50 is typed first, then WeChat is chosen, then pay is tapped.
        click(top, R.id.ll_check_fee_wx);
        click(top, R.id.btn_check_fee);
        // With no WeChat app present the payment stops at this toast, so the balance stays 20.0
        // and the screen stays open.
        Screens.waitToast("微信未安装");
        assertEquals(20.0, balance(), 0.001);
        assertTrue(!top.isFinishing());
    }

    @Test
    public void nativeTopUpNeedsAmountAndMethod() throws Exception {
        Backend.signedIn();
        Activity top = Robolectric.buildActivity(ChargingAccountActivity.class, to(ChargingAccountActivity.class)).setup().get();
        // Before any input only the two method labels and the pay button show text, because the
        // empty amount field adds none.
        assertEquals(Arrays.asList("微信支付", "支付宝支付", "立即支付"), Screens.texts(top.getWindow().getDecorView()));
        click(top, R.id.btn_check_fee);
        // With no method chosen, the pay tap gives no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(top, R.id.ll_check_fee_zfb);
        click(top, R.id.btn_check_fee);
        // Once Alipay is chosen, an empty amount is refused with this toast.
        assertEquals("请填入充值金额", ShadowToast.getTextOfLatestToast());
        // a lone point is no amount either
        ShadowToast.reset();
        ((EditText) top.findViewById(R.id.et_input_charge)).setText(".");
        click(top, R.id.btn_check_fee);
        assertEquals("请填入充值金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5PayInfoOpensPaySheetAndWeChatTopUpStaysUnpaid() throws Exception {
        Backend.signedIn();
        // The page is opened with a url of the kind the wallet builds, so its host is the one the
        // link checks below treat as the page's own.
        Activity net = Robolectric.buildActivity(Net03Activity.class, to(Net03Activity.class)
                .putExtra("url", "https://h5.charging-platform.example/Content/newdist/dist/tar_pay.html#/?active=0&money=20.0&token=" + App.token))
                .setup().get();
        // The bridge is an inner class, so it is made on this activity and its methods are called
        // directly in place of the page's script.
        Net03Activity.CXJavaScriptinterface bridge = ((Net03Activity) net).new CXJavaScriptinterface(net);
        assertEquals(App.token, bridge.getToken());
        // the page's links stay on its host; a link to another host opens in the browser, away from the bridge
        WebView page = net.findViewById(R.id.webview);
        // false leaves a same-host link to the web view; true means the client handled the link
        // itself, here by starting the ACTION_VIEW intent checked next.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.link("https://h5.charging-platform.example/Content/other.html")));
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Screens.link("https://elsewhere.example/")));
        assertEquals(Intent.ACTION_VIEW, Screens.next(net).getAction());
        // the page's own pay call, with no order saved before, opens the pay sheet
        bridge.pay("{\"frontMoney\":\"30\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet started by the pay call does not finish as soon as it is set up.
        assertFalse(Robolectric.buildActivity(Pay02Activity.class, Screens.next(net)).setup().get().isFinishing());
        // The price given here reaches the pay sheet as its howmuch extra, 50 in this case.
        bridge.payInfo("{\"price\":\"50\",\"acticityId\":\"1\",\"activitySchemeId\":\"1\",\"present\":\"5\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent sheet = Screens.next(net);
        assertNotNull(sheet);
        assertEquals(Pay02Activity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("50", sheet.getStringExtra("howmuch"));
        Activity pay = Robolectric.buildActivity(Pay02Activity.class, sheet).setup().get();
        click(pay, R.id.rl_weixin);
        // Choosing WeChat without the app installed finishes the sheet.
        Backend.waitFor(pay::isFinishing);
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        // Drains every start the sheet made; none may be the charged-success screen, whose start
        // would mean a payment was counted.
        for (Intent started = Screens.next(pay); started != null; started = Screens.next(pay)) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().contains("ChargedSuccess"));
        }
        // After both the 30 and the 50 attempts the account still holds 20.0.
        assertEquals(20.0, balance(), 0.001);
    }
}
