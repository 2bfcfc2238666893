/*
 * Turns FFT captures from a VisualizerCapture into per-band decibel ratios and magnitudes for a
 * DataListener, and passes waveform bytes through unchanged. It acts as the capture's callback.
 * Each FFT buffer goes through processFft, which reuses decibel and amplitude arrays sized from
 * the buffer and samples one bin per band ratio. setEnabled and release forward to the capture.
 */
package app.visualizer.capture;

import android.content.Context;

public class VisualizerController implements VisualizerCapture.CaptureCallback {

    private int sampleCount;


    private float[] decibels;
    private float[] amplitudes;

    private DataListener dataListener;

    private final VisualizerCapture capture;
    /**
     * Each ratio times fft.length picks one band's bin. With a 1024-byte buffer they give bins 1,
     * 8, 17 and 232. sampleCount must stay at four or below, since processFft reads one ratio per
     * sample.
     */
    private final float[] bandRatios = {0.001814059f, 0.007936508f, 0.017006803f, 0.22675736f};

    public VisualizerController(Context context, int audioSessionId, int sampleCount, DataListener dataListener) {
        this.capture = new VisualizerCapture(context, audioSessionId, this);
        this.dataListener = dataListener;
        this.sampleCount = sampleCount;
    }

    private float toDecibels(float power) {
        if (power == 0f) {
            return 0;
        }
        // Zero power maps to 0 instead of log10(0), which would be negative infinity.
        return (float) (Math.log10(power) * 20.0);
    }

    /**
     * 傅里叶变化
     */
    private void processFft(byte[] fft, int sampleCount) {
        float[] bands = new float[sampleCount];
        float[] magnitudes = new float[sampleCount];
        // For a 1024-byte buffer this gives 511 bins.
        int n = fft.length / 2 - 1;
        // The arrays are reallocated only when the bin count changes.
        if (decibels == null || decibels.length != n) {
            decibels = new float[n];
        }
        if (amplitudes == null || amplitudes.length != n) {
            amplitudes = new float[n];
        }
        // 分贝计算
        for (int k = 0; k < n; ++k) {
            float real = fft[2 * k];
            float imaginary = fft[2 * k + 1];
            float power = real * real + imaginary * imaginary;
            decibels[k] = toDecibels(power);
            // first and last bin are weighted twice
            amplitudes[k] = (float) ((k == 0 || k == n - 1 ? 2.0f : 1.0f) * Math.sqrt(power) / n);
        }
        for (int k = 0; k < magnitudes.length; ++k) {
            int i = (int) (fft.length * bandRatios[k]);
            // Dividing by 90 puts full scale near 1. The largest byte power, 2 * 128² = 32768, is
            // about 90.3 dB, giving roughly 1.0.
            bands[k] = decibels[i] / 90f;
            magnitudes[k] = amplitudes[i];
        }
        if (dataListener != null) {
            dataListener.onBands(fft, bands, magnitudes);
        }
    }

    @Override
    public void onWaveForm(byte[] waveform) {
        if (dataListener != null) {
            dataListener.onWaveForm(waveform);
        }
    }

    @Override
    public void onFft(byte[] fft) {
        // sampleCount is read on each capture, so setSampleCount takes effect on the next FFT.
        processFft(fft, sampleCount);
    }

    public void release() {
        if (capture != null) {
            capture.release();
        }
    }


    public void setEnabled(boolean enabled) {
        if (capture != null) {
            capture.setCaptureEnabled(enabled);
        }
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public interface DataListener {
        void onWaveForm(byte[] waveform);

        void onBands(byte[] fft, float[] ratios, float[] magnitudes);
    }
}
