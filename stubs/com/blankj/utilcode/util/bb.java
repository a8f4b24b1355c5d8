// Stands in for AndroidUtilCode: StringUtils under its obfuscated name "bb"; a(s) = isEmpty(s)
// (null or length 0).
package com.blankj.utilcode.util;

public final class bb {

    private bb() {
    }

    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
