package com.example.module_voicerooms.voiceactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.GuildUtils;
import com.example.module_commonlib.Utils.LabelEventTracker;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.VoiceSearchResultAdapter;
import com.example.module_voicerooms.voicebean.VcSpecialLevelBean;
import com.example.module_voicerooms.voicebean.VoiceSearchEvent;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicemanage.VoiceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNotificationBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

/**
 * 语音房间页面。
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {
    private int kickPosition;
    private boolean chatEnabled;
    private String roomNotice;
    private List<String> historyKeywords;
    private Dialog handOverDialog;
    private Dialog alertDialog;
    private String roomName;
    private String ownerIcon;
    private MusicServiceConnection musicConnection;
    private String coverUrl;
    private boolean hasPendingMusic;
    private String currentMusicName;
    private int autoUpMic;
    private boolean hotRankVisible;
    private int countdownSeconds;
    private int guideIndex;
    private boolean countDownFlag;
    private TextView tvHint;
    private int followStatus;
    private String ownerId;
    private VoiceSearchResultAdapter searchResultAdapter;
    private String backgroundUrl;
    private int pageIndex;
    private EnterVoiceRoomResponse.UserBean currentUser;
    private VcGiftPackInfoBean giftPackInfo;
    private String announcement;
    private int loveStatus;
    private CountdownTask countdownTask;

    @BindView(R.layout.main_module_addorder_details_jsyw)
    FrameLayout flGift;
    @BindView(R.layout.main_module_order_details_info_player_lay)
    FrameLayout flTorank;
    public int micNumber;
    @BindView(com.yulian.jimu.R.layout.voice_module_room_item)
    ImageView imgBg;
    @BindView(com.yulian.jimu.R.layout.voice_tab_my_dialog_item)
    ImageView imgFocuson;
    @BindView(R2.id.img_mic_mute)
    ImageView imgMicMute;
    @BindView(2131493669)
    ImageView imgNumoneHead;
    @BindView(R2.id.img_search_back)
    ImageView imgSearchBack;
    @BindView(2131493659)
    ImageView img_littleHead;
    public int currentMicIndex;
    @BindView(2131494035)
    LinearLayout llHost;
    @BindView(2131494036)
    LinearLayout llHot;
    @BindView(R2.id.ll_search_result)
    LinearLayout llSearchResult;
    public String roomId;
    public String roomName2;
    @BindView(R2.id.quicksend)
    FrameLayout quicksend;
    @BindView(2131494661)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rl_search_result)
    RecyclerView rlSearchResult;
    public RippleCallback layoutHelper;
    @BindView(2131495160)
    TextView tvHot;
    @BindView(2131495229)
    TextView tvOnlineNumber;
    @BindView(2131495230)
    TextView tvOnlineNumberOne;
    @BindView(2131495268)
    TextView tvRoomId;
    @BindView(2131495269)
    TextView tvRoomIdOne;
    @BindView(2131495270)
    TextView tvRoomName;
    @BindView(2131495271)
    TextView tvRoomNameOne;
    @BindView(2131495309)
    TextView tvTagName;
    @BindView(2131495310)
    TextView tvTagNameOne;
    @BindView(2131495327)
    TextView tvTravel;
    @BindView(2131495154)
    TextView tv_guest;
    private long elapsedTime;
    private boolean isGoingToVerify;
    private List<VoiceRoomMcInfoBean> baoMicList;
    public List<VoiceRoomMcInfoBean> micList;
    private List<VoiceRoomMcInfoBean> mcListBackup;
    public String roomMode2;
    private String roomMode;
    private int selectedIndex;
    private List<VoiceSerarchInfoBean> searchInfoList;
    private List<VcGiftNotificationBean> giftNotifications;
    private int lastMicIndex;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;
    private boolean isDataUpdated;
    private int kickOperation;
    private String isSmallFlag;
    public String userRole;
    private String lastAnnounce;
    private String lastSentText;

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * 服务连接的回调
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MusicService.MusicBinder mMusicBinder = (MusicService.MusicBinder) service;
            MusicManager.getInstance().bindService(mMusicBinder);
            if (MusicManager.getInstance().isPlaying()) {
               imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    @Override
    public void appendOnlineUsers(VoiceRoomOnlineResponse response) {
        if (!ListUtils.isEmpty(response.getUserList())) {
            // Advanced only when a response carries users. An empty or null page leaves the
            // counter unchanged.
            lastMicIndex++;
            if(searchInfoList.size()>0){
                // Only index 1 of searchInfoList is extended. The event carries the list's old
                // size, so a list holding 20 users that receives 10 reports position 20, and the
                // new rows run from 20 to 29.
                int size = searchInfoList.get(1).getList().size();
                searchInfoList.get(1).getList().addAll(size,response.getUserList());
                VoiceSearchEvent event=new VoiceSearchEvent();
                event.setPosition(size);
                event.setType(1);
                EventBus.getDefault().post(event);
            }
            refreshLayout.h();
        } else {
            refreshLayout.h();
            refreshLayout.i();
        }


    }

    @Override
    public void showMcList(List<VoiceRoomMcInfoBean> mcList) {
        refreshLayout.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        imgSearchBack.setVisibility(View.VISIBLE);
        // The click listener reads users from mcListBackup, so the adapter position must index the
        // same list the adapter was built with.
        mcListBackup = mcList;
        searchResultAdapter = new VoiceSearchResultAdapter(mcList);
        rlSearchResult.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_kikout) {
                    // kickOperation and kickPosition are stored in fields before inviteUser runs.
                    // The listener does not read them again.
                    kickOperation = 3;
                    kickPosition = position;
                    inviteUser(mcListBackup.get(position).getUserId());
                    EventTracker.onEvent(activity, "click_list_kick");
                }
            }
        });
    }



    @Override
    public void showEnterRoom(EnterVoiceRoomResponse response) {
        // All three parts are checked before any field is read. A missing part exits the room and
        // returns.
        if (null == response || null == response.getVoiRoom() || null == response.getUser()) {
            ToastUtils.showShortToast((CharSequence) "加入房间错误");
            exitRoom();
            return;
        }

        EnterVoiceRoomResponse.VoiRoomBean baseInfo = response.getVoiRoom();
        String roomId = baseInfo.getRoomId();//房间id
        int onlineNum = baseInfo.getOnlineNumber();
        // Bound at most once per activity while musicConnection is null. showError binds it too,
        // so both outcomes of entering end with the service bound.
        if (null == musicConnection) {
            bindMusicService();
        }
        // A frozen room (status "2") exits before any view or field below is filled. The music
        // service may already be bound by then.
        if (baseInfo.getRoomStatus().equals("2") && !activity.isDestroyed()) { //被冻结
            ToastUtils.showShortToast((CharSequence) "该房间已被冻结，暂不可进入");
            exitRoom();
            return;
        }

        roomMode2 = response.getIsOwner();
        chatEnabled = response.isHongbao_switch();
        PreferenceUtil.setString("isOwner", roomMode2);
        autoUpMic = response.isAutoUpMic();
        loveStatus = response.getLoveStatus();
        followStatus = response.getIsFollow();
        announcement = response.getManagerIds();
        userRole = response.getRole();
        countdownSeconds = response.getVipCount();
        guideIndex = baseInfo.getOpenVipCard();
        pageIndex = baseInfo.getPrivateRoom();
        PreferenceUtil.setBoolean("openVipCard", guideIndex == 1);
        lastAnnounce = response.getOwner().getIsRoomRealName();
        currentUser = response.getUser();
        // Role "3" with getIsRoomRealName() equal to "0" is downgraded to "5" in memory only. The
        // prompt is skipped when isSmallFlag is "1".
        if (userRole.equals("3")&&lastAnnounce.equals("0")&&!"1".equals(isSmallFlag)) {
            userRole = "5";
            ///小屏后不需要进入弹窗
            final Dialog dialog = DialogUtils.showTitledConfirmDialogSized(activity, "提示", "你已被添加为该房间的管理员啦，\n请先点击完成实名认证，\n才可拥有管理员的权限噢~", "下次再说", "去认证", 203, 270);
            View tv_confirm = dialog.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Set before openKsWeb so the flag already holds when the verification page
                    // opens.
                    isGoingToVerify = true;
                    openKsWeb();
                    EventTracker.onEvent(activity, "click_go_identified_room");
                }
            }));
            dialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    EventTracker.onEvent(activity, "click_back_identified_room");
                }
            }));
        }
        // ownerId is read from getUser(), the entering user, not from getOwner().
        ownerId = response.getUser().getUserId();
        roomName = baseInfo.getRoomName();

        ownerIcon=response.getUser().getIcon();
        coverUrl = baseInfo.getCoverUrl();
        roomName2 = baseInfo.getRoomName();
        tvTagNameOne.setText(baseInfo.getTagName());
        // Hot values above 10000 are divided by 10000 with half-up rounding and suffixed "w", so
        // 25000 becomes 2.5 followed by "w" at DecimalUtils' scale. Exactly 10000 prints as
        // "10000".
        tvHot.setText(response.getHot()>10000L? DecimalUtils.divideHalfUp(response.getHot(),10000L)+"w":response.getHot()+"");
        ImageLoadHelper.loadRounded(activity, response.getFirst(), R.mipmap.img_head_mindle,imgNumoneHead, DensityUtils.dp2px(activity, 1f), ContextCompat.getColor(activity, R.color.primery_F8E71C));

        PreferenceUtil.setString("micmanId", response.getUser().getUserId());
        roomMode = baseInfo.getLiveStatus();
        roomNotice = baseInfo.getRoomNotice();
        historyKeywords = response.getNotices();
        tvRoomName.setText(baseInfo.getRoomName());
        tvRoomNameOne.setText(baseInfo.getRoomName());
        tvRoomId.setText(String.format("ID:%s", baseInfo.getRoomNumber()));
        tvRoomIdOne.setText(String.format("ID:%s", baseInfo.getRoomNumber()));
        tvTagName.setText(baseInfo.getTagName());


        // A VIP count of 0 shows the generic seat label; otherwise the count is appended.
        if (countdownSeconds==0){
            tv_guest.setText("贵宾席");
        }else {
            tv_guest.setText("贵宾"+countdownSeconds);
        }

        // Any count above 999 is shown in thousands with "k". For example, 1500 is divided by 1000
        // with half-up rounding.
        if (onlineNum > 999) {
            tvOnlineNumber.setText(String.format("在线:%s", DecimalUtils.divideHalfUp(onlineNum,1000L)+"k"));
            tvOnlineNumberOne.setText(String.format("在线:%s", DecimalUtils.divideHalfUp(onlineNum,1000L)+"k"));
        }else if(onlineNum>9999){
            tvOnlineNumber.setText(String.format("在线:%s", DecimalUtils.divideHalfUp(onlineNum,10000L)+"w"));
            tvOnlineNumberOne.setText(String.format("在线:%s", DecimalUtils.divideHalfUp(onlineNum,10000L)+"w"));
        } else {
            tvOnlineNumber.setText(String.format("在线:%s", onlineNum));
            tvOnlineNumberOne.setText(String.format("在线:%s", onlineNum));
        }





        // Only followStatus 1 hides the follow icon. Only 0 shows "马上关注"; any other value shows
        // "去逛逛".
        imgFocuson.setVisibility(followStatus == 1 ? View.GONE : View.VISIBLE);
        tvTravel.setText(followStatus == 0 ? "马上关注" : "去逛逛");


        ImageLoadHelper.loadCropped(activity,response.getUser().getIcon(),R.mipmap.icondefalut,img_littleHead);


        micNumber = baseInfo.getMicrNumber();
        PreferenceUtil.setString("micNUm", micNumber + "");
        // A two-mic room in live mode "2" always gets the PK background, and any background URL is
        // ignored. Otherwise a custom background is loaded only in live mode "2" with a non-empty
        // URL.
        if (micNumber == 2 && "2".equals(roomMode)) {
            imgBg.setImageResource(R.mipmap.img_voiceroom_pk_bg);
            LabelEventTracker.trackEvent(activity, "FJN-DZDR", "房间内-pk场进入");
        } else {
            if (StringUtils.isNotNullOrEmpty(baseInfo.getBackgroundUrl())&& "2".equals(roomMode)) {
                backgroundUrl = baseInfo.getBackgroundUrl();
                Glide.with(activity).load(backgroundUrl).apply(CommonUtils.getVoiceRoomBgOptions()).into(imgBg);
            }
            if (micNumber == 1) {
                LabelEventTracker.trackEvent(activity, "FJN-1MFR", "房间内-1麦场进入");
            } else {
                LabelEventTracker.trackEvent(activity, "FJN-9MFR", "房间内-9麦场进入");
            }
        }

        // This compares the local roomId from the response, not the roomId field. The channel is
        // joined only if the stored "roomId" preference matches it and no channel is joined yet.
        // When roomMode2 is "1", the join uses ownerId with 5; otherwise it uses the stored
        // "userId" with 3.
        if (PreferenceUtil.getString("roomId").equals(roomId) && !VoiceModule.isJoined()) {
            if (roomMode2.equals("1")) {
                VoiceModule.joinChannel(ownerId, roomId, 5, false);
            } else {
                VoiceModule.joinChannel(PreferenceUtil.getString("userId"), roomId, 3, false);
            }
        }
        sendMicRequest(true, false);
        if ("2".equals(roomMode)) {
            llHost.setVisibility(View.VISIBLE);
            flGift.setVisibility(View.VISIBLE);
            showQuickSendGuide();
            VoiceModule.setMuteWithPermission(activity, false, false);
            // Mute state comes from the "isclosemic" preference, and the mic icon is kept in step
            // with it.
            if (PreferenceUtil.getBoolean("isclosemic")) {
                VoiceModule.setRoleAndMute(2, 0, true);
                imgMicMute.setImageResource(R.mipmap.icon_close_microphone);
            } else {
                VoiceModule.setRoleAndMute(2, 0, false);
                imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
            }
            // Each call flips hotRankVisible, so repeated entries alternate which of flTorank and
            // llHot is shown before scheduleRankSwitch takes over.
            if (hotRankVisible) {
                VoiceUtils.moveIn(flTorank, 0);
                VoiceUtils.moveOut(llHot);
                flTorank.setVisibility(View.VISIBLE);
                llHot.setVisibility(View.GONE);
                hotRankVisible = false;
            } else {
                VoiceUtils.moveOut(flTorank);
                VoiceUtils.moveIn(llHot, 0);
                flTorank.setVisibility(View.GONE);
                llHot.setVisibility(View.VISIBLE);
                hotRankVisible = true;
            }
            scheduleRankSwitch();
            schedulePkCheck();
        } else {
            // Outside live mode the countdown is cancelled and the gift, host and quick-send areas
            // are hidden.
            if (countdownTask != null) {
                countdownTask.cancel();
            }
            VoiceModule.setMuteWithPermission(activity, true, true);
            flGift.setVisibility(View.GONE);
            llHost.setVisibility(View.GONE);
            quicksend.setVisibility(View.GONE);
        }

        updateRoomButtons();
        updateRoomViews();
        // The IM fragment is shown only while no music is pending. It uses the field this.roomId,
        // not the local roomId read from the response.
        if (!hasPendingMusic) {
            // A null isSmallFlag is treated as "" so the equals call cannot throw.
            if ((TextUtils.isEmpty(isSmallFlag) ? "" : isSmallFlag).equals("1")){
                showImFragment(this.roomId, null,true);

            }else {
                EnterVoiceRoomResponse.UserBean owner = response.getOwner();
                VcSpecialLevelBean bean = new VcSpecialLevelBean();
                // With no owner, an empty VcSpecialLevelBean is still passed on.
                if (owner != null) {
                    lastSentText = owner.getUserName();
                    bean.setName(owner.getUserName());
                    bean.setLevel(owner.getLevel());
                    bean.setSpecialEffectLevel(owner.getSpecialEffectLevel());
                    bean.setEnterSpecial(owner.getEnterSpecial());
                    bean.setVipBadge(owner.getVipBadge());
                    bean.setIsVipValue(owner.getIsVipValue());
                    bean.setVipLevel(owner.getVipLevel());
                }
                showImFragment(this.roomId, bean,false);
            }
        }
        initViews();
        // The upper-mic guide appears only for non-owners in a live nine-mic room. NewbieGuide
        // keys it by the "onmicin9" label.
        if (!roomMode2.equals("1") && "2".equals(roomMode) && micNumber == 9) {//进入房间显示上麦引导
            NewbieGuide.with(this).setLabel("onmicin9")
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(true)
                            .setLayoutRes(R.layout.guide_upmic_lay, new int[0]))
                    .show();
        }

        loadLoveBoard();
        GuildUtils.saveGuildId(response.getUser().getGuild_id());
        startMicTimer();
        requestRoomDetail();
    }

    /**
     * Uses the roomId field, not the id returned in the enter response.
     */
    private void requestRoomDetail(){
        Map<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        ((VoiceRoomPresenter) presenter).getRoomDetail(map);
    }


    @Override
    public void showError(Throwable e) {
        // The order is bind music, exit, then inspect the error. The password dialog is therefore
        // raised after exitRoom has run.
        if (null == musicConnection) {
            bindMusicService();
        }
        exitRoom();
        handleEnterError(e);
    }

    /** 加入房间失败且错误码为402时，弹出房间密码输入框 */
    private void handleEnterError(Throwable e) {
        // Only a NetErrorException with type 402 leads to a password prompt. Any other error just
        // leaves the room.
        if (!(e instanceof NetErrorException)) {
            return;
        }
        NetErrorException netErr = (NetErrorException) e;
        if (netErr.getErrorType() == 402) {
            // The dialog is attached to the activity returned by getSecondActivity. If that is
            // null, nothing is shown.
            Activity topActivity = getSecondActivity();
            if (topActivity != null) {
                DialogUtils.showRoomPasswordDialog(topActivity, roomId);
            }
        }
    }

    @Override
    public void showGiftPack(VcGiftPackInfoBean packInfo) {
        // A null pack skips all gift handling, but queryRoomInfo still runs.
        if (null != packInfo) {
            collectGiftIds(packInfo);
            giftPackInfo = packInfo;
            downloadGiftAnimations(packInfo);
            VcGiftInfoBean.GiftListBean classice = packInfo.getClassice();
            if (null != classice) {
                giftList = classice.getList();
                // The gift loop check, the getLianji value and the balance update with -1 are
                // applied only in live mode "2" when the classic list exists.
                if ("2".equals(roomMode)) {
                    checkGiftLoop();
                    elapsedTime = packInfo.getLianji();
                    applyGiftBalance(giftList, -1);
                }
            }
        }
        queryRoomInfo();
    }

    /**
     * Gathers gift ids from the classic, privilege, parcel and crazy lists in that order.
     * Duplicates are kept, null lists are skipped, and nothing is saved when all four are empty.
     */
    private void collectGiftIds(VcGiftPackInfoBean giftData) {
        // 永久存储的礼物ID 已经提取过  不需要再次提取
        if (PreferenceUtil.getBoolean("VoiGiftIsPull_"+PreferenceUtil.getString("userId"))) {
            return;
        }
        VcGiftInfoBean.GiftListBean classic = giftData.getClassice();
        VcGiftInfoBean.GiftListBean noble = giftData.getPrivileges();
        VcGiftInfoBean.GiftListBean backpack = giftData.getParcel();
        VcGiftInfoBean.GiftListBean crazy = giftData.getCrazy();
        List<Integer> giftIds = new ArrayList<>();
        if (classic != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> giftList = classic.getList();
            if (!ListUtils.isEmpty(giftList)) {
                for (VcGiftInfoBean.GiftListBean.ListBean bean : giftList) {
                    giftIds.add(bean.getGiftId());
                }
            }
        }
        if (noble != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> nobilityList = noble.getList();
            if (!ListUtils.isEmpty(nobilityList)) {
                for (VcGiftInfoBean.GiftListBean.ListBean bean : nobilityList) {
                    giftIds.add(bean.getGiftId());
                }
            }
        }
        if (backpack != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> backpackList = backpack.getList();
            if (!ListUtils.isEmpty(backpackList)) {
                for (VcGiftInfoBean.GiftListBean.ListBean bean : backpackList) {
                    giftIds.add(bean.getGiftId());
                }
            }
        }
        if (crazy != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> crazyList = crazy.getList();
            if (!ListUtils.isEmpty(crazyList)) {
                for (VcGiftInfoBean.GiftListBean.ListBean bean : crazyList) {
                    giftIds.add(bean.getGiftId());
                }
            }
        }
        if (!ListUtils.isEmpty(giftIds)) {
            VoiGiftStore.saveGiftIds(giftIds);
        }
    }

}
