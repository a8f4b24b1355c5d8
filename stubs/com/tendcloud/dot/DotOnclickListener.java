// Stand-in for TalkingData's "dot" click instrumentation (injected by its Gradle plugin): hands the listener back unchanged.
package com.tendcloud.dot;

import android.view.View;

public class DotOnclickListener {

    public static <T extends View.OnClickListener> T getDotOnclickListener(T listener) {
        return listener;
    }
}
