/*
 * Tests the favourites list against a signed-in Backend: favourites are added through AddFavorites
 * before CollectionActivity is built, so its first load lists them. Rows are read through row,
 * which builds a new view from the adapter on each call, so a row always reflects the list as it
 * stands after a delete. Checks cover prices on a row, opening charging, cancelling from the row
 * and from the menu, navigation with no location, and the empty state.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourite stations, listed from Favoritesrecord, cancelled, and opened to charge. (Navigation with a fix is not
 * tested: the served AMap client reports no one-shot fix to this screen under the host.)
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void backend() throws Exception {
        Backend.start();
        Backend.signedIn();
    }

    @Test
    public void favouritesListShowsPricesAndOpensCharging() throws Exception {
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "700001");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View row = row(list, 0);
        List<String> texts = Screens.texts(row);
        Screens.print(list);
        assertTrue(texts.toString(), texts.contains("交流充电桩1号"));
        assertTrue(texts.toString(), texts.contains("1.2元/电度"));
        assertTrue(texts.toString(), texts.contains("停车费:5.0元/小时"));

        // Tapping the row body opens the charging screen for that device's number.
        row.findViewById(R.id.item).performClick();
        Intent charge = Screens.next(list);
        assertEquals(DeviceChargingActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("700001", charge.getStringExtra("DeviceNumber"));

    }

    @Test
    public void cancellingTheLastFavouriteEmptiesListAndBackend() throws Exception {
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "100001");
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "200001");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_collection);
        // Called here only to wait for the list to load before counting.
        row(list, 0);
        assertEquals(2, lv.getAdapter().getCount());
        // a bike station shows no car price
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.ll_collection_car).getVisibility());

        // Each delete goes through the backend; waiting for one row left keeps the second delete
        // from acting on the old list.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        Backend.waitFor(() -> lv.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // When the last favourite goes, the list view is hidden, the no-result view shown, and the
        // backend list is empty too.
        Backend.waitFor(() -> lv.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_result).getVisibility());
        JSONArray left = Backend.post("api-business/api/v1/my/Favoritesrecord", "Page", "1")
                .getJSONObject("data").getJSONArray("list");
        assertEquals(0, left.length());
    }

    @Test
    public void moreMenuNamesWhatItsItemsDoAndCancelsTheFavourite() throws Exception {
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "100001");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        row(list, 0).findViewById(R.id.img_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu reads, in this order: navigate, call, cancel favourite, cancel.
        assertEquals(Arrays.asList("导航", "拨打电话", "取消收藏", "取消"), Screens.texts(menu.getWindow().getDecorView()));
        // Tapping tv_report cancels the only favourite, which empties both the screen and the
        // backend record.
        menu.findViewById(R.id.tv_report).performClick();
        Backend.waitFor(() -> list.findViewById(R.id.lv_collection).getVisibility() == View.GONE);
        assertEquals(0, Backend.post("api-business/api/v1/my/Favoritesrecord", "Page", "1")
                .getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void navigationWithoutLocationIsRefused() throws Exception {
        Backend.post("api-business/api/v1/search/AddFavorites", "DeviceNumber", "100001");
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With no location the navigation icon starts no route and toasts instead.
        row(list, 0).findViewById(R.id.iv_map_navigation).performClick();
        assertNull(Screens.next(list));
        assertEquals("定位失败，请重启APP再进行导航", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noFavouritesShowsEmptyView() throws Exception {
        Activity list = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With no favourites added, the load ends with the list hidden.
        Backend.waitFor(() -> list.findViewById(R.id.lv_collection).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_result).getVisibility());
    }

    /** The row view at the position, once the list has arrived. */
    private static View row(Activity list, int position) throws Exception {
        ListView lv = list.findViewById(R.id.lv_collection);
        // Waits until the adapter exists with more than position rows; getView with a null
        // convertView then inflates a new row.
        Backend.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > position);
        return lv.getAdapter().getView(position, null, lv);
    }
}
