/*
 * Drives a VisualizerView with hand-made band frames and a controlled clock. It reads the private
 * effects list through reflection to see when a beat adds an effect and when quiet removes one.
 * frame() feeds one band per call, and advance() moves the system clock that the throttle measures
 * from.
 */
package app.visualizer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import app.visualizer.effect.EffectType;

import com.solvirio.lightingcolor.shadows.ShadowCaptureVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** BeatDetector as the view drives it: band levels in, beats and removals out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCaptureVisualizer.class)
public class BeatDetectorTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** One band frame; a ratio of 0 carries no signal. */
    private static void frame(VisualizerView view, float ratio, float magnitude) {
        view.onBands(new byte[]{10}, new float[]{ratio}, new float[]{magnitude});
    }

    private static void advance(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void throttleLetsOneFramePerIntervalThrough_countedFromTheLastAcceptedFrame() {
        // Frames follow the clock, so starting a beat's animation does not move it.
        ShadowChoreographer.setPaused(true);
        VisualizerView view = new VisualizerView(app); // Mirror_Rain: one renderer per beat
        view.setMass(0.5f); // 250 ms between beats
        // The field is read once, and later asserts still see changes because this is the view's
        // own list object.
        List<?> beats = ReflectionHelpers.getField(view, "effects");

        frame(view, 0.5f, 0.1f);
        assertEquals(1, beats.size());
        advance(249);
        frame(view, 0.5f, 0.2f);
        assertEquals("inside the interval", 1, beats.size());
        advance(1);
        // This frame is 250 ms after the frame accepted at 0, though only 1 ms after the one
        // rejected at 249.
        frame(view, 0.5f, 0.3f);
        assertEquals("a rejected frame does not restart the interval", 2, beats.size());
        advance(300);
        frame(view, 0f, 0f);
        advance(10);
        // At 560 ms this is 310 ms after the frame accepted at 250, but only 10 ms after the
        // signal-less frame at 550.
        frame(view, 0.5f, 0.4f);
        assertEquals("a frame without signal does not restart the interval", 3, beats.size());
    }

    @Test
    public void fifthQuietFrameRemovesStreamingEffectOncePerQuietStretch() {
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        VisualizerView view = new VisualizerView(app);
        view.setType(EffectType.Flat_Bar_Vertical); // a streaming effect, 100 ms between beats
        List<?> effects = ReflectionHelpers.getField(view, "effects");

        frame(view, 0.5f, 0.1f);
        assertEquals(1, effects.size());
        for (int i = 0; i < 4; i++) frame(view, 0f, 0f);
        assertEquals("four quiet frames", 1, effects.size());
        frame(view, 0f, 0f);
        assertEquals("fifth quiet frame", 0, effects.size());

        // The direct beat adds the effect again, and the quiet frames after it find this stretch's
        // removal already used.
        view.onBeat(0.5f, 0.05f, 0); // a random beat brings it back without ending the quiet stretch
        for (int i = 0; i < 10; i++) frame(view, 0f, 0f);
        assertEquals("no second removal in the same stretch", 1, effects.size());

        // Exactly the 100 ms interval, so the next frame is accepted as a beat.
        advance(100);
        frame(view, 0.5f, 0.2f); // a beat ends the stretch
        // The clock stands still, so these frames fall inside the interval and are throttled.
        for (int i = 0; i < 4; i++) frame(view, 0.5f, 0.3f);
        assertEquals("throttled frames count as quiet", 1, effects.size());
        frame(view, 0.5f, 0.3f);
        assertEquals("fifth throttled frame of a new stretch", 0, effects.size());
    }
}
