/*
 * Animates two bent strokes that chase around the border of a width-by-height area, each one
 * flipped or reflected from the same computed points. Each animator update maps eased progress to
 * a distance along an unrolled border. It places a start point there and a corner and end point
 * gap further on, shifts them by step, and rebuilds pathA and pathB. draw() only strokes the two
 * paths. The constructor starts the animation, and its end or cancellation reports the renderer
 * finished to the listener.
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

public class ZigzagAnimation extends BaseRenderer implements
		ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
	private Path pathA;
	private Path pathB;

	private PointF startPoint;
	private PointF midPoint;
	private PointF endPoint;

	private float ratio;
	private float offset;
	private int height;
	private int width;
	private int step;
	private boolean mirrored;
	/**
	 * The border run one pass can cover at amplitude 1: two half-height edges plus the full width.
	 */
	private float travel;
	private float halfHeight;
	private ValueAnimator animator;

	public ZigzagAnimation(float ratio, float offset, boolean mirrored, int width, int height, float length,
			float spread, float tick, float alpha, int color, int step) {
		super(length, 1.0f, spread, tick, alpha, color);
		this.ratio = ratio;
		this.offset = offset;
		this.mirrored = mirrored;
		this.width = width;
		this.height = height;
		this.step = step;
		startPoint = new PointF();
		midPoint = new PointF();
		endPoint = new PointF();
		pathA = new Path();
		pathB = new Path();
		travel = width+height;
		halfHeight = (float) height/2;

        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(this);
        animator.addListener(this);

		// set animation's interpolator to handle advancing the animation's transformations over time
		animator.setInterpolator(new Interpolator() {
	        @Override
	        public float getInterpolation(float input) {
	        	// Eases in to 0.7 at input 0.5, where both branches agree, then eases out to 1 at
	        	// input 1.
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
		canvas.save();
		paint.setColor(color);
		paint.setStrokeWidth(length*strokeWidth);
		canvas.drawPath(pathA, paint);
		canvas.drawPath(pathB, paint);
		canvas.restore();
	}

	@Override
	public int getDuration() {
		return 4000;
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

		float gap;
		// gap is the stroke length. It grows linearly to spread*ratio at progress 0.55 and
		// shrinks to 0 at 0.8. Both branches give the full value at 0.55.
		if(progress<=0.55f) {
			gap = spread*ratio*((progress)/0.55f);
		} else if (progress <= 0.8f) {
			gap = spread*ratio*(0.8f -(progress))/0.25f;
		} else {
			gap = 0f;
		}


		// Offset 0 starts a quarter of the height below the top, and any offset of 1/12 or more
		// starts at the top-left corner; with height 400 and offset 0 this gives 200*0.5 = 100.
		float position = halfHeight*(0.5f - Math.min(offset*6,0.5f));
		// Distances up to halfHeight lie on the left edge, counted upward from its middle. The
		// next width units run along the top, and the rest run down the right edge.
		position += progress*amplitude*travel;
		// STARTPOINT
		if(position<=halfHeight) {
			// left
			startPoint.x = length/2;
			startPoint.y = (halfHeight -position);
		} else if (position <=halfHeight+width) {
			// top
			startPoint.x = (position - halfHeight);
			startPoint.y = length/2;
		} else if (position>halfHeight+width) {
			// right
			startPoint.x = width-length/2;
			startPoint.y = (position - halfHeight -width);
		}



        // When the whole stroke stays on one edge, the corner and end coincide; when it crosses a
        // top corner, midPoint sits on that corner and the end carries the leftover. For example,
        // startPoint.y 30 and gap 50 put the end 20 along the top.
        if(position+gap<=halfHeight) {
        	// left
        	midPoint.x = endPoint.x = startPoint.x;
        	midPoint.y = endPoint.y = startPoint.y-gap;
        } else if(position+gap<=halfHeight+width) {
        	// top
        	if(position<=halfHeight) {
                // LEFT
                midPoint.x = length/2;
                endPoint.x = (gap - startPoint.y);
            } else {
                // TOP
                midPoint.x = (startPoint.x +gap);
                endPoint.x = midPoint.x;
            }
            midPoint.y = length/2;
        	endPoint.y = length/2;

        } else if(position<=halfHeight+width) {
            // TOP
            midPoint.x =  width-length/2;
            midPoint.y = length/2;
            endPoint.x =  width-length/2;
            endPoint.y = gap - (width-startPoint.x);
        } else {
            // RIGHT
        	midPoint.x = endPoint.x = startPoint.x;
        	midPoint.y = endPoint.y = startPoint.y+gap;
        }

		// check for left border offset
		if(startPoint.x > length/2+step) {
			startPoint.x -= step;
			midPoint.x -= step;
			endPoint.x -= step;
		}
		if(startPoint.x < step) {
			if(startPoint.x<0) {
				startPoint.x += step + Math.abs(startPoint.x);
				midPoint.x += step + Math.abs(midPoint.x);
				endPoint.x += step + Math.abs(endPoint.x);
			} else {
				startPoint.x += step - startPoint.x;
				midPoint.x += step - midPoint.x;
				endPoint.x += step - endPoint.x;
			}
			
		}
		// check for top border offset
		startPoint.y += step;
		midPoint.y += step;
		endPoint.y += step;
		

        pathA.reset();
        pathB.reset();
		// When mirrored, pathA uses the points as computed and pathB reflects them through the
		// centre. Otherwise, pathA flips y so it runs down the left edge and along the bottom, and
		// pathB flips x so it runs up the right edge and along the top.
		if(mirrored) {
	        pathA.moveTo(startPoint.x, startPoint.y);
	        pathA.lineTo(midPoint.x, midPoint.y);
	        pathA.lineTo(endPoint.x, endPoint.y);
	        pathA.moveTo(startPoint.x, startPoint.y);
	        pathB.moveTo(width-startPoint.x, height-startPoint.y);
	        pathB.lineTo(width-midPoint.x, height-midPoint.y);
	        pathB.lineTo(width-endPoint.x, height-endPoint.y);
	        pathB.moveTo(width-startPoint.x, height-startPoint.y);
		} else {
	        pathA.moveTo(startPoint.x, height-startPoint.y);
	        pathA.lineTo(midPoint.x, height-midPoint.y);
	        pathA.lineTo(endPoint.x, height-endPoint.y);
	        pathA.moveTo(startPoint.x, height-startPoint.y);
	        pathB.moveTo(width-startPoint.x, startPoint.y);
	        pathB.lineTo(width-midPoint.x, midPoint.y);
	        pathB.lineTo(width-endPoint.x, endPoint.y);
	        pathB.moveTo(width-startPoint.x, startPoint.y);
		}

        pathB.close();
        pathA.close();
        if(progress<=0.8f) {
            // Full width until 0.8, then a linear fade to 0; progress 0.9 gives 0.5.
            strokeWidth = 1f;
        } else {
        	strokeWidth = (1-progress)/0.2f;
        }
	}
}
