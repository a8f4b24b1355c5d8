/*
 * A CountDownTimer that disables a TextView and shows the seconds left, then enables it again with
 * the label 获取验证码. The owner calls start.
 */
package com.example.module_commonlib.Utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 计时中按钮不可点并显示剩余秒数, 结束后恢复为"获取验证码"。
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView textView;

    public VerifyCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling happens in onTick, so it takes effect only once the timer ticks.
        textView.setEnabled(false);
        // Rounds up to whole seconds: 59001 ms shows 60s and 1 ms shows 1s, so the label never
        // reads 0s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("获取验证码");
    }
}
