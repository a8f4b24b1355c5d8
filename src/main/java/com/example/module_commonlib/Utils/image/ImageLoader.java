/*
 * Shows an image in an ImageView by trying sources in turn. A placeholder resource is set first,
 * then a bitmap is sought in an in-memory LRU cache keyed by URL, then in a file in the app's
 * external files directory named after the URL's last path segment. If both miss, loading goes to
 * ImageLoadHelper.loadWithPlaceholder. Disk hits are copied into the memory cache, so the next
 * display of the same URL is served from memory. The placeholder resource is instance state that
 * load() replaces for all later calls; downloadBitmap fetches and downsamples from a URL
 * separately from display.
 */
package com.example.module_commonlib.Utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.example.module_commonlib.helper.ImageLoadHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

/**
 * create an image downloader
 */
public class ImageLoader {


    /**
     * Keys are URLs; entry sizes are counted in bytes, so the limit set in the constructor is a
     * byte budget.
     */
    private LruCache<String, Bitmap> memoryCache;
    private int placeholderRes;
    private int errorRes;
    private Context context;

    public ImageLoader(Context context, int placeholderRes, int errorRes) {
        this.context = context;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
        // maxMemory is the heap ceiling in bytes, and one eighth of it caps the cache. With a 256
        // MB heap the cap is 32 MB; a 1080x1920 ARGB_8888 bitmap costs 4320 row bytes x 1920 =
        // 8,294,400 bytes, so about four fit before the least recently used entries are evicted.
        final int maxMemory = (int) Runtime.getRuntime().maxMemory();
        final int cacheSize = maxMemory / 8;

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Must report bytes, the same unit as cacheSize; without this override LruCache
                // counts each entry as 1 and the limit becomes an entry count.
                return bitmapSize(key, bitmap);
            }

            protected int bitmapSize(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    /**
     * Replaces the instance placeholder, so the new resource also applies to later display() calls
     * on this loader.
     */
    public void load(String url, ImageView imageView, int placeholderRes) {
        this.placeholderRes = placeholderRes;
        display(url, imageView);
    }

    public void display(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // The placeholder is decoded and set on every call, even when a cached bitmap replaces it
        // right after; a null or empty url leaves it showing.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(context.getResources(), placeholderRes);
        imageView.setImageBitmap(defaultBitmap);

        if (TextUtils.isEmpty(url)) {
            return;
        }

        Bitmap bitmap = getFromMemory(url);

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }

        bitmap = loadFromDisk(url);
        if (bitmap != null) {
            // cache in memory
            imageView.setImageBitmap(bitmap);
            // Storing it makes the next display of this url a memory hit, so the file is not
            // decoded again.
            cacheBitmap(url, bitmap);
            return;
        } else {
            // On a miss in both caches the load is handed to ImageLoadHelper; this class does not
            // put that result into memoryCache.
            ImageLoadHelper.loadWithPlaceholder(context,url,placeholderRes,imageView);
        }

    }


    private static HostnameVerifier hostnameVerifier=null;

    private static SSLSocketFactory socketFactory = null;
    private static SSLContext sslContext=null;

    static  {

        try {
            sslContext = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate checks apply
            sslContext.init(new KeyManager[0], null, new SecureRandom());
            sslContext.getClientSessionContext().setSessionTimeout(15);
            sslContext.getClientSessionContext().setSessionCacheSize(1000);
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {

        }

        hostnameVerifier = new HostnameVerifier()
        {
            public boolean verify(String host, SSLSession sess) {
                return false;
            }
        };
    }



    /**
     * Opens the URL twice: the first pass only reads the bounds, the second decodes with a sample
     * size. outWidth / 100 is integer division, raised to at least 1, then 1 is added. Width 450
     * gives 4, then 5; width 80 gives 0, raised to 1, then 2. So the sample size is never below 2.
     * URL or IO errors are printed and yield null.
     */
    protected Bitmap downloadBitmap(String url) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        try {
            InputStream boundsStream = new URL(url).openStream();
            try {
                BitmapFactory.decodeStream(boundsStream, new Rect(), options);
            } finally {
                boundsStream.close();
            }
            // outWidth宽，outHeight高
            double d = options.outWidth / 100;
            if (d < 1) {
                d = 1d;
            }
            // 像素压缩比例
            options.inSampleSize = ((int) (d + 1));
            options.inJustDecodeBounds = false;
            InputStream decodeStream = new URL(url).openStream();
            try {
                return BitmapFactory.decodeStream(decodeStream, new Rect(), options);
            } finally {
                decodeStream.close();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void cacheBitmap(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
    }

    //开启异步任务，下载用于显示的Bitmap
    private void loadAsync(final String url, final ImageView view) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {


            }

            @Override
            protected Bitmap doInBackground(String... params) {
                return loadInBackground(params);

            }
            @Override
            protected void onPostExecute(Bitmap bitmap) {

                applyBitmap(bitmap);

            }

            protected void applyBitmap(Bitmap bitmap) {
                String s = (String) view.getTag();
                if (!s.equals(url)) {
                    return;
                }
                if (bitmap != null) {

                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(errorRes);
                }

            }

            protected Bitmap loadInBackground(String... params) {
                String s = (String) view.getTag();
                if (s.equals(params[0])) {
                    return downloadBitmap(params[0]);
                }
                return null;
            }
        }.execute(url);
    }


    //获取磁盘缓存
    private Bitmap loadFromDisk(String url) {

        // Everything after the last '/' becomes the file name, so .../a/b.png maps to <external
        // files dir>/b.png. A url without '/' uses the whole string, since lastIndexOf gives -1.
        // Different urls ending in the same segment share one file.
        String fileName = url.substring(url.lastIndexOf(
                "/") + 1);
        String cacheDir = context.getExternalFilesDir(null)
                .getAbsolutePath() + "/" + fileName;
        File file = new File(cacheDir);
        if (!file.exists()) {

            return null;
        }
        return BitmapFactory.decodeFile(cacheDir);
    }


    //从缓存中获取Bitmap
    private Bitmap getFromMemory(String url) {
        // A hit also marks the entry as most recently used, which protects it from eviction.
        return memoryCache.get(url);
    }
}
