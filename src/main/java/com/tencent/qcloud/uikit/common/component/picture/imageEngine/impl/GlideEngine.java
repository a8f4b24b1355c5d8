/*
 * Starts an asynchronous Glide load of the given path into the image view, tied to the view's
 * context, and the listener is told whether the load succeeded or failed.
 */
package com.tencent.qcloud.uikit.common.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads pictures into image views with Glide.
 */
public class GlideEngine {

    public static void loadImage(ImageView imageView, String filePath, RequestListener<Drawable> listener) {
        Glide.with(imageView.getContext()).load(filePath).listener(listener).into(imageView);
    }
}
