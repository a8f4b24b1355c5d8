/*
 * Installs a touch listener that records where the finger goes down and, on lift, compares the
 * movement with a 50 dp threshold to call at most one OnSwipeListener method. The down point is
 * kept in detector fields, so views sharing one detector also share that point.
 */
package com.example.module_commonlib.Utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 识别 view 上的滑动方向: 按下到抬起的位移超过阈值时, 按位移较大的方向回调 OnSwipeListener。
 * 只消费按下事件(以便收到抬起), view 自己的滚动与点击照常。
 */
public class SwipeDetector {

    /** 判定为滑动的最小位移(dp) */
    private static final float MIN_DISTANCE_DP = 50;

    /**
     * Down position in view coordinates, overwritten on every ACTION_DOWN.
     */
    private float downX;
    private float downY;

    public void setSwipeListener(View view, final OnSwipeListener listener) {
        // The dp value is converted to pixels once, when the listener is set, e.g. density 3 gives
        // 150 px.
        final float minDistance = MIN_DISTANCE_DP * view.getResources().getDisplayMetrics().density;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Forwarding the down event lets the view's own press and click handling
                        // start. Returning true makes sure the later events reach this listener.
                        v.onTouchEvent(event);
                        return true;
                    case MotionEvent.ACTION_UP:
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        // Ties count as horizontal. At 150 px, dx -200 with dy 50 calls
                        // onSwipeLeft, and dx 40 with dy 30 calls nothing.
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            if (Math.abs(dx) >= minDistance) {
                                if (dx < 0) {
                                    listener.onSwipeLeft();
                                } else {
                                    listener.onSwipeRight();
                                }
                            }
                        } else if (Math.abs(dy) >= minDistance) {
                            if (dy < 0) {
                                listener.onSwipeUp();
                            } else {
                                listener.onSwipeDown();
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false for every other event lets the view handle moves and the lift
                // itself, so its click behavior keeps working.
                return false;
            }
        });
    }
}
