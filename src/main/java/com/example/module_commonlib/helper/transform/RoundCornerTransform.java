package com.example.module_commonlib.helper.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * @desc glide圆角处理类: 先按 margin 剪去四边, 再以 radius 画圆角
 */
public class RoundCornerTransform extends BitmapTransformation {
    private static final String CACHE_KEY = "com.example.module_commonlib.RoundCornerTransform.1";
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY.getBytes(CHARSET);

    /** 圆角半径(px) */
    private final float radius;
    /** 图片剪切值(px), 每条边剪去的宽度 */
    private final int margin;

    public RoundCornerTransform(float radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int m = Math.max(0, margin);
        int width = Math.max(1, toTransform.getWidth() - 2 * m);
        int height = Math.max(1, toTransform.getHeight() - 2 * m);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (m > 0) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-m, -m);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCornerTransform)) {
            return false;
        }
        RoundCornerTransform other = (RoundCornerTransform) o;
        return other.radius == radius && other.margin == margin;
    }

    @Override
    public int hashCode() {
        return CACHE_KEY.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + margin;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(margin).array());
    }
}
