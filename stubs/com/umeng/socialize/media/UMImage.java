// Stand-in for Umeng U-Share's image media: holds the image (resource id, url/path or bitmap).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    private final Object source;

    public UMImage(Context context, int resId) {
        this.source = resId;
    }

    public UMImage(Context context, String urlOrPath) {
        this.source = urlOrPath;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }
}
