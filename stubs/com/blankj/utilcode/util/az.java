// Stands in for AndroidUtilCode: SizeUtils under its obfuscated name "az"; a(dp) = dp2px(dp).
package com.blankj.utilcode.util;

public final class az {

    private az() {
    }

    public static int a(float dpValue) {
        float scale = Utils.a().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
