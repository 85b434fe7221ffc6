/*
 * Tests the Mine panel hosted by the home screen, along with the settings, about and update
 * screens, under Robolectric, with the backend started before each test. Mine tests open
 * Main2Activity, press its mine button and idle the looper, then read texts, follow the screens
 * that entries start, and measure the panel's layout. Settings tests flip toggles and compare
 * App.sp with the values the server's MySettings returns. They also run the update download
 * through UpdataService up to its install intent, and log out. Login state lives in App.token and
 * App.sp, which tests set directly: a real sign-in, an unknown token, or nothing.
 */
package com.bn.ddcx.android;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.bn.ddcx.android.activity.AboutActivity;
import com.bn.ddcx.android.activity.ChargingDetailsActivity;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DealActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.MineActivity;
import com.bn.ddcx.android.activity.PartnerActivity;
import com.bn.ddcx.android.activity.RepairActivity;
import com.bn.ddcx.android.activity.SettingActivity;
import com.bn.ddcx.android.activity.WalletActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.download.UpdataService;

import org.json.JSONObject;

import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings and the account overview ("Mine") that Main2Activity hosts. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void backend() throws Exception {
        // Only starts the backend. Each test decides for itself whether to sign in, use an unknown
        // token, or stay logged out.
        Backend.start();
    }

    // ---- Mine

    @Test
    public void mineShowsTheMaskedPhoneBalanceAndHours() throws Exception {
        String phone = Backend.signedIn();
        Activity main = openMine();
        // The phone number is filled in after the profile loads asynchronously, so this waits for
        // it.
        Backend.waitFor(() -> text(main, R.id.user_num).length() > 0);
        // The phone is masked by keeping its first three characters and everything from index 7;
        // for example, 13812345678 becomes 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(main, R.id.user_num));
        // The 20.0 balance is shown with a ¥ prefix in the color #FA6424.
        assertEquals("¥20.0", text(main, R.id.account_yue));
        assertEquals(Color.parseColor("#FA6424"), ((TextView) main.findViewById(R.id.account_yue)).getCurrentTextColor());
        // Charging time is shown with two decimals and an "h" suffix.
        assertEquals("0.00h", text(main, R.id.all_time));
        // the new account's red packet is its gift money, and the new-user activity is open to it with its free charge left
        assertEquals("¥5.00", text(main, R.id.voucher));
        assertEquals("[赠送金额：, ¥5.00]", Screens.texts((View) main.findViewById(R.id.voucher).getParent()).toString());
        assertEquals("[累计充电时长：, 0.00h]", Screens.texts((View) main.findViewById(R.id.all_time).getParent()).toString());
        Screens.clicksOn();
        main.findViewById(R.id.recharge).performClick();
        String topUp = Screens.next(main).getStringExtra("url");
        // The top-up page URL carries active=2 and the current balance as money=20.0.
        assertTrue(topUp, topUp.contains("?active=2&money=20.0&"));
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        Backend.signedIn();
        Activity main = openMine();
        // Each click must start exactly the screen listed beside it; the helper returns the class
        // of the next started screen.
        assertEquals(ChargingDetailsActivity.class.getName(), click(main, R.id.incharging));
        assertEquals(DealActivity.class.getName(), click(main, R.id.deallist));
        assertEquals(PartnerActivity.class.getName(), click(main, R.id.mine_team));
        assertEquals(RepairActivity.class.getName(), click(main, R.id.complaints));
        assertEquals(WalletActivity.class.getName(), click(main, R.id.ll_wallet));
        assertEquals(CollectionActivity.class.getName(), click(main, R.id.ll_collection));
        assertEquals(SettingActivity.class.getName(), click(main, R.id.ll_setting));
    }

    @Test
    public void minePanelKeepsItsSizeOverTheMap() throws Exception {
        Backend.signedIn();
        Activity main = openMine();
        assertNotNull(((ImageView) main.findViewById(R.id.mine)).getDrawable());
        assertNotNull(((ImageView) main.findViewById(R.id.tolist)).getDrawable());
        // After the mine button is pressed, the Mine panel is the first fragment in the support
        // fragment manager.
        View panel = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0).getView();
        View home = main.findViewById(R.id.main_layout);
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int height = main.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out the home layout at exactly the display size, so the panel's width
        // and bottom hold real values to compare.
        home.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, width, height);
        // MineFragment gives the panel WRAP_CONTENT; it still covers most of the map and reaches the bottom
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, panel.getLayoutParams().width);
        // The panel must be wider than half the display, and its bottom must equal the display
        // height.
        assertTrue(panel.getWidth() + "x" + panel.getBottom(), panel.getWidth() > width / 2 && panel.getBottom() == height);

        // MineActivity on its own, measured at exactly the display size, has a root view that
        // fills both dimensions.
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        ViewGroup content = screen.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        assertEquals(width, content.getChildAt(0).getMeasuredWidth());
        assertEquals(height, content.getChildAt(0).getMeasuredHeight());
    }

    @Test
    public void aTokenTheBackendDoesNotKnowLeadsToLogin() throws Exception {
        // A 16-character token that the backend never issued. The home screen should send the user
        // to Login1Activity and leave the user number empty.
        App.token = "0123456789abcdef";
        Activity main = openMine();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it waited for.
        Backend.waitFor(() -> (next[0] = Screens.next(main)) != null);
        assertEquals(Login1Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("", text(main, R.id.user_num));
    }

    // ---- settings

    @Test
    public void settingSwitchesAreSavedOnTheServerAndInPrefs() throws Exception {
        Backend.signedIn();
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        ToggleButton reminder = settings.findViewById(R.id.status_changed);
        ToggleButton quickPay = settings.findViewById(R.id.quick_pay);
        // A newly signed-in account starts with the charging reminder on and quick pay off.
        assertTrue(reminder.isChecked());
        assertFalse(quickPay.isChecked());

        quickPay.performClick();
        // After the server accepts the change, the "quickPay" pref is set to true and
        // App.quickpaySwitch follows it.
        Backend.waitFor(() -> App.sp.getBoolean("quickPay", false));
        assertTrue(App.quickpaySwitch);
        reminder.performClick();
        // Turning the reminder off stores false under "JpushOK".
        Backend.waitFor(() -> !App.sp.getBoolean("JpushOK", true));

        // Posting 0 for both fields returns the stored values. The expected 1 and 2 are what the
        // two toggles above left on the server.
        JSONObject saved = Backend.post("api/v1/my/MySettings", "ChargingReminder", "0", "FastPayment", "0").getJSONObject("data");
        assertEquals(1, saved.getInt("chargingReminder"));
        assertEquals(2, saved.getInt("fastPayment"));
    }

    @Test
    public void aRefusedSettingChangeTurnsTheSwitchBack() throws Exception {
        // With an unknown token the server refuses the change. The switch flips at once on click,
        // is turned back when the refusal arrives, and the pref stays false.
        App.token = "0123456789abcdef";
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        ToggleButton quickPay = settings.findViewById(R.id.quick_pay);
        quickPay.performClick();
        assertTrue(quickPay.isChecked());
        Backend.waitFor(() -> !quickPay.isChecked());
        assertFalse(App.sp.getBoolean("quickPay", false));
    }

    @Test
    public void aboutAndUpdateEntries() throws Exception {
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        // Both the settings and about screens show the version as "V1.0".
        assertEquals("V1.0", text(settings, R.id.tv_version));
        settings.findViewById(R.id.ll_about).performClick();
        Intent about = Screens.next(settings);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Screens.open(about);
        assertEquals("V1.0", text(aboutScreen, R.id.tv_version));
        assertNotNull(((ImageView) aboutScreen.findViewById(R.id.iv_back)).getDrawable());

        // Without storage permission, tapping update starts no service and instead requests
        // WRITE_EXTERNAL_STORAGE. Once the permission is granted, the same tap starts
        // UpdataService with the package URL.
        settings.findViewById(R.id.tv_isReNew).performClick();
        assertNull(shadowOf(settings).getNextStartedService());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.tv_isReNew).performClick();
        Intent service = shadowOf(settings).getNextStartedService();
        assertEquals(UpdataService.class.getName(), service.getComponent().getClassName());
        assertEquals("https://api.evcharge.example/Content/ddcx.apk", service.getStringExtra("url"));
    }

    @Test
    public void updateDownloadHandsTheFileToTheInstallerAndAMissingFileFails() throws Exception {
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.tv_isReNew).performClick();
        Intent service = shadowOf(settings).getNextStartedService();
        // The service is created and started directly with the intent that settings built, using
        // start id 1.
        Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        // Waits for the install screen. The file is saved as ddcx.apk in the cache dir, is not
        // empty, and is passed by a URI ending in /ddcx.apk with the package MIME type.
        Backend.waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ddcx.apk");
        assertTrue(apk.length() > 0);
        assertTrue(install[0].getData().toString().endsWith("/ddcx.apk"));

        // The same intent, pointed at a file the backend does not serve, gives "下载失败" and starts
        // no install screen.
        service.putExtra("url", "https://api.evcharge.example/Content/none.apk");
        Robolectric.buildService(UpdataService.class, service).create().startCommand(0, 2);
        Screens.waitToast("下载失败");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsTheLoginAndReturnsHome() throws Exception {
        Backend.signedIn();
        // jpushId and quickPay are seeded, so logout's clearing of them can be seen.
        App.sp.edit().putString("jpushId", "x").putBoolean("quickPay", true).commit();
        Activity settings = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        settings.findViewById(R.id.login_out).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog empties the token in memory and in prefs, as well as phone and
        // jpushId. It also sets quickPay false, shows "退出登录", starts Main2Activity and finishes
        // settings.
        dialog.findViewById(R.id.my_alert_confirm).performClick();
        assertEquals("", App.token);
        assertEquals("", App.sp.getString("token", "x"));
        assertEquals("", App.sp.getString("phone", "x"));
        assertEquals("", App.sp.getString("jpushId", "x"));
        assertFalse(App.sp.getBoolean("quickPay", true));
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Main2Activity.class.getName(), Screens.next(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    // ---- helpers

    /** Opens the home screen and its Mine panel, as the home's "mine" button does. */
    private static Activity openMine() throws Exception {
        // Location permissions are granted before the home screen opens, so it starts with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class));
        main.findViewById(R.id.mine).performClick();
        // Runs the work the mine button posted, so the panel and its views exist before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.print(main);
        return main;
    }

    /** Clicks the view and returns the class name of the screen it started. */
    private static String click(Activity activity, int id) {
        // Expects the click to start a screen; the class name is read from the next started
        // intent.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.next(activity).getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        // The view under id must be a TextView; its current text is returned as a String.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
