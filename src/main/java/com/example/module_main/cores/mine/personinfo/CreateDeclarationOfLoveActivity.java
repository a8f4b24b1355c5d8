/*
 * Lets the user write or edit a love declaration made of text plus an optional voice clip, then
 * submits both through the presenter. Intent extras seed the text, the clip and a status banner. A
 * text watcher keeps the character counter and the release button in step with the text.
 * Recording, playback and removal share the voiceUrl, voiceDuration, isPlaying and voiceTimer
 * state. A clip recorded in AddVoiceDialog arrives through VoiceRecordCallback; releasing uploads
 * a local clip first, and the presenter's onDeclarationUpdated callback closes the screen with
 * RESULT_OK.
 */
package com.example.module_main.cores.mine.personinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.KeyboardUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 发布、编辑个人爱情宣言
 */
public class CreateDeclarationOfLoveActivity extends BaseMvpActivity implements DeclarationContract.DeclarationView {

    @BindView(R2.id.rl_tip_status)
    RelativeLayout mTipRl;
    @BindView(R2.id.et_love_content)
    EditText mContentEt;
    @BindView(R2.id.vs_voice)
    ViewSwitcher mVoiceVs;
    @BindView(R2.id.iv_voice_remove)
    ImageView mVoiceRemoveIv;
    @BindView(R2.id.tv_back)
    ImageView mBackIv;
    @BindView(R2.id.tv_title)
    TextView mTitleTv;
    @BindView(R2.id.tv_right)
    TextView mReleaseTv;
    @BindView(R2.id.tv_content_count)
    TextView mContentCountTv;
    @BindView(R2.id.tv_add_voice)
    TextView mAddVoiceTv;
    @BindView(R2.id.tv_voice_time)
    TextView mVoiceTimeTv;
    @BindView(R2.id.tv_tip_status)
    TextView mTipStatus;
    @BindView(R2.id.iv_voice_play)
    ImageView mVoicePlayIv;
    @BindView(R2.id.iv_tip_close)
    ImageView mTipCloseIv;

    private Unbinder unbinder;
    /**
     * Either a remote URL or a local recording path; an empty value means there is no clip.
     */
    private String voiceUrl = "";
    /**
     * Clip length in whole seconds; a value above 0 alone decides whether a clip counts as
     * present, both in updateVoiceView and onReleaseClick.
     */
    private int voiceDuration = 0;
    private String content;
    private boolean isPlaying = false;
    /**
     * Created on first use and then reused for every later add-voice click.
     */
    private AddVoiceDialog addVoiceDialog;

    @Override
    protected MvpPresenter createPresenter() {
        return createActivityPresenter();
    }

