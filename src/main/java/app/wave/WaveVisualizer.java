/*
 * Draws the Dark_Nezz border wave and keeps one eased inward depth per border point in depths.
 * Each draw sizes the inset rectangle, then eases every depth toward its sample times length times
 * the microphone gain. It then traces the points clockwise into one reused Path three times, at
 * full, two-thirds and one-third depth, one colour each.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Dark_Nezz: the waveform as a closed wave running round the border, inset by size. Every point
 * of the border is pushed inward by its sample and eases there over period frames, and the
 * microphone level deepens the swing up to twice. Three outlines are drawn, the first colour
 * swinging furthest and the third least, so the wave looks layered.
 */
public class WaveVisualizer extends StreamingRenderer {

    private float[] depths = new float[0];
    private Path path = new Path();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        // The same inset is used on every side, so top equals left.
        float left = margin + strokeWidth / 2, top = left;
        float w = canvas.getWidth() - 2 * left, h = canvas.getHeight() - 2 * top;
        float perimeter = 2 * (w + h);
        // Density 0.8 gives 96 points round the border.
        int count = Math.max(24, (int) (density * 120));
        if (depths.length != count) depths = new float[count];
        // A level of 0 gives gain 1, 16384 gives 1.5, and 32768 gives 2.
        float gain = 1 + audioLevel / 32768f;
        for (int i = 0; i < count; i++) {
            depths[i] += (level(i, count) * length * gain - depths[i]) / period;
        }
        for (int k = 0; k < 3; k++) {
            // rewind clears the previous layer's points but keeps the path for reuse.
            path.rewind();
            for (int i = 0; i < count; i++) {
                // Points sit evenly along the perimeter. A 400 by 800 inset with 96 points spaces
                // them 25 apart, since 2400 / 96 = 25.
                float d = i * perimeter / count;
                // k = 0 draws the full depth, k = 1 two-thirds of it, and k = 2 one-third.
                float depth = depths[i] * (3 - k) / 3f;
                float x, y;
                // Clockwise from the top-left corner, each point moved inward from its edge.
                if (d < w) {
                    x = left + d; y = top + depth;
                } else if ((d -= w) < h) {
                    // The test above already subtracted w, so d is now the distance down the right
                    // edge.
                    x = left + w - depth; y = top + d;
                } else if ((d -= h) < w) {
                    x = left + w - d; y = top + h - depth;
                } else {
                    d -= w;
                    x = left + depth; y = top + h - d;
                }
                if (i == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            // Closing joins the last point, on the left edge, back to the first across the
            // top-left corner.
            path.close();
            canvas.drawPath(path, paints[k]);
        }
    }

    @Override
    public void reset() {
        // The wave starts again flat on the border.
        depths = new float[0];
        setSpeed(speed);
    }
}
