/*
 * Draws one short vertical line mirrored into all four corners. A ValueAnimator started in the
 * constructor drives its ends from 0 to 1 over the tick-scaled 2500 ms. Each frame recomputes the
 * two y values in points and the stroke width from progress, ratio, magnitude, amplitude and
 * spread. draw paints them at x positions inset from the left and right edges, with y flipped for
 * the bottom pair. When the animation ends or is cancelled, the listener is told the renderer has
 * finished.
 */
package app.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;

import app.ui.base.BaseRenderer;

public class AnimatedLineRenderer extends BaseRenderer implements
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private float magnitude;
    private float[] points;
    private ValueAnimator animator;
    private float ratio;
    private int totalWidth;
    private int totalHeight;
    private int inset;

    public AnimatedLineRenderer(float ratio, float magnitude, int width,
                                int height, float length, float amplitude, float spread, float tick,
                                float alpha, int color, int inset) {
        super(length, amplitude, spread, tick, alpha, color);
        this.ratio = ratio;
        this.magnitude = magnitude;
        this.totalWidth = width;
        this.totalHeight = height;
        this.inset = inset;
        // points[0] is the head y and points[1] the tail y, both measured from the top.
        points = new float[2];

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        // The first half accelerates to 0.7 and the second eases from 0.7 to 1; both halves give
        // 0.7 at input 0.5. For example, input 0.25 gives 0.7 * 0.25 = 0.175, and input 0.75 gives
        // 1 - 0.3 * 0.25 = 0.925.
        Interpolator interpolator = new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                input *= 2;
                if (input < 1) {
                    return (float) (0.7 * Math.pow(input, 2));
                } else {
                    return (float) (1 - 0.3 * Math.abs(Math.pow(2 - input, 2)));
                }
            }
        };
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        // The animation starts before any listener can be set, which is why the end and cancel
        // callbacks check listener for null.
        animator.start();
    }

    @Override
    public void cancel() {
        // ValueAnimator.cancel calls onAnimationCancel and then onAnimationEnd, so a cancelled
        // renderer reports finished twice, and the listener must tolerate that.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        // Thickness scales with length, and the strokeWidth factor fades it near the end.
        paint.setStrokeWidth(strokeWidth * this.length);

        // x is the centre of a column length wide starting at inset. The right copy mirrors it by
        // subtracting from totalWidth.
        canvas.drawLine(inset + length / 2, points[0], inset + length / 2,
                points[1], paint);
        canvas.drawLine(totalWidth - (inset + length / 2), points[0],
                totalWidth - (inset + length / 2), points[1], paint);

        // The bottom copies flip y by subtracting it from totalHeight.
        canvas.drawLine(inset + length / 2, totalHeight - points[0], inset
                + length / 2, totalHeight - points[1], paint);
        canvas.drawLine(totalWidth - (inset + length / 2), totalHeight
                - points[0], totalWidth - (inset + length / 2), totalHeight
                - points[1], paint);
    }

    @Override
    public int getDuration() {
        // This is the base duration before tick scaling.
        return 2500;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // At the start the head sits at totalHeight/6 for ratio 0 and totalHeight/4 for ratio 1.
        // The amplitude term then moves it by up to amplitude * 0.75 * totalHeight as progress
        // reaches 1.
        float progress = (Float) animation.getAnimatedValue();
        // The last factor runs from 0.7 to 1 and saturates once magnitude reaches 0.05. For
        // example, magnitude 0.02 gives 1 - (0.3 - 0.12) = 0.82.
        points[0] = (ratio / 2 + 1)
                * (totalHeight / 6f)
                + this.amplitude * progress * (totalHeight * 3f
                / 4)
                * (1 - (0.3f - Math
                .min(this.magnitude * 6, 0.3f)));
        // The segment grows to spread*ratio by progress 0.2, shrinks back to zero by 0.5, and stays
        // a point after that. Both branches give spread*ratio at 0.2.
        if (progress <= 0.2) {
            this.points[1] = this.points[0]
                    + (this.spread * ratio * (progress / 0.2f));
        } else if (progress <= 0.5) {
            this.points[1] = this.points[0]
                    + (this.spread * ratio * (0.5f - progress) / 0.3f);
        } else {
            // From this point the line has zero length and only the head keeps moving.
            this.points[1] = this.points[0];
        }

        // The stroke keeps full width through 80% of the animation, then narrows linearly.
        if (progress <= 0.8f) {
            this.strokeWidth = 1;
        } else {
            // For example, progress 0.9 gives width 0.5, and progress 1 gives 0.
            this.strokeWidth = (1 - progress) / 0.2f;
        }
    }

    /**
     * Cancelling and ending both report the renderer finished, so the owner can drop it either
     * way.
     */
    @Override
    public void onAnimationCancel(Animator arg0) {
        if (listener != null) {
            listener.onRendererFinished(this);
        }
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        if (listener != null) {
            listener.onRendererFinished(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {

    }

    @Override
    public void onAnimationStart(Animator arg0) {

    }
}
