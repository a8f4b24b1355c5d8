/*
 * Draws a small filled right triangle, 14dp wide and 5dp tall, with its right angle at the
 * top-right corner. The path is built once in the constructor and drawn on every onDraw with one
 * Paint whose color setColor changes.
 */
package com.example.module_main.widge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class CusRightArrowView extends View {
    private Paint mPaint;
    /**
     * Both sizes are converted from dp once, at construction, and fix both the measured size and
     * the triangle's corners.
     */
    private final int mWidth = SizeUtils.dp2px(14);
    private final int mHeight = SizeUtils.dp2px(5);
    private final Path mPath = new Path();

    public CusRightArrowView(Context context) {
        this(context, null);
    }

    public CusRightArrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusRightArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The path runs (0,0) to (mWidth,0) to (mWidth,mHeight), since mWidth*1 is mWidth; at
        // density 2 that is (0,0), (28,0), (28,10).
        mPath.moveTo(0, 0);
        mPath.lineTo(mWidth,0);
        mPath.lineTo(mWidth *1,mHeight);
        mPath.close();
        // The Paint keeps its default fill style and black color until setColor is called.
        mPaint=new Paint();
        // 抗锯齿
        mPaint.setAntiAlias(true);
        // 设置宽度
        mPaint.setStrokeWidth(1);
    }


    /**
     * invalidate schedules onDraw so the new color shows.
     */
    public void setColor(int color){
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 测量大小
     * @param widthMeasureSpec 参照父控件的规格 标志位+尺寸
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored; the view always reports exactly mWidth by mHeight.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawPath(mPath, mPaint);
    }
}
