package com.tencent.qcloud.uikit.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: append() starts a piece, the setters style the last
 * appended piece, create() returns the whole text.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;
    private int mEnd;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        mEnd = mBuilder.length();
        return this;
    }

    /** Text size of the last piece, in sp. */
    public SpanUtils setFontSize(int size) {
        return setSpans(new AbsoluteSizeSpan(size, true));
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpans(new ForegroundColorSpan(color));
    }

    /** Makes the last piece clickable; the TextView needs a LinkMovementMethod. */
    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        return setSpans(clickSpan);
    }

    public SpanUtils setSpans(Object... spans) {
        if (mEnd > mStart) {
            for (Object span : spans) {
                mBuilder.setSpan(span, mStart, mEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
