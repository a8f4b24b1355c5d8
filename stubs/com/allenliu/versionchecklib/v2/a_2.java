// Stand-in for CheckVersionLib's AllenVersionChecker under its obfuscated names (a_2.a() =
// getInstance, a(ctx) = cancelAllMission): no update checks run here, so there is nothing to cancel.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }
}
