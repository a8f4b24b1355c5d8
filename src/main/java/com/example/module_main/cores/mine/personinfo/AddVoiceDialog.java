/*
 * A bottom-sheet dialog for recording a voice clip by press-and-hold, previewing it, and then
 * sending or discarding it. The record button's touch listener drives everything. Press starts the
 * wave animation and a one-second tick timer. Release or cancel stops both and picks the next
 * screen from drag distance and press length. Recording, playback and sending are not done here;
 * they are delegated through RecordListener and PlaybackListener callbacks that the host must set.
 * The one exception is that short or cancelled presses stop UIKitAudioArmMachine directly. The
 * tick timer runs on its own thread but posts each tick to the Handler. Duration and views are
 * therefore only touched on the UI thread, and the view is torn down by cancelling both.
 */
package com.example.module_main.cores.mine.personinfo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.widget.dialog.BottomDialog;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.component.audio.UIKitAudioArmMachine;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.widget.CircleProgressView;
import com.tencent.qcloud.uikit.custom.customview.LineWaveVoiceView;
import com.tencent.qcloud.uikit.custom.customview.TimerStringUtil;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnclickListener;

import java.util.Timer;
import java.util.TimerTask;

public class AddVoiceDialog extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private LineWaveVoiceView waveView;
    private CircleProgressView progressView;
    private ImageView previewButton;
    private ImageView recordButton;
    private TextView tipText;
    private LinearLayout bottomLayout;
    private RelativeLayout autoLayout;
    private TextView cancelText;
    private TextView sendText;
    private ImageView playButton;
    private ImageView deleteButton;

    //是否为黄色背景样式
    private boolean yellowTheme;

    private RecordListener recordListener;
    private PlaybackListener playbackListener;
    private Timer timer;
    private Handler handler;
    private TimerTask timerTask;

    /**
     * Recorded time in milliseconds. It is reset by startTimer and grows by timerInterval on each
     * tick.
     */
    private long recordDuration = 0;
    /**
     * Used both as the timer period and as the amount added per tick, so recordDuration counts
     * whole seconds in milliseconds.
     */
    private int timerInterval = 1000;
    /**
     * Wall-clock time of the last ACTION_DOWN. ACTION_UP compares against it to separate presses
     * of more than 1000 ms from shorter ones.
     */
    private long pressTime = 0;
    /**
     * X of the last ACTION_DOWN in view coordinates. The drag offset at release is measured from
     * it.
     */
    private float touchDownX;

    /**
     * Toggled on each preview-button click. It starts true, so the first click reports playback as
     * started.
     */
    private boolean startPlaying = true;
    private AlertDialog permissionDialog;
    int recordMode;

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_voice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DotFragmentManager.onViewCreated(this, view, savedInstanceState);
        rootView = view;
        initViews();
    }

    /**
     * yellowTheme is set before show() because initViews reads it during onViewCreated, which
     * happens after showing. Setting it later would leave the default colours in place.
     */
    public void showWithTheme(FragmentManager fragmentManager, String tag, boolean yellowTheme) {
        this.yellowTheme = yellowTheme;
        show(fragmentManager, tag);
    }

    private void initViews() {
        //自动停止录音的handler
        handler = new Handler();

        //待录音状态
        recordButton = rootView.findViewById(R.id.chat_record_iv);
        recordButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        //录音中状态
        waveView = rootView.findViewById(R.id.horvoiceview);
        //试听前状态
        tipText = rootView.findViewById(R.id.chat_record_tab_tv);
        playButton = rootView.findViewById(R.id.chat_record_play_iv);
        playButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        deleteButton = rootView.findViewById(R.id.chat_record_delete_iv);
        deleteButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        bottomLayout = rootView.findViewById(R.id.chat_record_bottom_ll);
        //试听中状态
        cancelText = rootView.findViewById(R.id.chat_record_cancel_tv);
        cancelText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        sendText = rootView.findViewById(R.id.chat_record_send_tv);
        sendText.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        previewButton = rootView.findViewById(R.id.chat_play_iv);
        previewButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        //自动结束录音状态
        autoLayout = rootView.findViewById(R.id.chat_record_auto_rl);
        progressView = rootView.findViewById(R.id.circle_progress);
        //初始化为黄色背景样式
        if (yellowTheme) {
            // The yellow theme only recolours the wave, the record and preview icons, the cancel
            // and send texts, and the progress ring; layout and behaviour stay the same.
            waveView.setVoiceLineColor(Color.parseColor("#ffffca2d"));
            recordButton.setImageDrawable(getContext().getDrawable(R.drawable.ic_microphone_yellow_bg));
            previewButton.setImageDrawable(getContext().getDrawable(R.drawable.ic_voice_dialog_stop_yellow));
            cancelText.setTextColor(Color.parseColor("#ffffca2d"));
            sendText.setTextColor(Color.parseColor("#ffffca2d"));
            progressView.setmProgressColor(Color.parseColor("#ffffca2d"));
        }
        // Press-and-hold recording is driven by this touch listener. Click listeners alone are
        // used for the buttons that act on a finished clip.
        recordButton.setOnTouchListener(createTouchListener());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        if (context != null) {
            // BottomDialog is used whenever a context is available; otherwise the default
            // DialogFragment dialog is returned.
            return new BottomDialog(context);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    //长按录音的逻辑处理
    private View.OnTouchListener createTouchListener() {
        return new View.OnTouchListener() {
            int pressCount;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All three permissions are checked on every touch event, and the && stops at the
                // first denied one. A denied permission shows the settings dialog, and the whole
                // event is ignored, so no recording starts. Below Android M, checkPermission
                // always passes.
                if (checkPermission(Manifest.permission.RECORD_AUDIO)
                        && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        pressTime = System.currentTimeMillis();
                        // The button's click listener is replaced as soon as a press begins, so
                        // the press is handled only by this touch listener.
                        recordButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
                        touchDownX = event.getX();
                        updateRecordState(1);
                        //开始录音
                        waveView.startRecord();
                        //启动定时器
                        startTimer();
                        // The task runs first with no delay, so the first tick adds 1000 ms right
                        // at the press. It has to be scheduled on the fresh timer and task that
                        // startTimer just created.
                        timer.schedule(timerTask, 0, timerInterval);
                        // playbackListener hears start and stop for recording as well as for
                        // preview, so the host can, for example, pause other audio while the mic
                        // is live.
                        if (playbackListener != null)
                            playbackListener.onPlayStart();
                        if (recordListener != null) {
                            recordListener.onRecordDown(event.getX());
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        LogUtil.d("ACTION_MOVE", "--> " + (event.getX() - touchDownX));
                        if (recordListener != null) {
                            recordListener.onRecordMove(event.getX());
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        //停止录音
                        waveView.stopRecord();
                        // Timer may already be null if the 20-second auto-stop in startTimer fired
                        // before release.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (playbackListener != null)
                            playbackListener.onPlayStop();
                        // The drag is measured in pixels from touchDownX. For example, down at
                        // x=500 and up at x=250 gives -250, which is less than -200, so state 2
                        // (send/cancel panel). Up at x=750 gives +250, which is state 3. Anything
                        // within ±200 gives state 4.
                        if (event.getX() - touchDownX < -200) {
                            updateRecordState(2);
                        } else if (event.getX() - touchDownX > 200) {
                            updateRecordState(3);
                        } else {
                            updateRecordState(4);
                        }
                        // Presses of 1000 ms or less still end the animation and timer and update
                        // the state, but onRecordUp is not called: the recording they started is
                        // cancelled and stopped, as on ACTION_CANCEL.
                        if (System.currentTimeMillis() - pressTime > 1000) {
                            //大于1S的语音处理
                            if (recordListener != null) {
                                recordListener.onRecordUp(event.getX());
                            }
                        } else {
                            if (recordListener != null) {
                                recordListener.onCancel();
                            }
                            UIKitAudioArmMachine.getInstance().stopRecord(null);
                        }
                    }  else if (event.getAction() == MotionEvent.ACTION_CANCEL ||event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
                        //停止录音
                        if (waveView != null)
                            waveView.stopRecord();
                        // Same teardown as ACTION_UP, but the clip is always discarded: onCancel
                        // is sent and recording is stopped, whatever the press length or drag.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (playbackListener != null)
                            playbackListener.onPlayStop();

                        if (recordListener != null) {
                            recordListener.onCancel();
                        }
                        UIKitAudioArmMachine.getInstance().stopRecord(null);
                    }
                }
                // Returning false lets the button's own touch handling run as well; because the
                // button is clickable it keeps receiving the rest of the gesture.
                return false;
            }
        };
    }

    /**
     * Switches which views are shown. State 1 is recording. State 2 is the finished-clip panel,
     * with the record button hidden and the auto-stop layout shown. States 3 and 4 are both the
     * idle screen with the hold-to-speak tip.
     */
    private void updateRecordState(int nextState) {
        switch (nextState) {
            case 1:
                waveView.setVisibility(View.VISIBLE);
                tipText.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);

                break;
            case 2:
                waveView.setVisibility(View.GONE);
                tipText.setText("xxx");
                tipText.setVisibility(View.GONE);
                playButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);
                autoLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                waveView.setVisibility(View.GONE);
                tipText.setText("按住开始说话");
                tipText.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                break;
            case 4:
                waveView.setVisibility(View.GONE);
                tipText.setText("按住开始说话");
                tipText.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps on the record button do nothing; recording is handled by the touch listener.
        if (id == R.id.chat_record_iv) {
            //录音，什么也不做
        } else if (id == R.id.chat_record_play_iv) {
            if (recordListener != null) {
                recordListener.onPreviewPlay();
            }
        } else if (id == R.id.chat_record_delete_iv) {
            //重新录
            if (recordListener != null) {
                recordListener.onDelete();
            }
        } else if (id == R.id.chat_record_cancel_tv) {
            //录音完成后，点击取消
            recordButton.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.INVISIBLE);
            tipText.setText("按住开始说话");

            if (recordListener != null) {
                recordListener.onCancel();
            }
        } else if (id == R.id.chat_record_send_tv) {
            //录音完成后，点击发送
            recordButton.setVisibility(View.VISIBLE);
            autoLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.INVISIBLE);
            tipText.setText("按住开始说话");
            if (recordListener != null) {
                recordListener.onSend();
            }
        } else if (id == R.id.chat_play_iv) {
            // The icon is picked from startPlaying before it is flipped. The first click therefore
            // sets the start icon and reports playing=true; the next sets the stop icon and
            // reports false.
            if (yellowTheme) {
                previewButton.setImageResource(startPlaying ? R.drawable.ic_voice_dialog_start_yellow : R.drawable.ic_voice_dialog_stop_yellow);
            } else {
                previewButton.setImageResource(startPlaying ? R.drawable.ic_voice_dialog_start : R.drawable.ic_voice_dialog_stop);
            }

            if (startPlaying) {
                if (recordListener != null) {
                    recordListener.onPlaybackToggle(true);
                }
                if (playbackListener != null)
                    playbackListener.onPlayStart();
            } else {
                if (recordListener != null) {
                    recordListener.onPlaybackToggle(false);
                }
                if (playbackListener != null)
                    playbackListener.onPlayStop();
            }
            startPlaying = !startPlaying;
        }
    }

    //推进progress进度动画
    public void animateProgress(boolean animate, int duration) {
        if (animate) {
            if (progressView != null)
                progressView.startAnimProgress(100, duration);
        } else {
            if (progressView != null)
                progressView.cancelAnimProgress();
        }
    }

    //检查权限
    private boolean checkPermission(String permission) {
        // Starts true so that devices below Android M, which have no runtime permissions, always
        // pass.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                result = false;
                showPermissionDialog();
            }
        }
        return result;
    }

    //显示权限框 设置 /取消
    private void showPermissionDialog() {
        // The dialog is built once and reused, so repeated denied touches reshow the same dialog
        // instead of stacking new ones.
        if (permissionDialog == null) {
            final String packageName = TUIKit.getAppContext().getPackageName();
            permissionDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            // NEW_TASK is required because the settings screen is started from the
                            // application context rather than from an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            GApplication.getAppContext().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dismissPermissionDialog();
                                }
                            }
                    )
                    .create();
        }
        permissionDialog.show();
    }

    //移除权限框
    private void dismissPermissionDialog() {
        permissionDialog.cancel();
    }

    //开始计时
    private void startTimer() {
        // Each press restarts the count from zero. The previous task is cancelled, and a new Timer
        // and TimerTask are made because java.util.Timer will not reschedule a task that has been
        // used or run on a cancelled timer.
        recordDuration = 0;
        if (timerTask != null)
            timerTask.cancel();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts; the body runs on the Handler's UI thread, so it may
                // change recordDuration and views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        recordDuration += timerInterval;
                        updateTimeText();
                        // With the first tick at the press, the 20th tick (about 19 s after
                        // press-down) brings recordDuration to 20000 and stops recording
                        // automatically. timer is then null, so the later ACTION_UP skips its own
                        // cancel.
                        if (recordDuration >= 20 * 1000) {
                            //停止录音动画
                            waveView.stopRecord();
                            //定时器取消
                            timer.cancel();
                            timer = null;
                            //音乐停止
                            if (playbackListener != null)
                                playbackListener.onPlayStop();
                            //销毁音频
                            UIKitAudioArmMachine.getInstance().stopRecordOut();
                            //提示
                            ToastUtils.showShortToast("录制时间最长30S");
                        }
                    }
                });
            }
        };
    }

    private void updateTimeText() {
        // recordDuration is in milliseconds and is cast to int for the formatter; the 20-second
        // cap keeps it far below int range.
        String timerText = TimerStringUtil.formatTime((int) recordDuration);
        waveView.setText(timerText);
    }


    /**
     * Implemented by the host, which does the real recording and sending. The x arguments are raw
     * touch X values from the record button.
     */
    public interface RecordListener {
        void onRecordDown(float x);

        void onRecordMove(float x);

        void onRecordUp(float x);

        void onPreviewPlay();

        void onPlaybackToggle(boolean playing);

        void onDelete();

        void onCancel();

        void onSend();
    }

    public interface PlaybackListener {
        void onPlayStart();

        void onPlayStop();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped, and ticks already posted to the handler are dropped, so no tick
        // runs against views that are being destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * 将该fragment的显隐变化传递给统计sdk
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    /**
     * 将该fragment的显隐变化传递给统计sdk
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }

    /**
     * 将该fragment的显隐变化传递给统计sdk
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            // Called only while resumed, because onResume and onPause already report visibility
            // changes that happen around those lifecycle points.
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }

}
