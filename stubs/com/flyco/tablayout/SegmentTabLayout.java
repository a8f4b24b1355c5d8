// Stands in for FlycoTabLayout: SegmentTabLayout, a row of equal segments from setTabData(titles); the
// selected segment is filled and uses the select colour. Tapping a segment selects it and tells the
// OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Shows a row of equal-width text segments built by setTabData, the selected one filled in the
 * indicator colour; tapping another segment selects it and calls onTabSelect, and tapping the
 * current one calls onTabReselect.
 */
public class SegmentTabLayout extends LinearLayout {

    private OnTabSelectListener listener;
    private int currentTab;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = 0xFF222831;
    private int indicatorColor = 0xFF222831;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes only go to LinearLayout, so colour, size and indicator settings given in XML
     * are ignored in this stub, unlike FlycoTabLayout, which reads them.
     */
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabData(String[] titles) {
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be NULL or EMPTY !");
        }
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    private void updateTabs() {
        float radius = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(indicatorColor);
                fill.setCornerRadius(radius);
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
