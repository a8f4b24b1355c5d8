// Stands in for AndroidUtilCode: CloneUtils; deepClone(data, type) is done by a JSON round trip (Gson).
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class CloneUtils {

    private static final Gson GSON = new Gson();

    private CloneUtils() {
    }

    public static <T> T deepClone(T data, Type type) {
        if (data == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJson(data), type);
    }
}
