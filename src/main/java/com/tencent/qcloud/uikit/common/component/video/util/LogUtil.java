/*
 * Thin wrappers over android.util.Log. Each passes the message through String.valueOf, so a null
 * message is logged as the text null instead of being handed to Log as null.
 */
package com.tencent.qcloud.uikit.common.component.video.util;

import android.util.Log;

/**
 * The UI kit's log: the one-argument forms log under the tag "TUIKit".
 */
public class LogUtil {

    private static final String TAG = "TUIKit";

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
