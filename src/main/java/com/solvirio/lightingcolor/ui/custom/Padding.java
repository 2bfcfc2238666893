/*
 * Draws a light grey rectangle outline inset by size pixels from each edge, with a 15-pixel
 * stroke. The stroke is centered on the rectangle's edges, so with size 0 half of it lies outside
 * the view's bounds. setSize requests a redraw.
 */
package com.solvirio.lightingcolor.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Padding extends View {
    private Paint paint;
    private int size;

    public Padding(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#F2F2F2"));
        paint.setStrokeWidth(15);

        float width = getWidth();
        float height = getHeight();

        // E.g. width 100, height 60 and size 10 give a rectangle from (10, 10) to (90, 50).
        canvas.drawRect(size, size, width - size, height - size, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }
}
