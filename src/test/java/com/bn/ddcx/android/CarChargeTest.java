/*
 * Robolectric tests that drive the car-charging screens against a test backend: a
 * DeviceChargingActivity is opened for an AC pile ("700001") or the DC pile ("300001"), and the
 * test taps through the gun, amount and payment popups. It then follows each started Intent into
 * the next screen (live charge, wait, bill, top-up) and checks texts and the account balance
 * returned by the backend. Each test begins with Backend.start() in the @Before method and a
 * Backend.signedIn() call, and some end by posting EndCharging for the transaction they opened.
 * Screens and Backend supply popup lookup, waiting, activity launching and the HTTP calls used
 * throughout.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.activity.ChargeUFCSuccessActivity;
import com.bn.ddcx.android.activity.ChargingAccountActivity;
import com.bn.ddcx.android.activity.ChargingCarDetailActivity;
import com.bn.ddcx.android.activity.ChargingStateActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.dcrewrite.CarChargingActivity;
import com.bn.ddcx.android.activity.dcrewrite.ChargeOrderDetailActivity;
import com.bn.ddcx.android.activity.dcrewrite.TransactionDetailDCActivity;
import com.bn.ddcx.android.activity.dcrewrite.WaitDeviceResponseActivity;
import com.bn.ddcx.android.app.App;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

/** Car charging, old flow (AC pile through ChargingCarFragment, DC status and bill screens). */
@RunWith(RobolectricTestRunner.class)
public class CarChargeTest {

    @Before
    public void backend() throws Exception {
        // Runs before every test, so each test starts from what Backend.start() sets up rather
        // than from an earlier test's orders.
        Backend.start();
    }

    @Test
    public void acPilePaidByBalanceShowsLiveChargeAndEnds() throws Exception {
        Backend.signedIn();
        // The port number returned here picks which gun checkbox is tapped, through gun(): 1 maps
        // to the first checkbox, anything else to the second.
        int way = Backend.freePort("700001");
        Activity host = openPile("700001");
        gun(host, way).performClick();
        host.findViewById(R.id.btn_batteryCar_charge).performClick();
        View pop = Screens.popup();
        // another amount first: unchecking it leaves the 10 chosen after it
        pop.findViewById(R.id.charging_moneybtn002).performClick();
        pop.findViewById(R.id.charging_moneybtn001).performClick();
        // The pay button label is checked before tapping so the test knows the popup is in
        // balance-payment mode with an amount chosen.
        assertEquals("立即支付", ((TextView) pop.findViewById(R.id.btn_batteryCar_charge_to)).getText().toString());
        pop.findViewById(R.id.btn_batteryCar_charge_to).performClick();
        // Waits until the host starts the live-charge screen; the Intent is then launched by hand,
        // since Robolectric only records started activities.
        Intent started = Screens.waitForStart(host, ChargeUFCSuccessActivity.class, false);

        Activity live = Screens.open(started);
        TextView volts = live.findViewById(R.id.tv_electric_tension);
        // Voltage is filled from a network answer, so the test polls until the field is non-empty
        // before reading any figures.
        Backend.waitFor(() -> volts.getText().length() > 0);
        Screens.print(live);
        assertEquals("结束充电", ((TextView) live.findViewById(R.id.btn_batteryCar_charge_more)).getText().toString());
        assertEquals("220.0V", volts.getText().toString());
        // With a 10 yuan charge taken from the balance, the account must show 10.0; the refusal
        // test below shows the same account at 20.0 when nothing was charged.
        assertEquals("10.0", Backend.post("api-business/api/v1/my/Index").getJSONObject("data")
                .getJSONObject("TotalAccount").get("AccountMoney").toString());

        live.findViewById(R.id.btn_batteryCar_charge_more).performClick();
        // Ending the charge asks for confirmation first; the latest dialog's confirm button is the
        // one that sends the stop.
        ShadowDialog.getLatestDialog().findViewById(R.id.my_alert_confirm).performClick();
        Backend.waitFor(live::isFinishing);
        assertEquals("充电结束", ShadowToast.getTextOfLatestToast());
        // The live screen must finish with a result Intent whose "state" extra is 2; 0 is the
        // default read back if the extra is missing.
        assertEquals(2, shadowOf(live).getResultIntent().getIntExtra("state", 0));
    }


