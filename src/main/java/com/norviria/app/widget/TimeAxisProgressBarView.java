package com.norviria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The level bar under the four level titles: a horizontal progress bar out of 100; larger
 * values fill it.
 */
public class TimeAxisProgressBarView extends ProgressBar {
    public TimeAxisProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
