/*
 * Debounces clicks through static state shared by all callers. A call counts as a repeat, and
 * returns true, only when its id matches the last accepted call and it falls within the interval;
 * otherwise the call records its time and id.
 */
package com.example.module_commonlib.Utils;

import com.orhanobut.logger.Logger;

/**
 * 防抖机制
 */
public class FastClickGuard {

    // 全局记录上一次点击时间
    private static long lastClickTime = 0;
    // 默认间隔毫秒，0则不进行拦截
    private static long defaultIntervalMillis = 1000;

    /**
     * The no-argument overload also uses -1, so all of its calls debounce against each other.
     */
    private static int lastClickId = -1;
    /**
     * 判断是否是快速双击事件
     */
    public static boolean isFastClick() {
        return isFastClick(-1, defaultIntervalMillis);
    }

    /**
     * 判断是否是快速双击事件
     */
    public static boolean isFastClick(int viewId) {
        return isFastClick(viewId, defaultIntervalMillis);
    }

    /**
     * 判断是否是快速双击事件
     *
     * @param intervalMillis 时间间隔
     */
    public static boolean isFastClick(int viewId, long intervalMillis) {

        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;

        // A rejected call leaves the stored time unchanged, so with 1000 ms, taps at t, t+600 and
        // t+1100 accept the first and third.
        if (FastClickGuard.lastClickId == viewId && FastClickGuard.lastClickTime > 0 && timeD < intervalMillis) {
            Logger.w("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentClickTime;
        FastClickGuard.lastClickId = viewId;
        return false;
    }
}
