/*
 * Tests the home map, search, scanner and device screens under Robolectric, each test starting a
 * Backend with no token and calling Backend.signedIn only where a signed-in path is checked.
 * Position comes from Screens.hostAt and locatedUntil at LAT/LON, and home grants location
 * permissions before building Main2Activity. Taps go through click, which asserts a listener
 * handled the tap, runs the main looper and returns the next intent started, or null. Scan results
 * are fed back to home as intents built by scanResult, using the keys the scanner itself sets.
 */
package com.bn.ddcx.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.InputDevicesActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.PartnerActivity;
import com.bn.ddcx.android.activity.RepairActivity;
import com.bn.ddcx.android.activity.RouteActivity;
import com.bn.ddcx.android.activity.SearchActivity;
import com.bn.ddcx.android.activity.SecondActivity;
import com.bn.ddcx.android.activity.dcrewrite.ChargingDCRewriteFragment;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.fragment.MineFragment;
import com.bn.ddcx.android.fragment.charging.ChargingCarFragment;
import com.bn.ddcx.android.fragment.charging.ChargingFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home map, search, navigate, start from a device number (scan, device screen). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The user's simulated position; search and route extras are compared against it.
     */
    private static final double LAT = 30.2745;
    private static final double LON = 120.1556;

    @Before
    public void backend() throws Exception {
        Backend.start();
        // Clears the token so scans and row taps first lead to login; tests needing the signed-in
        // path call Backend.signedIn.
        App.token = "";
    }

    @Test
    public void homeShowsNearbyStationsAndOpensEachEntry() throws Exception {
        Main2Activity home = located();
        TextView count = home.findViewById(R.id.marker_conut);
        MapView map = home.findViewById(R.id.map);
        // The count label matches the number of markers on the map, 2 near LAT/LON.
        assertEquals(String.valueOf(map.getMap().getMapScreenMarkers().size()), count.getText().toString());
        assertEquals("2", count.getText().toString());
        // A TreeSet sorts the titles, since marker order is not fixed.
        java.util.Set<String> titles = new java.util.TreeSet<>();
        for (com.amap.api.maps.model.Marker marker : map.getMap().getMapScreenMarkers()) titles.add(marker.getTitle());
        assertEquals("[免费充电桩1号, 电动车充电桩1号]", titles.toString());

        Intent search = click(home, R.id.et_search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen receives the user's position as its start, within 0.01 degrees.
        assertEquals(LAT, search.getDoubleExtra("startlat", 0), 0.01);
        assertEquals(LON, search.getDoubleExtra("startlon", 0), 0.01);
        assertEquals(SecondActivity.class.getName(), click(home, R.id.scan).getComponent().getClassName());
        assertEquals(RepairActivity.class.getName(), click(home, R.id.tv_repair).getComponent().getClassName());
        assertEquals(PartnerActivity.class.getName(), click(home, R.id.partener).getComponent().getClassName());
        assertEquals(CollectionActivity.class.getName(), click(home, R.id.toCollection).getComponent().getClassName());

        // The list button shows the station list in place; the first row's distance opens a route
        // ending at that station's latitude, 30.2746.
        click(home, R.id.tolist);
        ListView list = home.findViewById(R.id.lv_stations);
        assertEquals(View.VISIBLE, list.getVisibility());
        View row = list.getAdapter().getView(0, null, list);
        Intent route = click(home, row.findViewById(R.id.tv_distance));
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(30.2746, route.getDoubleExtra("endlat", 0), 1e-6);

        // Mine puts MineFragment into main_layout; its back view removes it while home stays open.
        click(home, R.id.mine);
        Fragment mine = home.getSupportFragmentManager().findFragmentById(R.id.main_layout);
        assertTrue(mine instanceof MineFragment);
        click(home, mine.getView().findViewById(R.id.back));
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.main_layout));
        assertFalse(home.isFinishing());
    }

    @Test
    public void scannerEntryLeadsThroughNumberInputToDeviceAndRefusedCameraSaysSo() throws Exception {
        Main2Activity home = home();
        Activity scanner = Screens.open(click(home, R.id.scan));
        // Drains the permission request the scanner starts on open, so the next call later sees
        // only the input screen.
        Screens.next(scanner); // the camera permission request
        // RxPermissions runs its request in a fragment under that tag, so the result is delivered
        // to it directly.
        android.app.Fragment ask = scanner.getFragmentManager().findFragmentByTag("RxPermissions");
        // -1 is PERMISSION_DENIED; a denied camera ends in the no-camera toast.
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("未获得相机权限，无法扫码", ShadowToast.getTextOfLatestToast());

        Intent input = click(scanner, R.id.tv_input);
        assertEquals(InputDevicesActivity.class.getName(), input.getComponent().getClassName());
        // Going to manual input closes the scanner.
        assertTrue(scanner.isFinishing());
        Activity entry = Screens.open(input);
        EditText number = entry.findViewById(R.id.editDevices);
        // Five digits are refused with a toast and no intent; six digits open the device screen
        // with that number.
        number.setText("20001");
        assertNull(click(entry, R.id.btn_sure01));
        assertEquals("请输入设备编号", ShadowToast.getTextOfLatestToast());
        number.setText("200001");
        Intent device = click(entry, R.id.btn_sure01);
        assertEquals(DeviceChargingActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("200001", device.getStringExtra("DeviceNumber"));
        // Opened by a bare intent instead of home's scan button, the scanner hides the
        // manual-input link.
        assertEquals(View.GONE, Screens.open(new Intent(home, SecondActivity.class)).findViewById(R.id.tv_input).getVisibility());
    }

    @Test
    public void homeFarFromEveryStationShowsNoneAndTheListSaysSo() throws Exception {
        // 0.3 degrees of latitude, at about 111 km per degree, puts the user roughly 33 km north,
        // away from every station.
        double lat = LAT + 0.3;
        Screens.hostAt(lat, LON);
        Main2Activity home = home();
        ListView list = home.findViewById(R.id.lv_stations);
        Screens.locatedUntil(lat, LON, () -> list.getAdapter() != null);
        assertEquals("0", ((TextView) home.findViewById(R.id.marker_conut)).getText().toString());
        // With no stations the list button opens nothing and toasts.
        assertNull(click(home, R.id.tolist));
        assertEquals("附近暂无电站", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanResultOpensDeviceWhenLoggedInLoginWhenNotAndFailureToasts() throws Exception {
        Main2Activity home = home();
        Intent scan = click(home, R.id.scan);

        // Signed out, a type 1 result holding a URL leads to login with the DeviceNumber from its
        // query, 100001.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanResult(1, "https://x.example/scan?DeviceNumber=100001"));
        Intent login = Screens.next(home);
        assertEquals(Login1Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("100001", login.getStringExtra("DeviceNumber"));

        Backend.signedIn();
        // Signed in, a bare number as the result text opens the device screen directly.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanResult(1, "100001"));
        Intent device = Screens.next(home);
        assertEquals(DeviceChargingActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("100001", device.getStringExtra("DeviceNumber"));

        // Type 2 toasts the scan failure and starts nothing.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, scanResult(2, null));
        assertEquals("扫码失败", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.next(home));
    }

    @Test
    public void searchListsMatchesAndRowOpensDeviceOrLogin() throws Exception {
        Activity search = openSearch();
        type(search, "100001");
        ListView list = search.findViewById(R.id.search_list);
        Backend.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // The search term is saved in the searchlist preference.
        assertEquals("100001", App.sp.getString("searchlist", ""));

        // The same row, tapped signed out and then signed in, leads to login first and then to the
        // device screen, both carrying 100001.
        list.performItemClick(row, 0, 0);
        Intent login = Screens.next(search);
        assertEquals(Login1Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("100001", login.getStringExtra("DeviceNumber"));

        Backend.signedIn();
        list.performItemClick(row, 0, 0);
        Intent device = Screens.next(search);
        assertEquals(DeviceChargingActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("100001", device.getStringExtra("DeviceNumber"));
    }

    @Test
    public void searchWithoutKeyOrMatchesTellsSo() throws Exception {
        Activity search = openSearch();
        // An empty term toasts at once; the no-match toast arrives later, so waitToast is used for
        // it.
        type(search, "");
        assertEquals("请输入或选择搜索内容", ShadowToast.getTextOfLatestToast());
        type(search, "不存在的站");
        Screens.waitToast("搜索结果为空");
        assertEquals(View.GONE, search.findViewById(R.id.search_list).getVisibility());
    }

    @Test
    public void navigationFromSearchResultCalculatesRideRouteAndStarts() throws Exception {
        Activity search = openSearch();
        type(search, "700001");
        ListView list = search.findViewById(R.id.search_list);
        Backend.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        View row = list.getAdapter().getView(0, null, list);
        Intent route = click(search, row.findViewById(R.id.tv_distance));
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        // The route ends at the device's latitude and starts at the position the search screen
        // received.
        assertEquals(30.2591, route.getDoubleExtra("endlat", 0), 1e-6);
        assertEquals(LAT, route.getDoubleExtra("startlat", 0), 1e-6);

        List<String> heard = new ArrayList<>();
        // A dynamic proxy records every navigation callback in heard as its method name plus its
        // arguments.
        AMapNaviListener spy = (AMapNaviListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AMapNaviListener.class}, (p, m, a) -> {
                    heard.add(m.getName() + (a == null ? "" : java.util.Arrays.toString(a)));
                    return null;
                });
        // The spy is added to the navigator getInstance returns after destroying the earlier one;
        // the route screen is expected to use that instance.
        AMapNavi.getInstance(search).destroy();
        AMapNavi.getInstance(search).addAMapNaviListener(spy);
        Screens.open(route);
        // Passes once navigation starts with the GPS type, with route calculation reported as
        // successful.
        Backend.waitFor(() -> heard.contains("onStartNavi[" + NaviType.GPS + "]"));
        assertTrue(heard.toString(), heard.contains("onCalculateRouteSuccess"));
    }

    @Test
    public void scannerDecodesQrPreviewFrameIntoDeviceNumber() throws Exception {
        // Camera is granted so setup opens the camera; its private camera field is then read by
        // reflection to reach the preview callback.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = Robolectric.buildActivity(SecondActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field field = SecondActivity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        assertNotNull(camera);
        int w = 240, h = 240;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(w, h);
        camera.setParameters(parameters);
        BitMatrix qr = new QRCodeWriter().encode("https://x.example/scan?DeviceNumber=300001", BarcodeFormat.QR_CODE, w, h);
        // A 240 × 240 NV21 frame holds a full luma plane of 57,600 bytes, then a half-size chroma
        // plane, 86,400 bytes in all.
        byte[] nv21 = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Luma is written row by row at y * w + x: dark QR modules as 0, light ones as
                // 255.
                nv21[y * w + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        // Chroma bytes of 128 are neutral, so the frame holds only grey levels.
        for (int i = w * h; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        // Delivers the frame as if from the camera; decoding it finishes the scanner with result
        // type 1 and the full URL as text.
        shadowOf(camera).invokePreviewCallback(nv21);

        assertTrue(scanner.isFinishing());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("https://x.example/scan?DeviceNumber=300001", result.getStringExtra("result_string"));

        Backend.signedIn();
        Main2Activity home = home();
        Intent scan = click(home, R.id.scan);
        // Handing that result to a signed-in home opens device 300001, taken from the URL.
        shadowOf(home).receiveResult(scan, shadowOf(scanner).getResultCode(), result);
        assertEquals("300001", Screens.next(home).getStringExtra("DeviceNumber"));
    }

    @Test
    public void deviceScreenShowsTheFragmentOfEachDeviceType() throws Exception {
        Backend.signedIn();
        // Each case pairs a device number with the fragment class the device screen must show for
        // it.
        String[][] cases = {{"100001", ChargingFragment.class.getName()}, {"200001", ChargingFragment.class.getName()},
                {"700001", ChargingCarFragment.class.getName()}, {"300001", ChargingDCRewriteFragment.class.getName()}};
        for (String[] c : cases) {
            FragmentActivity device = (FragmentActivity) Screens.open(deviceIntent(c[0]));
            Backend.waitFor(() -> device.getSupportFragmentManager().findFragmentById(R.id.fl_charging) != null);
            Fragment shown = device.getSupportFragmentManager().findFragmentById(R.id.fl_charging);
            // The device number is the failure message, naming which case failed.
            assertEquals(c[0], c[1], shown.getClass().getName());
            // Waits until the fragment's view shows the number, which means its data has loaded.
            Backend.waitFor(() -> Screens.texts(shown.getView()).contains(c[0]));
            Screens.print(device);
        }
    }

    @Test
    public void unknownDeviceNumberShowsTheBackendMessageAndConfirmCloses() throws Exception {
        Backend.signedIn();
        Activity device = Screens.open(deviceIntent("999999"));
        // The unknown number's backend message appears in the alert; confirming it closes the
        // device screen.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("设备不存在", ((TextView) tip.findViewById(R.id.my_alert_message)).getText().toString());
        tip.findViewById(R.id.my_alert_confirm).performClick();
        assertTrue(device.isFinishing());
    }

    // ---- helpers

    /** The home screen as the launcher opens it, location allowed. */
    private static Main2Activity home() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /** The home screen once the location client has reported the user at LAT/LON. */
    private static Main2Activity located() throws Exception {
        // The host position is set before home is built, then the test waits at that position
        // until markers appear.
        Screens.hostAt(LAT, LON);
        Main2Activity home = home();
        MapView map = home.findViewById(R.id.map);
        Screens.locatedUntil(LAT, LON, () -> !map.getMap().getMapScreenMarkers().isEmpty());
        return home;
    }

    private static Activity openSearch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("startlat", LAT).putExtra("startlon", LON);
        return Screens.open(intent);
    }

    private static Intent deviceIntent(String number) {
        return new Intent(RuntimeEnvironment.getApplication(), DeviceChargingActivity.class).putExtra("DeviceNumber", number);
    }

    /** Types the term into the search box and presses the keyboard's search key. */
    private static void type(Activity search, String term) {
        EditText text = search.findViewById(R.id.et_text);
        text.setText(term);
        // Fires the keyboard's search action on the box; idling the looper runs whatever the
        // listener posts.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent click(Activity activity, int id) {
        return click(activity, activity.findViewById(id));
    }

    private static Intent click(Activity activity, View view) {
        // performClick returns true only when a click listener handled the tap, so a view without
        // one fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // The next intent the activity started, or null when none was started.
        return Screens.next(activity);
    }

    private static Intent scanResult(int type, String text) {
        // The keys match those the scanner puts in its own result: result_type and result_string.
        Bundle bundle = new Bundle();
        bundle.putInt("result_type", type);
        bundle.putString("result_string", text);
        return new Intent().putExtras(bundle);
    }
}
