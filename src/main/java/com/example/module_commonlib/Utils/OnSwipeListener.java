/*
 * Callback with one method per swipe direction, called by SwipeDetector when the finger lifts.
 */
package com.example.module_commonlib.Utils;

/**
 * 四个方向的滑动手势回调(见 SwipeDetector)
 */
public interface OnSwipeListener {
    void onSwipeLeft();

    void onSwipeRight();

    void onSwipeUp();

    void onSwipeDown();
}
