package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条(0-100), 进度数值画在条的右端。
 */
public class CustomPreView extends View {

    private static final int MAX = 100;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int num;

    public CustomPreView(Context context) {
        this(context, null);
    }

    public CustomPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setColor(Color.parseColor("#E6E6E6"));
        barPaint.setColor(Color.parseColor("#29C3A9"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * 进度(限制在 0-100)
     */
    public void setINum(int num) {
        this.num = Math.max(0, Math.min(MAX, num));
        invalidate();
    }

    public int getINum() {
        return num;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = num + "%";
        float textWidth = textPaint.measureText("100%") + getPaddingRight();
        float barWidth = Math.max(0, getWidth() - getPaddingLeft() - textWidth);
        float cy = getHeight() / 2f;
        float half = Math.min(getHeight() / 4f, 4 * getResources().getDisplayMetrics().density);
        rect.set(getPaddingLeft(), cy - half, getPaddingLeft() + barWidth, cy + half);
        canvas.drawRoundRect(rect, half, half, backPaint);
        rect.right = getPaddingLeft() + barWidth * num / MAX;
        canvas.drawRoundRect(rect, half, half, barPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(label, getWidth() - getPaddingRight(), cy - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
