/*
 * Records a voice clip of at most 60 seconds, lets the user play it back, uploads it and publishes
 * it as a post. Clicks on the record button move the `state` field through STATE_IDLE,
 * STATE_RECORDING, STATE_RECORDED and STATE_PLAYING. The recorder runs on a single-thread
 * executor, and the media player and upload callbacks report back as messages to `messageHandler`,
 * which sets `state` and redraws through `updateUi`. The Chronometer tick drives the progress ring
 * and the 60-second cutoff. A send uploads the file, MSG_UPLOAD_DONE hands the URL to the
 * presenter, and `onRefreshDone` closes the activity. `VoiceModule` channels are paused while
 * recording or playing and resumed afterwards.
 */
package com.example.module_main.cores.fragment.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CosUploader;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.CircularProgressView;
import com.example.module_main.R;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The screen's presenter comes from `createRefreshPresenter`, and `submitPost` casts it back to
 * RefreshPresenter, so both must keep returning that type.
 */
public class VoiceCardRecodingFragment extends BaseMvpFragment implements RefreshContract.RefreshViewContract {

    /**
     * These UI codes are passed only to `updateUi` and are not stored; they are separate from the
     * STATE_ codes kept in `state`.
     */
    public static final int UI_INIT = -1;
    public static final int UI_RECORDING = 0;
    public static final int UI_RECORDED = 1;
    public static final int UI_IDLE_ERROR = 2;
    public static final int UI_RESET = 3;
    public static final int UI_PLAYING = 4;
    public static final int UI_PLAY_ERROR = 5;
    public static final int UI_PLAY_DONE = 9;

    /**
     * These values are stored in `state` and decide what a click on the record button does; the
     * numbers do not overlap the UI_ codes.
     */
    public static final int STATE_IDLE = 6;
    public static final int STATE_RECORDING = 7;
    public static final int STATE_RECORDED = 8;
    public static final int STATE_PLAYING = 10;

    /**
     * These are the message codes that `messageHandler` dispatches; each one moves `state` and the
     * views together.
     */
    public static final int MSG_RECORD_DONE = 101;
    public static final int MSG_RECORD_FAIL = 102;
    public static final int MSG_RECORD_TOO_SHORT = 103;
    public static final int MSG_PLAY_DONE = 104;
    public static final int MSG_PLAY_ERROR = 105;
    public static final int MSG_UPLOAD_DONE = 106;
    /**
     * These permissions are requested only on API 23 and above, just before a take starts.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    Unbinder unbinder;

    @BindView(R.id.img_recoding_left)
    ImageView imgRecodingLeft;
    @BindView(R.id.img_recoding_right)
    ImageView imgRecodingRight;

    @BindView(R.id.ll_isrecoding)
    LinearLayout llIsrecoding;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_send)
    LinearLayout llSend;

    @BindView(R.id.tv_normaltext)
    TextView tvNormalText;

    @BindView(R.id.circularProgressView)
    CircularProgressView circularProgressView;

    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @BindView(R.id.record_timer)
    Chronometer recordTimer;

    private String type;
    private String audioUrl;

    /**
     * Both drawables are taken from the waveform images in `updateUi(UI_INIT)`, and
     * `updateAmplitude` sets their level, so polling must not start before that call.
     */
    private Drawable rightLevelDrawable, leftLevelDrawable;
    /**
     * This Handler is bound to the looper of the thread that builds the fragment; it runs
     * amplitude polling and the upload-failure toast.
     */
    private Handler handler = new Handler();
    /**
     * The executor is created in `init` and shut down in `onDestroyView`; one thread keeps each
     * release-then-start pair in order.
     */
    private ExecutorService recordExecutor;
    public int state = STATE_IDLE;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Whole seconds of the last take, set in `stopRecording` and sent as `voiceSecond` when
     * posting.
     */
    private int recordedSeconds;
    private long pauseTime;
    private long resumeTime;
    private String audioDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/";
    private MediaRecorder recorder;
    /**
     * The recorded file is set in `startRecorder` and cleared on failure, on a too-short take, on
     * restart or cancel, and after a successful post.
     */
    public File recordedFile;

