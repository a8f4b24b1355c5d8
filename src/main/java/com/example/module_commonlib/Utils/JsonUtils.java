/*
 * Parses text into an org.json JSONObject and returns null instead of throwing.
 */
package com.example.module_commonlib.Utils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 文字解析
 */
public class JsonUtils {

    private JsonUtils() {
    }

    /**
     * 解析为 JSONObject; 为空或不是 json 对象时返回 null
     */
    public static JSONObject parseObject(String json) {
        // Null or empty input returns null without trying to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
