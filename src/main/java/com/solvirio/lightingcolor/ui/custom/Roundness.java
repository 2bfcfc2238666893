/*
 * Draws a light grey rounded-rectangle outline with a 10-pixel stroke along the view's edges,
 * where size is both how far each straight side stops short of a corner and how far each curve
 * reaches. onDraw rebuilds the path from the current width and height every time, so a new size or
 * view size shows on the next draw.
 */
package com.solvirio.lightingcolor.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Roundness extends View {
    private Paint paint;
    private Path path;
    private float size;

    public Roundness(Context context, AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
        paint = new Paint();
        initPaint();

    }

    private void initPaint() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(size, 0);
        path.lineTo(getWidth() - size, 0);
        // Each corner is a cubic whose first control point is its start and whose second is the
        // view's corner. With width 100 and size 20, the top-right curve runs from (80, 0) toward
        // (100, 0) and ends at (100, 20).
        path.cubicTo(getWidth() - size, 0, getWidth(), 0, getWidth(), size);
        path.lineTo(getWidth(), getHeight() - size);
        path.cubicTo(getWidth(), getHeight() - size, getWidth(), getHeight(), getWidth() - size, getHeight());
        path.lineTo(size, getHeight());
        path.cubicTo(size, getHeight(), 0, getHeight(), 0, getHeight() - size);
        path.lineTo(0, size);
        path.cubicTo(0, size, 0, 0, size, 0);

        canvas.drawPath(path, paint);
        // Resetting after drawing keeps the next draw from adding to the old outline.
        path.reset();
    }

    public void setSize(float size) {
        this.size = size;
        invalidate();
    }
}
