// Stands in for AndroidUtilCode: CloneUtils under its obfuscated name "p"; a(data, type) =
// deepClone(data, type), done by a JSON round trip (Gson).
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class p {

    private static final Gson GSON = new Gson();

    private p() {
    }

    public static <T> T a(T data, Type type) {
        if (data == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJson(data), type);
    }
}
