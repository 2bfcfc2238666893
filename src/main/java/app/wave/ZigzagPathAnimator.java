/*
 * Animates a short stroke that runs along the bottom edge from the centre to a corner and then up
 * the side, mirrored to the right half. The constructor starts a ValueAnimator, and each update
 * computes a head point and a trailing segment up to two more points along that route. These
 * points are rebuilt into leftPath and its mirror rightPath. draw strokes both paths. With
 * inverted false, the y values are flipped so the route runs along the top edge instead. When the
 * animation ends or is cancelled, the listener, if any, gets onRendererFinished.
 */
package app.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import app.ui.base.BaseRenderer;

public class ZigzagPathAnimator extends BaseRenderer implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private ValueAnimator animator;

    private Path leftPath;
    private Path rightPath;

    private float ratio;
    private boolean inverted;
    private PointF firstPoint;
    private PointF secondPoint;
    private PointF thirdPoint;

    /**
     * This is the length of the route from the bottom centre to a corner (halfWidth) plus the full
     * height of the side, so progress times amplitude measures how far the head has gone along
     * that route.
     */
    private float travel;
    private float  halfWidth;

    private int width, height, inset;

    public ZigzagPathAnimator(float ratio, float magnitude, boolean inverted,
                              int width, int height,
                              float length, float amplitude, float spread,
                              float tick, float alpha, int color,int inset) {
        super(length, amplitude, spread, tick, alpha, color);
        this.ratio = ratio;
        this.inverted = inverted;
        this.width = width;
        this.height = height;
        this.inset = inset;

        firstPoint = new PointF();
        secondPoint = new PointF();
        thirdPoint = new PointF();

        leftPath = new Path();
        rightPath = new Path();

        travel = height + width / 2f;
        halfWidth = width / 2f;

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(this);
        animator.addListener(this);
        // Gives 0.7 at the halfway point and reaches 1 at the end. For example, input 0.25 gives
        // 0.175 and input 0.75 gives 0.925.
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
        canvas.save();
        paint.setColor(this.color);
        // The thickness is length until progress 0.8, after which strokeWidth shrinks it to zero
        // at the end.
        paint.setStrokeWidth(strokeWidth * length);
        canvas.drawPath(leftPath, paint);
        canvas.drawPath(rightPath, paint);
        canvas.restore();
    }

    @Override
    public int getDuration() {
        return 3000;
    }

    @Override
    public void reset() {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(listener != null) {
            listener.onRendererFinished(this);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if(listener != null) {
            listener.onRendererFinished(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        float progress = (float) valueAnimator.getAnimatedValue();
        float segmentLength = 0f;

        // Control segment length
        if (progress <= 0.55f) {
            // The segment grows linearly to spread * ratio at progress 0.55, shrinks back to
            // zero at 0.8 and stays zero after that. At 0.275 it is half grown.
            segmentLength = spread * ratio * (progress / 0.55f);
        } else if (progress <= 0.80f) {
            // At progress 0.675 the factor is 0.125 / 0.25 = 0.5, so the segment is half of spread
            // * ratio.
            segmentLength = spread * ratio * (0.8f - progress) / 0.25f;
        }

        // Calculate top Point
        float top = progress * amplitude * travel;
        // An ratio of 0.5 or more leaves the distance unscaled, while 0.25 halves it.
        top = top * Math.min(ratio * 2f, 1f);

        // Up to halfWidth the head is on the bottom edge, moving left from the centre. Beyond it,
        // the head climbs the left edge, and its height above the bottom is top - halfWidth.
        if (top <= halfWidth) {
            firstPoint.x = halfWidth - top; // start top point
            firstPoint.y = height - length / 2;
        } else {
            firstPoint.x = length / 2;
            firstPoint.y = height - top + halfWidth;
        }

        // Segment
        float segmentTop = top + segmentLength;

        // There are three cases. The whole segment may stay on the bottom edge, it may straddle
        // the corner, or it may lie wholly on the side. When it does not straddle the corner, the
        // second and third points coincide, so the path is one straight piece.
        if (segmentTop <= halfWidth) {
            secondPoint.x = thirdPoint.x = firstPoint.x - segmentLength;
            secondPoint.y = thirdPoint.y = height - length / 2;
        } else {
            if (top <= halfWidth) {
                secondPoint.x = length / 2;
                secondPoint.y = height - length / 2;

                thirdPoint.x = length / 2;
                // This puts the segment's overrun past the corner up the side. For example, with
                // halfWidth 300, top 250 and segmentLength 100, firstPoint.x is 50 and the third
                // point's y is height - 50, so 50 lies along the bottom and 50 goes up the side.
                thirdPoint.y = height - segmentLength + firstPoint.x;
            } else {
                secondPoint.x = thirdPoint.x = firstPoint.x;
                secondPoint.y = thirdPoint.y = firstPoint.y - segmentLength;
            }
        }

        // Create path
        leftPath.reset();
        rightPath.reset();

        if (inverted) {
            // Points shift inset to the right and inset upward, which keeps the route off the
            // bottom-left corner. rightPath reflects each x as width - x.
            leftPath.moveTo(firstPoint.x + inset, firstPoint.y - inset);
            leftPath.lineTo(secondPoint.x + inset, secondPoint.y - inset);
            leftPath.lineTo(thirdPoint.x + inset, thirdPoint.y - inset);
            leftPath.moveTo(firstPoint.x + inset, firstPoint.y - inset);

            rightPath.moveTo(width - (firstPoint.x + inset), firstPoint.y - inset);
            rightPath.lineTo(width - (secondPoint.x + inset), secondPoint.y - inset);
            rightPath.lineTo(width - (thirdPoint.x + inset), thirdPoint.y - inset);
            rightPath.moveTo(width - (firstPoint.x + inset), firstPoint.y - inset);
        } else {

            // Each y becomes height - (y - inset), which flips the route to run along the top edge
            // and down the sides. The x offset and the mirroring are the same as in the other
            // branch.
            leftPath.moveTo(firstPoint.x + inset, height - (firstPoint.y - inset));
            leftPath.lineTo(secondPoint.x + inset, height - (secondPoint.y - inset));
            leftPath.lineTo(thirdPoint.x + inset, height - (thirdPoint.y - inset));
            leftPath.moveTo(firstPoint.x + inset, height - (firstPoint.y - inset));

            rightPath.moveTo(width - (firstPoint.x + inset), height - (firstPoint.y - inset));
            rightPath.lineTo(width - (secondPoint.x + inset), height - (secondPoint.y - inset));
            rightPath.lineTo(width - (thirdPoint.x + inset), height - (thirdPoint.y - inset));
            rightPath.moveTo(width - (firstPoint.x + inset), height - (firstPoint.y - inset));
        }
        rightPath.close();
        leftPath.close();

        // Control width
        strokeWidth = progress <= 0.80f ? 1f : (1f - progress) / 0.20f;
    }
}
