/*
 * Builds fixed paths in an app folder on external storage, takes file names from URLs, lists the
 * regular files of a directory in sorted order, and turns a Uri into a File. getFileNames and
 * getFilePaths both go through listFiles, so they filter and order entries the same way.
 * getFileFromUri uses a file Uri's path directly. For a content Uri it first tries the media store
 * data column, and when that gives no existing file, copyToCache copies the stream into the cache
 * directory.
 */
package com.example.module_commonlib.Utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件工具: 下载目录, 背景音乐目录, Uri 转文件, 目录下文件列表
 */
public class FileUtils {

    /**
     * Computed once when the class loads, from the external storage root plus a fixed folder name,
     * with no trailing separator.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "com.example.module_main";

    /** 背景音乐下载目录 */
    public static final String MUSIC_DIR = APP_DIR + File.separator + "music" + File.separator;

    private FileUtils() {
    }

    /**
     * 默认下载目录
     */
    public static String getDownloadDir() {
        // Ends with a separator so a file name can be appended directly.
        return APP_DIR + File.separator + "download" + File.separator;
    }

    /**
     * 从 url 取文件名(去掉 ? 和 # 之后的部分); 取不到时用当前时间
     */
    public static String getFileName(String url) {
        // A null or empty url falls back to the current time in milliseconds, so such names differ
        // only between different milliseconds.
        if (TextUtils.isEmpty(url)) {
            return String.valueOf(System.currentTimeMillis());
        }
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        cut = path.indexOf('#');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(name) ? String.valueOf(System.currentTimeMillis()) : name;
    }

    /**
     * 目录下的文件名(按名字排序); 目录不存在时为空列表
     */
    public static List<String> getFileNames(String dirPath) {
        List<String> names = new ArrayList<>();
        for (File file : listFiles(dirPath)) {
            names.add(file.getName());
        }
        return names;
    }

    /**
     * 目录下的文件路径, 与 getFileNames 同序
     */
    public static List<String> getFilePaths(String dirPath) {
        List<String> paths = new ArrayList<>();
        for (File file : listFiles(dirPath)) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static List<File> listFiles(String dirPath) {
        List<File> result = new ArrayList<>();
        if (TextUtils.isEmpty(dirPath)) {
            return result;
        }
        // File.listFiles returns null when the path does not exist, is not a directory or cannot
        // be read, and each of these cases yields an empty list.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return result;
        }
        // Sorting happens before filtering. File ordering compares the full path names, which
        // share one parent here, so the effect is ordering by name.
        Arrays.sort(files);
        for (File file : files) {
            // Subdirectories and other entries that are not regular files are skipped.
            if (file.isFile()) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Uri 对应的文件: file:// 直接取路径; content:// 先查媒体库路径, 查不到时复制到缓存目录
     */
    public static File getFileFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a plain file path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            // getPath is checked first because constructing a File from a null path throws.
            return uri.getPath() == null ? null : new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The media store path is used only when a file really exists there. Otherwise the
            // content is copied into the cache.
            String path = queryDataColumn(context, uri);
            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                return new File(path);
            }
            return copyToCache(context, uri);
        }
        // Any other scheme, such as http, gives null.
        return null;
    }

    /**
     * 同 getFileFromUri
     */
    public static File uriToFile(Uri uri, Context context) {
        return getFileFromUri(uri, context);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every exit. Any query failure gives null, so the
        // caller falls back to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider does not supply the column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        // The name has the form uri_<millis>_<hash>, combining the current time with the Uri hash.
        File file = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        // Both streams are closed by try-with-resources, in reverse order of opening, on every
        // exit path.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream. Any exception
            // gives null instead of a File.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
