package com.example.module_voicerooms.voiceactivity;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_main.face.FaceAniDialog;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.BaoMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchInfoAdapter;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voicePkFragment.MyDialogFragment;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.CommonPopWindow;
import com.example.module_voicerooms.voicemanage.IMicCHangeTypeManage;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.example.module_voicerooms.voicemanage.VoiAnimaManager;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNotificationBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    private static final int DEFAULT_COUNT = 50;

    @BindView(R.layout.main_cus_vipbadge_progress_lay)
    FrameLayout flClosemic;
    @BindView(R.layout.lucky_reward_layout)
    FrameLayout flBaomic;
    @BindView(R.layout.main_module_addorder_details_jsyw)
    FrameLayout flGift;
    @BindView(R.layout.main_module_custom_session_frag)
    LinearLayout fl_pk_content;
    @BindView(R.layout.activity_refresh_skill_price)
    ViewGroup bottomLayll;
    @BindView(R.layout.message_adapter_content_file)
    LinearLayout giftAnimall;
    @BindView(2131494037)
    LinearLayout llHouseclose;
    @BindView(2131494078)
    LinearLayout llOneNine;
    @BindView(2131494080)
    LinearLayout llOnlineNum;
    @BindView(2131494081)
    LinearLayout llOnlineNumOne;
    @BindView(2131494701)
    RecyclerView rlList;
    @BindView(2131495598)
    LinearLayout rootView;
    @BindView(2131495065)
    TextView tvBaomicRed;
    @BindView(2131495330)
    TextView tvUpmicRed;
    @BindView(2131495331)
    TextView tvUpmicRedPK;
    @BindView(2131495249)
    TextView tv_pk_rule;
    private Dialog loadingDialog;

    private String roomMode;
    public String roomMode2;
    private String ownerUserId;
    private int followStatus = 0;
    public String userRole;                    //用户在当前房的角色
    public String clickAction;                 //用户点击行为

    private double balance = 0.00;
    public String roomSession;

    public int currentMicIndex;
    public int roomType;
    private VoicePkFragment pkFragment;
    public VoiceRoomIMFragment imFragment;
    public CommonPopWindow micPopWindow;
    private TextView tvRoomTitle;
    private boolean isGuideShown;
    private boolean baoMicDialogShowing;
    @BindView(2131493726)
    ImageView imvBgMusic;

    private boolean countDownFlag;
    private OnMicIndexAdapter micIndexAdapter;
    private UpMicIndexAdapter upMicAdapter;
    public RippleCallback layoutHelper;
    private BaoMicIndexAdapter baoMicAdapter;
    private boolean isFollowing;

    private IVoiceSearchInfoManage searchInfoManage;
    private VoiceSearchInfoAdapter searchInfoAdapter;

    private int loveStatus;
    private List<FigureloveResponse.ListBean> loveList;


    private class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicManager.getInstance().bindService((MusicService.MusicBinder) service);
            if (MusicManager.getInstance().isPlaying()) {
                // The music icon animation is synced to the player state as soon as the service
                // binds.
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @BindView(2131493748)
    ImageView imputMsgIv;
    @BindView(R.layout.item_voice_personal_info_skill)
    TextView faceMsgTv;

    @BindView(R.layout.main_module_order_details_info_seller_jjsf_lay)
    FrameLayout flUpmic;
    @BindView(R.layout.main_module_order_details_info_seller_lay)
    FrameLayout flUpmicPk;



    private void updateRoomViews() {
        // Only roomMode "2" shows the online counters, gift button and input. Within it, roomType
        // 9 shows the seat grid, 2 shows the PK area and rule, and 1 hides llOneNine.
        boolean isRoom2 = "2".equals(roomMode);
        llOnlineNum.setVisibility(isRoom2 ? View.VISIBLE : View.GONE);
        llOnlineNumOne.setVisibility(isRoom2 ? View.VISIBLE : View.GONE);
        llHouseclose.setVisibility(isRoom2 ? View.GONE : View.VISIBLE);

        // 正方形房间 显示9宫格麦位布局
        rlList.setVisibility(isRoom2 && roomType == 9 ? View.VISIBLE : View.GONE);
        fl_pk_content.setVisibility(isRoom2 && roomType == 2 ? View.VISIBLE : View.GONE);
        llOneNine.setVisibility(isRoom2 && roomType == 1 ? View.GONE : View.VISIBLE);

        flGift.setVisibility(isRoom2 ? View.VISIBLE : View.GONE);
        // 快捷送礼悬浮窗引导
        showQuickSendGuide();
        // "isHost" is written by updateMicList, so this reflects the last mic update.
        imvBgMusic.setVisibility(PreferenceUtil.getBoolean("isHost") && isRoom2 ? View.VISIBLE : View.GONE);
        imputMsgIv.setVisibility(isRoom2 ? View.VISIBLE : View.INVISIBLE);
        faceMsgTv.setVisibility(isRoom2 ? View.VISIBLE : View.INVISIBLE);

        tv_pk_rule.setVisibility(roomType == 2 && "2".equals(roomMode) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示快捷送礼气泡引导
     */
    private void showQuickSendGuide() {
        // The flag is set before the room-mode check, so the guide is tried at most once per
        // activity instance. If roomMode is not "2" on that first call, the guide is never shown
        // later.
        if (isGuideShown) return;
        isGuideShown = true;
        if ("2".equals(roomMode)) {
            NewbieGuide
                    .with(activity)
                    .setLabel("quicksend")
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(true)
                            .setLayoutRes(R.layout.guide_quick_gift_lay))
                    .show();
        }
    }

    public IMicCHangeTypeManage micChangeManager;

    private void initMicChangeListener() {
        micChangeManager = new IMicCHangeTypeManage() {
            @Override
            public void shangmai() {
                // The branch depends on whether the current user is already on a mic; isBlockMic
                // is set before clearMic is called.
                if (imFragment != null && imFragment.isOnMic) {
                    isBlockMic = true;
                    clearMic(currentMicIndex);
                } else {
                    setMicLock(currentMicIndex, 1);
                }
            }

            @Override
            public void xiamai() {
                // countDownFlag is true only while the current user holds the host seat, as set in
                // updateMicList.
                if (countDownFlag) {
                    loadRankList();
                } else {
                    lockMic(currentMicIndex);
                }

                EventTracker.onEvent(activity, "click_bubble_micro_drop");
            }

            @Override
            public void jinmai() {

            }

            @Override
            public void jiemai() {

            }

            @Override
            public void suowei() {
                // Status 3 is the value the seat click handler treats as locked; jiesuo sets it
                // back to 1.
                changeMicType(currentMicIndex, 3);
                EventTracker.onEvent(activity, "click_bubble_micro_lock");

            }


            @Override
            public void baoxia() {

            }

            @Override
            public void jiesuo() {
                changeMicType(currentMicIndex, 1);
                EventTracker.onEvent(activity, "click_bubble_micro_unlock");
            }


            @Override
            public void baomai() {
                // PK rooms (roomType 2) open the mic list dialog instead of the pick-up dialog,
                // and only the pick-up path is tracked.
                if (roomType == 2) {
                    showMicDialog(currentMicIndex);
                } else {
                    showBaoMicDialog(currentMicIndex);
                    EventTracker.onEvent(activity, "click_bubble_micro_pick");
                }
            }

            @Override
            public void countDown() {

            }

        };
    }

    private List<VoiceRoomMcInfoBean> micListCopy;
    private List<VoiceRoomMcInfoBean> mcList;
    private VoiceRoomMcInfoBean selfMcInfo;

    // 同步小包间礼物接口需要的数据
    private List<VoiceRoomMcInfoBean> micBeanList;
    private int lastMicIndex;

    public VoiceRoomMcInfoBean selectedMc;       //用户选择的麦位
    public String selectedUserId;

    private List<VcGiftNotificationBean> giftNotifications;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;      //本房间礼物列表

    private List<VoiceRoomMcInfoBean> baoMicList;
    public List<VoiceRoomMcInfoBean> upMicList;
    public List<VoiceRoomMcInfoBean> micList;

    /**
     * 标记麦上用户的麦位（主持或序号），并同步给礼物弹窗
     */
    private void updateMicLocations(List<VoiceRoomMcInfoBean> list) {
        // Each update builds a fresh list and replaces micBeanList. The gift dialog receives it
        // only if it already exists.
        List<VoiceRoomMcInfoBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            VoiceRoomMcInfoBean bean = list.get(i);
            if (bean != null && !bean.getUserId().equals("0")) {
                if (bean.getUserId().equals(ownerUserId)) {
                    bean.setMcLocation("主持");
                } else {
                    bean.setMcLocation("" + i);
                }
                result.add(bean);
            }
        }
        micBeanList = result;
        if (giftDialog != null) {
            giftDialog.setMicList(micBeanList);
        }
    }

    /**
     * 过滤掉空麦位
     */
    private List<VoiceRoomMcInfoBean> filterOccupiedMics(List<VoiceRoomMcInfoBean> list) {
        List<VoiceRoomMcInfoBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Order is kept, and userId "0" marks an empty seat.
            VoiceRoomMcInfoBean bean = list.get(i);
            if (!bean.getUserId().equals("0")) {
                result.add(bean);
            }
        }
        return result;
    }


    /**
     * 根据麦序信息更新麦上用户及当前用户的角色和麦状态
     *
     * @param list
     */
    @SuppressLint("NewApi")
    public void updateMicList(List<VoiceRoomMcInfoBean> list) {

        if (list == null) return;
        // Both fields hold the caller's list itself, not a copy. Removing the host entry further
        // down also removes it from the caller's list and from micListCopy.
        this.mcList = list;
        this.micListCopy = list;

        //主持信息
        selfMcInfo = list.size() > 0 ? list.get(0) : null;
        // The last entry always gets the boss flag, whichever user sits there.
        list.get(list.size() - 1).setBoss(true);
        bindMicInfo(selfMcInfo);

        // This runs before the host entry is removed, so list index equals seat number: index 0 is
        // the host seat and index 4 is labelled "4". The room owner is labelled "主持" at any index.
        // Null entries and seats with userId "0" are left out.
        updateMicLocations(list);

        // This is reset on every update. It is set again only for the host-seat user or a user on
        // a mic, then pushed to the face dialog at the end.
        faceShown = false;
        final String hostId = selfMcInfo != null ? selfMcInfo.getUserId() : "";

        PreferenceUtil.setString("HostId", hostId);
        boolean isSelfHost = PreferenceUtil.getString("userId").equals(hostId);

        // Taking the host seat turns role "3" into "2", and leaving it turns "2" back into "3".
        // Role "1" keeps its value either way. countDownFlag and the "isHost" preference follow
        // host-seat ownership, and updateRoomViews reads that preference to show the music button.
        if (isSelfHost) {
            faceShown = true;

            // 当前操作者是主持位
            if (userRole.equals("3")) {
                userRole = "2";
                countDownFlag = true;
                flBaomic.setVisibility(View.VISIBLE);
                imvBgMusic.setVisibility(View.VISIBLE);
                PreferenceUtil.setBoolean("isHost", true);
            } else if (userRole.equals("1")) {
                countDownFlag = true;
                imvBgMusic.setVisibility(View.VISIBLE);
                PreferenceUtil.setBoolean("isHost", true);
            } else if (userRole.equals("2")) {
                countDownFlag = true;
                flBaomic.setVisibility(View.VISIBLE);
                imvBgMusic.setVisibility(View.VISIBLE);
                PreferenceUtil.setBoolean("isHost", true);
            }

        } else {
            if (userRole.equals("2")) {
                userRole = "3";
                flBaomic.setVisibility(View.GONE);
                stopBgMusic();
            }
            if (userRole.equals("1")) {
                stopBgMusic();
            }
            countDownFlag = false;
            PreferenceUtil.setBoolean("isHost", false);
            imvBgMusic.setVisibility(View.GONE);
        }

        exitLocked = false;
        pushRoomStatus();
        // 去掉主持麦位
        if (!ListUtils.isEmpty(mcList))
            mcList.remove(0);


        if (roomType == 2 && pkFragment != null) {
            pkFragment.pkRunning = false;
            pkFragment.showMcList(mcList);
        } else if (roomType == 9) {  //正方形房间更新麦序信息 麦上用户
            // The adapter and its click listener are created once; later updates reuse them
            // through updateData and setNewData.
            if (micIndexAdapter == null) {
                micIndexAdapter = new OnMicIndexAdapter(layoutHelper, null, activity, loveList, loveStatus);
                setupMicItemClick();

            } else {
                micIndexAdapter.updateData(layoutHelper, null, activity, loveList, loveStatus);

            }
            micIndexAdapter.setNewData(mcList);


        }


        if (imFragment != null && imFragment.isOnMic) {
            faceShown = true;
            PreferenceUtil.setBoolean("isOnmic", true);
            flUpmic.setVisibility(View.GONE);
            flUpmicPk.setVisibility(View.GONE);
            flClosemic.setVisibility(View.VISIBLE);
            VoiceModule.setRoleAndMute(1, 5, false);
            VoiceModule.setHeadsetMonitor(false, true);
            // The stored mic-off choice is applied after the unmuted call, so it overrides it.
            if (PreferenceUtil.getBoolean("isclosemic")) {

                VoiceModule.setRoleAndMute(2, 5, true);
            }


        } else {
            // With no IM fragment, neither branch touches the mic buttons or the voice role, so
            // they keep their previous state.
            if (imFragment != null && !imFragment.isOnMic) {
                PreferenceUtil.setBoolean("isOnmic", false);
                if (roomType == 9 && userRole.equals("5")) {
                    flUpmic.setVisibility(View.VISIBLE);
                } else {
                    flUpmic.setVisibility(View.GONE);
                }
                if (roomType == 2 && (userRole.equals("5") || userRole.equals("3"))) {
                    flUpmicPk.setVisibility(View.VISIBLE);

                } else {
                    flUpmicPk.setVisibility(View.GONE);
                }

                flClosemic.setVisibility(View.GONE);
                if (roomMode2.equals("1")) {
                    VoiceModule.setRoleAndMute(2, 0, true);
                } else {

                    VoiceModule.setRoleAndMute(1, 3, false);

                }

            }
        }
        if (faceDialog != null) {
            faceDialog.setUnlocked(faceShown);
        }

    }

    private void setupMicItemClick() {

        rlList.setAdapter(micIndexAdapter);
        micIndexAdapter.notifyDataSetChanged();
        // Change animations are turned off so a seat refresh does not cross-fade the item. The
        // cast holds for the RecyclerView's default animator, which is a SimpleItemAnimator.
        rlList.setItemViewCacheSize(0);
        SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) rlList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        micIndexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

                // This view anchors the pop-up below, and its location is handed to the animation
                // manager.
                View view = adapter.getViewByPosition(rlList, position, R.id.rb_background);
                VoiAnimaManager.getLocationView(view);

                clickAction = "2";
                currentMicIndex = position + 1;

                // position indexes the host-less mcList, the same list the adapter shows.
                selectedMc = mcList.get(position);
                selectedUserId = selectedMc.getUserId();      //选择的用户ID
                roomSession = selectedMc.getNickName();


                // 当前点击的是空麦位
                if (selectedUserId.equals("0")) {
                    int i = mcList.get(position).getMcStatus();

                    if (userRole.equals("5")) {
                        if (imFragment != null && !imFragment.isOnMic) {
                            if (i == 3) {
                                ToastUtils.showShortToast("麦位已锁");
                            } else {
                                showUpMicDialog(currentMicIndex);
                            }

                        }
                        return;
                    }

                    int popType = 3;
                    if (i == 3) {
                        if (userRole.equals("3")) {
                            return;
                        }
                        popType = 4;
                    } else if (userRole.equals("3")) {
                        popType = 7;
                    }
                    micPopWindow = new CommonPopWindow(activity, popType, micChangeManager);
                    micPopWindow.setUserid(selectedUserId);
                    micPopWindow.showAsDropDown(view);
                    EventTracker2.trackEvent(activity, "FJN-DJKM", "房间内-点击空麦位");
                } else {
                    openRoomPhoto(selectedUserId);
                }


            }
        });
    }

    public void updateBaoMicBadge(List<VoiceRoomMcInfoBean> list) {
        baoMicList = list;
        if (roomType == 2) {
            //包间更新 小红点
            tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
            // The badge counts both lists: 2 pick-up entries and 3 mic entries show "5".
            tvBaomicRed.setText(baoMicList.size() + micList.size() + "");

            if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                micListDialog.setUpMicList(upMicList);
            }
        } else {
            // 正方形房间显示 抱麦列表
            tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) ? View.VISIBLE : View.GONE);
            tvBaomicRed.setText(baoMicList.size() + "");

            // The pick-up adapter is refreshed only while its dialog is open.
            if (baoMicDialogShowing) {
                baoMicAdapter.setNewData(baoMicList);
                baoMicAdapter.notifyDataSetChanged();

            }
        }


    }

    public void updateUpMicBadge(List<VoiceRoomMcInfoBean> list) {
        upMicList = list;
        if (roomType == 2 && pkFragment != null) {
            tvUpmicRedPK.setVisibility(CollectionUtils.isNotEmpty(upMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
            tvUpmicRedPK.setText(upMicList.size() + micList.size() + "");
            if (imFragment != null) {

                pkFragment.setRedApplyState(imFragment.upMicApplied);

            }
            if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                micListDialog.setUpMicList(upMicList);

            }
        } else {

            tvUpmicRed.setVisibility(CollectionUtils.isNotEmpty(upMicList) ? View.VISIBLE : View.GONE);
            tvUpmicRed.setText(upMicList.size() + "");

            // The up-mic adapter is refreshed only while isFollowing is set. The room title hides
            // once the user has applied.
            if (isFollowing) {
                upMicAdapter.setNewData(upMicList);
                upMicAdapter.notifyDataSetChanged();
                if (imFragment != null) {
                    tvRoomTitle.setVisibility(imFragment.upMicApplied ? View.GONE : View.VISIBLE);
                }
            }

        }


    }

    /**
     * Each of the three badge updaters stores its own list and recomputes the counts from all
     * stored lists, so the last one to arrive sets the shown numbers.
     */
    public void updateMicBadges(List<VoiceRoomMcInfoBean> list) {
        micList = list;

        //包间更新小红点
        tvUpmicRedPK.setVisibility(CollectionUtils.isNotEmpty(micList) || CollectionUtils.isNotEmpty(upMicList) ? View.VISIBLE : View.GONE);
        tvUpmicRedPK.setText(micList.size() + upMicList.size() + "");
        tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
        tvBaomicRed.setText(baoMicList.size() + micList.size() + "");


        // The apply state is pushed to the PK fragment only in PK rooms.
        if (imFragment != null && roomType == 2 && pkFragment != null) {
            pkFragment.setBlueApplyState(imFragment.blueMicApplied);

        }
        if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
            micListDialog.setMicList(micList);
        }
    }

    public boolean isImPanelShown() {
        return imFragment != null && imFragment.upMicApplied;
    }

    public boolean isImListShown() {
        return imFragment != null && imFragment.blueMicApplied;
    }

    // 当前是否在麦上
    public boolean isImOnMic() {
        return imFragment != null && imFragment.isOnMic;
    }


    /**
     * Seat changes are forwarded only in PK rooms with a PK fragment; otherwise they are ignored.
     */
    public void onPkSeatChanged(int index, int from) {
        if (roomType == 2 && pkFragment != null) {
            pkFragment.requestJoinTeam(index, from);
        }

    }

    // 监听键盘弹出改变底部输入框区域UI
    private int lastVisibleHeight;
    private View anchorView;

    /**
     * This is the height of the window area not covered by system UI such as the soft keyboard.
     */
    private int getRootVisibleHeight() {
        Rect r = new Rect();
        anchorView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private void onGlobalLayoutChanged() {
        int visibleHeight = getRootVisibleHeight();
        // This acts only when the visible height changes, so ordinary layout passes do nothing.
        // The keyboard counts as open when the root is more than a quarter taller than the visible
        // frame: a root of 2000 px and a visible height of 1200 px give 800 > 500.
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = anchorView.getRootView().getHeight();
            int heightDiff = rootHeight - visibleHeight;
            if (heightDiff > rootHeight / 4) {
                //键盘弹出了
                bottomLayll.setVisibility(View.GONE);
                giftAnimall.setVisibility(View.GONE);
            } else {
                setChatMode(false);
                bottomLayll.setVisibility(View.VISIBLE);
                giftAnimall.setVisibility(View.VISIBLE);
            }
            anchorView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }


    private void setupGlobalLayoutListener() {
        // The first child of rootView is the view that is measured and re-laid out on keyboard
        // changes.
        anchorView = rootView.getChildAt(0);
        final ViewTreeObserver ob = anchorView.getViewTreeObserver();
        ob.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onGlobalLayoutChanged();
            }
        });
    }

    private static final long BANNER_DURATION_MS = 4500L;
    private static final long MINUTE_PERIOD_MS = 60000L;


    private boolean isBlockMic;
    private boolean faceShown;
    private FaceAniDialog faceDialog;
    private boolean exitLocked;

    private MyDialogFragment micListDialog;

    private NewGiftFragmentDialog giftDialog;


}
