/*
 * Fetches an image through Glide and blocks the caller until a decoded bitmap no larger than the
 * requested square is ready.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

/**
 * 同步取网络图片(须在子线程调用)
 */
public class BitmapLoader {

    private final Context context;

    public BitmapLoader(Context context) {
        // The application context is kept, so a loader never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 取 url 的图片, 缩放到 size x size 以内
     */
    public Bitmap load(String url, int size) throws InterruptedException, ExecutionException {
        // get() waits for Glide's future, and decode or load failures surface as
        // ExecutionException.
        return Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(size, size)
                .get();
    }
}
