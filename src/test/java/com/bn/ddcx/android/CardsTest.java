/*
 * Drives the member-card, charge-plan, coupon and recharge-promotion screens under Robolectric
 * against a Backend that each test starts and signs into first. Tests open activities through
 * Robolectric or Screens and tap views directly. They let the main looper run any delayed work,
 * then check toasts, dialogs, started intents and what Backend.post reports. Every payment step
 * picks WeChat, so the checks are that no next screen starts and the backend lists stay empty. The
 * item helper binds list rows by hand, and online and discounts build the inputs the app's own
 * screens would pass.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.beanrewrite.CardListBean;
import com.bn.ddcx.android.activity.beanrewrite.MyDiscountsBean;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.carrewrite.MyDiscountsActivity;
import com.bn.ddcx.android.activity.carrewrite.SuggestBuyActivity;
import com.bn.ddcx.android.activity.mymodule.BuyChargePlanActivity;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.activity.mymodule.CardUseScopeActivity;
import com.bn.ddcx.android.activity.mymodule.EventActivity;
import com.bn.ddcx.android.activity.mymodule.MyCardsActivity;
import com.bn.ddcx.android.activity.mymodule.RechargeSuccessActivity;
import com.bn.ddcx.android.activity.mymodule.YearActivity;
import com.bn.ddcx.android.activity.RedPacketActivity;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.utils.SPUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member cards and plans, coupons, recharge promotions. WeChat is not installed: purchases stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {

    @Before
    public void backend() throws Exception {
        // start comes before signedIn, and the pair runs before each test, so every screen below
        // opens with a signed-in user.
        Backend.start();
        Backend.signedIn();
    }


    // ---- member cards and plans

    @Test
    public void myCardsShowsPackageAndBindsAndUnbindsACard() throws Exception {
        // setup() takes the activity through create, start and resume, so its first load of the
        // card package begins here.
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        RecyclerView points = cards.findViewById(R.id.recyclerViewPoint);
        RecyclerView members = cards.findViewById(R.id.recyclerViewMembers);
        // The package starts with one point-card row and no member cards, which is why the empty
        // view shows and the member list counts 0.
        Backend.waitFor(() -> points.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(0, members.getAdapter().getItemCount());

        // the bind button of an unbound online card row
        cards.OnItemOnlineClick(online("{\"id\":5,\"isBind\":0,\"tenantName\":\"西湖物业\"}"), R.id.tv_unbind_bind);
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) bind.findViewById(R.id.et_money)).setText("88886666");
        bind.findViewById(R.id.tv_sure).performClick();
        // Advances the main looper's clock by 600 ms so work the confirm posts with a delay runs
        // before the wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Binding counts as done once the member list holds the new card; the toast is checked
        // only after that.
        Backend.waitFor(() -> members.getAdapter().getItemCount() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        // Unbinding needs the id the backend gave the new member card, not the 5 of the unbound
        // row, so it is read back from the card package.
        JSONArray bound = Backend.post("api-business/user/userCard/app/myCardPackage").getJSONObject("data").getJSONArray("memberCardList");
        int id = bound.getJSONObject(0).getInt("id");
        // The same handler now gets a bound row (isBind 1) and the unbind button id, which opens a
        // confirm dialog.
        cards.OnItemOnlineClick(online("{\"id\":" + id + ",\"isBind\":1,\"cardKey\":\"88886666\"}"), R.id.tv_bind_unbind);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_sure).performClick();
        Screens.waitToast("解绑成功");
        // After unbinding, memberCardList in the backend is empty again.
        assertEquals(0, Backend.post("api-business/user/userCard/app/myCardPackage").getJSONObject("data")
                .getJSONArray("memberCardList").length());
    }

    @Test
    public void bindingRefusesEmptyAndInvalidCardNumbers() throws Exception {
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        cards.OnItemOnlineClick(online("{\"id\":5,\"isBind\":0}"), R.id.tv_unbind_bind);
        AlertDialog bind = ShadowAlertDialog.getLatestAlertDialog();
        // An empty field is refused at once: the toast is set without running the looper, and the
        // dialog stays open.
        bind.findViewById(R.id.tv_sure).performClick();
        assertEquals("输入卡号不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isShowing());
        ((EditText) bind.findViewById(R.id.et_money)).setText("12ab");
        bind.findViewById(R.id.tv_sure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Screens.waitToast("卡号无效");
    }

    @Test
    public void buyingAnOnlineCardByWeChatStaysUnpaid() throws Exception {
        // A type 0 config for device 100001 at site 101, passed as the onlineCardConfigBean extra,
        // puts the screen in purchase mode, as the title check shows.
        OnlineCardConfigBean config = new OnlineCardConfigBean();
        config.setType(0);
        config.setDeviceNumber("100001");
        config.setSiteId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyOrRechargeCardActivity.class);
        intent.putExtra("onlineCardConfigBean", config);
        Activity buy = Screens.open(intent);
        RecyclerView amounts = buy.findViewById(R.id.recyclerView);
        assertEquals("购买", ((TextView) buy.findViewById(R.id.tv_title)).getText().toString());
        // item binds the first amount row; its texts include the 50.00 sale price.
        View first = item(amounts, 0);
        assertTrue(Screens.texts(first).toString(), Screens.texts(first).contains("售价50.00元"));
        first.performClick();
        // Tapping an amount opens the payment sheet as a PopupWindow, reached through the
        // application's shadow.
        PopupWindow pay = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = pay.getContentView();
        sheet.findViewById(R.id.tv_sure).performClick();
        // Confirming before any way is chosen only toasts and keeps the sheet open.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // each way's mark sits in its row, and a tapped row is the one checked way
        CheckBox wechat = sheet.findViewById(R.id.cb_wechat);
        CheckBox alipay = sheet.findViewById(R.id.cb_alipay);
        // Each checkbox must sit directly in its row layout, since the row clicks below are what
        // toggle them.
        assertSame(sheet.findViewById(R.id.ll_wechat), wechat.getParent());
        assertSame(sheet.findViewById(R.id.ll_alipay), alipay.getParent());
        // Choosing one way unchecks the other, in either order.
        sheet.findViewById(R.id.ll_alipay).performClick();
        assertTrue(alipay.isChecked());
        assertFalse(wechat.isChecked());
        sheet.findViewById(R.id.ll_wechat).performClick();
        assertTrue(wechat.isChecked());
        assertFalse(alipay.isChecked());
        sheet.findViewById(R.id.tv_sure).performClick();
        // Confirming with WeChat chosen closes the sheet at once.
        assertFalse(pay.isShowing());
        // Two seconds of looper time run the delayed work after confirming before anything is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> true);
        // No payment screen follows, and onlineCardList stays empty, so nothing was bought.
        assertNull(Screens.next(buy));
        assertEquals(0, Backend.post("api-business/user/userCard/app/myCardPackage").getJSONObject("data")
                .getJSONArray("onlineCardList").length());
    }

    @Test
    public void chargePlanListShowsScopeAndPurchaseStaysUnpaid() throws Exception {
        // siteId goes in as the int 101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyChargePlanActivity.class).putExtra("siteId", 101);
        Activity plans = Screens.open(intent);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        View plan = item(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // One plan, shown as 60 charges at 0.50 each.
        assertTrue(Screens.texts(plan).toString(), Screens.texts(plan).contains("可充60次 每次使用金额0.50元"));
        plan.findViewById(R.id.tv_use_scope).performClick();
        Intent scope = Screens.next(plans);
        assertEquals(CardUseScopeActivity.class.getName(), scope.getComponent().getClassName());
        // The scope screen gets the same site as the string "101" under siteStr, so the plan list
        // converts it on the way.
        assertEquals("101", scope.getStringExtra("siteStr"));

        // Tapping the plan row itself, not its scope link, opens the same payment sheet.
        plan.performClick();
        View sheet = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.ll_wechat).performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitFor(() -> true);
        // As with the card, the WeChat path starts nothing and userDiscountMealDTOList stays
        // empty.
        assertNull(Screens.next(plans));
        assertEquals(0, Backend.post("api-business/user/userCard/app/myCardPackage").getJSONObject("data")
                .getJSONArray("userDiscountMealDTOList").length());
    }

    // ---- coupons

    @Test
    public void claimingACouponShowsSuccessAndRemovesItFromTheOffers() throws Exception {
        // The extras are the ones this screen reads: site 101, type 0 and orderId "0".
        Activity suggest = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SuggestBuyActivity.class)
                .putExtra("siteId", 101).putExtra("type", 0).putExtra("orderId", "0"));
        RecyclerView list = suggest.findViewById(R.id.recyclerView);
        View coupon = item(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The single offer is a spend-5-save-1 charging coupon.
        assertTrue(Screens.texts(coupon).toString(), Screens.texts(coupon).contains("充电满5减1元"));
        coupon.findViewById(R.id.tv_get).performClick();
        // Claiming goes through the backend, so the test waits for the success dialog instead of
        // checking at once.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜领取成功！", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());

        // the same offer once more, from the list still shown: refused
        coupon.findViewById(R.id.tv_get).performClick();
        // The refusal also comes back from the backend, so waitToast is used.
        Screens.waitToast("已领取该优惠券");

        // Only closing the success dialog reloads the offers; the claimed coupon is gone, the list
        // is empty and the empty view shows.
        done.findViewById(R.id.tv_sure).performClick();
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, suggest.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void pickingACouponReturnsItAndTheThresholdIsKept() throws Exception {
        // Claims coupon 1 at site 101 first, so the picker has exactly one coupon to list.
        Backend.post("api-business/user/app/createCouponReceive", "couponId", "1", "siteId", "101");
        // With 3.0 to pay the coupon's threshold is not met: tapping it only toasts and leaves
        // nothing chosen.
        Activity small = discounts(3.0);
        View tooSmall = item(small.findViewById(R.id.recyclerView), 0);
        tooSmall.performClick();
        assertEquals("支付金额不满足该优惠卷规则，无法使用", ShadowToast.getTextOfLatestToast());
        // Confirming with nothing chosen still returns, with result code 300.
        small.findViewById(R.id.tv_sure).performClick();
        assertEquals(300, shadowOf(small).getResultCode());

        // With 10.0 to pay the same coupon is usable, counted as one in the header.
        Activity pick = discounts(10.0);
        View coupon = item(pick.findViewById(R.id.recyclerView), 0);
        assertEquals("可使用优惠券（1)", ((TextView) pick.findViewById(R.id.tv_discount_number)).getText().toString());
        coupon.performClick();
        // The picked coupon's money field is 100, and the screen shows it as 1.00.
        assertEquals("1.00", ((TextView) pick.findViewById(R.id.tv_discount_money)).getText().toString());
        pick.findViewById(R.id.tv_sure).performClick();
        assertTrue(pick.isFinishing());
        // A chosen coupon finishes the screen with code 200 and the bean under dataBean, the key
        // discounts also sends in.
        assertEquals(200, shadowOf(pick).getResultCode());
        MyDiscountsBean.DataBean chosen = (MyDiscountsBean.DataBean) shadowOf(pick).getResultIntent().getSerializableExtra("dataBean");
        assertEquals(1, chosen.getCouponId());
        assertEquals(100, chosen.getMoney());
    }

    // ---- recharge promotions

    @Test
    public void yearOfferPaidByWeChatStaysUnpaidAndRecordsTheTrade() throws Exception {
        Activity year = Screens.open(new Intent(RuntimeEnvironment.getApplication(), YearActivity.class));
        Application app = (Application) RuntimeEnvironment.getApplication();
        // The offers load asynchronously and tapping iv1 before then opens nothing, so the tap
        // repeats inside the wait until a popup exists.
        Backend.waitFor(() -> {
            year.findViewById(R.id.iv1).performClick();
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        // Currency marks are stripped so the check holds whether the label carries a 元 suffix or a
        // ¥ prefix.
        assertEquals("50.0", ((TextView) sheet.findViewById(R.id.tv_money)).getText().toString().replace("元", "").replace("¥", ""));
        sheet.findViewById(R.id.ll_wechat).performClick();
        sheet.findViewById(R.id.tv_sure).performClick();
        // The key is the RechargeEvent tag's status as text; the pending trade is stored in
        // SPUtils under it.
        String key = String.valueOf(WeChatPayTag.RechargeEvent.getStatus());
        // Waits until the stored value is non-empty, then checks that it names a MoneyCharge
        // trade.
        Backend.waitFor(() -> !"".equals(SPUtils.get(app, key, "")));
        assertTrue(String.valueOf(SPUtils.get(app, key, "")).contains("MoneyCharge"));
        // Unpaid: no screen follows, and the backend transaction record still totals 0.
        assertNull(Screens.next(year));
        assertEquals(0, Backend.post("api-order/api/v1/my/Transrecord", "Page", "1").getJSONObject("data").getInt("total"));
    }

    @Test
    public void eventTabsSplitOffersByType() throws Exception {
        Activity event = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EventActivity.class));
        RecyclerView grid = event.findViewById(R.id.recyclerView);
        // The default tab lists 2 offers; the big-recharge tab lists 3 once the looper runs, and
        // the small tab brings back the 2.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        event.findViewById(R.id.tv_big_recharge).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, grid.getAdapter().getItemCount());
        event.findViewById(R.id.tv_small_recharge).performClick();
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void rechargeSuccessLeadsToCardsOrHome() throws Exception {
        Activity done = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeSuccessActivity.class));
        // Next goes to the card list and closes this screen.
        done.findViewById(R.id.tv_next).performClick();
        assertEquals(MyCardsActivity.class.getName(), Screens.next(done).getComponent().getClassName());
        assertTrue(done.isFinishing());
        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RechargeSuccessActivity.class));
        again.findViewById(R.id.tv_home).performClick();
        Intent home = Screens.next(again);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        // Home opens Main2Activity with FLAG_ACTIVITY_CLEAR_TASK set, tested by masking that bit
        // out of the flags.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void newAccountHoldsTheRedPacketAndAwardCodesOfThePromotion() throws Exception {
        Activity red = Screens.open(new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class));
        TextView money = red.findViewById(R.id.tv_red_money);
        RecyclerView codes = red.findViewById(R.id.RV_Coupon);
        // The amount and the code list load separately, so the wait needs both before checking.
        Backend.waitFor(() -> money.getText().length() > 0 && codes.getAdapter() != null);
        assertEquals("红包剩余 5元", money.getText().toString());
        Backend.waitFor(() -> red.findViewById(R.id.ll_red_packet).getVisibility() == View.VISIBLE);
        assertEquals("新用户充电红包", ((TextView) red.findViewById(R.id.tv_red_title)).getText().toString());
        // The expected end is 30 days ahead: 30 × 86,400,000 ms = 2,592,000,000 ms, past the int
        // maximum of 2,147,483,647, so the L suffix makes the product a long.
        String end = new java.text.SimpleDateFormat("MM月dd日").format(new java.util.Date(System.currentTimeMillis() + 30 * 86400_000L));
        assertEquals(end + " 到期", ((TextView) red.findViewById(R.id.tv_time_right)).getText().toString());
        // Two code rows; the second is the usable award worth 5.
        assertEquals(2, codes.getAdapter().getItemCount());
        List<String> award = Screens.texts(item(codes, 1));
        assertTrue(award.toString(), award.contains("可使用") && award.contains("5"));
    }

    // ---- member cards: where cards are sold and where they hold

    @Test
    public void favouritesOfferTheBuyCardEntryOnlyWhereTheSiteSellsCards() throws Exception {
        // The rows come back with bike station 100001 at position 0 and car station 700001 at
        // position 1.
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "100001");
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "700001");
        Activity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ListView rows = favourites.findViewById(R.id.lv_collection);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        View car = rows.getAdapter().getView(1, null, rows);
        // A car station shows no buy-card entry.
        assertEquals(View.GONE, car.findViewById(R.id.tv_buy_online_card).getVisibility());
        View bike = rows.getAdapter().getView(0, null, rows);
        bike.findViewById(R.id.tv_buy_online_card).performClick();
        // The entry's intent is opened as a real activity, which must be the buy screen with the
        // same 50.00 amount as a direct open.
        Activity buy = Screens.open(Screens.next(favourites));
        assertTrue(buy instanceof BuyOrRechargeCardActivity);
        View first = item(buy.findViewById(R.id.recyclerView), 0);
        assertTrue(Screens.texts(first).toString(), Screens.texts(first).contains("售价50.00元"));
    }

    @Test
    public void planScopeMapsOnlyTheDevicesOfItsSites() throws Exception {
        // The host reports the user at the home coordinates before the scope screen opens, and the
        // test then waits there until markers are drawn.
        Screens.hostAt(30.2745, 120.1556);
        Activity scope = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CardUseScopeActivity.class)
                .putExtra("type", 2).putExtra("siteStr", "101"));
        MapView map = scope.findViewById(R.id.map);
        Screens.locatedUntil(30.2745, 120.1556, () -> !map.getMap().getMapScreenMarkers().isEmpty());
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) titles.add(marker.getTitle());
        // Marker order on the map is not fixed, so titles are sorted into String's natural order
        // before comparing.
        titles.sort(null);
        assertEquals("[免费充电桩1号, 换电柜1号, 电动车充电桩1号, 电动车充电桩2号]", titles.toString());
    }

    // ---- helpers

    private static CardListBean.DataBean.OnlineCardListBean online(String json) {
        // Gson fills only the fields named in the JSON; the rest keep their defaults, as with the
        // bare {"id":5,"isBind":0} row.
        return new Gson().fromJson(json, CardListBean.DataBean.OnlineCardListBean.class);
    }

    /** MyDiscountsActivity as a charging fragment starts it: site, amount to pay, no coupon chosen yet. */
    private static Activity discounts(double money) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDiscountsActivity.class)
                .putExtra("siteId", "101").putExtra("chooseMoney", money).putExtra("dataBean", (java.io.Serializable) null);
        return Screens.open(intent);
    }

    /** The bound row view of the list item at the position, once the list holds it. */
    @SuppressWarnings("unchecked")
    private static View item(RecyclerView list, int position) throws Exception {
        // Waits until the adapter exists and holds more than position items.
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // The adapter is cast so createViewHolder and bindViewHolder accept a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A holder is created and bound directly, so any row is reachable without layout or
        // scrolling; each call returns a new, unattached view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
