/*
 * Centres the text together with its left drawable, or with its right one when there is no left
 * one, by shifting the canvas before the normal draw.
 */
package com.norviria.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view whose text and left or right drawable are centred together.
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        Drawable side = drawables[0] != null ? drawables[0] : drawables[2];
        if (side != null) {
            float content = getPaint().measureText(getText().toString()) + side.getIntrinsicWidth() + getCompoundDrawablePadding();
            // This is half the free width inside the padding: a width of 300, padding of 10 on
            // each side and content of 180 give 50. A left drawable shifts the canvas right by
            // that amount, a right drawable shifts it left.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2;
            canvas.translate(drawables[0] != null ? offset : -offset, 0);
        }
        super.onDraw(canvas);
    }
}
