package com.example.module_voicerooms.voiceactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.eventbusbean.GiftSendEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.example.module_voicerooms.voicemanage.IVoiceSearchResultManage;
import com.example.module_voicerooms.widget.dialog.VoiceGuestDialog;
import com.example.module_voicerooms.widget.dialog.VoiceRankingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {
    /**
     * Both constants equal one minute: 1 * 60 * 1000 = 60000 ms. The L suffix keeps the product a
     * long.
     */
    private static final long MIC_TIMEOUT_MS = 1 * 60 * 1000L;

    private static final long MIC_REFRESH_MS = 60 * 1000L;
    @BindView(R.layout.main_cus_vipbadge_progress_lay)
    FrameLayout flClosemic;
    @BindView(R.layout.main_module_order_details_info_seller_lay)
    FrameLayout flUpmicPk;
    @BindView(2131493648)
    ImageView imgHead;

    @BindView(2131493651)
    ImageView imgHeadDress;
    @BindView(com.yulian.jimu.R.layout.voice_tab_my_dialog_item)
    ImageView imgFocuson;

    @BindView(2131493701)
    ImageView imgSearchBack;

    @BindView(2131494082)
    LinearLayout llOnlineSearch;

    @BindView(2131494109)
    LinearLayout llSearchResult;

    @BindView(2131494139)
    LinearLayout llUserclose;

    @BindView(2131494661)
    SmartRefreshLayout refreshLayout;

    @BindView(2131494723)
    RecyclerView rlSearchResult;

    @BindView(2131495159)
    TextView tvHomeclose;

    @BindView(2131495284)
    TextView tvSearch;
    @BindView(2131495301)
    TextView tvStartroom;

    @BindView(2131495180)
    RollingTextView tv_love;
    @BindView(R.layout.interact_skilllist_layout)
    DrawerLayout drawerlayout;

    @BindView(R.layout.item_search_voice_grid_lay)
    EditText etSearch;


    @BindView(R.layout.lucky_reward_layout)
    FrameLayout flBaomic;
    @BindView(R.layout.main_module_order_details_info_seller_jjsf_lay)
    FrameLayout flUpmic;
    @BindView(2131493726)

    ImageView imvBgMusic;
    @BindView(2131494627)
    RippleBackground

            rbBackground;


    @BindView(2131495333)
    TextView tvUserName;

    @BindView(2131494060)
    LinearLayout ll_love;
    private String giftEventParam;
    public String roomMode2;

    private String isSmallFlag;
    private List<String> historyKeywords;
    private IVoiceSearchInfoManage searchInfoManage;

    private IVoiceSearchResultManage searchResultManager;
    private List<VoiceSerarchInfoBean> searchInfoList;
    private VoiceRoomMcInfoBean selfMcInfo;

    private int roomState;
    private boolean isFirstResume;
    private String roomCode;
    private String roomName;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    private VoicePkFragment pkFragment;
    private String roomInfoText;
    private TextView tvTitle;
    private boolean isLoaded;
    private boolean isRoomInit;
    private int retryCount;

    public int micNumber;
    public VoiceRoomIMFragment imFragment;
    public String roomId;
    public List<VoiceRoomMcInfoBean> mcList;
    private String roomMode;
    public String selectedUserId;
    public String userRole;

    public interface ResultCallback<T> {
        void onResult(T value);
    }

    /**
     * Connection to the background music service. Once bound, the music icon's animation is synced
     * to whether music is already playing.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast requires the service to return a MusicService.MusicBinder. Any other binder
            // type throws ClassCastException here.
            MusicManager.getInstance().bindService((MusicService.MusicBinder) binder);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        /**
         * Nothing is reset on disconnect, so the icon keeps whatever animation state it last had.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }

    public void queryUserInfo(String userId) {
        ((VoiceRoomPresenter) presenter).queryUserInfo(userId);
    }

    // enterType sent when entering the room
    private String currentMusicName;

    private int guideStep;
    private int lastMicIndex;

    private boolean giftEnabled ;

    private final String giftTag;

    private String giftEventTag ;

    // 0=关闭，1=开启
    private int loveStatus;
    private List<FigureloveResponse.ListBean> loveList;

    @Override
    public void refreshView() {
        ((VoiceRoomPresenter) presenter).loadRoomInfo();
    }

    /**
     * Room info and mic list are two separate requests. Neither waits for the other.
     */
    private void loadRoomData() {
        ((VoiceRoomPresenter) presenter).loadRoomInfo();
        ((VoiceRoomPresenter) presenter).loadMicList();
    }

    /**
     * canSpeak true sends a mic request. False always cancels, and the gift popup appears first
     * only when isShowLoginInGiftUser is false.
     */
    private void sendMicRequest(boolean canSpeak, boolean isShowLoginInGiftUser) {



        // Stored before branching, so it holds the latest flag whichever path is taken.
        giftEnabled=isShowLoginInGiftUser;

        Map<String, Object> parMap = new HashMap<>();
        parMap.put("sendType", 1);
        parMap.put("roomId", roomId);
        if (canSpeak) {
            ((VoiceRoomPresenter) presenter).sendMicRequest(parMap);
        } else {
            // This reads giftEventTag and giftEventParam as they are at this moment, so callers
            // must set them first.
            if (!isShowLoginInGiftUser) {
                showGiftPopup(giftEventTag,giftEventParam);
            }
            ((VoiceRoomPresenter) presenter).cancelMicRequest(parMap);
        }
    }


    private void queryRoomInfo() {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).queryRoomInfo(parMap);
    }

    private void toggleSearchDrawer() {
        if (drawerlayout.isDrawerOpen(llOnlineSearch)) {
            drawerlayout.closeDrawer(llOnlineSearch);
        } else {
            drawerlayout.openDrawer(llOnlineSearch);
        }
    }

    private boolean isDrawerOpenedByUser;


    /**
     * The two fields must be assigned before sendMicRequest(false, false), because that call shows
     * the gift popup using them.
     */
    public void resetRoomDialogs() {

        giftEventTag=ownerUserId;
        giftEventParam="";
        sendMicRequest(false, false);
        // Either dialog may never have been created, hence the null checks.
        if (rankingDialog != null) {
            rankingDialog.dismiss();
        }
        if (guestDialog != null) {
            guestDialog.dismiss();
        }
    }

    private void initViews() {
        imgSearchBack.setVisibility(View.GONE);
        imgSearchBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.setVisibility(View.VISIBLE);
                llSearchResult.setVisibility(View.GONE);
                imgSearchBack.setVisibility(View.GONE);
            }
        }));
        CommonUtils.setVerticalLinearLayout(activity, rlSearchResult);

        tvSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String keyword = etSearch.getText().toString();
                searchVoiceRoom(keyword);
            }
        }));

