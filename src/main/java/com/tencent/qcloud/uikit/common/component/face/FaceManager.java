package com.tencent.qcloud.uikit.common.component.face;

import android.text.SpannableString;

/**
 * Turns message text into display text. The app ships no emoji images, so "[name]" emoji codes
 * stay as written.
 */
public class FaceManager {

    public static SpannableString buildEmotionText(String text) {
        return new SpannableString(text == null ? "" : text);
    }
}
