/*
 * Glide ResourceDecoder that decodes a File into a full-size Bitmap with BitmapFactory, ignoring
 * the requested width, height and options. It wraps the bitmap in a Resource whose size is the
 * bitmap's byte count and whose recycle frees the bitmap.
 */
package com.example.module_commonlib.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public class FileBitmapDecoder implements ResourceDecoder<File,Bitmap> {
    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) throws IOException {
        return false;
    }

    @Nullable
    @Override
    public Resource<Bitmap> decode(@NonNull File source, int width, int height, @NonNull Options options) throws IOException {

        // String.valueOf on a File yields its path; when BitmapFactory cannot decode that file,
        // null is returned instead of a resource.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(source));
        if (bitmap == null) {
            return null;
        }
        return new Resource<Bitmap>() {
            @NonNull
            @Override
            public Class<Bitmap> getResourceClass() {
                return null;
            }

            @NonNull
            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public int getSize() {
                return bitmap.getByteCount();
            }

            @Override
            public void recycle() {
                bitmap.recycle();
            }
        };
    }
}
