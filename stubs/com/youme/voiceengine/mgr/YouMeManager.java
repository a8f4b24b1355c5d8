// Stand-in for the YouMe voice engine's native-library loader: there is no native engine, nothing to load.
package com.youme.voiceengine.mgr;

import android.content.Context;

public class YouMeManager {

    public static boolean Init(Context context) {
        return true;
    }

    public static void Uninit() {
    }
}
