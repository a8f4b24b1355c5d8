package com.tencent.qcloud.uikit.common.utils;

import android.util.Log;

/**
 * The UI kit's tagged log.
 */
public class TUIKitLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
