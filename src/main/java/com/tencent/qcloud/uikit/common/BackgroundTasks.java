/*
 * Runs work on the main thread through a single handler bound to the main looper, shared through
 * one instance.
 */
package com.tencent.qcloud.uikit.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class BackgroundTasks {

    private static final BackgroundTasks instance = new BackgroundTasks();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // Called on the main thread, the runnable runs at once and synchronously. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Always queues, even on the main thread. The return value is the handler's result for the
     * post.
     */
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
