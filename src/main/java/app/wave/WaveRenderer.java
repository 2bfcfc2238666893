package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;

/**
 * Flat_Bar_Horizontal: a column of horizontal bars along the side edges, inset by size, each
 * growing inward to the level of its waveform sample over period frames. Direction 0 puts the
 * column on the left edge, 1 on both edges growing toward the centre, and 2 on the right edge.
 * The bars take the three colours in turn, and the samples run from top to bottom.
 */
public class WaveRenderer extends BaseRenderer {

    private Paint[] paints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    protected byte[] waveData;
    private float density;
    private int margin;
    private int direction;
    // Ordinal 0 (SLOW, the default speed) gives 5 frames to reach a new length.
    private int period = 5;
    private float[] lengths = new float[0];

    public WaveRenderer() {
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Width and height are not used: the bars span the canvas inset by size. Thickness is the bar
     * width, and a silent sample still leaves a bar that long, so the column stays visible.
     */
    public void configure(int width, int height, float thickness, float length, float density, int size, int direction, int audioLevel, int audioMode, byte[] waveData) {
        this.strokeWidth = thickness;
        this.length = length;
        this.density = density;
        this.margin = size;
        this.direction = direction;
        this.waveData = waveData;
        for (Paint paint : paints) {
            paint.setStrokeWidth(thickness);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        // Density 0.8 gives 38 bars, and a new density takes effect on the next frame.
        int count = Math.max(8, (int) (density * 48));
        if (lengths.length != count) lengths = new float[count];
        float top = margin + strokeWidth;
        float step = (canvas.getHeight() - 2 * top) / (count - 1);
        float left = margin + strokeWidth / 2;
        float right = canvas.getWidth() - margin - strokeWidth / 2;
        for (int i = 0; i < count; i++) {
            // Waveform bytes are unsigned 8-bit with 128 as the zero line.
            float level = Math.abs((waveData[i * (waveData.length - 1) / count] & 0xFF) - 128) / 128f;
            lengths[i] += (strokeWidth + level * length - lengths[i]) / period;
            float y = top + i * step;
            if (direction != 2) canvas.drawLine(left, y, left + lengths[i], y, paints[i % 3]);
            if (direction != 0) canvas.drawLine(right, y, right - lengths[i], y, paints[i % 3]);
        }
    }

    @Override
    public int getDuration() {
        return 1000;
    }

    @Override
    public void finish() {
        // The bars grow again from nothing.
        lengths = new float[0];
        setSpeed(speed);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setSpeed(AnimationSpeed speed) {
        super.setSpeed(speed);
        period = 5 - this.speed.ordinal();
    }

    public void setColors(int color, int color2, int color3) {
        paints[0].setColor(color);
        paints[1].setColor(color2);
        paints[2].setColor(color3);
    }
}
