/*
 * Runs VisualizerService under Robolectric and finds the overlay VisualizerView it adds to the
 * window manager. It feeds that view's capture Visualizer shadow a fixed sine waveform and chosen
 * FFT frames. The first test previews every effect and checks the drawn pixels per colour channel,
 * random beats in silence, and clearing in silence without music. The second checks the paint
 * alphas that the wave renderers take from stored colours. Colours are stored in Hawk before the
 * service is built.
 */
package app.visualizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import app.visualizer.effect.EffectType;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.shadows.ShadowCaptureVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.Random;

/** Sound captured by the overlay's Visualizer, turned into beats and drawn by each effect. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCaptureVisualizer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualizerViewTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private ShadowVisualizer visualizer;
    /**
     * The frame the source hands to getFft; capture sets it before triggering.
     */
    private byte[] fft;

    /**
     * Sending this intent again with another type switches the running service's preview.
     */
    private Intent preview(String type, boolean random) {
        return new Intent(app, VisualizerService.class).setAction("action_change_preview")
                .putExtra("type_visualizer", type).putExtra("enable_random", random);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One capture, after the beat interval (160 ms at the stored default mass 0.8) has passed. */
    private void capture(byte[] frame) {
        // Moves the main looper 200 ms, past the 160 ms interval, so the capture is not throttled.
        idle(200);
        fft = frame;
        visualizer.triggerDataCapture();
    }

    /** Draws the view; the colours are pure red, green and blue, so each channel tells one colour. */
    private static int[] channelsDrawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int[] seen = new int[3];
        for (int p : pixels) {
            // The 150 threshold skips faint anti-aliased edge pixels. A pixel mixing colours
            // counts in every channel above the threshold.
            if (Color.red(p) > 150) seen[0]++;
            if (Color.green(p) > 150) seen[1]++;
            if (Color.blue(p) > 150) seen[2]++;
        }
        return seen;
    }

    @Test
    public void capturedSoundDrawsEveryEffectInItsColours_andSilenceIsHandled() {
        // Choreographer frames follow the clock, so animations run only as far as idle() moves it.
        ShadowChoreographer.setPaused(true);
        Hawk.put("color1", "#FF0000");
        Hawk.put("color2", "#00FF00");
        Hawk.put("color3", "#0000FF");
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        ServiceController<VisualizerService> service = Robolectric
                .buildService(VisualizerService.class, preview("Mirror_Rain", true)).create().startCommand(0, 1);
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The first view the service added is the overlay.
        VisualizerView view = (VisualizerView) windowManager.getViews().get(0);
        // Reflection through controller, capture and visualizer reaches the platform Visualizer,
        // so its shadow can be given a source.
        visualizer = Shadow.extract(ReflectionHelpers.getField(
                ReflectionHelpers.getField(ReflectionHelpers.getField(view, "controller"), "capture"), "visualizer"));
        byte[] wave = new byte[1024];
        // A sine of amplitude 100 around the 128 zero line gives bytes from 28 to 228, one cycle
        // about every 63 samples.
        for (int i = 0; i < wave.length; i++) wave[i] = (byte) (128 + 100 * Math.sin(i / 10.0));
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override public int getWaveForm(byte[] out) { System.arraycopy(wave, 0, out, 0, out.length); return 0; }
            @Override public int getFft(byte[] out) { System.arraycopy(fft, 0, out, 0, out.length); return 0; }
        });
        // FFT bins 1, 8 and 17 feed the three bands. Rising levels beat in every band; the faint
        // frame stays under the beat threshold but lowers the peak that the next beat must pass.
        byte[] loud = new byte[1024];
        // In Android's FFT layout byte 2k is the real part of bin k, so indices 2, 16 and 34 are
        // bins 1, 8 and 17.
        loud[2] = 20;
        loud[16] = 40;
        loud[34] = 80;
        byte[] faint = new byte[1024];
        faint[2] = faint[16] = faint[34] = 2;
        byte[] silence = new byte[1024];

        // Start ids continue after the first command, which used 1.
        int id = 2;
        for (EffectType type : EffectType.values()) {
            service.withIntent(preview(type.name(), true)).startCommand(0, id++);
            capture(faint);
            capture(loud);
            // Lets the started animations run for 400 ms before drawing.
            idle(400);
            int[] seen = channelsDrawn(view);
            assertTrue(type + " red", seen[0] > 0);
            assertTrue(type + " green", seen[1] > 0);
            // Es_Bro paints its wave in the first two colours only.
            if (type != EffectType.Es_Bro) assertTrue(type + " blue", seen[2] > 0);
        }

        List<?> effects = ReflectionHelpers.getField(view, "effects");
        // Silence with random on: random beats keep coming, in the first second and the third. Each
        // effect lives briefly, so the list is sampled; a seeded generator keeps the run repeatable.
        service.withIntent(preview("Mirror_Rain", true)).startCommand(0, id++);
        // Replaced after the preview command above, so the seeded generator is the one the
        // detector uses from here on.
        ReflectionHelpers.setField(ReflectionHelpers.getField(view, "beatDetector"), "random", new Random(7));
        capture(silence);
        boolean[] beatIn = new boolean[3];
        for (int t = 0; t < 30; t++) {
            idle(100);
            // Ten 100 ms steps make one second, so t / 10 is 0, 1 or 2.
            beatIn[t / 10] |= !effects.isEmpty();
        }
        assertTrue(beatIn[0] && beatIn[2]);

        // Silence while no music plays clears a streaming effect (random off, as once the app is left).
        service.withIntent(preview("Galaxy", false)).startCommand(0, id);
        capture(loud);
        assertEquals(1, effects.size());
        shadowOf(audio).setIsMusicActive(false);
        capture(silence);
        assertTrue(effects.isEmpty());
        // With the effect gone, nothing red is drawn.
        assertEquals(0, channelsDrawn(view)[0]);
    }

    @Test
    public void transparentAndFaintColoursKeepTheirAlphaInTheWaveEffects() {
        // A fully transparent first colour, alpha 0.
        Hawk.put("color1", "#00FF0000");
        Hawk.put("color2", "#05FF0000"); // the mask leaves alpha 0x04
        // Only created, not started; the view built in create already carries the stored colours.
        Robolectric.buildService(VisualizerService.class, preview("Es_Bro", false)).create();
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View view = windowManager.getViews().get(0);
        for (String wave : new String[]{"esBroRenderer", "rachiRopRenderer", "romanceRenderer"}) {
            Object renderer = ReflectionHelpers.getField(view, wave);
            // Each wave renderer's primaryPaint takes the first colour's alpha and its
            // secondaryPaint the second's.
            assertEquals(wave, 0, ((Paint) ReflectionHelpers.getField(renderer, "primaryPaint")).getAlpha());
            assertEquals(wave, 4, ((Paint) ReflectionHelpers.getField(renderer, "secondaryPaint")).getAlpha());
        }
    }
}
