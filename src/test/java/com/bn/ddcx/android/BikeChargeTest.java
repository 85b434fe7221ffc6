package com.bn.ddcx.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bn.ddcx.android.activity.ChargingDetailsActivity;
import com.bn.ddcx.android.activity.ChargingItemActivity;
import com.bn.ddcx.android.activity.PayActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.carrewrite.BikeOrderDetailActivity;
import com.bn.ddcx.android.activity.carrewrite.ChargeCabinetGetActivity;
import com.bn.ddcx.android.activity.carrewrite.ChargeCabinetPutActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.ExtractResultActivity;
import com.bn.ddcx.android.activity.EmergencyActivity;
import com.bn.ddcx.android.activity.PaySuccessActivity;
import com.bn.ddcx.android.app.App;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import server.BackendStub;
import org.junit.After;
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
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Charge an e-bike or rent a cabinet slot (old flow), the cabinet door, records, emergency code. */
@RunWith(RobolectricTestRunner.class)
public class BikeChargeTest {

    /**
     * Tokens of every account this test made; JUnit builds a new instance per test method, so the
     * list starts empty each time.
     */
    private final List<String> tokens = new java.util.ArrayList<>();

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /** A new logged-in account whose charges are ended after the test, so the ports stay free for the next ones. */
    private String signedIn() throws Exception {
        String phone = Backend.signedIn();
        // Saved at once because a later signedIn in the same test overwrites App.token, as in
        // occupiedPortIsRefused, which signs in twice.
        tokens.add(App.token);
        return phone;
    }

