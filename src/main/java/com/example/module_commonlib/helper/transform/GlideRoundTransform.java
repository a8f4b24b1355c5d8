/*
 * Glide bitmap transformation that redraws the loaded image on a same-sized ARGB_8888 bitmap,
 * filling only a rounded rectangle whose rounded corners are chosen by a CornerType. The radius is
 * given in dp and converted to whole pixels once, in the constructor. transform hands the source
 * to roundBitmap, which gets a target bitmap from the pool or creates one; drawRounded then builds
 * the eight-value radii array for the corner type, and drawRoundRect adds that shape to the path
 * and paints it. equals, hashCode and updateDiskCacheKey all include the radius and the corner
 * type, so each configuration gets its own cache entries.
 */
package com.example.module_commonlib.helper.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * @desc glide自定义圆角处理类
 */

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Appended to the key string, so changing this number changes every disk cache key this class
     * writes.
     */
    private static final int CACHE_VERSION = 1;
    private static final String CACHE_KEY = "com.example.module_commonlibGlideRoundedCornersTransform."
            + CACHE_VERSION;
    /**
     * Encoded once with the inherited CHARSET and fed to the digest first in updateDiskCacheKey.
     */
    private static final byte[] CACHE_KEY_BYTES = CACHE_KEY
            .getBytes(CHARSET);

    private Context context;
    /**
     * Already in pixels; the same value is used for every corner that is rounded.
     */
    private float radius;
    /**
     * Read by the switch in drawRounded; a null type passes the constructor but makes that switch
     * throw NullPointerException.
     */
    private CornerType cornerType;

    /**
     * Defaults to 8 dp on all four corners; at density 2.0 that is (int)(8 * 2 + 0.5) = 16 px.
     */
    public GlideRoundTransform(Context context) {
        radius = dpToPx(context, 8);
        cornerType = CornerType.ALL;
    }

    public GlideRoundTransform(Context context, float radius) {
        this.radius = dpToPx(context, radius);
        this.cornerType = CornerType.ALL;
    }

    /**
     * The type is stored as given and only checked when a bitmap is drawn.
     */
    public GlideRoundTransform(Context context, float radius, CornerType type) {
        this.radius = dpToPx(context, radius);
        this.cornerType = type;
    }

    /**
     * outWidth and outHeight are not used, so the result always keeps the source bitmap's own
     * size.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }


    /**
     * Returns null for a null source instead of throwing.
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // A pooled bitmap of the same size and config is reused when available; only if the pool
        // returns null is a new one allocated.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The source and result share one size, so the CLAMP shader maps source pixels one to one,
        // and filling the path copies the image only inside the rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Anti-aliasing smooths the curved edges where the path cuts through pixels.
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRounded(canvas, paint, path, width, height);
        return result;
    }

    /**
     * Each array holds x/y radius pairs in Path.addRoundRect order: top-left, top-right,
     * bottom-right, bottom-left. For example, TOP gives {r, r, r, r, 0, 0, 0, 0}, so only the two
     * upper corners curve.
     */
    private void drawRounded(Canvas canvas, Paint paint, Path path, int width, int height) {
        switch (this.cornerType) {
            case ALL:
                float[] radii0 = new float[]{this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius};
                drawRoundRect(radii0, canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                float[] radii1 = new float[]{this.radius, this.radius, 0, 0, 0, 0, 0, 0};
                drawRoundRect(radii1, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                float[] radii2 = new float[]{0, 0, this.radius, this.radius, 0, 0, 0, 0};
                drawRoundRect(radii2, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                float[] radii3 = new float[]{0, 0, 0, 0, this.radius, this.radius, 0, 0};
                drawRoundRect(radii3, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                float[] radii4 = new float[]{0, 0, 0, 0, 0, 0, this.radius, this.radius};
                drawRoundRect(radii4, canvas, paint, path, width, height);
                break;
            case TOP:
                float[] radii5 = new float[]{this.radius, this.radius, this.radius, this.radius, 0, 0, 0, 0};
                drawRoundRect(radii5, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                float[] radii6 = new float[]{0, 0, 0, 0, this.radius, this.radius, this.radius, this.radius};
                drawRoundRect(radii6, canvas, paint, path, width, height);
                break;
            case LEFT:
                float[] radii7 = new float[]{this.radius, this.radius, 0, 0, 0, 0, this.radius, this.radius};
                drawRoundRect(radii7, canvas, paint, path, width, height);
                break;
            case RIGHT:
                float[] radii8 = new float[]{0, 0, this.radius, this.radius, this.radius, this.radius, 0, 0};
                drawRoundRect(radii8, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                float[] radii9 = new float[]{this.radius, this.radius, 0, 0, this.radius, this.radius, 0, 0};
                drawRoundRect(radii9, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                float[] radii10 = new float[]{0, 0, this.radius, this.radius, 0, 0, this.radius, this.radius};
                drawRoundRect(radii10, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                float[] radii11 = new float[]{this.radius, this.radius, this.radius, this.radius, this.radius, this.radius, 0, 0};
                drawRoundRect(radii11, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                float[] radii12 = new float[]{0, 0, this.radius, this.radius, this.radius, this.radius, this.radius, this.radius};
                drawRoundRect(radii12, canvas, paint, path, width, height);
                break;
            // Each of the 13 current CornerType constants has a case, so this branch is reached
            // only if a new constant is added without a case here.
            default: {
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
            }
        }
    }

    /**
     * The rectangle spans the whole bitmap, and the path is new from roundBitmap, so it holds just
     * this one shape when painted.
     */
    private void drawRoundRect(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean equals(Object o) {
        // Instances compare equal only with the same radius and corner type. The disk cache key
        // also includes both, so Glide treats each configuration as a separate transformation.
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return radius == other.radius && cornerType == other.cornerType;
    }

    /**
     * Combines the same two fields that equals compares, seeded with the key string's hash, so
     * equal instances get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = CACHE_KEY.hashCode();
        result = 31 * result + Float.floatToIntBits(radius);
        result = 31 * result + (cornerType == null ? 0 : cornerType.hashCode());
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(CACHE_KEY_BYTES);
        // The radius goes in as the four big-endian bytes of the float, the ByteBuffer default.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        // The corner type is added by its enum name; String.valueOf turns a null type into "null".
        messageDigest.update(String.valueOf(cornerType).getBytes(CHARSET));
    }

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 5 dp at
     * density 1.5 gives 7.5 + 0.5 = 8.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
