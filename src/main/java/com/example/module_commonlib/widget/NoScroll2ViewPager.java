/*
 * A `ViewPager` that answers false to every horizontal scroll check, for both negative and
 * positive directions.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class NoScroll2ViewPager extends ViewPager {

    public NoScroll2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScroll2ViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
