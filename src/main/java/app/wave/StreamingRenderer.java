/*
 * Holds what every streaming effect draws from: three stroke paints, one per colour, plus the
 * settings and waveform that configure stores. Subclasses have configure called on them, then draw
 * each frame, reading the waveform through level() and easing toward it in steps of 1/period.
 * setSpeed derives period, and setColors fills the paints in slot order, which the subclasses
 * index by bar or layer. The draw methods return early until a non-empty waveform has been
 * configured, because level() indexes into it.
 */
package app.wave;

import android.graphics.Paint;

import app.ui.base.BaseRenderer;
import app.visualizer.style.AnimationSpeed;

/**
 * Shared state of the streaming renderers that VisualizerView reconfigures on every beat: one paint
 * per colour, the latest waveform and the settings of the last configure call.
 */
public abstract class StreamingRenderer extends BaseRenderer {

    /**
     * Slot order matters: draw code picks paints[i % 3] or paints[k], so slot 0 gets the first
     * colour from setColors.
     */
    protected Paint[] paints = {new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG), new Paint(Paint.ANTI_ALIAS_FLAG)};
    protected byte[] waveData;
    protected float density;
    protected int margin;
    protected int direction;
    protected int audioLevel;
    // Ordinal 0 (SLOW, the default speed) gives 5 frames to reach a new level.
    protected int period = 5;

    /**
     * Round caps extend each line by half the stroke width at both ends, which is why subclasses
     * inset their start points by strokeWidth / 2.
     */
    protected StreamingRenderer() {
        for (Paint paint : paints) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
    }

    /**
     * Width and height are not used: the effect spans the canvas inset by size. Thickness is the
     * stroke width. The audio level is the microphone peak, 0 to 32768.
     */
    public void configure(int width, int height, float thickness, float length, float density, int size, int direction, int audioLevel, int audioMode, byte[] waveData) {
        // strokeWidth and length are inherited fields, and draw reads them again on every frame.
        this.strokeWidth = thickness;
        this.length = length;
        this.density = density;
        this.margin = size;
        this.direction = direction;
        this.audioLevel = audioLevel;
        this.waveData = waveData;
        // Every paint takes the new thickness on each call, so a change shows on the next frame.
        for (Paint paint : paints) {
            paint.setStrokeWidth(thickness);
        }
    }

    /** Sample i of count spread over the waveform, 0 to 1. */
    protected float level(int i, int count) {
        // Waveform bytes are unsigned 8-bit with 128 as the zero line.
        return Math.abs((waveData[i * (waveData.length - 1) / count] & 0xFF) - 128) / 128f;
    }

    @Override
    public int getDuration() {
        return 1000;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void setSpeed(AnimationSpeed speed) {
        super.setSpeed(speed);
        // Each step up in speed ordinal removes one frame, so ordinal 2 gives 3 frames. Subclasses
        // divide by period, so it must stay above 0.
        period = 5 - this.speed.ordinal();
    }

    public void setColors(int color, int color2, int color3) {
        paints[0].setColor(color);
        paints[1].setColor(color2);
        paints[2].setColor(color3);
    }
}