    private boolean enabled = true;
    /**
     * This is the reference amplitude for the decibel estimate: a reading of 900 or less gives 0
     * dB.
     */
    private int maxAmplitude = 900;
    private int pollIntervalMs = 300;
    /**
     * The step equals 100/60, so one step per chronometer tick fills the 100-unit ring over the
     * 60-second limit.
     */
    private float progressStep = 1.6666667f;
    private long recordStartTime;
    private long recordEndTime;
    /**
     * This field is volatile because `startRecorder` sets it on the executor thread while click
     * handlers read it on the main thread.
     */
    public volatile boolean isRecording;
    private MediaPlayer player;
    public volatile boolean isPlaying;
    /**
     * This task re-posts itself through `updateAmplitude` until the recorder is released;
     * `onDestroyView` removes it and then nulls it.
     */
    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            updateAmplitude();
        }
    };

    private int unusedCount;

    @Override
    public MvpPresenter createPresenter() {
        return createRefreshPresenter();
    }

    /**
     * Both arguments are read back in `init`. A non-empty `audiourl` makes playback stream from
     * that URL instead of the recorded file.
     */
    public static VoiceCardRecodingFragment newInstance(String audioUrl, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("audiourl", audioUrl);
        bundle.putString("type", type);
        VoiceCardRecodingFragment fragment = new VoiceCardRecodingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_card_recoding, container, false);
        // The Unbinder is kept so that `onDestroyView` can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // `init` runs here, after ButterKnife has bound the views in `onCreateView`, because it
        // touches the Chronometer and the images.
        init();
    }

    private void init() {
        // The executor is created per view, matching the `shutdownNow` in `onDestroyView`.
        recordExecutor = Executors.newSingleThreadExecutor();
        audioUrl = getArguments().getString("audiourl");
        type = getArguments().getString("type");

        // Ticks arrive about once a second whenever the Chronometer runs, during recording and
        // also during playback.
        recordTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time is measured from the base set when the take started; past 60 000 ms
                // the take is ended as if the user had stopped it.
                if (SystemClock.elapsedRealtime() - recordTimer.getBase() > 60 * 1000) {
                    recordTimer.stop();
                    stopRecording();
                    return;
                }
                // The first second is skipped, so at about 10 s elapsed the ring has been stepped
                // 9 times, roughly 15 units.
                if (SystemClock.elapsedRealtime() - recordTimer.getBase() > 1 * 1000) {
                    circularProgressView.setProgress(circularProgressView.getProgress() + progressStep, 100);
                }
            }
        });
        // This call picks the colours for the `type` and captures the level drawables that
        // `updateAmplitude` needs.
        updateUi(UI_INIT);
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RECORD_DONE:
                    // In this success case the Chronometer base is kept, so it keeps showing the
                    // length of the take.
                    VoiceModule.resumeChannel();
                    circularProgressView.setProgress(0);
                    recordTimer.stop();
                    state = STATE_RECORDED;
                    updateUi(UI_RECORDED);
                    break;
                case MSG_RECORD_FAIL:
                    VoiceModule.resumeChannel();
                    circularProgressView.setProgress(0);
                    recordTimer.stop();
                    // The base is reset to now so the display returns to zero; the code 2 is
                    // UI_IDLE_ERROR.
                    recordTimer.setBase(SystemClock.elapsedRealtime());
                    state = STATE_IDLE;
                    updateUi(2);
                    ToastUtils.showShortToastInContext(getString(R.string.record_fail), getActivity());
                    break;
                case MSG_RECORD_TOO_SHORT:
                    VoiceModule.resumeChannel();
                    circularProgressView.setProgress(0);
                    recordTimer.stop();
                    recordTimer.setBase(SystemClock.elapsedRealtime());
                    state = STATE_IDLE;
                    updateUi(2);
                    ToastUtils.showShortToastInContext(getString(R.string.time_too_short_5), getActivity());
                    break;
                case MSG_PLAY_DONE:
                    VoiceModule.resumeChannel();
                    recordTimer.stop();
                    // Playback ends back in STATE_RECORDED, so the next click on the record button
                    // plays the clip again.
                    state = STATE_RECORDED;
                    updateUi(UI_PLAY_DONE);
                    break;
                case MSG_PLAY_ERROR:
                    VoiceModule.resumeChannel();
                    recordTimer.stop();
                    state = STATE_RECORDED;
                    updateUi(UI_PLAY_ERROR);
                    ToastUtils.showShortToastInContext(getString(R.string.play_error), getActivity());
                    break;
                case MSG_UPLOAD_DONE:
                    //提交到服务器
                    String url = msg.getData().getString("audioUrl");
                    // `postType` is always 1 here. `subPostType` is whatever `setSubPostType` last
                    // stored, or 0 if it was never called.
                    submitPost(1, subPostType, null, null, url, recordedSeconds);
                    // Any trial playback still running is stopped, and MSG_PLAY_DONE is queued
                    // behind this message.
                    onPlayFinished(true);
                    break;
            }
        }
    };
    private int subPostType;

    /**
     * 发布动态
     */
    private void submitPost(int postType, int subPostType, String context, String imgUrls, String voiceUrl, long voiceSecond) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("postType", postType);
        params.put("subPostType", subPostType);
        if (StringUtils.isNotNullOrEmpty(context)) {
            params.put("context", context);
        }
        if (StringUtils.isNotNullOrEmpty(imgUrls)) {
            params.put("imgUrls", imgUrls);
        }
        if (StringUtils.isNotNullOrEmpty(voiceUrl)) {
            params.put("voiceUrl", voiceUrl);
        }
        params.put("voiceSecond", voiceSecond);

        ((RefreshPresenter) presenter).submitAction(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        /**
         * 中止线程池内的线程
         */
        recordExecutor.shutdownNow();
        /**
         * 移除音量刷新任务
         */
        handler.removeCallbacks(amplitudeRunnable);
        // The callback is removed before the runnable is nulled, because removal needs the same
        // object that was posted.
        amplitudeRunnable = null;
        // Queued messages are dropped so no handler case touches views after they are unbound.
        messageHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.release();
            player = null;
        }
        isPlaying = false;
        isRecording = false;
        releaseRecorder();

        // Unbinding comes after the player and recorder are released, since those steps do not
        // touch views.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @OnClick({R.id.iv_record, R.id.ll_refresh, R.id.ll_send})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_record) {
            // In STATE_IDLE a click starts a take, in STATE_RECORDING it stops it, in
            // STATE_RECORDED it plays it and in STATE_PLAYING it stops playback.
            if (state == STATE_IDLE) {
                //埋点
                if ("mood".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_mood_start");
                } else if ("song".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_sing_start");
                } else if ("lines".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_act_start");
                }
                // On API 23 and above, where runtime permissions exist, recording begins from the
                // permission callback; below that it begins at once.
                if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                    PermissionUtils.requestPermissions(getActivity(), requiredPermissions, new PermissionAllowedCallback() {
                        @Override
                        public void onAllowed(boolean hasGranted) {
                            // If permission is denied, `state` stays STATE_IDLE and nothing is
                            // started.
                            if (!hasGranted) return;
                            state = STATE_RECORDING;
                            startRecording();
                            updateUi(UI_RECORDING);
                            // The base is reset so the Chronometer counts from zero and the
                            // 60-second check in the tick listener measures only this take.
                            recordTimer.setBase(SystemClock.elapsedRealtime());
                            recordTimer.start();
                        }
                    });
                } else {
                    state = STATE_RECORDING;
                    startRecording();
                    updateUi(UI_RECORDING);
                    recordTimer.setBase(SystemClock.elapsedRealtime());
                    recordTimer.start();
                }
            } else if (state == STATE_RECORDING) {
                //埋点
                if ("mood".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_mood_stop");
                } else if ("song".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_sing_stop");
                } else if ("lines".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_act_stop");
                }

                // `stopRecording` queues either MSG_RECORD_DONE or MSG_RECORD_TOO_SHORT; the icon
                // change below happens at once, before that message is handled.
                stopRecording();
                if ("mood".equals(type)) {
                    ivRecord.setImageResource(R.mipmap.icon_record_white);
                } else {
                    ivRecord.setImageResource(R.mipmap.icon_record_yellow);
                }
            } else if (state == STATE_RECORDED) {
                //点击试听 埋点
                if ("mood".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_mood_try");
                } else if ("song".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_sing_try");
                } else if ("lines".equals(type)) {
                    EventTracker.onEvent(parentActivity, "click_pulish_voice_act_try");
                }
                circularProgressView.setProgress(0);
                // `state` is set before `playAudio`, so a failure inside it still ends through
                // MSG_PLAY_ERROR, which sets STATE_RECORDED.
                state = STATE_PLAYING;
                updateUi(UI_PLAYING);
                playAudio(recordedFile);
            } else if (state == STATE_PLAYING) {
                // `onPlayFinished` queues MSG_PLAY_DONE, which restores STATE_RECORDED.
                onPlayFinished(true);
                updateUi(UI_PLAY_DONE);
            }
        } else if (id == R.id.ll_refresh) {
            //埋点 点击重录
            if ("mood".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_mood_restart");
            } else if ("song".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_sing_restart");
            } else if ("lines".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_act_restart");
            }

            restart();
        } else if (id == R.id.ll_send) {
            //埋点 发送
            if ("mood".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_mood_send");
            } else if ("song".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_sing_send");
            } else if ("lines".equals(type)) {
                EventTracker.onEvent(parentActivity, "click_pulish_voice_act_send");
            }
            // Repeated taps inside the guard's window are ignored so the file is not uploaded
            // twice.
            if (FastClickGuard.isFastClick()) {
                return;
            }
            if (!StringUtils.isNotNullOrEmpty(recordedFile.getAbsolutePath()))
                return;
            // The upload is asynchronous; its result reaches this fragment only through the two
            // listener methods below.
            GApplication.createCosService().putObjectAsync(CosUploader.createOtherUploadRequest(recordedFile.getAbsolutePath()), new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                    // The published URL is the `cos_url` string resource followed by the access
                    // URL with its fixed host prefix removed.
                    String url = getString(com.example.module_commonlib.R.string.cos_url) + cosXmlResult.accessUrl.replace("http://audio-bucket.cos.example/", "");
                    Message message = new Message();
                    message.what = MSG_UPLOAD_DONE;
                    Bundle bundle = new Bundle();
                    bundle.putString("audioUrl", url);
                    bundle.putString("type", type);
                    message.setData(bundle);
                    // The URL goes through `messageHandler` so that posting and UI updates run on
                    // its looper rather than on the listener's thread.
                    messageHandler.sendMessage(message);
                }

                @Override
                public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                    // The failure toast is posted to `handler` for the same reason; nothing is
                    // reset, so the user can tap send again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("发送失败，请重试");
                        }
                    });
                }
            });
        }

    }


    /**
     * This discards a take in progress. The recorder is stopped before it is released, and
     * UI_RESET sets `state` back to STATE_IDLE.
     */
    public void cancelRecording() {
        VoiceModule.resumeChannel();
        isRecording = false;
        recordedFile = null;
        if (recorder != null) {
            recorder.stop();
        }
        circularProgressView.setProgress(0);
        recordTimer.stop();
        releaseRecorder();

        updateUi(UI_RESET);
    }

    /**
     * This discards the recorded clip and any playback. UI_RESET sets STATE_IDLE and resets the
     * Chronometer base; the recorder itself is left alone.
     */
    public void restart() {
        VoiceModule.resumeChannel();
        circularProgressView.setProgress(0);
        recordTimer.stop();
        isPlaying = false;
        recordedFile = null;
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
        updateUi(UI_RESET);
    }

    /**
     * Goes on with the trial playback after the leave-tab dialog was cancelled. A player that is
     * still running is left as it is.
     */
    public void continuePlaying() {
        if (player != null && !player.isPlaying()) {
            player.start();
            isPlaying = true;
            recordTimer.start();
        }
    }

    /**
     * Goes on with the take after the leave-tab dialog was cancelled. Only a recorder that was
     * paused is resumed (MediaRecorder can pause from API 24); a running take just carries on.
     */
    public void continueRecording() {
        if (recorder != null && !isRecording && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            recorder.resume();
            isRecording = true;
            recordTimer.start();
        }
    }

    /**
     * The channel is paused on the caller's thread. The executor then releases any earlier
     * recorder before building a new one, so the two never overlap.
     */
    private void startRecording() {
        VoiceModule.pauseChannel();
        recordExecutor.submit(new Runnable() {
            @Override
            public void run() {
                releaseRecorder();
                startRecorder();
            }
        });
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * This runs on the executor thread. Every take writes to the same `resultaudio.aac` under
     * external storage, so it overwrites the previous one.
     */
    private void startRecorder() {
        recorder = new MediaRecorder();
        recordedFile = new File(Environment.getExternalStorageDirectory() + "/" + CommonUtils.getAppPackageName(GApplication.getAppContext()) + "/media/resultaudio.aac");
        try {
            // MediaRecorder needs the source before the format, the format before the encoder, and
            // `prepare` before `start`. Here that gives 44.1 kHz, 96 kbps AAC in an ADTS stream.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(96000);
            recorder.setOutputFile(recordedFile.getAbsolutePath());
            recorder.prepare();

            recorder.start();// Recording is now started
            // `recordStartTime` is wall-clock time, and `stopRecording` subtracts it to get
            // `recordedSeconds`.
            recordStartTime = System.currentTimeMillis();
            isRecording = true;
            // Amplitude polling starts only after `start` succeeds, so it never reads an unstarted
            // recorder.
            handler.post(amplitudeRunnable);


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during setup is reported as a failed take through MSG_RECORD_FAIL.
            onRecordFail();
        }
    }

    /**
     * The peak since the last poll is turned into decibels against `maxAmplitude`. The double is
     * cast to int before scaling: a reading of 9000 gives ratio 10, 20 dB and level 8000, while
     * 18000 gives 26.02 dB, which becomes 26 and level 10400.
     */
    private void updateAmplitude() {
        if (recorder != null) {
            double ratio = (double) recorder.getMaxAmplitude() / maxAmplitude;
            double db = 0;// 分贝
            if (ratio > 1)
                db = 20 * Math.log10(ratio);
            Log.d("sheng", "分贝值：" + db);
            int level = (int) db * 400;
            leftLevelDrawable.setLevel(level);
            rightLevelDrawable.setLevel(level);

            // Polling re-posts only while `recorder` is non-null, so it stops by itself once
            // `releaseRecorder` runs.
            handler.postDelayed(amplitudeRunnable, pollIntervalMs);

        }
    }

    private void onRecordFail() {
        recordedFile = null;
        messageHandler.sendEmptyMessage(MSG_RECORD_FAIL);
    }

    /**
     * Called from a click and from the 60-second tick. `isRecording` is cleared first, before the
     * duration check.
     */
    public void stopRecording() {
        isRecording = false;
        boolean stopped = true;
        if (recorder != null) {
            try {
                // `stop` throws a RuntimeException when the recorder has no usable data; that take
                // is then treated like a too-short one.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
                stopped = false;
            }
        }
        recordEndTime = System.currentTimeMillis();
        // Integer division floors the result: 4.9 s gives 4 and is rejected, while 5.2 s gives 5
        // and is kept.
        recordedSeconds = (int) ((recordEndTime - recordStartTime) / 1000);
        if (stopped && recordedSeconds >= 5) {
            messageHandler.sendEmptyMessage(MSG_RECORD_DONE);
        } else {
            recordedFile = null;
            messageHandler.sendEmptyMessage(MSG_RECORD_TOO_SHORT);
        }
        // The recorder is released only after the outcome message is queued; the handler does not
        // read the recorder.
        releaseRecorder();

    }

    /**
     * The `audioUrl` argument takes priority over the recorded file when it is non-empty.
     * `prepare` is synchronous, so a remote source blocks the calling thread.
     */
    private void playAudio(File file) {
        try {
            VoiceModule.pauseChannel();
            player = new MediaPlayer();
            if (StringUtils.isNotNullOrEmpty(audioUrl)) {
                player.setDataSource(audioUrl);
            } else {
                player.setDataSource(file.getAbsolutePath());
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    onPlayFinished(true);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    onPlayFinished(false);
                    return true;
                }
            });
            player.setVolume(1, 1);
            player.setLooping(false);
            player.prepare();
            player.start();
            isPlaying = true;
            // The base is reset so the Chronometer shows playback time; its ticks also advance the
            // ring, which the click handler set back to 0.
            recordTimer.setBase(SystemClock.elapsedRealtime());
            recordTimer.start();
        } catch (IOException ex) {
            ex.printStackTrace();
            onPlayFinished(false);
        }
    }

    /**
     * The outcome message is queued first. The listeners are then removed so the released player
     * cannot call back into this method.
     */
    public void onPlayFinished(boolean success) {
        VoiceModule.resumeChannel();
        isPlaying = false;
        if (success) {
            messageHandler.sendEmptyMessage(MSG_PLAY_DONE);
        } else {
            messageHandler.sendEmptyMessage(MSG_PLAY_ERROR);
        }
        if (player != null) {
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }

    /**
     * The parameter shadows the `state` field; only the UI_RESET branch writes the field.
     * UI_PLAY_ERROR has no branch, so that code leaves the views as they are.
     */
    private void updateUi(int state) {
        if (state == UI_INIT) {
            // "mood" gets the white and dark styling, and every other type gets the yellow and
            // grey styling.
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_record_white);
                tvNormalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_282828));
                //设置录音音波颜色
                imgRecodingLeft.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.voice_clip_mood));
                imgRecodingRight.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.voice_clip_mood));
                tvSend.setTextColor(ContextCompat.getColor(parentActivity, R.color.color_black50));
                tvRefresh.setTextColor(ContextCompat.getColor(parentActivity, R.color.color_black50));
            } else {
                ivRecord.setImageResource(R.mipmap.icon_record_yellow);
                tvNormalText.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9C9C9C));
                imgRecodingLeft.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.voice_clip_song));
                imgRecodingRight.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.voice_clip_song));
                tvSend.setTextColor(ContextCompat.getColor(parentActivity, R.color.color_c9c9c9));
                tvRefresh.setTextColor(ContextCompat.getColor(parentActivity, R.color.color_c9c9c9));
            }
            // The right waveform is rotated 180 degrees so it mirrors the left one.
            imgRecodingRight.setRotation(180);
            rightLevelDrawable = imgRecodingRight.getDrawable();
            leftLevelDrawable = imgRecodingLeft.getDrawable();
            circularProgressView.setVisibility(View.GONE);
        } else if (state == UI_RECORDING) {//正在录音
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_voice_card_recording_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_voice_card_recording_yellow);
            }

            circularProgressView.setVisibility(View.VISIBLE);
            imgRecodingLeft.setVisibility(View.VISIBLE);
            imgRecodingRight.setVisibility(View.VISIBLE);
            llIsrecoding.setVisibility(View.VISIBLE);
            tvNormalText.setVisibility(View.GONE);
        } else if (state == UI_RECORDED) {//录音完成
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_voice_cardpaly_voice_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_voice_cardpaly_voice_yellow);
            }
            llRefresh.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.VISIBLE);
            imgRecodingLeft.setVisibility(View.GONE);
            imgRecodingRight.setVisibility(View.GONE);
            circularProgressView.setVisibility(View.GONE);
        } else if (state == UI_IDLE_ERROR) {
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_record_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_record_yellow);
            }
            tvNormalText.setVisibility(View.VISIBLE);
            llIsrecoding.setVisibility(View.GONE);
            circularProgressView.setVisibility(View.GONE);
        } else if (state == UI_RESET) {
            this.state = STATE_IDLE;
            recordTimer.setBase(SystemClock.elapsedRealtime());

            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_record_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_record_yellow);
            }
            tvNormalText.setVisibility(View.VISIBLE);
            // Refresh and send are INVISIBLE rather than GONE here, so the layout keeps their
            // space.
            llRefresh.setVisibility(View.INVISIBLE);
            llSend.setVisibility(View.INVISIBLE);
            llIsrecoding.setVisibility(View.GONE);
            circularProgressView.setVisibility(View.GONE);
        } else if (state == UI_PLAYING) {
            llIsrecoding.setVisibility(View.VISIBLE);
            llRefresh.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.VISIBLE);
            circularProgressView.setVisibility(View.VISIBLE);
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_voice_card_recording_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_voice_card_recording_yellow);
            }
        } else if (state == UI_PLAY_DONE) {
            llIsrecoding.setVisibility(View.VISIBLE);
            llRefresh.setVisibility(View.VISIBLE);
            llSend.setVisibility(View.VISIBLE);
            circularProgressView.setVisibility(View.GONE);
            if ("mood".equals(type)) {
                ivRecord.setImageResource(R.mipmap.icon_voice_cardpaly_voice_white);
            } else {
                ivRecord.setImageResource(R.mipmap.icon_voice_cardpaly_voice_yellow);
            }
        }
    }

    /**
     * This method is also the source for `createPresenter`, so the cast in `submitPost` holds.
     */
    public RefreshPresenter createRefreshPresenter() {
        return new RefreshPresenter(this);
    }

    /**
     * The presenter calls this after a successful submit. The clip is cleared and the UI reset
     * before the hosting activity is finished.
     */
    @Override
    public void onRefreshDone() {
        ToastUtils.showShortToast("发布成功|●´∀`|σ");
        recordedFile = null;
        updateUi(UI_RESET);
        /**
         * 关闭Activity
         */
        getActivity().finish();
    }

    /**
     * 设置发送的动态类型
     *
     * @param subPostType 类型
     */
    public void setSubPostType(int subPostType) {
        this.subPostType = subPostType;
    }
}
