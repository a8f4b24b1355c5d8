// Stands in for AndroidUtilCode: ColorUtils under its obfuscated name "s"; a(colorRes) = getColor(colorRes).
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class s {

    private s() {
    }

    public static int a(int colorId) {
        return ContextCompat.getColor(Utils.a(), colorId);
    }
}
