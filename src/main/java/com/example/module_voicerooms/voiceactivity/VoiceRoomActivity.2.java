package com.example.module_voicerooms.voiceactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.bb;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.ZdInfoBean;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.eventbusbean.ConfigEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.ComboGift.GiftIdentify;
import com.example.module_commonlib.widget.ComboGift.RewardLayout;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_loglib.AppLogger;
import com.example.module_main.face.FaceAniDialog;
import com.example.module_main.throwingeggs.ThrowMainDiaActivity;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.anim.GiftAnimHelper;
import com.example.module_voicerooms.anim.ScaleBounceAnimator;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.BaoMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.example.module_voicerooms.voicebean.SendGiftBean;
import com.example.module_voicerooms.voicebean.VcSpecialLevelBean;
import com.example.module_voicerooms.voicefragment.quickSend.QuickMakeFragmentDialog;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendFragmentDialog;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.DrawerEdgeSizeUtils;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    private static final String FLAG_ON = "1";
    public static final int NO_POSITION = -1;

    @BindView(R.layout.interact_skilllist_layout)
    DrawerLayout drawerlayout;
    @BindView(R.layout.voice_module_manage_empty_view)
    ImageView imgBack;
    @BindView(R2.id.ll_msg_svga)
    SVGAImageView ll_msg_svga;
    @BindView(R.layout.activity_auth_success)
    SVGAImageView svgaAnimaview;
    @BindView(R.layout.activity_bind_phone)
    LottieAnimationView animationView;
    @BindView(R2.id.svg_pk_anima_view)
    SVGAImageView voiPkAnimaSvga;
    @BindView(R2.id.rlList)
    RecyclerView rlList;
    @BindView(R2.id.quicksend)
    FrameLayout quicksend;
    @BindView(R2.id.rewardLayout)
    RewardLayout rewardLayout;
    @BindView(R2.id.imgzdicon)
    ImageView imgzdicon;

    public VoiceRoomIMFragment imFragment;

    public String userRole;

    public String roomMode2;
    public String roomId;
    public boolean isMicOn;
    private boolean chatAllowed;
    private String isSmallFlag;

    public RippleCallback layoutHelper;
    private String roomMode;
    private int bgmMode;

    private boolean isGiftRunning;

    int micIndex;
    private int micNumberIndex;
    private int followStatus;
    private int kickOperation;

    private VcGiftPackInfoBean giftPackInfo;
    private ZdInfoBean zdInfo;


    public List<VoiceRoomMcInfoBean> micList;
    private List<VoiceRoomMcInfoBean> mcList;
    private List<VoiceRoomMcInfoBean> mcListBackup;
    private List<VoiceRoomMcInfoBean> baoMicList;

    private Dialog exitDialog;
    private Dialog confirmDialog;
    private Dialog canDeliverDialog;


    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;

    private QuickSendFragmentDialog quickSendDialog;
    private QuickMakeFragmentDialog quickMakeDialog;
    private FaceAniDialog faceDialog;
    private boolean faceShown;
    private OnMicIndexAdapter micIndexAdapter;
    private UpMicIndexAdapter upMicAdapter;
    private BaoMicIndexAdapter baoMicAdapter;

    private List<String> historyKeywords;
    private IVoiceSearchInfoManage searchInfoManage;


    private String acceptHost;

    private String inputRoomPwd;
    private int inputInvitation;

    private String ownerId;
    private String ownerUserId;

    private VoiceRoomMcInfoBean selfMcInfo;
    private String roomHost;
    private double balance;
    private VoiceRoomActivityMembers roomMemberHelper;
    private com.app.hubert.guide.core.b_2 guideController;

    private MusicServiceConnection musicConnection;
    private Animation bgMusicAnimation;

    private VoicePkFragment pkFragment;
    private long floatWinId;

    private String currentMusicName;
    private long actGiftTime;
    private String giftIcon;
    private String giftName;

    public List<SendGiftBean> pendingGifts;

    private void initRewardLayout() {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter() {
            @Override
            public boolean checkUnique(GiftIdentify gift1, GiftIdentify gift2) {
                return isSameGift((SendGiftBean) gift1, (SendGiftBean) gift2);
            }


            @Override
            public GiftIdentify generateBean(GiftIdentify gift1) {
                return cloneGift((SendGiftBean) gift1);
            }

            @Override
            public void onKickEnd(GiftIdentify gift1) {
                removeGift((SendGiftBean) gift1);
            }

            @Override
            public View onInit(View relativeLayout, GiftIdentify totalGift1) {
                return initGiftView(relativeLayout, (SendGiftBean) totalGift1);
            }

            @Override
            public View onUpdate(View relativeLayout, GiftIdentify totalGift1, GiftIdentify totalGift2) {
                return updateGiftView(relativeLayout, (SendGiftBean) totalGift1, (SendGiftBean) totalGift2);
            }


            public View initGiftView(View laytout, SendGiftBean bean) {
                TextView tvCount = laytout.findViewById(R.id.tv_gift_amount);
                TextView tvUserName = laytout.findViewById(R.id.send_user_tv);
                TextView tvGiftName = laytout.findViewById(R.id.accept_user_tv);
                ImageView tvGift = laytout.findViewById(R.id.ivgift);

                String sedName = bean.getUserName();
                tvUserName.setText(sedName + "");
                tvGiftName.setText(bean.getGiftName());
                ImageLoadHelper.loadNoCache(activity, bean.getGiftImg(), tvGift);

                tvCount.setText("x" + bean.getTheSendGiftSize());
                // This seeds the running count with the first batch size, so the first update adds
                // to that base and not to zero.
                bean.setTheGiftCount(bean.getTheSendGiftSize());
                return laytout;
            }

            public View updateGiftView(View giftView, SendGiftBean bean1, SendGiftBean bean2) {
                ImageView tvGift = giftView.findViewById(R.id.ivgift);
                TextView combo = giftView.findViewById(R.id.tv_gift_amount);
                // The update adds bean1's own send size to bean1's stored count; bean2 is not
                // read. For example, a stored count of 3 with a send size of 3 shows "x6" and
                // stores 6.
                int size = Integer.valueOf(bean1.getTheGiftCount());
                size += bean1.getTheSendGiftSize();
                combo.setText("x" + size);
                ImageLoadHelper.loadNoCache(activity, bean1.getGiftImg(), tvGift);
                new ScaleBounceAnimator().bounce(combo);
                bean1.setTheGiftCount(size);
                return giftView;
            }


            public void removeGift(SendGiftBean bean1) {

            }

            @Override
            public void onComboEnd(GiftIdentify totalGift1) {
                endCombo((SendGiftBean) totalGift1);
            }

            // When a combo ends, the gifts collected meanwhile are flushed into the play queue.
            public void endCombo(SendGiftBean bean1) {
                flushPendingGifts();
            }

            // Two entries merge into one combo row only when both the gift id and the user id
            // match.
            public boolean isSameGift(SendGiftBean g1, SendGiftBean g2) {
                return g1.getTheGiftId() == g2.getTheGiftId() && g1.getTheUserId() == g2.getTheUserId();
            }

            // Returns null if cloning throws. generateBean then hands that null to RewardLayout.
            public SendGiftBean cloneGift(SendGiftBean gift) {
                try {
                    return (SendGiftBean) gift.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void addAnim(View giftView) {
                TextView tvNum = giftView.findViewById(R.id.tv_gift_amount);
                ImageView tvGift = giftView.findViewById(R.id.ivgift);

                // Two separate instances are loaded so the row and the gift icon each run their
                // own entrance animation.
                Animation enter1 = GiftAnimHelper.loadGiftIn(VoiceRoomActivity.this);
                Animation enter = GiftAnimHelper.loadGiftIn(VoiceRoomActivity.this);
                ScaleBounceAnimator animator = new ScaleBounceAnimator();
                enter.setStartTime(500);
                enter.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The count stays hidden during the icon's entrance. It appears with a
                        // bounce only when that animation ends.
                        tvNum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvNum.setVisibility(View.VISIBLE);
                        animator.bounce(tvNum);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                giftView.startAnimation(enter1);
                tvGift.startAnimation(enter);
            }

            @Override
            public AnimationSet outAnim() {
                return GiftAnimHelper.loadGiftOut(VoiceRoomActivity.this);
            }
        });
    }

    public void flushPendingGifts() {
        if (pendingGifts.size() > 0) {
            Collections.sort(pendingGifts, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareGifts((SendGiftBean) o, (SendGiftBean) t1);
                }

                // Gifts are ordered by user name, then by gift name. A key is compared only when
                // bb.a is false for both names. If no key decides, the result is 0, and
                // Collections.sort is stable, so those gifts keep their arrival order.
                public int compareGifts(SendGiftBean gift1, SendGiftBean gift2) {
                    if (!bb.a((CharSequence) gift1.getUserName()) && !bb.a((CharSequence) gift2.getUserName())) {
                        if (gift1.getUserName().compareTo(gift2.getUserName()) > 0) {
                            return 1;
                        } else if (gift1.getUserName().compareTo(gift2.getUserName()) < 0) {
                            return -1;
                        }
                    }
                    if (!bb.a((CharSequence) gift1.getGiftName()) && !bb.a((CharSequence) gift2.getGiftName())) {
                        if (gift1.getGiftName().compareTo(gift2.getGiftName()) > 0) {
                            return 1;
                        } else if (gift1.getGiftName().compareTo(gift2.getGiftName()) < 0) {
                            return -1;
                        }
                    }
                    return 0;
                }
            });
            // The sorted list itself goes into the queue as one batch. It is then replaced with a
            // fresh list, so gifts that arrive later never join a batch that is already queued.
            giftQueue.add(pendingGifts);
            pendingGifts = new ArrayList<>();
        }
        // The queue plays only while isMicOn is false. Queued batches wait for a later flush
        // otherwise.
        if (giftQueue.size() > 0 && !isMicOn) {
            playRewardQueue();
        }
    }

    public List<List<SendGiftBean>> giftQueue;
    boolean comboActive;

    private void initAnimations() {
        //初始化动画
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                animationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationView.setVisibility(View.GONE);
                playNextGift();
            }
        });
        // When a gift SVGA finishes, the next queued gift is played.
        bindSvgaCallback(svgaAnimaview, new ResultCallback() {
            @Override
            public void onResult(Object t) {
                playNextGift();
            }
        });
        // A null callback means the PK animation only clears and hides itself. It never advances
        // the gift queue.
        bindSvgaCallback(voiPkAnimaSvga, null);
        CommonUtils.playSvgaAnimation(activity, ll_msg_svga, "voicemsg", -1, true);
    }

    private void bindSvgaCallback(SVGAImageView svga, ResultCallback cal) {
        svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // The drawable is cleared and the view hidden before the callback runs, so the
                // next animation starts on an empty view.
                svga.setImageDrawable(null);
                svga.d();
                svga.clearAnimation();
                svga.setVisibility(View.GONE);
                if (cal != null) {
                    cal.onResult(null);
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }

        });
    }

    /**
     * This is used raw here, so onResult receives null as an Object.
     */
    public interface ResultCallback<T> {
        void onResult(T t);
    }

    private NetworkUtils.OnNetworkStatusChangedListener createNetworkListener() {
        return new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                isGiftRunning = false;
            }

            // isGiftRunning works here as a "was connected" flag. Because it starts false, the
            // first onConnected after registration also calls queryRoomStatus.
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                // reload the room only when the connection comes back after a drop
                if (!isGiftRunning) {
                    queryRoomStatus();
                }
                isGiftRunning = true;
            }
        };
    }

    private void showImFragment(String headerImageUrl, VcSpecialLevelBean expressionSet, boolean visibleLevelForUserName) {
        VoiceRoomIMFragment fragment = VoiceRoomIMFragment.newInstance(headerImageUrl, historyKeywords, ownerId, expressionSet, getUserRole(), ownerUserId, visibleLevelForUserName);
        imFragment = fragment;
        // commitAllowingStateLoss lets this run after the state is saved without throwing. The
        // replacement may then be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, imFragment).commitAllowingStateLoss();
        scheduleRoomUpdate();

        ApiClient.stopRoomHeartbeat();
        scheduleIdleCheck();
    }

    private void showPkFragment() {
        pkFragment = VoicePkFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pk_content, pkFragment).commitAllowingStateLoss();
    }

    /**
     * If there is no intent, every extra keeps its field default: null strings and 0 numbers.
     */
    private void initRoomFromIntent() {
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("voiceRoomId");
            currentMusicName = getIntent().getStringExtra("voiceRoomIdtype");
            isSmallFlag = getIntent().getStringExtra("isSmall");
            acceptHost = getIntent().getStringExtra("acceptHost");
            floatWinId = getIntent().getLongExtra("floatWin", 0);
            actGiftTime = getIntent().getLongExtra("actGiftTime", 0);
            giftName = getIntent().getStringExtra("last_referrer");
            giftIcon = getIntent().getStringExtra("inputRoomType");
            inputRoomPwd = getIntent().getStringExtra("inputRoom_pwd");
            inputInvitation = getIntent().getIntExtra("input_invitation", 0);
        }

        String value;
        // A null or empty isSmall flag is treated as "". The gift timers are stopped unless the
        // flag equals "1".
        if (TextUtils.isEmpty(isSmallFlag)) {
            value = "";
        } else {
            value = isSmallFlag;
        }
        if (!value.equals(FLAG_ON)) {
            stopGiftTimers();
        }
        CommonUtils.setVerticalFourColumnGrid(activity, rlList);
        enterRoom();
        setupGlobalLayoutListener();
        initMicChangeListener();
        loadRoomData();
        showPkFragment();
        // For acceptHost, "2" switches to room mode 2 and "1" loads the rank list. Any other value
        // does neither.
        if ("2".equals(acceptHost)) {
            setRoomMode(2);
        } else if ("1".equals(acceptHost)) {
            loadRankList();
        }
        // The application context is used so the animation holds no reference to this activity.
        bgMusicAnimation = AnimationUtils.loadAnimation(GApplication.getAppContext(), R.anim.rotate_repeat_1);
        LinearInterpolator lin = new LinearInterpolator();
        // A linear interpolator keeps the repeating rotation at a constant speed.
        bgMusicAnimation.setInterpolator(lin);
        searchInfoManage = new IVoiceSearchInfoManage() {

            @Override
            public void kickoff(String userId, int kickOper) {
                //踢人操作
                kickOperation = kickOper;
                inviteUser(userId);
            }

            @Override
            public void getPersonalInfo(String headerImageUrl) {
                //获取个人资料
                openRoomPhoto(headerImageUrl);
            }
        };
        // The left and right draggers both get the same 0.5f setting.
        DrawerEdgeSizeUtils.setDrawerLeftEdgeSize(activity, drawerlayout, 0.5f, "mLeftDragger");
        DrawerEdgeSizeUtils.setDrawerLeftEdgeSize(activity, drawerlayout, 0.5f, "mRightDragger");
        PreferenceUtil.setString("roomId", roomId);
        layoutHelper = CommonUtils.createRippleCallback();
        gestureListener = new GestureDetector.SimpleOnGestureListener() {

            //用户按下屏幕、快速移动后松开即触发这个事件
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                    float velocityY) {
                float distance1 = e1.getX() - e2.getX();//向左滑动
                float distance2 = e2.getX() - e1.getX();//向右滑动
                float distance3 = e1.getY() - e2.getY();//向上滑动
                float distance4 = e2.getY() - e1.getY();//向下滑动
                // Only a rightward fling of more than 50 px acts. A leftward one is ignored.
                // Returning false leaves the fling unconsumed.
                if (distance1 > 50) {

                } else if (distance2 > 50) {
                    // guideController.d() is called before the drawer toggles on each rightward
                    // fling.
                    guideController.d();
                    toggleSearchDrawer();
                }
                return false;
            }
        };
        gestureDetector = new GestureDetector(this, gestureListener);

        initEggIcon();
        // The floating window is removed 200 ms after setup. Any exception is only printed, so
        // room setup continues.
        imgBack.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (FloatWindow.get() != null)
                        FloatWindow.destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    private void bindMusicService() {
        Intent bindIntent = new Intent(this, MusicService.class);
        musicConnection = new MusicServiceConnection();
        // BIND_AUTO_CREATE creates MusicService if it is not already running.
        bindService(bindIntent, musicConnection, Context.BIND_AUTO_CREATE);
    }

    private class MusicServiceConnection implements ServiceConnection {

        public MusicServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {// 连接成功
            MusicManager.getInstance().bindService((MusicService.MusicBinder) service);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {// 断开连接
        }
    }


    private void initEggIcon() {
        imgzdicon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Clicks do nothing until showZdInfo has delivered the info.
                if (zdInfo == null) {
                    return;
                }
                ThrowMainDiaActivity.start(activity, zdInfo.getPrice(), zdInfo.getEggId());
            }

            @Override
            protected void onFastClick(View view) {

            }
        }));
        roomMemberHelper.loadZdInfo();
    }

    @Override
    public void showZdInfo(ZdInfoBean bean) {
        zdInfo = bean;
        // The icon is shown only when the "egg_switch" preference is on and zdInfo reports open.
        if (PreferenceUtil.getBoolean("egg_switch") && zdInfo.isOpen()) {
            imgzdicon.setVisibility(View.VISIBLE);
        } else {
            imgzdicon.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void configEvent(ConfigEvent o) {
        if (o == null || o.getConfigBean() == null) {
            return;
        }
        // Only config type 1 changes the icon. It then needs egg_switch to be 1 and zdInfo to be
        // loaded and open.
        if (o.getConfigType() == 1) {
            AppLogger.log("config_event", "voiceroom ---> configEvent" + o.getConfigBean().getEgg_switch());
            //更新软件配置信息
            if (o.getConfigBean().getEgg_switch() == 1 && zdInfo != null && zdInfo.isOpen()) {
                imgzdicon.setVisibility(View.VISIBLE);
            } else {
                imgzdicon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showFaces(List<FaceBean> lists) {
        faceDialog = new FaceAniDialog(activity, R.style.AppDialog_Transparent);
        faceDialog.showFaces(lists, faceShown);
    }

    @Override
    public void onInviteCancelled() {
        ToastUtils.showShortToast((CharSequence) "get face list lost");
    }

    @Override
    public void resetView() {
        ToastUtils.showShortToast((CharSequence) activity.getResources().getString(R.string.controlSucc));
        if (quickSendDialog != null) {
            quickSendDialog.notifyListener();
        }
    }

    @Override
    public void showQuickAwards(List<QuickSendResponse.VoiQuickAward> awardList) {
        // bgmMode counts the awards whose status is not 0. It is reset on each call, so a repeated
        // response does not add to the old total.
        bgmMode = 0;
        // A null or empty award list leaves bgmMode at 0.
        if (!ListUtils.isEmpty(awardList)) {
            for (int i1 = 0; i1 < awardList.size(); i1++) {
                QuickSendResponse.VoiQuickAward info = awardList.get(i1);
                if (info.getStatus() != 0) {
                    bgmMode++;
                }
            }
        }
        // The quick-send entry is shown only in room mode "2", and only when at least one award is
        // active or the user role is not "5".
        if ("2".equals(roomMode) && (bgmMode > 0 || !userRole.equals("5"))) {
            quicksend.setVisibility(View.VISIBLE);
        } else {
            quicksend.setVisibility(View.GONE);
        }

        List<VcGiftInfoBean.GiftListBean.ListBean> list = new ArrayList<>();
        VcGiftInfoBean.GiftListBean classice = giftPackInfo.getClassice();
        VcGiftInfoBean.GiftListBean privileges = giftPackInfo.getPrivileges();
        if (classice != null && !ListUtils.isEmpty(classice.getList())) {
            list.addAll(classice.getList());
        }
        if (privileges != null && !ListUtils.isEmpty(privileges.getList())) {
            list.addAll(privileges.getList());
        }
        //自动排序
        Collections.sort(list, (gift1, gift2) ->
                (int) (gift1.getGugudou() - gift2.getGugudou())
        );
        // diffG counts the gifts skipped so far, so i2 - diffG is the gift's position among the
        // matched gifts. For example, with gugudou values 0, 0, 10, 20, the gift at i2 = 2 gets
        // position 0 and the one at i2 = 3 gets position 1.
        int diffG = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            VcGiftInfoBean.GiftListBean.ListBean gift = list.get(i2);
            if (gift.getGugudou() > 0 && !ListUtils.isEmpty(awardList)) {
                for (int i1 = 0; i1 < awardList.size(); i1++) {
                    QuickSendResponse.VoiQuickAward info = awardList.get(i1);
                    if (info.getGift() != null && gift.getGiftId() == info.getGift().getGiftId()) {
                        QuickSendResponse.qGiftBean g1 = new QuickSendResponse.qGiftBean(gift, info.getGift().getCount(), i2 - diffG, 0);
                        info.setGift1(g1);
                    }
                    if (info.getDoubleGift() != null && gift.getGiftId() == info.getDoubleGift().getGiftId()) {
                        QuickSendResponse.qGiftBean g2 = new QuickSendResponse.qGiftBean(gift, info.getDoubleGift().getCount(), i2 - diffG, 0);
                        info.setDoubleGift1(g2);
                    }
                }
            } else {
                // This runs for any gift with gugudou of 0 or less. It also runs for every gift
                // when awardList is empty.
                diffG += 1;
            }
        }
        // Each dialog receives the updated awards only if it has been created.
        if (quickSendDialog != null) {
            quickSendDialog.updateAwards(awardList);
        }
        if (quickMakeDialog != null) {
            quickMakeDialog.refreshList(awardList, true);
        }
    }

}
