package com.example.module_commonlib.widget;

import android.view.View;

/**
 * 防连点的点击监听: 距本监听上次有效点击不足 1 秒的点击交给 onFastClick, 其余交给 onSingleClick。
 */
public abstract class CustomClickListener implements View.OnClickListener {

    /** 两次有效点击的最短间隔(毫秒) */
    private static final long MIN_CLICK_INTERVAL = 1000;

    private long lastClickTime;
    private boolean clicked;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (clicked && now - lastClickTime < MIN_CLICK_INTERVAL && now >= lastClickTime) {
            onFastClick(v);
        } else {
            clicked = true;
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    /**
     * 有效点击
     */
    protected abstract void onSingleClick(View v);

    /**
     * 间隔过短的点击(被拦下)
     */
    protected void onFastClick(View v) {
    }
}
