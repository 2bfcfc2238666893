package app.visualizer.capture;

import android.content.Context;

/**
 * Turns raw FFT bytes into per-band decibel and amplitude values for the DataListener.
 */
public class VisualizerController implements VisualizerCapture.CaptureCallback {

    private int sampleCount;


    private float[] decibels;
    private float[] amplitudes;

    private DataListener dataListener;

    private final VisualizerCapture capture;
    private final float[] bandRatios = {0.001814059f, 0.007936508f, 0.017006803f, 0.22675736f};

    public VisualizerController(Context context, int audioSessionId, int captureSize, DataListener dataListener) {
        this.capture = new VisualizerCapture(context, audioSessionId, this);
        this.dataListener = dataListener;
        this.sampleCount = captureSize;
    }

    private float toDecibels(float power) {
        // Zero power returns 0 instead of log10(0), which is negative infinity.
        if (power == 0f) {
            return 0;
        }
        return (float) (Math.log10(power) * 20.0);
    }

    /**
     * 傅里叶变化
     */
    private void processFft(byte[] fft, int sampleCount) {
        float[] bands = new float[sampleCount];
        float[] powers = new float[sampleCount];
        // Bytes are interleaved real/imaginary pairs. For example, 1024 bytes give 511 bins.
        int n = fft.length / 2 - 1;
        // Arrays are reused across captures and reallocated only when the bin count changes.
        if (decibels == null || decibels.length != n) {
            decibels = new float[n];
        }
        if (amplitudes == null || amplitudes.length != n) {
            amplitudes = new float[n];
        }
        // 分贝计算
        for (int k = 0; k < n; ++k) {
            float real = (float) fft[2 * k];
            float imaginary = (float) fft[2 * k + 1];
            // Bytes are signed, so each part lies in -128..127 and power is at most 32768.
            float power = (float) real * real + (float) imaginary * imaginary;
            decibels[k] = toDecibels(power);
            // first and last bin are weighted twice
            amplitudes[k] = (float) ((k == 0 || k == n - 1 ? 2.0f : 1.0f) * Math.sqrt(power) / n);
        }
        // bandRatios has four entries, so sampleCount must not exceed 4. With 1024 bytes, the bins
        // read are 1, 8, 17 and 232.
        for (int k = 0; k < powers.length; ++k) {
            int i = (int) (fft.length * bandRatios[k]);
            float decibel = decibels[i];
            float power = amplitudes[i];
            // 32768 gives about 90.3 dB, so the values come out near 0..1.
            float value = decibel / 90f;
            bands[k] = value;
            powers[k] = power;
        }
        if (dataListener != null) {
            dataListener.onBands(fft, bands, powers);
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
        processFft(fft, sampleCount);
    }

    public void release() {
        if (capture != null) {
            capture.release();
        }
    }


    public void setEnabled(boolean b) {
        if (capture != null) {
            capture.setCaptureEnabled(b);
        }
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public interface DataListener {
        void onWaveForm(byte[] waveform);

        void onBands(byte[] fft, float[] values, float[] amplitudes);
    }
}
