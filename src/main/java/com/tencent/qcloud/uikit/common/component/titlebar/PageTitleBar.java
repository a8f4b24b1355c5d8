/*
 * Builds its children in code: a left text, a centered single-line title, a right icon and, on the
 * icon's start side, a rooming mark. Callers reach the title and right icon through getters, set
 * the left click listener, and toggle mRightRooming directly. The side views are as tall as the
 * bar, 48 dp, so their touch areas span its full height.
 */
package com.tencent.qcloud.uikit.common.component.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A page's title bar: a back control on the left, the title in the middle, an icon on the right
 * (hidden until given a picture) and, left of it, the "in a room" mark (mRightRooming, hidden).
 */
public class PageTitleBar extends RelativeLayout {

    /**
     * Public so that callers can show it; it is created GONE with a single text child.
     */
    public LinearLayout mRightRooming;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final ImageView mRightIcon;

    public PageTitleBar(Context context) {
        this(context, null);
    }

    public PageTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both casts truncate; at density 3.0 these give 36 px and 144 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        // The minimum height keeps the bar at 48 dp even when the title text is shorter.
        setMinimumHeight(height);

        mLeftView = new TextView(context);
        mLeftView.setText("返回");
        mLeftView.setTextColor(Color.parseColor("#333333"));
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftView, leftParams);

        mTitleView = new TextView(context);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centering in the parent, not between the side views, keeps the title in the middle
        // whatever their widths.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mRightIcon = new ImageView(context);
        mRightIcon.setPadding(padding, 0, padding, 0);
        // Created GONE, so by default it neither draws nor takes space.
        mRightIcon.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightIcon, rightParams);

        mRightRooming = new LinearLayout(context);
        mRightRooming.setGravity(Gravity.CENTER_VERTICAL);
        mRightRooming.setVisibility(GONE);
        TextView rooming = new TextView(context);
        rooming.setText("房间中");
        rooming.setTextColor(Color.parseColor("#50E2C2"));
        mRightRooming.addView(rooming);
        // The START_OF rule below anchors by id, so the icon needs one; generateViewId gives an id
        // that does not clash with resource-generated ids.
        mRightIcon.setId(generateViewId());
        LayoutParams roomingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        // Places the mark just before the icon in the layout direction.
        roomingParams.addRule(START_OF, mRightIcon.getId());
        roomingParams.addRule(CENTER_VERTICAL);
        addView(mRightRooming, roomingParams);
    }

    public void setLeftClick(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public TextView getTitle() {
        return mTitleView;
    }

    /** The right icon; it shows once given a picture and made visible. */
    public ImageView getRightIcon() {
        return mRightIcon;
    }
}
