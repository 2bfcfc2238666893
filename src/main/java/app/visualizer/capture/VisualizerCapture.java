/*
 * Wraps an Android Visualizer on an audio session and forwards each waveform and FFT capture to a
 * CaptureCallback, after running it through a silence check. The constructor builds the visualizer
 * and listener but leaves capture disabled, so setCaptureEnabled must be called before any data
 * arrives. handleAudio times silent runs in silenceStartTime, which both capture paths share.
 * After release, setCaptureEnabled returns early.
 */
package app.visualizer.capture;

import android.content.Context;
import android.media.audiofx.Visualizer;

import app.visualizer.effect.SilenceDetector;

class VisualizerCapture {
    private int captureRate;
    private Visualizer.OnDataCaptureListener captureListener;
    private long silenceStartTime;
    private Visualizer visualizer;

    public VisualizerCapture(Context context, int audioSessionId, final CaptureCallback callback) {
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

        // Listeners are always registered at the maximum rate the device allows.
        captureRate = Visualizer.getMaxCaptureRate();

        captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {

                // The silence check runs before the callback sees the buffer. Waveform and FFT
                // buffers feed the same timer.
                handleAudio(fft);
                callback.onFft(fft);
            }

            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
                handleAudio(waveform);
                callback.onWaveForm(waveform);
            }
        };

        visualizer.setEnabled(false);
    }


    /**
     * 处理声音
     */
    private void handleAudio(byte[] bytes) {
        // re-registers capture once the detector has fired for at least 500 ms
        boolean silent = SilenceDetector.isSilent(bytes);
        // silenceStartTime 0 means no silent run is being timed. The first silent buffer starts the
        // timer, and any non-silent buffer clears it.
        if (silenceStartTime == 0) {
            if (silent)
                silenceStartTime = System.currentTimeMillis();
        } else {
            if (silent) {
                // For example, if silence is first seen at t=1000, a silent buffer at t=1300
                // returns and keeps the timer running. At t=1600 capture is re-registered and the
                // timer cleared.
                if (System.currentTimeMillis() - silenceStartTime < 500) {
                    return;
                }
                setCaptureEnabled(true);
            }
            // Reached for a non-silent buffer or right after re-registration, so the next silent
            // buffer starts a new run.
            silenceStartTime = 0;
        }
    }

    public void release() {
        try {
            visualizer.setEnabled(false);
            visualizer.release();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even when disabling or releasing throws, so later setCaptureEnabled calls
            // return early.
            visualizer = null;
        }
    }


    public void setCaptureEnabled(boolean captureEnabled) {
        if (visualizer == null) {
            return;
        }
        // Both branches re-enable the visualizer afterwards, so turning capture off leaves it
        // enabled with no listener.
        visualizer.setEnabled(false);
        if (captureEnabled) {
            visualizer.setDataCaptureListener(
                    captureListener, captureRate, true, true
            );
        } else {
            visualizer.setDataCaptureListener(
                    null, captureRate, false, false
            );
        }
        visualizer.setEnabled(true);
    }

    public interface CaptureCallback {
        void onWaveForm(byte[] bytes);
        void onFft(byte[] bytes);
    }
}
