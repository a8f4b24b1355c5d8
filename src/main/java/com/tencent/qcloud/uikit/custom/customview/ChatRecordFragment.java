/*
 * Press-and-hold voice recording panel whose height is set to the soft keyboard's height. Touching
 * the record button starts a wave animation and a timer that ticks once per second. Releasing it
 * chooses a follow-up layout from how far the finger moved sideways. Touch, click and playback
 * events go to an OnRecordClickListener, while an OnStatusRdListener is told to pause or resume
 * other audio around recording and chat playback. The view fields exist only after onCreateView
 * has run initView, and every touch event first checks three permissions, showing a settings
 * dialog when one is missing.
 */
package com.tencent.qcloud.uikit.custom.customview;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.BaseFragment;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.uikit.common.widget.CircleProgressView;
import com.tendcloud.dot.DotOnclickListener;

import java.util.Timer;
import java.util.TimerTask;

public class ChatRecordFragment extends BaseFragment implements View.OnClickListener {

    private ImageView chatRecordIv;

    private TextView recordTabTv;
    private ImageView recordPlayIv;
    private ImageView recordDeleteIv;
    private LinearLayout recordBottomll;
    private TextView recordCancelTv;
    private TextView recordSendTv;
    private ImageView chatPlayIv;
    private RelativeLayout chatPlay_rl;


    private LineWaveVoiceView reviceVeiw; //水波纹
    private CircleProgressView circleProgressView;

    private View mView;
    /**
     * X of the ACTION_DOWN in the view's own coordinates; ACTION_UP subtracts it to pick the swipe
     * result.
     */
    private float startRecordX;
    private OnRecordClickListener listener;
    private OnStatusRdListener rdStatusListener;
    /**
     * Toggle for the chat play button: true means the next click starts playback, false means it
     * pauses; it is flipped after every click.
     */
    private boolean playStatu = true;
    /**
     * Elapsed recording time in milliseconds, reset by initTimer and raised by 1000 on the main
     * thread at each tick.
     */
    private long recordTotalTime = 0;

    /**
     * A new Timer and task are made on each press, because a cancelled Timer cannot schedule
     * again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Tick period in milliseconds for the recording timer.
     */
    private int DEFAULT_MIN_TIME_UPDATE_TIME = 1000;
    /**
     * Created in initView. Timer ticks arrive on the Timer's own thread and are posted here so
     * that view updates run on the main thread.
     */
    private Handler mainHandler;
    /**
     * Built the first time it is needed and then reused for every later permission prompt.
     */
    private AlertDialog mPermissionDialog;

    public void setListener(OnRecordClickListener listener) {
        this.listener = listener;
    }

    public void setRdStatusListener1(OnStatusRdListener listener) {
        this.rdStatusListener = listener;
    }

