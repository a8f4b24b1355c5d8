// Stand-in for Tencent IM's TIMUserProfile, as the in-process IM hub keeps it: nick, face url,
// level and custom fields (custom keys without the "Tag_Profile_Custom_" prefix).
package com.tencent.imsdk;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {

    public static final String TIM_PROFILE_TYPE_KEY_NICK = "Tag_Profile_IM_Nick";
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
    public static final String TIM_PROFILE_TYPE_KEY_LEVEL = "Tag_Profile_IM_Level";
    public static final String TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX = "Tag_Profile_Custom_";

    private final String identifier;
    private String nickName = "";
    private String faceUrl = "";
    private long level;
    private final Map<String, byte[]> customInfo = new HashMap<>();

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getLevel() {
        return level;
    }

    public Map<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    /** Sets one field from a modifySelfProfile key and value. */
    void set(String key, Object value) {
        if (TIM_PROFILE_TYPE_KEY_NICK.equals(key)) {
            nickName = String.valueOf(value);
        } else if (TIM_PROFILE_TYPE_KEY_FACEURL.equals(key)) {
            faceUrl = String.valueOf(value);
        } else if (TIM_PROFILE_TYPE_KEY_LEVEL.equals(key)) {
            level = value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        } else if (key != null && key.startsWith(TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX)) {
            byte[] bytes = value instanceof byte[] ? (byte[]) value
                    : String.valueOf(value).getBytes(StandardCharsets.UTF_8);
            customInfo.put(key.substring(TIM_PROFILE_TYPE_KEY_CUSTOM_PREFIX.length()), bytes);
        }
    }
}
