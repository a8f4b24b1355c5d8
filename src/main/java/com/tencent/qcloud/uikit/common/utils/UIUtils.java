/*
 * Converts dp to rounded pixels with the app context's density and shows toasts through the app
 * context.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.widget.Toast;

import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.BackgroundTasks;

/**
 * Toasts and dp conversion on the UI kit's application context.
 */
public class UIUtils {

    public static int getPxByDp(float dp) {
        float scale = TUIKit.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static void toastLongMessage(final String message) {
        toast(message, Toast.LENGTH_LONG);
    }

    public static void toastShortMessage(final String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    private static void toast(final String message, final int duration) {
        // Posting to the UI thread lets the toast methods be called from any thread, and the app
        // context means no activity is needed.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TUIKit.getAppContext(), message, duration).show();
            }
        });
    }
}
