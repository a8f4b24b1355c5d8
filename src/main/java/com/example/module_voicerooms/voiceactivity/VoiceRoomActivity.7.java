package com.example.module_voicerooms.voiceactivity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.PayUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VcHeartbeatLinkBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RoomNoticeResponse;
import com.example.module_commonlib.bean.response.VoiceRoomHotResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.commonadapter.CanDeliverUsersAdapter;
import com.example.module_commonlib.di.config.ApiEndpoints;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.widget.dialog.VoicePersonInfoDialog;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchInfoAdapter;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendFragmentDialog;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    // <editor-fold defaultstate="collapsed" desc="variable">
    public static final int NO_POSITION = -1;
    @BindView(R.layout.interact_skilllist_layout)    DrawerLayout drawerlayout;
    private TextView tvRoomTitle;
    @BindView(2131495160)    TextView tvHot;
    public VoiceRoomIMFragment imFragment;
    private QuickSendFragmentDialog quickSendDialog;
    public RippleCallback layoutHelper;
    private List<VoiceRoomMcInfoBean> mcList, micListCopy;
    public List<VoiceRoomMcInfoBean> micList;
    public VoiceRoomMcInfoBean selectedMc;
    private OnMicIndexAdapter micIndexAdapter;
    private String roomMode;
    public int currentMicIndex;
    public String roomSession, roomName2, roomId, roomMode2, notifyRoomId, selectedUserId, userRole;
    public boolean roomFlag;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;
    private NewGiftFragmentDialog giftDialog;
    private VoicePersonInfoDialog personInfoDialog;
    private double userBalance;
    private VcGiftPackInfoBean giftPackInfo;
    private Dialog canDeliverDialog;
    private boolean fromFollowList, giftEnabled, isHostSeated, connectFailed;
    private String ownerUserId, ownerId;
    private Dialog loadingDialog;
    private String giftEventTag;
    private String giftEventParam;
    private int loveStatus;
    private List<FigureloveResponse.ListBean> loveList;
    private VoiceSearchInfoAdapter searchInfoAdapter;
    // </editor-fold>

    public interface ResultCallback<T> {
        void onResult(T value);
    }

    /**
     * Hands the binder to the MusicManager singleton, then makes the background-music icon match
     * the current play state. The cast assumes the bound service returns a MusicBinder.
     */
    private class MusicServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {
            MusicService.MusicBinder binder = (MusicService.MusicBinder) rawBinder;
            MusicManager.getInstance().bindService(binder);

            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
        }
    }

    /**
     * 拼接礼物信息
     */
    @Override
    public void appendGiftPack(VcGiftPackInfoBean packInfoBean) {
        if (packInfoBean == null) {
            return;
        }
        // The pack is kept even when gifts are disabled or the dialog is absent. In that case the
        // dialog lists are not touched.
        this.giftPackInfo = packInfoBean;
        VcGiftInfoBean.GiftListBean classice = packInfoBean.getClassice();
        if (classice != null) {
            // The old list is emptied before the reference is replaced. Any other holder of that
            // old list sees it become empty.
            giftList.clear();
            giftList = classice.getList();
            // findSpecialGift returns null when no gift has property 1. What happens then depends
            // on isGiftPending. The loop request stops whenever the result is not pending.
            if (!isGiftPending(findSpecialGift(giftList))) {
                MusicManager.getInstance().stopLoopRequest();
            }
            // The same check is made for the first gift with property 4, and it controls the room
            // interval timer.
            if (!isGiftPending(findPremiumGift(giftList))) {
                MusicManager.getInstance().stopIntervalRoomTime();
            }
            if (giftEnabled && giftDialog != null) {
                // Only room mode "2" keeps the first classic gift's native timer. Every other mode
                // resets it to 0.
                if (!"2".equals(roomMode)) {
                    giftList.get(0).setNativeTimer(0);
                }
                giftList.get(0).getBalanceCount();
                // The dialog list types are 1 for classic, 3 for parcel and 4 for crazy gifts.
                // Only classic gifts carry a real balance, taken from the first entry. The others
                // pass -1.
                giftDialog.setGiftList(
                        giftList.get(0).getBalanceCount(),
                        classice.getList(), 1);
            }
        }
        //包裹礼物
        VcGiftInfoBean.GiftListBean parcel = packInfoBean.getParcel();
        if (parcel != null && giftEnabled && giftDialog != null) {
            giftDialog.setGiftList(-1, parcel.getList(), 3);
        }
        //疯狂礼物
        VcGiftInfoBean.GiftListBean crazy = packInfoBean.getCrazy();
        if (crazy != null && giftEnabled && giftDialog != null) {
            giftDialog.setGiftList(-1, crazy.getList(), 4);
        }
    }

    private VcGiftInfoBean.GiftListBean.ListBean findSpecialGift(List<VcGiftInfoBean.GiftListBean.ListBean> list) {
        for (VcGiftInfoBean.GiftListBean.ListBean item : list) {
            // Returns the first item whose property is 1, or null when there is none.
            if (item.getGiftProperty() == 1) {
                return item;
            }
        }
        return null;
    }

    private VcGiftInfoBean.GiftListBean.ListBean findPremiumGift(List<VcGiftInfoBean.GiftListBean.ListBean> list) {
        // A null or empty list gives null, the same as having no property-4 item.
        if (list != null && list.size() > 0) {
            VcGiftInfoBean.GiftListBean.ListBean freeGift = null;
            for (VcGiftInfoBean.GiftListBean.ListBean item : list) {
                if (item.getGiftProperty() == 4) {
                    freeGift = item;
                    break;
                }
            }
            return freeGift;
        }
        return null;
    }

    @Override
    public void showGuGuBalance(GuGuBalanceResponse response) {
        // The new balance goes to both the gift and the quick-send dialogs, if they exist.
        this.userBalance = response.getBalance();
        if (giftDialog != null) {
            giftDialog.setBalance(userBalance);
        }
        if (quickSendDialog != null) {
            quickSendDialog.setBalance(userBalance);
        }
    }

    @Override
    public void onGiftSubmitted() {
        EventTracker.onEvent(activity, "submit_room_gift");
        drawerlayout.closeDrawers();
        ((VoiceRoomPresenter) presenter).refresh();
        sendMicRequest(false, true);
    }

    @Override
    public void showPriceCards(List<GuGuPriceCardResponse> result) {
    }

    private PaywayResponse.DataBean payData;

    @Override
    public void showPayways(PaywayResponse.DataBean dataBean) {
        if (dataBean == null) return;
        this.payData = dataBean;
    }

    @Override
    public void onWxPayOrder(WxPayResponse.DataBean dataBean) {
        PayUtils.payWithWeChat(dataBean, activity);
    }

    @Override
    public void showPersonalInfo(PersonnalInfoResponse response) {
        // fromFollowList and isHostSeated stay set only while the info dialog is shown. The
        // dismiss listener clears them.
        fromFollowList = true;
        roomSession = response.getUserName();
        // 用户是否在麦上或是房主
        boolean isOnMicOrOwner = false;
        // The selected user counts as on mic or owner if any seat in micListCopy holds their id,
        // or if they are ownerUserId.
        for (int i = 0; i < micListCopy.size(); i++) {
            if (micListCopy.get(i).getUserId().equals(selectedUserId)) {
                isOnMicOrOwner = true;
                break;
            }
        }
        if (selectedUserId.equals(ownerUserId)) {
            isOnMicOrOwner = true;
        }
        // isHostSeated is set when the selected user is the current user.
        if (PreferenceUtil.getString("userId").equals(selectedUserId)) {
            isHostSeated = true;
        }
        if (selectedMc == null || selectedMc.getUserId() != selectedUserId) {
            // When the selected seat does not belong to the selected user, a placeholder seat with
            // status 1 is built so the dialog always gets a seat.
            selectedMc = new VoiceRoomMcInfoBean();
            selectedMc.setUserId(selectedUserId);
            selectedMc.setMcStatus(1);
        }
        personInfoDialog = new VoicePersonInfoDialog(activity, com.example.module_commonlib.R.style.ShareDialog);
        personInfoDialog.showDalog(response, isOnMicOrOwner, selectedMc, ownerUserId, isHostSeated, getUserRole(selectedUserId), userRole);
        personInfoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                fromFollowList = false;
                isHostSeated = false;
                personInfoDialog = null;
            }
        });
        // 首次显示卡片引导
        if (!PreferenceUtil.getBoolean("isShowCardGuide") &&
                PreferenceUtil.getString("userId").equals(ownerId) &&
                !selectedUserId.equals(ownerId)) {
            DialogUtils.showOpenCardGuideDialog(activity);
        }
    }

    @Override
    public void onReported() {
        ToastUtils.showShortToast("举报成功");
    }

    @Override
    public void onBlocked() {
    }

    @Override
    public void showHeartbeatLink(VcHeartbeatLinkBean result) {
        boolean isInRoom = result.isInRoom();
        // Still in the room: refresh the group info, the love board and the room status. Otherwise
        // leave the room and only then set connectFailed.
        if (isInRoom) {
            if (imFragment != null) {
                imFragment.refreshGroupInfo();
            }
            loadLoveBoard();
            pushRoomStatus();
        } else {
            exitRoom();
            connectFailed = true;
        }
    }

    @Override
    public void showRoomNotice(final RoomNoticeResponse response) {
        final Dialog dialog = DialogUtils.showVoiceNoticeDialog(activity, StringUtils.isNotNullOrEmpty(response.getNotice()) ? response.getNotice() : "这个房间还没有公告", "房间公告", true);
        TextView tvEdite = dialog.findViewById(R.id.compile_annount_tv);
        // The edit entry is hidden for role "5", the ordinary-user code in getUserRole.
        tvEdite.setVisibility(userRole.equals("5") ? View.GONE : View.VISIBLE);
        tvEdite.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Editing opens only when the notice response allows it. Otherwise the
                        // toast says the room details are under review. The notice dialog is
                        // closed in both cases.
                        if (response.isFlag()) {
                            String token = PreferenceUtil.getString("token");
                            // The web page gets the token and passes roomMode2 as isOwner.
                            String url = ApiEndpoints.H5_BASE_URL + getString(R.string.url_edit_room) + "?token=" + token + "&isOwner=" + roomMode2;
                            Map<String, Object> params = new HashMap<>();
                            params.put("callborad_webUrl", url);
                            params.put("callborad_native", true);
                            ActToActManager.toActivity("/main/CallboradWebViewActivity", params);
                            dialog.dismiss();
                        } else {
                            ToastUtils.showShortToast("房间资料审核中，不可再编辑");
                            dialog.dismiss();
                        }
                    }
                }));
    }

    @Override
    public void showSharePlatforms(SharePlatBean result) {
        DialogUtils.showSharePlatDialog(activity, result);
    }

    @Override
    public void onRewarded() {
        com.d.a.j.a("sendRoomMsg_share_succ", "success_share");
    }

    @Override
    public void showHotRooms(VoiceRoomHotResponse result) {
        long hot = result.getHot();
        // Values above 10000 are shown in units of ten thousand with a "w" suffix, so 25000 goes
        // through divideHalfUp(25000, 10000) before "w" is added. Exactly 10000 is not above the
        // limit and prints as "10000".
        String hots = hot > 10000 ? DecimalUtils.divideHalfUp(hot, 10000) + "w" : hot + "";
        tvHot.setText(hots);
    }

    @Override
    public void onPinned() {
    }

    @Override
    public void onUnpinned() {
    }

    @Override
    public void showMessage(String message) {
        // The message is used as the Alipay order string.
        PayUtils.payWithAlipay(message, this);
    }

    @Override
    public void showDeliverableUsers(final FindCanDeliverUsersResponse response) {
        final List<FindCanDeliverUsersResponse.ListBean> users = response.getList();
        // An empty or null list shows a toast that the room has no other managers. No dialog is
        // created.
        if (CollectionUtils.isNotEmpty(users)) {
            canDeliverDialog = DialogUtils.showDeliverableUsersDialog(activity, users);
            RecyclerView mRvList = canDeliverDialog.findViewById(R.id.rl_list);
            CommonUtils.setVerticalLinearLayout(activity, mRvList);
            CanDeliverUsersAdapter adapter = new CanDeliverUsersAdapter(users);
            mRvList.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == com.example.module_commonlib.R.id.tv_submit) {
                        canDeliverDialog.dismiss();
                        EventTracker.onEvent(activity, "click_pass_micro");
                        // The id of the tapped row's user is passed to followUser after the dialog
                        // closes.
                        followUser(users.get(position).getUserId());
                    }
                }
            });
        } else {
            ToastUtils.showShortToast("当前房间内暂无其他管理员");
        }
    }

    @Override
    public void onCoverUpdated() {
        ToastUtils.showShortToast("递麦请求已发送，请等待反馈");
    }

    @Override
    public void onBackgroundChanged() {
    }

    @Override
    public void showFigurelove(FigureloveResponse response) {
        loveList = response.getList();
        // The adapter and its click handling are set up once. Later responses only replace its
        // data.
        if (micIndexAdapter == null) {
            micIndexAdapter = new OnMicIndexAdapter(layoutHelper, mcList, activity, loveList, loveStatus);
            setupMicItemClick();
        } else {
            micIndexAdapter.updateData(layoutHelper, mcList, activity, loveList, loveStatus);
        }
        updateLoveValue();
    }

    @Override
    public void onMusicStarted() {
    }

    @Override
    public void showFreeGifts(FreeGiftResponse response) {
        applyGiftBalance(giftList, response.getBalanceCount());
    }

    @Override
    public void onMusicStopped() {
    }

    @Override
    public void onMicGranted() {
    }

    @Override
    public void onMicReleased() {
    }

    @Override
    public void showMicCountDown(MicCountDownTimeBean bean) {
        applyMicCountDown(bean);
    }

    @Override
    public void onInvited() {

    }

    // <editor-fold defaultstate="collapsed" desc="prioviate method">

    /**
     * @param userId 对方的userId
     * @return 用户权限不足
     */
    private boolean isLevelInsufficient(String userId) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userRole)) {
            return false;
        }
        // Returns true only when the viewer's role code is numerically smaller than the target's,
        // and a smaller code means a higher rank. An empty id or an empty own role gives false. A
        // non-numeric userRole makes parseInt throw NumberFormatException.
        return Integer.parseInt(userRole) < getUserRole(userId);
    }

    /**
     * @param userId
     * @return 用户权限, 1-最高管理员, 2-创建者, 3-管理员, 5-普通用户
     */
    private int getUserRole(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return 5;
        }
        // The order matters: ownerId is tested before ownerUserId, so an id equal to both gets 1.
        // Ids that isInRoomUserIds accepts get 3, and every other id, including an empty one, gets
        // 5.
        if (userId.equals(ownerId)) {
            return 1;
        }
        if (userId.equals(ownerUserId)) {
            return 2;
        }
        if (isInRoomUserIds(userId)) {
            return 3;
        }
        return 5;
    }

    public void showGiftPopup(String tag, String param) {
        // Any open gift dialog is closed first. The tag and parameter are stored before the
        // request is sent.
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        giftEventTag = tag;
        giftEventParam = param;
        sendMicRequest(false, false);
    }

    // </editor-fold>
}
