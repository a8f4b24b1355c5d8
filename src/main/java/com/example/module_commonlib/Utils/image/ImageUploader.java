/*
 * Uploads images given as Uris to Tencent COS, and tints drawables. Each upload method resolves
 * every Uri to a File and runs it through Luban compression, leaving GIFs uncompressed. It then
 * sends the result with putObjectAsync; none of this is awaited, so the methods return without
 * waiting for uploads. Results reach callers in different ways: uploadImages fills its returned
 * list, while postImages posts an AddImagebyCosBean and postImageList posts an
 * AddImageListbyCosBean on the default EventBus per image. The tint overloads wrap and mutate a
 * drawable before setting a tint list.
 */
package com.example.module_commonlib.Utils.image;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.FileUtils;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.AddImageListbyCosBean;
import com.example.module_commonlib.bean.AddImagebyCosBean;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Create an image uploader
 */

public class ImageUploader {

    /**
     * 上传图片
     */
    public static List<String> uploadImages(List<Uri> uris, BaseActivity activity) {
        // Entries are added only from the putObjectAsync callbacks, on their threads. The returned
        // list can still be empty on return and fill in later, in completion order rather than uri
        // order.
        final List<String> urls = Collections.synchronizedList(new ArrayList<>());
        // Shown once before the loop but hidden by every compression error and every upload
        // outcome, so the first of these to arrive hides it while other uploads may still be
        // running.
        activity.showLoadingView();
        for (int i = 0; i < uris.size(); i++) {
            File file = FileUtils.getFileFromUri(uris.get(i), activity);
            // ignoreBy(100) leaves files below 100 KB uncompressed, a higher threshold than the 50
            // used by the other two methods.
            Luban.with(activity).load(file)
                    .ignoreBy(100)
                    .filter(new top.zibin.luban.CompressionPredicate() {
                        @Override
                        public boolean apply(String s) {
                            // Returning false skips compression for that path, so GIFs and empty
                            // paths go through as they are; the suffix is checked on the
                            // lowercased path, so ".GIF" is matched too.
                            return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");  // 根据文件流或者路径过滤掉.gif文件即可;
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            String path = file.getAbsolutePath();
                            GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(path), new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                    activity.hideLoadingView();
                                    // Appends the accessUrl path after cos_url, as postImages does.
                                    String url = activity.getString(R.string.cos_url) + cosXmlResult.accessUrl.replace("http://image-bucket.example/", "");
                                    urls.add(url);
                                }

                                @Override
                                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                                    activity.hideLoadingView();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // A compression failure means this image is never uploaded and adds
                            // nothing to urls.
                            activity.hideLoadingView();
                        }
                    }).launch();
        }
        // The list ends up with fewer entries than uris when any compression or upload fails, and
        // nothing in this method reports when the last entry has been added.
        return urls;
    }

    /**
     * 上传图片
     * 一次发送一张图片
     */
    public static void postImages(List<Uri> uris, Context context, BaseActivity activity) {
        for (int i = 0; i < uris.size(); i++) {
            // The separate context argument is used for Uri resolution, compression and the
            // cos_url string; activity is used only for the loading view.
            File file = FileUtils.getFileFromUri(uris.get(i), context);
            // Shown once per uri, but each outcome hides it, so it can disappear while later
            // images are still uploading.
            activity.showLoadingView();
            Luban.with(context).load(file)
                    .ignoreBy(50)
                    .filter((top.zibin.luban.CompressionPredicate) s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))  // 根据文件流或者路径过滤掉.gif文件即可;
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            String path = file.getAbsolutePath();
                            GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(path), new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                    String url = context.getString(R.string.cos_url) + cosXmlResult.accessUrl.replace("http://image-bucket.example/", "");
                                    AddImagebyCosBean bus = new AddImagebyCosBean();
                                    bus.setUrl(url);
                                    // One AddImagebyCosBean is posted per uploaded image, in
                                    // completion order, separate from the event type postImageList
                                    // uses.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(bus);
                                    activity.hideLoadingView();
                                }

                                @Override
                                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                                    activity.hideLoadingView();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            activity.hideLoadingView();
                        }
                    }).launch();
        }
    }

    /**
     * 上传图片
     * 一次发送一张图片
     */
    public static void postImageList(List<Uri> uris, Context context, BaseActivity activity) {
        for (int i = 0; i < uris.size(); i++) {
            File file = FileUtils.getFileFromUri(uris.get(i), context);
            activity.showLoadingView();
            Luban.with(context).load(file)
                    .ignoreBy(50)
                    .filter((top.zibin.luban.CompressionPredicate) s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))  // 根据文件流或者路径过滤掉.gif文件即可;
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            String path = file.getAbsolutePath();
                            GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(path), new CosXmlResultListener() {
                                @Override
                                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                                    // The bucket prefix is replaced in place here rather than
                                    // stripped and prepended. For an accessUrl of
                                    // <prefix>img/a.jpg both forms give cos_url + img/a.jpg, but
                                    // an accessUrl without the prefix comes back unchanged here,
                                    // while postImages would put cos_url in front of it.
                                    String url = cosXmlResult.accessUrl.replace("http://image-bucket.example/", context.getString(R.string.cos_url));
                                    AddImageListbyCosBean bus = new AddImageListbyCosBean();
                                    bus.setUrl(url);
                                    // Only subscribers to AddImageListbyCosBean see these uploads.
                                    org.greenrobot.eventbus.EventBus.getDefault().post(bus);
                                    activity.hideLoadingView();
                                }

                                @Override
                                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                                    activity.hideLoadingView();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            activity.hideLoadingView();
                        }
                    }).launch();
        }
    }



    /**
     * mutate() gives the wrapped drawable its own state, so the tint does not spread to other
     * drawables loaded from the same resource. Use the returned drawable, since wrap can return a
     * different object than the argument.
     */
    public static Drawable tint(Drawable drawable, ColorStateList tint) {
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(drawable, tint);
        return drawable;
    }

    /**
     * Tint the given drawable with the given color.
     *
     * @param drawable the drawable to tint
     * @param color    the color to tint with
     * @return a new tinted Drawable
     */
    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable).mutate();
        // A single-color tint list applies the same color in every state.
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));
        return drawable;
    }

    /**
     * Tint the given drawable with the given color resource.
     */
    public static Drawable tint(Context context, Drawable drawable, @ColorRes int color) {
        drawable = DrawableCompat.wrap(drawable).mutate();
        // Resolving the resource as a ColorStateList keeps state-dependent colors when the
        // resource is a selector.
        DrawableCompat.setTintList(drawable, context.getResources().getColorStateList(color));
        return drawable;
    }
}
