// Stand-in for TalkingData's "dot" fragment instrumentation: records nothing.
package com.tendcloud.dot;

import android.os.Bundle;
import android.view.View;

public class DotFragmentManager {

    public static void onViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void onVisibilityChangedToUser(Object fragment, boolean visibleToUser, boolean fromUserVisibleHint) {
    }
}
