// Stands in for AndroidUtilCode: ConvertUtils; dp2px(dp) converts dp to px.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }
}
