/*
 * A dialog-style activity that shows a message with a confirm and a cancel button, configured
 * entirely through the intent extras built by creatIntent. In count mode a ten-second
 * CountDownTimer rewrites the confirm label every second and closes the activity when it runs out.
 * Confirm opens the voice room route with a parameter map. Cancel reports to ApiClient only in
 * count mode. Each lifecycle callback also forwards to DotActivityLifeCycleManager after calling
 * super.
 */
package com.example.module_commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.R;
import com.example.module_commonlib.R2;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.manager.ActToActManager;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotActivityLifeCycleManager;

import java.util.HashMap;
import java.util.Map;

public class AcceptHotDialogActivity extends Activity {
    @BindView(R2.id.tv_commonText)
    TextView tvCommonText;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    private String text;
    private String confirm;
    private String cancel;
    private boolean iscount;
    private MyCountDownTimer timer;


    /**
     * The extra keys written here must match the ones read back in initView, or the dialog shows
     * null text and no countdown.
     */
    public static Intent creatIntent(Context context, String text, String confirm, String cancel, boolean iscount) {
        return new Intent(context, AcceptHotDialogActivity.class)
                .putExtra("text", text).putExtra("confirm", confirm).putExtra("cancel", cancel).putExtra("iscount", iscount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
        setContentView(R.layout.activity_accept_hot_dialog);
        // Binding has to happen before initView, because initView writes to tvCommonText, tvCancel
        // and tvConfirm, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        text = getIntent().getStringExtra("text");
        confirm = getIntent().getStringExtra("confirm");
        cancel = getIntent().getStringExtra("cancel");
        // A missing "iscount" extra defaults to false, giving the plain dialog with no timer.
        iscount = getIntent().getBooleanExtra("iscount", false);
        tvCommonText.setText(text);
        tvCancel.setText(cancel);
        if (iscount) {
            // The initial label shows the full count before the first tick replaces it.
            tvConfirm.setText(confirm + "(10s)");
            // The timer runs 10000 ms with a 1000 ms interval, so it ticks about once a second
            // before onFinish.
            timer = new MyCountDownTimer(10000, 1000, tvConfirm, confirm);
            timer.start();
        } else {
            tvConfirm.setText(confirm);
        }
    }

    /**
     * This is an inner, non-static class so that onFinish can call the enclosing activity's
     * finish().
     */
    class MyCountDownTimer extends CountDownTimer {
        TextView textView;
        String text;

        public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String text) {
            super(millisInFuture, countDownInterval);
            this.textView = textView;
            this.text = text;
        }

        @Override
        public void onFinish() {
            textView.setText(text + " (" + 0 + "s" + ")");
            // When the countdown ends, the dialog closes without any button being pressed, so
            // neither click branch runs.
            finish();
            cancel();
        }

        @Override
        public void onTick(long l) {
            // Integer division truncates, so a confirm text of "OK" with 7400 ms left shows "OK(
            // 7s)".
            textView.setText(text + "( " + (l / 1000) + "s)");
        }
    }

    @OnClick({R2.id.tv_confirm, R2.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation uses R2 constants, but the clicked view carries the runtime R ids, so the
        // comparison must use R.
        if (id == R.id.tv_confirm) {
            Map<String, String> param = new HashMap<>();
            param.put("voiceRoomId", PreferenceUtil.getString("roomId"));
            param.put("isSmall", "1");
            param.put("last_referrer", "递麦弹窗页面");
            // The receiving screen gets "2" when the dialog had a countdown and "1" otherwise.
            if (iscount) {

                param.put("acceptHost", "2");
            } else {

                param.put("acceptHost", "1");
            }
            ActToActManager.toActivity("/voice/VoiceRoomActivity", param);
            finish();
        } else if (id == R.id.tv_cancel) {
            if (iscount) {
                ApiClient.handleDeliverMic(1);
            }
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating the view or calling finish() after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
    }

}
