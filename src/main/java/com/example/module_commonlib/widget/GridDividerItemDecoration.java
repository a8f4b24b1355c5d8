/*
 * Gives grid cells spacing: gaps between columns made of two half-space offsets, a full space
 * above every row after the first, and nothing on the outer edges. The default constructor uses a
 * space of 1 and a transparent color, and `onDraw` adds no painting of its own.
 */
package com.example.module_commonlib.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int space;//RecyclerView之间的间距
    private int color;//间距颜色
    private Paint mPaint;

    public GridDividerItemDecoration() {
        this(1);
    }

    public GridDividerItemDecoration(int space) {
        this(space, Color.TRANSPARENT);
    }

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        this.color = color;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(space);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a `GridLayoutManager`, and any other layout manager throws a
        // `ClassCastException` here.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int totalCount = parent.getChildCount();//当前可见子项数
        int spanCount = layoutManager.getSpanCount();//列数
        // Integer division means a space of 1 gives 0, so the default constructor adds no column
        // gap. With space 10 and 3 columns, column 0 gets right 5, column 1 gets 5 on each side,
        // and column 2 gets left 5, which makes 10-pixel gaps.
        int right = space / 2;
        int top = space;

        // A view with no adapter position yields -1, which falls into the first-row branch, and -1
        // % 3 = -1 picks the middle-column case.
        int itemPosition = parent.getChildAdapterPosition(view);// item position
        // 第一行
        if (itemPosition < spanCount) {
            int mode = itemPosition % spanCount;
            if (mode == 0) {
                outRect.set(0, 0, right, 0);
            } else {
                // With one column, `mode` is always 0, so every cell gets only a right offset.
                if (mode == (spanCount - 1)) {
                    outRect.set(right, 0, 0, 0);
                } else {
                    outRect.set(right, 0, right, 0);
                }
            }
        } else {//非首行
            int mode = itemPosition % spanCount;
            if (mode == 0) {
                // The `top` offset goes only on rows after the first, so the first row sits flush
                // with the top.
                outRect.set(0, top, right, 0);
            } else {
                if (mode == (spanCount - 1)) {
                    outRect.set(right, top, 0, 0);
                } else {
                    outRect.set(right, top, right, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
