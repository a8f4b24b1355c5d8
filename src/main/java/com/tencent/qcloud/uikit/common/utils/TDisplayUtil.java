/*
 * Converts dp to px by density, adding 0.5 before truncating so the result rounds: 10 dp at
 * density 2.75 gives 27.5, then 28. It also gives the screen width in pixels.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.Context;

/**
 * Screen size and dp/px conversion.
 */
public class TDisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
