/*
 * Shows a clear icon at the end of an edit text whenever the text is non-empty, and empties the
 * text when a touch is released over the icon. A text watcher toggles the icon on each change and
 * leaves the other three compound drawables as they were. onTouchEvent treats a touch as a tap on
 * the icon only while the icon is showing.
 */
package com.norviria.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text with a clear icon at its end while it holds text; tapping the icon empties it.
 */
public class AutoClearEditText extends AppCompatEditText {
    private final Drawable clearIcon;

    public AutoClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        // Sized to the text size in pixels, because setCompoundDrawables draws a drawable with the
        // bounds it already has.
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing through setText("") also lands here with length 0, which hides the icon
                // again.
                showClearIcon(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClearIcon(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the icon's width measured in from the right padding: a width of 400,
        // padding of 16 and an icon of 40 make releases at x 344 or more clear the text.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            // Consuming the release here keeps it from the normal touch handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
