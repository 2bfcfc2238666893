package app.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import app.ui.base.BaseRenderer;

/**
 * Renderer to draw an indicator made of two lines that expand and contract
 * along the y axis, forming a cross.
 */
public class CrossIndicator extends BaseRenderer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private int width, height;

    private ValueAnimator animator;

    private float sweep, delay;
    private boolean inverted;

    /**
     * Index 0 is the start y and index 1 the end y of the unmirrored line.
     */
    private float[] endpoints;

    private int padding;

    /**
     * 새 인스턴스를 구성한다.
     *
     * @param sweep      선이 펼쳐지는 비율
     * @param delay      시작 위치를 줄이는 지연 값
     * @param inverted   십자가를 반전시킬지 여부
     * @param width      렌더링 너비
     * @param height     렌더링 높이
     * @param length     페인트 브러시의 길이
     * @param amplitude  y축 이동 범위
     * @param spread     선이 펼쳐지는 길이
     * @param tick       0 keeps the full duration, 1 halves it
     * @param alpha      unused
     * @param color      프로그레스 표시기를 렌더링할 색상
     * @param padding    반전된 경우 선에 적용할 여백
     */
    public CrossIndicator(float sweep,
                          float delay,
                          boolean inverted,
                          int width,
                          int height,
                          float length,
                          float amplitude,
                          float spread,
                          float tick,
                          float alpha,
                          int color,
                          int padding) {
        super(length, amplitude, spread, tick, alpha, color);
        this.inverted = inverted;

        this.sweep = sweep;
        this.delay = delay;

        this.width = width;
        this.height = height;

        this.padding = padding;

        // Most of the work is only done on the Y axis
        endpoints = new float[2];

        // Accelerate through the first half, then ease out in the second
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                // Doubling the input splits the curve at the midpoint. The first half rises as
                // 0.7·x² to 0.7, and the second half climbs from 0.7 to 1, so the two halves meet.
                // For example, input 0.25 gives 0.7·0.5² = 0.175.
                input *= 2;
                if (input < 1) {
                    return (float) (0.7 * Math.pow(input, 2));
                } else {
                    return (float) (1 - 0.3 * Math.abs(Math.pow(2 - input, 2)));
                }
            }
        });
        animator.setDuration(this.duration);
        // Starts immediately, so cancel() is the only way to stop it early.
        animator.start();
    }

    @Override
    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth * length);

        // Draw the lines x2 since this is one big x
        if (!inverted){
            // Insetting by half the stroke keeps a full-width stroke, which is length wide, inside
            // the left edge.
            canvas.drawLine(length/2, endpoints[0], length/2, endpoints[1], paint);
            // The second line is mirrored to the right edge and flipped vertically.
            canvas.drawLine(width-length/2, (height-endpoints[0]), width-length/2, height-endpoints[1], paint);
        } else {
            // Inverted swaps the sides and shifts both lines inward by padding.
            canvas.drawLine(width-(length/2 + padding), endpoints[0] + padding, width-(length/2 + padding), endpoints[1] + padding, paint);
            canvas.drawLine(padding + length/2, (height-(endpoints[0] + padding)), padding + length/2, height-(endpoints[1] + padding), paint);
        }
    }

    @Override
    public int getDuration() {
        return 2000;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The factor after height lies between 0.7 and 1. A delay of 0 gives 0.7, and any delay of
        // 0.05 or more (0.05·6 = 0.3) gives the full 1.
        float top = (float) animation.getAnimatedValue();
        // Essentially one big 'V' motion on the y axis to create the illusion of
        // an 'X' that expands and contracts
        endpoints[0] = top * amplitude * height * (1 - (0.3f - Math.min(delay * 6, 0.3f)));

        // Spread in the first 20% of the fraction of the animation
        if (top <= 0.2) {
            // Both branches meet at top 0.2, each giving spread·sweep. The middle branch then
            // falls to 0 at top 0.8, since (1 − 0.8 − 0.2) / 0.6 = 0.
            endpoints[1] = endpoints[0] + spread * sweep * (top / 0.2f);
        } else if (top <= 0.8) {
            // Spread shrinks back over the middle 60%
            endpoints[1] = endpoints[0] + spread * sweep * (1 - top - 0.2f) / 0.6f;
        } else {
            // The line collapses to a point while its stroke thins to 0 at top 1.
            endpoints[1] = endpoints[0];
        }

        // Thin the stroke out over the last 20%
        if (top > 0.8)
            strokeWidth = (1 - top) / 0.2f;
        else
            strokeWidth = 1;
    }

    @Override
    public void reset() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (listener != null)
            listener.onRendererFinished(this);
    }

    /**
     * A cancel is reported to the listener as finished too.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
        if (listener != null)
            listener.onRendererFinished(this);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
