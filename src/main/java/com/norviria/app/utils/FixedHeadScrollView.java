package com.norviria.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports how far it has scrolled, so a screen can pin its header.
 */
public class FixedHeadScrollView extends ScrollView {
    private FixedHeadScrollViewListener listener;

    public interface FixedHeadScrollViewListener {
        void sendDistanceY(int distanceY);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeadScrollViewListener(FixedHeadScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.sendDistanceY(t);
        }
    }
}