    @Test
    public void acPilePollAnsweredAfterTheFragmentIsGoneStartsNothing() throws Exception {
        Backend.signedIn();
        int way = Backend.freePort("700001");
        FragmentActivity host = (FragmentActivity) openPile("700001");
        gun(host, way).performClick();
        host.findViewById(R.id.btn_batteryCar_charge).performClick();
        View pop = Screens.popup();
        pop.findViewById(R.id.charging_moneybtn001).performClick();
        pop.findViewById(R.id.btn_batteryCar_charge_to).performClick();
        // one task at a time until the paid answer starts the poll; the poll's answer then waits on the main looper
        // while the fragment goes
        for (long end = System.currentTimeMillis() + 15000; !(ShadowDialog.getLatestDialog() instanceof ProgressDialog); ) {
            assertTrue(System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Gives the poll request time to come back so its answer is queued on the main looper
        // before the fragment is removed.
        Thread.sleep(1000);
        // commitNow removes the fragment at once, so the queued poll answer is delivered only
        // after it is gone.
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().findFragmentById(R.id.fl_charging)).commitNow();
        // Draining the looper now delivers the late poll answer; the next line checks that it
        // started no activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.next(host));
        // Ends the charge the payment opened, found as the first entry of the AppCharging list, so
        // the port is not left charging.
        Backend.post("api-order/api/v1/CarDevice/EndCharging", "TransId",
                Backend.post("api-order/api/v1/scan/AppCharging").getJSONArray("data").getJSONObject(0).get("Id").toString());
    }

    @Test
    public void dcPilePaidByBalanceWaitsChargesStopsAndShowsBill() throws Exception {
        Backend.signedIn();
        Activity host = openDcPile();
        host.findViewById(R.id.bt_charge).performClick();
        View pop = Screens.popup();
        // The second amount choice is taken here; the bill screen is then expected to show 20.0 as
        // the paid amount.
        pop.findViewById(R.id.tv2).performClick();
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        Intent detail = Screens.waitForStart(host, TransactionDetailDCActivity.class, false);

        Activity transaction = Screens.open(detail);
        assertEquals("20.0", ((TextView) transaction.findViewById(R.id.tv_pay_money)).getText().toString());
        transaction.findViewById(R.id.tv_next).performClick();
        Intent wait = Screens.next(transaction);
        assertEquals(WaitDeviceResponseActivity.class.getName(), wait.getComponent().getClassName());

        Activity waiting = Screens.open(wait);
        // The wait screen must pass the same TranId on to the charging screen, which is checked
        // next.
        Intent charging = Screens.waitForStart(waiting, CarChargingActivity.class, true);
        assertEquals(wait.getStringExtra("TranId"), charging.getStringExtra("TranId"));

        Activity live = Screens.open(charging);
        TextView volts = live.findViewById(R.id.tv_voltage);
        Backend.waitFor(() -> volts.getText().length() > 0);
        Screens.print(live);
        assertEquals("500.0", volts.getText().toString());
        // the stop button says what it does, and the charge is stopped by it
        TextView stop = live.findViewById(R.id.bt_finish);
        assertEquals("结束充电", stop.getText().toString());
        assertTrue(stop.isShown());
        stop.performClick();
        // Tapping stop must lead to the order-detail screen; waitForStart is given true here,
        // unlike the AC flow above.
        Intent bill = Screens.waitForStart(live, ChargeOrderDetailActivity.class, true);

        Activity order = Screens.open(bill);
        TextView number = order.findViewById(R.id.tv_order_number);
        Backend.waitFor(() -> number.getText().length() > 0);
        Screens.print(order);
        assertEquals("300001", ((TextView) order.findViewById(R.id.tv_device_number)).getText().toString());
        // settled: the bill and its invoice are for what was charged, the rest of the 20 yuan went back to the balance
        double left = Backend.post("api-business/api/v1/my/Index").getJSONObject("data").getJSONObject("TotalAccount").getDouble("AccountMoney");
        // The charged amount is derived from what the balance lost, rounded to hundredths to drop
        // floating-point noise: a left balance of 18.37 gives 20 − 18.37 = 1.6300000000000008,
        // times 100 rounds to 163, so charged is 1.63.
        double charged = Math.round((20 - left) * 100) / 100.0;
        assertEquals("订单已结算", ((TextView) order.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals(String.valueOf(charged), ((TextView) order.findViewById(R.id.tv_total_money)).getText().toString());
        // Screens.texts collects the texts of the row that holds the total, so the label and the
        // value are checked together and in order.
        assertEquals("[订单总额：, " + charged + "]", Screens.texts((View) order.findViewById(R.id.tv_total_money).getParent()).toString());
        assertEquals("[电费单价（元/度）：, 0.9]", Screens.texts((View) order.findViewById(R.id.tv_electric_money_unit).getParent()).toString());
        assertEquals("充电电量：", Screens.texts((View) order.findViewById(R.id.tv_electric_number).getParent()).get(0));
        // the tariff starts hidden: the first tap on 计费方式 opens it, the second closes it
        Screens.tapShowsThenHides(order.findViewById(R.id.tv_pay_method), order.findViewById(R.id.ll_level_message));
        // Clicks the invoice row repeatedly until a click both hits a listener (performClick
        // returns true) and starts an activity, since the row may not react before the order data
        // has loaded.
        Backend.waitFor(() -> order.findViewById(R.id.ll_invoice).performClick() && shadowOf(order).peekNextStartedActivity() != null);
        // The invoice screen gets the amount in hundredths: a charge of 1.63 must arrive as the
        // int 163, with −1 read back if the extra is missing.
        assertEquals(Math.round(charged * 100), Screens.next(order).getIntExtra("money", -1));
        assertEquals("开发票", ((TextView) order.findViewById(R.id.tv_invoice_state)).getText().toString());
        assertNotNull(((ImageView) order.findViewById(R.id.iv_park_get)).getDrawable());
        assertNotNull(((ImageView) order.findViewById(R.id.iv_back)).getDrawable());
        // Checks the icon on the live-charge screen, which is still in memory after the bill
        // screen was opened.
        assertNotNull(((ImageView) live.findViewById(R.id.back)).getDrawable());

        // the balance row holds the balance and opens the native top-up, whose amount field takes yuan only
        String balance = ((TextView) order.findViewById(R.id.tv_balance_money)).getText().toString();
        // The balance shown on the bill must appear among the texts of the tappable balance row.
        assertTrue(Screens.texts(order.findViewById(R.id.ll_balance)).contains(balance));
        order.findViewById(R.id.ll_balance).performClick();
        Intent topUp = Screens.next(order);
        assertEquals(ChargingAccountActivity.class.getName(), topUp.getComponent().getClassName());
        Activity top = Screens.open(topUp);
        EditText amount = top.findViewById(R.id.et_input_charge);
        // Letters typed key by key; the missing-amount toast after the pay tap shows none of them
        // reached the field.
        type(amount, "abc");
        // Choosing the Alipay-labelled payment row first, then draining the looper, makes the pay
        // tap below reach the amount check.
        top.findViewById(R.id.ll_check_fee_zfb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        top.findViewById(R.id.btn_check_fee).performClick();
        assertEquals("请填入充值金额", ShadowToast.getTextOfLatestToast());
        type(amount, "12.5");
        // A decimal amount typed key by key must be kept whole, point included.
        assertEquals("12.5", amount.getText().toString());
    }

    /** Types the text key by key, as a keyboard would. */
    private static void type(EditText field, String text) {
        // Each character is turned into key-down and key-up events from the virtual keyboard map,
        // so the field's input filters and listeners see them as typed, which setText would skip.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }


    @Test
    public void dcOldStatusScreenStopsAndOpensBill() throws Exception {
        Backend.signedIn();
        // Starts a DC charge straight through the backend, paying with type "3", so the old status
        // screen has a transaction to show without going through the pile popups.
        String id = Backend.post("api-order/api/v1/CarDevice/DcStartCharging", "DeviceNumber", "300001", "amount", "2000",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        // The old status screen takes the transaction id in the "itemId" extra.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), ChargingStateActivity.class).putExtra("itemId", id);
        Activity state = Screens.open(link);
        TextView volts = state.findViewById(R.id.tv_fee_check_pressure);
        Backend.waitFor(() -> volts.getText().length() > 0);
        Screens.print(state);
        assertEquals("500.0", volts.getText().toString());
        // Progress is read once the voltage has loaded, since both come from the same status
        // answer.
        assertEquals("60%", ((TextView) state.findViewById(R.id.tv_fill_progress)).getText().toString());

        state.findViewById(R.id.btn_finish_charge).performClick();
        // Stopping must open the old detail screen with the same id, and show the charge-ended
        // toast.
        Intent bill = Screens.waitForStart(state, ChargingCarDetailActivity.class, false);
        assertEquals(id, bill.getStringExtra("itemId"));
        assertEquals("充电结束", ShadowToast.getTextOfLatestToast());

        Activity detail = Screens.open(bill);
        TextView orderState = detail.findViewById(R.id.tv_car_charging_detail_state);
        // Waits for the order state text, which is set from the detail request.
        Backend.waitFor(() -> orderState.getText().length() > 0);
        Screens.print(detail);
        assertEquals("订单已完成", orderState.getText().toString());
        assertEquals("300001", ((TextView) detail.findViewById(R.id.tv_car_charging_detail_deviceNumber)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_car_charging_detail_startTime)).getText().length() > 0);
    }


    @Test
    public void acPileRefusesWithoutGunAndWithTooLittleBalance() throws Exception {
        Backend.signedIn();
        Activity host = openPile("700001");
        host.findViewById(R.id.btn_batteryCar_charge).performClick();
        // Tapping charge with no gun chosen must be refused with a toast, before any popup opens.
        Screens.waitToast("请选择可用的充电口");

        int way = Backend.freePort("700001");
        gun(host, way).performClick();
        host.findViewById(R.id.btn_batteryCar_charge).performClick();
        View pop = Screens.popup();
        // The popup heads its content with the chosen port number followed by the suffix 号.
        assertEquals(way + "号", ((TextView) pop.findViewById(R.id.tv_device_ways)).getText().toString());
        pop.findViewById(R.id.charging_moneybtn002).performClick();
        pop.findViewById(R.id.btn_batteryCar_charge_to).performClick();
        // The second amount is more than the balance allows, so paying is refused with a toast and
        // no screen is started.
        Screens.waitToast("余额不足，请充值或更换其他支付方式");
        assertEquals(null, Screens.next(host));
        // a lone point typed as another amount is no amount: the window stays for another entry
        pop.findViewById(R.id.charging_moneybtn006).performClick();
        Dialog other = ShadowDialog.getLatestDialog();
        ((EditText) other.findViewById(R.id.et_money)).setText(".");
        other.findViewById(R.id.sure).performClick();
        // A lone "." is refused with a toast and the dialog stays showing; the balance afterwards
        // is unchanged at 20.0.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isShowing());
        assertEquals("20.0", Backend.post("api-business/api/v1/my/Index").getJSONObject("data")
                .getJSONObject("TotalAccount").get("AccountMoney").toString());
    }

    @Test
    public void acPileShowsGunInUseByAnotherAsBusy() throws Exception {
        Backend.signedIn();
        // Keeps the token of the first signed-in user, who pays for the gun below, so the charge
        // can be ended under that user at the end.
        String other = App.token;
        int way = Backend.freePort("700001");
        String id = Backend.post("api-order/api/v1/CarDevice/CarPay", "DeviceNumber", "700001", "DeviceWays", "" + way, "Money", "10",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        // Signs in again so the pile is viewed by the session that follows, while the gun stays
        // occupied by the earlier charge.
        Backend.signedIn();
        Activity host = openPile("700001");
        TextView busy = gun(host, way);
        // A gun busy with another charge shows its number, a line break and the in-use word, and
        // is disabled.
        assertEquals(way + "号枪\n占用", busy.getText().toString());
        assertFalse(busy.isEnabled());
        // Restores the first user's token so EndCharging is sent by the user who paid.
        App.token = other;
        Backend.post("api-order/api/v1/CarDevice/EndCharging", "TransId", id);
    }

    @Test
    public void finishedAcOrderShowsBillAndChargesAgain() throws Exception {
        Backend.signedIn();
        // Pays and at once ends a charge through the backend, so the success screen opens on a
        // finished order.
        String id = Backend.post("api-order/api/v1/CarDevice/CarPay", "DeviceNumber", "700001", "DeviceWays", "" + Backend.freePort("700001"), "Money", "10",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        Backend.post("api-order/api/v1/CarDevice/EndCharging", "TransId", id);
        Activity bill = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ChargeUFCSuccessActivity.class).putExtra("ItemId", id));
        TextView again = bill.findViewById(R.id.btn_batteryCar_charge_more);
        // The button text switches to the charge-again label once the order has loaded as
        // finished; the test polls until then.
        Backend.waitFor(() -> "再充一次".contentEquals(again.getText()));
        Screens.print(bill);
        assertEquals("700001", ((TextView) bill.findViewById(R.id.tv_order_device_number)).getText().toString());
        again.performClick();
        Intent next = Screens.next(bill);
        // Charging again must reopen the pile screen for the same device number.
        assertEquals(DeviceChargingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("700001", next.getStringExtra("DeviceNumber"));
    }

    @Test
    public void dcPileRefusesShortBalanceBeforeAskingAndAmountsBelowTheMinimum() throws Exception {
        Backend.signedIn();
        Activity host = openDcPile();
        host.findViewById(R.id.bt_charge).performClick();
        View pop = Screens.popup();
        // The third amount is more than the balance, which is refused at once: the toast is read
        // without waiting.
        pop.findViewById(R.id.tv3).performClick();
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        assertEquals("余额不足，请更换其他支付方式", ShadowToast.getTextOfLatestToast());

        host.findViewById(R.id.bt_charge).performClick();
        pop = Screens.popup();
        pop.findViewById(R.id.tv1).performClick();
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        // The first amount is under the DC minimum, which is refused with a toast only after
        // waiting, and nothing is started.
        Screens.waitToast("最低充电金额20元");
        assertEquals(null, Screens.next(host));

        // the window opens again with no amount: the one chosen before isn't carried over
        host.findViewById(R.id.bt_charge).performClick();
        pop = Screens.popup();
        // No amount is chosen this time, so paying must be refused; this proves the earlier choice
        // was cleared when the popup reopened.
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        assertEquals("请选择有效充电金额", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers


    private static TextView gun(Activity host, int way) {
        // A way of 1 picks the first gun checkbox; every other value picks the second.
        return host.findViewById(way == 1 ? R.id.cb_batteryCar_check1 : R.id.cb_batteryCar_check2);
    }

    /** DeviceChargingActivity for the device, as the scan and search screens start it, once its fragment shows the device. */
    private static Activity openPile(String number) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceChargingActivity.class).putExtra("DeviceNumber", number);
        Activity host = Screens.open(intent);
        // The name view is looked up on each poll because it lives in the fragment, which may not
        // be attached yet, so a null view counts as not ready.
        Backend.waitFor(() -> {
            TextView device = host.findViewById(R.id.tv_carDevice_name);
            return device != null && device.getText().length() > 0;
        });
        Screens.print(host);
        return host;
    }

    /** DeviceChargingActivity for the DC pile 300001, once the fragment shows the device and its price. */
    private static Activity openDcPile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceChargingActivity.class).putExtra("DeviceNumber", "300001");
        Activity host = Screens.open(intent);
        // The DC screen is ready once its price view exists and has text, checked again on each
        // poll for the same reason.
        Backend.waitFor(() -> {
            TextView price = host.findViewById(R.id.tv_total_money);
            return price != null && price.getText().length() > 0;
        });
        Screens.print(host);
        return host;
    }


}
