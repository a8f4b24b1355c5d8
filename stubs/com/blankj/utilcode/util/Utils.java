// Stands in for AndroidUtilCode (com.blankj:utilcode, support flavour): Utils, which gives the other
// utilities the Application (getApp()) and the main thread (runOnUiThread(Runnable)).
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class Utils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application app;

    private Utils() {
    }

    /** The running Application (asked of ActivityThread, as no caller hands it over). */
    public static Application getApp() {
        if (app == null) {
            try {
                Object current = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                app = (Application) current;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no Application", e);
            }
        }
        return app;
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
