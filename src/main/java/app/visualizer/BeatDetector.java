/*
 * Turns per-band FFT ratios and magnitudes into beat events for a BeatListener, or into random
 * beats while polling is on. process first checks for any positive ratio and applies a time
 * throttle. It then tracks one running peak shared by all bands, and asks the listener to remove
 * streaming effects during quiet runs or when no music is playing.
 */
package app.visualizer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;

import java.util.Random;

class BeatDetector {

	private BeatListener listener;
	private long lastTriggerTime;
	private float peak;
	private Context context;
	private int interval = 100;
	private Random random;
	private int quietCount = 0;
	
	private Handler handler;
	/**
	 * Reposts itself every interval ms until setPolling(false) removes it; about three ticks in
	 * four emit a beat with magnitude below 0.1 and band 0, 1 or 2.
	 */
	private Runnable pollTask = new Runnable() {
		public void run() {
			float ratio = random.nextFloat();
			if (ratio > 0.25f) {
                listener.onBeat(ratio, random.nextFloat() * .1f, random.nextInt(3));
            }
			handler.postDelayed(this, interval);
		}
	};
	
	BeatDetector(BeatListener listener, Context context) {
		this.context = context;
		this.listener = listener;
		this.random = new Random();
		this.handler = new Handler();
	}
	
	private boolean hasSignal(float[] levels) {
		for (float v : levels)
			if (v > 0)
				return true;
		return false;
	}
	
	private boolean throttle() {
		long time = SystemClock.uptimeMillis();
		// The first call always passes; later calls pass only once interval ms have elapsed since
		// the last call that passed.
		if ((lastTriggerTime != 0) && (time - lastTriggerTime < interval)) {
			return false;
		}
		lastTriggerTime = time;
		return true;
	}
	
	private float ema(float emaPrev, float x, float alpha) {
		return (1 - alpha) * emaPrev + alpha * x;
	}
	
	void process(byte[] fft, float[] ratios, float[] magnitudes) {
		final float THRESHOLD = 0.25f;
		if (!hasSignal(ratios) || !throttle()) {
			quietCount++;
			if (quietCount == 5) {
		    	listener.remove();
		    }
			// Wrapping 10 back to 5 keeps the count bounded, and the increment never lands on 5
			// again, so the remove above runs once per quiet run.
			if (quietCount == 10) {
		    	quietCount = 5;
		    }
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        	if (audioManager != null) {
                if (!(audioManager.isMusicActive())) {
                	listener.remove();
                }
           }
			
            return;
        }
		quietCount = 0;
		for (int i = 0; i < magnitudes.length; i++)  {
			if (magnitudes[i] > peak) {
				peak = magnitudes[i];
				if (ratios[i] > THRESHOLD) {
                    listener.onBeat(ratios[i], magnitudes[i], i);
                }
			} else {
				// Alpha 0.8 weights the new sample, so peak 1.0 and magnitude 0.5 give 0.2 + 0.4 =
				// 0.6.
				peak = ema(peak, magnitudes[i], 0.8f);
			}
		}
	}
	
	void setPolling(boolean polling) {
		if (polling) {
            handler.post(pollTask);
        } else {
            handler.removeCallbacks(pollTask);
        }
	}
	
	void setSensitivity(float strength) {
		// Strength 0 gives 400 ms, 0.5 gives 250 ms and 1.0 gives 100 ms between accepted beats.
		interval = (int) (400 - strength * 300);
	}
}
