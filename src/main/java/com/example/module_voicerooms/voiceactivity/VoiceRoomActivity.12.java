package com.example.module_voicerooms.voiceactivity;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ImageUploadUtil;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.manager.VcRoomInterAnimationManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import com.example.module_commonlib.widget.ComboGift.GiftIdentify;
import com.example.module_commonlib.widget.ComboGift.RewardLayout;
import com.example.module_loglib.AppLogger;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.example.module_main.face.FaceAniDialog;
import com.example.module_main.kuangshi.KSWebActivity;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voicebean.SendGiftBean;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.tencent.qcloud.uikit.bean.BaseCommonDialogEventBean;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNotificationBean;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.umeng.socialize.UMShareAPI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    @BindView(2131495480)
    LinearLayout msgUnReadll;
    @BindView(2131495481)
    TextView msgUnReadTv;
    @BindView(R2.id.btn_gift_notify_gift_confirm)
    Button btnGiftNotifyGiftConfirm;


    private static final String MIC_TYPE_ON = "2";
    private static final String FLAG_ON = "1";
    /**
     * True while playRewardQueue's timer is running; cleared when a batch ends and by
     * clearRewardQueue.
     */
    public boolean isMicOn;

    public String userRole;

    @BindView(R2.id.civ_gift_notify_from)
    ImageView civGiftNotifyFrom;
    @BindView(R2.id.civ_gift_notify_to)
    ImageView civGiftNotifyTo;
    @BindView(R2.id.tv_gift_notify_from_name)
    TextView tvGiftNotifyFromName;
    @BindView(R2.id.tv_gift_notify_gift_num)
    TextView tvGiftNotifyGiftNum;
    @BindView(R2.id.iv_gift_notify_folt)
    ImageView ivGiftNotifyFolt;
    @BindView(R2.id.rl_gift_notify)
    RelativeLayout rlGiftNotify;
    @BindView(R2.id.iv_gift_notify_gift)
    ImageView ivGiftNotifyGift;
    @BindView(R2.id.tv_gift_notify_to_name)
    TextView tvGiftNotifyToName;
    @BindView(R2.id.reward_layout)
    RewardLayout rewardLayout;

    /*** 房间id */
    public String roomId;
    private String roomName;
    public String roomName2;

    /**
     * Each inner list is one batch that playRewardQueue plays as a unit.
     */
    public List<List<SendGiftBean>> giftQueue;

    public boolean isGiftNotifyShowing;

    public String notifyRoomId;

    private String coverUrl;

    private String roomMode;

    private String roomTag;

    public List<VoiceRoomMcInfoBean> micInfoList;

    public VoiceRoomIMFragment imFragment;

    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;

    private ImageUploadUtil.ImageLoader imageOptions;

    private Timer refreshTimer;

    private List<VcGiftNotificationBean> giftNotifications;

    private boolean chatAllowed;

    boolean giftReceived;

    private String ownerId;
    private String ownerUserId;

    private int animationIndex;

    private String currentMusicName;

    private boolean hasPendingMusic;

    private TextView tvRoomTitle;

    private boolean pauseMusicAction;

    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;


    @BindView(R2.id.imv_bg_music)
    ImageView imvBgMusic;
    /**
     * 背景音乐播放音乐的旋转动画
     */
    private Animation bgMusicAnimation;

    private long giftSendTime;

    /**
     * Carried-over countdown time, consumed once by applyGiftBalance.
     */
    private long actGiftTime;

    /**
     * One-shot starting time for the loop request, cleared after checkGiftLoop uses it.
     */
    private long floatWinId;

    private long elapsedTime;
    private int autoUpMic;

    private FaceAniDialog faceDialog;

    private VcGiftInfoBean.GiftListBean.ListBean currentGiftBean;
    private NewGiftFragmentDialog giftDialog;

    private Integer countDownType;


    /**
     * Opens the system overlay permission screen for this package with request code 0.
     */
    @TargetApi(23)
    private void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }


    /**
     * Every result is passed to UMShareAPI first. Request 0 comes back from the overlay settings
     * screen and is ignored. Request 100 resyncs the music spin with the playback state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode != 0) {
            if (requestCode == 100) {
                if (MusicManager.getInstance().isPlaying()) {
                    imvBgMusic.startAnimation(bgMusicAnimation);
                } else {
                    imvBgMusic.clearAnimation();
                }
            }
        }
    }

    /**
     * The float window is built only when none exists. Later calls just restart the room heartbeat
     * and show it. If building fails, the exception is logged, nothing is shown and no heartbeat
     * starts.
     */
    public void showFloatWindow(){
        if (FloatWindow.get() == null) {
            EventTracker2.trackEvent(activity,"FJN-DJSX","房间内-点击缩小房间");
            try {
                //view添加点击事件：返回房间
                View view = LayoutInflater.from(GApplication.getAppContext())
                        .inflate(R.layout.float_window_layout, null);
                ImageView imgHead = (ImageView) view.findViewById(R.id.img_head);
                TextView tvName = (TextView) view
                        .findViewById(R.id.tv_name);
                ImageView icon = (ImageView) view
                        .findViewById(R.id.img_close);
                int height;
                if (PreferenceUtil.getBoolean("isHost")) {
                    tvName.setVisibility(View.GONE);
                    icon.setVisibility(View.GONE);
                    height = DensityUtils.dp2px(GApplication.getAppContext(), 44);
                } else {
                    tvName.setVisibility(View.VISIBLE);
                    icon.setVisibility(View.VISIBLE);
                    height = DensityUtils.dp2px(GApplication.getAppContext(), 44);
                }
                imageOptions.load(coverUrl, imgHead, R.mipmap.icondefalut);
                tvName.setText(roomName2);
                tvName.setSelected(true);
                view.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker2.trackEvent(activity,"FJN-SXFH","房间内-点击缩小房间返回");
                        // Loop and gift times are read from MusicManager before stopGiftTimers
                        // runs, so the reopened room can resume its countdowns. SINGLE_TOP reuses
                        // this activity if it is already on top.
                        long loopTime = MusicManager.getInstance().loopTimeCount();
                        long actGiftTime = MusicManager.getInstance().getCurrActGiftTime();
                        stopGiftTimers();
                        startActivity(VoiceRoomActivity.createIntent(GApplication.getAppContext(),
                                roomId, "1", loopTime,
                                "聊天室页面", actGiftTime).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));

                    }
                }));
                view.findViewById(R.id.img_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On mic with micNUm equal to MIC_TYPE_ON, a dialog event is posted
                        // instead of leaving. Otherwise the window is removed, voice channels and
                        // the room are left, and the heartbeat is stopped. Gift timers stop in
                        // both cases.
                        if (PreferenceUtil.getBoolean("isOnmic") && PreferenceUtil.getString("micNUm").equals(MIC_TYPE_ON)) {
                            BaseCommonDialogEventBean event = new BaseCommonDialogEventBean();
                            EventBus.getDefault().post(event);
                            stopGiftTimers();
                        } else {
                            if (FloatWindow.get() != null) {
                                FloatWindow.destroy();
                            }
                            stopGiftTimers();
                            VoiceEngineWrapper.leaveAllChannels();
                            ApiClient.leaveRoom(PreferenceUtil.getString("roomId"));
                            PreferenceUtil.setBoolean("isclosemic", false);
                            EventTracker.onEvent(activity, "click_window_quit_room");
                            ApiClient.stopRoomHeartbeat();
                        }
                    }
                }));
                FloatWindow
                        .with(GApplication.getAppContext())
                        .setView(view)
                        .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)//设置控件宽高
                        .setHeight(height)
                        .setX(DensityUtils.dp2px(GApplication.getAppContext(),15))                 //设置控件初始位置
                        .setY(DensityUtils.dp2px(GApplication.getAppContext(),
                                DensityUtils.px2dp(GApplication.getAppContext(), DensityUtils.getScreenHeight(GApplication.getAppContext())) - 160))
                        .setDesktopShow(false)                        //不在桌面显示
                        .setMoveType(3,DensityUtils.dp2px(GApplication.getAppContext(),15),DensityUtils.dp2px(GApplication.getAppContext(),15))
                        .build();
                Animation animation = AnimationUtils.loadAnimation(GApplication.getAppContext(),
                        R.anim.rotate_repeat);
                // A linear interpolator keeps the repeating spin at constant speed.
                animation.setInterpolator(new LinearInterpolator());
                imgHead.startAnimation(animation);
            } catch (Exception e) {
                AppLogger.log("initFloatWindow_exception");
            }
        }
        if (FloatWindow.get() != null) {
            ApiClient.startRoomHeartbeat();
            FloatWindow.get().show();
        }
    }
    /**
     * Gifts sent by the current user are skipped. Every other gift is queued as a one-item batch.
     */
    private void addGiftToQueue(VoiceRoomMsgInfoBean bean, VcGiftCusBean cusBean) {
        String fromUid = PreferenceUtil.getString("userId");
        String uid = String.valueOf(bean.getFromUid());
        if (uid.equals(fromUid)) {// 屏蔽本人送出的礼物动效
            return;
        }
        List<SendGiftBean> list = new ArrayList<>();
        SendGiftBean info = new SendGiftBean(bean.getTargetUid(), cusBean.getGiftId(), bean.getFromNick(), bean.getTargetNick(),
                cusBean.getIconUrl(), cusBean.getSingleNum(), 2700);
        list.add(info);
        giftQueue.add(list);

        // isMicOn is true while the playback timer runs. A running timer pulls the next batch
        // itself when it finishes, so a new batch only starts playback when none is running.
        if (!isMicOn) {
            playRewardQueue();
        }

    }

    /**
     * Shows only the head of giftNotifications, and only while no banner is up. The head is
     * removed only when its countdown finishes, and then the next one is shown by recursion. So
     * the queue drains one banner at a time.
     */
    private void showGiftNotification() {
        if (giftNotifications.size() > 0 && !isGiftNotifyShowing) {
            String currentRoomId = PreferenceUtil.getString("roomId");
            VcGiftNotificationBean notification = giftNotifications.get(0);
            if (notification != null) {
                ImageLoadHelper.loadCropped(activity, notification.getFromIcon(), R.mipmap.default_head, civGiftNotifyFrom);
                ImageLoadHelper.loadCropped(activity, notification.getTargetIcon(), R.mipmap.default_head, civGiftNotifyTo);
                ImageLoadHelper.loadFitXy(activity, notification.getGiftIcon(), R.mipmap.img_head_squre, ivGiftNotifyGift);
                tvGiftNotifyGiftNum.setText(String.format("X%d", notification.getGiftCount()));
                tvGiftNotifyFromName.setText(notification.getFromName());
                tvGiftNotifyToName.setText(notification.getTargetName());
                notifyRoomId = notification.getRoomId();
                // The confirm button shows only for notifications from a room other than the
                // current one.
                if (!notifyRoomId.equals(currentRoomId)) {
                    btnGiftNotifyGiftConfirm.setVisibility(View.VISIBLE);
                } else {
                    btnGiftNotifyGiftConfirm.setVisibility(View.GONE);
                }
                // getSecond() is in seconds. For example, 3 gives 3000 ms: slide in over 0–500 ms,
                // hold, then slide out over 3500–4000 ms.
                long gloatTime = (notification.getSecond()) * 1000;

                AnimationSet animationSet = new AnimationSet(true);
                //构造一个位移动画
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(500);
                //动画定义
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                // Slide-out waits for the 500 ms slide-in plus the hold time, so the two
                // translations run back to back inside one set.
                translateAnimation2.setStartOffset(500 + gloatTime);
                translateAnimation2.setDuration(500);
                //将这两个动画添加到集合当中
                animationSet.addAnimation(translateAnimation);
                animationSet.addAnimation(translateAnimation2);
                rlGiftNotify.setVisibility(View.VISIBLE);
                //让布局播放动画
                rlGiftNotify.startAnimation(animationSet);
                VcRoomInterAnimationManager.interRoomMiddleAnim2(activity, ivGiftNotifyFolt);

                isGiftNotifyShowing = true;

                CountdownTask countdownTask = CountdownTask.create();
                // The countdown is hold time plus 1000 ms (500 in, 500 out), so the view is hidden
                // and the flag cleared just as slide-out ends. With 3 seconds that is 4000 ms.
                countdownTask.setTotalMillis(gloatTime + 1000).setOnFinishListener(new CountdownTask.OnFinishListener() {

                    @Override
                    public void onFinish() {
                        rlGiftNotify.setVisibility(View.GONE);
                        isGiftNotifyShowing = false;
                        if (giftNotifications.size() > 0) {
                            giftNotifications.remove(0);
                            showGiftNotification();
                        }
                        countdownTask.cancel();
                    }
                }).start();
            }
        }
    }

    /**
     * 送礼连击动画
     */
    public void putReward(SendGiftBean info) {
        // Each put refreshes the combo display for 3000 ms.
        rewardLayout.put(info);
        rewardLayout.updateRefreshTime(info, 3000);
    }

    /**
     * Cancels playback, drops queued batches and clears isMicOn, so the next gift added starts
     * playback afresh.
     */
    private void clearRewardQueue() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = null;
        giftQueue.clear();
        isMicOn = false;
        animationIndex = 0;
    }

    /**
     * Plays one batch from giftQueue. Items go out from last to first, one per 100 ms Timer tick
     * on a Timer thread. The tick after the index reaches 0 cancels the timer, clears isMicOn and
     * starts the next batch if one is waiting. For a one-item batch: tick at 0 ms puts item 0, and
     * the tick at 100 ms moves on.
     */
    public void playRewardQueue() {
        if (!ListUtils.isEmpty(giftQueue)) {
            List<GiftIdentify> pending = new ArrayList<>();
            if (giftQueue.size() > 0) {
                pending.addAll(giftQueue.get(0));
                giftQueue.remove(0);
            }
            // animationIndex counts the items still to put from this batch.
            animationIndex = pending.size();
            if (!isMicOn) {
                if (refreshTimer != null) {
                    refreshTimer.cancel();
                    refreshTimer = null;
                }
                refreshTimer = new Timer();
                isMicOn = true;
                refreshTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (animationIndex >= 1) {
                            animationIndex--;
                            if (animationIndex < pending.size()) {
                                rewardLayout.put(pending.get(animationIndex));
                            }
                        } else {
                            if (refreshTimer != null) {
                                refreshTimer.cancel();
                                refreshTimer = null;
                            }
                            isMicOn = false;
                            // 继续播放下一组礼物动画
                            if (giftQueue.size() > 0) {
                                playRewardQueue();
                            }
                        }
                    }
                }, 0, 100);
            }
        }
    }

    /**
     * The badge hides when not visible or when num is 0 or below. Counts of 100 or more show
     * "99+": 99 shows "99", 150 shows "99+".
     */
    public void updateUnreadBadge(boolean visible, int num) {
        if (!visible || num <= 0) {
            msgUnReadll.setVisibility(View.GONE);
        } else {
            msgUnReadll.setVisibility(View.VISIBLE);
            msgUnReadTv.setText(num < 100 ? String.valueOf(num) : "99+");
        }
    }


    /**
     * 请求房间信息
     */
    private void requestRoomInfo() {
        Map<String, Object> map = new HashMap<>();
        // Type 2 loads the full room info; requestRoomType passes any other type through.
        map.put("type", 2);
        map.put("roomId", roomId);
        ((VoiceRoomPresenter) mPresenter).loadRoomInfo(map);
    }

    private void requestRoomType(int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", i);
        map.put("roomId", roomId);
        ((VoiceRoomPresenter) mPresenter).loadRoomByType(map);

    }

    /**
     * 检查是否礼物有倒计时
     */
    private void checkGiftLoop() {
        if (!ListUtils.isEmpty(giftList)) {
            VcGiftInfoBean.GiftListBean.ListBean giftLoopBean = null;
            for (int i = 0; i < giftList.size(); i++) {
                if (giftList.get(i).getGiftProperty() == 1) {
                    giftLoopBean = giftList.get(i);
                    giftSendTime = giftLoopBean.getTimer() * 1000;
                    break;
                }
            }
            if (giftLoopBean != null) {
                boolean pending = isGiftPending(giftLoopBean);// 未完成累计赠送
                if (pending) {
                    // A positive floatWinId is used once as the starting time and then reset to 0,
                    // so later calls start from the gift's full timer.
                    long giftTime = floatWinId > 0 ? floatWinId : giftLoopBean.getTimer();
                    MusicManager.getInstance().stopLoopRequest();
                    // roomId must be a numeric string here; Integer.valueOf throws on anything
                    // else.
                    MusicManager.getInstance().startLoopRequest((int) giftTime, Integer.valueOf(roomId),
                            roomName, giftLoopBean.getGiftId(), giftLoopBean.getGiftName(), 1, giftLoopBean.getTimer());
                    floatWinId = 0;
                } else {
                    MusicManager.getInstance().stopLoopRequest();
                }
            }
        }
    }

    /**
     * Missing counts are read as 0. A sumCnt of 0 always means pending. Otherwise the gift is
     * pending until haveToReceiveCnt reaches sumCnt: 3 of 5 is pending, 5 of 5 is not.
     */
    private boolean isGiftPending(VcGiftInfoBean.GiftListBean.ListBean giftLoopBean) {
        if (giftLoopBean == null) {
            return false;
        }
        Integer sumCnt = giftLoopBean.getSumCnt() == null ? 0 : giftLoopBean.getSumCnt();
        Integer haveToReceiveCnt = giftLoopBean.getHaveToReceiveCnt() == null ? 0 : giftLoopBean.getHaveToReceiveCnt();
        if (sumCnt == 0) {
            return true;
        } else if (haveToReceiveCnt < sumCnt) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns roomMode.
     */
    public String getRoomTitle() {
        return roomMode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((VoiceRoomPresenter) mPresenter).refreshData();
        if (rewardLayout != null) {
            rewardLayout.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rewardLayout != null) {
            rewardLayout.onPause();
        }
    }


    /**
     * Stops both the gift loop request and the room interval timer.
     */
    public void stopGiftTimers(){
        MusicManager.getInstance().stopLoopRequest();
        MusicManager.getInstance().stopIntervalRoomTime();
    }

    /*****
     * 等级变化通知
     *********/
    @Subscribe
    public void lvDialogEvent(LVEventBusBean bean) {
        if(null!=bean){
            // The level-up dialog is shown only while this activity is on top.
            if( MineActivityManager.isActivityTop(VoiceRoomActivity.class, this)){
                DialogUtils.showLevelUpDialog(this,bean);
            }
        }
    }


    private void openKsWeb() {
        startActivity(KSWebActivity.createRoomIntent(activity, roomId));
    }

    private void openReportPage() {
        String token = PreferenceUtil.getString("token");
        String url = ApiConfig.H5_BASE_URL + getString(R.string.url_vc_to_report_room) +
                "?token=" + token + "&roomId=" + roomId + "&userId=" + PreferenceUtil.getString("userId")
                + "&reportedUserId=" + ownerId;
        Map<String, String> params = new HashMap<String, String>();
        OpinionWebActivity.start(activity, url);
    }

    private void refreshImFragment() {
        if (imFragment != null) {
            int userRole = getUserRole();
            String ownerUserId = this.ownerUserId;
            imFragment.setSelfRole(userRole, ownerUserId);
        }
    }

    /**
     * ownerId is checked first, so a user matching both ids gets 400. Then ownerUserId gives 0 and
     * a listed room user gives 300; anyone else gets -1.
     */
    private int getUserRole() {
        int role = -1;
        String userId = PreferenceUtil.getString("userId");
        if (userId.equals(ownerId)) {
            role = 400;
        } else if (userId.equals(ownerUserId)) {
            role = 0;
        } else if (isInRoomUserIds(userId)) {
            role = 300;
        }
        return role;
    }

    /**
     * Dispatches on the event's parameter string. "smzwc" changes role "5" to "3" only while chat
     * is allowed.
     */
    @Subscribe
    public void commonEvent(PubEventBusBean bean) {
        if (null != bean) {
            if (bean.getParamStr().equals("zfbPaySuccess")) {
                ((VoiceRoomPresenter) mPresenter).refreshData();
            } else if (bean.getParamStr().equals("closeroom")) {
                exitRoom();
            }else if (bean.getParamStr().equals("smzwc")) {
                if(chatAllowed&&userRole== "5"){
                    userRole= "3";
                }
            } else if (bean.getParamStr().equals("closeinput")) {
                setChatMode(false);
            }
        }
    }


    @Subscribe
    public void ZdGetDataEvent(ZdRecordEvent event) {
        if (event != null) {
            if(event.getEventType().equals("maishangbiaoqing")){
                FaceBean faceBean = event.getBean1();
                Map<String, Object> params = new HashMap<>();
                params.put("id", faceBean.getId());
                params.put("roomId", roomId);
                ((VoiceRoomPresenter) mPresenter).sendMicFace(params);
                if(faceDialog!=null) {
                    faceDialog.dismiss();
                    faceDialog = null;
                }
            }
        }
    }


    /**
     * 更新礼物使用情况
     *
     * @param gifts
     * @param freeCount
     */
    private void applyGiftBalance(List<VcGiftInfoBean.GiftListBean.ListBean> gifts, int freeCount) {
        if (freeCount > 0&&giftDialog!=null) {
            giftDialog.c(freeCount);
        }
        for (VcGiftInfoBean.GiftListBean.ListBean giftBean : gifts) {
            if (giftBean.getGiftProperty() == 4) {
                if (freeCount > 0) {
                    giftBean.setBalanceCount(freeCount);
                }
                currentGiftBean = giftBean;
                break;
            }
        }
        if (currentGiftBean != null) {
            // The countdown starts only when giftReceived is set, the gift has a positive timer
            // and it is still pending. The native timer is in ms, e.g. 60 gives 60000.
            if (giftReceived && currentGiftBean.getTimer() > 0 && isGiftPending(currentGiftBean)) {
                currentGiftBean.setNativeTimer(currentGiftBean.getTimer() * 1000);
                currentGiftBean.setReceiveType(currentGiftBean.getReceiveType() == null ? 2 : currentGiftBean.getReceiveType());
                countDownType = currentGiftBean.getReceiveType();
                long countDownTime;
                // A carried-over actGiftTime is used once and then cleared; otherwise the
                // countdown starts from the full timer.
                if (actGiftTime > 0) {
                    countDownTime = actGiftTime;
                } else {
                    countDownTime = currentGiftBean.getTimer();
                }
                actGiftTime = 0;
                startCountDown(countDownTime, currentGiftBean.getTimer());
                // The interval is stopped before the new time is set and restarted, so it does not
                // keep running on the old value.
                MusicManager.getInstance().stopIntervalRoomTime();
                MusicManager.getInstance().setActGiftTime(countDownTime);
                MusicManager.getInstance().startIntervalRoomTime();
            }
        } else {
            MusicManager.getInstance().stopIntervalRoomTime();
        }
    }


    public interface ResultCallback<T> {
        public void onResult(T result);
    }

    private MusicServiceConnection musicConnection;

    /**
     * On connect, the binder goes to MusicManager before the spin animation is synced to playback.
     * Disconnect leaves state as it is.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) service;
            MusicManager.getInstance().bindService(binder);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    }

}
