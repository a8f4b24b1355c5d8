package com.example.module_commonlib.widget;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目的单击/长按监听: 以手势识别找出被点的条目, 交给 onItemClick / onLongClick。
 * 触摸事件不被消费, 条目自己的点击照常进行。
 */
public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * 单击条目
     */
    protected void onItemClick(RecyclerView.ViewHolder vh) {
    }

    /**
     * 长按条目
     */
    protected void onLongClick(RecyclerView.ViewHolder vh) {
    }

    private class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            RecyclerView.ViewHolder holder = findHolder(e);
            if (holder != null) {
                onItemClick(holder);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            RecyclerView.ViewHolder holder = findHolder(e);
            if (holder != null) {
                onLongClick(holder);
            }
        }

        private RecyclerView.ViewHolder findHolder(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return child == null ? null : recyclerView.getChildViewHolder(child);
        }
    }
}
