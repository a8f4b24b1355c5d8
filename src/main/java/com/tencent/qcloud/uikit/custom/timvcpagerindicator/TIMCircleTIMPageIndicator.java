/*
 * Draws a row of equal dots, one for each adapter page of the attached ViewPager. The selected
 * page's dot is opaque white and the rest are translucent white. setViewPager registers this view
 * as the pager's page-change listener and reads the current item, and onPageSelected later updates
 * that index and redraws. onMeasure and onDraw both take the dot count from the pager's adapter,
 * so without a pager or adapter the view measures to padding plus one pixel and draws nothing.
 */
package com.tencent.qcloud.uikit.custom.timvcpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Dots under a ViewPager, one per page, the current page's dot filled.
 */
public class TIMCircleTIMPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 3dp converted to pixels, and the gap between dots is three radii: at density 2
     * that is 6px and 18px.
     */
    private final float mRadius;
    private final float mGap;
    private ViewPager mViewPager;
    private int mCurrentPage;

    public TIMCircleTIMPageIndicator(Context context) {
        this(context, null);
    }

    public TIMCircleTIMPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TIMCircleTIMPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mGap = mRadius * 3;
        mFillPaint.setColor(Color.WHITE);
        mPagePaint.setColor(Color.parseColor("#66FFFFFF"));
    }

    public void setViewPager(ViewPager viewPager) {
        // Attaching the same pager again returns early, so the listener is not added twice.
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 0;
        }
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Dots plus gaps plus padding, with +1 so the float-to-int cast does not cut off a pixel.
        // At radius 6 and gap 18, five pages give 5*12 + 4*18 = 132, so 133 plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + Math.max(0, count - 1) * mGap + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * mRadius + (count - 1) * mGap;
        // The row is centred in the full view width. The first centre sits one radius past the
        // row's left edge, and each next one is 2r+gap further on, which is 30px in the example
        // above.
        float startX = (getWidth() - total) / 2 + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = startX + i * (2 * mRadius + mGap);
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mFillPaint : mPagePaint);
        }
    }

    /**
     * Scrolling between pages does not move the filled dot; only a settled selection does.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
