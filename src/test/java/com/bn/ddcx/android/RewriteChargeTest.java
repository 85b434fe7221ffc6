package com.bn.ddcx.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bn.ddcx.android.activity.ChargingAccountActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.acrewrite.AcCarChargingActivity;
import com.bn.ddcx.android.activity.acrewrite.AcChargeOrderDetailActivity;
import com.bn.ddcx.android.activity.acrewrite.ChargingACRewriteFragment;
import com.bn.ddcx.android.activity.acrewrite.TransactionDetailActivity;
import com.bn.ddcx.android.activity.carrewrite.BikeOrderDetailActivity;
import com.bn.ddcx.android.activity.carrewrite.ChargeRewriteFragment;
import com.bn.ddcx.android.activity.carrewrite.PaySuccessRewriteActivity;
import com.bn.ddcx.android.activity.carrewrite.RechargeRecordsActivity;
import com.bn.ddcx.android.activity.dcrewrite.ChargeOrderDetailActivity;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.fragment.OneFragment;
import com.bn.ddcx.android.fragment.TwoFragment;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rewrite flows. ChargeRewriteFragment and ChargingACRewriteFragment are shown by no screen of the app
 * now (DeviceChargingActivity shows ChargingFragment for bikes and ChargingCarFragment for AC piles), so these tests
 * put them into DeviceChargingActivity's fragment container themselves, as that host would.
 */
