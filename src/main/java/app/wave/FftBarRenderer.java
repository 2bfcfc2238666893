package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;

/**
 * Galaxy: rays spaced evenly round the border, inset by size, each pointing inward as far as its
 * waveform sample reaches, so the border glitters like a ring of stars. The ring drifts clockwise
 * by one ray spacing every period frames, and the microphone level lengthens every ray up to
 * twice. The rays take the three colours in turn.
 */
public class FftBarRenderer extends BaseRenderer {

    private Paint[] paints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    protected byte[] waveData;
    private float density;
    private int margin;
    private int audioLevel;
    // Ordinal 0 (SLOW, the default speed) gives 5 frames per ray spacing.
    private int period = 5;
    private float phase;

    public FftBarRenderer() {
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    /**
     * Width and height are not used: the ring follows the canvas inset by size. Thickness is the
     * ray width, and a silent sample still leaves a dot that wide. The audio level is the
     * microphone peak, 0 to 32768.
     */
    public void configure(int width, int height, float thickness, float length, float density, int size, int direction, int audioLevel, int audioMode, byte[] waveData) {
        this.strokeWidth = thickness;
        this.length = length;
        this.density = density;
        this.margin = size;
        this.audioLevel = audioLevel;
        this.waveData = waveData;
        for (Paint paint : paints) {
            paint.setStrokeWidth(thickness);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (!enabled || waveData == null || waveData.length == 0) return;
        float left = margin + strokeWidth / 2, top = left;
        float w = canvas.getWidth() - 2 * left, h = canvas.getHeight() - 2 * top;
        float perimeter = 2 * (w + h);
        // Density 0.8 gives 76 rays.
        int count = Math.max(16, (int) (density * 96));
        float step = perimeter / count;
        phase = (phase + step / period) % perimeter;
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
            // Waveform bytes are unsigned 8-bit with 128 as the zero line.
            float level = Math.abs((waveData[i * (waveData.length - 1) / count] & 0xFF) - 128) / 128f;
            float ray = level * length * gain;
            canvas.drawLine(x, y, x + nx * ray, y + ny * ray, paints[i % 3]);
        }
    }

    @Override
    public int getDuration() {
        return 1000;
    }

    @Override
    public void finish() {
        phase = 0;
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
