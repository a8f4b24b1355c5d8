/*
 * Shows toasts through one static Toast field shared by all methods. showToast and
 * showToastInContext always build a new centred Toast and store it. showToastText and
 * showToastResId reuse the stored one, creating it lazily through initToast with default gravity.
 * The post methods run on a Handler, and postToast reuses the stored Toast once one exists,
 * keeping whatever gravity it was created with.
 */
package com.example.module_commonlib.Utils;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.example.module_commonlib.GApplication;

/**
 * @description: 显示Toast 工具类
 */
public final class ToastUtils {
    private static Toast toast;
    /**
     * new Handler() binds to the Looper of the thread that first loads this class. That thread
     * needs a Looper, usually the main one, and all posted toasts run there.
     */
    private static final Handler handler = new Handler();

    /**
     * 工具类不允许创建对象
     */
    private ToastUtils() {
        throw new RuntimeException("工具类不允许创建对象");
    }

    private static void initToast() {
        if (null == toast) {
            toast = Toast.makeText(GApplication.getInstance(), "", Toast.LENGTH_SHORT);
        }
    }

    public static void showToast(CharSequence text, int duration) {
        toast = Toast.makeText(GApplication.getAppContext(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastInContext(CharSequence text, int duration, Context ctx){
        toast = Toast.makeText(ctx, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示Toast
     */
    public static void showToastText(String message) {

        // Runs on the calling thread without posting, so the caller must already be on a thread
        // with a Looper.
        if (null == toast) {
            initToast();
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * 显示Toast
     */
    public static void showToastResId(@StringRes int message) {
        if (null == toast) {
            initToast();
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * 显示短Toast
     */
    public static void showShortToast(CharSequence message) {
        postToast(message, Toast.LENGTH_SHORT);
    }

    public static void showShortToastInContext(CharSequence message, Context ctx) {
        postToastInContext(message, Toast.LENGTH_SHORT, ctx);
    }

    /**
     * 显示Toast短时间
     */
    public static void showShortToastResId(int resId) {
        showToastResIdWithDuration(resId, Toast.LENGTH_SHORT);
    }



    /**
     * 显示Toast自定义时间
     */
    public static void postToast(final CharSequence message, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Only the first post, while the field is still null, creates a centred Toast
                // through showToast. Later posts change the text and duration of the stored Toast.
                if (null == toast) {
                    showToast(message, duration);
                } else {
                    toast.setText(message);
                    toast.setDuration(duration);
                    toast.show();
                }
            }
        });
    }

    public static void postToastInContext(final CharSequence message, final int duration, final Context ctx){
        handler.post(new Runnable() {
            @Override
            public void run() {
                showToastInContext(message, duration, ctx);
            }
        });
    }

    public static void showToastResIdWithDuration(int resId, int duration) {
        // The string is resolved on the calling thread before the toast is posted.
        final String text = GApplication.getAppContext().getString(resId);
        postToast(text, duration);
    }

    /**
     * Does nothing. Calling it only forces the class, and so the Handler, to load on the calling
     * thread.
     */
    public static void init() {
    }
}
