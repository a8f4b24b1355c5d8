// Stand-in for TalkingData's "dot" check-change instrumentation: hands the listener back unchanged.
package com.tendcloud.dot;

import android.widget.CompoundButton;

public class DotOnCheckedChangeListener {

    public static <T extends CompoundButton.OnCheckedChangeListener> T getOnCheckChangeListener(T listener) {
        return listener;
    }
}
