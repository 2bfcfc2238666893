/*
 * Abstract base for an animated canvas renderer. It holds the shared drawing parameters: length,
 * amplitude, spread, stroke width, color and a tick-scaled duration. Subclasses supply drawing,
 * cancelling, resetting and the base duration, and report completion through RendererListener. It
 * can also own an Android Visualizer bound to an audio session, which createVisualizer replaces
 * and releaseVisualizer frees.
 */
package app.ui.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;

import app.visualizer.style.AnimationSpeed;
import app.visualizer.style.Edge;

public abstract class BaseRenderer {
    protected RendererListener listener;

    protected float amplitude;// 幅度
    protected float length;// 线条长度
    protected float spread;// 线条扩散长度
    protected float strokeWidth = 1f;
    protected long duration;
    protected int color;
    protected Visualizer visualizer;
    protected boolean enabled = true;
    protected Edge position = Edge.BOTTOM;
    protected AnimationSpeed speed = AnimationSpeed.SLOW;

    public BaseRenderer() {
    }

    public BaseRenderer(float length, float amplitude, float spread, float tick, float alpha, int color) {
        this.length = length;
        this.amplitude = amplitude;
        this.spread = spread;
        // Tick shortens the base duration linearly: tick 0 keeps it and tick 1 halves it. For
        // example, base 2500 with tick 0.4 gives 2500 * 0.8 = 2000 ms. getDuration runs here
        // before the subclass constructor body, so its result must not depend on subclass fields.
        this.duration = (long) (getDuration() * (1 - tick * 0.5f));
        this.color = color;
    }


    public abstract void draw(Canvas canvas, Paint paint);

    public abstract void cancel();


    public abstract void reset();

    public abstract int getDuration();

    /**
     * Does nothing when no visualizer has been created yet.
     */
    public void releaseVisualizer() {
        if (visualizer == null) {
            return;
        }
        visualizer.release();
    }

    public void setSpeed(AnimationSpeed speed) {
        this.speed = speed;
    }

    /**
     * Any visualizer already held is released before a new one is created for the given session.
     */
    public void createVisualizer(int audioSessionId) {
        if (visualizer != null) {
            releaseVisualizer();
        }
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        // The capture size is set while the visualizer is disabled. Index 1 of the range is the
        // largest size allowed.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        Visualizer.OnDataCaptureListener dataCaptureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer,
                                              byte[] waveform, int samplingRate) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft,
                                         int samplingRate) {

            }
        };
        // Registers at half the maximum capture rate for waveform data only, then enables capture.
        visualizer.setDataCaptureListener(dataCaptureListener,
                Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void setListener(RendererListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner that must learn when a renderer's animation has stopped.
     */
    public interface RendererListener {
        void onRendererFinished(BaseRenderer renderer);
    }
}
