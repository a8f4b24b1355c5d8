package com.example.module_voicerooms.voiceactivity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.BeanJsonParser;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.RoomPwdIMBean;
import com.example.module_commonlib.bean.ShowVoiceDialogEventBean;
import com.example.module_commonlib.bean.VoiPkResultBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.PKScoreResponse;
import com.example.module_commonlib.bean.response.RoomEnterEffResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_loglib.AppLogger;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchInfoAdapter;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voicePkFragment.MyDialogFragment;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.CommonPopWindow;
import com.example.module_voicerooms.voicemanage.VoiceUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qcloud.uikit.bean.VcBoxGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftBoxCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftNotificationBean;
import com.tencent.qcloud.uikit.bean.VcSwitchLoveBean;
import com.tencent.qcloud.uikit.bean.VoicePkResultResponse;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.common.utils.MiniGameUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *   语音房
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    public static final int NO_POSITION = -1;

    private int autoUpMic;
    private String ownerUserId;
    public List<VoiceRoomMcInfoBean> micList;
    private List<VoiceRoomMcInfoBean> mcList;
    private OnMicIndexAdapter micIndexAdapter;
    public RippleCallback layoutHelper;
    private boolean chatEnabled;

    private Dialog confirmDialog;

    @BindView(R2.id.tv_online_number)
    TextView tvOnlineNumber;
    @BindView(R2.id.img_bg)
    ImageView imgBg;
    @BindView(R2.id.ll_hot)
    LinearLayout llHot;
    @BindView(R2.id.fl_torank)
    FrameLayout flTorank;
    //快出消息
    @BindView(R2.id.quicksend)
    FrameLayout quicksend;
    //主持人
    @BindView(R2.id.ll_host)
    LinearLayout llHost;
    @BindView(R2.id.img_mic_mute)
    ImageView imgMicMute;
    @BindView(R2.id.svga_animaview)
    SVGAImageView svgaAnimaview;
    @BindView(R2.id.lottie_user_games)
    LottieAnimationView lottie_user_games;

    private String currentTag;
    private TextView tvRoomTitle;
    private MusicServiceConnection musicConnection;
    private boolean hasPendingMusic;
    private String currentMusicName;
    private int currentPosition;
    private boolean roomJoined;
    private boolean musicPrepared;

    private GestureDetector.SimpleOnGestureListener gestureListener;
    private Dialog canDeliverDialog, handOverDialog, alertDialog, loadingDialog;
    public VoiceRoomIMFragment imFragment;
    private List<VoiceRoomMcInfoBean> micBeanList;

    private boolean countDownFlag;

    private List<VcGiftNotificationBean> giftNotifications;

    public int micNumber;
    public CommonPopWindow micPopWindow;
    public String roomMode2;
    public String userRole;
    private VoicePkFragment pkFragment;
    private NewGiftFragmentDialog giftDialog;
    private MyDialogFragment micListDialog;
    private VoiceSearchInfoAdapter searchInfoAdapter;
    private List<VoiceSerarchInfoBean> searchInfoList;
    private CountdownTask countdownHelperD;
    private String isSmallFlag;
    private String roomMode;
    private int guideStep;
    private int loveStatus;
    private List<FigureloveResponse.ListBean> loveList;
    private boolean isBlockMic;
    private String announcement;
    private boolean exitLocked;
    private String backgroundUrl;
    private List<VcGiftCusBean> cusGiftCache;
    private VoiceRoomMsgInfoBean currentMsg;
    private int pageIndex;

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    /**
     * Passes the music service binder to MusicManager and keeps the record-spin animation in step
     * with whether music is playing. The binder must be a MusicService.MusicBinder or the cast
     * throws ClassCastException.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            MusicManager.getInstance().bindService((MusicService.MusicBinder) binder);
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(musicRotateAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * Handles one room IM message chosen by its numeric code. Codes with no case are ignored. Many
     * branches only touch pkFragment when micNumber is 2, the PK layout (see case 33), so in other
     * modes PK messages change nothing there.
     */
    public void handleRoomMessage(int code, final VoiceRoomMsgInfoBean msgBean) {
        switch (code) {
            case 1:
                // The seat count is saved under the preference key "micNUm" as a string, for
                // example 2 is stored as "2". Case 33 writes the same key, so keep the key spelled
                // the same in both places.
                micNumber = Integer.valueOf(msgBean.getMicrNumber());
                PreferenceUtil.setString("micNUm", micNumber+"");
                if (giftDialog != null) {
                    giftDialog.dismiss();
                }
                scheduleRoomUpdate();
                isSmallFlag ="1";
                hasPendingMusic = true;
                enterRoom();
                showOwnerGuide();
                break;
            case 2:
                llHost.setVisibility(View.GONE);
                quicksend.setVisibility(View.GONE);
                imgBg.setImageResource(R.mipmap.img_voiceroon_bg);
                PreferenceUtil.setBoolean("isHost", false);
                PreferenceUtil.setString("HostId","");
                if (giftDialog != null) {
                    giftDialog.dismiss();
                }
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (handOverDialog != null) {
                    handOverDialog.dismiss();
                }
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
                if (micListDialog != null) {
                    if (micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                        micListDialog.getDialog().dismiss();
                    }
                }
                hasPendingMusic = true;
                countDownFlag =false;
                isSmallFlag ="1";
                micBeanList.clear();
                PreferenceUtil.setBoolean("isclosemic",false);
                // The reset sets guideStep to 9, roomMode to "1", loveStatus to 0 and clears the
                // seat list. These values must be in place before updateRoomViews,
                // updateRoomButtons and updateLoveValue redraw the room.
                guideStep =9;
                stopGiftTimers();
                roomMode ="1";
                loveStatus=0;
                updateRoomViews();
                updateRoomButtons();
                updateLoveValue();
                VoiceUtils.cancel(llHot);
                VoiceUtils.cancel(flTorank);
                if(countdownHelperD!=null)
                    countdownHelperD.cancel();
                // After the host state is cleared, the local mic is muted through VoiceModule with
                // both flags set to true.
                VoiceModule.setMuteWithPermission(activity,true,true);
                break;
            case 3:
                //收到礼物
                VcGiftCusBean giftNoticeBean = parseJson(msgBean.getDataContent(), VcGiftCusBean.class);
                if (giftNoticeBean != null) {
                    AppLogger.log("RECIM_gift_msg", giftNoticeBean.toString());
                    enqueueGift(giftNoticeBean);
                    addGiftToQueue(msgBean,giftNoticeBean);
                }
                break;
            case 7:
                //有用户进入房间
                tvOnlineNumber.setText(String.format("在线:%s", msgBean.getNumber() + ""));
                RoomEnterEffResponse roomEnterEffResponse = parseJson(msgBean.getDataContent(), RoomEnterEffResponse.class);
                // The entry animation plays only when the message carries a non-empty mount URL
                // (getZuoqiUrl). The online count is updated either way.
                if (!TextUtils.isEmpty(roomEnterEffResponse.getZuoqiUrl())) {
                    showGiftAnimation(this, roomEnterEffResponse.getZuoqiUrl(), svgaAnimaview, 1);
                }
                break;
            case 8:
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                String byUserIds = String.valueOf(msgBean.getTargetUid());
                if (PreferenceUtil.getString("userId").equals(byUserIds)) {
                    PreferenceUtil.setBoolean("isclosemic", false);
                    imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
                }
                // The popup closes when its user id ends with the target uid, so a longer id that
                // only shares the same ending also matches.
                if (null != micPopWindow && micPopWindow.getUserid().endsWith(byUserIds)) {
                    micPopWindow.dismiss();
                }
                break;
            case 9:
                // Only the kicked user leaves, and only when roomMode2 is not "1". The online
                // count updates for everyone.
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "") && !roomMode2.equals("1")) {
                    ToastUtils.showShortToast(getString(R.string.kickout));
                    exitRoom();
                    ShowVoiceDialogEventBean showVoiceDialogEventBean = new ShowVoiceDialogEventBean();
                    showVoiceDialogEventBean.setType(1);
                    EventBus.getDefault().d(showVoiceDialogEventBean);
                }
                tvOnlineNumber.setText(String.format("在线:%s", msgBean.getNumber() + ""));
                break;
            case 10:
                // 静音
                String byUserId = String.valueOf(msgBean.getTargetUid());
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                // isBlockMic is a one-shot flag. It swallows exactly one mute message and then
                // clears, so only the following mute message changes this user's mic state again.
                if (isBlockMic) {
                    isBlockMic = false;
                } else {
                    if (PreferenceUtil.getString("userId").equals(byUserId)) {
                        PreferenceUtil.setBoolean("isclosemic", true);
                        imgMicMute.setImageResource(R.mipmap.icon_close_microphone);
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        if (micListDialog != null) {
                            if (micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                                micListDialog.getDialog().dismiss();
                            }
                        }
                        // The "上" (take a seat) toast is shown only in the PK layout (micNumber
                        // 2). Content containing "下" (leave a seat) does nothing extra.
                        if (msgBean.getContent().contains("上")) {
                            if(micNumber==2){
                                ToastUtils.showShortToast("已成功上座");
                            }
                        } else if (msgBean.getContent().contains("下")) {

                        }
                    }
                }

                if (null != micPopWindow && micPopWindow.getUserid().endsWith(byUserId)) {
                    micPopWindow.dismiss();
                }
                break;
            case 12:
                tvOnlineNumber.setText(String.format("在线:%s", msgBean.getNumber() + ""));
                break;

            case 14:
                PreferenceUtil.setBoolean("isclosemic", false);
                exitRoom();
                // In roomMode2 "1" the room is left twice, by exitRoom and then by leaveRoom2. The
                // event type then also depends on the mode: 2 for roomMode2 "1", otherwise 3.
                if(roomMode2.equals("1")){
                    leaveRoom2();
                }
                ShowVoiceDialogEventBean showVoiceDialogEventBean = new ShowVoiceDialogEventBean();
                if(roomMode2.equals("1")) {
                    showVoiceDialogEventBean.setType(2);
                    showVoiceDialogEventBean.setEntryType(currentMusicName);
                }else {
                    showVoiceDialogEventBean.setType(3);
                    showVoiceDialogEventBean.setEntryType(currentMusicName);
                }
                EventBus.getDefault().d(showVoiceDialogEventBean);
                break;

            case 17:

                exitRoom();
                ToastUtils.showShortToast("房间已不存在，去其他房间逛逛吧！");
                break;


            case 18:
                //公告
                announcement = msgBean.getContent();
                // The user's role flips between "5" and "3" according to whether isInRoomUserIds
                // holds them. Other role values are left as they are.
                if (isInRoomUserIds(PreferenceUtil.getString("userId"))) {
                    if (userRole.equals("5")) {
                        userRole = "3";
                    }

                } else {
                    if (userRole.equals("3")) {
                        userRole = "5";
                    }
                }
                refreshImFragment();
                break;

            case 19:
                VcSwitchLoveBean love = parseJson(msgBean.getDataContent(), VcSwitchLoveBean.class);
                loveStatus = love.getLoveStatus();
                loveList = ((FigureloveResponse) parseJson(msgBean.getDataContent(), FigureloveResponse.class)).getList();
                // Clear every seat's speaking flag before the adapter is rebuilt, so no talking
                // indicator from the old state stays on screen.
                for (int i = 0; i < mcList.size(); i++) {
                    mcList.get(i).setIstaking(false);
                }
                // The adapter is built once. setupMicItemClick runs only when it is first built,
                // and later messages reuse it through updateData so the click handlers are not
                // attached twice.
                if (micIndexAdapter == null) {
                    micIndexAdapter = new OnMicIndexAdapter(layoutHelper, mcList, activity, loveList,loveStatus);
                    setupMicItemClick();
                } else {
                    micIndexAdapter.updateData(layoutHelper, mcList, activity, loveList,loveStatus);
                }
                updateLoveValue();
                break;

            case 20:
                //开启心动值
                loveList = ((FigureloveResponse) parseJson(msgBean.getDataContent(), FigureloveResponse.class)).getList();
                // Same reset as case 19, except loveStatus is kept. Only the love list is taken
                // from the message.
                for (int i = 0; i < mcList.size(); i++) {
                    mcList.get(i).setIstaking(false);
                }
                if (micIndexAdapter == null) {
                    micIndexAdapter = new OnMicIndexAdapter(layoutHelper, mcList, activity, loveList,loveStatus);
                    setupMicItemClick();
                } else {
                    micIndexAdapter.updateData(layoutHelper, mcList, activity, loveList,loveStatus);
                }
                updateLoveValue();
                break;

            case 21:
                //传递主持麦
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")) {
                    // Only the user the host mic is handed to sees this dialog. Accepting calls
                    // setRoomMode(2) and refusing calls setRoomMode(1).
                    handOverDialog = DialogUtils.showConfirmDialog(activity, "主持人将主持麦递给了你\n请选择是否接过？", "拒绝", "接过", true);
                    handOverDialog.findViewById(R.id.tv_confirm).setOnClickListener( DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handOverDialog.dismiss();
                            setRoomMode(2);
                            EventTracker.onEvent(activity, "click_agree_pass_micro");
                        }
                    }));
                    handOverDialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            handOverDialog.dismiss();
                            setRoomMode(1);
                            EventTracker.onEvent(activity, "click_reject_pass_micro");

                        }
                    }));
                }
                break;
            case 22:
                //拒绝接手主持麦
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")) {
                    // "重新选择" (choose again) reloads the rank list and closes canDeliverDialog.
                    // "返回" (back) only closes this dialog.
                    alertDialog = DialogUtils.showTipDialog(activity, "TA没有接过你的主持麦", "返回", "重新选择");
                    alertDialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            EventTracker.onEvent(activity, "click_repick_unpass_micro");
                            loadRankList();
                            if(canDeliverDialog!=null)
                                canDeliverDialog.dismiss();

                        }
                    }));
                    alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            EventTracker.onEvent(activity, "click_back_unpass_micro");
                        }
                    }));
                }
                break;
            case 23:
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                // exitLocked is set for every message of this code, whether or not the local user
                // is involved.
                exitLocked = true;
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")||PreferenceUtil.getString("userId").equals(msgBean.getFromUid() + "")) {
                    // The mic icon is reset to open only when the user has not muted themselves in
                    // imFragment.
                    if (imFragment != null && !imFragment.isSelfMute) {
                        PreferenceUtil.setBoolean("isclosemic", false);
                        imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
                    }
                }
                if (PreferenceUtil.getString("userId").equals(msgBean.getFromUid() + "")||PreferenceUtil.getString("userId").equals(msgBean.getFromUid() + "")) {
                    if (null != micPopWindow) {
                        micPopWindow.dismiss();
                    }
                }

                break;
            case 24:
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                break;
            case 25:
                //Pk开启
                RoomPkInfoResponse pkInfoResponse =  parseJson(msgBean.getDataContent(), RoomPkInfoResponse.class);
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.updatePkState(pkInfoResponse);
                }
                playPkSvga(1);
                break;
            case 26:
                //结束Pk
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // A status of -1 is what tells pkFragment that the PK is over. It is sent before
                // the result is parsed, so the PK panel resets even if the result dialog is never
                // built.
                RoomPkInfoResponse response = new RoomPkInfoResponse();
                response.setStatus(-1);
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.updatePkState(response);
                }
                VoicePkResultResponse resultResponse = parseJson(msgBean.getDataContent(), VoicePkResultResponse.class);
                final List<VoiPkResultBean> winners = new ArrayList<>();
                final List<VoiPkResultBean> bestList = new ArrayList<>();
                VoiPkResultBean bean;
                winners.clear();
                // On "dogfall" (a draw) both winners and bestList stay empty, so the dialog gets
                // two empty lists. Only "red" or "blue" fill the winner row.
                if (!"dogfall".equals(resultResponse.getVictoryStatus())) {//非平局，分别构建该表头数组
                    if ("red".equals(resultResponse.getVictoryStatus())) {
                        // Seats 0 to 3 of mcList are the red camp and seats from 4 on are the blue
                        // camp. A userId of "0" marks an empty seat and is skipped.
                        for (int i = 0; i < 4; i++) {//构建红组数组
                            if (!mcList.get(i).getUserId().equals("0")) {
                                bean = new VoiPkResultBean();
                                bean.setCampIcon(mcList.get(i).getIconUrl());
                                bean.setCampName(mcList.get(i).getNickName());
                                bean.setUserId(mcList.get(i).getUserId());
                                bean.setResTag(1);
                                // Exactly one winner is flagged as MVP when getMvpUserId matches
                                // its seat. If the MVP sat in the losing camp, no winner is
                                // flagged.
                                if (resultResponse.getMvpUserId().equals(mcList.get(i).getUserId())) {
                                    bean.setCompMvp(true);
                                } else {
                                    bean.setCompMvp(false);
                                }
                                winners.add(bean);
                            }
                        }
                    } else if ("blue".equals(resultResponse.getVictoryStatus())) {
                        for (int i = 4; i < mcList.size(); i++) {//构建蓝组数组
                            if (!mcList.get(i).getUserId().equals("0")) {
                                bean = new VoiPkResultBean();
                                bean.setCampIcon(mcList.get(i).getIconUrl());
                                bean.setCampName(mcList.get(i).getNickName());
                                bean.setUserId(mcList.get(i).getUserId());
                                bean.setResTag(1);
                                if (resultResponse.getMvpUserId().equals(mcList.get(i).getUserId())) {
                                    bean.setCompMvp(true);
                                } else {
                                    bean.setCompMvp(false);
                                }
                                winners.add(bean);
                            }
                        }
                    }
                    bestList.clear();
                    for (int i = 0; i < resultResponse.getBestDetail().size(); i++) {//构建最佳麦序列表
                        VoiPkResultBean bean2 = new VoiPkResultBean();
                        bean2.setResTag(2);
                        // The best-seat rank is 1-based: the first entry of getBestDetail shows as
                        // rank 1.
                        bean2.setOpitRank(i + 1);
                        bean2.setCampName(resultResponse.getBestDetail().get(i).getUserName());
                        bean2.setUserId(resultResponse.getBestDetail().get(i).getUserId());
                        bean2.setCampIcon(resultResponse.getBestDetail().get(i).getAvatarUrl());
                        bestList.add(bean2);
                    }
                }
                // loadingDialog holds the result dialog, which is why the top of case 26 dismisses
                // it first. A second end message replaces the dialog instead of stacking a new one
                // on top.
                loadingDialog = DialogUtils.showPkResultDialog(activity, resultResponse.getVictoryStatus(), winners,
                        bestList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Map<String, Object> maps = new HashMap<>();
                        // The userId string must parse as a long, or Long.parseLong throws
                        // NumberFormatException inside the click handler.
                        maps.put("userId", Long.parseLong(winners.get(position).getUserId()));
                        maps.put("intrType", "1");
                        ActToActManager.toActivity("/main/PersonnalInfoActivity", maps);
                        maps.put("last_referrer", "聊天室页面");
                    }
                }, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("userId", Long.parseLong(bestList.get(position).getUserId()));
                        maps.put("intrType", "1");
                        ActToActManager.toActivity("/main/PersonnalInfoActivity", maps);
                        maps.put("last_referrer", "聊天室页面");
                    }
                });
                // falls through to the score update
            case 27:
                //更新分数。
                PKScoreResponse pkScoreResponse = parseJson(msgBean.getDataContent(), PKScoreResponse.class);
                if(null != pkFragment && micNumber==2){
                    pkFragment.updateScore(pkScoreResponse);
                    pkFragment.updateAxeList(pkScoreResponse,true);
                }
                break;
            case 28:
                String content = msgBean.getContent();
                if("1".equals(content)){
                    playPkSvga(2);
                }
                break;
            case 29:
                for (int i = 0; i < mcList.size(); i++) {
                    if (msgBean.getFromUid().toString().equals(mcList.get(i).getUserId())) {
                        mcList.get(i).setGameDiceType(true);
                        mcList.get(i).setGameDiceNum(msgBean.getContent());
                        micIndexAdapter.notifyItemChanged(i);
                        if(pkFragment!=null&&pkFragment.redAdapter!=null){
                            // Seat index i maps to the PK adapters as red item i for seats 0 to 3
                            // and blue item i - 4 from seat 4 on. For example, seat 5 is blue item
                            // 1.
                            if(i<4){
                                pkFragment.redAdapter.notifyItemChanged(i);
                            }else {
                                pkFragment.blueAdapter.notifyItemChanged(i-4);
                            }
                        }
                    }
                }
                // Every matching seat shows its dice result, but the full-screen dice animation
                // plays only when the sender is ownerUserId.
                if (ownerUserId.equals(msgBean.getFromUid().toString())) {
                    MiniGameUtils.setVcDiceAnim(msgBean.getContent(), lottie_user_games);
                    lottie_user_games.g();
                    lottie_user_games.a(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            lottie_user_games.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lottie_user_games.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
                break;
            case 30:
                for (int i = 0; i < mcList.size(); i++) {
                    if (msgBean.getFromUid().toString().equals(mcList.get(i).getUserId())) {
                        mcList.get(i).setGameMorraType(true);
                        mcList.get(i).setGameMorraNum(msgBean.getContent());
                        micIndexAdapter.notifyItemChanged(i);
                        if(pkFragment!=null&&pkFragment.redAdapter!=null){
                            // Same seat-to-adapter mapping as for the dice: red item i below 4,
                            // blue item i - 4 from 4 on.
                            if(i<4){
                                pkFragment.redAdapter.notifyItemChanged(i);
                            }else {
                                pkFragment.blueAdapter.notifyItemChanged(i-4);
                            }
                        }
                    }
                }
                // The full-screen morra animation plays only for a gesture sent by ownerUserId.
                // Other users only get their seat updated.
                if (ownerUserId.equals(msgBean.getFromUid().toString())) {
                    MiniGameUtils.setVcMorraAnim(msgBean.getContent(), lottie_user_games);
                    lottie_user_games.g();
                    lottie_user_games.a(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            lottie_user_games.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            lottie_user_games.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
                break;
            case 33:
                //房间模式变化
                if (giftDialog != null) {
                    giftDialog.dismiss();
                }
                if (micListDialog != null) {
                    if (micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                        micListDialog.getDialog().dismiss();
                    }
                }
                isSmallFlag="1";
                hasPendingMusic = true;
                micNumber = Integer.valueOf(msgBean.getMicrNumber());
                PreferenceUtil.setString("micNUm", micNumber+"");
                if(imFragment!=null){
                    imFragment.onRoomModeChanged();
                }
                updateRoomViews();
                updateRoomButtons();
                // The PK layout (micNumber 2) uses a fixed background image. Every other layout
                // reloads the room's backgroundUrl.
                if(micNumber==2){
                    // 开始PK
                    imgBg.setImageResource(R.mipmap.img_voiceroom_pk_bg);
                }else {
                    Glide
                            .with(activity)
                            .load(backgroundUrl)
                            .apply(CommonUtils.getVoiceRoomBgOptions())
                            .into(imgBg);
                }
                break;

            case 34:
                //全站公屏礼物通知
                VcGiftNotificationBean giftNotificationBean = parseJson(msgBean.getDataContent(), VcGiftNotificationBean.class);
                // Each notification is appended to the list before showGiftNotification runs.
                giftNotifications.add(giftNotificationBean);
                showGiftNotification();
                break;
            case 36:
                ToastUtils.showShortToast("进入结算中，此时送礼将不计入战力值");
                break;
            case 37:
                VcGiftCusBean flyGiftBean = parseJson(msgBean.getDataContent(), VcGiftCusBean.class);
                queueFlyGift(msgBean,flyGiftBean);
                break;
            case 38:
                VcGiftBoxCusBean vcGiftBoxCusBean = parseJson(msgBean.getDataContent(), VcGiftBoxCusBean.class);
                // The whole box list is cached, but only its first item goes through
                // addGiftToQueue. It is marked with a click count of 1 after being queued, not
                // before.
                cusGiftCache.addAll(vcGiftBoxCusBean.getList());
                currentMsg = msgBean;
                if(vcGiftBoxCusBean.getList().size()>0){
                    addGiftToQueue(msgBean,vcGiftBoxCusBean.getList().get(0));
                    vcGiftBoxCusBean.getList().get(0).setClickNum(1);
                }
                for (int i = 0; i < vcGiftBoxCusBean.getList().size(); i++) {
                    // Only type-1 items that carry a zip URL get an animation queued. Other items
                    // in the box are only cached.
                    if(1 == vcGiftBoxCusBean.getList().get(i).getType()
                            && !TextUtils.isEmpty(vcGiftBoxCusBean.getList().get(i).getZipUrl()))
                    enqueueGift(vcGiftBoxCusBean.getList().get(i));

                }



                break;
            case 43:
                RoomPwdIMBean pwdIMBean = BeanJsonParser.parseRoomPwdIm(msgBean.getDataContent());
                // When parseRoomPwdIm returns null, pageIndex keeps its previous value.
                if(pwdIMBean != null) {
                    pageIndex = pwdIMBean.getPrivateRoom();
                }
                break;
            case 44:
                applyMicCountDown(BeanJsonParser.parseMicCountDownTime(msgBean.getDataContent()));
                break;
            case 45:
                //饱箱礼物
                VcBoxGiftCusBean vcBoxGiftCusBean = parseJson(msgBean.getDataContent(), VcBoxGiftCusBean.class);
                handleBoxGift(msgBean, vcBoxGiftCusBean);
                break;
            case 46:
                handleZdNotice(msgBean);

                break;
            case 48:
                handleRoomEffectMessage(msgBean);
                break;
            case 52:
                String num = msgBean.getContent();
                // Empty content keeps the previous autoUpMic value. Non-numeric content makes
                // Integer.parseInt throw NumberFormatException.
                if(!TextUtils.isEmpty(num))
                autoUpMic = Integer.parseInt(num);

                break;

            case 53:
                queryRoomInfo();
                break;
        }

    }
}
