package com.bn.ddcx.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.bn.ddcx.android.activity.OnlineCardActivity;
import com.bn.ddcx.android.activity.OnlineCardMakeOverActivity;
import com.bn.ddcx.android.activity.TestBleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 the legacy online-card screen, J33 the BLE test screen; nothing in the app starts either, so they open directly. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {

    @Before
    public void backend() throws Exception {
        Backend.start();
        Backend.signedIn();
        Screens.clicksOn();
    }

    @Test
    public void onlineCardScreenListsTheCardsOfMyCard() throws Exception {
        Backend.post("api-business/user/userCard/app/userBind", "cardKey", "77770000");
        Activity cards = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineCardActivity.class));
        RecyclerView list = cards.findViewById(R.id.rlv_online);
        java.util.List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        Backend.waitFor(() -> rows.size() >= 4);
        StringBuilder types = new StringBuilder();
        for (Object r : rows) types.append(((com.chad.library.adapter.base.entity.MultiItemEntity) r).getItemType()).append(" ");
        // the bound card (9), the two rows that always follow the cards (5, 6), and "no charge points yet" (7)
        assertEquals("9 5 6 7 ", types.toString());
        Screens.print(cards);
    }

    @Test
    public void onlineCardTransferTicksThePickedTargetCard() throws Exception {
        // the host's community-card lookup answer, handed on as OnlineCardActivity does
        String cards = "{\"success\":true,\"data\":[{\"cardKey\":\"77770001\",\"money\":5.0,\"merchantName\":\"湖滨站\"},"
                + "{\"cardKey\":\"77770002\",\"money\":0.0,\"merchantName\":\"湖滨站\"}]}";
        Activity transfer = Screens.open(new Intent(RuntimeEnvironment.getApplication(), OnlineCardMakeOverActivity.class)
                .putExtra(OnlineCardMakeOverActivity.CARD_KEY, "77770000").putExtra(OnlineCardMakeOverActivity.CARD_MONEY, "5")
                .putExtra(OnlineCardMakeOverActivity.CARD_DATA, cards));
        click(transfer.findViewById(R.id.tv_confirm));
        assertEquals("请选择站点", ShadowToast.getTextOfLatestToast());
        RecyclerView list = transfer.findViewById(R.id.recycleview);
        click(row(list, 1).findViewById(R.id.ll_buy_card));
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.iv_right_check_card)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.iv_right_check_card)).isChecked());
        click(transfer.findViewById(R.id.tv_confirm));
        Backend.waitFor(() -> "实体卡业务请到站点办理".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list laid out on a screen and its row at the position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bleSearchScansThePlatformBluetooth() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        adapter.enable();
        Activity ble = Screens.open(new Intent(app, TestBleActivity.class));
        ble.findViewById(R.id.open_ble).performClick();
        assertFalse(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
