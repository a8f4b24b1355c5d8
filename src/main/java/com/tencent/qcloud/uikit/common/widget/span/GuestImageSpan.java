/*
 * Draws a guest level badge in place of a span of text. The constructor picks a background bitmap
 * from the level and builds two paints. getSize reserves the badge width plus a right margin, and
 * draw scales the bitmap into a rectangle centred on the surrounding font's line. It then draws
 * the span's own text right-aligned near the badge's right edge and the numeric level left-aligned
 * near its left edge. All sizes are dp or sp values converted with the display metrics of the
 * context from TUIKit.getAppContext().
 */
package com.tencent.qcloud.uikit.common.widget.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;

/**
 * 嘉宾等级 ImageSpan
 */
public class GuestImageSpan extends ReplacementSpan {

    private Context mContext;

    private float mTextSize, mTextRightMargin;
    private float mBgWidth;
    private float mBgHeight;
    private float mPadding;
    private Bitmap mLevelBg;
    private Paint mTextPaint;
    private Paint mTextPaintLeft;
    private Typeface mTypeface;
    private int mTextColorResId;
    /**
     * Level number drawn on the badge's left; the span's text itself is drawn separately on the
     * right.
     */
    private int mLevel = 0;


    public GuestImageSpan(int level) {
        mLevel = level;
        // initDefaultValue must run first because initPaint reads mContext, mTextColorResId,
        // mTextSize and mTypeface, which it sets.
        initDefaultValue(level);
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new TextPaint();
        mTextPaint.setColor(ContextCompat.getColor(mContext, mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTypeface(mTypeface);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);

        // Second paint for the level number: fixed 6sp, left-aligned, default typeface and no fake
        // bold, unlike mTextPaint.
        mTextPaintLeft = new TextPaint();
        mTextPaintLeft.setColor(ContextCompat.getColor(mContext, mTextColorResId));
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6,
                mContext.getResources().getDisplayMetrics());
        mTextPaintLeft.setTextSize(textSize);
        mTextPaintLeft.setAntiAlias(true);
        mTextPaintLeft.setTextAlign(Paint.Align.LEFT);
    }

    private void initDefaultValue(int level) {
        mContext = TUIKit.getAppContext();
        mBgWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 53.5f,
                mContext.getResources().getDisplayMetrics());
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                mContext.getResources().getDisplayMetrics());
        mTextRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                mContext.getResources().getDisplayMetrics());

        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8,
                mContext.getResources().getDisplayMetrics());

        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                mContext.getResources().getDisplayMetrics());
        mTextColorResId = R.color.white_color;
        buildLevelBg(level);
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), "bebasneuebold.ttf");
    }

    private void buildLevelBg(int level) {
        int resId = 0;
        // Buckets use exclusive upper bounds up to 90, then 99 inclusive; for example level 15
        // gives icon_guest_11_20, zero or negative gives icon_guest_0, and 100 or more gives
        // icon_guest_100.
        if (level <= 0) {
            resId = R.mipmap.icon_guest_0;
        } else if (level < 10) {
            resId = R.mipmap.icon_guest_1_10;
        } else if (level < 20) {
            resId = R.mipmap.icon_guest_11_20;
        } else if (level < 30) {
            resId = R.mipmap.icon_guest_21_30;
        } else if (level < 40) {
            resId = R.mipmap.icon_guest_31_40;
        } else if (level < 50) {
            resId = R.mipmap.icon_guest_41_50;
        } else if (level < 60) {
            resId = R.mipmap.icon_guest_51_60;
        } else if (level < 70) {
            resId = R.mipmap.icon_guest_61_70;
        } else if (level < 80) {
            resId = R.mipmap.icon_guest_71_80;
        } else if (level < 90) {
            resId = R.mipmap.icon_guest_81_90;
        } else if (level <= 99) {
            resId = R.mipmap.icon_guest_91_99;
        } else {
            resId = R.mipmap.icon_guest_100;
        }
        // Decoded once per span instance and reused on every draw.
        mLevelBg = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * Replaces the margin in pixels; it takes effect the next time getSize is called.
     */
    public void setRightMarginDpValue(int value) {
        mTextRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Width ignores the text and leaves fm untouched, so line height comes from the
        // surrounding text; at density 2 this is (int)(107 + 6) = 113 px.
        return (int) (mBgWidth + mTextRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // y is the baseline and ascent is negative, so this centres the badge on the font's
        // ascent-to-descent box; with ascent -20, descent 5, badge height 30 and y 100 it gives
        // 77.5, spanning 77.5 to 107.5 around the 80 to 105 text box.
        float offsetY = y + (metrics.descent - metrics.ascent - mBgHeight) / 2f + metrics.ascent;

        RectF bgRectF = new RectF(x, offsetY, x + mBgWidth, offsetY + mBgHeight);
        // A null source rectangle scales the whole bitmap into bgRectF.
        canvas.drawBitmap(mLevelBg, null, bgRectF, paint);

        Paint.FontMetrics textFontMetrics = mTextPaint.getFontMetrics();
        float textHeight = textFontMetrics.bottom - textFontMetrics.top;
        String str = text.subSequence(start, end).toString();
        // Right alignment makes the text end mPadding inside the right edge; the baseline centres
        // mTextPaint's top-to-bottom box within the badge height.
        canvas.drawText(str, x + mBgWidth - mPadding, offsetY + (mBgHeight - textHeight) / 2f - textFontMetrics.top, mTextPaint);

        // Uses mTextPaint's metrics, not mTextPaintLeft's, so the smaller level number shares the
        // baseline of the right-hand text.
        float paintLeftOffsetY = offsetY + (mBgHeight - textHeight) / 2f - textFontMetrics.top;
        // Level number starts mPadding inside the badge's left edge.
        canvas.drawText(String.valueOf(mLevel), x + mPadding, paintLeftOffsetY, mTextPaintLeft);
    }


}
