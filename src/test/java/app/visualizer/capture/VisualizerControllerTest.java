/*
 * Feeds hand-built FFT captures to the VisualizerController owned by a three-colour
 * VisualizerView, and reads each band's result back from the beat renderers the view appends to
 * its effects list. Each capture adds one renderer per band, in band order, so the second
 * capture's beats land at indices 3 to 5. All the asserted numbers follow one rule. The value is
 * 20·log10(re²+im²) over 90. The amplitude is the bin's magnitude over the bin count, which is
 * half the byte length less one: 511 for 1024 bytes, 63 for 128.
 */
package app.visualizer.capture;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;

import app.visualizer.VisualizerView;

import com.solvirio.lightingcolor.shadows.ShadowCaptureVisualizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** FFT bytes to band values, read back from the beats they make in the view (Mirror_Rain). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCaptureVisualizer.class)
public class VisualizerControllerTest {

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    /** Each beat's renderer keeps the band's value (sweep), amplitude (delay) and colour. */
    private static void assertBeat(Object renderer, int band, float value, float amplitude) {
        assertEquals("value " + band, value, (float) ReflectionHelpers.getField(renderer, "sweep"), 1e-4f);
        assertEquals("amplitude " + band, amplitude, (float) ReflectionHelpers.getField(renderer, "delay"), 1e-5f);
        assertEquals("colour " + band, COLORS[band], (int) ReflectionHelpers.getField(renderer, "color"));
    }

    /**
     * Bin k's real part goes to byte 2k and its imaginary part to byte 2k+1; each int is narrowed
     * to a byte, so callers keep values within -128..127.
     */
    private static void bin(byte[] fft, int k, int real, int imaginary) {
        fft[2 * k] = (byte) real;
        fft[2 * k + 1] = (byte) imaginary;
    }

    @Test
    public void bandsAreDecibelsOver90AndAmplitudesOfTheirBins() {
        Context app = RuntimeEnvironment.getApplication();
        VisualizerView view = new VisualizerView(app);
        view.setColors(COLORS[0], COLORS[1], COLORS[2]);
        view.setEnable(true); // the controller, with three bands
        VisualizerController controller = ReflectionHelpers.getField(view, "controller");
        List<?> beats = ReflectionHelpers.getField(view, "effects");

        // 1024 bytes: bands read bins 1, 8 and 17 of 511; the loud neighbours must not leak in.
        byte[] fft = new byte[1024];
        // Every other bin becomes (90, 90), power 16200, so a band that read a wrong neighbour
        // would be far off the expected numbers.
        Arrays.fill(fft, (byte) 90);
        bin(fft, 1, 3, 4);       // power 25: 27.96 dB
        bin(fft, 8, 6, -8);      // power 100: 40 dB
        bin(fft, 17, -60, 80);   // power 10000: 80 dB
        controller.onFft(fft);
        assertEquals(3, beats.size());
        // Bin 1 is (3, 4): 20·log10(25) = 27.9588 dB gives value 0.3107, and its magnitude 5 over
        // 511 bins gives the amplitude.
        assertBeat(beats.get(0), 0, 27.9588f / 90, 5f / 511);
        assertBeat(beats.get(1), 1, 40f / 90, 10f / 511);
        assertBeat(beats.get(2), 2, 80f / 90, 100f / 511);

        // 128 bytes, the smallest capture: bins 0, 1 and 2 of 63, and bin 0 counts twice.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        fft = new byte[128];
        Arrays.fill(fft, (byte) 90);
        bin(fft, 0, 6, 8);       // power 100
        bin(fft, 1, 30, 40);     // power 2500: 67.96 dB
        bin(fft, 2, 0, 100);     // power 10000
        controller.onFft(fft);
        assertEquals(6, beats.size());
        // Bin 0 is doubled only in the amplitude, 2·10/63; its value stays 40 dB over 90.
        assertBeat(beats.get(3), 0, 40f / 90, 2 * 10f / 63);
        assertBeat(beats.get(4), 1, 67.9588f / 90, 50f / 63);
        assertBeat(beats.get(5), 2, 80f / 90, 100f / 63);
    }
}
