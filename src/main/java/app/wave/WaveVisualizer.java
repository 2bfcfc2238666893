package app.wave;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;

/**
 * Dark_Nezz: the waveform as a closed wave running round the border, inset by size. Every point
 * of the border is pushed inward by its sample and eases there over period frames, and the
 * microphone level deepens the swing up to twice. Three outlines are drawn, the first colour
 * swinging furthest and the third least, so the wave looks layered.
 */
public class WaveVisualizer extends BaseRenderer {

    private Paint[] paints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    protected byte[] waveData;
    private float density;
    private int margin;
    private int audioLevel;
    // Ordinal 0 (SLOW, the default speed) gives 5 frames to reach a new depth.
    private int period = 5;
    private float[] depths = new float[0];
    private Path path = new Path();

    public WaveVisualizer() {
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    /**
     * Width and height are not used: the wave follows the canvas inset by size. Thickness is the
     * outline width. The audio level is the microphone peak, 0 to 32768.
     */
    public void updateConfig(int width, int height, float thickness, float length, float density, int size, int direction, int audioLevel, int audioMode, byte[] waveData) {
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
        // Density 0.8 gives 96 points round the border.
        int count = Math.max(24, (int) (density * 120));
        if (depths.length != count) depths = new float[count];
        float gain = 1 + audioLevel / 32768f;
        for (int i = 0; i < count; i++) {
            // Waveform bytes are unsigned 8-bit with 128 as the zero line.
            float level = Math.abs((waveData[i * (waveData.length - 1) / count] & 0xFF) - 128) / 128f;
            depths[i] += (level * length * gain - depths[i]) / period;
        }
        for (int k = 0; k < 3; k++) {
            path.rewind();
            for (int i = 0; i < count; i++) {
                float d = i * perimeter / count;
                float depth = depths[i] * (3 - k) / 3f;
                float x, y;
                // Clockwise from the top-left corner, each point moved inward from its edge.
                if (d < w) {
                    x = left + d; y = top + depth;
                } else if ((d -= w) < h) {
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
            path.close();
            canvas.drawPath(path, paints[k]);
        }
    }

    @Override
    public int getDuration() {
        return 1000;
    }

    @Override
    public void finish() {
        // The wave starts again flat on the border.
        depths = new float[0];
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
