/*
 * Draws mirrored bars from the waveform levels. Each bar's eased height is kept in an array that
 * persists across frames, so bars move smoothly. The array is reallocated, and the bars restart
 * from zero, whenever the bar count changes or reset runs.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Flat_Bar_Vertical: a row of vertical bars standing on the bottom edge, with their mirror hanging
 * from the top edge, inset by size. Each bar eases toward the level of its waveform sample over
 * period frames. Direction 0 reads the samples from the left end, 1 mirrors them out from the
 * centre, and 2 reads them from the right end. The bars take the three colours in turn.
 */
public class BarWaveRenderer extends StreamingRenderer {

    private float[] heights = new float[0];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        // Density 0.8 gives 38 bars, and a new density takes effect on the next frame.
        int count = Math.max(8, (int) (density * 48));
        if (heights.length != count) heights = new float[count];
        float left = margin + strokeWidth;
        // Dividing by count - 1 puts the first and last bars exactly at left and at width - left.
        // With width 1000, margin 20 and strokeWidth 10, the step is 940 / 37 ≈ 25.4 px for 38
        // bars.
        float step = (canvas.getWidth() - 2 * left) / (count - 1);
        float bottom = canvas.getHeight() - margin - strokeWidth / 2;
        float top = margin + strokeWidth / 2;
        for (int i = 0; i < count; i++) {
            // Steps from the chosen end, or from the centre out to both ends.
            int sample = direction == 0 ? i : direction == 2 ? count - 1 - i : Math.abs(2 * i - (count - 1));
            float level = level(sample, count);
            // Each frame closes 1/period of the remaining gap. The strokeWidth floor keeps a
            // silent bar as a short stub.
            heights[i] += (strokeWidth + level * length - heights[i]) / period;
            float x = left + i * step;
            canvas.drawLine(x, bottom, x, bottom - heights[i], paints[i % 3]);
            canvas.drawLine(x, top, x, top + heights[i], paints[i % 3]);
        }
    }

    @Override
    public void reset() {
        // The bars grow again from nothing.
        heights = new float[0];
        setSpeed(speed);
    }
}
