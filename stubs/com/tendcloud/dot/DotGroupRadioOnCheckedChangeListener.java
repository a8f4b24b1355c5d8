// Stand-in for TalkingData's "dot" RadioGroup instrumentation: hands the listener back unchanged.
package com.tendcloud.dot;

import android.widget.RadioGroup;

public class DotGroupRadioOnCheckedChangeListener {

    public static <T extends RadioGroup.OnCheckedChangeListener> T getOnCheckChangeListener(T listener) {
        return listener;
    }
}
