// Stands in for AndroidUtilCode: ToastUtils under its obfuscated name "bf" (the code uses both names).
// a(text) = showShort, b(text) = showLong, a(gravity, xOffset, yOffset) = setGravity.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class bf {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    private bf() {
    }

    public static void a(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void b(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Where later toasts appear (Gravity flags and offsets in px). */
    public static void a(int gravity, int xOffset, int yOffset) {
        bf.gravity = gravity;
        bf.xOffset = xOffset;
        bf.yOffset = yOffset;
    }

    static void show(final CharSequence text, final int duration) {
        Utils.a(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(Utils.a(), text == null ? "null" : text, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        });
    }
}
