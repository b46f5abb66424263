// Stand-in for MZBannerView: the carousel's frame; the app sets it no pages, so it shows the views its layout gives it.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MZBannerView extends FrameLayout {

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
