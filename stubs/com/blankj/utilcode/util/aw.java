// Stands in for AndroidUtilCode: ScreenUtils under its obfuscated name "aw"; a() = getScreenWidth().
package com.blankj.utilcode.util;

public final class aw {

    private aw() {
    }

    public static int a() {
        return ScreenUtils.getScreenWidth();
    }
}
