package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's one floating window (the minimised voice room): with(context)...build() creates it,
 * get() returns it (null when none), destroy() removes it.
 */
public class FloatWindow {

    /** Stays where it is dropped. */
    public static final int MOVE_TYPE_INACTIVE = 1;
    /** Follows the finger. */
    public static final int MOVE_TYPE_ACTIVE = 2;
    /** Follows the finger and then slides to the nearer side edge. */
    public static final int MOVE_TYPE_SLIDE = 3;

    private static IFloatWindow sFloatWindow;

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return sFloatWindow;
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static void destroy() {
        if (sFloatWindow != null) {
            sFloatWindow.dismiss();
            sFloatWindow = null;
        }
    }

    public static class B {
        Context mApplicationContext;
        View mView;
        int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        int gravity = Gravity.TOP | Gravity.START;
        int xOffset;
        int yOffset;
        boolean mDesktopShow;
        int mMoveType = MOVE_TYPE_SLIDE;
        int mSlideLeftMargin;
        int mSlideRightMargin;

        private B(Context applicationContext) {
            mApplicationContext = applicationContext;
        }

        public B setView(View view) {
            mView = view;
            return this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return this;
        }

        public B setX(int x) {
            xOffset = x;
            return this;
        }

        public B setY(int y) {
            yOffset = y;
            return this;
        }

        public B setDesktopShow(boolean show) {
            mDesktopShow = show;
            return this;
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            mMoveType = moveType;
            mSlideLeftMargin = slideLeftMargin;
            mSlideRightMargin = slideRightMargin;
            return this;
        }

        public void build() {
            if (mView == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            if (sFloatWindow != null) {
                throw new IllegalArgumentException("FloatWindow has been created!");
            }
            sFloatWindow = new IFloatWindowImpl(this);
        }
    }
}
