// Stand-in for vivo push's PushClient under its obfuscated names (e_2.a(ctx) = getInstance,
// a(listener) = turnOnPush, d() = getRegId). There is no vivo push service here: turning push on
// answers a failed state, and there is no registration id.
package com.vivo.push;

import android.content.Context;

public class e_2 {

    /** Any state other than 0 means push could not be turned on. */
    private static final int STATE_FAILED = 1;

    private static final e_2 INSTANCE = new e_2();

    public static e_2 a(Context context) {
        return INSTANCE;
    }

    public void a(a_2 listener) {
        listener.a(STATE_FAILED);
    }

    public String d() {
        return null;
    }
}
