package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.view.MotionEvent;
import android.view.View;

/**
 * The float window built by FloatWindow.B: an overlay view that can be dragged (move type 2 and 3)
 * and, for type 3, slides to the nearer side edge when released.
 */
class IFloatWindowImpl extends IFloatWindow {

    private final FloatWindow.B mB;
    private final FloatView mFloatView;
    private boolean isShow;
    private boolean once = true;

    IFloatWindowImpl(FloatWindow.B b) {
        mB = b;
        mFloatView = new FloatPhone(b.mApplicationContext);
        mFloatView.setSize(b.mWidth, b.mHeight);
        mFloatView.setGravity(b.gravity, b.xOffset, b.yOffset);
        mFloatView.setView(b.mView);
        initTouchEvent();
    }

    @Override
    public void show() {
        if (once) {
            mFloatView.init();
            once = false;
        } else if (isShow) {
            return;
        }
        getView().setVisibility(View.VISIBLE);
        isShow = true;
        LogUtil.d("show");
    }

    @Override
    public void hide() {
        if (once || !isShow) {
            return;
        }
        getView().setVisibility(View.INVISIBLE);
        isShow = false;
    }

    @Override
    public boolean isShowing() {
        return isShow;
    }

    @Override
    public View getView() {
        return mB.mView;
    }

    @Override
    void dismiss() {
        mFloatView.dismiss();
        isShow = false;
    }

    private void initTouchEvent() {
        if (mB.mMoveType == FloatWindow.MOVE_TYPE_INACTIVE) {
            return;
        }
        getView().setOnTouchListener(new View.OnTouchListener() {
            float lastX, lastY, downX, downY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastX = event.getRawX();
                        downY = lastY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        if (Math.abs(event.getRawX() - downX) > 8 || Math.abs(event.getRawY() - downY) > 8) {
                            moved = true;
                        }
                        mFloatView.updateXY((int) (mFloatView.getX() + dx), (int) (mFloatView.getY() + dy));
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (mB.mMoveType == FloatWindow.MOVE_TYPE_SLIDE) {
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            int centerX = mFloatView.getX() + v.getWidth() / 2;
                            int x = centerX < screenWidth / 2
                                    ? mB.mSlideLeftMargin
                                    : screenWidth - v.getWidth() - mB.mSlideRightMargin;
                            mFloatView.updateX(x);
                        }
                        if (!moved) {
                            v.performClick();
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }
}
