package com.example.module_voicerooms.voiceactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.BaoMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchInfoAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchResultAdapter;
import com.example.module_voicerooms.voicebean.VoiceSearchEvent;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicefragment.voicePkFragment.MyDialogFragment;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.CommonPopWindow;
import com.example.module_voicerooms.voicemanage.IMicCHangeTypeManage;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.example.module_voicerooms.widget.dialog.VoiceGuestDialog;
import com.example.module_voicerooms.widget.dialog.VoiceRankingDialog;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    @BindView(R2.id.rb_background)
    RippleBackground rbBackground;
    @BindView(R2.id.rl_list)
    RecyclerView rlListSlide;

    @BindView(R2.id.roomMcTopLay_ll)
    LinearLayout roomMcTopLay_ll;
    public RippleCallback layoutHelper;
    @BindView(R2.id.img_focuson)
    ImageView imgFocuson;
    @BindView(R2.id.img_mic_mute)
    ImageView imgMicMute;
    @BindView(R2.id.img_zdicon)
    ImageView imgzdicon;

    @BindView(R2.id.tv_travel)
    TextView tvTravel;

    public int micNumber;

    public IMicCHangeTypeManage micChangeManager;

    private VoicePkFragment pkFragment;

    public String roomId, notifyRoomId, userRole, clickAction, selectedUserId;
    private String roomMode;
    public String roomMode2;

    private BaoMicIndexAdapter baoMicAdapter;
    private UpMicIndexAdapter upMicAdapter;
    private String giftEventTag, giftEventParam;
    private List<VoiceRoomMcInfoBean> baoMicList;

    public CommonPopWindow micPopWindow;
    public List<VoiceRoomMcInfoBean> upMicList, micList;

    private List<VoiceRoomMcInfoBean> mcListBackup;
    private int micNumberIndex;
    private VoiceSearchResultAdapter searchResultAdapter;

    private List<VoiceSerarchInfoBean> searchInfoList;
    private VoiceSerarchInfoBean searchInfo;
    private VoiceSearchInfoAdapter searchInfoAdapter;
    private IVoiceSearchInfoManage searchInfoManage;

    private VoiceGuestDialog guestDialog;

    private VoiceRankingDialog rankingDialog;

    private MyDialogFragment micListDialog;

    public VoiceRoomMcInfoBean selectedMc;
    private VoiceRoomMcInfoBean selfMcInfo;

    public VoiceRoomIMFragment imFragment;

    private int lastMicIndex;
    private int kickOperation;
    private int guideStep;
    private TextView tvRoomTitle;

    private boolean chatAllowed, chatEnabled, isFollowing, baoMicDialogShowing;
    private boolean isPrepared, isRoomJoined;
    private Animation bgMusicAnimation;
    private PaywayResponse.DataBean payData;

    private boolean fromFollowList;
    private static final String GIFT_POPUP_TAG = "GiftPopup";
    private int followStatus;
    public int currentMicIndex;
    private Dialog confirmDialog;
    private boolean isInputShow;
    private int loveStatus;
    private int countdownSeconds, autoUpMic, bgmMode, roomStatus, pageIndex;
    private String ownerId, ownerUserId;


    public interface ResultCallback<T> {
        void onResult(T result);
    }

    @OnClick({R2.id.img_back, R2.id.img_share, R2.id.img_littleHead, R2.id.ll_guest, R2.id.tv_startroom,
            R2.id.fl_torank, R2.id.quicksend, R2.id.fl_gift, R2.id.img_focuson, R2.id.img_setting,
            R2.id.img_head, R2.id.tv_notice, R2.id.imv_bg_music, R2.id.fl_upmic, R2.id.fl_upmic_pk,
            R2.id.fl_more, R2.id.fl_baomic, R2.id.fl_closemic, R2.id.face_msg_tv,
            R2.id.prive_msg_fl, R2.id.tv_travel, R2.id.input_msg_iv, R2.id.vc_msg_unread_ll, R2.id.tv_pk_rule,
            R2.id.btn_gift_notify_gift_confirm})
    public void onViewClicked(View view) {

        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            // The event is tracked before the fast-click check, so rejected taps are counted too.
            EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_back_room");

            if (FastClickGuard.isFastClick()) return;

            // roomMode "1" exits and "2" leaves. Any other value does nothing.
            if ("1".equals(roomMode)) {
                exitRoom();
            } else if ("2".equals(roomMode)) {
                leaveRoom();
            }

        } else if (viewId == R.id.img_share) {
            requestRoomInfo();

        } else if (viewId == R.id.img_littleHead) {
            openRoomPhoto(PreferenceUtil.getString("micmanId"));

        } else if (viewId == R.id.ll_guest) {
            guestDialog = VoiceGuestDialog.newInstance(roomId, countdownSeconds);
            guestDialog.show(getSupportFragmentManager(), "dialog");

        } else if (viewId == R.id.fl_torank) {
            rankingDialog = VoiceRankingDialog.newInstance(roomId, roomMode2, autoUpMic == 1);
            rankingDialog.show(getSupportFragmentManager(), "dialog");

        } else if (viewId == R.id.quicksend) {
            org.greenrobot.eventbus.c.a().d(new CoEvent("roomControl", 10));

        } else if (viewId == R.id.fl_gift) {
            if (FastClickGuard.isFastClick()) return;

            /**
             *  功  能: 统计礼物盒子点击
             */
            EventTracker2.trackEvent(activity, "FJN-DJLH", "房间内-点击礼物盒");

            // The gift event tag must be set before sendMicRequest runs.
            giftEventTag = "gift_abc";
            giftEventParam = "";
            sendMicRequest(false, false);

        } else if (viewId == R.id.img_focuson) {
            openUserCard(ownerId);

        } else if (viewId == R.id.tv_travel) {
            // After a successful follow this button leaves the room. Before that it opens the
            // owner's card.
            if (followStatus == 1) {
                exitRoom();
            } else {
                openUserCard(ownerId);
            }

        } else if (viewId == R.id.img_setting) {
            String token = PreferenceUtil.getString("token");
            // The edit page receives the login token as a query parameter.
            String editRoomUrl = ApiConfig.H5_BASE_URL + "/verify/edit-room.html?token=" + token;
            Map<String, Object> map = new HashMap<>();
            map.put("vc_edit_webUrl", editRoomUrl);
            map.put("vc_edit_native", true);
            ActToActManager.toActivity("/main/VoiceRoomEditWebview", map);

        } else if (viewId == R.id.tv_startroom) {
            EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_screen_start_room");

            showModeDialog(1);

        } else if (viewId == R.id.img_head) {
            // Per the inline comments, micNumber 9 is the nine-seat room and 2 is the PK room.
            // Other layouts always open the host's photo.
            if (micNumber == 9 || micNumber == 2) {//9宫格和PK房
                clickAction = "1";
                currentMicIndex = 0;
                selectedMc = selfMcInfo;
                selectedUserId = selfMcInfo.getUserId();
                // A self mic userId of "0" means nobody holds the host seat. Only roles "1" and
                // "3" get the seat picker; everyone else gets a toast. selfMcInfo and userRole
                // must be non-null here.
                if (selfMcInfo.getUserId().equals("0")) {

                    if (userRole.equals("1") || userRole.equals("3")) {
                        micPopWindow = new CommonPopWindow(VoiceRoomActivity.this.activity, 6, micChangeManager);
                        micPopWindow.showAsDropDown(rbBackground);
                    } else {
                        ToastUtils.showShortToast("只有房间管理员才可上主持位噢~");
                    }

                } else {
                    openRoomPhoto(selfMcInfo.getUserId());
                }

            } else {
                openRoomPhoto(selfMcInfo.getUserId());
            }

        } else if (viewId == R.id.tv_notice) {
            stopRoom();

        } else if (viewId == R.id.imv_bg_music) {
            // Request code 100 identifies the background-music result.
            startActivityForResult(BackgroundMusicActivity.createIntent(this, roomId), 100);

        } else if (viewId == R.id.fl_upmic) {
            showUpMicDialog(0);

        } else if (viewId == R.id.fl_upmic_pk) {
            showMicDialog(-1);

        } else if (viewId == R.id.fl_more) {
            showMoreMenu();

        } else if (viewId == R.id.fl_baomic) {
            // Only the nine-seat layout uses the bao-mic queue dialog. Other layouts reuse the mic
            // list dialog.
            if (micNumber == 9) {//9宫格
                showBaoMicDialog(-1);
            } else {
                showMicDialog(-1);
            }

        } else if (viewId == R.id.fl_closemic) {
            // A ban takes priority over the mute toggle.
            if (PreferenceUtil.getBoolean("isBan")) {
                ToastUtils.showShortToast("你被房主禁麦了，暂时不可以说话啦");
                return;
            }
            // The stored "isclosemic" flag is kept in step with the mic icon on each toggle.
            if (!VoiceModule.isMicMuted()) {
                VoiceModule.setRoleAndMute(2, 0, true);
                imgMicMute.setImageResource(R.mipmap.icon_close_microphone);
                ToastUtils.showShortToast("已闭麦");
                PreferenceUtil.setBoolean("isclosemic", true);
            } else {
                VoiceModule.setRoleAndMute(2, 0, false);
                imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
                ToastUtils.showShortToast("已开麦");
                PreferenceUtil.setBoolean("isclosemic", false);
            }

        } else if (viewId == R.id.input_msg_iv) {
            setChatMode(true);
        } else if (viewId == R.id.face_msg_tv) {
            /**
             *  功  能: 统计点击表情
             */
            EventTracker2.trackEvent(activity, "FJN-BQDJ", "房间内-表情点击");
            ((VoiceRoomPresenter) presenter).requestFaceList();
        } else if (viewId == R.id.vc_msg_unread_ll) {
            // Jumping to the newest message also clears the unread badge.
            if (imFragment != null) {
                imFragment.scrollChatToEnd();
                updateUnreadBadge(false, 0);
            }
        } else if (viewId == R.id.btn_gift_notify_gift_confirm) {
            if (FastClickGuard.isFastClick()) return;
            // A true result stops the jump, and the current room is kept.
            if (CommonUtils.checkRoomEntryAlt(activity, notifyRoomId)) return;
            // The current room is exited before the new room is started. The music loop time and
            // the current gift time are read after the exit and handed to the new activity.
            exitRoom();
            long ms_cycle = MusicManager.getInstance().loopTimeCount();
            long ms_currtime = MusicManager.getInstance().getCurrActGiftTime();
            startActivity(VoiceRoomActivity.createIntent(GApplication.getAppContext(), notifyRoomId,
                    "0", ms_cycle, "聊天室页面", ms_currtime));

        } else if (viewId == R.id.tv_pk_rule) {
            // The PK rule is only requested in the PK room and only once its fragment exists.
            if (micNumber == 2) {//pk房
                if (pkFragment != null) {
                    pkFragment.requestPkRule();
                }
            }
        } else if (viewId == R.id.prive_msg_fl) {
            // The event is tracked before the fast-click check. The room is then left the same way
            // as the back button.
            EventTracker2.trackEvent(activity, "FJN-LTDJ", "房间内-聊天点击");
            if (FastClickGuard.isFastClick()) return;
            org.greenrobot.eventbus.c.a().d(new ZdRecordEvent("todating", 2));
            if ("1".equals(roomMode)) {
                exitRoom();
            } else if ("2".equals(roomMode)) {
                leaveRoom();
            }
        }
    }

    private void emptyAction() {
    }

    private void showModeDialog(final int mode) {
        // guideStep doubles as the selected layout (9, 1 or 2), so the dialog opens with nine-seat
        // preselected. Only 9 and 1 are tracked on submit; PK (2) sends no event.
        guideStep = 9;
        Dialog dialog = DialogUtils.showVoiceOpenConditionDialog(activity);
        final ImageView mic9Image = (ImageView) dialog.findViewById(R.id.img_9);
        final ImageView mic1Image = (ImageView) dialog.findViewById(R.id.img_1);
        final ImageView pkImage = (ImageView) dialog.findViewById(R.id.img_pk);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // mode 1 asks to open the mic room. Any other mode switches the layout.
                if (mode == 1) {
                    requestMicOn();
                } else {//模式转换
                    // A layout switch is refused while a PK match is running (pkStatus 1).
                    if (micNumber == 2 && pkFragment != null && pkFragment.pkStatus == 1) {
                        ToastUtils.showShortToast("请先结束当前比赛再切换噢");
                    } else {
                        setMicNumberStatus();
                    }
                }

                if (9 == guideStep) {
                    EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_nine_microroom");
                } else if (1 == guideStep) {
                    EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_one_microroom");
                }

            }
        }));

        dialog.findViewById(R.id.img_9).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic9Image.setImageResource(R.mipmap.img_mic9_choose_bg);
                mic1Image.setImageResource(R.mipmap.img_mic1_unchoose_bg);
                pkImage.setImageResource(R.mipmap.img_pk_unchoose_bg);
                guideStep = 9;
            }
        }));
        dialog.findViewById(R.id.img_1).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic9Image.setImageResource(R.mipmap.img_mic9_unchoose_bg);
                pkImage.setImageResource(R.mipmap.img_pk_unchoose_bg);
                mic1Image.setImageResource(R.mipmap.img_mic1_choose_bg);
                guideStep = 1;
            }
        }));
        dialog.findViewById(R.id.img_pk).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mic9Image.setImageResource(R.mipmap.img_mic9_unchoose_bg);
                mic1Image.setImageResource(R.mipmap.img_mic1_unchoose_bg);
                pkImage.setImageResource(R.mipmap.img_pk_choose_bg);
                guideStep = 2;
            }
        }));
    }

    private void showMoreMenu() {
        // The control menu is shown only once a role is known.
        if (StringUtils.isNotNullOrEmpty(userRole)) {
            DialogUtils.showRoomControlDialog(VoiceRoomActivity.this.activity, userRole, roomMode,
                    chatAllowed, loveStatus == 1, micNumber, bgmMode, chatEnabled,
                    roomStatus, pageIndex);
        }
    }

    /**
     * 上麦弹窗
     */
    public void showUpMicDialog(final int setIndex) {
        isFollowing = true;
        confirmDialog = DialogUtils.showVoiceUpmicDialog(VoiceRoomActivity.this.activity);

        RecyclerView listView = (RecyclerView) confirmDialog.findViewById(R.id.rl_list);

        // tvRoomTitle is rebound to this dialog's submit button on every open.
        tvRoomTitle = (TextView) confirmDialog.findViewById(R.id.tv_submit);

        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, listView);

        upMicAdapter = new UpMicIndexAdapter(upMicList);
        listView.setAdapter(upMicAdapter);
        upMicAdapter.setEmptyView(new EmptyView(VoiceRoomActivity.this.activity, "趁还没有人排队，快上麦～"));

        upMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in the queue list cancels the application, whatever position was
                // tapped.
                setMicType(2, -1);
                EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_cancel_apply_micro");
            }
        });

        // The apply button is hidden while the user is already in the mic queue. With no IM
        // fragment it stays visible.
        if (imFragment != null){
            tvRoomTitle.setVisibility(imFragment.inMicList ? View.GONE : View.VISIBLE);
        }

        tvRoomTitle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seat index passed in (0 from the up-mic button) goes into the application.
                setMicType(1, setIndex);

                EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_apply_for_micro");

                confirmDialog.dismiss();
            }
        }));
    }

    public void showMicDialog(int setIndex) {
        // The user counts as owner if the stored userId matches either ownerId or ownerUserId. The
        // stored userId must be non-null.
        micListDialog = MyDialogFragment.newInstance(upMicList, micList, PreferenceUtil.getString("userId").equals(ownerId)
                || PreferenceUtil.getString("userId").equals(ownerUserId), setIndex);
        micListDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 包麦弹窗
     */
    private void showBaoMicDialog(final int index) {
        // The flag is set when the dialog opens and is not reset here.
        baoMicDialogShowing = true;

        final Dialog dialog = DialogUtils.showVoiceBaomicDialog(VoiceRoomActivity.this.activity);

        RecyclerView listView = (RecyclerView) dialog.findViewById(R.id.rl_list);
        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, listView);
        baoMicAdapter = new BaoMicIndexAdapter(baoMicList);
        listView.setAdapter(baoMicAdapter);
        baoMicAdapter.setEmptyView(new EmptyView(VoiceRoomActivity.this.activity, "当前暂无用户排队上麦"));
        baoMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An index of -1 means no seat was chosen, so the user is operated on directly.
                // Otherwise the user is placed on that seat.
                if (index == -1) {
                    operateUser(1, baoMicList.get(position).getUserId());
                } else {
                    operateMic(1, index, baoMicList.get(position).getUserId());
                }
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideKeyboard() {
        // Hiding the keyboard also stops the gift timers.
        stopGiftTimers();
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onRoomClosed() {

    }

    @Override
    public void onMicFull() {
        // followStatus 1 marks a successful follow. It turns tv_travel into a leave-room button.
        followStatus = 1;
        ToastUtils.showShortToast("关注成功ヾ(=･ω･=)o");
        // When opened from the follow list, the owner header only changes if the followed user is
        // the owner. Otherwise it always changes.
        if (fromFollowList) {
            org.greenrobot.eventbus.c.a().d(new PubEventBusBean("guangzhusucc"));
            if (ownerId.equals(selectedUserId)) {
                imgFocuson.setVisibility(View.GONE);
                tvTravel.setText("逛一逛");
            }
        } else {
            imgFocuson.setVisibility(View.GONE);
            tvTravel.setText("逛一逛");
        }
        if (imFragment != null) {
            imFragment.removeFocusItem();
        }
    }

    @Override
    public void onKicked() {

    }

    @SuppressLint("NewApi")
    @Override
    public void onMuted() {
        // Only kickOperation 1 and 3 do anything here. Any other value leaves the search lists
        // untouched.
        if (kickOperation == 1) {
            VoiceSearchEvent voiceSearchEvent = new VoiceSearchEvent();
            voiceSearchEvent.setType(2);
            org.greenrobot.eventbus.c.a().d(voiceSearchEvent);
        } else if (kickOperation == 3) {

            // Drops the row at micNumberIndex from mcListBackup and tells the adapter, so
            // micNumberIndex must be a valid position in that list when kickOperation is 3.
            mcListBackup.remove(micNumberIndex);
            searchResultAdapter.notifyItemRemoved(micNumberIndex);
            // The count covers every row after the removed one. For example, with 5 rows left
            // after removing index 2, positions 2 to 4 (count 3) rebind.
            searchResultAdapter.notifyItemRangeChanged(micNumberIndex, mcListBackup.size() - micNumberIndex);
        }
    }

    @Override
    public void onUnmuted() {
        // An unmute clears the stored closed-mic flag.
        PreferenceUtil.setBoolean("isclosemic", false);
    }

    @Override
    public void onFollowed() {

    }

    @Override
    public void showOnlineUsers(VoiceRoomOnlineResponse response) {
        // Counts how many times the online list has been shown.
        lastMicIndex++;
        //先清除原有的数据
        searchInfoList.clear();
        //麦上的用户最为一个集合
        searchInfo = new VoiceSerarchInfoBean();
        searchInfo.setList(response.getMicList());
        searchInfo.setName("麦上用户");
        searchInfo.setListId(1);
        searchInfoList.add(searchInfo);

        //非麦上用户作为一个集合
        searchInfo = new VoiceSerarchInfoBean();
        searchInfo.setName("普通用户");
        searchInfo.setListId(2);
        searchInfo.setList(response.getUserList());
        // searchInfoList is cleared above and then gets one entry, so this check sees size 1 and
        // the ordinary-user group becomes entry 1. The list always ends with mic users (listId 1)
        // followed by ordinary users (listId 2).
        if (searchInfoList.size() == 1) {
            searchInfoList.add(searchInfo);
        } else {
            searchInfoList.get(1).setList(response.getUserList());
        }

        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, rlListSlide);
        // A new adapter is built on every call, so the previous adapter's state is not carried
        // over.
        searchInfoAdapter = new VoiceSearchInfoAdapter(this, searchInfoList, searchInfoManage, userRole);
        rlListSlide.setAdapter(searchInfoAdapter);
        searchInfoAdapter.notifyDataSetChanged();
    }

    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder must be a MusicBinder. The disc animation is then synced to whatever is
            // already playing.
            MusicManager.getInstance().bindService((MusicService.MusicBinder) service);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else
                imvBgMusic.clearAnimation();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    private void setChatMode(boolean isInputShow) {
        if (imFragment != null) {
            imFragment.setInputEnabled(isInputShow);
            imFragment.scrollChatToEnd();
        }
        // While typing, the top mic row and the zd icon are hidden to make room for input.
        imgzdicon.setVisibility(isInputShow ? View.GONE : View.VISIBLE);
        roomMcTopLay_ll.setVisibility(isInputShow ? View.GONE : View.VISIBLE);
        this.isInputShow = isInputShow;
    }
}
