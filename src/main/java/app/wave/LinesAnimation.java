/*
 * Animates four short strokes that slide along the edges of a width-by-height area, away from two
 * opposite corners, and then thin out. The constructor starts a ValueAnimator from 0 to 1. Each
 * update recomputes the stroke's start and end distances in points and the stroke width, and
 * draw() turns those into four lines. When the animation ends or is cancelled, the renderer
 * reports itself finished to its listener.
 */
package app.wave;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.Interpolator;
import app.ui.base.BaseRenderer;

public class LinesAnimation extends BaseRenderer implements
		ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

	/**
	 * Index 0 is the distance from the corner where the stroke starts, and index 1 is where it
	 * ends.
	 */
	private float[] points;
	private int width;
	private int height;
	private int gap;
	private float ratio;
	private float offset;
	private float minSize;
	private boolean mirrored;
	private ValueAnimator animator;

	public LinesAnimation(float ratio, float offset, boolean mirrored, int width, int height, float length,
			float amplitude, float spread, float tick, float alpha, int color, int gap) {
		super(length, amplitude, spread, tick, alpha, color);
		this.ratio = ratio;
		this.offset = offset;
		this.mirrored = mirrored;
		this.width = width;
		this.height = height;
		this.gap = gap;

		points = new float[2];
		minSize = Math.min(width,height);

		animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(this);
        animator.addListener(this);

		// set animation's interpolator to handle advancing the animation's transformations over time
		animator.setInterpolator(new Interpolator() {
	        @Override
	        public float getInterpolation(float input) {
	        	// Eases in up to 0.7 at the halfway point, then eases out: input 0.25 gives 0.175,
	        	// 0.5 gives 0.7 from the second branch, 0.75 gives 0.925 and 1 gives 1.
	        	if(input*2<1) {
	        		return (float) ((input*2)*(input*2)*0.7);
	        	}

	        	return (float) (1 - Math.abs( (2-input*2 )*(2-input*2) )*0.3);
	        }
	    });
        animator.setDuration(duration);
        animator.start();
	}

	@Override
	public void cancel() {
		if(animator!=null) {
			animator.cancel();
		}
	}

	@Override
	public void draw(final Canvas canvas, Paint paint) {
		paint.setColor(color);
		paint.setStrokeWidth(length*strokeWidth);
		float x1, y1, x2, y2;
		// Mirrored strokes leave the top-left and bottom-right corners; otherwise they leave the
		// top-right and bottom-left corners. Each line is inset by length/2 plus gap, so a full
		// stroke of width length sits inside the edge.
		if(mirrored) {
			canvas.drawLine(length/2+gap, points[0]+gap, length/2+gap, points[1]+gap, paint);
			canvas.drawLine(points[0]+gap, length/2+gap, points[1]+gap, length/2+gap, paint);
			canvas.drawLine(width-(length/2+gap), height-(points[0]+gap), width-(length/2+gap), height-(points[1]+gap), paint);
			x1 = width-(points[0]+gap);
			y1 = height-(length/2+gap);
			x2 = width-(points[1]+gap);
			y2 = height-(length/2+gap);
		} else {
			canvas.drawLine(width-(length/2+gap), points[0]+gap, width-(length/2+gap), points[1]+gap, paint);
			canvas.drawLine(points[0]+gap, height-(length/2+gap), points[1]+gap, height-(length/2+gap), paint);
			canvas.drawLine(length/2+gap, height-(points[0]+gap), length/2+gap, height-(points[1]+gap), paint);
			x1 = width-(points[0]+gap);
			y1 = length/2+gap;
			x2 = width-(points[1]+gap);
			y2 = length/2+gap;
		}
        canvas.drawLine(x1, y1, x2, y2, paint);


		
	}

	@Override
	public int getDuration() {
		return 2000;
	}

	@Override
	public void reset() {
		// nothing to do
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		if(listener!=null) {
			listener.onRendererFinished(this);
		}
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		if(listener!=null) {
			listener.onRendererFinished(this);
		}
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		// nothing
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		// nothing
	}
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float progress = (Float) animation.getAnimatedValue();
        // An offset of 0 scales the travel by 0.8, and any offset of 1/30 or more scales it by 1;
        // for example, offset 0.01 gives 1 - (0.2 - 0.06) = 0.86.
        points[0] = amplitude*progress*minSize*( 1 - (0.2f - Math.min(offset*6,0.2f)) );
        if(progress<=0.2) {
            // The segment length rises to spread*ratio at 0.2 and falls to 0 at 0.9. Both
            // branches agree at 0.2.
            points[1] = points[0] + spread*ratio*(progress/0.2f);
        } else if (progress<=0.9) {
            points[1] = points[0] + spread*ratio*(0.9f -progress)/0.7f;
        } else {
        	points[1] = points[0];
        }
        if(progress<=0.8f) {
            // The stroke keeps full width until 0.8 and then thins linearly to nothing at 1;
            // progress 0.95 gives 0.25.
            strokeWidth = 1f;
        } else {
        	strokeWidth = (1-progress)/0.2f;
        }
	}
}
