package com.example.module_main.kuangshi;

import android.content.Context;
import android.content.Intent;

import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_main.R;
import com.example.module_main.customwebview.PubWebActivity;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

/**
 * The real-name (face verification) page of a chat room, shown in the common web screen: the
 * room application page, opened for one room with the user's token.
 */
public class KSWebActivity extends PubWebActivity {

    /**
     * Opens the verification page for roomId, with the native title bar.
     */
    public static Intent createRoomIntent(Context context, String roomId) {
        String token = PreferenceUtil.getString("token");
        String url = ApiConfig.H5_BASE_URL + context.getString(R.string.url_apply_chat_room)
                + "?token=" + token + "&roomId=" + roomId;
        return PubWebActivity.buildIntent(context, url, true, "实名认证").setClass(context, KSWebActivity.class);
    }
}
