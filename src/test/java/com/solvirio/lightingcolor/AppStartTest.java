/*
 * Walks the app's launch path in Robolectric. The App object is checked first, then
 * FirstSplashActivity hands over to SplashActivity and finishes, then SplashActivity starts
 * MainActivity. Each activity is built from the intent its predecessor started, so extras travel
 * along as they would on a device.
 */
package com.solvirio.lightingcolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.common.App;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.splash.FirstSplashActivity;
import com.solvirio.lightingcolor.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The app's start, as a user meets it: launcher, splash with its permissions, main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesMainActivity() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.androidInjector());
        // App must already have built Hawk itself; the serif check after it holds only if App set
        // Typeface.SERIF to the Heebo asset at startup.
        assertTrue(Hawk.isBuilt());
        // Robolectric's Typeface shadow compares fonts by their source, here the asset path.
        assertEquals(Typeface.createFromAsset(app.getAssets(), "font/Heebo_Regular.ttf"), Typeface.SERIF);

        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        Intent splashIntent = shadowOf(first).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());
        assertTrue(first.isFinishing());

        // The two permissions and the overlay right are set before SplashActivity is built,
        // because the test expects MainActivity to be started during its setup.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent mainIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // 14 pages, as many as the edge pack grid has packs; each pack has its own page.
        assertEquals(14, pager.getAdapter().getCount());
    }
}
