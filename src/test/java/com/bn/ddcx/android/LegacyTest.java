/*
 * Drives the online-card, card-binding, balance-transfer, delivery-address and BLE test screens
 * under Robolectric, opening each one directly with an Intent. Before each test the backend is
 * started and an account is signed in. Tests then seed backend state with Backend.post, click
 * views, and wait on toasts, dialogs, started intents and list rows through Screens. The main
 * looper is idled after each click so the work a click posts runs before the next check. Results
 * are confirmed on screen and, for lost-card and transfer, by asking the backend's MyCard endpoint
 * directly.
 */
package com.bn.ddcx.android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bn.ddcx.android.activity.FillInAddressActivity;
import com.bn.ddcx.android.activity.OnlineBundleCardActivity;
import com.bn.ddcx.android.activity.OnlineCardActivity;
import com.bn.ddcx.android.activity.OnlineCardMakeOverActivity;
import com.bn.ddcx.android.activity.TestBleActivity;
import com.bn.ddcx.android.app.App;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy online-card screens (cards, bind, activate, report lost, transfer, delivery address), the BLE test
 * screen; nothing in the app starts them, so they open directly.
 */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {

    /**
     * Phone number of the account signed in before each test. The bind test stores it in prefs
     * under "mobile", and the lost-card test reads the SMS code sent to it.
     */
    private String phone;

    @Before
    public void backend() throws Exception {
        // Backend.start runs before Backend.signedIn, so every test begins with the backend
        // started and an account already signed in.
        Backend.start();
        phone = Backend.signedIn();
    }

    @Test
    public void onlineCardScreenListsTheCardsOfMyCard() throws Exception {
        // Binds card 77770000 through the userBind endpoint before the screen opens, so the list
        // has exactly one card row to show.
        Backend.post("api-business/user/userCard/app/userBind", "cardKey", "77770000");
        Activity cards = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.rlv_online);
        // This is the adapter's own data list, not a copy taken once, so waitFor sees the rows
        // arrive when the screen's request returns.
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        Backend.waitFor(() -> rows.size() >= 4);
        StringBuilder types = new StringBuilder();
        // Each type is followed by a space, so the expected string also ends in a space.
        for (Object r : rows) types.append(((com.chad.library.adapter.base.entity.MultiItemEntity) r).getItemType()).append(" ");
        // the bound card (9), the two rows that always follow the cards (5, 6), and "no charge points yet" (7)
        assertEquals("9 5 6 7 ", types.toString());
        Screens.print(cards);
    }

    @Test
    public void boundPhysicalCardShowsItsMerchantThenActivatesAndIsReportedLost() throws Exception {
        // The signed-in phone is stored under "mobile" in App.sp before the bind screen opens.
        App.sp.edit().putString("mobile", phone).commit();
        Activity bind = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineBundleCardActivity.class));
        EditText number = bind.findViewById(R.id.et_card);
        // An unknown number is tried first to get the "卡号不存在" toast; the known number 60010001
        // then binds.
        number.setText("12345678");
        click(bind.findViewById(R.id.btn_bundle_outline_card));
        Screens.waitToast("卡号不存在");
        number.setText("60010001");
        click(bind.findViewById(R.id.btn_bundle_outline_card));
        Screens.waitToast("绑卡成功");

        Activity cards = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.rlv_online);
        // Row 0 is the card just bound. Its texts hold the number, the 30.0 balance, the merchant,
        // and the activate, transfer and pickup entries.
        List<String> card = Screens.texts(row(list, 0));
        assertTrue(card.toString(), card.containsAll(Arrays.asList("卡号：60010001", "30.0", "西湖物业(试用站点)", "激活", "余额转账", "领取方式")));
        // the only card of its merchant: no card to move its balance to
        click(row(list, 0).findViewById(R.id.tv_make_over_money));
        assertEquals(Arrays.asList("确定将该卡余额转出吗？", "取消", "确定"), Screens.texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_balance_sure));
        Screens.waitToast("无当前商户可以使用的线上卡，暂时无法转账");

        // Activation asks the user to retype the card number. 60010002 does not match the row's
        // card and is refused; 60010001 matches.
        click(row(list, 0).findViewById(R.id.tv_activate));
        AlertDialog activate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("确定", "取消"), Screens.texts(activate.getWindow().getDecorView()));
        EditText typed = activate.findViewById(R.id.et_check_card);
        typed.setText("60010002");
        click(activate.findViewById(R.id.ll_activateCard_sure));
        Screens.waitToast("卡号与该卡不符");
        typed.setText("60010001");
        click(activate.findViewById(R.id.ll_activateCard_sure));
        Screens.waitToast("激活成功");
        // Activation is confirmed once the list has reloaded and row 0 shows its charge-card
        // button. The adapter is re-read here because the rows are replaced.
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0 && Screens.laidOut(list, 0).findViewById(R.id.tv_charge_card).getVisibility() == View.VISIBLE);

        click(row(list, 0).findViewById(R.id.tv_report_pass));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_rL_sure));
        AlertDialog loss = ShadowAlertDialog.getLatestAlertDialog();
        click(loss.findViewById(R.id.tv_loss_sent_verticode));
        Screens.waitToast("验证码发送成功");
        EditText code = loss.findViewById(R.id.et_loss_verification_code);
        String sent = BackendStub.lastSmsCode(phone);
        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(loss.findViewById(R.id.btn_loss_verification_sure));
        Screens.waitToast("验证码错误");
        code.setText(sent);
        click(loss.findViewById(R.id.btn_loss_verification_sure));
        Screens.waitToast("操作成功");
        // After the loss report, the first online card that MyCard returns has state 0.
        assertEquals(0, Backend.post("api-business/api/v1/linecard/MyCard").getJSONObject("data").getJSONArray("onlineCard")
                .getJSONObject(0).getInt("state"));
    }

    @Test
    public void balanceTransferOffersTheOtherCardsOfTheSameMerchantAndMovesTheBalanceToThePickedOne() throws Exception {
        // Two more cards are bound through the BindCard endpoint. Row 0 turns out to be 60010002
        // with 10.0, and only 60010003 is offered as a target, so the source card is left out of
        // its own target list.
        Backend.post("linecard/BindCard", "CardKey", "60010002");
        Backend.post("linecard/BindCard", "CardKey", "60010003");
        Activity cards = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.rlv_online);
        click(row(list, 0).findViewById(R.id.tv_make_over_money));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_balance_sure));
        // The transfer screen receives the source card's key and balance, plus the target cards as
        // a JSON object whose "data" array holds one entry per card.
        Intent toTransfer = Screens.waitForStart(cards, OnlineCardMakeOverActivity.class, false);
        assertEquals("60010002", toTransfer.getStringExtra("card_key"));
        assertEquals("10.0", toTransfer.getStringExtra("card_money"));
        JSONArray offered = new JSONObject(toTransfer.getStringExtra("card_data")).getJSONArray("data");
        assertEquals(1, offered.length());
        assertEquals("60010003", offered.getJSONObject(0).getString("cardKey"));
        assertEquals("西湖物业", offered.getJSONObject(0).getString("merchantName"));

        Activity transfer = Screens.open(toTransfer);
        // Confirming before any target is picked gives the "请选择站点" toast, and nothing is sent.
        click(transfer.findViewById(R.id.tv_confirm));
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());
        RecyclerView targets = transfer.findViewById(R.id.recycleview);
        click(row(targets, 0).findViewById(R.id.ll_buy_card));
        // Clicking the row's ll_buy_card area ticks that row's checkbox, which marks the target
        // for confirm.
        assertTrue(((CheckBox) Screens.laidOut(targets, 0).findViewById(R.id.iv_right_check_card)).isChecked());
        click(transfer.findViewById(R.id.tv_confirm));
        Screens.waitToast("转账成功");
        assertTrue(transfer.isFinishing());
        JSONArray held = Backend.post("api-business/api/v1/linecard/MyCard").getJSONObject("data").getJSONArray("onlineCard");
        // Finds the source card by key rather than by position, then expects its balance to be 0
        // within 0.001.
        for (int i = 0; i < held.length(); i++) {
            if ("60010002".equals(held.getJSONObject(i).getString("cardKey"))) assertEquals(0, held.getJSONObject(i).getDouble("money"), 0.001);
        }
    }

    @Test
    public void deliveryAddressNeedsTheRegionAndIsKeptForTheNextVisit() throws Exception {
        // Name, phone and street are filled but the region is left empty, so the first submit
        // stops with "请输入地区".
        Activity address = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FillInAddressActivity.class));
        ((EditText) address.findViewById(R.id.et_name)).setText("张三");
        ((EditText) address.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) address.findViewById(R.id.et_detail_address)).setText("文一西路1号");
        click(address.findViewById(R.id.submit_tv));
        assertEquals("请输入地区", ShadowToast.getTextOfLatestToast());
        // The location button opens a dialog. Its positive button writes the region 浙江省杭州市余杭区 into
        // et_address.
        click(address.findViewById(R.id.location_btn));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("浙江省杭州市余杭区", ((EditText) address.findViewById(R.id.et_address)).getText().toString());
        click(address.findViewById(R.id.submit_tv));
        Screens.waitToast("收货地址录入成功");
        assertTrue(address.isFinishing());

        // A second visit loads the saved address. The region appears only after loading, hence the
        // wait, and the name is kept too.
        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), FillInAddressActivity.class));
        EditText region = again.findViewById(R.id.et_address);
        Backend.waitFor(() -> region.getText().length() > 0);
        assertEquals("浙江省杭州市余杭区", region.getText().toString());
        assertEquals("张三", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
    }

    // ---- helpers

    private static void click(View view) {
        // Idling the main looper runs what the click posted, such as dialogs, toasts and started
        // screens, before the caller checks them.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at the position as the list lays it out, once the list holds it. */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        // The list fills asynchronously, so this waits until an adapter exists and holds more than
        // position items before taking the laid-out row.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return Screens.laidOut(list, position);
    }

    @Test
    public void bleSearchScansThePlatformBluetooth() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Location, Bluetooth and phone-state permissions are granted beforehand, so the screen
        // finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The platform adapter is enabled before the screen opens, so pressing open_ble reaches
        // the LE scanner.
        adapter.enable();
        Activity ble = Screens.open(new Intent(app, TestBleActivity.class));
        ble.findViewById(R.id.open_ble).performClick();
        // Scanning has started if the shadow LE scanner holds at least one scan callback.
        assertFalse(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        // with no device connected yet, send has nothing to write to
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing send with no connection must leave the activity open rather than finishing it.
        ble.findViewById(R.id.btn_send_data).performClick();
        assertFalse(ble.isFinishing());
    }
}