    /**
     * onReleaseClick casts the presenter to DeclarationPresenterImpl, so an override must still
     * return that type.
     */
    protected DeclarationPresenterImpl createActivityPresenter() {
        return new DeclarationPresenterImpl(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_declaration_of_love);
        // Must run before initData, which reads and configures the bound views.
        unbinder = ButterKnife.bind(this);

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        Intent intent = getIntent();
        this.voiceUrl = intent.getStringExtra("voice_url");
        // A missing extra gives 0, so updateVoiceView shows the add-voice child.
        this.voiceDuration = intent.getIntExtra("voice_duration", 0);
        updateVoiceView();
        this.content = intent.getStringExtra("content");
        String state = intent.getStringExtra("state");

        boolean isEmpty = TextUtils.isEmpty(content);
        updateReleaseButton(!isEmpty);

        // Counter falls back to 0 when no content extra was passed, because content may be null.
        mContentCountTv.setText(getString(R.string.user_format_love_content_count, isEmpty ? 0 : content.length()));
        if (!isEmpty) {
            mContentEt.setText(content);
            // Puts the cursor after the prefilled text.
            mContentEt.setSelection(content.length());
        }

        // Only the state values "0" and "2" show the banner, each with its own message; any other
        // value or a missing extra hides it.
        if ("0".equals(state)) {
            mTipRl.setVisibility(View.VISIBLE);
            mTipStatus.setText(R.string.user_tip_declaration_state_0);
        } else if ("2".equals(state)) {
            mTipRl.setVisibility(View.VISIBLE);
            mTipStatus.setText(R.string.user_tip_declaration_state_2);
        } else {
            mTipRl.setVisibility(View.GONE);
        }

        mBackIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> finish()));

        mTitleTv.setText(R.string.user_create_declaration_of_love);
        mReleaseTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onReleaseClick));
        mTipCloseIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(view -> mTipRl.setVisibility(View.GONE)));

        mContentEt.addTextChangedListener(new ContentTextWatcher());
        mAddVoiceTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onAddVoiceClick));
        mVoicePlayIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onVoicePlayClick));
        mVoiceRemoveIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onVoiceRemoveClick));
    }

    /**
     * 点击移除
     */
    private void onVoiceRemoveClick(View view) {
        // Clearing the duration is what makes updateVoiceView switch back to the add-voice child.
        this.voiceUrl = "";
        this.voiceDuration = 0;//清空原来的语音
        stopVoicePlay();
        updateVoiceView();
    }

    /**
     * 点击播放语音
     */
    private void onVoicePlayClick(View view) {
        if (isPlaying) {
            stopVoicePlay();
        } else {
            startVoicePlay();
        }
    }

    /**
     * 停止语音播放
     */
    private void stopVoicePlay() {
        isPlaying = false;
        // Null checks let this run even after the bindings have been cleared.
        if (mVoicePlayIv != null) mVoicePlayIv.setImageResource(R.drawable.ic_voice_play);
        if (mVoiceTimeTv != null)
            mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, voiceDuration));
        // The countdown is cancelled as well, so a pending tick cannot overwrite the full duration
        // just restored.
        UIKitAudioArmMachine.getInstance().stopPlayRecord();
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
    }

    /**
     * 开始语音播放
     */
    private void startVoicePlay() {
        isPlaying = true;
        this.mVoicePlayIv.setImageResource(R.drawable.ic_voice_stop);
        String recordAudioPath = voiceUrl;
        // Both playback completion and the timer's onFinish call stopVoicePlay, so a second call
        // must be harmless: the timer is already null then.
        UIKitAudioArmMachine.getInstance().playRecord(recordAudioPath, this::stopVoicePlay);
        // For a 3-second clip this counts down 3000 ms in 1000 ms steps, refreshing the
        // remaining-time label on each tick.
        voiceTimer = new VoiceCountDownTimer(voiceDuration * 1000, 1000);
        voiceTimer.start();
    }

    private VoiceCountDownTimer voiceTimer;


    class VoiceCountDownTimer extends CountDownTimer {
        VoiceCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2400 ms left shows as 2.
            mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, (int) (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            stopVoicePlay();
        }
    }


    /**
     * 点击添加语音
     */
    private void onAddVoiceClick(View view) {

        // If the reused dialog is still showing, it is dismissed first so that show is not called
        // on a visible fragment.
        if (addVoiceDialog == null) {
            addVoiceDialog = new AddVoiceDialog();
            addVoiceDialog.setRecordListener(new VoiceRecordCallback());
            addVoiceDialog.setPlaybackListener(new AddVoiceDialog.PlaybackListener() {
                @Override
                public void onPlayStart() {
                    // Pauses the voice channel while the dialog previews a clip and resumes it
                    // when the preview stops.
                    VoiceModule.pauseChannel();
                }

                @Override
                public void onPlayStop() {
                    VoiceModule.resumeChannel();
                }
            });
        } else {
            if (addVoiceDialog.isVisible()) {
                addVoiceDialog.dismiss();
            }
        }
        addVoiceDialog.show(getSupportFragmentManager(), "add_voice_dialog");
    }

    private class ContentTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires on every edit, including the initial setText in initData.
            int length = s.length();
            mContentCountTv.setText(getString(R.string.user_format_love_content_count, length));
            // Only non-empty text enables release; a voice clip alone does not.
            updateReleaseButton(length > 0);
        }


    }

    /**
     * 更新按钮状态
     */
    private void updateReleaseButton(boolean enabled) {
        mReleaseTv.setEnabled(enabled);
        if (enabled) {
            mReleaseTv.setTextColor(Color.WHITE);
            mReleaseTv.setBackgroundResource(R.drawable.bg_btn_blue_gradient);
        } else {
            mReleaseTv.setTextColor(ContextCompat.getColor(this, R.color.color_999));
            mReleaseTv.setBackgroundResource(R.drawable.bg_dialog_sex_confirm_nor);
        }
    }

    /**
     * 发布
     */
    private void onReleaseClick(View view) {
        // The loading view is not hidden here.
        showLoadingView();
        // The URL is sent only when a clip exists; otherwise an empty string goes to the
        // presenter.
        String voiceUrl = voiceDuration > 0 ? this.voiceUrl : "";
        // Anything not starting with "http" is treated as a local file; uploadVoice runs inline
        // and its return value replaces the path in the request.
        if (voiceDuration > 0 && !this.voiceUrl.startsWith("http")) {
            //如果音频在本地，需要先上传
            voiceUrl = CosUploader.uploadVoice(this.voiceUrl);
            LogUtil.v("语音网络地址：" + voiceUrl);
        }
        ((DeclarationPresenterImpl) presenter).updateDeclaration(mContentEt.getText().toString(), voiceUrl, voiceDuration);
    }

    @Override
    public void onDeclarationUpdated() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 更新语音布局
     */
    private void updateVoiceView() {
        if (voiceDuration > 0) {
            if (mVoiceVs != null) mVoiceVs.setDisplayedChild(1);
            if (mVoiceRemoveIv != null) mVoiceRemoveIv.setVisibility(View.VISIBLE);
            if (mVoiceTimeTv != null)
                mVoiceTimeTv.setText(getString(R.string.user_format_voice_time, voiceDuration));

        } else {
            if (mVoiceVs != null) mVoiceVs.setDisplayedChild(0);
            if (mVoiceRemoveIv != null) mVoiceRemoveIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // stopVoicePlay touches bound views, so it runs before unbind clears them.
        KeyboardUtils.hideKeyboard(mContentEt, this);
        if (isPlaying) stopVoicePlay();
        unbinder.unbind();
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
        super.onDestroy();
    }

    int recordLength;

    /**
     * Receives the dialog's press-and-release gestures and the audio machine's completion
     * callback. A press starts recording, a release decides whether the take counts, and
     * recordComplete or onSend then applies the recording duration.
     */
    class VoiceRecordCallback implements AddVoiceDialog.RecordListener, UIKitAudioArmMachine.AudioRecordCallback {
        /**
         * Set on release from the vertical drag distance; recordComplete drops the take when it is
         * false.
         */
        private boolean isRecordValid;
        private float downY;

        @Override
        public void onPreviewPlay() {
            LogUtil.d("OnRecordClickListener:", "dj播放");
        }

        @Override
        public void onDelete() {
            LogUtil.d("OnRecordClickListener:", "dj删除");
        }

        @Override
        public void onCancel() {
            LogUtil.d("OnRecordClickListener:", "dj取消");
        }

        @Override
        public void onSend() {
            LogUtil.d("OnRecordClickListener:", "dj发送");
            // Reads the duration straight from the machine and skips the isRecordValid check.
            handleRecordDuration(UIKitAudioArmMachine.getInstance().getDuration());
        }

        private void handleRecordDuration(long duration) {
            // Durations are in milliseconds; anything under 2000 is rejected and the dialog stays
            // open.
            if (duration < 2000) {
                LogUtil.d("录音时间过短: " + duration);
                ToastUtils.showShort("录音时间过短");
            } else {
                voiceUrl = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
                // Rounds up to whole seconds: 2500 ms gives 2 + 1 = 3, and exactly 2000 ms also
                // gives 3.
                voiceDuration = (int) (duration / 1000) + 1;
                LogUtil.v("录音文件路径：" + voiceUrl + " 时长：" + voiceDuration);
                updateVoiceView();
                addVoiceDialog.dismiss();
            }
        }

        @Override
        public void onRecordDown(float y) {
            LogUtil.d("OnRecordClickListener:", "_Down");
            isRecordValid = true;
            downY = y;
            // Passing this makes recordComplete the receiver of the finished recording.
            UIKitAudioArmMachine.getInstance().startRecord(this);
        }

        @Override
        public void onRecordMove(float y) {

        }

        @Override
        public void onRecordUp(float y) {
            // A drag of more than 200 px either way cancels the take: pressing at 800 and
            // releasing at 550 gives -250, so isRecordValid becomes false.
            if (y - downY < -200) { // up
                isRecordValid = false;
            } else if (y - downY > 200) { //down
                isRecordValid = false;
            } else {
                isRecordValid = true;
            }
            LogUtil.d("OnRecordClickListener:", "UP");
            UIKitAudioArmMachine.getInstance().stopRecord(null);
        }

        @Override
        public void onPlaybackToggle(boolean playing) {
            // The same duration drives the dialog's progress animation whether playback starts or
            // stops.
            int duration = UIKitAudioArmMachine.getInstance().getDuration();
            if (addVoiceDialog != null) {
                addVoiceDialog.animateProgress(playing, duration);
            }
            if (playing) {
                String recordAudioPath = UIKitAudioArmMachine.getInstance().getRecordAudioPath();
                UIKitAudioArmMachine.getInstance().playRecord(recordAudioPath, new UIKitAudioArmMachine.AudioPlayCallback() {
                    @Override
                    public void playComplete() {
                        LogUtil.d("playRecord_***");
                    }
                });
            } else {
                UIKitAudioArmMachine.getInstance().stopPlayRecord();
            }
        }

        @Override
        public void recordComplete(long duration) {
            if (isRecordValid) {
                handleRecordDuration(duration);
            }
        }
    }
}
