package com.tencent.qcloud.uikit.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5. With setIndicator(true) the user sets the mark by
 * touching the stars and the listener is told each change. Marks round to whole stars with
 * setIntegerMark(true), to half stars with setHalfMark(true), and are shown as given otherwise.
 */
public class CustomRatingBar extends View {

    /**
     * Told the new mark when the user changes it.
     */
    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mStarSpace;
    private float mStarMark;
    private boolean mIntegerMark;
    private boolean mHalfMark;
    private boolean mIndicator;
    private OnStarChangeListener mListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStarSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        mStarSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        mFillPaint.setColor(Color.parseColor("#FFC42D"));
        mEmptyPaint.setColor(Color.parseColor("#E5E5E5"));
    }

    public void setIntegerMark(boolean integerMark) {
        mIntegerMark = integerMark;
    }

    public void setHalfMark(boolean halfMark) {
        mHalfMark = halfMark;
    }

    public void setIndicator(boolean indicator) {
        mIndicator = indicator;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    public void setStarMark(float mark) {
        mStarMark = roundMark(Math.max(0, Math.min(STAR_COUNT, mark)));
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    private float roundMark(float mark) {
        if (mIntegerMark) {
            return (float) Math.ceil(mark);
        }
        if (mHalfMark) {
            return (float) Math.ceil(mark * 2) / 2f;
        }
        return mark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mStarSpace);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIndicator) {
            return super.onTouchEvent(event);
        }
        float x = event.getX() - getPaddingLeft();
        float mark = x / (mStarSize + mStarSpace);
        mark = roundMark(Math.max(0, Math.min(STAR_COUNT, mark)));
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            if (mark != mStarMark) {
                mStarMark = mark;
                invalidate();
                if (mListener != null) {
                    mListener.onStarChange(mStarMark);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarSpace);
            buildStar(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        mStarPath.reset();
        float cx = left + mStarSize / 2;
        float cy = top + mStarSize / 2;
        float outer = mStarSize / 2;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy - r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }
}
