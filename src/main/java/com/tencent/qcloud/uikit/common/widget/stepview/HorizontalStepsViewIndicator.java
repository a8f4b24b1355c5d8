package com.tencent.qcloud.uikit.common.widget.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the steps as icons spread evenly across the width, joined by lines: completed lines up to
 * the last completed step, uncompleted lines after it. Without icons set, filled circles stand
 * for them. After each draw the listener is told, so labels can be placed under the icons.
 */
public class HorizontalStepsViewIndicator extends View {

    /**
     * Told when the indicator has drawn its icons.
     */
    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    private final int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    private final float mCircleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    private final float mLineHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());

    private List<StepBean> mStepBeanList = new ArrayList<>();
    private final List<Float> mCircleCenterPointPositionList = new ArrayList<>();
    private int mComplectingPosition = -1;
    private int mUnCompletedLineColor = Color.parseColor("#DDDDDD");
    private int mCompletedLineColor = Color.parseColor("#50E2C2");
    private Drawable mDefaultIcon;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCenterY;
    private OnDrawIndicatorListener mOnDrawListener;

    public HorizontalStepsViewIndicator(Context context) {
        this(context, null);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    public void setStepNum(List<StepBean> stepsBeanList) {
        mStepBeanList = stepsBeanList == null ? new ArrayList<StepBean>() : stepsBeanList;
        mComplectingPosition = -1;
        for (int i = 0; i < mStepBeanList.size(); i++) {
            int state = mStepBeanList.get(i).getState();
            if (state == StepBean.STEP_COMPLETED || state == 2) {
                mComplectingPosition = i;
            }
        }
        computeCenters();
        requestLayout();
        invalidate();
    }

    public void setUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        invalidate();
    }

    public void setCompletedLineColor(int color) {
        mCompletedLineColor = color;
        invalidate();
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
        invalidate();
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
        invalidate();
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
        invalidate();
    }

    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = defaultStepIndicatorNum * 2;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = (int) (mCircleRadius * 2 + getPaddingTop() + getPaddingBottom());
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeCenters();
    }

    private void computeCenters() {
        mCircleCenterPointPositionList.clear();
        int count = mStepBeanList.size();
        int width = getWidth();
        if (count == 0 || width == 0) {
            return;
        }
        mCenterY = getHeight() / 2f;
        float step = width / (float) count;
        for (int i = 0; i < count; i++) {
            mCircleCenterPointPositionList.add(step * i + step / 2f);
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCircleCenterPointPositionList.size() != mStepBeanList.size()) {
            computeCenters();
        }
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            float startX = mCircleCenterPointPositionList.get(i) + mCircleRadius;
            float stopX = mCircleCenterPointPositionList.get(i + 1) - mCircleRadius;
            mPaint.setColor(i < mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
            canvas.drawRect(startX, mCenterY - mLineHeight / 2, stopX, mCenterY + mLineHeight / 2, mPaint);
        }
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float x = mCircleCenterPointPositionList.get(i);
            int state = mStepBeanList.get(i).getState();
            Drawable icon;
            int color;
            if (state == StepBean.STEP_UNDO) {
                icon = mDefaultIcon;
                color = mUnCompletedLineColor;
            } else if (state == StepBean.STEP_CURRENT) {
                icon = mAttentionIcon;
                color = mCompletedLineColor;
            } else {
                icon = mCompleteIcon;
                color = mCompletedLineColor;
            }
            if (icon != null) {
                icon.setBounds(new Rect((int) (x - mCircleRadius), (int) (mCenterY - mCircleRadius),
                        (int) (x + mCircleRadius), (int) (mCenterY + mCircleRadius)));
                icon.draw(canvas);
            } else {
                mPaint.setColor(color);
                canvas.drawCircle(x, mCenterY, mCircleRadius, mPaint);
            }
        }
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }
}
