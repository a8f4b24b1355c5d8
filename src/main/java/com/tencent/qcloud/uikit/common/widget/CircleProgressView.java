/*
 * Draws a gray background ring and, on top of it, an arc for mProgress out of 100, starting at the
 * top and running clockwise. startAnimProgress drives mProgress through a linear ValueAnimator;
 * each update stores the value, tells the listener and invalidates the view, and onDraw reads the
 * value back. Only one animator runs at a time: starting, cancelling, destroying or detaching
 * first tears down the current one.
 */
package com.tencent.qcloud.uikit.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A progress ring: startAnimProgress fills it from 0 to the given progress (of 100) over the
 * given time, telling the listener each value; cancelAnimProgress stops and empties it.
 */
public class CircleProgressView extends View {

    /**
     * Told each progress value while the ring animates.
     */
    public interface OnAnimProgressListener {
        void valueUpdate(int progress);
    }

    private static final int MAX_PROGRESS = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private ValueAnimator mAnimator;
    private OnAnimProgressListener mListener;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(strokeWidth);
        mBackPaint.setColor(Color.parseColor("#E5E5E5"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#50E2C2"));
    }

    public void setmProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    public void setOnAnimProgressListener(OnAnimProgressListener listener) {
        mListener = listener;
    }

    public int getProgress() {
        return mProgress;
    }

    public void startAnimProgress(int progress, int animTime) {
        // Tearing down the old animator first keeps two animations from writing mProgress at once.
        cancelAnimator();
        // Targets above 100 are capped: startAnimProgress(150, 1000) animates 0 to 100 over one
        // second.
        mAnimator = ValueAnimator.ofInt(0, Math.min(progress, MAX_PROGRESS));
        mAnimator.setDuration(animTime);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt makes the animated value an Integer, so the cast unboxes it.
                mProgress = (int) animation.getAnimatedValue();
                if (mListener != null) {
                    mListener.valueUpdate(mProgress);
                }
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void cancelAnimProgress() {
        cancelAnimator();
        // Unlike destroy, this also resets the ring to empty and redraws it.
        mProgress = 0;
        invalidate();
    }

    public void destroy() {
        cancelAnimator();
        // Dropping the listener stops the view from calling back into its owner.
        mListener = null;
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            // The listeners are removed before cancel so no further update reaches mProgress or
            // the listener.
            mAnimator.removeAllUpdateListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke width keeps the stroke inside the view instead of clipped
        // at its edges.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Angles are in degrees from three o'clock, so -90 is the top; progress 25 sweeps 90
        // degrees, a quarter ring.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX_PROGRESS, false, mProgressPaint);
    }
}
