/*
 * Drives VisualizerService through Robolectric as the app does: with the preview intent
 * MainActivity sends, with the settings actions, and on API 23 with music starting and stopping.
 * The service shows its VisualizerView as a window-manager overlay. Every test therefore reads the
 * view back from the shadow window manager and checks its private fields by reflection. Settings
 * reach the view in two ways: some actions carry the value as an extra, while others make the
 * service reread Hawk, so those tests store the values before sending the action.
 */
package com.solvirio.lightingcolor.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import app.audio.AudioLevelMeter;
import app.visualizer.VisualizerView;
import app.visualizer.effect.EffectType;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.shadows.ShadowCaptureVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The overlay service as MainActivity starts it and as the settings screens drive it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCaptureVisualizer.class)
public class VisualizerServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The intent MainActivity.startVisualizerService sends for the visible page. */
    private Intent preview(String type) {
        // The extras ask for the given effect, turn random mode on and ask for the view to be
        // attached to the window manager.
        return new Intent(app, VisualizerService.class).setAction("action_change_preview")
                .putExtra("type_visualizer", type).putExtra("enable_random", true)
                .putExtra("set_view_window_manager", true);
    }

    private List<View> overlays() {
        // The application's window service is shadowed, so its list holds every view added as an
        // overlay and drops a view once it is removed.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    private static Object field(VisualizerView view, String name) {
        return ReflectionHelpers.getField(view, name);
    }

    @Test
    public void startedAsMainActivityStartsIt_showsNotificationAndAttachesOverlayWithStoredSettings() {
        // These values are stored before create() because onCreate reads Hawk for the effect, the
        // colours, the padding and the effect's own thickness, length and mass keys.
        Hawk.put("type_visualizer", "Flat_Bar_Horizontal");
        Hawk.put("color1", "#102030");
        Hawk.put("color2", "#405060");
        Hawk.put("color3", "#708090");
        Hawk.put("padding", 24);
        Hawk.put("thickness_flat_bar_h", 7f);
        Hawk.put("length_flat_bar_h", 120f);
        Hawk.put("mass_flat_bar_h", 0.6f);
        Hawk.put("data_direction_2", 2);

        // Only onCreate runs here; the notification and overlay checked below exist without any
        // start command.
        ServiceController<VisualizerService> controller =
                Robolectric.buildService(VisualizerService.class, preview("Flat_Bar_Horizontal")).create();
        VisualizerService service = controller.get();

        // The service runs in the foreground; its notification is ongoing, and the title joins the
        // app name and the active text with one space.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.drawable.ic_stat_name, notification.getSmallIcon().getResId());
        assertEquals(app.getString(R.string.app_name) + " " + app.getString(R.string.is_active),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.touch_for_more_option), notification.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        List<View> overlays = overlays();
        assertEquals(1, overlays.size());
        VisualizerView view = (VisualizerView) overlays.get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        // An application overlay that takes no touches, so input passes to whatever lies
        // underneath.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);

        assertEquals(EffectType.Flat_Bar_Horizontal, field(view, "effectType"));
        // Hawk's colour strings go through Color.parseColor, so #102030 becomes opaque 0xFF102030.
        assertEquals(Color.parseColor("#102030"), (int) field(view, "colorOne"));
        assertEquals(Color.parseColor("#405060"), (int) field(view, "colorTwo"));
        assertEquals(Color.parseColor("#708090"), (int) field(view, "colorThree"));
        assertEquals(24, (int) field(view, "size"));
        // The stored data_direction_2 sets the direction, and padding sets the size field.
        assertEquals(2, (int) field(view, "direction"));
        assertEquals(7f, view.getThickness(), 0f);
        assertEquals(120f, view.getLength(), 0f);
        assertEquals(0.6f, view.getMass(), 0f);
        // Random mode comes from the start intent's extra, so it can be checked only after a start
        // command.
        controller.startCommand(0, 1);
        assertTrue((boolean) field(view, "randomEnabled"));
    }

    @Test
    public void eachActionChangesWhatTheViewDrawsWith_andStopServiceStopsIt() {
        ServiceController<VisualizerService> controller =
                Robolectric.buildService(VisualizerService.class, preview("Mirror_Rain")).create().startCommand(0, 1);
        VisualizerService service = controller.get();
        VisualizerView view = (VisualizerView) overlays().get(0);
        // Each later command gets a fresh start id, counting up from 2 because the first start
        // used 1.
        int id = 2;

        Hawk.put("color1", "#111111");
        Hawk.put("color2", "#222222");
        Hawk.put("color3", "#333333");
        // ACTION_SET_COLOR carries no colours; the service rereads color1 to color3 from Hawk.
        controller.withIntent(new Intent("ACTION_SET_COLOR")).startCommand(0, id++);
        assertEquals(0xFF111111, (int) field(view, "colorOne"));
        assertEquals(0xFF222222, (int) field(view, "colorTwo"));
        assertEquals(0xFF333333, (int) field(view, "colorThree"));

        // The settings dialog names each extra after the effect.
        controller.withIntent(new Intent("ACTION_SET_THICKNESS").putExtra("thicknessMirror_Rain", 12f)).startCommand(0, id++);
        controller.withIntent(new Intent("ACTION_SET_SPREAD").putExtra("spreadMirror_Rain", 1.5f)).startCommand(0, id++);
        controller.withIntent(new Intent("ACTION_SET_MASS").putExtra("massMirror_Rain", 0.3f)).startCommand(0, id++);
        controller.withIntent(new Intent("ACTION_SET_SPEED").putExtra("speedMirror_Rain", 0.9f)).startCommand(0, id++);
        controller.withIntent(new Intent("ACTION_SET_LENGTH").putExtra("lengthMirror_Rain", 250f)).startCommand(0, id++);
        assertEquals(12f, view.getThickness(), 0f);
        assertEquals(1.5f, view.getSpread(), 0f);
        assertEquals(0.3f, view.getMass(), 0f);
        assertEquals(0.9f, view.getSpeed(), 0f);
        assertEquals(250f, view.getLength(), 0f);

        Hawk.put("padding", 40);
        controller.withIntent(new Intent("ACTION_SET_SIZE")).startCommand(0, id++);
        assertEquals(40, (int) field(view, "size"));

        // Booleans and directions arrive as extras; both proxy actions write the same direction
        // field, so the second one overwrites the first.
        controller.withIntent(new Intent("ACTION_CHANGE_CLOCK_WISE").putExtra("data_clockwise", false)).startCommand(0, id++);
        assertFalse((boolean) field(view, "clockWise"));
        controller.withIntent(new Intent("ACTION_CHANGE_NORMAL").putExtra("data_normal", false)).startCommand(0, id++);
        assertFalse((boolean) field(view, "normalOrMirrored"));
        controller.withIntent(new Intent("action_proxy_more").putExtra("data_direction", 0)).startCommand(0, id++);
        assertEquals(0, (int) field(view, "direction"));
        controller.withIntent(new Intent("action_proxy_more_2").putExtra("data_direction_2", 2)).startCommand(0, id++);
        assertEquals(2, (int) field(view, "direction"));

        // A new preview type takes that effect's stored settings; no random extra turns random off.
        Hawk.put("thickness_galaxy", 4f);
        Hawk.put("length_galaxy", 60f);
        // Galaxy's stored settings use lowercase Hawk keys, unlike the extras above that are named
        // after the effect.
        controller.withIntent(new Intent("action_change_preview").putExtra("type_visualizer", "Galaxy")).startCommand(0, id++);
        assertEquals(EffectType.Galaxy, field(view, "effectType"));
        assertEquals(4f, view.getThickness(), 0f);
        assertEquals(60f, view.getLength(), 0f);
        assertFalse((boolean) field(view, "randomEnabled"));

        // Stopping ends the foreground state and stops the service, but the overlay is removed
        // only when the service is destroyed.
        controller.withIntent(new Intent("stop_service")).startCommand(0, id);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void onApi23TheOverlayShowsOnlyWithMusicItsMeterFollowsIt_andPollingEndsWithTheService() throws InterruptedException {
        // SDK_INT is a static field shared by every test in the process, so it is saved here and
        // restored in finally.
        int sdk = Build.VERSION.SDK_INT;
        // Built without an intent, the service on API 23 decides from AudioManager's music state
        // whether the overlay is shown.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        try {
            ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
            audio.setIsMusicActive(true);
            ServiceController<VisualizerService> controller = Robolectric.buildService(VisualizerService.class).create();
            VisualizerView view = ReflectionHelpers.getField(controller.get(), "visualizerView");
            AudioLevelMeter meter = (AudioLevelMeter) field(view, "audioThread");
            // The level meter is a thread with its own looper; the loop waits up to two seconds,
            // 200 tries of 10 ms, for its handler to exist.
            for (int i = 0; meter.getHandler() == null && i < 200; i++) Thread.sleep(10); // its looper runs
            // Half a second of main-looper time lets the service's checks notice the music state.
            idle(500);
            assertEquals(List.of(view), overlays());

            // The music stops: the overlay leaves and its meter ends, freeing the microphone.
            audio.setIsMusicActive(false);
            idle(500);
            assertTrue(overlays().isEmpty());
            // join waits up to two seconds for the meter thread to end after the overlay leaves.
            meter.join(2000);
            assertFalse(meter.isAlive());
            // It plays again: the overlay is back with a new meter.
            audio.setIsMusicActive(true);
            idle(500);
            assertEquals(List.of(view), overlays());
            // The field is read again because the view has made a new meter; the old one has
            // ended.
            assertTrue(((AudioLevelMeter) field(view, "audioThread")).isAlive());

            // Destroyed while the overlay is away: nothing brings it back.
            audio.setIsMusicActive(false);
            idle(500);
            // After music resumes, a full second of main-looper time would be enough to bring the
            // overlay back if the checks were still running.
            controller.destroy();
            audio.setIsMusicActive(true);
            idle(1000);
            assertTrue(overlays().isEmpty());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Advances the paused main looper's clock by the given time and runs every task that falls
     * due, delayed posts included.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
