/*
 * Draws a rank badge in place of a span of text. The level only selects one of eleven background
 * bitmaps; it is neither stored nor drawn. getSize reserves the badge width plus a right margin,
 * and draw centres the scaled bitmap on the surrounding font's line, then draws the span's text
 * right-aligned inside it. Dimensions are dp or sp values converted with the display metrics of
 * the context from TUIKit.getAppContext().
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
 * 等级 ImageSpan
 */
public class LevelImageSpan extends ReplacementSpan {

    private Context mContext;

    private float mTextSize, mRightMargin;
    private float mBgWidth;
    private float mBgHeight;
    private float mPadding;
    private Bitmap mLevelBg;
    private Paint mTextPaint;
    private Typeface mTypeface;
    private int mTextColorResId;


    public LevelImageSpan(int level) {
        // initDefaultValue must run first because initPaint reads the context, colour, text size
        // and typeface that it sets.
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
    }

    private void initDefaultValue(int level) {
        mContext = TUIKit.getAppContext();
        // Badge is 42.5dp wide and 15dp high, scaled from whatever size the bitmap has.
        mBgWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42.5f,
                mContext.getResources().getDisplayMetrics());
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f,
                mContext.getResources().getDisplayMetrics());
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                mContext.getResources().getDisplayMetrics());

        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9,
                mContext.getResources().getDisplayMetrics());

        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7,
                mContext.getResources().getDisplayMetrics());
        mTextColorResId = R.color.white_color;
        buildLevelBg(level);
        // The typeface asset is loaded each time a span is constructed.
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), "bebasneuebold.ttf");
    }

    private void buildLevelBg(int level) {
        int resId = 0;
        // Buckets use inclusive upper bounds: level 4 gives icon_guizhu, 5 gives icon_qishi,
        // levels 60 to 79 share icon_qinwang, and anything above 99 gives icon_huangdi.
        if (level <= 0) {
            resId = R.mipmap.icon_guibin;
        } else if (level <= 4) {
            resId = R.mipmap.icon_guizhu;
        } else if (level <= 9) {
            resId = R.mipmap.icon_qishi;
        } else if (level <= 19) {
            resId = R.mipmap.icon_lingzhu;
        } else if (level <= 29) {
            resId = R.mipmap.icon_zijue;
        } else if (level <= 39) {
            resId = R.mipmap.icon_bojue;
        } else if (level <= 49) {
            resId = R.mipmap.icon_houjue;
        } else if (level <= 59) {
            resId = R.mipmap.icon_gongjue;
        } else if (level <= 79) {
            resId = R.mipmap.icon_qinwang;
        } else if (level <= 99) {
            resId = R.mipmap.icon_guowang;
        } else {
            resId = R.mipmap.icon_huangdi;
        }
        // The bitmap is decoded once here and reused on every draw.
        mLevelBg = BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * Replaces the margin in pixels; it takes effect the next time getSize is called.
     */
    public void setRightMarginDpValue(int value) {
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Width does not depend on the text and fm is left unchanged; at density 2 it returns
        // (int)(85 + 6) = 91 px.
        return (int) (mBgWidth + mRightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // y is the baseline and ascent is negative, so the badge's vertical midpoint lands on the
        // midpoint of the surrounding font's ascent-to-descent box.
        float offsetY = y + (metrics.descent - metrics.ascent - mBgHeight) / 2f + metrics.ascent;


        RectF bgRectF = new RectF(x, offsetY, x + mBgWidth, offsetY + mBgHeight);
        canvas.drawBitmap(mLevelBg, null, bgRectF, paint);

        Paint.FontMetrics textFontMetrics = mTextPaint.getFontMetrics();
        float textHeight = textFontMetrics.bottom - textFontMetrics.top;
        String str = text.subSequence(start, end).toString();
        // Text ends mPadding inside the badge's right edge; its baseline centres mTextPaint's
        // top-to-bottom box vertically in the badge.
        canvas.drawText(str, x + mBgWidth - mPadding, offsetY + (mBgHeight - textHeight) / 2f - textFontMetrics.top, mTextPaint);
    }


}
