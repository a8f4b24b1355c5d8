package com.tencent.qcloud.uikit.spreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.qcloud.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's key-value store on one SharedPreferences file. Call init(Context) once from the
 * Application; until then the application context that TUIKit.init received is used.
 * Missing strings read as "", missing booleans as false and missing lists as an empty list.
 */
public class PreferenceUtil {

    private static final String PREFERENCE_NAME = "uikit_preference";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        if (sPreferences == null) {
            Context context = TUIKit.getAppContext();
            if (context == null) {
                throw new IllegalStateException("PreferenceUtil.init(Context) was not called");
            }
            init(context);
        }
        return sPreferences;
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Stores the list as JSON; a null list removes the key.
     */
    public static void setList(String key, List<?> list) {
        if (list == null) {
            preferences().edit().remove(key).apply();
            return;
        }
        preferences().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static <T> List<T> getList(String key, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        String json = preferences().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
