/*
 * Records a voice clip while imgLuyin is held, and plays it back on later short presses. The touch
 * listener checks RECORD_AUDIO, then starts a MediaRecorder on a single-thread executor at press.
 * On release it stops the recorder if the press lasted at least four whole seconds; shorter
 * presses play the recording or the newInstance audioUrl when one exists. Outcomes go as
 * MessageCodes to a Handler that updates the icon, animation, review row and duration. The static
 * recordFile, read by getRecordPath, holds the last kept recording.
 */
package com.example.module_main.cores.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_main.R;
import com.tendcloud.dot.DotFragmentManager;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AudioFragment extends Fragment {

    @BindView(R.id.img_luyin)
    ImageView imgLuyin;
    Unbinder unbinder;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_luyinhzong)
    TextView tvLuyinhzong;
    @BindView(R.id.ll_review)
    LinearLayout llReview;


    /**
     * Values of Message.what that the handler switches on. Each is sent with sendEmptyMessage.
     */
    public static class MessageCodes {

        public final static int MSG_RECORD_DONE = 0x1;
        public final static int MSG_TOO_SHORT = 0x2;
        public final static int MSG_PLAY_COMPLETE = 0x3;
        public final static int MSG_PLAY_ERROR = 0x4;
        public final static int MSG_RECORD_FAIL = -0x1;
    }

    int mode;
    /**
     * Clip given to newInstance. While non-empty it starts the view in the playback state, and
     * startPlayback plays it instead of recordFile. onViewClicked clears it.
     */
    private String audioUrl;
    /**
     * Static so getRecordPath works without an instance. It is set each time startRecorder runs,
     * and nulled on a failed start or a recording under one second.
     */
    public static File recordFile;
    /**
     * True after MSG_RECORD_DONE. From then on a press no longer records, and a short release
     * plays back.
     */
    private boolean hasRecording = false;
    private String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio/";
    private boolean enabled = true;
    private volatile boolean playing;
    /**
     * Created and released on the executor thread, but stopRecording and onDestroyView use it from
     * the main thread.
     */
    private MediaRecorder recorder;
    /**
     * One thread, so tasks run in submission order. A release queued after startRecording runs
     * only after that start task.
     */
    private ExecutorService executor;
    private int lastCode;

    /**
     * 录音开始和结束的时间
     */
    private long startTime;
    private long stopTime;
    /**
     * Press times in milliseconds. They decide whether a release stops recording or counts as a
     * short tap.
     */
    private long pressDownTime; // 按下时间
    private long pressUpTime; // 抬起时间
    /**
     * One player at a time. startPlayback releases the old one before creating a new one.
     */
    private MediaPlayer mediaPlayer;
    private static final String[] audioPermissions = {
            "android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment.
     * Messages sent from the executor or from player callbacks are therefore handled there, where
     * the views are touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 录音完成
                case MessageCodes.MSG_RECORD_DONE:
                    ToastUtils.showShortToastInContext("录音结束", getActivity());
                    hasRecording = true;  //开启playerbutton可点击
                    imgLuyin.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_bofang));  //设置按钮样式
                    llReview.setVisibility(View.VISIBLE);
                    tvLuyinhzong.setVisibility(View.GONE);
                    try {
                        // Shows stopTime minus startTime, in milliseconds, formatted as mm:ss.
                        tvTime.setText(DateTimeUtils.normalizeTimestamp(stopTime - startTime, "mm:ss"));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    imgLuyin.clearAnimation();
                    break;
                // 录音时间过短
                case MessageCodes.MSG_TOO_SHORT:
                    ToastUtils.showShortToastInContext("录音结束", getActivity());
                    // Clearing hasRecording makes the next press start a new recording.
                    hasRecording = false;
                    imgLuyin.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_luyin));
                    imgLuyin.clearAnimation();
                    ToastUtils.showShortToastInContext(getString(R.string.time_too_short), getActivity());
                    break;
                // 录音失败
                case MessageCodes.MSG_RECORD_FAIL:
                    imgLuyin.clearAnimation();
                    ToastUtils.showShortToastInContext(getString(R.string.record_fail), getActivity());
                    break;
                // 播放结束
                case MessageCodes.MSG_PLAY_COMPLETE:
                    imgLuyin.clearAnimation();
                    imgLuyin.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_bofang));
                    ToastUtils.showShortToastInContext(getString(R.string.play_over), getActivity());
                    break;
                // 播放错误
                case MessageCodes.MSG_PLAY_ERROR:
                    imgLuyin.clearAnimation();
                    ToastUtils.showShortToastInContext(getString(R.string.play_error), getActivity());
                    break;
            }
        }
    };


    /**
     * The URL travels in the arguments under audiourl and is read back in onViewCreated.
     */
    public static AudioFragment newInstance(String audioUrl) {
        Bundle args = new Bundle();
        args.putString("audiourl", audioUrl);
        AudioFragment fragment = new AudioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Created before initTouchListener because any touch may submit recorder work.
        // onDestroyView shuts it down, so a new view gets a new executor.
        executor = Executors.newSingleThreadExecutor();
        initTouchListener();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
        audioUrl = getArguments().getString("audiourl");
        // A given clip puts the view straight into the played state: play icon, review row shown,
        // hint hidden.
        if (StringUtils.isNotNullOrEmpty(audioUrl)) {
            imgLuyin.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_bofang));  //设置按钮样式
            llReview.setVisibility(View.VISIBLE);
            tvLuyinhzong.setVisibility(View.GONE);
        }

    }


    /**
     * 触摸监听
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initTouchListener() {

        imgLuyin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //申请动态权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2);
                } else {
                    // Logged for every MotionEvent that reaches here, moves included.
                    EventTracker.onEvent(GApplication.appContext, "click_update_voice");
                    handleTouch(event);

                }
                // Consuming every event, DOWN included, keeps MOVE, UP and CANCEL flowing to this
                // listener.
                return true;
            }
        });
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With a recording already kept, a press only stamps the time, so the release
                // plays back.
                if (!hasRecording) {
                    startRecording();
                    startRecordAnimation();  //滴滴波按钮动画
                    imgLuyin.setImageDrawable(getActivity().getDrawable(R.mipmap.img_luyinzhong));
                }
                pressDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressUpTime = System.currentTimeMillis();
                // Whole seconds, truncated. 3999 ms gives 3 and counts as a short tap, while 4000
                // ms gives 4 and stops recording.
                int duration = (int) ((pressUpTime - pressDownTime) / 1000L);
                if (duration > 3) {
                    stopRecording();
                } else {
                    if (!hasRecording) {
                        // On a short first press, the recorder started on DOWN is released without
                        // stop. This release is queued behind the start task, so it runs once the
                        // recorder exists.
                        executor.submit(new Runnable() {
                            public void run() {
                                releaseRecorder();
                            }
                        });
                    }

                    // 如果录音时间小于限制时间，第一次点击时，开始录制，第二次及其与后面的点击，都是播放
                    if (hasRecording || StringUtils.isNotNullOrEmpty(audioUrl)) {
                        imgLuyin.setImageDrawable(getActivity().getDrawable(R.mipmap.img_bofangzhong));
                        startRecordAnimation();
                        // startPlayback prefers audioUrl when it is set, so the static recordFile
                        // is only played when there is no audioUrl.
                        startPlayback(AudioFragment.recordFile);
                    } else {
                        handler.sendEmptyMessage(MessageCodes.MSG_TOO_SHORT);
                    }

                }

                break;
        }
    }

    /**
     * 开始录制
     */
    private void startRecording() {

        // Both steps run on the executor, which keeps MediaRecorder setup off the main thread.
        // Releasing first drops any recorder left from an earlier press.
        executor.submit(new Runnable() {
            public void run() {
                // 释放旧的录音器
                releaseRecorder();

                // 开始录音
                startRecorder();
            }
        });
    }

    /**
     * 录音失败
     */
    private void onRecordFailed() {
        // Runs on the executor from startRecorder. Nulling recordFile makes getRecordPath return
        // null.
        releaseRecorder();
        recordFile = null;
        handler.sendEmptyMessage(MessageCodes.MSG_RECORD_FAIL);
    }

    /**
     * 开始录音
     */
    private void startRecorder() {
        recorder = new MediaRecorder();
        // The path is fixed, so each recording overwrites the previous file: external storage,
        // then the package name, media, and resultaudio.aac.
        recordFile = new File(Environment.getExternalStorageDirectory() + "/" + CommonUtils.getAppPackageName(GApplication.getAppContext()) + "/media" + "/" +   "resultaudio" + ".aac");
        recordFile.getParentFile().mkdirs();

        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Records AAC in an ADTS stream at 44.1 kHz and 96 kbps. MediaRecorder takes the
            // source, then the format, then the encoder settings, all before prepare.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioSamplingRate(44100);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(96000);
            recorder.setOutputFile(recordFile.getAbsolutePath());

            recorder.prepare();
            recorder.start();
            // Stamped only after start succeeds, so stopRecording measures from the real start.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            onRecordFailed();
        }
    }

    /**
     * 停止录制
     */
    private void stopRecording() {

        if (recorder != null) {
            // stop is called only if a recorder exists. The duration check below runs either way.
            recorder.stop();
        }

        stopTime = System.currentTimeMillis();
        int duration = (int) ((stopTime - startTime) / 1000L);

        // Anything under one whole second, or no file after a failed start, is discarded as too
        // short, and recordFile is cleared.
        if (duration >= 1 && recordFile != null) {
            handler.sendEmptyMessage(MessageCodes.MSG_RECORD_DONE);
        } else {
            recordFile = null;
            handler.sendEmptyMessage(MessageCodes.MSG_TOO_SHORT);
        }
        // Released after the outcome is queued. The handler reads stopTime and startTime, not the
        // recorder.
        releaseRecorder();

    }

    /**
     * 释放资源
     */
    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }


    /**
     * 资源回收
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // shutdownNow interrupts a running task and drops queued ones, so pending start or release
        // work may not run.
        executor.shutdownNow();   //停止线程池并中断正在执行的任务
        releaseRecorder();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Removing every pending message before unbind keeps handleMessage from touching views
        // that unbind is about to null.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }


    /**
     * 在后台线程播放录音
     */
    private void playRecording(final File recordFile) {
        if (recordFile != null && !playing) {
            playing = true;
            executor.submit(new Runnable() {
                public void run() {
                    startPlayback(recordFile);
                }
            });
        }
    }

    /**
     * 开始播放
     */
    private void startPlayback(File recordFile) {
        // Any earlier player is released before a new one replaces it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        try {
            mediaPlayer = new MediaPlayer();   //使用android系统自带的多媒体引擎来进行播放
            if (StringUtils.isNotNullOrEmpty(audioUrl)) {
                mediaPlayer.setDataSource(audioUrl);
            } else {
                mediaPlayer.setDataSource(recordFile.getAbsolutePath());
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    onPlaybackFinished(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    onPlaybackFinished(false);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true; // if it has be handled
                }
            });
            mediaPlayer.setVolume(1, 1);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Preparation runs in the background. Playback starts in onPrepared, and a failure
            // arrives through the error listener.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // setDataSource failures land here and report a play error.
            onPlaybackFinished(false);
        }
    }


    private void onPlaybackFinished(boolean completed) {
        playing = false;

        // 保证消息必须被发出去
        if (completed) {
            handler.sendEmptyMessage(MessageCodes.MSG_PLAY_COMPLETE);
        } else {
            handler.sendEmptyMessage(MessageCodes.MSG_PLAY_ERROR);
        }

        // Listeners are detached before stop, reset and release, so this player fires no further
        // callbacks.
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 录音中 声音扩散动画
     */
    private void startRecordAnimation() {
        // Loaded again on each call, with a linear interpolator. clearAnimation in the handler or
        // in onViewClicked ends it.
        Animation operatingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.img_animation_circles);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        imgLuyin.startAnimation(operatingAnim);
    }


    /**
     * Returns to the unrecorded state. Clearing audioUrl and hasRecording makes the next press
     * record; the record icon and hint come back, and any player is torn down as in
     * onPlaybackFinished.
     */
    @OnClick(2131493257)
    public void onViewClicked() {

        audioUrl = "";
        hasRecording = false;
        tvLuyinhzong.setVisibility(View.VISIBLE);
        llReview.setVisibility(View.GONE);
        imgLuyin.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.img_luyin));  //设置按钮样式
        imgLuyin.clearAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void resetState() {
    }


    /**
     * Null until a recording starts, and again after a failed start or a recording under one
     * second.
     */
    public static String getRecordPath() {
        if (recordFile != null) {
            return recordFile.getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * 当前Fragment对用户可见时才通知统计SDK
     */
    @Override
    public void onPause() {
        // Reports to DotFragmentManager only while the visible hint is true. setUserVisibleHint
        // covers hint changes that happen while resumed.
        super.onPause();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    /**
     * 可见性变化时，若Fragment已处于resumed状态则通知统计SDK
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Reported here only once resumed; before that, onResume does the reporting, so each
        // change is sent once.
        super.setUserVisibleHint(isVisibleToUser);

        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }


}
