// Stand-in for TalkingData's "dot" ViewPager instrumentation: hands the listener back unchanged.
package com.tendcloud.dot;

import android.support.v4.view.ViewPager;

public class DotOnPageChangeListener {

    public static <T extends ViewPager.OnPageChangeListener> T getDotOnPageChangeListener(ViewPager pager, T listener) {
        return listener;
    }
}
