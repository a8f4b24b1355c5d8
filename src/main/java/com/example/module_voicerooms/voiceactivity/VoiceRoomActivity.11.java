package com.example.module_voicerooms.voiceactivity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.bb;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.bean.VoiPkResultBean;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.constants.CommonConstants;
import com.example.module_commonlib.eventbusbean.GiftSendEvent;
import com.example.module_commonlib.eventbusbean.VoiceGogoRechargeEvent;
import com.example.module_commonlib.eventbusbean.VoiceServiceEvent;
import com.example.module_commonlib.widget.dialog.VoicePersonInfoDialog;
import com.example.module_loglib.AppLogger;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.IVoiceSearchResultManage;
import com.example.module_voicerooms.voicemanage.VoiAnimaManager;
import com.example.module_voicerooms.voicemanage.VoiceUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音房
 *
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {
    private static final String MIC_TYPE_ON = "2";
    @BindView(R2.id.prive_msg_fl)
    ViewGroup prive_msg_fl;
    public RippleCallback layoutHelper;

    private double balance;

    @BindView(R2.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R2.id.svga_animaview)
    SVGAImageView svgaAnimaview;
    // -------------------------------------------- PK 相关字段 --------------------------------------------
    @BindView(R2.id.voi_pk_anima_iv)
    ImageView voiPkAnimaIv;
    @BindView(R2.id.voi_pk_anima_svga)
    SVGAImageView voiPkAnimaSvga;
    //缓存路径
    private String cacheDir;

    // -------------------------------------------- 麦位 / 用户信息 --------------------------------------------
    public List<VoiceRoomMcInfoBean> micList;
    private boolean isHostSeated;
    private String ownerUserId;
    public VoiceRoomMcInfoBean selectedMicInfo;

    private String isSmallFlag;
    public int micNumber;
    public int currentMicIndex;

    // -------------------------------------------- Dialog --------------------------------------------
    private VoicePersonInfoDialog personInfoDialog;
    private Dialog firstDialog;
    private Dialog secondDialog;
    private Dialog thirdDialog;
    private Dialog fourthDialog;
    private Dialog fifthDialog;
    private Dialog sixthDialog;
    // -------------------------------------------- 标志位 --------------------------------------------
    private boolean exitLocked;       // 退出锁
    private boolean compFlag;
    private boolean baoMicDialogShowing;

    //IM聊天模块
    public VoiceRoomIMFragment imFragment;
    private TextView tvRoomTitle;
    public String roomMode2;

    @BindView(R2.id.fl_torank)
    FrameLayout flTorank;

    @BindView(R2.id.ll_hot)
    LinearLayout llHot;

    private boolean countDownFlag;


    private boolean isInputShow;
    private String roomName;
    private String ownerIcon;


    @BindView(R2.id.imv_bg_music)
    ImageView imvBgMusic;           //背景音乐按钮
    private Animation bgMusicAnimation;            //背景音乐图片转动动画
    private String roomMode;
    private boolean hotRankVisible;   // false -> tofrank 可见   true -> hot 可见

    //----------礼物相关
    private NewGiftFragmentDialog giftDialog;             //礼物列表fragment
    public String roomId;
    private IVoiceSearchResultManage searchResultManager;
    private int followStatus;     // 是否已关注主播
    private List<VcGiftCusBean> cusGiftCache;
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList;      //礼物列表
    private List<VcGiftCusBean> cusGiftList;                          //待播放的自定义礼物列表
    private List<VoiceRoomMcInfoBean> micBeanList;                    //麦位列表
    private VcGiftPackInfoBean giftPackInfo;                          //礼物背包
    private PaywayResponse.DataBean payData;                          //充值
    private long giftSendTime;

    //----------定时器
    private CountdownTask followTipTimer;   // 60秒后未关注 -> 添加关注提示
    private CountdownTask roomStatusTimer;  // 每分钟 -> 推送房间状态
    private CountdownTask micRefreshTimer;  // 每分钟刷新
    private CountdownTask rankSwitchTimer;  // 热力值/排行榜切换(4.5秒)

    public interface ResultCallback<T> {
        void onResult(T result);
    }

    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MusicBinder, and the music icon's spin is synced with the
            // player state at the moment of binding.
            MusicManager.getInstance().bindService((MusicService.MusicBinder) service);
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

    private long elapsedTime;


    /**
     * PK 状态播放对应 SVGA 的流程
     *
     * @param svgaType 1 PK 开始  2 淘汰赛
     */
    private void playPkSvga(int svgaType) {
        String fileName = "";
        // Any svgaType other than 1 or 2 leaves the file name empty.
        switch (svgaType) {
            case 1://1 PK 开始
                fileName = "voi_pk_start.svga";
                break;
            case 2://2 淘汰赛
                fileName = "voi_pk_weed_out.svga";
                break;
            default:
                break;
        }
        playSvgaFile(fileName);
    }

    // -------------------------------------------- 公共 SVGA 播放方法 --------------------------------------------
    private void playSvgaFile(String fileName) {
        if (bb.a((CharSequence) fileName)) return;
        SVGAParser parser = new SVGAParser(this);
        parser.parse(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                voiPkAnimaSvga.setImageDrawable(drawable);
                // The PK animation plays a single loop before the background animation is applied.
                voiPkAnimaSvga.setLoops(1);
                voiPkAnimaSvga.b();
                voiPkAnimaSvga.setVisibility(View.VISIBLE);
                VoiAnimaManager.pkStayBgAnima(voiPkAnimaIv);
            }

            @Override
            public void onError() {
            }
        });
    }


    // =====================================================
    // 公共方法：构造 VoiPkResultBean 列表
    // resTag 会统一设置
    // =====================================================
    private List<VoiPkResultBean> createPkResults(int resTag) {
        List<VoiPkResultBean> list = new ArrayList<>();
        // Winner lists (resTag 1) get 4 entries and every other tag gets 3, named "pkWin_0"
        // onwards. For resTag 1 only index 1 is flagged MVP; otherwise ranks run from 1, e.g.
        // resTag 2 gives ranks 1, 2, 3.
        int count = (resTag == 1) ? 4 : 3;
        for (int i = 0; i < count; i++) {

            VoiPkResultBean bean = new VoiPkResultBean();
            bean.setCampName("pkWin_" + i);
            bean.setResTag(resTag);
            if (resTag == 1) {
                // 优胜
                bean.setCompMvp(i == 1);   // 第二个是 MVP
            } else {
                // 淘汰
                bean.setOpitRank(i + 1);
            }
            list.add(bean);
        }
        return list;
    }


    /**
     * 优胜者列表点击事件
     */
    private BaseQuickAdapter.OnItemClickListener createCompClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppLogger.log("comp_click " + position);
            }
        };
    }

    /**
     * 淘汰者列表点击事件
     */
    private BaseQuickAdapter.OnItemClickListener createOpitClickListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppLogger.log("opit_click " + position);
            }
        };
    }

    private void adjustAnimationLayout() {
        if (animationView != null) {
            // The animation view is made square with the screen width as its height, e.g. a 1080
            // px wide display gives a 1080×1080 view.
            int width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    width
            );
            animationView.setLayoutParams(params);
        }
    }


    /**
     * 播放自定义礼物动画，本地已有 SVGA 时从本地播放
     */
    public void playGift(VcGiftCusBean giftCusBean) {
        if (giftCusBean != null) {
            int giftId = giftCusBean.getGiftId();
            String md5Val = giftCusBean.getMd5();
            if (TextUtils.isEmpty(md5Val)) {
                md5Val = "";
            }
            // A null or empty md5 becomes "" so the name never contains "null". For example,
            // giftId 12 with no md5 gives "12_.zip" under cacheDir/com.example.voiceapp/svga/.
            String fileName = giftId + "_" + md5Val + ".zip";
            String giftDir = cacheDir + File.separatorChar + "com.example.voiceapp";
            String filePaths = giftDir + "/svga/" + fileName;
            boolean exists = com.blankj.utilcode.util.z.b(filePaths);
            // When the cached file is present the gift goes through downloadGiftAnimation on the
            // SVGA view; otherwise the zip URL is played on the Lottie view.
            if (exists) {
                downloadGiftAnimation(giftCusBean, svgaAnimaview);
            } else {
                CommonUtils.playLottieAnimation(this.activity, animationView, giftCusBean.getZipUrl());
            }
        }
    }

    /**
     * 自定义礼物加入播放队列，当前没有动画在播放时立即播放
     */
    public void enqueueGift(VcGiftCusBean giftCusBean) {
        if (!bb.a((CharSequence) giftCusBean.getZipUrl())) {
            // The gift is queued before the playback check so that playNextGift can later drop it
            // as the head entry. If either animation view is busy by these checks, the gift only
            // waits in the queue.
            cusGiftList.add(giftCusBean);
            if (cusGiftList.size() > 0 && !animationView.l() && !svgaAnimaview.a()) {
                playGift(giftCusBean);
            }
        }
    }

    /**
     * 移除已播放的礼物并播放队列中的下一个
     */
    private void playNextGift() {
        if (!ListUtils.isEmpty(cusGiftList)) {
            // Cached gifts are handled before the head is removed, so they are processed while the
            // finished gift is still in the list.
            if (cusGiftCache.size() > 0) {
                handleCachedGifts();
            }
            // Index 0 is taken to be the gift that just finished, so this must run once per
            // finished animation. Running it more often would skip queued gifts.
            cusGiftList.remove(0);
            if (!ListUtils.isEmpty(cusGiftList)) {
                playGift(cusGiftList.get(0));
            }
        }
    }

    /**
     * 打开礼物面板
     */
    public void showGiftDialog(String targetUserId, String extra) {
        if (ListUtils.isEmpty(giftList)) {
            UIUtils.toastShortMessage("礼物列表为空");
            return;
        }
        // Index 0 is a synthetic "all mics" entry, so real mic entries start at index 1 in this
        // list.
        List<VoiceRoomMcInfoBean> micInfoList = new ArrayList<>();
        VoiceRoomMcInfoBean allMicBean = new VoiceRoomMcInfoBean();
        allMicBean.setMcLocation(getString(R.string.voice_room_mic_all));
        micInfoList.add(allMicBean);
        micInfoList.addAll(micBeanList);
        String micNum;
        // An empty stored mic count falls back to "0". The value is parsed as an int below and
        // also passed to the dialog.
        if (bb.a((CharSequence) PreferenceUtil.getString("micNUm"))) {
            micNum = "0";
        } else {
            micNum = PreferenceUtil.getString("micNUm");
        }
        // The owner is the default receiver; only a target user who is not on a mic replaces it.
        String receiverId = this.ownerUserId;
        if (StringUtils.isNotEmpty(targetUserId)) {
            if ("gift_abc".equals(targetUserId)) {
                // For the "gift_abc" target, any mic count other than 2 preselects index 1, the
                // first real mic. A count of 2 leaves nothing selected.
                if (Integer.parseInt(micNum) != 2) {
                    for (int i = 0; i < micInfoList.size(); i++) {
                        micInfoList.get(i).setIschoose(i == 1);
                    }
                } else {
                    for (VoiceRoomMcInfoBean micInfo : micInfoList) {
                        micInfo.setIschoose(false);
                    }
                }
            } else {
                // 只选中第一个匹配的麦位
                boolean found = false;
                // Only the first entry matching the target is selected; later duplicates and every
                // other entry are deselected.
                for (VoiceRoomMcInfoBean micInfo : micInfoList) {
                    if (micInfo.getUserId().equals(targetUserId) && !found) {
                        micInfo.setIschoose(true);
                        found = true;
                        continue;
                    }
                    micInfo.setIschoose(false);
                }
                // 目标用户不在麦上，直接送给该用户
                if (!found) {
                    // If the target is not on a mic, the list is emptied so the dialog offers no
                    // mic choice and the gift goes straight to that user.
                    micInfoList.clear();
                    receiverId = targetUserId;
                }
            }
        }
        // loopTimeCount is converted from seconds to milliseconds, e.g. 90 becomes 90000.
        long timerMillis = MusicManager.getInstance().loopTimeCount() * 1000L;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < giftList.size(); i++) {
            // Only gifts with property 1 get the timer, and only in roomMode "2"; in other modes
            // it is reset to 0.
            if (giftList.get(i).getGiftProperty() == 1) {
                giftList.get(i).setNativeTimer("2".equals(roomMode) ? timerMillis : 0L);
            }
        }
        // A default gift is preselected only when there are at least two gifts. If the first gift
        // has property 1 or 4 and no balance left, the second gift is checked instead. A single
        // gift is never preselected here.
        if (giftList.size() > 1) {
            VcGiftInfoBean.GiftListBean.ListBean firstGift = giftList.get(0);
            if (firstGift.getGiftProperty() == 1) {
                if (firstGift.getBalanceCount() > 0) {
                    firstGift.setChecked(true);
                } else {
                    giftList.get(1).setChecked(true);
                }
            } else if (firstGift.getGiftProperty() == 4) {
                if (firstGift.getBalanceCount() > 0) {
                    firstGift.setChecked(true);
                } else {
                    giftList.get(1).setChecked(true);
                }
            } else {
                firstGift.setChecked(true);
            }
        }
        // Any open panel is dismissed first, so at most one gift dialog exists.
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }
        // The pay lists are copied into new lists, so a missing payData or empty lists give the
        // dialog empty lists.
        List<GuGuPriceCardResponse> priceCardList = new ArrayList<>();
        List<PaywayResponse.payWayBean> payWayList = new ArrayList<>();
        if (payData != null && !ListUtils.isEmpty(payData.getItemList())) {
            priceCardList.addAll(payData.getItemList());
        }
        if (payData != null && !ListUtils.isEmpty(payData.getPayList())) {
            payWayList.addAll(payData.getPayList());
        }
        giftDialog = NewGiftFragmentDialog.newInstance(micInfoList, giftList, priceCardList, payWayList, balance,
                giftSendTime, giftPackInfo, Integer.parseInt(micNum), receiverId, extra);
        giftDialog.setElapsedTime(elapsedTime);
        giftDialog.show(supportFragmentManager, "GiftPopup");
    }


    /**
     * 背景音乐刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicServiceRefresh(PubEventBusBean event) {
        if (event == null) return;
        // Several subscribers receive PubEventBusBean, and each one acts only on its own paramStr
        // value.
        if (event.getParamStr().equals("voice_background_music_refresh")) {
            if (MusicManager.getInstance().isPlaying()) {
                imvBgMusic.startAnimation(bgMusicAnimation);
            } else {
                imvBgMusic.clearAnimation();
            }
        }
    }

    /**
     * 免费礼物事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freeGiftEvent(FreeGiftResponse event) {
        if (event == null) return;
        sendMicRequest(false, true);
    }

    @Subscribe
    public void getActGiftEvent(VoiceServiceEvent event) {
        if (event == null) return;
        MusicManager.getInstance().getCurrActGiftTime();
    }

    @Subscribe
    public void giftSendEvnet(GiftSendEvent event) {
        if (event == null) return;
        sendGift(event);
    }

    @Subscribe
    public void rechargeEvent(VoiceGogoRechargeEvent event) {
        if (event == null) return;
        // Only rechargeType 1 is handled. payType 0 and 1 send the same body to different order
        // endpoints; other pay types are ignored.
        if (event.getRechargeType() == 1) {
            switch (event.getPayType()) {
                case 0:
                    Map<String, Object> requestBody = new HashMap<>();
                    requestBody.put("channel", 2);
                    requestBody.put("rechargeItemId", event.getRechargeItemId());
                    requestBody.put("scenes", 1);
                    requestBody.put("uniteId", roomId);
                    ((VoiceRoomPresenter) presenter).createRechargeOrder(requestBody);
                    break;
                case 1:
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("channel", 2);
                    stringObjectHashMap.put("rechargeItemId", event.getRechargeItemId());
                    stringObjectHashMap.put("scenes", 1);
                    stringObjectHashMap.put("uniteId", roomId);
                    ((VoiceRoomPresenter) presenter).createOtherRechargeOrder(stringObjectHashMap);
                    break;
            }
        }


    }


    @Subscribe
    public void shareSuccEvent(PubEventBusBean event) {
        if (event == null) return;
        if (event.getParamStr().equals("voice_share_succ")) {
            // 分享成功上报
            Map<String, Object> stringObjectMap = new HashMap<>();
            // A share is reported with type 1 for this room.
            stringObjectMap.put("type", 1);
            //房间id
            stringObjectMap.put("roomId", roomId);
            ((VoiceRoomPresenter) presenter).reportShare(stringObjectMap);
        }
    }


    @Subscribe
    public void unReadRedPoint(PubEventBusBean event) {
        if (event == null) return;
        if (event.getParamStr().equals("im_c2c_message_refreshok")) {
            // The private message badge follows the global unread counter: it is shown when the
            // counter is above zero and hidden otherwise.
            if (CommonConstants.IM_C2C_MESSAGE_RED_DOT > 0) {
                prive_msg_fl.setVisibility(View.VISIBLE);
            } else {
                prive_msg_fl.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the input box. Otherwise roomMode "1" exits the room and "2" leaves to
        // the floating window; any other mode ignores Back.
        if (isInputShow) {
            setChatMode(false);
        } else {
            if ("1".equals(roomMode)) {
                exitRoom();
            } else if ("2".equals(roomMode)) {
                leaveRoom();
            }
        }
    }


    // -------------------------------------------- 倒计时调度方法 --------------------------------------------
    private void scheduleIdleCheck() {
        // The follow tip runs only when roomMode2 is not "1". After 60 s it adds the follow prompt
        // if the owner is still unfollowed, then cancels itself and does not repeat.
        if (!roomMode2.equals("1")) {
            if (followTipTimer == null) followTipTimer = CountdownTask.create();
            followTipTimer.setTotalMillis(1 * 60 * 1000L)
                    .setOnFinishListener(new CountdownTask.OnFinishListener() {
                        @Override
                        public void onFinish2() {
                            if (followStatus == 0 && imFragment != null) {
                                imFragment.addFocusItem();
                            }
                            followTipTimer.cancel();
                        }
                    });
            followTipTimer.start();
        }
    }

    private void scheduleRoomUpdate() {
        // The same timer instance is reused. Each 60 s run cancels itself, pushes the room status
        // and reschedules, so the push repeats every minute until the timer is stopped.
        if (roomStatusTimer == null) roomStatusTimer = CountdownTask.create();
        roomStatusTimer.setTotalMillis(60 * 1000L)
                .setIntervalMillis(1000L)
                .setOnFinishListener(new CountdownTask.OnFinishListener() {
                    @Override
                    public void onFinish2() {
                        roomStatusTimer.cancel();
                        pushRoomStatus();
                        scheduleRoomUpdate();
                    }
                });
        roomStatusTimer.start();
    }

    private void schedulePkCheck() {
        // This runs on the same self-rescheduling pattern as the room status timer: the mic list
        // reloads every 60 s.
        if (micRefreshTimer == null) micRefreshTimer = CountdownTask.create();
        micRefreshTimer.setTotalMillis(60 * 1000L)
                .setIntervalMillis(60 * 1000L)
                .setOnFinishListener(new CountdownTask.OnFinishListener() {
                    @Override
                    public void onFinish2() {
                        micRefreshTimer.cancel();
                        getMicList();
                        schedulePkCheck();
                    }
                });
        micRefreshTimer.start();
    }

    // 热力榜（fl_torank）与 llHot 定时切换

    private void scheduleRankSwitch() {
        // Every 4.5 s the view swaps between flTorank and llHot and then reschedules.
        // hotRankVisible records which one is showing after the swap.
        if (rankSwitchTimer == null) rankSwitchTimer = CountdownTask.create();
        rankSwitchTimer.setTotalMillis(4500L)
                .setIntervalMillis(4500L)
                .setOnFinishListener(new CountdownTask.OnFinishListener() {
                    @Override
                    public void onFinish2() {
                        rankSwitchTimer.cancel();
                        if (hotRankVisible) {
                            // 排行榜显示，llHot 隐藏
                            VoiceUtils.moveIn(flTorank, 0.0f);
                            VoiceUtils.moveOut(llHot);
                            flTorank.setVisibility(View.VISIBLE);
                            llHot.setVisibility(View.GONE);
                            hotRankVisible = false;
                        } else {
                            // llHot 显示，排行榜隐藏
                            VoiceUtils.moveOut(flTorank);
                            VoiceUtils.moveIn(llHot, 0.0f);
                            flTorank.setVisibility(View.GONE);
                            llHot.setVisibility(View.VISIBLE);
                            hotRankVisible = true;
                        }
                        scheduleRankSwitch();
                    }
                });
        rankSwitchTimer.start();
    }

    private void pushRoomStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // countDownFlag is reported to the server as isRoomManager.
        params.put("isRoomManager", countDownFlag);
        ((VoiceRoomPresenter) presenter).uploadRoomStatus(params);
    }

    private void showFloatWindowGuide() {
        Dialog hintDialog = DialogUtils.showSubmitCancelConfirmDialog(this.activity,
                "暂未开启悬浮窗权限\n打开后才可使用小窗噢",
                "关闭", "去设置");
        hintDialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                requestOverlayPermission();
            }
        }));
        hintDialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            int clickCount;

            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                // The room manager is asked to confirm ending the live show. On confirm, endLive
                // runs before exitRoom; everyone else exits directly.
                if (countDownFlag) {
                    Dialog dialog = DialogUtils.showTitledConfirmDialogSized(VoiceRoomActivity.this.activity,
                            "结束直播", "确定结束本场直播? \n结束后所有用户都不可在房间内 \n发言互动", "返回", "确定",
                            203, 270);
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            endLive();
                            exitRoom();
                        }
                    }));
                } else {
                    exitRoom();
                }
            }
        }));
    }

    private void showFloatWindowHint() {
        Dialog hintDialog = DialogUtils.showSubmitCancelConfirmDialog(this.activity,
                "暂未开启悬浮窗权限\n打开后才可使用小窗噢",
                "关闭", "去设置");
        hintDialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
                requestOverlayPermission();
            }
        }));
        hintDialog.findViewById(R.id.tv_cancel).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        }));
    }

    private void leaveRoom() {
        // The overlay permission check exists only on API 23 and above. Older versions go straight
        // to the floating window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showFloatWindowGuide();
            } else {
                // While exitLocked is set, leaving does nothing. The activity finishes before the
                // floating window is shown.
                if (!exitLocked) {
                    imvBgMusic.clearAnimation();
                    finish();
                    showFloatWindow();
                }
            }
        } else {
            if (!exitLocked) {
                imvBgMusic.clearAnimation();
                finish();
                showFloatWindow();
            }
        }
    }
}
