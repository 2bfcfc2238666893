/*
 * Reports silence when every byte of a frame is -1, 0 or 1.
 */
package app.visualizer.effect;

/**
 * Tells whether a captured frame carries no sound. A silent capture delivers FFT bytes of 0, and a
 * Visualizer that has stopped delivering returns waveform bytes of 0 as well, so a frame whose
 * bytes all lie within THRESHOLD of 0 counts as silent.
 */
public class SilenceDetector {

    private static final int THRESHOLD = 1;

    public static boolean isSilent(byte[] bytes) {
        // An empty array counts as silent, and the first byte beyond ±1 returns false at once.
        for (byte b : bytes) {
            if (Math.abs(b) > THRESHOLD) {
                return false;
            }
        }
        return true;
    }
}
