// Stands in for AndroidUtilCode: ToastUtils.
// showShort(text), showLong(text), setGravity(gravity, xOffset, yOffset).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Where later toasts appear (Gravity flags and offsets in px). */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    static void show(final CharSequence text, final int duration) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Earlier toasts are not cancelled here, while the library cancels its showing
                // toast before each new one.
                Toast toast = Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        });
    }
}
