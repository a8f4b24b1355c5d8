/*
 * Plugs Glide into the banner's ImageLoader hook: displayImage loads whatever path object the
 * banner supplies straight into the given view.
 */
package com.example.module_commonlib.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * @Description Banner图片加载
 */
public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Binding to the application context keeps the request out of any single activity's
        // lifecycle, so it is not cancelled when that activity stops.
        Glide.with(context.getApplicationContext())
            .load(path)
            .into(imageView);
    }
}
