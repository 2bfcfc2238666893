/*
 * Animates four short horizontal dashes with a ValueAnimator that the constructor creates and
 * starts, running from 0 to 1. Each update recomputes the start and end x of the top-left dash
 * into xPositions and sets strokeWidth. draw then reads these values and mirrors them to the other
 * three dashes. When the animation ends or is cancelled, the registered listener, if any, gets
 * onRendererFinished. Until the first update runs, both x values are 0.
 */
package app.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import app.ui.base.BaseRenderer;

/**
 * Draws four short horizontal dashes, mirrored about width and about height, that slide toward
 * the horizontal centre and fade out.
 */
public class LinesAnimator extends BaseRenderer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener{

    private ValueAnimator animator;

    private float ratio;
    private float magnitude;
    /**
     * Index 0 is where the top-left dash starts and index 1 is where it ends. draw reflects both
     * values as width - x for the right-hand dashes.
     */
    private float[] xPositions;
    private int width;
    private int height;
    private int inset;


    public LinesAnimator(float ratio, float magnitude, int width, int height, float length, float amplitude, float spread, float tick, float alpha, int color, int inset) {
        super(length, amplitude, spread, tick, alpha, color);
        this.ratio = ratio;
        this.magnitude = magnitude;
        this.width = width;
        this.height = height;
        this.inset = inset;

        xPositions = new float[2];

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        // Eases in to 0.7 at the halfway point, then eases out to 1. For example, input 0.25 gives
        // 0.7 * 0.5² = 0.175, input 0.5 gives 0.7 from either branch so there is no jump, and
        // input 0.75 gives 1 - 0.3 * 0.5² = 0.925.
        animator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                float x = input * 2f;
                if (x < 1) return (float) (Math.pow(x, 2) * 0.7);
                else return (float) (1f - Math.abs(Math.pow(2f - x, 2)) * 0.3);
            }
        });
        animator.setDuration(this.duration);
        animator.start();
    }

    @Override
    public void cancel() {
        if(animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(this.color);
        // The line thickness is length scaled by strokeWidth, so it stays at length until progress
        // 0.8 and then thins to nothing.
        paint.setStrokeWidth(this.strokeWidth * length);

        // The top dashes sit half a stroke below inset so their thick lines stay inside it. The
        // bottom dashes use the same distance measured up from height.
        canvas.drawLine(xPositions[0], inset + length / 2, xPositions[1], inset + length / 2, paint);
        canvas.drawLine(xPositions[0], height - (inset + length / 2), xPositions[1], height - (inset + length / 2), paint);
        canvas.drawLine(width - xPositions[0], inset + length / 2, width - xPositions[1], inset + length / 2, paint);
        canvas.drawLine(width - xPositions[0], height - (inset + length / 2), width - xPositions[1], height - (inset + length / 2), paint);
    }

    @Override
    public int getDuration() {
        return 2000;
    }

    @Override
    public void reset() {}

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(listener != null)
            listener.onRendererFinished(this);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if(listener != null)
            listener.onRendererFinished(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, with width 600, ratio 1, amplitude 1, magnitude 0.05 and progress 0.5, the
        // start is 1.5 * 100 = 150 plus 0.5 * 450 * 1 = 225, giving 375. The mirrored dash then
        // starts at 600 - 375 = 225.
        float progress = (float) animation.getAnimatedValue();
        // The start offset grows with ratio. The travel factor is 0.7 + min(6 * magnitude, 0.3), so
        // a magnitude of 0.05 or more gives the full three quarters of width, while magnitude 0
        // gives 0.7 of it.
        xPositions[0] = (ratio / 2 + 1) * (width / 6f) + amplitude * progress * (3.0f * width / 4) * (1 - (0.3f - Math.min(magnitude * 6f, 0.3f)));

        // The dash grows to spread * ratio at progress 0.2, shrinks to zero by 0.5, and has zero
        // length after that.
        if (progress <= 0.2) {
            xPositions[1] = xPositions[0] + spread * ratio * (progress / 0.2f);
        } else if (progress <= 0.5) {
            // At progress 0.35 the factor is 0.15 / 0.3 = 0.5, so the dash is half of spread *
            // ratio long.
            xPositions[1] = xPositions[0] + spread * ratio * (0.5f - progress) / 0.3f;
        } else {
            xPositions[1] = xPositions[0];
        }
        // Control width
        strokeWidth = progress <= 0.80f ? 1f : (1f - progress) / 0.20f;
    }
}