@RunWith(RobolectricTestRunner.class)
public class RewriteChargeTest {

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void bikePilePaidByBalanceShowsPaySuccessThenOrder() throws Exception {
        Backend.signedIn();
        int port = Backend.freePort("100001");
        Activity host = host("100001", ChargeRewriteFragment.newInstance("100001"));
        Backend.waitFor(() -> ((TextView) host.findViewById(R.id.tv_device_number)).getText().length() > 0);
        Screens.print(host);
        clickRow(host.findViewById(R.id.recyclerview), port - 1);
        View pop = Screens.popup();
        pop.findViewById(R.id.tv2).performClick();
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        Intent success = Screens.waitForStart(host, PaySuccessRewriteActivity.class, false);

        Activity paid = Screens.open(success);
        Intent order = Screens.waitForStart(paid, BikeOrderDetailActivity.class, true);
        assertEquals(0, order.getIntExtra("deviceType", -1));
        Activity detail = Screens.open(order);
        TextView number = detail.findViewById(R.id.tv_device_number);
        Backend.waitFor(() -> number.getText().length() > 0);
        Screens.print(detail);
        assertEquals("100001", number.getText().toString());
        assertEquals("按时间计费", ((TextView) detail.findViewById(R.id.tv_pay_method)).getText().toString());
        // a running pile order inside its free-cancel window: restart and cancel, no top-up, no cabinet words, no invoice yet
        java.util.List<String> shown = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("重新启动") && shown.contains("取消充电") && !shown.contains("续充")
                && !shown.contains("打开柜门") && !shown.contains("结束充电") && !shown.contains("发票："));
        detail.findViewById(R.id.tv_restart).performClick();
        Screens.waitToast("重新启动成功");
        for (int image : new int[] {R.id.iv_back, R.id.iv_cancel, R.id.iv_discount, R.id.iv_expand}) {
            assertNotNull(((ImageView) detail.findViewById(image)).getDrawable());
        }
        assertEquals("18.0", Backend.post("api-business/api/v1/my/Index").getJSONObject("data")
                .getJSONObject("TotalAccount").get("AccountMoney").toString());
        Backend.post("api-order/api/v1/scan/Refund", "TransId", order.getStringExtra("orderId"));
    }


    @Test
    public void acPileRewritePaidByBalanceChargesThenStopsToBill() throws Exception {
        Backend.signedIn();
        Activity host = openAcPile();
        Screens.print(host);
        assertEquals("最多免费停车2小时", ((TextView) host.findViewById(R.id.tv_park_rule)).getText().toString());
        host.findViewById(R.id.bt_charge).performClick();
        assertEquals("请选择可用充电枪", ShadowToast.getTextOfLatestToast());
        int way = Backend.freePort("700001");
        host.findViewById(way == 1 ? R.id.tv_way1 : R.id.tv_way2).performClick();
        host.findViewById(R.id.bt_charge).performClick();
        View pop = Screens.popup();
        pop.findViewById(R.id.tv1).performClick();
        pop.findViewById(R.id.rl_balance).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        Intent detail = Screens.waitForStart(host, TransactionDetailActivity.class, false);

        Activity transaction = Screens.open(detail);
        Intent charging = Screens.waitForStart(transaction, AcCarChargingActivity.class, true);
        Activity live = Screens.open(charging);
        TextView volts = live.findViewById(R.id.tv_voltage);
        Backend.waitFor(() -> volts.getText().length() > 0);
        Screens.print(live);
        assertEquals("220", volts.getText().toString());
        assertEquals("7", ((TextView) live.findViewById(R.id.tv_power)).getText().toString());

        live.findViewById(R.id.bt_finish).performClick();
        Intent bill = Screens.waitForStart(live, AcChargeOrderDetailActivity.class, false);
        assertEquals(charging.getStringExtra("TranId"), bill.getStringExtra("TranId"));
        // a bill that does not load offers no parking coupon, which reads the loaded order
        Activity missing = Screens.open(new Intent(bill).putExtra("TranId", "0"));
        Screens.waitToast("订单不存在");
        assertEquals(View.GONE, missing.findViewById(R.id.iv_park_get).getVisibility());
        Activity order = Screens.open(bill);
        TextView number = order.findViewById(R.id.tv_order_number);
        Backend.waitFor(() -> number.getText().length() > 0);
        Screens.print(order);
        assertEquals("700001", ((TextView) order.findViewById(R.id.tv_device_number)).getText().toString());
        assertEquals(way + "号枪", ((TextView) order.findViewById(R.id.tv_device_port_number)).getText().toString());
        // paid by balance: the paid breakdown with its captions; the free, package and offer rows stay hidden
        java.util.List<String> shown = Screens.texts(order.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("电费：") && shown.contains("服务费：") && shown.contains("充电金额：")
                && !shown.contains("充电时长：") && !shown.contains("剩余次数：") && !shown.contains("优惠金额："));
        assertEquals("[充电电量：, 0度]", Screens.texts((View) order.findViewById(R.id.tv_electric_number).getParent()).toString());
        // the tariff starts hidden: the first tap on 计费方式 opens it, the second closes it
        Screens.tapShowsThenHides(order.findViewById(R.id.tv_pay_method), order.findViewById(R.id.tv_pay_message));
        String balance = ((TextView) order.findViewById(R.id.tv_balance_money)).getText().toString();
        assertTrue(Screens.texts(order.findViewById(R.id.ll_balance)).contains(balance));
        order.findViewById(R.id.ll_balance).performClick();
        assertEquals(ChargingAccountActivity.class.getName(), Screens.next(order).getComponent().getClassName());
    }


    @Test
    public void acPileRewritePaidByPointsOpensTheTransaction() throws Exception {
        Backend.signedIn();
        Activity host = openAcPile();
        int way = Backend.freePort("700001");
        host.findViewById(way == 1 ? R.id.tv_way1 : R.id.tv_way2).performClick();
        host.findViewById(R.id.bt_charge).performClick();
        View pop = Screens.popup();
        // once the account's 10 points have come, they cover the 10 yuan
        Backend.waitFor(() -> pop.findViewById(R.id.tv1).performClick() && pop.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        pop.findViewById(R.id.rl_point).performClick();
        pop.findViewById(R.id.tv_pay).performClick();
        Intent detail = Screens.waitForStart(host, TransactionDetailActivity.class, false);
        Backend.post("api-order/api/v1/CarDevice/EndCharging", "TransId", ((PayResultBean) detail.getSerializableExtra("payResultBean")).getItemID());
    }

    @Test
    public void recordsListLiveAndEndedOrdersAndOpenTheirScreens() throws Exception {
        Backend.signedIn();
        String bike = Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + Backend.freePort("100001"), "Money", "2",
                "PayType", "8").getJSONObject("data").get("transactionsId").toString();
        String dc = Backend.post("api-order/api/v1/CarDevice/DcStartCharging", "DeviceNumber", "300001", "amount", "2000",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        Backend.post("api-order/api/v1/CarDevice/DcEndCharging", "TranId", dc);

        FragmentActivity records = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordsActivity.class));
        RecyclerView live = list(records, OneFragment.class);
        RecyclerView ended = list(records, TwoFragment.class);
        Backend.waitFor(() -> live.getAdapter().getItemCount() == 1 && ended.getAdapter().getItemCount() == 1);
        clickRow(live, 0);
        Intent bikeOrder = Screens.next(records);
        assertEquals(BikeOrderDetailActivity.class.getName(), bikeOrder.getComponent().getClassName());
        assertEquals(bike, bikeOrder.getStringExtra("orderId"));

        clickRow(ended, 0);
        Intent bill = Screens.next(records);
        assertEquals(ChargeOrderDetailActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(dc, bill.getStringExtra("TranId"));
        Backend.post("api-order/api/v1/scan/Refund", "TransId", bike);
    }


    @Test
    public void recordsCancelLiveBikeChargeInsideRefundTimeGivesMoneyBack() throws Exception {
        Backend.signedIn();
        Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + Backend.freePort("100001"), "Money", "2",
                "PayType", "3");
        FragmentActivity records = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeRecordsActivity.class));
        RecyclerView live = list(records, OneFragment.class);
        Backend.waitFor(() -> live.getAdapter().getItemCount() == 1);
        live.measure(0, 0);
        live.layout(0, 0, 1000, 2000);
        TextView cancel = live.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_one);
        assertEquals("取消充电", cancel.getText().toString());
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Screens.waitToast("成功，请前往对应账户查看");
        Backend.waitFor(() -> live.getAdapter().getItemCount() == 0);
        assertEquals("20.0", Backend.post("api-business/api/v1/my/Index").getJSONObject("data")
                .getJSONObject("TotalAccount").get("AccountMoney").toString());
    }

    @Test
    public void bikePortsBusyForOthersRefuseAndOwnPortOpensItsOrder() throws Exception {
        Backend.signedIn();
        String other = App.token;
        int busy = Backend.freePort("100001");
        String theirs = Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + busy, "Money", "1",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        Backend.signedIn();
        int own = Backend.freePort("100001");
        String mine = Backend.post("api-order/api/v1/scan/AppPay", "DeviceNumber", "100001", "DeviceWays", "" + own, "Money", "1",
                "PayType", "3").getJSONObject("data").get("transactionsId").toString();
        Activity host = host("100001", ChargeRewriteFragment.newInstance("100001"));
        RecyclerView ports = host.findViewById(R.id.recyclerview);
        Backend.waitFor(() -> ports.getAdapter() != null && ports.getAdapter().getItemCount() == 10);
        clickRow(ports, busy - 1);
        assertEquals("端口已被占用，请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Screens.next(host));
        clickRow(ports, own - 1);
        Intent order = Screens.next(host);
        assertEquals(BikeOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(mine, order.getStringExtra("orderId"));
        Backend.post("api-order/api/v1/scan/Refund", "TransId", mine);
        App.token = other;
        Backend.post("api-order/api/v1/scan/Refund", "TransId", theirs);
    }

    // ---- helpers


    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The AC rewrite fragment for the pile 700001 in DeviceChargingActivity, once it shows the price. */
    private static Activity openAcPile() throws Exception {
        ChargingACRewriteFragment fragment = ChargingACRewriteFragment.newInstance();
        fragment.setDeviceNumber("700001");
        Activity host = host("700001", fragment);
        Backend.waitFor(() -> ((TextView) host.findViewById(R.id.tv_total_money)).getText().length() > 0);
        return host;
    }

    /** DeviceChargingActivity for the device, with the fragment put into its container once its own fragment is in. */
    private static Activity host(String number, Fragment fragment) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceChargingActivity.class).putExtra("DeviceNumber", number);
        FragmentActivity host = (FragmentActivity) Screens.open(intent);
        Backend.waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.fl_charging) != null);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fl_charging, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }


}
