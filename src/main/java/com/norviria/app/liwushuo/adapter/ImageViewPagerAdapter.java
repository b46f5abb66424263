/*
 * Loads each pager page's image URL as a bitmap and sizes the page to the screen width. It grows
 * the page's height, and its parent's, to fit the tallest scaled image seen so far. That height is
 * kept in one field shared by all pages, so it only increases, and it is capped at the screen
 * width.
 */
package com.norviria.app.liwushuo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.norviria.app.liwushuo.utils.UIScreen;
import com.norviria.app.liwushuo.weiget.AutoScrollViewPager.BaseViewPagerAdapter;

import java.util.List;

/**
 * 异步加载图片与ViewPager结合
 */
public class ImageViewPagerAdapter<T> extends BaseViewPagerAdapter {
    private Context context;
    /**
     * Tallest scaled image height reached by any page so far. It starts at 0 and never shrinks.
     */
    private int maxHeight;

    public ImageViewPagerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public ImageViewPagerAdapter(Context context, List dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public void loadImage(final ImageView imgView, final int position, Object object) {
        // Pages whose data is not a String URL, or that have no view, are left unloaded.
        if (null == object || !(object instanceof String) || null == imgView) {
            return;
        }
        // Skips loading when there is no context or when the context's activity is already
        // finishing.
        if (null == context || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        String url = (String) object;
        // Loads into a Bitmap target so that the pixel size is known before the view is sized.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();

                ViewGroup.LayoutParams params = imgView.getLayoutParams();

                /*获取到与顾客显示屏大小相同的显示范围*/
                params.width = UIScreen.screenWidth;

                //设置imageView的高度为宽度的2/5
                params.height = params.width * 2 / 5;

                /*相等于设置了imageView宽的情况下，设定imageView的高度*/
                float coefficient = (float) params.width / bitmapWidth;
                // Height of the image once scaled to screen width. For example, width 1080 and a
                // 540 x 300 bitmap give a factor of 2.0 and a height of 600, which is above the
                // default of 1080 * 2 / 5 = 432.
                float imageHeight = bitmapHeight * coefficient;
                if (maxHeight < imageHeight) {
                    maxHeight = (int) imageHeight;
                }
                // Caps the shared height at the screen width, so a page is never taller than it is
                // wide.
                if (maxHeight > UIScreen.screenWidth) {
                    maxHeight = UIScreen.screenWidth;
                }
                imgView.setImageBitmap(bitmap);
                // New layout params are applied only when the shared height exceeds the 2/5
                // default. The parent gets the same height so that the container grows along with
                // the image.
                if (params.height < maxHeight) {
                    params.height = maxHeight;
                    imgView.setLayoutParams(params);
                    if (imgView.getParent() != null && imgView.getParent() instanceof ViewGroup) {
                        ViewGroup par = (ViewGroup) imgView.getParent();
                        ViewGroup.LayoutParams pPar = par.getLayoutParams();
                        pPar.height = maxHeight;
                        par.setLayoutParams(pPar);
                    }
                }

            }
        });
    }
}
