/*
 * Draws a view into an ARGB_8888 bitmap, then either returns it or writes it as a PNG into the
 * shared image collection through MediaStore. Both public paths go through captureView, which
 * returns null for a view with no size.
 */
package com.example.module_commonlib.Utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.OutputStream;

/**
 * 截屏与保存 view 图片到相册
 */
public class ScreenshotUtils {

    private ScreenshotUtils() {
    }

    /**
     * 当前页面(窗口根视图)的截图
     */
    public static Bitmap captureScreen(Activity activity) {
        // The decor view is the window's root, so the whole window content is drawn.
        return captureView(activity.getWindow().getDecorView());
    }

    /**
     * 把 view 画成图片存到相册; 成功返回 true
     */
    public static boolean saveViewToAlbum(Context context, View view) {
        Bitmap bitmap = captureView(view);
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own display name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert creates the media entry before any bytes are written, and a null Uri means no
        // entry was created, so nothing is written.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value 100 has no effect. The result is compress's
            // own success flag.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    private static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has zero width or height and cannot back a bitmap, so
        // null is returned before createBitmap is called.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // draw renders the view and its children into the bitmap through the canvas, using their
        // current state.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
