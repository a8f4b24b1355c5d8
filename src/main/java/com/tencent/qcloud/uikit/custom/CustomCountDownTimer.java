/*
 * Counts down on the platform timer and writes the remaining seconds, after a fixed prefix, into
 * one TextView, ending by showing zero seconds.
 */
package com.tencent.qcloud.uikit.custom;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CustomCountDownTimer extends CountDownTimer {
    String prefix;
    TextView textView;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String prefix) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.prefix = prefix;
    }

    /**
     * 计时过程显示
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2500 ms left shows the prefix plus "2s".
        textView.setText(prefix + millisUntilFinished / 1000 + "s");
    }

    /**
     * 计时完毕的方法
     */
    @Override
    public void onFinish() {
        textView.setText(prefix + "0s");
        cancel();
    }
}
