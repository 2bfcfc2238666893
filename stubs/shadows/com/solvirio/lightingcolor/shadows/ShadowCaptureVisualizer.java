// Robolectric shadow for android.media.audiofx.Visualizer: answers the static native capture limits
// the renderers ask for; everything else is Robolectric's own ShadowVisualizer. Use via @Config(shadows = ...).
package com.solvirio.lightingcolor.shadows;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

@Implements(value = Visualizer.class)
public class ShadowCaptureVisualizer extends ShadowVisualizer {

    /** Smallest and largest capture size, as a device reports them. */
    @Implementation
    protected static int[] getCaptureSizeRange() {
        // Fixed values; the real Visualizer queries the device's native audio effect layer.
        return new int[]{128, 1024};
    }

    /** Highest capture rate in milliHertz. */
    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }
}
