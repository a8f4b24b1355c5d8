/*
 * Turns JSON text from message extensions into bean objects with Gson. Null, empty or unparseable
 * input returns null instead of throwing.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.qcloud.uikit.bean.VoiceDataContentLevelBean;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;

public class GsonConvertUtils {

    public static VoiceDataContentLevelBean getVoiContentBean(String dataDiamondUseSuccessExt) {
        // The same null-or-empty test that getMsgInfo does with TextUtils.isEmpty, here written
        // out by hand.
        if (dataDiamondUseSuccessExt != null && !dataDiamondUseSuccessExt.equals("")) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(dataDiamondUseSuccessExt, VoiceDataContentLevelBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static VoiceRoomMsgInfoBean getMsgInfo(String dataNotDiamondExt) {
        if (TextUtils.isEmpty(dataNotDiamondExt)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(dataNotDiamondExt, VoiceRoomMsgInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
