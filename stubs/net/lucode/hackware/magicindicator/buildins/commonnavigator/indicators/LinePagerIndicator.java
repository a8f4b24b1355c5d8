// Stands in for MagicIndicator: LinePagerIndicator, a rounded line under the selected title that slides
// to the next title as the pager scrolls. MODE_EXACTLY draws a line of fixed width centred under the
// title; MODE_WRAP_CONTENT as wide as the title's text box; MODE_MATCH_EDGE as wide as the title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final List<Rect> titleBounds = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float roundRadius;
    private float lineHeight;
    private float lineWidth;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        lineHeight = 3 * density;
        lineWidth = 10 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public Paint getPaint() {
        return paint;
    }

    @Override
    public void onPositionDataProvide(List<Rect> bounds) {
        titleBounds.clear();
        titleBounds.addAll(bounds);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.positionOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float[] span(Rect title) {
        float left = title.left;
        float right = title.right;
        if (mode == MODE_EXACTLY) {
            left = title.centerX() - lineWidth / 2;
            right = title.centerX() + lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT) {
            // The library's MODE_WRAP_CONTENT spans the title's measured text bounds. This stub
            // has no such bounds, so it insets a sixth of the title's width from each side: a
            // title 120 px wide gets a line from 20 px to 100 px of it, whatever its text.
            float inset = title.width() / 6f;
            left += inset;
            right -= inset;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), titleBounds.size() - 1);
        int next = Math.min(current + 1, titleBounds.size() - 1);
        float[] from = span(titleBounds.get(current));
        float[] to = span(titleBounds.get(next));
        float left = from[0] + (to[0] - from[0]) * startInterpolator.getInterpolation(positionOffset);
        float right = from[1] + (to[1] - from[1]) * endInterpolator.getInterpolation(positionOffset);
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
