/*
 * Glide loads of a URL into an ImageView, with the default contract image as the fallback.
 */
package com.norviria.app.liwushuo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norviria.app.R;

public class GlideUtils {
    public static void load(Context context, String url, ImageView imageView) {
        // The default image shows while loading and on error.
        Glide.with(context).load(url).placeholder(R.mipmap.img_default_contract).error(R.mipmap.img_default_contract).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView) {
        // No fade-in and no placeholder while loading; the default image appears only on error.
        Glide.with(context).load(url).dontAnimate().error(R.mipmap.img_default_contract).into(imageView);
    }

    public static void loadCache(Context context, String url, ImageView imageView) {
        // Caches both the source and the decoded image on disk; no error image is set.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.img_default_contract).into(imageView);
    }
}
