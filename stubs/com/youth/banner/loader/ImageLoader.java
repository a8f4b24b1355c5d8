// Stands in for youth Banner 1.4 (com.youth.banner:banner): loader.ImageLoader, which the Banner asks to
// create each page's ImageView and to load the page's image (path) into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
