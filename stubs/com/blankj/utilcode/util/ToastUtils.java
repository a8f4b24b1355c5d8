// Stands in for AndroidUtilCode: ToastUtils under its real name; a(text) is the obfuscated showShort.
// Shares the toast code of bf (its obfuscated name).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        bf.show(text, Toast.LENGTH_SHORT);
    }

    public static void a(CharSequence text) {
        showShort(text);
    }
}
