package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;

/**
 * Flat_Bar_Vertical: a row of vertical bars standing on the bottom edge, with their mirror hanging
 * from the top edge, inset by size. Each bar eases toward the level of its waveform sample over
 * period frames. Direction 0 reads the samples from the left end, 1 mirrors them out from the
 * centre, and 2 reads them from the right end. The bars take the three colours in turn.
 */
public class BarWaveRenderer extends BaseRenderer {

    private Paint[] paints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    protected byte[] waveData;
    private float density;
    private int margin;
    private int direction;
    // Ordinal 0 (SLOW, the default speed) gives 5 frames to reach a new height.
    private int period = 5;
    private float[] heights = new float[0];

    public BarWaveRenderer() {
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Width and height are not used: the bars span the canvas inset by size. Thickness is the bar
     * width, and a silent sample still leaves a bar that long, so the row stays visible.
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
        if (heights.length != count) heights = new float[count];
        float left = margin + strokeWidth;
        float step = (canvas.getWidth() - 2 * left) / (count - 1);
        float bottom = canvas.getHeight() - margin - strokeWidth / 2;
        float top = margin + strokeWidth / 2;
        for (int i = 0; i < count; i++) {
            // Steps from the chosen end, or from the centre out to both ends.
            int f = direction == 0 ? i : direction == 2 ? count - 1 - i : Math.abs(2 * i - (count - 1));
            int j = f * (waveData.length - 1) / count;
            // Waveform bytes are unsigned 8-bit with 128 as the zero line.
            float level = Math.abs((waveData[j] & 0xFF) - 128) / 128f;
            heights[i] += (strokeWidth + level * length - heights[i]) / period;
            float x = left + i * step;
            canvas.drawLine(x, bottom, x, bottom - heights[i], paints[i % 3]);
            canvas.drawLine(x, top, x, top + heights[i], paints[i % 3]);
        }
    }

    @Override
    public int getDuration() {
        return 1000;
    }

    @Override
    public void finish() {
        // The bars grow again from nothing.
        heights = new float[0];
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
