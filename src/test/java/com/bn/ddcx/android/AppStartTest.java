/*
 * Walks a fresh install from the splash screen through the four-page guide into the station map,
 * then starts the splash a second time and checks it goes straight home. The guide's start button
 * stores the "isfirst" flag in App.sp, and that flag is what the second splash reads. Screens and
 * Backend do the waiting, printing and capture of started intents.
 */
package com.bn.ddcx.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bn.ddcx.android.activity.GuideActivity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.SplashActivity;
import com.bn.ddcx.android.app.App;
import com.zhengsr.viewpagerlib.view.GlideViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start. A fresh install goes Splash, Guide (four pages, start button), Main2; a second start skips the guide. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * One test for both starts, because the second splash depends on the flag the first run's
     * guide button leaves behind.
     */
    @Test
    public void firstStartShowsGuideThenHomeAndSecondStartGoesHome() throws Exception {
        Backend.start();
        // Uses the same coordinates that locatedUntil waits on below, so the map can load the
        // stations around this point.
        Screens.hostAt(30.27, 120.16);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.print(splash);
        // Two seconds of main-looper time let the splash's delayed start fire; without this,
        // Screens.next finds no started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent guideIntent = Screens.next(splash);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        Activity guide = Screens.open(guideIntent);
        GlideViewPager pager = guide.findViewById(R.id.splase_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Starts at 1 because page 0 is already shown when the guide opens; pages 1 to 3 are
        // printed in turn.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            Screens.print(guide);
        }
        assertTrue(guide.findViewById(R.id.splase_start_btn).performClick());
        // The click must have written isfirst = true, otherwise the second splash below would open
        // the guide again.
        assertTrue(App.sp.getBoolean("isfirst", false));
        Intent home = Screens.next(guide);
        assertEquals(Main2Activity.class.getName(), home.getComponent().getClassName());
        Activity map = Screens.open(home);
        TextView stations = map.findViewById(R.id.marker_conut);
        // The station count starts as "0" and changes only once the map's answer has arrived and
        // been drawn.
        Screens.locatedUntil(30.27, 120.16, () -> !"0".equals(stations.getText().toString()));
        Screens.print(map);

        // Same App.sp as above, so this splash sees isfirst and should target Main2 directly.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.print(again);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent direct = Screens.next(again);
        assertEquals(Main2Activity.class.getName(), direct.getComponent().getClassName());
        Screens.open(direct);
    }
}
