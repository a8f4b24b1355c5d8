/*
 * Static helpers writing error and debug messages to the Android log under one fixed tag.
 */
package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.util.Log;

class LogUtil {

    private static final String TAG = "FloatWindow";

    static void e(String str){
        Log.e(TAG, str);
    }

    static void d(String str){
        Log.d(TAG, str);
    }

}
