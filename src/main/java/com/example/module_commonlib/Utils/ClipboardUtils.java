package com.example.module_commonlib.Utils;

import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {
    /**
     * Both null and "" map to "", so callers never receive null.
     */
    public static String emptyIfNull(String value){
        return TextUtils.isEmpty(value) ? "" : value;
    }


    /**
     * Simple check to see if provided text is a decimal in between 0 and 1 by simply checking the dot placement and returning it
     * with leading 0 if necessary
     * @return The same text provided or text with leading 0 if necessary
     */
    public static String prefixLeadingDot(String text) {
        // Turns ".5" into "0.5", while "-.5" is left unchanged. A null text throws
        // NullPointerException.
        return (text.startsWith(".")) ? "0" + text : text;
    }

    public static void copyToClipboard(Context context, String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        android.content.ClipData clip = android.content.ClipData.newPlainText("Label", text);
        assert clipboard != null;
        clipboard.setPrimaryClip(clip);
    }
}
