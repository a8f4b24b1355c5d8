// Stands in for AndroidUtilCode: StringUtils; isEmpty(s) is true for null or length 0.
package com.blankj.utilcode.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
