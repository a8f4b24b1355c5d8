/*
 * A RecyclerView that decides move interception itself rather than relying only on the default
 * test. On a pointer going down, it records that pointer's id and rounded start position. On a
 * move, it measures displacement from that start and hands the event to super only when the motion
 * qualifies as a scroll along an axis the layout manager supports. Children therefore keep
 * gestures that run mostly along the list's non-scrolling axis.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BetterRecycleView extends RecyclerView {

    public BetterRecycleView(Context context) {
        super(context);
    }

    public BetterRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Start coordinates of the tracked pointer, rounded to whole pixels.
     */
    private int initialTouchY;
    private int initialTouchX;
    private int INVALID_POINTER = -1;
    /**
     * Holds -1 until the first ACTION_DOWN records a real pointer id.
     */
    private int scrollPointerId = INVALID_POINTER;
    /**
     * Pixel threshold that the displacement must exceed before a move can count as a scroll.
     */
    private int touchSlop;

    /**
     * Tracks the active pointer and only intercepts a move once it passes touchSlop
     * along an axis the layout manager can scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (ev == null)
            return false;

        if (ev == null) {
            return false;
        }

        int action = MotionEventCompat.getActionMasked(ev);
        final int actionIndex = MotionEventCompat.getActionIndex(ev);
        switch(action){
            case MotionEvent.ACTION_DOWN: {
                scrollPointerId = MotionEventCompat.getPointerId(ev, 0);
                // Adding 0.5 before rounding pushes a coordinate up, so x = 10.3 is stored as 11.
                initialTouchX = Math.round(ev.getX() + 0.5f);
                initialTouchY = Math.round(ev.getY() + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger becomes the tracked pointer, and the start point resets to its
                // position.
                scrollPointerId = MotionEventCompat.getPointerId(ev, actionIndex);
                initialTouchX = Math.round(MotionEventCompat.getX(ev, actionIndex) + 0.5f);
                initialTouchY = Math.round(MotionEventCompat.getY(ev, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(ev);
            }

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(ev, scrollPointerId);
                // The tracked pointer is missing from this event, so the move is not intercepted.
                if(index < 0){
                    return false;
                }

                final int x = Math.round(MotionEventCompat.getX(ev, index) + 0.5f);
                final int y = Math.round(MotionEventCompat.getY(ev, index) + 0.5f);

                // Once a drag is under way, super handles every move so the scroll continues.
                if(getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING){
                    return super.onInterceptTouchEvent(ev);
                }

                final int dx = x - initialTouchX;
                final int dy = y - initialTouchY;
                boolean startScroll = false;
                // On a vertical-only list, this branch never fires. A move of dx = 30, dy = 20
                // also fails the second test, because dy does not exceed dx, so a mostly
                // horizontal swipe stays with the child.
                if(getLayoutManager().canScrollHorizontally() && Math.abs(dx) > touchSlop && (getLayoutManager().canScrollVertically()||Math.abs(dx)>Math.abs(dy))){
                    startScroll = true;
                }

                if(getLayoutManager().canScrollVertically() && Math.abs(dy) > touchSlop && (getLayoutManager().canScrollHorizontally()||Math.abs(dy)>Math.abs(dx))){
                    startScroll = true;
                }

                // Short-circuiting means super sees the move only when it qualifies as a scroll.
                return startScroll && super.onInterceptTouchEvent(ev);
            }

            default:
                // Up, cancel and other actions go straight to the default handling.
                return super.onInterceptTouchEvent(ev);
        }
    }


}
