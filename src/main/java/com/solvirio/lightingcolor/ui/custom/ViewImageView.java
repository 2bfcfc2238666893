package com.solvirio.lightingcolor.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ViewImageView extends AppCompatImageView {
    public ViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is three halves of the width, rounded down by integer division; e.g. 201 gives
        // 301.
        int height = width * 3 / 2;

        setMeasuredDimension(width, height);
    }

}
