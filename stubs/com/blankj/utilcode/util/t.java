// Stands in for AndroidUtilCode: ConvertUtils under its obfuscated name "t"; a(dp) = dp2px(dp).
package com.blankj.utilcode.util;

public final class t {

    private t() {
    }

    public static int a(float dpValue) {
        return az.a(dpValue);
    }
}
