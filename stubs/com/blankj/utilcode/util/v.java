// Stands in for AndroidUtilCode: DeviceUtils under its obfuscated name "v" (by its place between
// ConvertUtils "t" and FileUtils "z"). k() is a no-arg boolean query whose real name is lost; its only
// caller (SplashActivity) names the answer "isAndroid6", so it answers whether the system is Android 6+.
package com.blankj.utilcode.util;

import android.os.Build;

public final class v {

    private v() {
    }

    public static boolean k() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