//      设置抽屉为可用状态
        drawerlayout.setEnabled(true);
        refreshLayout.b(false);
        refreshLayout.a(true);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                loadMoreOnlineUsers();

            }

        });


        // The search drawer is made exactly as wide as the screen.
        ViewGroup.LayoutParams lp = llOnlineSearch.getLayoutParams();
        lp.width = DensityUtils.getScreenWidth(activity);
        llOnlineSearch.setLayoutParams(lp);
        // A transparent scrim leaves the room visible while the drawer pushes it aside.
        drawerlayout.setScrimColor(Color.TRANSPARENT);
        // userRole and roomMode must be non-null before this runs. The lock call without a gravity
        // applies to every drawer, while the other branch locks only the left one.
        if(!userRole.equals("5") && roomMode.equals("2")) {
            drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }else{
            drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        }
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                // The content moves by drawer width times slide offset. For example, a 1080 px
                // drawer at offset 0.5 shifts the content 540 px to the right.
                View content = drawerlayout.getChildAt(0);//front view
                int offset = (int) (drawerView.getWidth() * slideOffset);//偏移大小
                // Every drawer view must carry a tag; a null tag throws NullPointerException here.
                // Only the drawer tagged "left" moves the content.
                if (drawerView.getTag().equals("left")) {
                    content.setTranslationX(offset);//移动内容到右边;
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The online user list is reloaded from its first page each time the left drawer
                // finishes opening.
                if (drawerView.getTag().equals("left")) {
                    refreshLayout.r(false);
                    loadOnlineUsers();
                    isDrawerOpenedByUser = true;
                    // The right drawer stays locked closed while the left one is open, so only one
                    // can be open at a time.
                    drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

                }
            }


            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // The right drawer is always released on close. The left one is unlocked again
                // only under the same role and mode rule used in initViews.
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                if(!userRole.equals("5") && roomMode.equals("2")) {
                    drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                }
            }
        });
    }

    public void sendGift(GiftSendEvent event) {
        // With no receiving seat chosen, a toast is shown and no request is sent.
        if (TextUtils.isEmpty(event.getAccepterId())) {
            ToastUtils.show((CharSequence) "\u8bf7\u9009\u62e9\u9001\u793c\u9ea6\u4f4d");
            return;
        }
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("roomName", roomName);
        parMap.put("giftId", event.getGiftId());
        parMap.put("giftName", event.getGiftName());
        parMap.put("giftCount", event.getGiftCount());
        parMap.put("gugudou", event.getGugudou());
        parMap.put("senderId", event.getSenderId());
        parMap.put("accepterId", event.getAccepterId());
        parMap.put("sendType", event.getSendType());
        parMap.put("giftType", event.getGiftType());
        parMap.put("channel", event.getChannel());
        parMap.put("clickNum", event.getClickNum());
        parMap.put("singleNum", event.getSingleNum());
        parMap.put("giftProperty", event.getGiftProperty());
        ((VoiceRoomPresenter) presenter).sendGift(parMap);
    }

    public void openUserCard(String userId) {

        // The stored "isyouke" value must be non-null. A value of "0" routes to the login screen
        // and never opens the card.
        if (PreferenceUtil.getString("isyouke").equals("0")) {
            ActToActManager.toActivity("/main/LoginActivity");
        } else {
            // An empty user id is ignored without a request.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            HashMap<String, Object> parMap = new HashMap<>();
            parMap.put("userId", userId);
            ((VoiceRoomPresenter) presenter).openUserCard(parMap);
        }
    }

    /**
     * The first page always starts from lastMicIndex 1, sent under the key "lostId".
     */
    public void loadOnlineUsers() {
        lastMicIndex = 1;
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("lostId", lastMicIndex);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadOnlineUsers(parMap);
    }

    /**
     * This sends the current lastMicIndex as is. It is not advanced here.
     */
    public void loadMoreOnlineUsers() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("lostId", lastMicIndex);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadMoreOnlineUsers(parMap);
    }


    /**
     * The exit request is sent first. Timers are stopped and voice channels left before the
     * activity finishes.
     */
    private void exitRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).exitRoom(parMap);
        stopGiftTimers();
        VoiceEngineWrapper.leaveAllChannels();
        // The closed-mic flag is cleared so the next room does not start with it set.
        PreferenceUtil.setBoolean("isclosemic", false);
        finish();
    }

    public void openRoomPhoto(String userId) {
//      过滤是预留坑的按钮
        if (TextUtils.isEmpty(userId) || userId.equals("0")) {
            return;
        }
        EventTracker.onEvent(activity, "click_room_photo");
        // The selected user is stored before the request goes out.
        this.selectedUserId = userId;

        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("userId", userId);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).openRoomPhoto(parMap);



    }



    public void searchVoiceRoom(String param) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("param", param);
        ((VoiceRoomPresenter) presenter).searchVoiceRoom(parMap);
    }

    public void inviteUser(String userId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).inviteUser(parMap);
    }


    private void stopRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).stopRoom(parMap);
    }

    /**
     * Background music and gift timers are stopped before the leave request is sent.
     */
    private void leaveRoom2() {
        stopBgMusic();
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).leaveRoom(parMap);
    }

    /**
     * 停止背景音乐
     */
    private void stopBgMusic() {
        stopGiftTimers();
        MusicManager.getInstance().stop();
        imvBgMusic.setVisibility(View.GONE);
        imvBgMusic.clearAnimation();
    }


    private void getMicList() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).getMicList(parMap);
    }

    private void setMicLock(int micNum, int isLock) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", isLock);
        parMap.put("micId", micNum);
        ((VoiceRoomPresenter) presenter).setMicLock(parMap);
    }

    private void clearMic(int micNum) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micId", micNum);
        ((VoiceRoomPresenter) presenter).clearMic(parMap);
    }

    private VoiceRankingDialog rankingDialog;

    private VoiceGuestDialog guestDialog;


    private void loadRankList() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadRankList(parMap);
    }

    private void followUser(String errorCode) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("targetId", errorCode);
        ((VoiceRoomPresenter) presenter).followUser(parMap);
    }

    private void setRoomMode(int errorCode) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", errorCode);
        ((VoiceRoomPresenter) presenter).setRoomMode(parMap);
    }


    private void loadLoveBoard() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadLoveBoard(parMap);
    }

    private void setMicSpeakMode(int type) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", type);
        ((VoiceRoomPresenter) presenter).setMicSpeakMode(parMap);
    }

    private void setMicNumberStatus() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micrNumber", guideStep);
        ((VoiceRoomPresenter) presenter).setMicNumberStatus(parMap);
    }

    /****
     * 操作麦克风接口
     * **/
    public void operateMic(int operationCode, int micNum, String userId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", operationCode);
        // Passing -1 as micNum omits micId from the request entirely.
        if (micNum != -1) {
            parMap.put("micId", micNum);
        }
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).operateMic(parMap);
    }

    public void operateMicWithType(int operationCode, int micNum, String userId, int micType) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", operationCode);
        parMap.put("micId", micNum);
        parMap.put("targetUid", userId);
        parMap.put("micType", micType);
        ((VoiceRoomPresenter) presenter).operateMicWithType(parMap);
    }

    /**
     * This goes through the same presenter call as operateMic, but never sends a micId.
     */
    public void operateUser(int type, String userId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", type);
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).operateMic(parMap);
    }

    public void lockMic(int micId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micId", micId);
        ((VoiceRoomPresenter) presenter).lockMic(parMap);
    }

    public void changeMicType(int micId, int state) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micId", micId);
        parMap.put("micType", state);
        ((VoiceRoomPresenter) presenter).changeMicType(parMap);
    }

    private void requestMicOn() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("micrNumber", guideStep);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestMicOn(parMap);
    }

    /**
     * The roomId parameter hides the field of the same name. Its value is sent as reportedUserId.
     */
    private void reportUser(String roomId, String content) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("reportedUserId", roomId);
        parMap.put("reportReason", content);
        ((VoiceRoomPresenter) presenter).reportUser(parMap);
    }

    /**
     * The password is always included, even when it is null.
     */
    private void enterRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("isSmall", isSmallFlag);
        parMap.put("password", inputRoomPwd);
        // enterType is sent only when currentMusicName is exactly "1".
        if (!TextUtils.isEmpty(currentMusicName) && currentMusicName.equals("1")) {
            parMap.put("enterType", currentMusicName);
        }
        // The invitation is sent only when positive; zero or negative means none.
        if (inputInvitation > 0) {
            parMap.put("invitation", inputInvitation);
        }
        ((VoiceRoomPresenter) presenter).enterRoom(parMap);
    }

    private void setMicType(int value, int micNum) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", value);
        // A negative micNum omits micId from the request.
        if (micNum >= 0) {
            parMap.put("micId", micNum);
        }
        ((VoiceRoomPresenter) presenter).setMicType(parMap);
    }

    /**
     * selfMcInfo and the stored "userId" must be non-null. The ripple is skipped when the user's
     * own mic is flagged closed, when a ripple is already running, or when mcStatus is not 1.
     */
    private void startMcRipple() {
        boolean isMyself = PreferenceUtil.getString("userId").equals(selfMcInfo.getUserId());
        boolean micClose = PreferenceUtil.getBoolean("isclosemic");
        if (isMyself && micClose) {
            return;
        }
//        正在播放状态
        if (rbBackground.isRippleAnimationRunning()) {
            return;
        }
        //当前人 没有在麦上
        if (selfMcInfo.getMcStatus() != 1) {
            return;
        }
        // Posted to the UI thread because the ripple is a view animation.
        runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   rbBackground.startRippleAnimation();
                   // Each ripple stops on its own after 4100 ms. A new one can start only after
                   // this one has stopped.
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           rbBackground.stopRippleAnimation();
                       }
                   }, 4100);
               }
           });

    }

    private void queryRoomStatus() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).queryRoomStatus(parMap);
    }

    private boolean isStop;

    private String inputRoomPwd;

    private int inputInvitation;


    /**
     * roomMode2 "1" gets the owner controls and "0" gets the normal-user controls. Any other value
     * leaves every button unchanged.
     */
    private void updateRoomButtons() {
        if ("1".equals(roomMode2)) {
//            房主
            imgFocuson.setVisibility(View.GONE);

            flUpmic.setVisibility(View.GONE);
            flUpmicPk.setVisibility(View.GONE);
            // The owner's flBaomic appears only in roomMode "2" when micNumber is not 1.
            flBaomic.setVisibility("2".equals(roomMode) && micNumber != 1 ? View.VISIBLE : View.GONE);
            tvHomeclose.setVisibility(View.VISIBLE);
            tvStartroom.setVisibility(View.VISIBLE);
            llUserclose.setVisibility(View.GONE);
            flClosemic.setVisibility("2".equals(roomMode) ? View.VISIBLE : View.GONE);

        } else if ("0".equals(roomMode2)) {
//            普通用户
            boolean freeSeat="2".equals(roomMode) && micNumber == 9;
            // In roomMode "2", micNumber 9 enables flUpmic for role "5" only. micNumber 2 enables
            // flUpmicPk for roles "5" and "3".
            boolean pkSeat="2".equals(roomMode) && micNumber == 2;
            flUpmic.setVisibility(freeSeat&&userRole.equals("5") ? View.VISIBLE : View.GONE );
            flUpmicPk.setVisibility( pkSeat&&(userRole.equals("5") || userRole.equals("3")) ? View.VISIBLE :View.GONE );
            flBaomic.setVisibility(View.GONE);
            tvHomeclose.setVisibility(View.GONE);
            tvStartroom.setVisibility(View.GONE);
            llUserclose.setVisibility(View.VISIBLE);
            flClosemic.setVisibility(View.GONE);
        }
    }

    /**
     * The love value is shown only when loveStatus is 1 and micNumber is not 2. Only the first
     * list entry is used.
     */
    private void updateLoveValue() {

        if(loveStatus ==1&&micNumber!=2) {
            // A null or empty list leaves ll_love as it was.
            if(CollectionUtils.isNotEmpty(loveList)){
                String strLoveValue=loveList.get(0).getLoveValue();
                // A value of exactly "0" hides the badge.
                if(strLoveValue.equals("0")){
                    ll_love.setVisibility(View.GONE);
                }else {
                    // The rolling text restarts only when the value differs, so repeated refreshes
                    // do not replay the roll.
                    if(!tv_love.getText().equals(strLoveValue))
                    VoiGiftStore.setupRollingText(tv_love,strLoveValue);
                    // Any "-" in the value picks the second background. For example, "-20" uses
                    // ic_love_value_bg1 and "20" uses ic_love_value_bg.
                    if (strLoveValue.indexOf("-")< 0) {
                        ll_love.setBackground(getDrawable(R.mipmap.ic_love_value_bg));
                        ll_love.setVisibility(View.VISIBLE);
                    }else {
                        ll_love.setBackground(getDrawable(R.mipmap.ic_love_value_bg1));
                        ll_love.setVisibility(View.VISIBLE);
                    }
                }
            }

        }else{
            ll_love.setVisibility(View.GONE);
        }
    }

    /**
     * A null bean changes nothing.
     */
    private void bindMicInfo(VoiceRoomMcInfoBean bean) {
        if (bean == null) {
            return;
        }
        // ownerUserId is set before refreshImFragment is called.
        ownerUserId = bean.getUserId();
        refreshImFragment();
        // The head frame is shown only when seatF is non-null and micNumber is not 2.
        if(bean.getSeatF() != null && micNumber!=2) {
            imgHeadDress.setVisibility(View.VISIBLE);
            Glide.with(GApplication.getAppContext()).load(bean.getSeatF()).into(imgHeadDress);
        }else{

            imgHeadDress.setVisibility(View.GONE);
        }

        // getUserId() must be non-null. User id "0" gets the seat placeholder icon and no name
        // label.
        if(bean.getUserId().equals("0")){

            ImageLoadHelper.loadCropped(activity, bean.getIconUrl(), R.mipmap.icon_mic_people_defualte,
                    imgHead);
            tvUserName.setVisibility(View.GONE);
        }else{

            ImageLoadHelper.loadCropped(activity, bean.getIconUrl(), R.mipmap.icondefalut,
                    imgHead);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserName.setText(bean.getNickName());
        }

    }


    private String ownerUserId;
}
