/*
 * Runs a one-shot countdown on Android's CountDownTimer. The fluent setters only store the
 * duration, the interval and the listener; start() reads them to build a fresh timer, and cancel()
 * stops and drops the current one. Setter calls made after start() therefore reach only the next
 * start(). Ticks are ignored, and the only result is the finish callback.
 */
package com.example.module_commonlib.Utils;

import android.os.CountDownTimer;

/**
 * 可重复使用的倒计时: 设好总时长(与间隔)后 start(), 到时回调 OnFinishListener。
 * 再次 start() 会先停掉上一次; cancel() 可在任何时候调用。
 */
public class CountdownTask {

    private long totalMillis;
    private long intervalMillis = 1000L;
    private OnFinishListener onFinishListener;
    private CountDownTimer timer;

    public static CountdownTask create() {
        return new CountdownTask();
    }

    public CountdownTask setTotalMillis(long totalMillis) {
        this.totalMillis = totalMillis;
        return this;
    }

    public CountdownTask setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
        return this;
    }

    public CountdownTask setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    public void start() {
        // Stops any timer still running, so two countdowns never overlap.
        cancel();
        // The listener is captured now, so calling setOnFinishListener while a countdown runs does
        // not redirect it.
        final OnFinishListener listener = onFinishListener;
        // A zero or negative interval falls back to 1000 ms.
        timer = new CountDownTimer(totalMillis, intervalMillis > 0 ? intervalMillis : 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Clears the field only if it still holds this timer, so an older timer cannot
                // wipe out a newer one made by a later start().
                if (timer == this) {
                    timer = null;
                }
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 到时回调; 只覆盖 onFinish2 时由 onFinish 转调
     */
    public abstract static class OnFinishListener {
        /**
         * By default forwards to onFinish2, so a subclass may override either method.
         */
        public void onFinish() {
            onFinish2();
        }

        public void onFinish2() {
        }
    }
}
