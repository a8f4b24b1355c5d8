package com.tencent.qcloud.uikit.custom.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.Random;

/**
 * Recording wave: a text (the elapsed time) in the middle with bars on both sides that move
 * while recording (startRecord) and lie flat when stopped (stopRecord).
 */
public class LineWaveVoiceView extends View {

    private static final int LINE_COUNT = 10;
    private static final long FRAME_MILLIS = 150;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mLevels = new float[LINE_COUNT];
    private final Random mRandom = new Random();
    private final RectF mRect = new RectF();
    private final float mLineWidth;
    private final float mLineSpace;
    private String mText = "";
    private boolean mRecording;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            for (int i = 0; i < LINE_COUNT; i++) {
                mLevels[i] = 0.2f + mRandom.nextFloat() * 0.8f;
            }
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mLineSpace = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mLinePaint.setColor(Color.parseColor("#50E2C2"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        resetLevels();
    }

    private void resetLevels() {
        for (int i = 0; i < LINE_COUNT; i++) {
            mLevels[i] = 0.2f;
        }
    }

    public void setVoiceLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void startRecord() {
        mRecording = true;
        removeCallbacks(mFrame);
        post(mFrame);
    }

    public void stopRecord() {
        mRecording = false;
        removeCallbacks(mFrame);
        resetLevels();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRecord();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textHalf = mTextPaint.measureText(mText) / 2 + mLineSpace * 2;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        canvas.drawText(mText, centerX, centerY - (metrics.ascent + metrics.descent) / 2, mTextPaint);
        float maxHalfHeight = getHeight() / 2f;
        for (int i = 0; i < LINE_COUNT; i++) {
            float halfHeight = maxHalfHeight * mLevels[i];
            float offset = textHalf + i * (mLineWidth + mLineSpace);
            mRect.set(centerX + offset, centerY - halfHeight, centerX + offset + mLineWidth, centerY + halfHeight);
            canvas.drawRoundRect(mRect, mLineWidth / 2, mLineWidth / 2, mLinePaint);
            mRect.set(centerX - offset - mLineWidth, centerY - halfHeight, centerX - offset, centerY + halfHeight);
            canvas.drawRoundRect(mRect, mLineWidth / 2, mLineWidth / 2, mLinePaint);
        }
    }
}
