/*
 * A confirm/cancel dialog shown as an activity, whose message and two button labels come from the
 * intent extras built by creatIntent. Cancel only closes it. Confirm closes it and ends the
 * current room session: it removes the floating window if one exists, leaves all voice channels,
 * leaves the room whose id is stored in preferences, resets the mic-closed flag and stops the room
 * heartbeat. Every lifecycle callback calls super first and then reports the same event to
 * DotActivityLifeCycleManager.
 */
package com.example.module_commonlib.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.R;
import com.example.module_commonlib.R2;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotActivityLifeCycleManager;

public class CommonSubCelDialogActivity extends Activity {
    int _talking_data_codeless_plugin_modified;

    @BindView(R2.id.tv_commonText)
    TextView tvCommonText;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The extra keys "text", "confirm" and "cancel" must match the keys that initView reads back,
     * or the labels stay blank.
     */
    public static Intent creatIntent(Context context, String text, String confirm, String cancel) {
        return new Intent(context, CommonSubCelDialogActivity.class).putExtra("text", text).putExtra("confirm", confirm).putExtra("cancel", cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
        setContentView(R.layout.activity_common_sub_cel_dialog);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which uses the fields it fills.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCommonText.setText(getIntent().getStringExtra("text"));
        tvCancel.setText(getIntent().getStringExtra("cancel"));
        tvConfirm.setText(getIntent().getStringExtra("confirm"));
    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_confirm})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The click annotation uses R2 ids, but the runtime check compares against R ids, which
        // resolve to the same views.
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // finish only schedules the activity's end, so the session teardown below still runs
            // in full during this click.
            finish();
            if(FloatWindow.get() != null){
                FloatWindow.destroy();
            }
            VoiceEngineWrapper.leaveAllChannels();
            // The room to leave is whichever id was last saved under "roomId" in preferences.
            ApiClient.leaveRoom(PreferenceUtil.getString("roomId"));
            PreferenceUtil.setBoolean("isclosemic", false);
            ApiClient.stopRoomHeartbeat();
        }
    }

    @Override
    protected void onDestroy() {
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
