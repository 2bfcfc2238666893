package app.visualizer;

/*
Receives beats found by BeatDetector (or random ones while the input is silent)
and the signal to remove the streaming effects.
 */
public interface BeatListener {

    /**
     * Band is the magnitudes index; random beats only use bands 0 to 2.
     */
    void onBeat(float ratio, float magnitude, int band);
    void remove();
}
