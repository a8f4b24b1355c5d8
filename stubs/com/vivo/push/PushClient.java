// Stand-in for vivo push's PushClient (getInstance(ctx), turnOnPush(listener), getRegId()).
// There is no vivo push service here: turning push on answers a failed state, and there is no
// registration id.
package com.vivo.push;

import android.content.Context;

public class PushClient {

    /** Any state other than 0 means push could not be turned on. */
    private static final int STATE_FAILED = 1;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_FAILED);
    }

    public String getRegId() {
        return null;
    }
}
