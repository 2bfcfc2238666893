/*
 * Draws the Flat_Bar_Horizontal bars and keeps one eased length per bar in lengths between frames.
 * Each draw picks a bar count from density and spaces the bars evenly from top to bottom. It then
 * moves each length a 1/period share toward its target and strokes it from the chosen edge or
 * edges.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Flat_Bar_Horizontal: a column of horizontal bars along the side edges, inset by size, each
 * growing inward to the level of its waveform sample over period frames. Direction 0 puts the
 * column on the left edge, 1 on both edges growing toward the centre, and 2 on the right edge.
 * The bars take the three colours in turn, and the samples run from top to bottom.
 */
public class WaveRenderer extends StreamingRenderer {

    private float[] lengths = new float[0];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        // Density 0.8 gives 38 bars, and a new density takes effect on the next frame.
        int count = Math.max(8, (int) (density * 48));
        // A new count starts every bar again from length 0.
        if (lengths.length != count) lengths = new float[count];
        float top = margin + strokeWidth;
        // Using count - 1 gaps puts the first bar at top and the last at height minus top. count
        // is at least 8, so the divisor is never zero.
        float step = (canvas.getHeight() - 2 * top) / (count - 1);
        // Inset by half a stroke so the round cap stays inside the margin.
        float left = margin + strokeWidth / 2;
        float right = canvas.getWidth() - margin - strokeWidth / 2;
        for (int i = 0; i < count; i++) {
            float level = level(i, count);
            // The target is the stroke width plus level times length, so a silent bar still shows
            // as a dot. With period 5 and a target of 50, a bar at 0 goes to 10 and then to 18.
            lengths[i] += (strokeWidth + level * length - lengths[i]) / period;
            float y = top + i * step;
            if (direction != 2) canvas.drawLine(left, y, left + lengths[i], y, paints[i % 3]);
            if (direction != 0) canvas.drawLine(right, y, right - lengths[i], y, paints[i % 3]);
        }
    }

    @Override
    public void reset() {
        // The bars grow again from nothing.
        lengths = new float[0];
        // Recomputes period from the current speed.
        setSpeed(speed);
    }
}
