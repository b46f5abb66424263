/*
 * A pager that keeps a self-reposting Runnable alive from attach to detach. It also holds an
 * adapter base that builds one full-size ImageView per list item and hands each to loadImage.
 */
package com.norviria.app.liwushuo.weiget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that moves on to the next page every few seconds while it is attached, wrapping to
 * the first page after the last.
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Delay in milliseconds both before the first step and between steps.
     */
    private static final long INTERVAL = 3000;

    private final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With no adapter, or only one page, nothing moves, but the next run is still posted,
            // so pages added later start scrolling.
            if (adapter != null && adapter.getCount() > 1) {
                // The modulo wraps around: with 3 pages, item 2 goes to item 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
            }
            // Posts itself again, so the loop stops only through removeCallbacks.
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second attach from running two loops at once.
        removeCallbacks(scroller);
        postDelayed(scroller, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it does not keep posting after the view leaves the window.
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }

    /**
     * One image page per data item; subclasses load the item into the page's ImageView.
     */
    public abstract static class BaseViewPagerAdapter extends PagerAdapter {
        protected Context context;
        protected List dataList;

        public BaseViewPagerAdapter(Context context) {
            this(context, new ArrayList());
        }

        public BaseViewPagerAdapter(Context context, List dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        public abstract void loadImage(ImageView imgView, int position, Object object);

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object is the ImageView itself, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // position must fall within dataList; loadImage gets the item already looked up.
            loadImage(imageView, position, dataList.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