    /**
     * Sets an empty Bundle as arguments; no values are stored in it.
     */
    public static ChatRecordFragment newInstance() {
        Bundle args = new Bundle();
        ChatRecordFragment fragment = new ChatRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_chat_record, container, false);
        // With attachToRoot false the inflater still applies layout params generated by the
        // container, so getLayoutParams is non-null here when a container is given; the height is
        // then forced to the keyboard height so the panel takes the keyboard's place.
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        params.height = SoftKeyBoardUtil.getSoftKeyBoardHeight();
        mView.setLayoutParams(params);
        // initView reads mView, so it must follow the inflate.
        initView();
        return mView;
    }

    private void initView() {
        mainHandler = new Handler();
        chatRecordIv = mView.findViewById(R.id.chat_record_iv);
        // Clicks on the record button reach onClick, which has no branch for its id; the recording
        // behaviour lives in the touch listener set at the end of initView.
        chatRecordIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        reviceVeiw = mView.findViewById(R.id.horvoiceview);
        recordTabTv = mView.findViewById(R.id.chat_record_tab_tv);

        recordPlayIv = mView.findViewById(R.id.chat_record_play_iv);
        recordPlayIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        recordDeleteIv = mView.findViewById(R.id.chat_record_delete_iv);
        recordDeleteIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        recordBottomll = mView.findViewById(R.id.chat_record_bottom_ll);

        recordCancelTv = mView.findViewById(R.id.chat_record_cancel_tv);
        recordCancelTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        recordSendTv = mView.findViewById(R.id.chat_record_send_tv);
        recordSendTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        chatPlayIv = mView.findViewById(R.id.chat_play_iv);
        chatPlayIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        chatPlay_rl = mView.findViewById(R.id.chat_record_auto_rl);
        circleProgressView = mView.findViewById(R.id.circle_progress);

        chatRecordIv.setOnTouchListener(recordTouchList());
    }

    /**
     * Drives the whole recording gesture. The three permission checks run on every event, not only
     * the press, so a missing permission stops each event and shows the dialog again.
     */
    private View.OnTouchListener recordTouchList() {
        return new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // When a check fails the event returns here, so no recording state starts and no
                // listener is called.
                if (!checkStoragePermisson(Manifest.permission.RECORD_AUDIO)) {
                    return false;
                }
                if (!checkStoragePermisson(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return false;
                }
                if (!checkStoragePermisson(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    return false;
                }
                // getAction is compared whole, without masking, so pointer events from a second
                // finger match no branch.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startRecordX = event.getX();
                    currViewShow(1);
                    reviceVeiw.startRecord();
                    // initTimer must run before schedule because it replaces both timer and
                    // timerTask. Delay 0 makes the first tick run at once, so the display reads
                    // 00:01 right after the press.
                    initTimer();
                    timer.schedule(timerTask, 0, DEFAULT_MIN_TIME_UPDATE_TIME);
                    if (rdStatusListener != null) {
                        // Other audio is paused for the duration of the press and resumed on
                        // ACTION_UP or ACTION_CANCEL.
                        rdStatusListener.onYMpause();
                    }
                    if (listener != null) {
                        listener.onTouchDown(event.getX());
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    LogUtil.d("ACTION_MOVE", "--> " + (event.getX() - startRecordX));
                    if (listener != null) {
                        listener.onTouchMove(event.getX());
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // A press taken from the button ends the recording and drops it, as
                    // AddVoiceDialog does.
                    reviceVeiw.stopRecord();
                    // Assumes an earlier ACTION_DOWN passed the permission checks and created
                    // timer.
                    timer.cancel();
                    if (rdStatusListener != null) {
                        rdStatusListener.onYMresume();
                    }
                    currViewShow(4);
                    if (listener != null) {
                        listener.onRecordCancel();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    reviceVeiw.stopRecord();
                    timer.cancel();
                    if (rdStatusListener != null) {
                        rdStatusListener.onYMresume();
                    }
                    // Drag distance picks the result. For a press at x=500, a release at 250 gives
                    // -250 and the review layout (2); a release at 750 gives +250 and layout 3;
                    // anything within ±200 pixels gives the idle layout 4.
                    if (event.getX() - startRecordX < -200) { //左滑
                        currViewShow(2);
                    } else if (event.getX() - startRecordX > 200) { //右滑
                        currViewShow(3);
                    } else {
                        currViewShow(4);
                    }
                    if (listener != null) {
                        listener.onTouchUp(event.getX());
                    }
                }
                // Returning false leaves the event to the view's own handling as well; because the
                // button has a click listener it is clickable, so later MOVE and UP events still
                // arrive.
                return false;
            }
        };
    }

    /**
     * Switches visibility for one UI state: 1 while recording, 2 the review panel with cancel and
     * send, 3 and 4 the idle prompt with identical settings. Only state 2 hides the record button
     * and shows the play area, and only onClick's cancel and send branches bring them back.
     */
    private void currViewShow(int selectItem) {
        switch (selectItem) {
            case 1:  //录音中
                reviceVeiw.setVisibility(View.VISIBLE);
                recordTabTv.setVisibility(View.GONE);
                recordPlayIv.setVisibility(View.VISIBLE);
                recordDeleteIv.setVisibility(View.VISIBLE);
                recordBottomll.setVisibility(View.INVISIBLE);

                break;
            case 2:
                reviceVeiw.setVisibility(View.GONE);
                recordTabTv.setText("xxx");
                recordTabTv.setVisibility(View.GONE);
                recordPlayIv.setVisibility(View.INVISIBLE);
                recordDeleteIv.setVisibility(View.INVISIBLE);
                recordBottomll.setVisibility(View.VISIBLE);
                chatRecordIv.setVisibility(View.GONE);
                chatPlay_rl.setVisibility(View.VISIBLE);
                break;
            case 3:
                reviceVeiw.setVisibility(View.GONE);
                recordTabTv.setText("按住开始说话");
                recordTabTv.setVisibility(View.VISIBLE);
                recordPlayIv.setVisibility(View.INVISIBLE);
                recordDeleteIv.setVisibility(View.INVISIBLE);
                recordBottomll.setVisibility(View.INVISIBLE);
                break;
            case 4:
                reviceVeiw.setVisibility(View.GONE);
                recordTabTv.setText("按住开始说话");
                recordTabTv.setVisibility(View.VISIBLE);
                recordPlayIv.setVisibility(View.INVISIBLE);
                recordDeleteIv.setVisibility(View.INVISIBLE);
                recordBottomll.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches by view id; the record button's own click matches no branch.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_record_play_iv) {
            if (listener != null) {
                listener.onRecordPlay();
            }
        } else if (id == R.id.chat_record_delete_iv) {
            if (listener != null) {
                listener.onRecordDelete();
            }
        } else if (id == R.id.chat_record_cancel_tv) {
            // Cancel and send both undo the review state the same way before notifying the
            // listener: the record button is shown again and the play area and bottom bar are
            // hidden.
            chatRecordIv.setVisibility(View.VISIBLE);
            chatPlay_rl.setVisibility(View.GONE);
            recordBottomll.setVisibility(View.INVISIBLE);
            recordTabTv.setText("按住开始说话");
            if (listener != null) {
                listener.onRecordCancel();
            }
        } else if (id == R.id.chat_record_send_tv) {
            chatRecordIv.setVisibility(View.VISIBLE);
            chatPlay_rl.setVisibility(View.GONE);
            recordBottomll.setVisibility(View.INVISIBLE);
            recordTabTv.setText("按住开始说话");
            if (listener != null) {
                listener.onRecordsend();
            }
        } else if (id == R.id.chat_play_iv) {
            // The icon is chosen from the state before the flip at the end. On the first click
            // playStatu is true, so the icon becomes R.mipmap.icon_voice_bofang, playback is
            // reported as started and other audio is paused; the next click reverses all three.
            chatPlayIv.setImageResource(playStatu ? R.mipmap.icon_voice_bofang : R.mipmap.iocn_voice_zanting);
            if (playStatu) {
                if (listener != null) {
                    listener.onChatPlay(true);
                }
                if (rdStatusListener != null) {
                    rdStatusListener.onYMpause();
                }
            } else {
                if (listener != null) {
                    listener.onChatPlay(false);
                }
                if (rdStatusListener != null) {
                    rdStatusListener.onYMresume();
                }
            }
            playStatu = !playStatu;
        }
    }

    /**
     * Starts or cancels the circular progress. The duration is passed straight to
     * CircleProgressView with 100 as the first argument, and the null checks cover calls made
     * before onCreateView.
     */
    public void progressDurationShow(boolean isDurationShow, int reviceDuration) {
        if (isDurationShow) {
            if (circleProgressView != null) {
                circleProgressView.startAnimProgress(100, reviceDuration);
            }
        } else {
            if (circleProgressView != null) {
                circleProgressView.cancelAnimProgress();
            }
        }
    }


    /**
     * 监听语音回调
     */
    public interface OnRecordClickListener {

        void onRecordPlay(); //播放录音

        void onRecordDelete(); //删除录音

        void onRecordCancel(); //取消录音

        void onRecordsend(); //发送录音

        void onChatPlay(boolean isPlay); //聊天语音播放 isPlay true 播放 false暂停

        void onTouchDown(float x); //按下事件x轴坐标

        void onTouchMove(float x); //按下移动的位置x轴坐标

        void onTouchUp(float x);

    }

    /**
     * 监听 暂停  播放
     */
    public interface OnStatusRdListener {
        void onYMpause();//暂停

        void onYMresume(); //播放
    }


    //检查权限
    private boolean checkStoragePermisson(String permission) {
        // Below Android M permissions are granted at install, so the check passes there. From M
        // on, a missing runtime permission returns false and opens the settings dialog; the
        // permission itself is never requested here.
        boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(getActivity(), permission) !=
                        PackageManager.PERMISSION_GRANTED) {
            result = false;
            showPermissionDialog();
        }
        return result;
    }

    private void showPermissionDialog() {
        if (mPermissionDialog == null) {
            // The package name is captured by the Settings button, which opens this app's details
            // page in system settings.
            String packageName = TUIKit.getAppContext().getPackageName();
            mPermissionDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("使用该功能，需要开启权限，鉴于您禁用相关权限，请手动设置开启权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                            Uri packageURI = Uri.parse("package:" + packageName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            getActivity().startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelPermissionDialog();
                                }
                            })
                    .create();
        }
        // Each failed check calls show on the same dialog instance.
        mPermissionDialog.show();
    }

    /**
     * Only called from the dialog's own buttons, so mPermissionDialog has already been built.
     */
    private void cancelPermissionDialog() {
        mPermissionDialog.cancel();
    }

    /**
     * Resets the elapsed time and makes a fresh Timer and task. The task does no view work itself;
     * it posts each tick to mainHandler.
     */
    private void initTimer() {
        recordTotalTime = 0;
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Changed only on the main thread, so recordTotalTime needs no locking;
                        // after three ticks it is 3000 and shows 00:03.
                        recordTotalTime += 1000L;

                        updateTimerUI();
                    }
                });
            }
        };
    }

    private void updateTimerUI() {
        // The long is cast to int for formatTime, which treats the value as milliseconds.
        String timerString = TimerStringUtil.formatTime((int) recordTotalTime);
        reviceVeiw.setText(timerString);
    }
}
