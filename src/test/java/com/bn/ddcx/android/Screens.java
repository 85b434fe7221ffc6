package com.bn.ddcx.android;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opens screens as the host would and reads what a person sees on them. */
public final class Screens {

    private Screens() {
    }

    /** Starts the activity that the intent names, prints it and returns it. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        print(activity);
        return activity;
    }

    /** The host's position: location allowed, and the GPS provider at lat/lon. */
    public static void hostAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Reports the host's position again while the main looper's clock runs, until the condition holds. */
    public static void locatedUntil(double lat, double lon, BooleanSupplier condition) throws InterruptedException {
        Backend.waitFor(() -> {
            hostAt(lat, lon);
            // the location client hands fixes on at its interval
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    /**
     * ButterKnife's click debounce is one static flag, set again by a runnable posted to the main looper; a test that
     * ends right after a click leaves it off for the next test, whose looper no longer holds the runnable.
     */
    public static void clicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The view starts hidden; the first tap on the toggle shows it, the second hides it again. */
    public static void tapShowsThenHides(View toggle, View shown) {
        assertEquals(View.GONE, shown.getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, shown.getVisibility());
        toggle.performClick();
        assertEquals(View.GONE, shown.getVisibility());
    }

    /** The content of the pop-up window once one shows. */
    public static View popup() throws InterruptedException {
        Backend.waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        System.out.println("== popup " + texts(content));
        return content;
    }

    /** Port (1-based) of a charging screen's grid once it has loaded, laid out so that its cell exists. */
    public static View port(Activity activity, int port) throws InterruptedException {
        Backend.waitFor(() -> {
            View grid = activity.findViewById(R.id.recyclerview);
            return grid != null && ((RecyclerView) grid).getAdapter() != null;
        });
        return laidOut(activity.findViewById(R.id.recyclerview), port - 1);
    }

    /** The item view at the position, with the list scrolled to it and laid out on a 1080×1920 screen. */
    public static View laidOut(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps port (1-based) in a charging screen's grid once it has loaded; a free one opens the amount sheet, which is returned. */
    public static View pickPort(Activity activity, int port) throws InterruptedException {
        port(activity, port).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return sheet == null ? null : sheet.getContentView();
    }

    /**
     * The next start of the given screen. Starts of other screens are passed over: a finished activity is not destroyed
     * here, so its polls may start the screen it already left for again. With clock, the main looper's clock moves on a
     * second a round (count-downs, polls).
     */
    public static Intent waitForStart(Activity activity, Class<?> screen, boolean clock) throws InterruptedException {
        Intent[] found = new Intent[1];
        Backend.waitFor(() -> {
            if (clock) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            for (Intent i = next(activity); i != null && found[0] == null; i = next(activity)) {
                if (i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the latest toast reads the text. */
    public static void waitToast(String text) throws InterruptedException {
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap on a link to the address, as a web view hands it to its client. */
    public static WebResourceRequest link(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** The intent that the activity started last, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the visible text views below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
