// Stand-in for CheckVersionLib's AllenVersionChecker (getInstance(), cancelAllMission(ctx)): no update
// checks run here, so there is nothing to cancel.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public void cancelAllMission(Context context) {
    }
}