    @After
    public void freePorts() throws Exception {
        for (String token : tokens) {
            // Backend.post sends App.token as the Authorization header, so switching it lists and
            // refunds that account's orders; App.token is left holding the last account
            // afterwards.
            App.token = token;
            org.json.JSONArray rows = Backend.post("api-order/api/v1/scan/AppCharging").getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                // Only rows in State 1, the state a running charge has in these tests, are
                // refunded; finished or closed ones are left alone.
                if (rows.getJSONObject(i).getInt("State") == 1) {
                    Backend.post("api-order/api/v1/scan/Refund", "TransId", rows.getJSONObject(i).getString("Id"));
                }
            }
        }
    }

    private static Intent to(Class<? extends Activity> type) {
        // An explicit intent on the test application, used to build screens directly without going
        // through the screen that would normally start them.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and idles the main looper, so the click debounce lets the next click through. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The app's own alert (MyAlertDialog) on screen, not a progress dialog; or null. */
    private static Dialog alert() {
        // The shown-dialog list also holds dismissed dialogs, hence the isShowing check; the
        // confirm button id tells the app's alert apart from progress dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.my_alert_confirm) != null) return dialog;
        }
        return null;
    }

    private static double balance() throws Exception {
        JSONObject answer = Backend.post("api-business/api/v1/my/Index");
        // In these asserts a new account holds 20, so one charge of 1 yuan leaves 19.0.
        return answer.getJSONObject("data").getJSONObject("TotalAccount").getDouble("AccountMoney");
    }

    /** The charging screen of a device, as the scan or search starts it, with its port grid loaded. */
    private static Activity device(String number) throws Exception {
        Activity activity = Robolectric.buildActivity(DeviceChargingActivity.class,
                to(DeviceChargingActivity.class).putExtra("DeviceNumber", number)).setup().get();
        // The grid gets its adapter only after the device answer arrives; the null check covers a
        // layout where the view is not there yet.
        Backend.waitFor(() -> {
            View g = activity.findViewById(R.id.recyclerview);
            return g != null && ((RecyclerView) g).getAdapter() != null;
        });
        return activity;
    }

    /** Port, 1 yuan, balance (the default), pay: the order the app places and where it leads. */
    private static Intent payOneYuanByBalance(Activity activity, int port) throws Exception {
        // pickPort gives null when the port is refused, as occupiedPortIsRefused shows, so a null
        // here means the chosen port was not usable.
        View sheet = Screens.pickPort(activity, port);
        assertNotNull(sheet);
        click(sheet.findViewById(R.id.charging_moneybtn01));
        click(sheet.findViewById(R.id.btn_pay));
        // Waits for either a started screen or a toast, because a failed payment starts nothing
        // and only toasts; Screens.next then returns null, which
        // tooLittleBalanceFailsAndKeepsBalance asserts.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return Screens.next(activity);
    }

    @Test
    public void chargeBikeByBalanceOpensPaySuccessThenOrder() throws Exception {
        signedIn();
        int port = Backend.freePort("100001");
        Activity activity = device("100001");
        Intent success = payOneYuanByBalance(activity, port);
        // The latest toast is the assert message, so if no screen started the failure shows why.
        assertNotNull(ShadowToast.getTextOfLatestToast(), success);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("100001", success.getStringExtra("deviceNumber"));
        assertEquals(String.valueOf(port), success.getStringExtra("ways"));
        // Type "3" matches PayType 3, the value the direct AppPay posts in this class use for
        // balance payments.
        assertEquals("3", success.getStringExtra("type"));
        // 20 minus the 1 yuan just paid.
        assertEquals(19.0, balance(), 0.001);
    }

    @Test
    public void customAmountIsOnlyWhatThisDialogWasGiven() throws Exception {
        signedIn();
        int port = Backend.freePort("100001");
        Activity activity = device("100001");
        View sheet = Screens.pickPort(activity, port);
        // moneybtn06 opens the custom amount dialog; the first round types 5 and confirms, then
        // moneybtn01 picks a preset amount.
        click(sheet.findViewById(R.id.charging_moneybtn06));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_money)).setText("5");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        click(sheet.findViewById(R.id.charging_moneybtn01));
        // confirmed with nothing typed, the next custom dialog gives no amount, not the 5 of the last one
        click(sheet.findViewById(R.id.charging_moneybtn06));
        // Confirming the second dialog with nothing typed must bring the range toast and leave pay
        // disabled, showing the earlier 5 was not carried over.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        assertEquals("请输入0.01-100的充电金额", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.findViewById(R.id.btn_pay).isEnabled());
    }

    @Test
    public void paySuccessCountsDownToOrderDetail() throws Exception {
        signedIn();
        Activity activity = device("100001");
        Intent success = payOneYuanByBalance(activity, Backend.freePort("100001"));
        Activity page = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        // A condition that is already true still idles the looper once, which lets the page's
        // first answer land before the amount is read.
        Backend.waitFor(() -> true);
        assertEquals("1.0元", ((TextView) page.findViewById(R.id.chargemoney)).getText().toString());
        // Six seconds of looper time run out the page's countdown, which starts the order detail
        // for the same itemID and finishes the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent order = Screens.next(page);
        assertEquals(ChargingItemActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(success.getStringExtra("itemID"), order.getStringExtra("itemID"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void freeDeviceChargesAtNoCostAndOnlyThere() throws Exception {
        signedIn();
        int port = Backend.freePort("100003");
        Activity activity = device("100003");
        View pop = Screens.pickPort(activity, port);
        // A free device shows its own three-button popup rather than the amount sheet; choosing
        // not-now must close it.
        assertEquals("[关闭, 暂不使用, 免费充电]", Screens.texts(pop).toString());
        click(pop.findViewById(R.id.tv_unUsed));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // pickPort is called again because the first popup was closed.
        click(Screens.pickPort(activity, port).findViewById(R.id.btn_freepay));
        Intent success = Screens.waitForStart(activity, PaySuccessActivity.class, false);
        assertEquals("0", success.getStringExtra("money"));
        // The account is new, so the first charging row is the free order just made.
        JSONObject order = Backend.post("api-order/api/v1/scan/AppCharging").getJSONArray("data").getJSONObject(0);
        assertEquals(success.getStringExtra("itemID"), order.getString("Id"));
        assertEquals(1, order.getInt("State"));
        // The free order costs 0, yet TimeLeft is 240 minutes, give or take one because time
        // passes, and the balance stays 20.
        assertEquals(0, order.getDouble("Money"), 0);
        assertEquals(240, order.getInt("TimeLeft"), 1);
        assertEquals(20.0, balance(), 0.001);

        AssertionError paid = assertThrows(AssertionError.class, () -> Backend.post("api-order/api/v1/scan/AppPay",
                "DeviceNumber", "100001", "DeviceWays", "" + Backend.freePort("100001"), "Money", "0", "PayType", "3"));
        assertTrue(paid.getMessage(), paid.getMessage().contains("请选择充电金额"));
    }

    @Test
    public void cabinetSlotOpensDoorScreen() throws Exception {
        signedIn();
        // On the cabinet, a free port is a free slot, and its number is the door the screen should
        // report.
        int door3 = Backend.freePort("200001");
        Intent door = payOneYuanByBalance(device("200001"), door3);
        assertEquals(ExtractResultActivity.class.getName(), door.getComponent().getClassName());
        // resultType 1 is the value cabinetDoorReopensThenCancelWithoutRefund builds its door
        // screen with after a rent.
        assertEquals(1, door.getIntExtra("resultType", 0));
        assertEquals(String.valueOf(door3), door.getStringExtra("ways"));
        assertEquals("200001", door.getStringExtra("deviceNumber"));
    }

    @Test
    public void tooLittleBalanceFailsAndKeepsBalance() throws Exception {
        signedIn();
        // Spends 19.5 of the 20 directly, leaving 0.5, too little for the 1 yuan the UI then
        // tries.
        Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + Backend.freePort("100001"),
                "Money", "19.5", "PayType", "3");
        Activity activity = device("100001");
        // Asks for a free port again since the one just taken is now busy; the null means the
        // failed payment started no screen.
        assertNull(payOneYuanByBalance(activity, Backend.freePort("100001")));
        assertEquals("余额不足，请充值或更换其他支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0.5, balance(), 0.001);
    }

    @Test
    public void occupiedPortIsRefused() throws Exception {
        signedIn();
        int port = Backend.freePort("100001");
        // The first account takes the port; after the second signedIn, the same port must be
        // refused to the new account.
        Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + port, "Money", "1", "PayType", "3");
        signedIn();
        Activity activity = device("100001");
        assertNull(Screens.pickPort(activity, port));
        assertEquals("端口已被占用，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    /** The texts a port cell of the grid shows. */
    private static List<String> cell(Activity activity, int port) throws InterruptedException {
        return Screens.texts(Screens.port(activity, port));
    }

    @Test
    public void eachPortShowsOnlyItsOwnState() throws Exception {
        signedIn();
        // One port taken by another account, one by this account, and one left free, so each
        // cell's texts can be compared.
        int other = Backend.freePort("100001");
        Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + other, "Money", "1", "PayType", "3");
        signedIn();
        int mine = Backend.freePort("100001");
        Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + mine, "Money", "1", "PayType", "3");
        int free = Backend.freePort("100001");
        Activity activity = device("100001");
        List<String> busy = cell(activity, other);
        assertEquals(busy.toString(), 3, busy.size());
        // A port busy for someone else shows three texts: its number, the busy label and the
        // minutes left.
        assertTrue(busy.toString(), busy.get(1).equals("占用中") && busy.get(2).matches("剩\\d+分"));
        assertEquals(Arrays.asList("" + mine, "我的充电"), cell(activity, mine));
        assertEquals(Arrays.asList("10", "故障", "10"), cell(activity, 10));
        assertEquals(Arrays.asList("" + free), cell(activity, free));
    }

    @Test
    public void favouriteToggles() throws Exception {
        signedIn();
        Activity activity = device("100001");
        // The same button toggles: first click adds a favourite (total 1), second removes it
        // (total 0).
        click(activity.findViewById(R.id.tv_collention));
        Screens.waitToast("收藏成功");
        assertEquals(1, Backend.post("api-business/api/v1/my/Favoritesrecord").getJSONObject("data").getInt("total"));
        click(activity.findViewById(R.id.tv_collention));
        Screens.waitToast("已取消收藏");
        assertEquals(0, Backend.post("api-business/api/v1/my/Favoritesrecord").getJSONObject("data").getInt("total"));
    }

    /** A cabinet slot paid by balance straight through the stand-in; its order id. */
    private static String rentSlot(String door) throws Exception {
        // The AppPay answer carries the new order id under data.transactionsId.
        return Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "200001", "DeviceWays", door, "Money", "1",
                "PayType", "3").getJSONObject("data").getString("transactionsId");
    }

    private static Activity doorScreen(int resultType, String id, String door) {
        // The extras mirror those the pay flow puts on the door intent, plus the order id the
        // screen acts on.
        return Robolectric.buildActivity(ExtractResultActivity.class, to(ExtractResultActivity.class).putExtra("resultType", resultType)
                .putExtra("itemID", id).putExtra("ways", door).putExtra("deviceNumber", "200001")).setup().get();
    }

    @Test
    public void cabinetDoorReopensThenCancelWithoutRefund() throws Exception {
        signedIn();
        String door = "" + Backend.freePort("200001");
        String id = rentSlot(door);
        Activity screen = doorScreen(1, id, door);
        assertEquals(door + "号柜已打开", ((TextView) screen.findViewById(R.id.tv_tip_title)).getText().toString());
        // Reopening the door must succeed before cancel is tried.
        click(screen.findViewById(R.id.tv_take_reback));
        Screens.waitToast("打开柜门成功");
        click(screen.findViewById(R.id.tv_take_continue));
        // Cancel asks through the app's alert; confirming it finishes the screen, and the balance
        // stays 19.0 because no refund is made here.
        click(alert().findViewById(R.id.my_alert_confirm));
        Screens.waitToast("取消充电成功");
        assertTrue(screen.isFinishing());
        assertEquals(19.0, balance(), 0.001);
    }

    @Test
    public void takeBatteryOpensDoorAndRefundsUnusedMoneyAndOnceAfterCompletion() throws Exception {
        signedIn();
        String door = "" + Backend.freePort("200001");
        // A resultType 2 screen opens the door by itself, and the balance back at 20 means the
        // unused 1 yuan was refunded.
        doorScreen(2, rentSlot(door), door);
        Screens.waitToast("打开柜门成功");
        assertEquals(20.0, balance(), 0.001);

        // a completed order: its time is used, so taking the battery out refunds nothing, and only once
        BackendStub.timeRunsOut(rentSlot("" + Backend.freePort("200001")));
        // A one-slot array lets records hand back the activity it built along with the list.
        Activity[] screen = new Activity[1];
        ListView list = records(screen);
        // Row 0 is the header, so row 1 is the first order.
        View row = list.getAdapter().getView(1, null, list);
        List<String> words = Screens.texts(row);
        assertTrue(words.toString(), words.containsAll(Arrays.asList("充电完成", "取出电瓶")));
        click(row.findViewById(R.id.energy_append));
        Intent take = Screens.next(screen[0]);
        assertEquals(ExtractResultActivity.class.getName(), take.getComponent().getClassName());
        Activity opened = Screens.open(take);
        Screens.waitToast("打开柜门成功");
        assertEquals(19.0, balance(), 0.001);
        click(opened.findViewById(R.id.tv_take_reback));
        Screens.waitToast("电瓶已取出");
        // The records are built again to see the state after the battery was taken out.
        list = records(screen);
        row = list.getAdapter().getView(1, null, list);
        words = Screens.texts(row);
        assertTrue(words.toString(), words.contains("已取出"));
        click(row.findViewById(R.id.energy_append));
        // The second take-out click starts no screen, so taking out happens once.
        assertNull(Screens.next(screen[0]));
    }

    @Test
    public void rewriteCancelRefundsThenReopensAndGoesHome() throws Exception {
        signedIn();
        String door = "" + Backend.freePort("200001");
        String id = rentSlot(door);
        Intent put = new Intent();
        // The ContextWrapper catches the intent instead of launching it, so the test can build the
        // put screen itself from the caught extras and component.
        ChargeCabinetPutActivity.startActivity(new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                put.fillIn(intent, Intent.FILL_IN_COMPONENT);
                put.setComponent(intent.getComponent());
            }
        }, door, id, "200001");
        Activity putScreen = Robolectric.buildActivity(ChargeCabinetPutActivity.class, put).setup().get();
        assertTrue(Screens.texts(putScreen.getWindow().getDecorView()).contains("再次开门"));
        click(putScreen.findViewById(R.id.tv_cancel_charge));
        // Waits for the started screen, since the toast and the refund come with it.
        Backend.waitFor(() -> shadowOf(putScreen).peekNextStartedActivity() != null);
        assertEquals("取消充电成功", ShadowToast.getTextOfLatestToast());
        // Cancelling from this screen refunds the 1 yuan: 19 back to 20.
        assertEquals(20.0, balance(), 0.001);
        Intent get = Screens.next(putScreen);
        assertEquals(ChargeCabinetGetActivity.class.getName(), get.getComponent().getClassName());
        assertEquals(id, get.getStringExtra("orderId"));
        assertEquals(door, get.getStringExtra("deviceWays"));
        Activity getScreen = Robolectric.buildActivity(ChargeCabinetGetActivity.class, get).setup().get();
        assertTrue(Screens.texts(getScreen.getWindow().getDecorView()).containsAll(Arrays.asList("再次开门", "再次充电")));
        click(getScreen.findViewById(R.id.tv_open_again));
        Screens.waitToast("打开柜门成功");
        click(getScreen.findViewById(R.id.tv_charge_again));
        Intent home = Screens.next(getScreen);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TASK is set, whatever other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** A bike charge on a free port of pile 100001, paid by balance straight through the stand-in; its order id. */
    private static String chargeBike(String money) throws Exception {
        return Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + Backend.freePort("100001"),
                "Money", money, "PayType", "3").getJSONObject("data").getString("transactionsId");
    }

    /** The records screen with its list loaded; returns the list (row 0 is the header). */
    private static ListView records(Activity[] out) throws Exception {
        Activity activity = Robolectric.buildActivity(ChargingDetailsActivity.class, to(ChargingDetailsActivity.class)).setup().get();
        out[0] = activity;
        ListView list = activity.findViewById(R.id.lv_incharging);
        // Count above 1 means at least one order row besides the header, and the times text fills
        // in only with the same answer.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1
                && ((TextView) activity.findViewById(R.id.tv_charge_times)).getText().length() > 0);
        return list;
    }

    private static void clickRow(ListView list, int row) {
        // A fresh row view is made for the click, since no real layout pass places rows in this
        // test.
        View view = list.getAdapter().getView(row, null, list);
        list.performItemClick(view, row, list.getAdapter().getItemId(row));
        // Idles so the click's start or toast is there when the test looks.
        idle();
    }

    @Test
    public void recordsListOpensOrderDetail() throws Exception {
        signedIn();
        String id = chargeBike("1");
        Activity[] screen = new Activity[1];
        ListView list = records(screen);
        // One order made, so the times field reads 1.
        assertEquals("1", ((TextView) screen[0].findViewById(R.id.tv_charge_times)).getText().toString());
        List<String> row = Screens.texts(list.getAdapter().getView(1, null, list));
        assertTrue(row.toString(), row.contains("电动车充电桩1号") && row.contains("正在充电...")
                && row.contains("取消充电") && row.contains("重新启动"));
        clickRow(list, 1);
        Intent detail = Screens.next(screen[0]);
        assertEquals(ChargingItemActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("itemID"));
        // The detail gets the order id and state 1, the state of a running charge.
        assertEquals(1, detail.getIntExtra("state", 0));
    }

    @Test
    public void detailCancelRefundsAndClosedRecordStaysClosed() throws Exception {
        signedIn();
        String id = chargeBike("1");
        Activity detail = Robolectric.buildActivity(ChargingItemActivity.class, to(ChargingItemActivity.class)
                .putExtra("itemID", id).putExtra("state", 1)).setup().get();
        TextView status = detail.findViewById(R.id.tv_light_status);
        Backend.waitFor(() -> status.getText().length() > 0);
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), status.getText().toString().startsWith("正在充电(") && shown.contains("100001")
                && shown.contains("240分钟") && java.util.Collections.frequency(shown, "取消充电") == 1 && !shown.contains("取出电瓶"));
        // pile 100001 bills by time: 1 yuan buys 240 minutes
        assertEquals("消费1.0元，预计充电4小时", ((TextView) detail.findViewById(R.id.tv_light_detail)).getText().toString());
        // Cancel goes through the app's alert; after confirming, the screen finishes and the 1
        // yuan is refunded, bringing the balance back to 20.
        click(detail.findViewById(R.id.cancel));
        click(alert().findViewById(R.id.my_alert_confirm));
        Backend.waitFor(detail::isFinishing);
        Screens.waitToast("已退款1.0元到余额,请前往对应账户查看");
        assertEquals(20.0, balance(), 0.001);
        // an order whose time ran out is completed, and opens
        BackendStub.timeRunsOut(chargeBike("1"));
        Activity[] screen = new Activity[1];
        ListView list = records(screen);
        assertTrue(Screens.texts(list.getAdapter().getView(1, null, list)).contains("充电完成"));
        clickRow(list, 1);
        Activity done = Screens.open(Screens.next(screen[0]));
        TextView finished = done.findViewById(R.id.tv_light_status);
        Backend.waitFor(() -> finished.getText().length() > 0);
        assertTrue(finished.getText().toString().startsWith("充电完成(")
                && Screens.texts(done.getWindow().getDecorView()).contains("再充一次"));
        // Row 2 is the cancelled order from above, now closed and without cancel or restart
        // buttons.
        List<String> closed = Screens.texts(list.getAdapter().getView(2, null, list));
        assertTrue(closed.toString(), closed.contains("充电关闭") && !closed.contains("取消充电")
                && !closed.contains("重新启动"));
        clickRow(list, 2);
        // A closed record only toasts and starts no screen.
        assertEquals("记录已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(screen[0]));
    }

    @Test
    public void cabinetOrderOffersItsCancelButton() throws Exception {
        signedIn();
        String id = rentSlot("" + Backend.freePort("200001"));
        Activity detail = Robolectric.buildActivity(ChargingItemActivity.class, to(ChargingItemActivity.class)
                .putExtra("itemID", id).putExtra("state", 1)).setup().get();
        Backend.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_light_status)).getText().length() > 0);
        List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        // The pile-style detail of a cabinet order offers cancel and the free-cancel hint but no
        // take-battery button.
        assertTrue(shown.toString(), shown.contains("取消充电") && shown.contains("6分钟内未成功充电可免费取消") && !shown.contains("取出电瓶"));
        // the newer order screen, as the records open a cabinet order: its cabinet words, none of the pile's
        Activity order = Robolectric.buildActivity(BikeOrderDetailActivity.class, to(BikeOrderDetailActivity.class)
                .putExtra("orderId", id).putExtra("deviceType", 1)).setup().get();
        Backend.waitFor(() -> ((TextView) order.findViewById(R.id.tv_device_number)).getText().length() > 0);
        List<String> words = Screens.texts(order.getWindow().getDecorView());
        assertTrue(words.toString(), words.contains("打开柜门") && words.contains("取消充电") && !words.contains("结束充电")
                && !words.contains("重新启动") && !words.contains("续充"));
        // Lets the door click through, even if a click debounce from an earlier screen is still
        // running.
        Screens.clicksOn();
        click(order.findViewById(R.id.tv_cabinet_open_door));
        Screens.waitToast("打开柜门成功");
    }

    @Test
    public void continueChargingByBalanceAddsMoney() throws Exception {
        signedIn();
        String id = chargeBike("1");
        // Written before the screen is built, because setup runs the whole lifecycle at once.
        App.sp.edit().putString("payor", ChargingItemActivity.PAYor).commit();
        Activity pay = Robolectric.buildActivity(PayActivity.class, to(PayActivity.class).putExtra("DeviceNumber", "100001")
                .putExtra("chargingways", "1").putExtra("howmuch", "2.0").putExtra("backid", id)
                .putExtra("backone", PayActivity.TAG_Back)).setup().get();
        click(pay.findViewById(R.id.btn_default_confirm));
        Backend.waitFor(pay::isFinishing);
        assertEquals("续充成功", ShadowToast.getTextOfLatestToast());
        // 20 − 1 for the charge − 2 for the top-up leaves 17.0, and the order's money grows from 1
        // to 3.
        assertEquals(17.0, balance(), 0.001);
        JSONObject order = Backend.post("api-order/api/v1/scan/ChargingInfo", "Id", id).getJSONObject("data");
        assertEquals(3.0, order.getDouble("Money"), 0.001);
    }

    @Test
    public void continueChargingWithTooLittleBalanceFails() throws Exception {
        signedIn();
        // Charging 19 leaves 1 yuan, less than the 2.0 top-up, so an alert appears and the balance
        // stays 1.0.
        String id = chargeBike("19");
        App.sp.edit().putString("payor", ChargingItemActivity.PAYor).commit();
        Activity pay = Robolectric.buildActivity(PayActivity.class, to(PayActivity.class).putExtra("DeviceNumber", "100001")
                .putExtra("chargingways", "1").putExtra("howmuch", "2.0").putExtra("backid", id)
                .putExtra("backone", PayActivity.TAG_Back)).setup().get();
        click(pay.findViewById(R.id.btn_default_confirm));
        Backend.waitFor(() -> alert() != null);
        assertTrue(Screens.texts(alert().getWindow().getDecorView()).contains("余额不足"));
        assertEquals(1.0, balance(), 0.001);
    }

    @Test
    public void weChatChargeStaysUnpaidAndPortStaysFree() throws Exception {
        signedIn();
        int port = Backend.freePort("100001");
        Activity activity = device("100001");
        View sheet = Screens.pickPort(activity, port);
        click(sheet.findViewById(R.id.charging_moneybtn01));
        click(sheet.findViewById(R.id.rl_pay_type));
        // The pay-type row opens a popup whose WeChat row switches the method before pay is
        // pressed.
        View methods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(methods.findViewById(R.id.rl_weixin));
        click(sheet.findViewById(R.id.btn_pay));
        // A digits-only ItemId in App.sp is the sign that the WeChat order was created; the extra
        // idle lets anything it posts run.
        Backend.waitFor(() -> App.sp.getString("ItemId", "").matches("\\d+"));
        idle();
        assertNull(Screens.next(activity));
        assertEquals(20.0, balance(), 0.001);
        // No screen started, no money taken, and the same port is still the first free one.
        assertEquals(port, Backend.freePort("100001"));
    }

    @Test
    public void expiredTokenAtPayOpensLoginWithDevice() throws Exception {
        signedIn();
        int port = Backend.freePort("100001");
        Activity activity = device("100001");
        // An expired token makes the pay answer send the user to login, carrying the device number
        // so the flow can resume.
        App.token = "expired";
        Intent login = payOneYuanByBalance(activity, port);
        assertEquals(Login1Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("100001", login.getStringExtra("DeviceNumber"));
    }

    @Test
    public void ownPortWithEmergencyCodeOpensEmergencyScreen() throws Exception {
        signedIn();
        int port = Backend.freePort("100002");
        String id = Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100002", "DeviceWays", "" + port, "Money", "1",
                "PayType", "3").getJSONObject("data").getString("transactionsId");
        // Asking for a charging code on the order makes picking the same port open the emergency
        // screen instead of the sheet.
        Backend.post("api-order/api/v1/scan/GetChargingCode", "tranId", id);
        Activity activity = device("100002");
        assertNull(Screens.pickPort(activity, port));
        Intent emergency = Screens.next(activity);
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        assertEquals(id, emergency.getStringExtra("itemId"));
    }

    @Test
    public void offlinePileOffersPresetAmountsAndEndsOnTheOrdersEmergencyCode() throws Exception {
        String phone = signedIn();
        int port = Backend.freePort("100002");
        Activity activity = device("100002");
        View sheet = Screens.pickPort(activity, port);
        // The offline pile 100002 hides the custom amount button, leaving only preset amounts.
        assertEquals(View.GONE, sheet.findViewById(R.id.charging_moneybtn06).getVisibility());
        click(sheet.findViewById(R.id.charging_moneybtn01));
        click(sheet.findViewById(R.id.btn_pay));
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = Screens.next(activity);
        assertTrue(success.getBooleanExtra("isOutLine", false));

        Activity paid = Screens.open(success);
        // One second of looper time lets the pay-success page show its offline dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(Arrays.asList("设备已离线，是否开启应急充电？", "开启", "取消"), Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_emergency_sure));
        Intent emergency = Screens.next(paid);
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        assertEquals(success.getStringExtra("itemID"), emergency.getStringExtra("itemId"));
        Activity code = Screens.open(emergency);
        Backend.waitFor(() -> ((TextView) code.findViewById(R.id.tv_emergency_8)).getText().length() > 0);
        // substring(7) is the last character of the eight-character code, which the eighth box
        // shows.
        assertEquals(BackendStub.lastEmergencyCode(phone).substring(7), ((TextView) code.findViewById(R.id.tv_emergency_8)).getText().toString());
    }

    @Test
    public void emergencyCodeShownOneDigitPerBox() throws Exception {
        String phone = signedIn();
        JSONObject paid = Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100002", "DeviceWays", "" + Backend.freePort("100002"),
                "Money", "1", "PayType", "3");
        String id = paid.getJSONObject("data").getString("transactionsId");
        Activity emergency = Robolectric.buildActivity(EmergencyActivity.class,
                to(EmergencyActivity.class).putExtra("itemId", id)).setup().get();
        // Eight boxes, in order, one per character of the code.
        int[] boxes = {R.id.tv_emergency_1, R.id.tv_emergency_2, R.id.tv_emergency_3, R.id.tv_emergency_4,
                R.id.tv_emergency_5, R.id.tv_emergency_6, R.id.tv_emergency_7, R.id.tv_emergency_8};
        // Waiting on the last box is enough, since all boxes come from the same answer.
        Backend.waitFor(() -> ((TextView) emergency.findViewById(boxes[7])).getText().length() > 0);
        StringBuilder shown = new StringBuilder();
        for (int box : boxes) shown.append(((TextView) emergency.findViewById(box)).getText());
        assertEquals(BackendStub.lastEmergencyCode(phone), shown.toString());
    }
}
