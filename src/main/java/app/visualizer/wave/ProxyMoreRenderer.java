/*
 * Builds one smoothed curve of cubic segments running down the left edge from the waveform levels,
 * then draws it six times: three copies in the three paints, each 40 px lower, on the left and
 * again mirrored on the right. At the start of each period-frame cycle, new targets are picked,
 * and each frame interpolates toward them. The frame counter, startX and targetX therefore cycle
 * together and must keep the same length. reset empties the arrays, so the next draw reallocates
 * them and restarts the cycle.
 */
package app.visualizer.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.visualizer.style.PaintStyle;
import app.wave.StreamingRenderer;

/**
 * Proxy_More: the smoothed wave of FlatRomanceRenderer turned onto the side edges. It bulges in
 * from the left edge and, mirrored, from the right edge, inset by size, and is stamped three times
 * in the three colours, each copy 40 px further down. New target widths are taken every period
 * frames, and the points glide toward them in between.
 */
public class ProxyMoreRenderer extends StreamingRenderer {

    protected PaintStyle fillStyle = PaintStyle.FILL;
    /**
     * Frames drawn in the current cycle, from 0 to period; draw wraps it to 0 when it reaches
     * period.
     */
    private int frame;
    private float[] startX = new float[0];
    private float[] targetX = new float[0];
    private Path wavePath = new Path();

    /**
     * Length is how far the loudest sample reaches in from the edge. The wave is filled, so
     * thickness shows only when the paints stroke.
     */
    public ProxyMoreRenderer() {
        // Fill is the default style, so the closed wave draws as a solid shape.
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        // Density 1.0 gives 18 segments; a new density restarts the transition.
        int pointCount = Math.max(3, (int) (density * 18));
        if (targetX.length != pointCount + 1) {
            startX = new float[pointCount + 1];
            targetX = new float[pointCount + 1];
            frame = 0;
        }
        if (frame == 0) {
            // Both ends stay on the edge, so the wave leaves it and rejoins it.
            for (int i = 1; i < pointCount; i++) {
                startX[i] = targetX[i];
                targetX[i] = level(i, pointCount) * length;
            }
        }
        frame++;
        // The 80 px leaves room for the two 40 px shifts of the lower copies. With height 1000,
        // margin 20 and 18 segments, step is 880 / 18 ≈ 48.9. The curve then ends at y = 900, and
        // the third copy ends at 980, one margin above the bottom.
        float step = (canvas.getHeight() - 2 * margin - 80) / (float) pointCount;
        wavePath.rewind();
        wavePath.moveTo(0, margin);
        float prevX = 0;
        for (int i = 1; i <= pointCount; i++) {
            // frame / period runs from 1/period up to 1. The last frame of a cycle therefore sits
            // exactly on the targets, and the next cycle starts from them.
            float x = startX[i] + ((float) frame / period) * (targetX[i] - startX[i]);
            float y = margin + i * step;
            // Both control points sit at the vertical midpoint, so every point has a flat tangent.
            wavePath.cubicTo(prevX, y - step / 2, x, y - step / 2, x, y);
            prevX = x;
        }
        // The last point lies on the edge, so closing runs back up the edge.
        if (fillStyle == PaintStyle.FILL) wavePath.close();
        if (frame == period) frame = 0;

        for (int side = 0; side < 2; side++) {
            canvas.save();
            // The second pass mirrors the left edge onto the right.
            if (side == 1) canvas.scale(-1, 1, canvas.getWidth() / 2f, 0);
            // In the mirrored pass this shift moves leftward on screen, so both curves sit one
            // margin in from their own edge.
            canvas.translate(margin, 0);
            canvas.drawPath(wavePath, paints[0]);
            canvas.translate(0, 40);
            canvas.drawPath(wavePath, paints[1]);
            canvas.translate(0, 40);
            canvas.drawPath(wavePath, paints[2]);
            canvas.restore();
        }
    }

    @Override
    public void reset() {
        // The wave starts again flat on the edges.
        startX = new float[0];
        targetX = new float[0];
        // Reapplies the current speed through setSpeed, so period matches it again.
        setSpeed(speed);
    }

    /**
     * As in the other wave renderers, the alpha is held at most 0xA6 so the stamped copies show
     * through each other.
     */
    @Override
    public void setColors(int color, int color2, int color3) {
        super.setColors(color & 0xa6ffffff, color2 & 0xa6ffffff, color3 & 0xa6ffffff);
    }
}
