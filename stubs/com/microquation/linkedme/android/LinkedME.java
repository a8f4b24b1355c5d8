// Stand-in for the LinkedME deep-link SDK (getInstance(), setImmediate(boolean)): no deep links here;
// no-ops. Obfuscated name still used: e() = a no-argument call the web screen makes (real name unknown).
package com.microquation.linkedme.android;

public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setImmediate(boolean immediate) {
    }

    public void e() {
    }
}
