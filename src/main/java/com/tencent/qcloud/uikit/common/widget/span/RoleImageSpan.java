/*
 * Draws a span's text as a small rounded badge: a filled rounded rectangle of fixed height with
 * the text centered inside it. Sizes come from the app context's display metrics when the span is
 * built. getSize measures the first text it sees, caches that width and sets a shader on the
 * background paint, and draw reuses both, so getSize must run before draw. The badge is centered
 * vertically on the surrounding line's ascent-to-descent box.
 */
package com.tencent.qcloud.uikit.common.widget.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;

public class RoleImageSpan extends ReplacementSpan {

    private float mBgHeight;

    private float mBgWidth;

    private Context mContext;

    private Paint mBgPaint;

    private float mRadius;

    private float mRightMargin;

    private float mTextSize;

    private int mTextColorResId;

    private Paint mTextPaint;

    /**
     * Becomes true after the first getSize call, after which the width and shader are never
     * recomputed, so one instance reused for different text keeps the first text's width.
     */
    private boolean mCalculateFlag = false;

    /**
     * Stays 0 when no color string is given, which as an ARGB int is fully transparent, so the
     * badge background draws invisibly.
     */
    private int mBgColor = 0;


    public RoleImageSpan(String bgColor) {
        initDefaultValue(bgColor);
        initPaint();
    }

    public RoleImageSpan() {
        this(null);
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initDefaultValue(String bgColor) {
        mContext = TUIKit.getAppContext();
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, mContext.getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, mContext.getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9, mContext.getResources().getDisplayMetrics());
        mTextColorResId = R.color.white_color;
        if (bgColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
            // bad color fails here in the constructor.
            mBgColor = Color.parseColor(bgColor);
        }
    }

    private float calculateBgWidth(String identityName) {
        // Text of one character, or empty text, gets a badge as wide as it is tall; longer text is
        // sized from its measured bounds.
        if (identityName.length() > 1) {
            Rect tempRect = new Rect();
            Paint tempPaint = new Paint();
            tempPaint.setTextSize(mTextSize);
            tempPaint.getTextBounds(identityName, 0, identityName.length(), tempRect);
            float paddingSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, mContext.getResources().getDisplayMetrics());;
            // Measured text width plus 7dp padding on each side, e.g. a 20px-wide text at density
            // 2 gives 20 + 2 * 14 = 48px.
            return tempRect.width() + 2 * paddingSize;
        } else {
            return mBgHeight;
        }
    }

    /**
     * The value is in dp and is converted to pixels here; getSize reads it on every call, so a
     * change applies at the next layout.
     */
    public void setRightMarginDpValue(int value) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (!mCalculateFlag) {
            String identityName = text.subSequence(start, end).toString();
            mBgWidth = calculateBgWidth(identityName);
            mCalculateFlag = true;
            // Start and end colors are the same, so the gradient paints a flat fill of mBgColor
            // across the badge width.
            LinearGradient lg = new LinearGradient(0,0, mBgWidth, 0, mBgColor, mBgColor, Shader.TileMode.CLAMP);
            mBgPaint.setShader(lg);
        }
        // Reserves the badge plus the right margin; the cast truncates, e.g. 48.0 + 6.0 gives 54.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Offset from the baseline to the badge top that centers mBgHeight in the
        // ascent-to-descent box, e.g. ascent -40, descent 10 and height 30 give (50 - 30) / 2 - 40
        // = -30, so the badge spans y-30 to y with its center at y-15, the same as the box.
        float panddingTopBottom = (metrics.descent - metrics.ascent - mBgHeight) / 2 + metrics.ascent;
        float realtiveTopY = y + panddingTopBottom;
        float realtiveBottomY = y + mBgHeight + panddingTopBottom;
        canvas.drawRoundRect(new RectF(x, realtiveTopY, x + mBgWidth, realtiveBottomY), mRadius, mRadius, mBgPaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setColor(ContextCompat.getColor(mContext, mTextColorResId));
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        float textHeight = textFontMetrics.bottom - textFontMetrics.top;
        // Horizontally the text is centered because of Align.CENTER; the baseline is the badge top
        // plus half the leftover height, minus the negative font top, so the text's full
        // top-to-bottom box sits centered in the badge.
        canvas.drawText(text.subSequence(start, end).toString(), x + mBgWidth / 2, realtiveTopY  + (mBgHeight - textHeight) / 2 - textFontMetrics.top, textPaint);

    }
}
