/*
 * A seek bar made vertical. It swaps width and height in the measure and size callbacks, rotates
 * the canvas before drawing, and maps the touch height to progress so that the top is the maximum.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

/**
 * Seekbar 纵向
 */
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The parameters are new width, new height, old width and old height; passing them swapped
     * makes the superclass lay out its track along the view's height.
     */
    @Override
    protected void onSizeChanged(int x, int y, int min, int max) {
        // 这里需要把x和y交换一下
        super.onSizeChanged(y, x, max, min);
    }

    @Override
    protected synchronized void onMeasure(int x, int y) {

        // Measures with the specs swapped, then reports the result swapped back, so the bar's long
        // side becomes its height.
        super.onMeasure(y, x);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // 逆时针旋转90度，然后平移
        c.rotate(-90);// 逆时针旋转90度，三角函数中的正弦余弦都可以帮助你理解这行代码

        // After the -90 degree rotation the drawing would sit outside the view; shifting by
        // -height along the rotated x axis brings it back into bounds.
        c.translate(-getHeight(), 0);//平移画布，使旋转后的内容落回视图内

        super.onDraw(c);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:

                // Touch y maps inversely to progress. For example, with max 100, height 400 and y
                // 100: 100 - (int)(100*100/400) = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));

                Log.i("DownloadProgress", "" + getProgress());

                // 重新计算滑块位置
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;

            default:
                break;
        }
        // Returns true for every action while enabled, so the bar keeps receiving the rest of the
        // gesture.
        return true;
    }
}
