/*
 * Runs the splash screen's three access rows (audio, draw over other apps, storage) under
 * Robolectric. While an access is missing, tapping its row asks for it: audio with request code 2,
 * storage with 3, and the overlay settings screen with 1. Once an access is granted and the screen
 * resumes, its row shows ic_check and stops asking. With all three granted, MainActivity starts
 * and the splash finishes. Below API 23 the second test expects MainActivity at once. That test
 * changes the static Build.VERSION.SDK_INT by reflection and restores it in a finally block.
 */
package com.solvirio.lightingcolor.ui.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The resource the row's check image was set from, 0 when it shows none. */
    private static int checkOf(Activity activity, int id) {
        // A row whose image has no drawable counts as 0.
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachRowAsksWhileMissingAndAllThreeGrantedOpenMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // Nothing granted: no checks, each row asks for its own access with its own request code.
        assertEquals(0, checkOf(splash, R.id.im_audio) + checkOf(splash, R.id.im_draw) + checkOf(splash, R.id.im_read));
        splash.findViewById(R.id.rl_audio).performClick();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(2, shadow.getLastRequestedPermission().requestCode);
        splash.findViewById(R.id.rl_read).performClick();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(3, shadow.getLastRequestedPermission().requestCode);
        splash.findViewById(R.id.rl_draw).performClick();
        // Drawing over other apps is not a runtime permission, so the row opens the system overlay
        // settings screen for this package, for a result with request code 1.
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals("package:" + splash.getPackageName(), overlay.intent.getDataString());
        assertEquals(1, overlay.requestCode);

        // Audio and storage granted: back on screen they show ic_check and no longer ask.
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting does not call back into the activity. pause().resume() drives the resume path
        // whose effect on the rows is checked next.
        controller.pause().resume();
        assertEquals(R.drawable.ic_check, checkOf(splash, R.id.im_audio));
        assertEquals(R.drawable.ic_check, checkOf(splash, R.id.im_read));
        assertEquals(0, checkOf(splash, R.id.im_draw));
        ShadowActivity.PermissionsRequest last = shadow.getLastRequestedPermission();
        splash.findViewById(R.id.rl_audio).performClick();
        splash.findViewById(R.id.rl_read).performClick();
        // The same request object is still the last one, so neither tap recorded a new request.
        assertSame(last, shadow.getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        // Overlay granted in settings: the row stops asking, and the third check opens MainActivity.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        assertEquals(R.drawable.ic_check, checkOf(splash, R.id.im_draw));
        splash.findViewById(R.id.rl_draw).performClick();
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void belowApi23AccessIsGrantedAtInstall_soMainOpensAtOnce() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so the real value is saved above and put back in finally.
        // Otherwise the API 22 value would leak into later tests in the same sandbox.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            // At API 22 access is granted at install, so setup() alone is enough for the splash to
            // start MainActivity and finish.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
