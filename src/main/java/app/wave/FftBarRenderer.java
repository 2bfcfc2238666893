/*
 * Places count rays at equal distances along the inset rectangle's perimeter, starting from a
 * shared phase that persists across frames. Each ray is drawn inward from its point by its
 * waveform level times length and the microphone gain. reset returns the ring to the top-left
 * corner.
 */
package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Galaxy: rays spaced evenly round the border, inset by size, each pointing inward as far as its
 * waveform sample reaches, so the border glitters like a ring of stars. The ring drifts clockwise
 * by one ray spacing every period frames, and the microphone level lengthens every ray up to
 * twice. The rays take the three colours in turn.
 */
public class FftBarRenderer extends StreamingRenderer {

    private float phase;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        float left = margin + strokeWidth / 2, top = left;
        float w = canvas.getWidth() - 2 * left, h = canvas.getHeight() - 2 * top;
        float perimeter = 2 * (w + h);
        // Density 0.8 gives 76 rays.
        int count = Math.max(16, (int) (density * 96));
        float step = perimeter / count;
        // Adding step / period each frame moves the ring one ray spacing every period frames. The
        // modulo keeps phase within the perimeter.
        phase = (phase + step / period) % perimeter;
        // audioLevel 16384 gives a gain of 1.5, and 0 gives 1.
        float gain = 1 + audioLevel / 32768f;
        for (int i = 0; i < count; i++) {
            float d = (phase + i * step) % perimeter;
            float x, y, nx = 0, ny = 0;
            // Clockwise from the top-left corner; n is the inward direction of the edge.
            if (d < w) {
                x = left + d; y = top; ny = 1;
            } else if ((d -= w) < h) {
                x = left + w; y = top + d; nx = -1;
            } else if ((d -= h) < w) {
                x = left + w - d; y = top + h; ny = -1;
            } else {
                d -= w;
                x = left; y = top + h - d; nx = 1;
            }
            float level = level(i, count);
            float ray = level * length * gain;
            canvas.drawLine(x, y, x + nx * ray, y + ny * ray, paints[i % 3]);
        }
    }

    @Override
    public void reset() {
        phase = 0;
        setSpeed(speed);
    }
}
