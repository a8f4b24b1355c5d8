/*
 * Static helpers that open ARouter routes by path and copy a map of extras onto the Postcard
 * according to each value's runtime type. The four shorter toActivity overloads fill in defaults
 * (null context, no extras, requestCode -1) and pass on to the four-argument toActivity, which
 * navigates for a result only when requestCode is zero or more. toFlagsActivity copies extras the
 * same way and can start the target as the root of a new task. A null or empty path returns
 * without navigating.
 */
package com.example.module_commonlib.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @desc    arouter工具类
 */
public class ActToActManager {

    /**
     * Plain navigation with no context, no extras and no result.
     */
    public static void toActivity(String path) {
        ActToActManager.toActivity(null, path, null, -1);
    }

    /**
     * The context passed on is null, so a requestCode of zero or more reaches the result branch
     * with a null Activity.
     */
    public static void toActivity(String path, Map<String, ?> data, int requestCode) {
        ActToActManager.toActivity(null, path, data, requestCode);
    }

    public static void toActivity(Context context, String path) {
        ActToActManager.toActivity(context, path, null, -1);
    }

    public static void toActivity(String path, Map<String, ?> data) {
        ActToActManager.toActivity(null, path, data, -1);
    }

    public static void toActivity(Context context, String path, Map<String, ?> data, int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The app has no route interceptors (and none is registered at init): straight to the target
        Postcard post = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).greenChannel();
        if (data != null) {
            // Null values and types not listed below, such as a LinkedList or a custom object, are
            // skipped without any error.
            for (Map.Entry<String, ?> sEntry : data.entrySet()) {
                String key = sEntry.getKey();
                Object value = data.get(key);
                if (value instanceof String) {
                    post.withString(key, (String) value);
                } else if (value instanceof Boolean) {
                    post.withBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    post.withInt(key, (Integer) value);
                } else if (value instanceof Float) {
                    post.withFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    post.withDouble(key, (Double) value);
                } else if (value instanceof Long) {
                    post.withLong(key, (Long) value);
                } else if (value instanceof Short) {
                    post.withShort(key, (Short) value);
                } else if (value instanceof ArrayList<?>) {
                    post.withSerializable(key, (ArrayList<?>) value);
                } else if (value instanceof HashMap) {
                    post.withSerializable(key, (HashMap<?, ?>) value);
                }
            }
        }
        // The result branch casts context to Activity; a non-Activity Context throws
        // ClassCastException here.
        if (requestCode >= 0) {
            post.navigation((Activity) context, requestCode);
        } else {
            post.navigation();
        }
    }

    /**
     * When flag is true, NEW_TASK together with CLEAR_TASK clears the existing task, so the target
     * becomes its only activity; this method never navigates for a result.
     */
    @SuppressLint("WrongConstant")
    public static void toFlagsActivity(String path, Map<String, ?> data, boolean flag) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The app has no route interceptors (and none is registered at init): straight to the target
        Postcard post = com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).greenChannel();
        if (data != null) {
            for (Map.Entry<String, ?> sEntry : data.entrySet()) {
                String key = sEntry.getKey();
                Object value = data.get(key);
                if (value instanceof String) {
                    post.withString(key, (String) value);
                } else if (value instanceof Boolean) {
                    post.withBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    post.withInt(key, (Integer) value);
                } else if (value instanceof Float) {
                    post.withFloat(key, (Float) value);
                } else if (value instanceof Double) {
                    post.withDouble(key, (Double) value);
                } else if (value instanceof Long) {
                    post.withLong(key, (Long) value);
                } else if (value instanceof Short) {
                    post.withShort(key, (Short) value);
                } else if (value instanceof ArrayList<?>) {
                    post.withSerializable(key, (ArrayList<?>) value);
                } else if (value instanceof HashMap) {
                    post.withSerializable(key, (HashMap<?, ?>) value);
                }
            }
        }
        if (flag) {
            post.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        post.navigation();
    }

}
