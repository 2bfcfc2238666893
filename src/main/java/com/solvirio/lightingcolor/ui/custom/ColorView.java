/*
 * Draws three filled, outlined circles in a row, centered in the view, in the colors given to
 * setColors (white, yellow, red until then). Radius, border width and border color are read once
 * from XML attributes in the constructor. onSizeChanged saves the size that onDraw centers on, and
 * onMeasure works out a wrap size when the parent gives no exact size. setColors and
 * setColorBorder request a redraw.
 */
package com.solvirio.lightingcolor.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.solvirio.lightingcolor.R;

public class ColorView extends View {

    private int viewWidth;
    private int viewHeight;
    private float circleRadius;
    private float borderWidth;
    private int borderColor;
    /**
     * onDraw reads indexes 0 to 2, so the array needs at least three entries.
     */
    private int[] colors;
    private Paint borderPaint;
    private Paint fillPaint;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.ColorView);
        // The defaults are 30, 2 and black.
        circleRadius = typedArray.getDimension(R.styleable.ColorView_cvRadius, 30f);
        borderWidth = typedArray.getDimension(R.styleable.ColorView_cvBorderWidth, 2f);
        borderColor = typedArray.getColor(R.styleable.ColorView_cvColorBorder, Color.BLACK);
        typedArray.recycle();

        colors = new int[]{
                Color.WHITE, Color.YELLOW, Color.RED
        };

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw circle of first color.
        fillPaint.setColor(colors[0]);
        // Outer centers sit 5r/3 from the middle, less than 2r, so neighboring circles overlap.
        // With r = 30 the centers are 50 apart and each circle is 60 wide, so they overlap by 10.
        canvas.drawCircle(viewWidth / 2f - circleRadius - (circleRadius * 2f / 3f), viewHeight / 2f,
                circleRadius, fillPaint);
        // draw its border.
        canvas.drawCircle(viewWidth / 2f - circleRadius - (circleRadius * 2f / 3f), viewHeight / 2f,
                circleRadius, borderPaint);

        // draw center circle of second color.
        fillPaint.setColor(colors[1]);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, circleRadius, fillPaint);
        // draw center stroke.
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, circleRadius, borderPaint);

        // draw last circle of third color.
        fillPaint.setColor(colors[2]);
        // 2f / 3 gives the same value as 2f / 3f, so this circle mirrors the first one.
        canvas.drawCircle(viewWidth / 2f + circleRadius + (circleRadius * 2f / 3), viewHeight / 2f,
                circleRadius, fillPaint);
        // draw its border.
        canvas.drawCircle(viewWidth / 2f + circleRadius + (circleRadius * 2f / 3), viewHeight / 2f,
                circleRadius, borderPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = widthMeasureSpec;
        int height = heightMeasureSpec;

        // Wrap height is one diameter plus the border width and padding, e.g. r = 30, border 2, no
        // padding gives 62.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            height = (int) (getPaddingTop()
                    + getPaddingBottom()
                    + (circleRadius * 2f)
                    + borderWidth);
        }

        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            // The row spans 6r minus the two r/3 overlaps, that is 16r/3, plus a border width on
            // each side. With r = 30, border 2 and no padding that gives 180 - 20 + 4 = 164.
            width = (int) (getPaddingLeft()
                    + getPaddingRight()
                    + (6f * circleRadius)
                    - (2f * circleRadius / 3f)
                    + (borderWidth * 2f));
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        //save width/height to draw in center of the view.
        viewWidth = width;
        viewHeight = height;
    }

    public void setColorBorder(int color) {
        borderColor = color;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setColors(int[] colors) {
        // The caller's array itself is stored, so later changes to it show on the next redraw.
        this.colors = colors;
        invalidate();
    }
}
