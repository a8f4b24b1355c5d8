/*
 * Stores the current guild id through PreferenceUtil under the "guild_id" key.
 */
package com.example.module_commonlib.Utils;

import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

/**
 * 当前房间所属公会
 */
public class GuildUtils {

    private static final String KEY_GUILD_ID = "guild_id";

    private GuildUtils() {
    }

    /**
     * 记下公会 id(null 记为空)
     */
    public static void saveGuildId(String guildId) {
        // Null is turned into an empty string before it is stored.
        PreferenceUtil.setString(KEY_GUILD_ID, guildId == null ? "" : guildId);
    }
}
