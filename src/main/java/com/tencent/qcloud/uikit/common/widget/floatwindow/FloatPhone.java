package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Float view shown through the WindowManager as an overlay window.
 */
class FloatPhone extends FloatView {

    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private View mView;
    private int mX;
    private int mY;
    private boolean mAdded;

    FloatPhone(Context applicationContext) {
        mWindowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mLayoutParams.windowAnimations = 0;
    }

    @Override
    void setView(View view) {
        mView = view;
    }

    @Override
    void setSize(int width, int height) {
        mLayoutParams.width = width;
        mLayoutParams.height = height;
    }

    @Override
    void setGravity(int gravity, int x, int y) {
        mLayoutParams.gravity = gravity;
        mLayoutParams.x = mX = x;
        mLayoutParams.y = mY = y;
    }

    @Override
    void init() {
        if (!mAdded) {
            mWindowManager.addView(mView, mLayoutParams);
            mAdded = true;
        }
    }

    @Override
    void dismiss() {
        if (mAdded) {
            mWindowManager.removeView(mView);
            mAdded = false;
        }
    }

    @Override
    void updateXY(int x, int y) {
        mLayoutParams.x = mX = x;
        mLayoutParams.y = mY = y;
        if (mAdded) {
            mWindowManager.updateViewLayout(mView, mLayoutParams);
        }
    }

    @Override
    void updateX(int x) {
        updateXY(x, mY);
    }

    @Override
    void updateY(int y) {
        updateXY(mX, y);
    }

    @Override
    int getX() {
        return mX;
    }

    @Override
    int getY() {
        return mY;
    }
}
