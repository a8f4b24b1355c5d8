// Stand-in for the LinkedME deep-link SDK under its obfuscated names (c() = getInstance,
// a(boolean) = setImmediate, e() = a no-argument call the web screen makes): no deep links here; no-ops.
package com.microquation.linkedme.android;

public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME c() {
        return INSTANCE;
    }

    public void a(boolean immediate) {
    }

    public void e() {
    }
}
