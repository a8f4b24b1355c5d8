/*
 * Static helpers that load images into an ImageView through Glide, each building RequestOptions
 * for one look: centre-cropped, circular, rounded-corner, fixed-size or uncached. Most helpers
 * test for an empty URL first, then either return and leave the view as it was, show the
 * placeholder, clear the view, or substitute an empty string and still start a request. Some
 * helpers bind Glide to the application context and others to the context passed in, which ties
 * the request to that context's lifecycle. loadOrClear, loadWithOptions and loadWithOptionsOrClear
 * reuse clear and showFallback for the empty case.
 */
package com.example.module_commonlib.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.example.module_commonlib.helper.transform.GlideRoundTransform;
import com.example.module_commonlib.helper.transform.RoundCornerTransform;

import java.io.File;

public class ImageLoadHelper {

    // 加载图片
    public static void loadWithPlaceholder(Context context, String url, int placeholder, final ImageView imageView) {
        // A null or empty URL returns at once, so the view keeps whatever image it showed before.
        if(TextUtils.isEmpty(url)){
            return;
        }
        // In Glide the later transform call replaces the earlier centerCrop, so CircleCrop alone
        // shapes the result; the placeholder doubles as the error image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .transform(new CircleCrop())
                .error(placeholder);
        // asBitmap decodes to a still Bitmap, so an animated GIF shows only its first frame.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载图片(居中裁剪), 加载中与失败时显示 placeholder; url 为空时只显示 placeholder
     */
    public static void loadImage(Context context, String url, int placeholder, final ImageView imageView) {
        // Unlike loadWithPlaceholder, an empty URL puts the placeholder in directly, so an old
        // image does not linger.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder);
        // Uses the given context rather than the application one, so Glide ties the load to that
        // context's lifecycle.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * With placeholder 0 the image loads with Glide defaults and the scale type is left untouched;
     * otherwise it is centre-cropped with the placeholder as fallback and the view is switched to
     * FIT_XY.
     */
    public static void loadFitXy(Context context, String url, int placeholder, final ImageView imageView) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        if(placeholder!= 0){
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(placeholder)
                    .error(placeholder);
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(imageView);
            // Scale type is a property of the view, so it governs both the placeholder already
            // shown and the bitmap that arrives later.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }else{
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .into(imageView);
        }

    }

    public static void loadWithListener(Context context, int placeholder, String url, final ImageView imageView,
                                        RequestListener requestListenerg) {
    }

    /**
     * Delivers into a SimpleTarget instead of the view. Glide then does not size the request from
     * the view, does not cancel an earlier load on the same view and never shows placeholder or
     * error drawables; only a successful result reaches the view.
     */
    public static void loadDrawable(Context context, String url, final int placeholder, final ImageView imageView) {
        // An empty URL shows the placeholder here, the only path by which the placeholder reaches
        // the view in this method.
        if(TextUtils.isEmpty(url)){
            imageView.setImageResource(placeholder);
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }
                });

    }

    /**
     * Skips both the memory and the disk cache, so every call fetches the URL again and a changed
     * image behind an unchanged URL shows up.
     */
    public static void loadNoCache(Context context, String url,  final ImageView imageView) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop();
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Decodes at width by height instead of the view size, for example 200 by 200 even in a larger
     * view, then centre-crops to that box. The result is written to the disk cache but never held
     * in memory cache.
     */
    public static void loadWithSize(Context context, String url,  final ImageView imageView, int width, int height) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .centerCrop();
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }



    /**
     * Same circular crop as loadWithPlaceholder, but without asBitmap and bound to the caller's
     * context.
     */
    public static void loadCropped(Context context, String url, int placeholder, final ImageView imageView) {
        if(TextUtils.isEmpty(url)){
            return;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CircleCrop())
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片到imageview
     */
    public static void loadResource(Context context, int resource, int placeholder, ImageView imageView) {
        // Integer.valueOf makes Glide treat the int as a resource id, so local drawables get the
        // same circular crop and placeholders as URLs; no check is made on the id.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CircleCrop())
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(Integer.valueOf(resource))
                .apply(options)
                .into(imageView);
    }
    /**
     * 加载图片
     * @param radius    圆角半径
     * @param margin    图片剪切值
     */
    public static void loadRounded(Context context, String url, int placeholder, final ImageView imageView, float radius, int margin) {
        // An empty URL is turned into an empty string so a request is still made instead of
        // returning early.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // transforms runs CenterCrop and then RoundCornerTransform in that order, replacing the
        // leading centerCrop setting.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundCornerTransform(radius, margin)})
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The result becomes the view's background, not its image, so any source
                        // image already in the view stays drawn on top; placeholder and error
                        // never reach this target.
                        imageView.setBackground(resource);
                    }
                });
    }

    /**
     * 图片圆角
     */
    public static void loadRoundDefault(Context context, String url, int placeholder, ImageView imageView){
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // The later transform replaces centerCrop, so only GlideRoundTransform's one-argument form
        // shapes the image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(context))
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundCorners(Context context, String url,
                                        int placeholder, ImageView imageView,
                                        int dp) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // CenterCrop runs first and GlideRoundTransform second with dp and CornerType.ALL, so the
        // rounding works on the already-cropped bitmap.
        RequestOptions options = new RequestOptions()
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new GlideRoundTransform(context, dp, GlideRoundTransform.CornerType.ALL)})
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadRoundCornersOfType(Context context, String url,
                                        int placeholder, ImageView imageView,
                                        int dp, GlideRoundTransform.CornerType cornerType) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        // Same chain as loadRoundCorners, with the caller choosing which corners through
        // cornerType.
        RequestOptions options = new RequestOptions()
                .transforms(new Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new GlideRoundTransform(context, dp, cornerType)})
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 显示文件到imageView
     */
    public static void loadFile(Context context, String filePath, ImageView imageView) {
        // No null check: a null filePath throws in the File constructor before Glide is reached.
        Glide.with(context)
                .asDrawable()
                .load(new File(filePath))
                .into(imageView);
    }
    /**
     * 如果url是空的就清空imageView
     */
    public static void loadOrClear(Context context, String url, ImageView imageView) {
        // Null and empty both clear the view; any other URL goes through loadNoCache, which sets
        // no placeholder while loading.
        if ((url == null) || url.isEmpty()) {
            clear(imageView);
        } else {
            loadNoCache(context, url, imageView);
        }
    }

    /**
     * 清空ImageView内容
     */
    public static void clear(ImageView imageView) {
        if (imageView == null) return;

        // Only empties the drawable; a Glide load still running into this view is not cancelled
        // here and can fill the view afterwards.
        imageView.setImageDrawable(null);
    }

    /**
     * 加载url到ImageView，url为空时显示options中的资源
     */
    public static void loadWithOptions(Context context,
                                       String url,
                                       RequestOptions options,
                                       ImageView imageView) {
        // An empty URL shows a resource from options without starting any Glide request.
        if ((url == null) || url.isEmpty()) {
            showFallback(imageView, options);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }
    /**
     * 加载url到ImageView 否则清空ImageView
     */
    public static void loadWithOptionsOrClear(Context context,
                                              String url,
                                              RequestOptions options,
                                              ImageView imageView) {
        // Same test as loadWithOptions, but an empty URL empties the view instead of showing the
        // options' drawables.
        if ((url == null) || url.isEmpty()) {
            clear(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 显示options中的资源
     */
    private static void showFallback(ImageView imageView, RequestOptions options) {
        // A null view or null options does nothing, so the view keeps its old image.
        if (imageView == null || options == null) return;

        // Uses getPlaceholderId() when positive, else getErrorId() when positive. For example, 0 and 5 shows
        // 5. If both are 0, 0 is still passed to setImageResource.
        int fallbackRes = options.getPlaceholderId();
        if (fallbackRes <= 0) {
            int errorRes = options.getErrorId();
            if (errorRes > 0) {
                fallbackRes = errorRes;
            }
        }

        imageView.setImageResource(fallbackRes);
    }
}
