/*
 * Clips the image view's drawing to a rounded rectangle the size of the view, with an 8 dp corner
 * radius.
 */
package com.norviria.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view with rounded corners.
 */
public class RoundImageView2 extends AppCompatImageView {
    private final Path path = new Path();

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is 8 dp in pixels, so a density of 3 gives 24 px. The path is rebuilt on every
        // draw, so it follows size changes.
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
