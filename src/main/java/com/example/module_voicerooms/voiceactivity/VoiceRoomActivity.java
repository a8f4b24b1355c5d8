/*
 * Runs one voice chat room screen. It sends the enter request through the presenter, and the
 * answers come back through the View2 callbacks, which set the user's role, the room mode and the
 * seat layout and bind seat lists to the grid or PK adapters. Live room events arrive as numbered
 * codes in handleRoomMessage and as EventBus events, and both feed shared state such as mcList,
 * userRole, roomMode and micNumber. Gifts run through three queues that each advance only when the
 * current animation ends: full-screen SVGA or Lottie animations (cusGiftList), combo rows in the
 * reward layout (pendingGifts and giftQueue), and icons flying to seat heads (flyGiftQueue).
 * Repeating CountdownTask timers upload room status, reload seats and swap the heat and rank
 * badges, while a one-second timer counts seat countdowns down; leaving either finishes the
 * activity outright or shrinks the room into a floating window with a heartbeat running.
 */
package com.example.module_voicerooms.voiceactivity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.RippleCallback;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.CountdownTimer;
import com.example.module_commonlib.Utils.CountdownTask;
import com.example.module_commonlib.Utils.image.ImageLoader;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.bean.ZdInfoBean;
import com.example.module_commonlib.bean.response.EnterVoiceRoomResponse;
import com.example.module_commonlib.bean.response.FigureloveResponse;
import com.example.module_commonlib.bean.response.PaywayResponse;
import com.example.module_commonlib.widget.ComboGift.RewardLayout;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_commonlib.widget.dialog.VoicePersonInfoDialog;
import com.example.module_main.face.FaceAniDialog;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voiceService.MusicManager;
import com.example.module_voicerooms.voiceService.MusicService;
import com.example.module_voicerooms.voiceadapter.BaoMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.OnMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.UpMicIndexAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchInfoAdapter;
import com.example.module_voicerooms.voiceadapter.VoiceSearchResultAdapter;
import com.example.module_voicerooms.voicebean.SendGiftBean;
import com.example.module_voicerooms.voicebean.VoiceSerarchInfoBean;
import com.example.module_voicerooms.voicefragment.quickSend.QuickMakeFragmentDialog;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendFragmentDialog;
import com.example.module_voicerooms.voicefragment.quickSend.QuickSendCallback;
import com.example.module_voicerooms.voicefragment.voiceGiftFragment.NewGiftFragmentDialog;
import com.example.module_voicerooms.voicefragment.voicePkFragment.MyDialogFragment;
import com.example.module_voicerooms.voicefragment.voicePkFragment.VoicePkFragment;
import com.example.module_voicerooms.voicefragment.voiceroomim.VoiceRoomIMFragment;
import com.example.module_voicerooms.voicemanage.CommonPopWindow;
import com.example.module_voicerooms.voicemanage.IMicCHangeTypeManage;
import com.example.module_voicerooms.voicemanage.IVoiceSearchInfoManage;
import com.example.module_voicerooms.voicemanage.IVoiceSearchResultManage;
import com.example.module_voicerooms.widget.dialog.VoiceGuestDialog;
import com.example.module_voicerooms.widget.dialog.VoiceRankingDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.bean.VcFlyMicGiftBean;
import com.tencent.qcloud.uikit.bean.VcGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;
import com.tencent.qcloud.uikit.bean.VcGiftNotificationBean;
import com.tencent.qcloud.uikit.bean.VcGiftPackInfoBean;
import com.tencent.qcloud.uikit.bean.VoiceRoomMsgInfoBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ApiClient;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.bean.response.QuickSendResponse;
import com.example.module_commonlib.eventbusbean.ConfigEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.ComboGift.GiftIdentify;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_loglib.AppLogger;
import com.example.module_main.throwingeggs.ThrowMainDiaActivity;
import com.example.module_voicerooms.anim.GiftAnimHelper;
import com.example.module_voicerooms.anim.ScaleBounceAnimator;
import com.example.module_voicerooms.voicebean.VcSpecialLevelBean;
import com.example.module_voicerooms.voicemanage.DrawerEdgeSizeUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.tencent.qcloud.uikit.bean.FaceBean;
import com.tencent.qcloud.uikit.common.widget.floatwindow.FloatWindow;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import java.util.Collections;
import java.util.Comparator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import com.bumptech.glide.Glide;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.VoiGiftStore;
import com.example.module_commonlib.eventbusbean.GiftSendEvent;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceEngineWrapper;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.ViewTreeObserver;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_voicerooms.voicemanage.VoiAnimaManager;
import butterknife.OnClick;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.VoiceRoomOnlineResponse;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.eventbusbean.CoEvent;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_commonlib.widget.EmptyView;
import com.example.module_voicerooms.voicebean.VoiceSearchEvent;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.GuildUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.di.didata.NetErrorException;
import com.example.module_voicerooms.voicemanage.VoiceUtils;
import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import com.example.module_commonlib.Utils.PayUtils;
import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VcHeartbeatLinkBean;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.bean.response.FreeGiftResponse;
import com.example.module_commonlib.bean.response.GuGuBalanceResponse;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RoomNoticeResponse;
import com.example.module_commonlib.bean.response.VoiceRoomHotResponse;
import com.example.module_commonlib.bean.response.WxPayResponse;
import com.example.module_commonlib.commonadapter.CanDeliverUsersAdapter;
import com.example.module_commonlib.di.config.ApiConfig;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.widget.dialog.VoiceCardMoreDialog;
import com.example.module_main.MainActivity;
import com.example.module_main.customwebview.OpinionWebActivity;
import com.example.module_voicerooms.widget.dialog.VoiceInviteInterRoomDialog;
import com.google.gson.Gson;
import com.example.module_commonlib.Utils.BeanJsonParser;
import com.example.module_commonlib.bean.RoomPwdIMBean;
import com.example.module_commonlib.bean.ShowVoiceDialogEventBean;
import com.example.module_commonlib.bean.VoiPkResultBean;
import com.example.module_commonlib.bean.response.PKScoreResponse;
import com.example.module_commonlib.bean.response.RoomEnterEffResponse;
import com.example.module_commonlib.bean.response.RoomPkInfoResponse;
import com.tencent.qcloud.uikit.bean.VcBoxGiftCusBean;
import com.tencent.qcloud.uikit.bean.VcGiftBoxCusBean;
import com.tencent.qcloud.uikit.bean.VcSwitchLoveBean;
import com.tencent.qcloud.uikit.bean.VoicePkResultResponse;
import com.tencent.qcloud.uikit.common.utils.MiniGameUtils;
import android.view.animation.RotateAnimation;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ZipUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.eventbusbean.ZdNoticeEvent;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.uikit.bean.ZdnoticeBean;
import com.tencent.qcloud.uikit.bean.boxNewBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import io.reactivex.Observable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.TimerTask;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import com.example.module_commonlib.constants.CommonConstants;
import com.example.module_commonlib.eventbusbean.VoiceGogoRechargeEvent;
import com.example.module_commonlib.eventbusbean.VoiceServiceEvent;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import android.annotation.TargetApi;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.animation.TranslateAnimation;
import com.example.module_commonlib.manager.VcRoomInterAnimationManager;
import com.example.module_main.kuangshi.KSWebActivity;
import com.tencent.qcloud.uikit.bean.BaseCommonDialogEventBean;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.umeng.socialize.UMShareAPI;
import android.util.Log;
import com.example.module_commonlib.di.network.DownloadManager;
import com.example.module_commonlib.di.network.progress.ProgressObserver;
import com.tencent.qcloud.uikit.common.component.datepicker.builder.OptionsPickerBuilderTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.CustomListener;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectChangeListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.listener.OnOptionsSelectListenerTx;
import com.tencent.qcloud.uikit.common.component.datepicker.view.OptionsPickerViewTx;
import io.reactivex.Flowable;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * 语音房间界面
 * 进入房间之后的页面操作
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    /**
     * Hands the service binder to the MusicManager singleton and then matches the music icon to
     * the player: spinning while a track plays and still otherwise, so the icon is right even when
     * music was already playing at the moment the service connects. A disconnect changes nothing
     * here.
     */
    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast holds because bindMusicService binds this connection to MusicService; a
            // binder of any other type would fail here with a ClassCastException.
            MusicManager.getInstance().bindService((MusicService.MusicBinder) binder);
            if (MusicManager.getInstance().isPlaying()) {
                VoiceRoomActivity.this.imvBgMusic.startAnimation(VoiceRoomActivity.this.bgMusicAnimation);
            } else {
                VoiceRoomActivity.this.imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }

    /**
     * The base class calls this to get its presenter, and it simply delegates to newPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }
    /**
     * Static handle to the room screen that is open: onCreate stores this and onDestroy sets it
     * back to null, so any code that reads it must expect null once the room is gone.
     */
    public static VoiceRoomActivity instance = null;

    @BindView(R2.id.llNameNine)
    LinearLayout llNameNine;
    @BindView(R2.id.ll_guest)
    LinearLayout ll_guest;
    @BindView(R2.id.tv_guest)
    TextView tv_guest;
    @BindView(R2.id.ll_love)
    LinearLayout ll_love;
    @BindView(R2.id.ll_love_1)
    LinearLayout ll_love_1;
    @BindView(R2.id.tv_love)
    RollingTextView tv_love;
    @BindView(R2.id.tv_love_1)
    RollingTextView tv_love_1;
    @BindView(R2.id.lottie_user_games)
    LottieAnimationView lottie_user_games;


    @BindView(R2.id.rootView)
    LinearLayout rootView;

    @BindView(R2.id.voi_user_anima_svga)
    SVGAImageView voi_user_anima_svga;

    @BindView(R2.id.fl_pk_content)
    LinearLayout fl_pk_content;


    @BindView(R2.id.svga_animaview)
    SVGAImageView svgaAnimaview;

    @BindView(R2.id.voiPkAnimaSvga)
    SVGAImageView voiPkAnimaSvga;
    @BindView(R2.id.voi_pkAnimaFl)
    FrameLayout voiPkAnimaFl;

    @BindView(R2.id.gift_animall)
    LinearLayout giftAnimall;

    @BindView(R2.id.gift_count)
    TextView giftcount;

    @BindView(R2.id.ll_msg_svga)
    SVGAImageView ll_msg_svga;


    @BindView(com.yulian.jimu.R.id.full_notif_ll)
    LinearLayout fullNotif_ll;


    private static final long MIC_TIMEOUT_MS = 60000L;
    private static final long MIC_REFRESH_MS = 60000L;
    private static final long MINUTE_PERIOD_MS = 60000L;
    private static final long BANNER_DURATION_MS = 4500L;
    private static final int MAX_MIC_COUNT = 50;
    /**
     * The floating window's close button compares the stored "micNUm" preference with this value;
     * when they match and the user is on a seat, the close is handed to a dialog event instead of
     * leaving the room.
     */
    private static final String MIC_TYPE_ON = "2";
    /**
     * initRoomFromIntent compares the "isSmall" extra with this value; any other value, including
     * a missing extra, stops the MusicManager gift timers on entry.
     */
    private static final String FLAG_ON = "1";
    private static final String GIFT_POPUP_TAG = "GiftPopup";
    @BindView(R2.id.voi_pkAnima_iv)
    ImageView voiPkAnimaIv;

    @BindView(R2.id.roomMcTopLay_ll)
    LinearLayout roomMcTopLay_ll;
    @BindView(R2.id.imgzdicon)
    ImageView imgzdicon;

    @BindView(R2.id.tv_pk_rule)
    TextView tv_pk_rule;

    @BindView(R2.id.view_unread_red_point)
    View view_unread_red_point;
    /**
     * User id picked last, from a seat click, the host head or a profile request; "0" stands for
     * an empty seat. showPersonalInfo, the report dialog and the "baoxia" event all read it.
     */
    public String selectedUserId = "";

    public static final int NO_POSITION = -1;
    public static final int DEFAULT_LIMIT = 100;
    //adapter
    private OnMicIndexAdapter micIndexAdapter;
    private BaoMicIndexAdapter baoMicAdapter;
    private UpMicIndexAdapter upMicAdapter;
    /**
     * Holds the privateRoom value from the enter answer, later updated by message code 43, and is
     * passed on to the room control dialog and the room password dialog.
     */
    private int pageIndex;
    /**
     * Paging cursor for the online user drawer, sent as "lostId": loadOnlineUsers resets it to 1,
     * and each page that comes back, first or appended, moves it up by one.
     */
    private int lastMicIndex = 1;
    /**
     * Seat layout chosen in showModeDialog (9, 1 or 2), sent as "micrNumber" by requestMicOn and
     * setMicNumberStatus; showModeDialog and message code 2 reset it to 9, and showOwnerGuide
     * branches on it.
     */
    private int guideStep = 9;

    //搜索结果
    private VoiceSerarchInfoBean searchInfo = new VoiceSerarchInfoBean();
    private VoiceSearchInfoAdapter searchInfoAdapter;
    private VoiceSearchResultAdapter searchResultAdapter;
    private List<VoiceSerarchInfoBean> searchInfoList = new ArrayList<>();
    private IVoiceSearchResultManage searchResultManager;
    private IVoiceSearchInfoManage searchInfoManage;
    private String searchKeyword;
    private String searchType;
    private boolean isSearching;
    /**
     * "2" when a seat cell was clicked, "1" when the host head was clicked; it is set just before
     * currentMicIndex and selectedMc.
     */
    public String clickAction = "2";
    /**
     * Position removed from mcListBackup and the search result adapter when onMuted runs after a
     * kick started from the search result list (kickOperation 3).
     */
    public int micNumberIndex;
    private QuickMakeFragmentDialog quickMakeDialog;
    private QuickSendFragmentDialog quickSendDialog;
    /**
     * Popup for the clicked seat; message codes 8, 10 and 23 dismiss it when it belongs to the
     * user the message is about.
     */
    public CommonPopWindow micPopWindow;
    /**
     * Receives the popup's action callbacks; it is built once in initMicChangeListener and passed
     * to every CommonPopWindow.
     */
    public IMicCHangeTypeManage micChangeManager;
    private NewGiftFragmentDialog giftDialog; //礼物
    private FaceAniDialog faceDialog;//表情
    private VoiceRankingDialog rankingDialog;//榜单
    private VoiceGuestDialog guestDialog;
    public VoiceRoomIMFragment imFragment;
    private VoicePersonInfoDialog personInfoDialog;
    private VoicePkFragment pkFragment;
    private MyDialogFragment pkDialogFragment;

    private Dialog promptDialog;
    private Dialog confirmDialog;
    private Dialog exitDialog;
    private Dialog lockDialog;
    private Dialog noticeDialog;
    private Dialog rechargeDialog;


    private CountdownTask countdownHelperA;
    private CountdownTask countdownHelperB;
    private CountdownTask countdownHelperC;
    private CountdownTask countdownHelperD;


    /**
     * Created in onCreate from the presenter; initEggIcon calls loadZdInfo on it, and that answer
     * arrives in showZdInfo.
     */
    private VoiceRoomActivityMembers roomMemberHelper;

    private QuickSendCallback quickSendHelper;

    public String userRole2 = "";
    /**
     * Set when a user on a seat leaves it through the popup; the next message code 10 then only
     * clears the flag instead of running the self-mute handling.
     */
    private boolean isBlockMic = false;
    /**
     * Holds the owner part's isRoomRealName value from the enter answer; an admin (role "3")
     * entering while this is "0" is treated as a listener and asked to verify.
     */
    private String lastAnnounce = "";
    /**
     * User id of the room owner from the enter answer; getUserRole(String) ranks it as 1, and the
     * follow button, the report page and the card guide all target it.
     */
    private String ownerId;
    /**
     * User id on the host seat, taken from the first seat entry in bindMicInfo;
     * getUserRole(String) ranks it as 2 and the gift panel sends to it by default.
     */
    private String ownerUserId;


    /**
     * Seconds left per seat countdown in nine slots: applyMicCountDown copies the server list in
     * by index, and updateMicCountTimes maps slots 1 to 8 onto mcList positions 0 to 7, lowering
     * each non-zero slot by one per tick.
     */
    private Long[] giftCountArray = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};

    /**
     * One-second repeating timer from startMicTimer that drives updateMicCountTimes; startMicTimer
     * cancels the previous one first and onDestroy cancels the last.
     */
    private CountdownTimer clickHelper;
    /**
     * Timer that feeds one combo row every 100 ms in playRewardQueue; it is non-null only while a
     * batch plays, and clearRewardQueue cancels it.
     */
    private Timer refreshTimer;


    /**
     * Loader with the default avatar as placeholder and error image; showFloatWindow uses it for
     * the room cover.
     */
    private ImageLoader imageOptions;

    /**
     * Seconds left on the free gift countdown, handed over in the "actGiftTime" extra;
     * applyGiftBalance uses it for the first round only and then sets it to 0.
     */
    private long actGiftTime;
    /**
     * Intent extra read at start: "2" sends setRoomMode(2) and "1" asks for the rank list.
     */
    private String acceptHost;
    private String backgroundUrl;
    /**
     * Set when the heartbeat answer says the user is no longer in the room; showRejoinDialog only
     * shows its dialog while this is true.
     */
    private boolean connectFailed = false;
    /**
     * Set by message code 23 and cleared by every updateMicList; while it is set, leaveRoom
     * neither finishes nor shows the floating window.
     */
    private boolean exitLocked = false;
    private boolean isFollowing;
    private int followStatus;     // 是否已关注主播
    /**
     * Tells onMuted how a kick was started: 1 from the online user drawer, 3 from the search
     * result list.
     */
    private int kickOperation;

    @BindView(R2.id.tv_start_room)
    TextView tvStartroom;


    public String roomId;
    /**
     * Live status from the enter answer: "2" shows the live room (seats, gift button, chat input,
     * heat badge) and "1" the closed room; message code 2 sets it to "1".
     */
    private String roomMode;
    /**
     * isOwner value from the enter answer: "1" for the room owner and "0" for anyone else;
     * updateRoomButtons picks its button set from it.
     */
    public String roomMode2 = "";

    /**
     * Room name kept for the floating window, the tracking event on destroy and the free gift
     * receive request.
     */
    public String roomName2;

    // the room's seat layout, as micNumber: 9 seats, 2 = PK, 1 = one seat
    public int roomType;

    /**
     * Always assigned together with roomType, from the enter answer and from message codes 1 and
     * 33, and copied into the "micNUm" preference each time.
     */
    private int micNumber;
    private String compFlag = "1";
    /**
     * External storage root set in onCreate; gift zip files live below it in
     * com.example.voiceapp/svga and are unpacked into com.example.voiceapp/unsvga.
     */
    private String cacheDir = "";

    /**
     * Makes showQuickSendGuide run its body only once per activity, although both showEnterRoom
     * and updateRoomViews call it.
     */
    private boolean isGuideShown = false;
    private boolean guideShowing;
    /**
     * Guide overlay controller, stored on the first touch of the owner guide; a rightward fling
     * removes the guide through it.
     */
    private com.app.hubert.guide.core.Controller guideController;

    private String currentTag;
    /**
     * One-based seat number of the last clicked seat, 0 for the host seat; the seat actions, the
     * countdown picker and the "baoxia" event send it as micId.
     */
    public int currentMicIndex;
    private int micPosition;


    /**
     * Love values from showFigurelove or message codes 19 and 20; the seat adapter gets the whole
     * list and updateLoveValue shows entry 0.
     */
    private List<FigureloveResponse.ListBean> loveList;
    /**
     * True while playRewardQueue's timer is feeding a batch; while it is set, flushPendingGifts
     * and addGiftToQueue only queue, and the running timer picks the new batch up when it ends.
     */
    public boolean isMicOn;

    @BindView(R2.id.ll_host)
    LinearLayout llHost;
    @BindView(R2.id.tv_hot)
    TextView tvHot;
    @BindView(R2.id.ll_hot)
    LinearLayout llHot;

    //房间人数
    @BindView(R2.id.tv_online_number)
    TextView tvOnlineNumber;


    @BindView(R2.id.rb_background)
    RippleBackground rbBackground;//涟漪背景
    @BindView(R2.id.tv_tag_name_one)
    TextView tvTagNameOne;
    @BindView(R2.id.tv_room_name_one)
    TextView tvRoomNameOne;
    @BindView(R2.id.tv_online_number_one)
    TextView tvOnlineNumberOne;
    @BindView(R2.id.tv_room_id_one)
    TextView tvRoomIdOne;
    @BindView(R2.id.ll_one_title)
    LinearLayout llOneTitle;
    @BindView(R2.id.ll_nine_title)
    LinearLayout llNineTitle;
    @BindView(R2.id.ll_one_nine)
    LinearLayout llOneNine;
    @BindView(R2.id.ll_online_numOne)
    LinearLayout llOnlineNumOne;


    @BindView(R2.id.ll_userclose)
    LinearLayout llUserclose;
    @BindView(R2.id.ll_houseclose)
    LinearLayout llHouseclose;
    @BindView(R2.id.tv_travel)
    TextView tvTravel;
    @BindView(R2.id.tv_homeclose)
    TextView tvHomeclose;


    //搜索结果
    @BindView(R2.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R2.id.rl_search_result)
    RecyclerView rlSearchResult;
    @BindView(R2.id.et_search)
    EditText etSearch;

    //公告
    @BindView(R2.id.tv_notice)
    TextView tvNotice;
    private TextView noticeTextView;


    @BindView(R2.id.fl_gift)
    FrameLayout flGift;


    @BindView(R2.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R2.id.tv_room_name)
    TextView tvRoomName;
    @BindView(R2.id.tv_room_id)
    TextView tvRoomId;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ll_online_search)
    LinearLayout llOnlineSearch;
    @BindView(R2.id.tv_userName)
    TextView tvUserName;
    @BindView(com.yulian.jimu.R.id.img_numone_head)
    ImageView imgNumoneHead;

    @BindView(R2.id.ll_online_Num)
    LinearLayout llOnlineNum;
    //禁麦
    @BindView(R2.id.img_micban)
    ImageView imgMicBan;
    @BindView(R2.id.img_micmute)
    ImageView imgMicMute;
    @BindView(R2.id.fl_torank)
    FrameLayout flTorank;
    @BindView(R2.id.tv_upmic_red)
    TextView tvUpmicRed;


    @BindView(R2.id.fl_baomic)
    FrameLayout flBaomic;
    @BindView(R2.id.tv_baomic_red)
    TextView tvBaomicRed;

    @BindView(R2.id.img_focuson)
    ImageView imgFocuson;

    @BindView(R2.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R2.id.fl_content)
    FrameLayout flContent;
    @BindView(R2.id.bottom_lay_ll)
    ViewGroup bottomLayll;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(com.yulian.jimu.R.id.voi_fluMic_iv)
    ImageView voiFluMicIv;
    @BindView(com.yulian.jimu.R.id.voi_fluMic_fl)
    RelativeLayout voiFluMic_fl;
    @BindView(com.yulian.jimu.R.id.voi_fluMic_iv_host)
    ImageView voiFluMicIvHost;
    @BindView(com.yulian.jimu.R.id.voi_fluMic_bg_iv)
    ImageView voiFluMicBg_iv;
    @BindViews({com.yulian.jimu.R.id.fly1, com.yulian.jimu.R.id.fly2, com.yulian.jimu.R.id.fly3, com.yulian.jimu.R.id.fly4,
            com.yulian.jimu.R.id.fly5, com.yulian.jimu.R.id.fly6, com.yulian.jimu.R.id.fly7, com.yulian.jimu.R.id.fly8})
    List<ImageView> flyMicGiftImgs;

    @BindView(R2.id.fl_upmic)
    FrameLayout flUpmic;

    @BindView(R2.id.fl_upmicPK)
    FrameLayout flUpmicPk;
    @BindView(R2.id.tv_upmic_redPK)
    TextView tvUpmicRedPK;

    @BindView(R2.id.quicksend)
    FrameLayout quicksend;

    @BindView(R2.id.fl_close_mic)
    FrameLayout flClosemic;


    @BindView(com.yulian.jimu.R.id.img_bg)
    ImageView imgBg;
    @BindView(com.yulian.jimu.R.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.img_head_dress)
    ImageView imgHeadDress;
    @BindView(com.yulian.jimu.R.id.img_head)
    ImageView imgHead;


    @BindView(R2.id.prive_msg_fl)
    ViewGroup prive_msg_fl;
    @BindView(R2.id.rl_list_slide)
    RecyclerView rlListSlide;
    @BindView(R2.id.rl_list)
    RecyclerView rlList;

    @BindView(R2.id.img_search_back)
    ImageView imgSearchBack;
    @BindView(R2.id.img_setting)
    ImageView imgSetting;
    @BindView(R2.id.img_more)
    ImageView imgMore;
    @BindView(R2.id.imput_msg_iv)
    ImageView imputMsgIv;
    @BindView(R2.id.imv_bg_music)
    ImageView imvBgMusic;


    @BindView(R2.id.animationView)
    LottieAnimationView animationView;

    @BindView(R2.id.drawerlayout)
    DrawerLayout drawerlayout;// 抽屉


    @BindView(R2.id.civ_gift_notify_from)
    ImageView civGiftNotifyFrom;//礼物通知
    @BindView(R2.id.tv_gift_notify_from_name)
    TextView tvGiftNotifyFromName;
    @BindView(R2.id.iv_gift_notify_gift)
    ImageView ivGiftNotifyGift;
    @BindView(R2.id.tv_gift_notify_gift_num)
    TextView tvGiftNotifyGiftNum;
    @BindView(R2.id.civ_gift_notify_to)
    ImageView civGiftNotifyTo;
    @BindView(R2.id.tv_gift_notify_to_name)
    TextView tvGiftNotifyToName;
    @BindView(R2.id.iv_gift_notify_folt)
    ImageView ivGiftNotifyFolt;
    @BindView(R2.id.btn_gift_notify_gift_confirm)
    Button btnGiftNotifyGiftConfirm;
    @BindView(R2.id.rl_gift_notify)
    RelativeLayout rlGiftNotify;
    /**
     * First-in first-out queue of site-wide gift banners; entry 0 is the one on screen and is
     * removed when its countdown ends.
     */
    private List<VcGiftNotificationBean> giftNotifications = new ArrayList<>();

    /**
     * True while a banner is on screen, so showGiftNotification does not start a second one over
     * it.
     */
    public boolean isGiftNotifyShowing = false;

    /**
     * Notices from the enter answer, handed to the chat fragment when it is created.
     */
    private List<String> historyKeywords;
    /**
     * Set when the pick-up dialog opens; from then on updateBaoMicBadge pushes each new list into
     * that dialog's adapter.
     */
    private boolean baoMicDialogShowing;
    /**
     * Assigned the same list object as mcList in updateMicList, so it also loses the host entry
     * there; showPersonalInfo scans it for the selected user.
     */
    private List<VoiceRoomMcInfoBean> micListCopy = new ArrayList<>();

    /**
     * Classic gifts from the gift pack; showGiftDialog, applyGiftBalance and checkGiftLoop all
     * work on this list.
     */
    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList = new ArrayList<>();
    private VcGiftInfoBean.GiftListBean.ListBean selectedGift;
    private Integer giftNumber;
    private String giftName;
    private int giftCount;

    /**
     * Batches waiting for the combo layout; each inner list is one batch that playRewardQueue
     * feeds row by row.
     */
    public List<List<SendGiftBean>> giftQueue = new ArrayList<>();

    /**
     * Gifts gathered for the next batch; flushPendingGifts sorts them and moves the whole list
     * into giftQueue.
     */
    public List<SendGiftBean> pendingGifts = new ArrayList<>();

    /**
     * Queue of full-screen gift animations; entry 0 is the one playing, and playNextGift removes
     * it when a player finishes.
     */
    private List<VcGiftCusBean> cusGiftList = new ArrayList<>();
    private int cusGiftIndex = 0;
    private List<VcGiftCusBean> cusGiftQueue = new ArrayList<>();
    private List<List<VcFlyMicGiftBean>> flyMicGiftQueue = new ArrayList<>();
    private boolean canShowGift = true;
    private boolean isGiftPlaying = false;
    private int giftPlayIndex = 0;
    private boolean isSvgaPlaying = false;
    private int retryCount = 0;

    @BindView(R2.id.img_littleHead)
    ImageView img_littleHead;


    @BindView(R2.id.msg_un_read_tv)
    TextView msgUnReadTv;
    @BindView(R2.id.msg_un_read_ll)
    LinearLayout msgUnReadll;
    @BindView(R2.id.face_msg_tv)
    TextView faceMsgTv;
    @BindView(R2.id.reward_layout)
    RewardLayout rewardLayout;
    /**
     * Seat entry behind the last seat click or profile; showPersonalInfo builds a placeholder when
     * it is missing.
     */
    public VoiceRoomMcInfoBean selectedMc;
    private VoiceRoomMcInfoBean currentMc = new VoiceRoomMcInfoBean();

    /**
     * Target user id, or "gift_abc", for the next gift panel; sendMicRequest(false, false) opens
     * the panel with this value and giftEventParam.
     */
    private String giftEventTag = "";
    private String giftEventParam = "";
    /**
     * Set from getManagerIds in the enter answer and from message code 18; isInRoomUserIds looks
     * for ",id," in it, so an id matches only when a comma stands on each side of it.
     */
    private String announcement;

    private GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetector gestureDetector;

    /**
     * True while a batch of flying gift icons animates; new batches wait in flyGiftQueue until
     * playNextFlyGift clears the flag.
     */
    boolean comboActive;

    /**
     * Nickname of the selected seat, or the user name from the last profile answer.
     */
    public String roomSession;
    public String hostUserId;
    public RippleCallback rippleCallback;


    /**
     * Hongbao switch from the enter answer, passed to the room control dialog.
     */
    private boolean chatEnabled;


    int micIndex;

    /**
     * User part of the enter answer; the quick send dialog reads its user name.
     */
    private EnterVoiceRoomResponse.UserBean currentUser;
    private VoiceRoomMsgInfoBean roomMsgInfo;

    /**
     * Latest gift pack from showGiftPack or appendGiftPack; showQuickAwards and the quick award
     * editor need it set before they run.
     */
    private VcGiftPackInfoBean giftPackInfo;
    private PaywayResponse.DataBean payway;
    private boolean isPaying;


    private String isSmallFlag = "";
    private boolean isFirstEnter = false;
    private boolean compFlagOn = false;
    private List<VoiceRoomMcInfoBean> mcList = new ArrayList<>();
    private List<VoiceRoomMcInfoBean> baoMicList = new ArrayList<>();
    private List<VoiceRoomMcInfoBean> upMicList = new ArrayList<>();

    public List<VoiceRoomMcInfoBean> micBeanList = new ArrayList<>();
    public List<VoiceRoomMcInfoBean> micList = new ArrayList<>();
    private List<VoiceRoomMcInfoBean> mcListBackup = new ArrayList<>();
    private List<VoiceRoomMcInfoBean> mcList2 = new ArrayList<>();


    /**
     * Gate for the free gift countdown: applyGiftBalance starts one only while this is true,
     * startCountDown clears it, and the "getActGift" event sets it again.
     */
    boolean giftReceived = true;

    /**
     * Password extra, sent with every enter request; inputInvitation below it is sent only when
     * above 0.
     */
    private String inputRoomPwd;
    private int inputInvitation;

    /**
     * Coin balance from showGuGuBalance, passed to the gift and quick send dialogs.
     */
    private double balance;
    /**
     * True while the profile dialog shows the current user's own card.
     */
    private boolean isHostSeated = false;

    /**
     * Timer of the first property-1 gift in milliseconds, set by checkGiftLoop and passed to the
     * gift panel.
     */
    private long giftSendTime;

    // 0=关闭，1=开启
    private int loveStatus;
    private String lastReferrer;
    private String giftUserId;
    private boolean isMuted;


    /**
     * True while the profile dialog is open; onMicFull then hides the follow button only when the
     * card was the owner's.
     */
    private boolean fromFollowList;

    /**
     * Egg icon data from showZdInfo; the icon's click does nothing until this is set.
     */
    private ZdInfoBean zdInfo;


    // 麦位说话状态：PK 模式交给 PK 页面处理，否则标记对应麦位正在说话
    private Handler talkHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only what 1 is handled; in the PK layout the message goes to the PK fragment,
            // otherwise the seat at the bundle's "position" is marked as talking.
            if (message.what == 1) {
                if (VoiceRoomActivity.this.roomType == 2 && VoiceRoomActivity.this.pkFragment != null) {
                    VoiceRoomActivity.this.pkFragment.updateMicItem(message, VoiceRoomActivity.this.mcList);
                } else {
                    int position = message.getData().getInt("position");
                    // The bounds check drops positions that no longer exist, for example after a
                    // newer seat list made mcList shorter.
                    if (position >= 0 && VoiceRoomActivity.this.mcList.size() > position && VoiceRoomActivity.this.micIndexAdapter != null) {
                        VoiceRoomActivity.this.mcList.get(position).setIstaking(true);
                        VoiceRoomActivity.this.micIndexAdapter.notifyItemChanged(position);
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, which for a plain
            // Handler does nothing.
            return false;
        }
    });
    /**
     * Free gift countdown subscription from startCountDown; each call replaces it, and onDestroy
     * disposes it.
     */
    private io.reactivex.disposables.Disposable disposable;

    /**
     * First child of rootView; its window frame gives the visible height that the keyboard check
     * compares.
     */
    private View anchorView;

    /**
     * Carried in the "floatWin" extra; checkGiftLoop uses it as the start value of the loop
     * request when it is above 0 and then sets it to 0.
     */
    private long floatWinId;
    /**
     * 背景音乐播放音乐的旋转动画
     */
    private Animation bgMusicAnimation;
    /**
     * Kept so onDestroy can unbind; while it is null, showEnterRoom and showError bind the music
     * service.
     */
    private MusicServiceConnection musicConnection;

    private long lastGiftTime;

    /**
     * Receive type of the free gift being counted: 2 receives the gift and starts the next round
     * when a countdown ends, 1 just stops.
     */
    private Integer countDownType;

    private final String giftTag = "gift_abc";
    private List<String> rewardNames;

    /**
     * The pack's "lianji" value, passed to the gift panel as its price threshold.
     */
    private long elapsedTime = 0L;

    private boolean chatAllowed = false;

    /**
     * Number of rows still to feed from the current combo batch; the timer counts it down to 0.
     */
    private int animationIndex = 0;


    /**
     * Builds the entry intent; initRoomFromIntent reads "voiceRoomId", "isSmall", "floatWin",
     * "actGiftTime" and "last_referrer" back.
     */
    public static Intent createIntent(Context context, String roomId, String isSmall, long floatWin, String lastReferrer, long actGiftTime) {
        return new Intent(context, VoiceRoomActivity.class).putExtra("voiceRoomId", roomId).putExtra("isSmall", isSmall)
                .putExtra("floatWin", floatWin).putExtra("last_referrer", lastReferrer).putExtra("actGiftTime", actGiftTime);
    }

    /**
     * Typed as VoiceRoomPresenter, which is what the (VoiceRoomPresenter) presenter casts
     * throughout the class rely on.
     */
    protected VoiceRoomPresenter newPresenter() {
        return new VoiceRoomPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Light status bar text over the room background.
        immersionBar.statusBarDarkFont(false)
                .init();


        // Set early in onCreate, before any request leaves, and cleared again in onDestroy.
        instance = this;


        // Every gift cache path is built on this root, so it has to be set before
        // initRoomFromIntent starts the requests that lead to downloads.
        cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();


        // Created before setContentView because initEggIcon, run from initRoomFromIntent, calls
        // loadZdInfo on it.
        roomMemberHelper = new VoiceRoomActivityMembers<>((VoiceRoomPresenter) presenter);
        setContentView(R.layout.voice_module_voiceactivity_tes_lay);
        // Must run before initRoomFromIntent and the other init calls, which all touch @BindView
        // fields.
        ButterKnife.bind(this);
        // Registered before the first request so events raised during entry reach the @Subscribe
        // methods; onDestroy unregisters.
        EventBus.getDefault().register(this);

        imageOptions = new ImageLoader(activity,
                R.mipmap.icondefalut, R.mipmap.icondefalut);


        // initRoomFromIntent sends the enter, seat and heat requests; the animation and reward
        // layout setup that follows only wires listeners, and the answers arrive on the main
        // thread after onCreate returns.
        initRoomFromIntent();
        initAnimations();
        initRewardLayout();
        createNetworkListener();

        // Asks for a private message refresh; unReadRedPoint shows or hides the private message
        // entry when the "im_c2c_message_refreshok" event comes in.
        EventBus.getDefault().post(new PubEventBusBean("im_c2c_message_refresh"));


    }


    /**
     * A null list is replaced before adding; an empty one is replaced too, which loses nothing.
     */
    public void addPendingMessage(String message) {
        if (ListUtils.isEmpty(pendingMessages))
            pendingMessages = new ArrayList<>();
        pendingMessages.add(message);

    }

    public List<String> getPendingMessages() {
        return pendingMessages;
    }

    private List<String> pendingMessages = new ArrayList<>();

    // a listener ("5") until the enter answer gives the role: the seat list may come back first
    public String userRole = "5";

    /**
     * Ripple callback passed to every OnMicIndexAdapter this class builds.
     */
    public RippleCallback layoutHelper;
    /**
     * Count of quick awards whose status is not 0; it is also passed to the room control dialog.
     */
    private int bgmMode;

    /**
     * Connection flag of the network listener: a drop clears it, and the next connect reloads room
     * status only while it is still clear.
     */
    private boolean isGiftRunning;
    private Dialog canDeliverDialog;
    /**
     * True when the user may use every face, that is when on the host seat or on a seat; the face
     * dialog reads it.
     */
    private boolean faceShown;

    /**
     * The host seat entry, the first element of the seat list before updateMicList removes it from
     * mcList.
     */
    private VoiceRoomMcInfoBean selfMcInfo;
    private String roomHost;

    /**
     * Holds the "voiceRoomIdtype" extra: "1" adds enterType to the enter request, and message code
     * 14 passes it on as the entry type.
     */
    private String currentMusicName;
    private String giftIcon;

    /**
     * Teaches the combo layout how to handle SendGiftBean rows: matching entries merge into one
     * row whose count grows, and a finished combo flushes pendingGifts into the playback queue.
     */
    private void initRewardLayout() {
        rewardLayout.setGiftAdapter(new RewardLayout.GiftAdapter() {
            @Override
            public boolean checkUnique(GiftIdentify gift1, GiftIdentify gift2) {
                // A true result makes the layout call onUpdate on the existing row instead of
                // creating a new one.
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


            // Fills a new row with sender, gift name and image, and stores the shown count as the
            // running total for later merges.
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
                bean.setTheGiftCount(bean.getTheSendGiftSize());
                return laytout;
            }

            // Adds the new send to the running total kept on bean1: a row showing x3 that receives
            // a send of 2 shows x5 and bounces.
            public View updateGiftView(View giftView, SendGiftBean bean1, SendGiftBean bean2) {
                ImageView tvGift = giftView.findViewById(R.id.ivgift);
                TextView combo = giftView.findViewById(R.id.tv_gift_amount);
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

            public void endCombo(SendGiftBean bean1) {
                flushPendingGifts();
            }

            // The layout treats two entries as one row only when both the gift id and the sender
            // id match.
            public boolean isSameGift(SendGiftBean g1, SendGiftBean g2) {
                return g1.getTheGiftId() == g2.getTheGiftId() && g1.getTheUserId() == g2.getTheUserId();
            }

            // The layout receives a copy so it can change counts without touching the queued bean;
            // on CloneNotSupportedException it receives null.
            public SendGiftBean cloneGift(SendGiftBean gift) {
                try {
                    return (SendGiftBean) gift.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }

                return null;
            }

            // The whole row and its gift image both enter; the count stays hidden while the image
            // animation runs and bounces in when it ends.
            @Override
            public void addAnim(View giftView) {
                TextView tvNum = giftView.findViewById(R.id.tv_gift_amount);
                ImageView tvGift = giftView.findViewById(R.id.ivgift);

                Animation enter1 = GiftAnimHelper.loadGiftIn(VoiceRoomActivity.this);
                Animation enter = GiftAnimHelper.loadGiftIn(VoiceRoomActivity.this);
                ScaleBounceAnimator animator = new ScaleBounceAnimator();
                enter.setStartTime(500);
                enter.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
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

    /**
     * Turns the gathered gifts into one sorted batch and starts playback if the reward timer is
     * idle.
     */
    public void flushPendingGifts() {
        if (pendingGifts.size() > 0) {
            Collections.sort(pendingGifts, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareGifts((SendGiftBean) o, (SendGiftBean) t1);
                }

                // Gifts are ordered by user name, then by gift name. A key is compared only when
                // utilcode's StringUtils.isEmpty is false for both names. If no key decides, the result is 0, and
                // Collections.sort is stable, so those gifts keep their arrival order.
                public int compareGifts(SendGiftBean gift1, SendGiftBean gift2) {
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(gift1.getUserName()) && !com.blankj.utilcode.util.StringUtils.isEmpty(gift2.getUserName())) {
                        if (gift1.getUserName().compareTo(gift2.getUserName()) > 0) {
                            return 1;
                        } else if (gift1.getUserName().compareTo(gift2.getUserName()) < 0) {
                            return -1;
                        }
                    }
                    if (!com.blankj.utilcode.util.StringUtils.isEmpty(gift1.getGiftName()) && !com.blankj.utilcode.util.StringUtils.isEmpty(gift2.getGiftName())) {
                        if (gift1.getGiftName().compareTo(gift2.getGiftName()) > 0) {
                            return 1;
                        } else if (gift1.getGiftName().compareTo(gift2.getGiftName()) < 0) {
                            return -1;
                        }
                    }
                    return 0;
                }
            });
            // The list object itself goes into the queue and a new list takes its place, so gifts
            // arriving later cannot change a batch already queued.
            giftQueue.add(pendingGifts);
            pendingGifts = new ArrayList<>();
        }
        // While isMicOn is set the running timer picks this batch up when it finishes the current
        // one, so no second timer starts.
        if (giftQueue.size() > 0 && !isMicOn) {
            playRewardQueue();
        }
    }

    /**
     * Both gift players call playNextGift when they end, so the full-screen queue advances
     * whichever player had the current gift.
     */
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
        bindSvgaCallback(svgaAnimaview, new ResultCallback() {
            @Override
            public void onResult(Object t) {
                playNextGift();
            }
        });
        // The PK animation view gets the same cleanup on finish but no follow-up callback.
        bindSvgaCallback(voiPkAnimaSvga, null);
        // The message entry animation loops without end (-1).
        CommonUtils.playSvgaAnimation(activity, ll_msg_svga, "voicemsg", -1, true);
    }

    /**
     * On finish the view drops its drawable, stops, hides and only then runs the callback, so an
     * animation started from the callback gets a clean view.
     */
    private void bindSvgaCallback(SVGAImageView svga, ResultCallback cal) {
        svga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                svga.setImageDrawable(null);
                svga.stopAnimation();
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

    public interface ResultCallback<T> {
        void onResult(T t);
    }

    /**
     * Each call builds a new listener, but every one of them reads and writes the same
     * isGiftRunning field.
     */
    private NetworkUtils.OnNetworkStatusChangedListener createNetworkListener() {
        return new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                isGiftRunning = false;
            }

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

    /**
     * Replaces the chat area and starts the repeating status upload; it also stops the heartbeat
     * that showFloatWindow starts and arms the follow prompt timer. commitAllowingStateLoss keeps
     * the transaction from throwing when it runs after the state was saved.
     */
    private void showImFragment(String headerImageUrl, VcSpecialLevelBean expressionSet, boolean visibleLevelForUserName) {
        VoiceRoomIMFragment fragment = VoiceRoomIMFragment.newInstance(headerImageUrl, historyKeywords, ownerId, expressionSet, getUserRole(), ownerUserId, visibleLevelForUserName);
        imFragment = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, imFragment).commitAllowingStateLoss();
        scheduleRoomUpdate();

        ApiClient.stopRoomHeartbeat();
        scheduleIdleCheck();
    }

    /**
     * Created on every entry; fl_pk_content shows it only in the PK layout of a live room.
     */
    private void showPkFragment() {
        pkFragment = VoicePkFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_pk_content, pkFragment).commitAllowingStateLoss();
    }

    /**
     * Reads the entry extras, fires the first requests and wires the views that do not depend on
     * the enter answer.
     */
    private void initRoomFromIntent() {
        if (getIntent() != null) {
            roomId = getIntent().getStringExtra("voiceRoomId");
            currentMusicName = getIntent().getStringExtra("voiceRoomIdtype");
            isSmallFlag = getIntent().getStringExtra("isSmall");
            acceptHost = getIntent().getStringExtra("acceptHost");
            floatWinId = getIntent().getLongExtra("floatWin", 0);
            actGiftTime = getIntent().getLongExtra("actGiftTime", 0);
            // The "last_referrer" extra is read into giftName and "inputRoomType" into giftIcon.
            giftName = getIntent().getStringExtra("last_referrer");
            giftIcon = getIntent().getStringExtra("inputRoomType");
            inputRoomPwd = getIntent().getStringExtra("inputRoom_pwd");
            inputInvitation = getIntent().getIntExtra("input_invitation", 0);
        }

        String value;
        // Unless the room is reopened from the floating window ("1"), the MusicManager gift loop
        // and interval timers are stopped before entering.
        if (TextUtils.isEmpty(isSmallFlag)) {
            value = "";
        } else {
            value = isSmallFlag;
        }
        if (!value.equals(FLAG_ON)) {
            stopGiftTimers();
        }
        CommonUtils.setVerticalFourColumnGrid(activity, rlList);
        // enterRoom goes out before the seat and heat requests in loadRoomData; showPkFragment
        // runs in this same call, so the PK fragment exists before the first seat list can reach
        // updateMicList.
        enterRoom();
        setupGlobalLayoutListener();
        initMicChangeListener();
        loadRoomData();
        showPkFragment();
        if ("2".equals(acceptHost)) {
            setRoomMode(2);
        } else if ("1".equals(acceptHost)) {
            loadRankList();
        }
        // The linear interpolator keeps the repeating rotation at one speed.
        bgMusicAnimation = AnimationUtils.loadAnimation(GApplication.getAppContext(), R.anim.rotate_repeat_1);
        LinearInterpolator lin = new LinearInterpolator();
        bgMusicAnimation.setInterpolator(lin);
        // Callbacks from the online user drawer: kickoff stores the kick type for onMuted and
        // sends the kick, getPersonalInfo opens the profile.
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
        // Both drawer draggers get the same 0.5f edge size.
        DrawerEdgeSizeUtils.setDrawerLeftEdgeSize(activity, drawerlayout, 0.5f, "mLeftDragger");
        DrawerEdgeSizeUtils.setDrawerLeftEdgeSize(activity, drawerlayout, 0.5f, "mRightDragger");
        // showEnterRoom compares this stored id with the room id in the answer before joining
        // voice, and showRejoinDialog and the floating window's close button read it back.
        PreferenceUtil.setString("roomId", roomId);
        // New seat adapters get the ripple callback created here.
        layoutHelper = CommonUtils.createRippleCallback();
        // Only a rightward fling of more than 50 px acts: with e1.x at 100 and e2.x at 200,
        // distance2 is 100 and the search drawer toggles; leftward flings do nothing.
        gestureListener = new GestureDetector.SimpleOnGestureListener() {

            //用户按下屏幕、快速移动后松开即触发这个事件
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                    float velocityY) {
                float distance1 = e1.getX() - e2.getX();//向左滑动
                float distance2 = e2.getX() - e1.getX();//向右滑动
                float distance3 = e1.getY() - e2.getY();//向上滑动
                float distance4 = e2.getY() - e1.getY();//向下滑动
                if (distance1 > 50) {

                } else if (distance2 > 50) {
                    // guideController.remove() is called before the drawer toggles on each rightward
                    // fling.
                    guideController.remove();
                    toggleSearchDrawer();
                }
                // Returning false leaves the fling unconsumed.
                return false;
            }
        };
        // Fed by the owner guide overlay's touch listener in showOwnerGuide.
        gestureDetector = new GestureDetector(this, gestureListener);

        initEggIcon();
        // After 200 ms any floating window is destroyed, so reopening the room from it leaves no
        // small window behind.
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

    /**
     * Binds with BIND_AUTO_CREATE, so the service is created if needed; MusicServiceConnection
     * then syncs the music icon, and onDestroy unbinds.
     */
    private void bindMusicService() {
        Intent bindIntent = new Intent(this, MusicService.class);
        musicConnection = new MusicServiceConnection();
        bindService(bindIntent, musicConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * The click opens the egg screen with the egg's price and id and is ignored until showZdInfo
     * has stored zdInfo.
     */
    private void initEggIcon() {
        imgzdicon.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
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

    /**
     * Shows the egg icon only when the stored "egg_switch" preference and the egg's own open flag
     * are both true.
     */
    @Override
    public void showZdInfo(ZdInfoBean bean) {
        zdInfo = bean;
        if (PreferenceUtil.getBoolean("egg_switch") && zdInfo.isOpen()) {
            imgzdicon.setVisibility(View.VISIBLE);
        } else {
            imgzdicon.setVisibility(View.GONE);
        }
    }

    /**
     * Only config type 1 matters; the icon then follows the new switch value together with the egg
     * data already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void configEvent(ConfigEvent o) {
        if (o == null || o.getConfigBean() == null) {
            return;
        }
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

    /**
     * A new face dialog is built each time; faceShown, set in updateMicList, decides which faces
     * it unlocks.
     */
    @Override
    public void showFaces(List<FaceBean> lists) {
        faceDialog = new FaceAniDialog(activity, R.style.AppDialog_Transparent);
        faceDialog.showFaces(lists, faceShown);
    }

    @Override
    public void onInviteCancelled() {
        ToastUtils.showShortToast("get face list lost");
    }

    /**
     * Shows a success toast and tells an open quick send dialog to refresh.
     */
    @Override
    public void resetView() {
        ToastUtils.showShortToast(activity.getResources().getString(R.string.controlSucc));
        if (quickSendDialog != null) {
            quickSendDialog.notifyListener();
        }
    }

    /**
     * Decides whether the quick send button shows, links each award to its gift and that gift's
     * place in the price-sorted list, and pushes the awards into whichever quick send dialogs
     * exist. giftPackInfo must have been set by a gift pack answer before this runs.
     */
    @Override
    public void showQuickAwards(List<QuickSendResponse.VoiQuickAward> awardList) {
        bgmMode = 0;
        if (!ListUtils.isEmpty(awardList)) {
            for (int i1 = 0; i1 < awardList.size(); i1++) {
                QuickSendResponse.VoiQuickAward info = awardList.get(i1);
                if (info.getStatus() != 0) {
                    bgmMode++;
                }
            }
        }
        // The button shows only in a live room, and there only when some award is active or the
        // user is not a plain listener.
        if ("2".equals(roomMode) && (bgmMode > 0 || !userRole.equals("5"))) {
            quicksend.setVisibility(View.VISIBLE);
        } else {
            quicksend.setVisibility(View.GONE);
        }

        // Classic and privilege gifts are merged and then sorted by price, lowest first.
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
        // diffG counts the gifts without a price seen so far, so i2 - diffG is a gift's place
        // among priced gifts: in prices [0, 0, 10, 20] the gift at 20 has i2 3 and diffG 2, giving
        // index 1.
        int diffG = 0;
        for (int i2 = 0; i2 < list.size(); i2++) {
            VcGiftInfoBean.GiftListBean.ListBean gift = list.get(i2);
            if (gift.getGugudou() > 0 && !ListUtils.isEmpty(awardList)) {
                for (int i1 = 0; i1 < awardList.size(); i1++) {
                    QuickSendResponse.VoiQuickAward info = awardList.get(i1);
                    // An award can point at a main gift and a double gift; each match gets its own
                    // qGiftBean carrying the same index.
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
                diffG += 1;
            }
        }
        if (quickSendDialog != null) {
            quickSendDialog.updateAwards(awardList);
        }
        if (quickMakeDialog != null) {
            quickMakeDialog.refreshList(awardList, true);
        }
    }

    private int roomState;
    private boolean isFirstResume;
    private String roomCode;
    private String roomName;
    private String roomInfoText;
    private TextView tvTitle;
    private boolean isLoaded;
    private boolean isRoomInit;

    /** Sends a quick award: userId here is the quick send request as JSON. */
    public void queryUserInfo(String userId) {
        ((VoiceRoomPresenter) presenter).sendQuickGift(userId);
    }

    /**
     * Second flag of the last sendMicRequest call; appendGiftPack refreshes an open gift panel
     * only while it is true.
     */
    private boolean giftEnabled ;

    /**
     * Presenter callback that asks again for the room heat.
     */
    @Override
    public void refreshView() {
        requestRoomDetail();
    }

    /**
     * Asks for the room heat and the seat list; neither request waits for the enter answer.
     */
    private void loadRoomData() {
        requestRoomDetail();
        getMicList();
    }

    /**
     * With canSpeak true only sendMicRequest goes out. Otherwise, when the second flag is false,
     * the gift panel opens at once from giftEventTag and giftEventParam and the presenter
     * refreshes; cancelMicRequest is sent whenever canSpeak is false.
     */
    private void sendMicRequest(boolean canSpeak, boolean isShowLoginInGiftUser) {



        // Stored first, so appendGiftPack later knows whether it may refresh an open panel.
        giftEnabled=isShowLoginInGiftUser;

        Map<String, Object> parMap = new HashMap<>();
        parMap.put("sendType", 1);
        parMap.put("roomId", roomId);
        if (canSpeak) {
            ((VoiceRoomPresenter) presenter).sendMicRequest(parMap);
        } else {
            if (!isShowLoginInGiftUser) {
                showGiftDialog(giftEventTag,giftEventParam);
                ((VoiceRoomPresenter) presenter).refresh();
            }
            ((VoiceRoomPresenter) presenter).cancelMicRequest(parMap);
        }
    }


    /**
     * Sends requestRoomControl; it runs after each gift pack answer, when quick award editing is
     * cancelled and on message code 53.
     */
    private void queryRoomInfo() {
        Map<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestRoomControl(parMap);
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
     * Opens the gift panel aimed at the host seat user and closes the ranking and guest dialogs.
     */
    public void resetRoomDialogs() {

        giftEventTag=ownerUserId;
        giftEventParam="";
        sendMicRequest(false, false);
        if (rankingDialog != null) {
            rankingDialog.dismiss();
        }
        if (guestDialog != null) {
            guestDialog.dismiss();
        }
    }

    /**
     * Wires the search drawer and runs at the end of each enter answer. The left drawer can open
     * only for users who are not plain listeners in a live room.
     */
    private void initViews() {
        imgSearchBack.setVisibility(View.GONE);
        // Going back from the search results shows the online list again.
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
        // The drawer list pages only through load-more; pull-to-refresh stays off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

                loadMoreOnlineUsers();

            }

        });


        // The drawer is made as wide as the screen.
        ViewGroup.LayoutParams lp = llOnlineSearch.getLayoutParams();
        lp.width = DensityUtils.getScreenWidth(activity);
        llOnlineSearch.setLayoutParams(lp);
        // A transparent scrim keeps the room visible while the content slides.
        drawerlayout.setScrimColor(Color.TRANSPARENT);
        if(!userRole.equals("5") && roomMode.equals("2")) {
            drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }else{
            drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        }
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {


            @Override
            public void onDrawerStateChanged(int newState) {

            }

            // For the left drawer the content slides right by the part that is open: a 1080 px
            // drawer at offset 0.5 moves the content 540 px.
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

                View content = drawerlayout.getChildAt(0);//front view
                int offset = (int) (drawerView.getWidth() * slideOffset);//偏移大小
                if (drawerView.getTag().equals("left")) {
                    content.setTranslationX(offset);//移动内容到右边;
                }
            }

            // Opening the left drawer loads its first page and locks the right drawer closed until
            // the left one closes again.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                if (drawerView.getTag().equals("left")) {
                    refreshLayout.setNoMoreData(false);
                    loadOnlineUsers();
                    isDrawerOpenedByUser = true;
                    drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

                }
            }


            // Closing unlocks the right drawer and unlocks the left one again under the same role
            // and mode rule as at setup.
            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                if(!userRole.equals("5") && roomMode.equals("2")) {
                    drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                }
            }
        });
    }

    /**
     * Turns a gift send event into the gift request; without an accepter id it only shows a toast
     * and sends nothing.
     */
    public void sendGift(GiftSendEvent event) {
        if (TextUtils.isEmpty(event.getAccepterId())) {
            ToastUtils.showShortToast("\u8bf7\u9009\u62e9\u9001\u793c\u9ea6\u4f4d");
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

    /**
     * When the "isyouke" preference is "0" the login page opens instead; an empty user id sends
     * nothing.
     */
    public void openUserCard(String userId) {

        if (PreferenceUtil.getString("isyouke").equals("0")) {
            ActToActManager.toActivity("/main/LoginActivity");
        } else {
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            HashMap<String, Object> parMap = new HashMap<>();
            parMap.put("userId", userId);
            ((VoiceRoomPresenter) presenter).requestPersonalInfo(parMap);
        }
    }

    /**
     * Starts the drawer list again from page 1; the answer arrives in showOnlineUsers.
     */
    public void loadOnlineUsers() {
        lastMicIndex = 1;
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("lostId", lastMicIndex);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestOnlineUsers(parMap);
    }

    /**
     * Asks for the page at lastMicIndex; the answer arrives in appendOnlineUsers.
     */
    public void loadMoreOnlineUsers() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("lostId", lastMicIndex);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadMoreOnlineUsers(parMap);
    }


    /**
     * The exit request is sent first. Timers and background music are stopped and voice channels
     * left before the activity finishes.
     */
    private void exitRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).exitRoom(parMap);
        stopBgMusic();
        VoiceEngineWrapper.leaveAllChannels();
        // The closed-mic flag is cleared so the next room does not start with it set, and the
        // host seat is left with the room, so other rooms can be entered again.
        PreferenceUtil.setBoolean("isclosemic", false);
        PreferenceUtil.setBoolean("isHost", false);
        finish();
    }

    public void openRoomPhoto(String userId) {
//      过滤是预留坑的按钮
        if (TextUtils.isEmpty(userId) || userId.equals("0")) {
            return;
        }
        EventTracker.onEvent(activity, "click_room_photo");
        // Stored before the request goes out, so showPersonalInfo knows whose card came back.
        this.selectedUserId = userId;

        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("userId", userId);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).openRoomPhoto(parMap);



    }



    /**
     * Sends the search text as "param".
     */
    public void searchVoiceRoom(String param) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("param", param);
        ((VoiceRoomPresenter) presenter).searchVoiceRoom(parMap);
    }

    /**
     * Every kick path (drawer, search results, card event) goes through here and sends the target
     * as "targetUid".
     */
    public void inviteUser(String userId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).inviteMic(parMap);
    }


    /**
     * Ends the live show; used by the notice button and the end-show confirm in the floating
     * window guide.
     */
    private void stopRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).stopRoom(parMap);
    }

    /**
     * Stops music before sending leaveRoom; the end-show confirm and message code 14 for the owner
     * use it.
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
        // The gift timers stop together with the music, so stopping music also ends the free gift
        // loops.
        stopGiftTimers();
        MusicManager.getInstance().stop();
        imvBgMusic.setVisibility(View.GONE);
        imvBgMusic.clearAnimation();
    }


    /**
     * schedulePkCheck calls this again every minute.
     */
    private void getMicList() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestSeatList(parMap);
    }

    /**
     * isLock is sent as "type" for seat micNum.
     */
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


    private void loadRankList() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).loadRankList(parMap);
    }

    /**
     * The errorCode argument is sent as "targetId"; the deliverable users dialog passes the picked
     * user's id.
     */
    public void followUser(String errorCode) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("targetId", errorCode);
        ((VoiceRoomPresenter) presenter).followUser(parMap);
    }

    /**
     * The errorCode argument is sent as "type": the host hand-over dialog sends 2 to accept and 1
     * to refuse.
     */
    private void setRoomMode(int errorCode) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", errorCode);
        ((VoiceRoomPresenter) presenter).setRoomMode(parMap);
    }


    /**
     * The answer arrives in showFigurelove.
     */
    private void loadLoveBoard() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestFigurelove(parMap);
    }

    /**
     * The love switch sends 0 to turn it off and 1 to turn it on.
     */
    private void setMicSpeakMode(int type) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", type);
        ((VoiceRoomPresenter) presenter).setMicSpeakMode(parMap);
    }

    /**
     * Sends guideStep as the new seat layout; showModeDialog calls it for a layout change.
     */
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
        // A micNum of -1 leaves micId out, so the operation names only the user and no seat.
        if (micNum != -1) {
            parMap.put("micId", micNum);
        }
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).operateMic(parMap);
    }

    /**
     * Also sends micType; the "baoxia" event uses it in the PK layout.
     */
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
     * Same presenter call as operateMic, but micId is never sent.
     */
    public void operateUser(int type, String userId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", type);
        parMap.put("targetUid", userId);
        ((VoiceRoomPresenter) presenter).operateMic(parMap);
    }

    /**
     * Sent by the seat popup's leave action and by the "xiamai" event when the user is not on the
     * host seat.
     */
    public void lockMic(int micId) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micId", micId);
        ((VoiceRoomPresenter) presenter).lockSeat(parMap);
    }

    /**
     * The popup sends state 3 to lock a seat and 1 to unlock it; the "jinmai" event passes its own
     * value.
     */
    public void changeMicType(int micId, int state) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("micId", micId);
        parMap.put("micType", state);
        ((VoiceRoomPresenter) presenter).changeMicType(parMap);
    }

    /**
     * Opens the live show with the layout held in guideStep.
     */
    private void requestMicOn() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("micrNumber", guideStep);
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestMic(parMap);
    }

    /**
     * The roomId argument is sent as the reported user id.
     */
    private void reportUser(String roomId, String content) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("reportedUserId", roomId);
        parMap.put("reportReason", content);
        ((VoiceRoomPresenter) presenter).reportRoom(parMap);
    }

    /**
     * The password may be null; enterType goes out only when the stored type is "1", and
     * invitation only when above 0.
     */
    private void enterRoom() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("isSmall", isSmallFlag);
        parMap.put("password", inputRoomPwd);
        if (!TextUtils.isEmpty(currentMusicName) && currentMusicName.equals("1")) {
            parMap.put("enterType", currentMusicName);
        }
        if (inputInvitation > 0) {
            parMap.put("invitation", inputInvitation);
        }
        ((VoiceRoomPresenter) presenter).enterRoom(parMap);
    }

    /**
     * type 1 applies for a seat and type 2 cancels; a negative micNum leaves micId out.
     */
    private void setMicType(int value, int micNum) {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        parMap.put("type", value);
        if (micNum >= 0) {
            parMap.put("micId", micNum);
        }
        ((VoiceRoomPresenter) presenter).setMicType(parMap);
    }

    /**
     * Plays the host head ripple for 4100 ms when the host seat speaks. It skips when the host is
     * the current user with the mic closed, when a ripple already runs, or when the host seat
     * status is not 1; selfMcInfo must be set.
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
        runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   rbBackground.startRippleAnimation();
                   new Handler().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           rbBackground.stopRippleAnimation();
                       }
                   }, 4100);
               }
           });

    }

    /**
     * Sent when the network comes back after a drop.
     */
    private void queryRoomStatus() {
        HashMap<String, Object> parMap = new HashMap<>();
        parMap.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).queryRoomStatus(parMap);
    }

    private boolean isStop;


    /**
     * Picks the bottom buttons by ownership: the owner gets start, close and pick-up, anyone else
     * gets the follow area and whichever seat apply button fits their role and the layout.
     */
    private void updateRoomButtons() {
        if ("1".equals(roomMode2)) {
//            房主
            imgFocuson.setVisibility(View.GONE);

            flUpmic.setVisibility(View.GONE);
            flUpmicPk.setVisibility(View.GONE);
            // The owner's pick-up button needs a live room with more than one seat.
            flBaomic.setVisibility("2".equals(roomMode) && micNumber != 1 ? View.VISIBLE : View.GONE);
            tvHomeclose.setVisibility(View.VISIBLE);
            tvStartroom.setVisibility(View.VISIBLE);
            llUserclose.setVisibility(View.GONE);
            flClosemic.setVisibility("2".equals(roomMode) ? View.VISIBLE : View.GONE);

        } else if ("0".equals(roomMode2)) {
//            普通用户
            boolean freeSeat="2".equals(roomMode) && micNumber == 9;
            // Listeners see the grid apply button, and listeners and admins (role "3") see the PK
            // one.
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
     * Shows love entry 0 when love is on and the layout is not PK: "0" hides the badge, and a
     * value containing "-", such as "-12", gets the second background.
     */
    private void updateLoveValue() {

        if(loveStatus ==1&&micNumber!=2) {
            if(CollectionUtils.isNotEmpty(loveList)){
                String strLoveValue=loveList.get(0).getLoveValue();
                if(strLoveValue.equals("0")){
                    ll_love.setVisibility(View.GONE);
                }else {
                    // The rolling text restarts only when the value changed.
                    if(!tv_love.getText().equals(strLoveValue))
                    VoiGiftStore.setupRollingText(tv_love,strLoveValue);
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
     * Shows the host seat: it sets ownerUserId from it and refreshes the chat fragment's role,
     * shows the head frame except in PK, and for user id "0" shows the empty seat image without a
     * name.
     */
    private void bindMicInfo(VoiceRoomMcInfoBean bean) {
        if (bean == null) {
            return;
        }
        ownerUserId = bean.getUserId();
        refreshImFragment();
        if(bean.getSeatF() != null && micNumber!=2) {
            imgHeadDress.setVisibility(View.VISIBLE);
            Glide.with(GApplication.getAppContext()).load(bean.getSeatF()).into(imgHeadDress);
        }else{

            imgHeadDress.setVisibility(View.GONE);
        }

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

    private static final int DEFAULT_COUNT = 50;
    private Dialog loadingDialog;
    private TextView tvRoomTitle;
    private boolean countDownFlag;



    /**
     * Switches the room area between live and closed and picks the seat view: the grid for 9, the
     * PK fragment for 2, and llOneNine hidden for the one-seat layout.
     */
    private void updateRoomViews() {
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
        // The music icon shows only to the host of a live room.
        imvBgMusic.setVisibility(PreferenceUtil.getBoolean("isHost") && isRoom2 ? View.VISIBLE : View.GONE);
        imputMsgIv.setVisibility(isRoom2 ? View.VISIBLE : View.INVISIBLE);
        faceMsgTv.setVisibility(isRoom2 ? View.VISIBLE : View.INVISIBLE);

        // INVISIBLE keeps the PK rule link's space in the layout when it is hidden.
        tv_pk_rule.setVisibility(roomType == 2 && "2".equals(roomMode) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 显示快捷送礼气泡引导
     */
    private void showQuickSendGuide() {
        // isGuideShown makes this run once per activity, though it is called on every enter answer
        // and every view update.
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

    /**
     * Maps the seat popup actions to requests for the seat in currentMicIndex; the action names
     * stand as given.
     */
    private void initMicChangeListener() {
        micChangeManager = new IMicCHangeTypeManage() {
            @Override
            public void shangmai() {
                // A user who is on a seat clears it and sets isBlockMic so the next code 10
                // message is ignored; anyone else sends setMicLock with 1.
                if (imFragment != null && imFragment.inMicAsk2List) {
                    isBlockMic = true;
                    clearMic(currentMicIndex);
                } else {
                    setMicLock(currentMicIndex, 1);
                }
            }

            @Override
            public void xiamai() {
                // The host seat user (countDownFlag) loads the rank list instead of leaving a
                // seat.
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
                changeMicType(currentMicIndex, 3);
                EventTracker.onEvent(activity, "click_bubble_micro_lock");

            }


            @Override
            public void baoxia() {
                // Reuses the "baoxia" event branch with the selected user.
                CoEventFuc(new CoEvent("baoxia", selectedUserId));
            }

            @Override
            public void jiesuo() {
                changeMicType(currentMicIndex, 1);
                EventTracker.onEvent(activity, "click_bubble_micro_unlock");
            }


            // In the PK layout the queue dialog opens; otherwise the pick-up dialog opens for the
            // seat.
            @Override
            public void baomai() {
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

    /**
     * 标记麦上用户的麦位（主持或序号），并同步给礼物弹窗
     */
    private void updateMicLocations(List<VoiceRoomMcInfoBean> list) {
        // Labels each seated user with its seat (the host label or its list index) and keeps only
        // seated users in micBeanList for the gift panel; for [host A, empty, B] A gets the host
        // label and B gets "2".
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
            giftDialog.updateMcList(micBeanList);
        }
    }

    /**
     * 过滤掉空麦位
     */
    private List<VoiceRoomMcInfoBean> filterOccupiedMics(List<VoiceRoomMcInfoBean> list) {
        // Keeps only entries whose user id is not "0".
        List<VoiceRoomMcInfoBean> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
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

        // Applies a fresh seat list whose first entry is the host seat: it sets host state and
        // role, uploads status, drops the host entry and rebinds the seat views and the voice
        // role.
        if (list == null) return;
        this.mcList = list;
        this.micListCopy = list;

        //主持信息
        selfMcInfo = list.size() > 0 ? list.get(0) : null;
        // The last entry is marked as boss; the list must hold at least one entry.
        list.get(list.size() - 1).setBoss(true);
        bindMicInfo(selfMcInfo);

        updateMicLocations(list);

        faceShown = false;
        final String hostId = selfMcInfo != null ? selfMcInfo.getUserId() : "";

        // Message code 2 clears this preference when the show ends.
        PreferenceUtil.setString("HostId", hostId);
        boolean isSelfHost = PreferenceUtil.getString("userId").equals(hostId);

        // For the host seat user, role "3" is raised to "2" while "1" and "2" stay; all three get
        // the host flag, the music icon and countDownFlag, and only "2" (including a raised "3")
        // sees the pick-up button.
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
            // Off the host seat, a "2" falls back to "3", music stops for "2" and "1", and the
            // host flag and music icon are cleared for everyone.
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
        // Uploads with the countDownFlag that was just set.
        pushRoomStatus();
        // 去掉主持麦位
        if (!ListUtils.isEmpty(mcList))
            mcList.remove(0);


        // With the host entry removed, mcList position p is seat p + 1, which is how clicks and
        // speaking events map positions to seat numbers; the PK fragment gets the list in the PK
        // layout and the grid adapter in the nine-seat layout.
        if (roomType == 2 && pkFragment != null) {
            pkFragment.pkRunning = false;
            pkFragment.showMcList(mcList);
        } else if (roomType == 9) {  //正方形房间更新麦序信息 麦上用户
            if (micIndexAdapter == null) {
                // The first list creates and wires the adapter; later lists update it in place.
                micIndexAdapter = new OnMicIndexAdapter(layoutHelper, null, activity, loveList, loveStatus);
                setupMicItemClick();

            } else {
                micIndexAdapter.updateData(layoutHelper, null, activity, loveList, loveStatus);

            }
            micIndexAdapter.setNewData(mcList);


        }


        // The chat fragment's on-seat flag decides the voice role: on a seat the apply buttons
        // hide, the close-mic button shows and the stored closed-mic state is applied again.
        if (imFragment != null && imFragment.inMicAsk2List) {
            faceShown = true;
            PreferenceUtil.setBoolean("isOnmic", true);
            flUpmic.setVisibility(View.GONE);
            flUpmicPk.setVisibility(View.GONE);
            flClosemic.setVisibility(View.VISIBLE);
            VoiceModule.setRoleAndMute(1, 5, false);
            VoiceModule.setHeadsetMonitor(false, true);
            if (PreferenceUtil.getBoolean("isclosemic")) {

                VoiceModule.setRoleAndMute(2, 5, true);
            }


        } else {
            // Off a seat the apply buttons follow role and layout, and the owner and everyone else
            // get different role and mute calls.
            if (imFragment != null && !imFragment.inMicAsk2List) {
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
        // Passes the final faceShown, so the face dialog unlocks faces for the host seat and for
        // users on a seat.
        if (faceDialog != null) {
            faceDialog.setUnlocked(faceShown);
        }

    }

    /**
     * Attaches the grid adapter and its click handler; change animations are off so
     * notifyItemChanged redraws a seat without a cross-fade.
     */
    private void setupMicItemClick() {

        rlList.setAdapter(micIndexAdapter);
        micIndexAdapter.notifyDataSetChanged();
        rlList.setItemViewCacheSize(0);
        SimpleItemAnimator defaultItemAnimator = (SimpleItemAnimator) rlList.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        micIndexAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

                View view = adapter.getViewByPosition(rlList, position, R.id.rb_background);
                VoiAnimaManager.getLocationView(view);

                clickAction = "2";
                // Position 0 is seat 1, because the host entry is not in mcList.
                currentMicIndex = position + 1;

                selectedMc = mcList.get(position);
                selectedUserId = selectedMc.getUserId();      //选择的用户ID
                roomSession = selectedMc.getNickName();


                // 当前点击的是空麦位
                if (selectedUserId.equals("0")) {
                    // For an empty seat, a listener not yet on a seat gets the apply dialog, or a
                    // toast when the seat is locked (status 3); other roles get a popup.
                    int i = mcList.get(position).getMcStatus();

                    if (userRole.equals("5")) {
                        if (imFragment != null && !imFragment.inMicAsk2List) {
                            if (i == 3) {
                                ToastUtils.showShortToast("麦位已锁");
                            } else {
                                showUpMicDialog(currentMicIndex);
                            }

                        }
                        return;
                    }

                    // Popup types: 4 for a locked seat, 7 for an admin (role "3") on an open seat,
                    // 3 for anyone else; an admin on a locked seat gets nothing.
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
                    // An occupied seat opens that user's profile.
                    openRoomPhoto(selectedUserId);
                }


            }
        });
    }

    /**
     * Stores the pick-up list and updates its badge: in PK the count adds the queue list micList,
     * so 2 and 3 show "5", while the grid counts pick-ups only and pushes them into an open
     * pick-up dialog.
     */
    public void updateBaoMicBadge(List<VoiceRoomMcInfoBean> list) {
        baoMicList = list;
        if (roomType == 2) {
            //包间更新 小红点
            tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
            tvBaomicRed.setText(baoMicList.size() + micList.size() + "");

            if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                micListDialog.updateRedList(upMicList);
            }
        } else {
            // 正方形房间显示 抱麦列表
            tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) ? View.VISIBLE : View.GONE);
            tvBaomicRed.setText(baoMicList.size() + "");

            if (baoMicDialogShowing) {
                baoMicAdapter.setNewData(baoMicList);
                baoMicAdapter.notifyDataSetChanged();

            }
        }


    }

    /**
     * Stores the apply queue and updates its badge; in PK the count also adds micList and an open
     * list dialog gets the new list. In the grid, once showUpMicDialog has run, its adapter gets
     * the new list and the apply button hides while the user is queued.
     */
    public void updateUpMicBadge(List<VoiceRoomMcInfoBean> list) {
        upMicList = list;
        if (roomType == 2 && pkFragment != null) {
            tvUpmicRedPK.setVisibility(CollectionUtils.isNotEmpty(upMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
            tvUpmicRedPK.setText(upMicList.size() + micList.size() + "");
            if (imFragment != null) {

                pkFragment.setRedApplyState(imFragment.inMicList);

            }
            if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
                micListDialog.updateRedList(upMicList);

            }
        } else {

            tvUpmicRed.setVisibility(CollectionUtils.isNotEmpty(upMicList) ? View.VISIBLE : View.GONE);
            tvUpmicRed.setText(upMicList.size() + "");

            if (isFollowing) {
                upMicAdapter.setNewData(upMicList);
                upMicAdapter.notifyDataSetChanged();
                if (imFragment != null) {
                    tvRoomTitle.setVisibility(imFragment.inMicList ? View.GONE : View.VISIBLE);
                }
            }

        }


    }

    /**
     * Stores the second queue list and updates both badges with it, then passes the chat
     * fragment's queue flag to the PK fragment and refreshes an open list dialog.
     */
    public void updateMicBadges(List<VoiceRoomMcInfoBean> list) {
        micList = list;

        //包间更新小红点
        tvUpmicRedPK.setVisibility(CollectionUtils.isNotEmpty(micList) || CollectionUtils.isNotEmpty(upMicList) ? View.VISIBLE : View.GONE);
        tvUpmicRedPK.setText(micList.size() + upMicList.size() + "");
        tvBaomicRed.setVisibility(CollectionUtils.isNotEmpty(baoMicList) || CollectionUtils.isNotEmpty(micList) ? View.VISIBLE : View.GONE);
        tvBaomicRed.setText(baoMicList.size() + micList.size() + "");


        if (imFragment != null && roomType == 2 && pkFragment != null) {
            pkFragment.setBlueApplyState(imFragment.inMicAskList);

        }
        if (micListDialog != null && micListDialog.getDialog() != null && micListDialog.getDialog().isShowing()) {
            micListDialog.updateBlueList(micList);
        }
    }

    public boolean isImPanelShown() {
        return imFragment != null && imFragment.inMicList;
    }

    public boolean isImListShown() {
        return imFragment != null && imFragment.inMicAskList;
    }

    // 当前是否在麦上
    public boolean isImOnMic() {
        return imFragment != null && imFragment.inMicAsk2List;
    }


    /**
     * Only the PK layout forwards the team join request.
     */
    public void onPkSeatChanged(int index, int from) {
        if (roomType == 2 && pkFragment != null) {
            pkFragment.requestJoinTeam(index, from);
        }

    }

    // 监听键盘弹出改变底部输入框区域UI
    private int lastVisibleHeight;

    /**
     * Visible height of the window, taken from the anchor view's frame.
     */
    private int getRootVisibleHeight() {
        Rect r = new Rect();
        anchorView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    /**
     * Treats losing more than a quarter of the root height as an open keyboard: with a root of
     * 2000 and 1400 visible, the 600 difference passes 500 and the bottom bar and gift area hide.
     * A closed keyboard also leaves chat mode, and nothing runs unless the height changed since
     * last time.
     */
    private void onGlobalLayoutChanged() {
        int visibleHeight = getRootVisibleHeight();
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


    /**
     * The listener runs on every layout pass; onGlobalLayoutChanged does the filtering.
     */
    private void setupGlobalLayoutListener() {
        anchorView = rootView.getChildAt(0);
        final ViewTreeObserver ob = anchorView.getViewTreeObserver();
        ob.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onGlobalLayoutChanged();
            }
        });
    }

    /**
     * Queue dialog; several methods refresh or close it only while its dialog is showing.
     */
    private MyDialogFragment micListDialog;

    /**
     * Room id of the banner on screen, used by the banner's go button.
     */
    public String notifyRoomId;
    private boolean isPrepared, isRoomJoined;
    private PaywayResponse.DataBean payData;
    private boolean isInputShow;
    /**
     * Guest seat count from the enter answer, the auto mic flag, and a room status passed to the
     * room control dialog.
     */
    private int countdownSeconds, autoUpMic, roomStatus;

    @OnClick({R2.id.img_back, R2.id.img_share, R2.id.img_littleHead, R2.id.ll_guest, R2.id.tv_startroom,
            R2.id.fl_torank, R2.id.quicksend, R2.id.fl_gift, R2.id.img_focuson, R2.id.img_setting,
            R2.id.img_head, R2.id.tv_notice, R2.id.imv_bg_music, R2.id.fl_upmic, R2.id.fl_upmic_pk,
            R2.id.fl_more, R2.id.fl_baomic, R2.id.fl_closemic, R2.id.face_msg_tv,
            R2.id.prive_msg_fl, R2.id.tv_travel, R2.id.input_msg_iv, R2.id.vc_msg_unread_ll, R2.id.tv_pk_rule,
            R2.id.btn_gift_notify_gift_confirm})
    public void onViewClicked(View view) {

        // One handler for all bound clicks, branching on the view id.
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_back_room");

            // FastClickGuard drops repeated taps on back, gift, banner go and private message.
            if (FastClickGuard.isFastClick()) return;

            // A closed room ("1") exits outright; a live one goes through leaveRoom to the
            // floating window.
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
            guestDialog = VoiceGuestDialog.newInstance(roomId, countdownSeconds, roomMode2);
            guestDialog.show(getSupportFragmentManager(), "dialog");

        } else if (viewId == R.id.fl_torank) {
            rankingDialog = VoiceRankingDialog.newInstance(roomId, roomMode2, autoUpMic == 1);
            rankingDialog.show(getSupportFragmentManager(), "dialog");

        } else if (viewId == R.id.quicksend) {
            EventBus.getDefault().post(new CoEvent("roomControl", 10));

        } else if (viewId == R.id.fl_gift) {
            if (FastClickGuard.isFastClick()) return;

            /**
             *  功  能: 统计礼物盒子点击
             */
            EventTracker2.trackEvent(activity, "FJN-DJLH", "房间内-点击礼物盒");

            // "gift_abc" as target makes showGiftDialog preselect the first entry of micBeanList
            // outside PK.
            giftEventTag = "gift_abc";
            giftEventParam = "";
            sendMicRequest(false, false);

        } else if (viewId == R.id.img_focuson) {
            openUserCard(ownerId);

        } else if (viewId == R.id.tv_travel) {
            if (followStatus == 1) {
                exitRoom();
            } else {
                openUserCard(ownerId);
            }

        } else if (viewId == R.id.img_setting) {
            String token = PreferenceUtil.getString("token");
            // The edit page gets the login token in its query string.
            String editRoomUrl = ApiConfig.H5_BASE_URL + "/verify/edit-room.html?token=" + token;
            Map<String, Object> map = new HashMap<>();
            map.put("vc_edit_webUrl", editRoomUrl);
            map.put("vc_edit_native", true);
            ActToActManager.toActivity("/main/VoiceRoomEditWebview", map);

        } else if (viewId == R.id.tv_startroom) {
            EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_screen_start_room");

            showModeDialog(1);

        } else if (viewId == R.id.img_head) {
            // In the grid and PK layouts the host head acts as a seat: an empty host seat gives
            // owners and admins (roles "1" and "3") the host popup and others a toast, and an
            // occupied one opens the profile.
            if (micNumber == 9 || micNumber == 2) {//9宫格和PK房
                clickAction = "1";
                currentMicIndex = 0;
                selectedMc = selfMcInfo;
                selectedUserId = selfMcInfo.getUserId();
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
            startActivityForResult(BackgroundMusicActivity.createIntent(this, roomId), 100);

        } else if (viewId == R.id.fl_upmic) {
            showUpMicDialog(0);

        } else if (viewId == R.id.fl_upmic_pk) {
            showMicDialog(-1);

        } else if (viewId == R.id.fl_more) {
            showMoreMenu();

        } else if (viewId == R.id.fl_baomic) {
            if (micNumber == 9) {//9宫格
                showBaoMicDialog(-1);
            } else {
                showMicDialog(-1);
            }

        } else if (viewId == R.id.fl_closemic) {
            // A user banned through the "isBan" preference cannot open the mic; otherwise the
            // button flips the mic and stores the new state in "isclosemic".
            if (PreferenceUtil.getBoolean("isBan")) {
                ToastUtils.showShortToast("你被房主禁麦了，暂时不可以说话啦");
                return;
            }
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
            // Jumps the chat to the end and clears the unread badge.
            if (imFragment != null) {
                imFragment.scrollChatToEnd();
                updateUnreadBadge(false, 0);
            }
        } else if (viewId == R.id.btn_gift_notify_gift_confirm) {
            if (FastClickGuard.isFastClick()) return;
            // checkRoomEntryAlt may stop the jump; otherwise this room is left and the banner's
            // room opened, carrying the loop time and gift countdown over.
            if (CommonUtils.checkRoomEntryAlt(activity, notifyRoomId)) return;
            exitRoom();
            long ms_cycle = MusicManager.getInstance().loopTimeCount();
            long ms_currtime = MusicManager.getInstance().getCurrActGiftTime();
            startActivity(VoiceRoomActivity.createIntent(GApplication.getAppContext(), notifyRoomId,
                    "0", ms_cycle, "聊天室页面", ms_currtime));

        } else if (viewId == R.id.tv_pk_rule) {
            // Only the PK layout has a rule page.
            if (micNumber == 2) {//pk房
                if (pkFragment != null) {
                    pkFragment.requestPkRule();
                }
            }
        } else if (viewId == R.id.prive_msg_fl) {
            EventTracker2.trackEvent(activity, "FJN-LTDJ", "房间内-聊天点击");
            if (FastClickGuard.isFastClick()) return;
            // Posts the dating event and then leaves the same way as the back button.
            EventBus.getDefault().post(new ZdRecordEvent("todating", 2));
            if ("1".equals(roomMode)) {
                exitRoom();
            } else if ("2".equals(roomMode)) {
                leaveRoom();
            }
        }
    }

    private void emptyAction() {
    }

    /**
     * Lets the owner pick a layout: mode 1 opens the show with it, any other mode changes the
     * layout unless a PK match is running (pkStatus 1). guideStep starts at 9 on every call.
     */
    private void showModeDialog(final int mode) {
        guideStep = 9;
        Dialog dialog = DialogUtils.showVoiceOpenConditionDialog(activity);
        final ImageView mic9Image = dialog.findViewById(R.id.img_9);
        final ImageView mic1Image = dialog.findViewById(R.id.img_1);
        final ImageView pkImage = dialog.findViewById(R.id.img_pk);
        dialog.findViewById(R.id.tv_submit).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (mode == 1) {
                    requestMicOn();
                } else {//模式转换
                    if (micNumber == 2 && pkFragment != null && pkFragment.pkStatus == 1) {
                        ToastUtils.showShortToast("请先结束当前比赛再切换噢");
                    } else {
                        setMicNumberStatus();
                    }
                }

                // Only the 9 and 1 choices are tracked.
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

    /**
     * Does nothing while userRole is empty.
     */
    private void showMoreMenu() {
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
        // Builds the apply dialog on the queue list: its button applies for setIndex and any
        // item's child click cancels. Setting isFollowing here lets later queue updates refresh
        // this dialog's adapter.
        isFollowing = true;
        confirmDialog = DialogUtils.showVoiceUpmicDialog(VoiceRoomActivity.this.activity);

        RecyclerView listView = confirmDialog.findViewById(R.id.rl_list);

        tvRoomTitle = confirmDialog.findViewById(R.id.tv_submit);

        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, listView);

        upMicAdapter = new UpMicIndexAdapter(upMicList);
        listView.setAdapter(upMicAdapter);
        upMicAdapter.setEmptyView(new EmptyView(VoiceRoomActivity.this.activity, "趁还没有人排队，快上麦～"));

        upMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                setMicType(2, -1);
                EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_cancel_apply_micro");
            }
        });

        // The apply button hides while the user is already queued.
        if (imFragment != null){
            tvRoomTitle.setVisibility(imFragment.inMicList ? View.GONE : View.VISIBLE);
        }

        tvRoomTitle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMicType(1, setIndex);

                EventTracker.onEvent(VoiceRoomActivity.this.activity, "click_apply_for_micro");

                confirmDialog.dismiss();
            }
        }));
    }

    /**
     * The queue dialog gets manager rights when the current user is the owner or on the host seat.
     */
    public void showMicDialog(int setIndex) {
        micListDialog = MyDialogFragment.newInstance(upMicList, micList, PreferenceUtil.getString("userId").equals(ownerId)
                || PreferenceUtil.getString("userId").equals(ownerUserId), setIndex);
        micListDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 包麦弹窗
     */
    private void showBaoMicDialog(final int index) {
        // An index of -1 picks the user up with no seat; any other index sends them to that seat.
        baoMicDialogShowing = true;

        final Dialog dialog = DialogUtils.showVoiceBaomicDialog(VoiceRoomActivity.this.activity);

        RecyclerView listView = dialog.findViewById(R.id.rl_list);
        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, listView);
        baoMicAdapter = new BaoMicIndexAdapter(baoMicList);
        listView.setAdapter(baoMicAdapter);
        baoMicAdapter.setEmptyView(new EmptyView(VoiceRoomActivity.this.activity, "当前暂无用户排队上麦"));
        baoMicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
    public void hideLoading() {

    }

    /**
     * Stops the MusicManager gift timers.
     */
    @Override
    public void hideKeyboard() {
        stopGiftTimers();
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onRoomClosed() {

    }

    /**
     * Marks the owner as followed and hides the follow button; while a profile dialog is open this
     * only happens when it was the owner's card. The chat fragment then drops its follow prompt.
     */
    @Override
    public void onMicFull() {
        followStatus = 1;
        ToastUtils.showShortToast("关注成功ヾ(=･ω･=)o");
        if (fromFollowList) {
            EventBus.getDefault().post(new PubEventBusBean("guangzhusucc"));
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

    /**
     * Runs after a kick: from the drawer it posts a VoiceSearchEvent of type 2, and from the
     * search results it removes the row at micNumberIndex and rebinds the rows after it.
     */
    @SuppressLint("NewApi")
    @Override
    public void onMuted() {
        if (kickOperation == 1) {
            VoiceSearchEvent voiceSearchEvent = new VoiceSearchEvent();
            voiceSearchEvent.setType(2);
            EventBus.getDefault().post(voiceSearchEvent);
        } else if (kickOperation == 3) {

            mcListBackup.remove(micNumberIndex);
            searchResultAdapter.notifyItemRemoved(micNumberIndex);
            searchResultAdapter.notifyItemRangeChanged(micNumberIndex, mcListBackup.size() - micNumberIndex);
        }
    }

    /**
     * Clears the stored closed-mic flag.
     */
    @Override
    public void onUnmuted() {
        PreferenceUtil.setBoolean("isclosemic", false);
    }

    @Override
    public void onFollowed() {

    }

    @Override
    public void onUnfollowed() {
        // An unfollow clears followStatus and shows the follow button again.
        followStatus = 0;
        imgFocuson.setVisibility(View.VISIBLE);
        tvTravel.setText("马上关注");
    }

    /**
     * Rebuilds the drawer from its first page: group 1 holds users on seats, group 2 everyone
     * else, and a new adapter is set each time.
     */
    @Override
    public void showOnlineUsers(VoiceRoomOnlineResponse response) {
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
        if (searchInfoList.size() == 1) {
            searchInfoList.add(searchInfo);
        } else {
            searchInfoList.get(1).setList(response.getUserList());
        }

        CommonUtils.setVerticalLinearLayout(VoiceRoomActivity.this.activity, rlListSlide);
        searchInfoAdapter = new VoiceSearchInfoAdapter(this, searchInfoList, searchInfoManage, userRole);
        rlListSlide.setAdapter(searchInfoAdapter);
        searchInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the chat input, hiding the egg icon and the top seat area while typing;
     * onBackPressed uses isInputShow to close the input first.
     */
    private void setChatMode(boolean isInputShow) {
        if (imFragment != null) {
            imFragment.setInputEnabled(isInputShow);
            imFragment.scrollChatToEnd();
        }
        imgzdicon.setVisibility(isInputShow ? View.GONE : View.VISIBLE);
        roomMcTopLay_ll.setVisibility(isInputShow ? View.GONE : View.VISIBLE);
        this.isInputShow = isInputShow;
    }
    private int kickPosition;
    private String roomNotice;
    private Dialog handOverDialog;
    private Dialog alertDialog;
    private String ownerIcon;
    private String coverUrl;
    private boolean hasPendingMusic;
    private boolean hotRankVisible;
    private int guideIndex;
    private TextView tvHint;
    private CountdownTask countdownTask;
    private boolean isGoingToVerify;
    private int selectedIndex;
    private boolean isDataUpdated;
    private String lastSentText;


    /**
     * Appends a page to group 2 and posts a VoiceSearchEvent of type 1 with the first new
     * position; an empty page ends paging.
     */
    @Override
    public void appendOnlineUsers(VoiceRoomOnlineResponse response) {
        if (!ListUtils.isEmpty(response.getUserList())) {
            lastMicIndex++;
            if(searchInfoList.size()>0){
                // Group 2 sits at index 1, so this needs both groups in place.
                int size = searchInfoList.get(1).getList().size();
                searchInfoList.get(1).getList().addAll(size,response.getUserList());
                VoiceSearchEvent event=new VoiceSearchEvent();
                event.setPosition(size);
                event.setType(1);
                EventBus.getDefault().post(event);
            }
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMore();
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    /**
     * Swaps the drawer to the search results; a row's kick button stores the kick type and sends
     * the kick for that user.
     */
    @Override
    public void showMcList(List<VoiceRoomMcInfoBean> mcList) {
        refreshLayout.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.VISIBLE);
        imgSearchBack.setVisibility(View.VISIBLE);
        mcListBackup = mcList;
        searchResultAdapter = new VoiceSearchResultAdapter(mcList);
        rlSearchResult.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.tv_kikout) {
                    kickOperation = 3;
                    kickPosition = position;
                    inviteUser(mcListBackup.get(position).getUserId());
                    EventTracker.onEvent(activity, "click_list_kick");
                }
            }
        });
    }



    /**
     * Applies the enter answer: it checks the room, sets role, mode, layout and texts, joins
     * voice, sets up the live or closed view, creates the chat fragment and starts the seat
     * countdown timer.
     */
    @Override
    public void showEnterRoom(EnterVoiceRoomResponse response) {
        // A missing room or user part exits the room with a toast.
        if (null == response || null == response.getVoiRoom() || null == response.getUser()) {
            ToastUtils.showShortToast("加入房间错误");
            exitRoom();
            return;
        }

        EnterVoiceRoomResponse.VoiRoomBean baseInfo = response.getVoiRoom();
        String roomId = baseInfo.getRoomId();//房间id
        int onlineNum = baseInfo.getOnlineNumber();
        // Binds music only once; a non-null connection field marks it as bound.
        if (null == musicConnection) {
            bindMusicService();
        }
        // Room status "2" exits the room with a toast.
        if (baseInfo.getRoomStatus().equals("2") && !activity.isDestroyed()) { //被冻结
            ToastUtils.showShortToast("该房间已被冻结，暂不可进入");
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
        // An admin whose owner data carries "0" is treated as a listener; outside a floating
        // window return a prompt also offers the verification page.
        if (userRole.equals("3")&&lastAnnounce.equals("0")&&!"1".equals(isSmallFlag)) {
            userRole = "5";
            ///小屏后不需要进入弹窗
            final Dialog dialog = DialogUtils.showTitledConfirmDialogSized(activity, "提示", "你已被添加为该房间的管理员啦，\n请先点击完成实名认证，\n才可拥有管理员的权限噢~", "下次再说", "去认证", 203, 270);
            View tv_confirm = dialog.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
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
        ownerId = response.getOwner().getUserId();
        roomName = baseInfo.getRoomName();

        ownerIcon=response.getUser().getIcon();
        coverUrl = baseInfo.getCoverUrl();
        roomName2 = baseInfo.getRoomName();
        tvTagNameOne.setText(baseInfo.getTagName());
        // Above 10000 the heat is divided by 10000 with half-up rounding and shown with a "w".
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


        if (countdownSeconds==0){
            tv_guest.setText("贵宾席");
        }else {
            tv_guest.setText("贵宾"+countdownSeconds);
        }

        // Above 999 the online count is divided by 1000 with half-up rounding and shown with a
        // "k".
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





        imgFocuson.setVisibility(followStatus == 1 ? View.GONE : View.VISIBLE);
        tvTravel.setText(followStatus == 0 ? "马上关注" : "去逛逛");


        ImageLoadHelper.loadCropped(activity,response.getUser().getIcon(),R.mipmap.icondefalut,img_littleHead);


        // Both layout fields come from the same value.
        micNumber = roomType = baseInfo.getMicrNumber();
        PreferenceUtil.setString("micNUm", micNumber + "");
        if (micNumber == 2 && "2".equals(roomMode)) {
            imgBg.setImageResource(R.mipmap.img_voiceroom_pk_bg);
            EventTracker2.trackEvent(activity, "FJN-DZDR", "房间内-pk场进入");
        } else {
            if (StringUtils.isNotNullOrEmpty(baseInfo.getBackgroundUrl())&& "2".equals(roomMode)) {
                backgroundUrl = baseInfo.getBackgroundUrl();
                Glide.with(activity).load(backgroundUrl).apply(CommonUtils.getVoiceRoomBgOptions()).into(imgBg);
            }
            if (micNumber == 1) {
                EventTracker2.trackEvent(activity, "FJN-1MFR", "房间内-1麦场进入");
            } else {
                EventTracker2.trackEvent(activity, "FJN-9MFR", "房间内-9麦场进入");
            }
        }

        // Joins voice only when the stored room id matches this answer and no channel is joined;
        // the owner joins under the owner's id, anyone else under the stored user id.
        if (PreferenceUtil.getString("roomId").equals(roomId) && !VoiceModule.isJoined()) {
            if (roomMode2.equals("1")) {
                VoiceModule.joinChannel(ownerId, roomId, 5, false);
            } else {
                VoiceModule.joinChannel(PreferenceUtil.getString("userId"), roomId, 3, false);
            }
        }
        // Sent on every enter answer.
        sendMicRequest(true, false);
        // A live room gets the gift area, restores the closed-mic state from "isclosemic", shows
        // one of the heat and rank badges and starts their swap timer and the seat reload timer.
        if ("2".equals(roomMode)) {
            llHost.setVisibility(View.VISIBLE);
            flGift.setVisibility(View.VISIBLE);
            showQuickSendGuide();
            VoiceModule.setMuteWithPermission(activity, false, false);
            if (PreferenceUtil.getBoolean("isclosemic")) {
                VoiceModule.setRoleAndMute(2, 0, true);
                imgMicMute.setImageResource(R.mipmap.icon_close_microphone);
            } else {
                VoiceModule.setRoleAndMute(2, 0, false);
                imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
            }
            // hotRankVisible flips here and on each timer tick, so the two badges alternate.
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
            // A closed room cancels countdownTask, mutes and hides the live controls.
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
        // While hasPendingMusic is set (message codes 1, 2 and 33), a repeat enter answer keeps
        // the chat fragment it has; otherwise a floating window return builds it without level
        // data, and a fresh entry passes the owner's level data.
        if (!hasPendingMusic) {
            if ((TextUtils.isEmpty(isSmallFlag) ? "" : isSmallFlag).equals("1")){
                showImFragment(this.roomId, null,true);

            }else {
                EnterVoiceRoomResponse.UserBean owner = response.getOwner();
                VcSpecialLevelBean bean = new VcSpecialLevelBean();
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
        // Non-owners entering a live grid room see the seat guide.
        if (!roomMode2.equals("1") && "2".equals(roomMode) && micNumber == 9) {//进入房间显示上麦引导
            NewbieGuide.with(this).setLabel("onmicin9")
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(true)
                            .setLayoutRes(R.layout.guide_upmic_lay, new int[0]))
                    .show();
        }

        // Love values, guild id, the seat countdown timer and the heat request follow every enter
        // answer.
        loadLoveBoard();
        GuildUtils.saveGuildId(response.getUser().getGuild_id());
        startMicTimer();
        requestRoomDetail();
    }

    /**
     * The answer arrives in showHotRooms.
     */
    private void requestRoomDetail(){
        Map<String,Object> map=new HashMap<>();
        map.put("roomId",roomId);
        ((VoiceRoomPresenter) presenter).requestHotRooms(map);
    }


    /**
     * Any enter error binds music if needed and exits; a 402 then opens the password dialog.
     */
    @Override
    public void showError(Throwable e) {
        if (null == musicConnection) {
            bindMusicService();
        }
        exitRoom();
        handleEnterError(e);
    }

    /** 加入房间失败且错误码为402时，弹出房间密码输入框 */
    private void handleEnterError(Throwable e) {
        if (!(e instanceof NetErrorException)) {
            return;
        }
        NetErrorException netErr = (NetErrorException) e;
        if (netErr.getErrorType() == 402) {
            Activity topActivity = getSecondActivity();
            if (topActivity != null) {
                DialogUtils.showRoomPasswordDialog(topActivity, roomId);
            }
        }
    }

    /**
     * Stores the pack and starts the animation downloads; in a live room it also restarts the free
     * gift loop, keeps the price threshold and reapplies the free gift state with -1, meaning no
     * new count. queryRoomInfo follows every answer.
     */
    @Override
    public void showGiftPack(VcGiftPackInfoBean packInfo) {
        if (null != packInfo) {
            collectGiftIds(packInfo);
            giftPackInfo = packInfo;
            downloadGiftAnimations(packInfo);
            VcGiftInfoBean.GiftListBean classice = packInfo.getClassice();
            if (null != classice) {
                // giftList is replaced only when the pack has a classic group.
                giftList = classice.getList();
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
     * Saves every gift id of the pack once per user; it returns at once when the per-user flag is
     * already true and does not set that flag itself.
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
    public boolean roomFlag;
    private double userBalance;

    /**
     * 拼接礼物信息
     */
    @Override
    public void appendGiftPack(VcGiftPackInfoBean packInfoBean) {
        // Replaces the classic list and stops the free gift timers whose gift is missing or done;
        // when giftEnabled, an open panel gets the new classic, parcel and crazy tabs (1, 3 and
        // 4).
        if (packInfoBean == null) {
            return;
        }
        this.giftPackInfo = packInfoBean;
        VcGiftInfoBean.GiftListBean classice = packInfoBean.getClassice();
        if (classice != null) {
            // The old list is cleared before the field takes the new one.
            giftList.clear();
            giftList = classice.getList();
            if (!isGiftPending(findSpecialGift(giftList))) {
                MusicManager.getInstance().stopLoopRequest();
            }
            if (!isGiftPending(findPremiumGift(giftList))) {
                MusicManager.getInstance().stopIntervalRoomTime();
            }
            if (giftEnabled && giftDialog != null) {
                // Outside a live room the first gift's native timer is set to 0; the list must not
                // be empty here.
                if (!"2".equals(roomMode)) {
                    giftList.get(0).setNativeTimer(0);
                }
                giftList.get(0).getBalanceCount();
                giftDialog.refreshGiftList(
                        giftList.get(0).getBalanceCount(),
                        classice.getList(), 1);
            }
        }
        //包裹礼物
        VcGiftInfoBean.GiftListBean parcel = packInfoBean.getParcel();
        if (parcel != null && giftEnabled && giftDialog != null) {
            giftDialog.refreshGiftList(-1, parcel.getList(), 3);
        }
        //疯狂礼物
        VcGiftInfoBean.GiftListBean crazy = packInfoBean.getCrazy();
        if (crazy != null && giftEnabled && giftDialog != null) {
            giftDialog.refreshGiftList(-1, crazy.getList(), 4);
        }
    }

    /**
     * First property-1 gift, or null; the list must not be null.
     */
    private VcGiftInfoBean.GiftListBean.ListBean findSpecialGift(List<VcGiftInfoBean.GiftListBean.ListBean> list) {
        for (VcGiftInfoBean.GiftListBean.ListBean item : list) {
            if (item.getGiftProperty() == 1) {
                return item;
            }
        }
        return null;
    }

    /**
     * First property-4 gift, or null for a null or empty list.
     */
    private VcGiftInfoBean.GiftListBean.ListBean findPremiumGift(List<VcGiftInfoBean.GiftListBean.ListBean> list) {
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

    /**
     * Both balance fields get the value, and it reaches any open gift or quick send dialog.
     */
    @Override
    public void showGuGuBalance(GuGuBalanceResponse response) {
        this.balance = this.userBalance = response.getBalance();
        if (giftDialog != null) {
            giftDialog.setGuguBalance(userBalance);
        }
        if (quickSendDialog != null) {
            quickSendDialog.setBalance(userBalance);
        }
    }

    /**
     * After a gift is sent the drawers close, the presenter refreshes and sendMicRequest(false,
     * true) runs without reopening the panel.
     */
    public void onGiftSubmitted() {
        EventTracker.onEvent(activity, "submit_room_gift");
        drawerlayout.closeDrawers();
        ((VoiceRoomPresenter) presenter).refresh();
        sendMicRequest(false, true);
    }

    @Override
    public void showPriceCards(List<GuGuPriceCardResponse> result) {
    }

    /**
     * Kept for the next gift panel, which copies its price cards and pay ways.
     */
    @Override
    public void showPayways(PaywayResponse.DataBean dataBean) {
        if (dataBean == null) return;
        this.payData = dataBean;
    }

    @Override
    public void showWxPay(WxPayResponse.DataBean dataBean) {
        PayUtils.payWithWeChat(dataBean, activity);
    }

    /**
     * Shows the profile card for selectedUserId, telling the dialog whether the user is on a seat
     * or the host seat and whether it is the current user.
     */
    @Override
    public void showPersonalInfo(PersonnalInfoResponse response) {
        fromFollowList = true;
        roomSession = response.getUserName();
        // 用户是否在麦上或是房主
        boolean isOnMicOrOwner = false;
        for (int i = 0; i < micListCopy.size(); i++) {
            if (micListCopy.get(i).getUserId().equals(selectedUserId)) {
                isOnMicOrOwner = true;
                break;
            }
        }
        if (selectedUserId.equals(ownerUserId)) {
            isOnMicOrOwner = true;
        }
        if (PreferenceUtil.getString("userId").equals(selectedUserId)) {
            isHostSeated = true;
        }
        // A placeholder with status 1 stands in when no seat entry was selected.
        if (selectedMc == null || selectedMc.getUserId() != selectedUserId) {
            selectedMc = new VoiceRoomMcInfoBean();
            selectedMc.setUserId(selectedUserId);
            selectedMc.setMcStatus(1);
        }
        personInfoDialog = new VoicePersonInfoDialog(activity, com.example.module_commonlib.R.style.ShareDialog);
        personInfoDialog.showDalog(response, isOnMicOrOwner, selectedMc, ownerUserId, isHostSeated, getUserRole(selectedUserId), userRole);
        // Dismissing resets the card flags, so onMicFull and the next card start clean.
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
            // The owner sees the card guide when opening someone else's card, until
            // "isShowCardGuide" is set.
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

    /**
     * Still in the room refreshes group info, love values and status; out of the room exits and
     * sets connectFailed.
     */
    @Override
    public void showHeartbeatLink(VcHeartbeatLinkBean result) {
        boolean isInRoom = result.isInRoom();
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

    /**
     * Shows the notice; its edit link is hidden for listeners and opens the edit page only when
     * the answer's flag allows it, otherwise a toast shows.
     */
    @Override
    public void showRoomNotice(final RoomNoticeResponse response) {
        final Dialog dialog = DialogUtils.showVoiceNoticeDialog(activity, StringUtils.isNotNullOrEmpty(response.getNotice()) ? response.getNotice() : "这个房间还没有公告", "房间公告", true);
        TextView tvEdite = dialog.findViewById(R.id.compile_annount_tv);
        tvEdite.setVisibility(userRole.equals("5") ? View.GONE : View.VISIBLE);
        tvEdite.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (response.isFlag()) {
                            String token = PreferenceUtil.getString("token");
                            String url = ApiConfig.H5_BASE_URL + getString(R.string.url_edit_room) + "?token=" + token + "&isOwner=" + roomMode2;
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
        com.orhanobut.logger.Logger.d("sendRoomMsg_share_succ", "success_share");
    }

    /**
     * 25000 becomes the half-up result of 25000 / 10000 followed by "w"; 9000 stays "9000".
     */
    @Override
    public void showHotRooms(VoiceRoomHotResponse result) {
        long hot = result.getHot();
        String hots = hot > 10000 ? DecimalUtils.divideHalfUp(hot, 10000) + "w" : hot + "";
        tvHot.setText(hots);
    }

    @Override
    public void onPinned() {
    }

    @Override
    public void onUnpinned() {
    }

    /**
     * The string is handed to payWithAlipay.
     */
    @Override
    public void showMessage(String message) {
        PayUtils.payWithAlipay(message, this);
    }

    /**
     * Lists managers who can take the host mic; picking one closes the dialog and sends followUser
     * with that id.
     */
    @Override
    public void showDeliverableUsers(final FindCanDeliverUsersResponse response) {
        final List<FindCanDeliverUsersResponse.ListBean> users = response.getList();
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

    /**
     * Stores love values, creates or updates the grid adapter with them, then updates the love
     * badge.
     */
    @Override
    public void showFigurelove(FigureloveResponse response) {
        loveList = response.getList();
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

    /**
     * Puts the new free count on the property-4 gift.
     */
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
        // Compares rank numbers, where a smaller number is higher: own role "3" against a target
        // ranked 5 gives 3 < 5, so true. Empty ids or roles give false.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userRole)) {
            return false;
        }
        return Integer.parseInt(userRole) < getUserRole(userId);
    }

    /**
     * @param userId
     * @return 用户权限, 1-最高管理员, 2-创建者, 3-管理员, 5-普通用户
     */
    private int getUserRole(String userId) {
        // Checks the owner first, so an owner on the host seat ranks 1; an empty id ranks 5.
        if (TextUtils.isEmpty(userId)) {
            return 5;
        }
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

    /**
     * Closes any open panel and reopens it for the given target.
     */
    public void showGiftPopup(String tag, String param) {
        if (giftDialog != null) {
            giftDialog.dismiss();
        }
        giftEventTag = tag;
        giftEventParam = param;
        sendMicRequest(false, false);
    }

    // </editor-fold>

    private String currentRoomUserId;
    private Handler messageHandler;

    /**
     * Handles events from the voice engine ("youmical") and from dialogs and popups, switching on
     * the event type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CoEventFuc(CoEvent coEvent) {
        if (coEvent != null) {
            String eventType = coEvent.getEventType();
            if (TextUtils.isEmpty(eventType)) {
                return;
            }

            if (eventType.equals("youmical")) {
                int therEven = coEvent.getEventType2();
                int code = coEvent.getErrorCode();
                coEvent.getChannelID();
                Object object = coEvent.getParam();
                // Voice engine sub-codes: 2 turns on volume callbacks, 10 shows a toast, 22 and 66
                // mark a speaker, 1 offers an engine restart, 13 and 14 skip songs.
                switch (therEven) {
                    case 2:
                        VoiceModule.setVoiceLevelCallbacks(10, 10);
                        break;
                    case 10:
                        ToastUtils.showShortToast("当前网络不稳定，尝试重连中");
                        break;
                    case 22:
                        // For the current user: on the host seat a ripple starts, on a seat a
                        // what-1 message carries the seat position.
                        if (code > 2) {
                            if (countDownFlag) {
                                startMcRipple();
                            } else {
                                for (int i = 0; i < mcList.size(); i++) {
                                    if (PreferenceUtil.getString("userId").equals(mcList.get(i).getUserId())) {
                                        Message message = new Message();
                                        message.what = 1;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("position", i);
                                        message.setData(bundle);
                                        messageHandler.sendMessage(message);
                                    }
                                }
                            }
                        }
                        break;
                    case 66:
                        // For another user: the host seat ripples, and a seated user gets a what-1
                        // message with the position.
                        if (object.equals(ownerUserId)) {
                            startMcRipple();
                        } else {
                            for (int i = 0; i < mcList.size(); i++) {
                                if (object.equals(mcList.get(i).getUserId())) {
                                    Message message = new Message();
                                    message.what = 1;
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", i);
                                    message.setData(bundle);
                                    messageHandler.sendMessage(message);
                                }
                            }
                        }
                        break;
                    case 1:
                        // The retry dialog shows only when isActivityTop reports MainActivity;
                        // confirming restarts the engine and exits.
                        if (MineActivityManager.isActivityTop(MainActivity.class, this)) {
                            Dialog dialog = DialogUtils.showCommonTextDialog(activity, "YM SDK INIT FAILD，TRY", "确定");
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.findViewById(com.example.module_main.R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VoiceModule.initEngine();
                                    exitRoom();
                                }
                            }));
                        }
                        break;
                    case 13:
                        MusicManager.getInstance().nextSong();
                        // falls through: event 13 skips one more song
                    case 14:
                        MusicManager.getInstance().nextSong();
                        break;
                }
            } else if (eventType.equals("guangzhu")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                openUserCard((String) object);
            } else if (eventType.equals("sendgift")) {
                Object object = coEvent.getParam();
                Object object1 = coEvent.getParam1();
                if (object == null) {
                    return;
                }
                // Stores the target and extra and opens the panel through sendMicRequest(false,
                // false).
                giftEventTag = (String) object;
                giftEventParam = (String) object1;
                sendMicRequest(false, false);
            } else if (eventType.equals("reportshow")) {
                //举报
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                // The more dialog gets the owner flag, the rank check and whether the target sits
                // on the host seat.
                VoiceCardMoreDialog dialog = new VoiceCardMoreDialog(activity, com.example.module_commonlib.R.style.ShareDialog);
                dialog.showDalog((String) object, roomMode2, isLevelInsufficient(selectedUserId), selectedUserId.equals(ownerUserId));
            } else if (eventType.equals("kickpeople")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                inviteUser((String) object);
            } else if (eventType.equals("report")) {
                //根据类型进行举报
                Object object = coEvent.getParam();
                Object object1 = coEvent.getParam1();
                if (object == null || object1 == null) {
                    return;
                }
                reportUser((String) object, (String) object1);
            } else if (eventType.equals("baoxia")) {
                Object object = coEvent.getParam();
                if (object == null) return;
                // For the owner on the host seat the rank list loads; in PK, seats 1 to 4 (mcList
                // indexes 0 to 3, which code 26 reads as red) send micType 1 and the rest 2; other
                // layouts use operateMic.
                if (currentMicIndex == 0 && roomMode2.equals("1")) {
                    loadRankList();
                } else if (micNumber == 2) {
                    if (currentMicIndex <= 4) {
                        operateMicWithType(2, currentMicIndex, selectedUserId, 1);
                    } else {
                        operateMicWithType(2, currentMicIndex, selectedUserId, 2);
                    }
                } else {
                    operateMic(2, currentMicIndex, selectedUserId);
                }
            } else if (eventType.equals("daojishi")) {
                showCountDownPicker();
            } else if (eventType.equals("xiamai")) {
                if (countDownFlag) {
                    loadRankList();
                } else {
                    lockMic(currentMicIndex);
                }

            } else if (eventType.equals("jinmai")) {
                Object object = coEvent.getParam();
                if (object == null) {
                    return;
                }
                changeMicType(currentMicIndex, (int) object);
            } else if (eventType.equals("roomControl")) {
                // Room control choices; a running PK (pkStatus 1) blocks both ending the show and
                // changing layout.
                switch ((int) coEvent.getParam()) {
                    case 0:
                        showModeDialog(1);
                        break;
                    case 1:
                        if (pkFragment != null && pkFragment.pkStatus == 1) {
                            ToastUtils.showShortToast("请先结束当前比赛再关播噢");
                            return;
                        }
                        final Dialog dialog3 = DialogUtils.showTitledConfirmDialogSized(activity,
                                getString(R.string.voice_room_tip_end_live_broadcast), getString(R.string.voice_room_tip_are_you_sure_end_live_broadcast),
                                "返回", "确定", 203, 270);
                        dialog3.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog3.dismiss();
                                leaveRoom2();
                            }
                        }));
                        break;
                    case 2:
                        if (pkFragment != null && pkFragment.pkStatus == 1) {
                            ToastUtils.showShortToast("请先结束当前比赛再切换噢");
                            return;
                        }
                        showModeDialog(2);
                        break;
                    case 3:
                        ActToActManager.toActivity("/voice/VoiceRoomManageActivity");
                        break;
                    case 4:
                        DialogUtils.showInterRoomPasswordDialog(activity, true, roomId, pageIndex);
                        break;
                    case 5:
                        // Turning love off needs a confirm; turning it on sends at once.
                        if (loveStatus == 1) {
                            final Dialog dialog2 = DialogUtils.showTwoButtonDialog(activity, "确定关闭爱意值功能？\n 本次麦上累计爱意值将被清空", "返回", "确定");
                            dialog2.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    setMicSpeakMode(0);
                                }
                            }));
                        } else {
                            setMicSpeakMode(1);
                        }
                        break;
                    case 6:
                        openReportPage();
                        break;
                    case 7:
                        // A PK team member on a seat must confirm before leaving.
                        if (imFragment != null && micNumber == 2 && imFragment.inMicAsk2List) {
                            final Dialog dialog2 = DialogUtils.showSubmitCancelConfirmDialog(activity,
                                    "你当前作为队员在座位上，\n确定要退出房间吗？", "取消", "确定");
                            dialog2.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog2.dismiss();
                                    exitRoom();
                                }
                            }));
                        } else {
                            exitRoom();
                        }
                        break;
                    case 8:
                        requestRoomInfo();
                        break;
                    case 9:
                        VoiceInviteInterRoomDialog.newInstance(roomId).show(getSupportFragmentManager(), "dlog");
                        break;
                    // Quick send: the dialog lists seated users and gets "owner,host" ids and
                    // "user,host seat" names as comma-joined strings. The callback is built once
                    // and reused, and the dialog is reused until onSubmit clears it.
                    case 10:
                        //打赏列表
                        List<VoiceRoomMcInfoBean> mcList = new ArrayList<>();
                        mcList.addAll(micBeanList);

                        String ownerUid = ownerId + "," + ownerUserId;
                        String mine = currentUser.getUserName() + "," + selfMcInfo.getUserName();
                        if (quickSendHelper == null) {
                            quickSendHelper = new QuickSendCallback() {
                                @Override
                                public void onCancel() {
                                    queryRoomInfo();
                                }

                                @Override
                                public void onAwardChosen(QuickSendResponse.VoiQuickAward award) {
                                    // The room id must be numeric for Integer.parseInt.
                                    award.setRoomId(Integer.parseInt(roomId));
                                    ((VoiceRoomPresenter) presenter).sendQuickAward(new Gson().toJson(award));
                                }

                                @Override
                                public void onAwardsChanged(List<QuickSendResponse.VoiQuickAward> awards) {
                                    if (giftPackInfo == null) {
                                        ToastUtils.showShortToast("gift list null");
                                        return;
                                    }
                                    // Editing awards opens the editor with the current pack,
                                    // creating it on first use.
                                    if (quickMakeDialog == null) {
                                        quickMakeDialog = new QuickMakeFragmentDialog(VoiceRoomActivity.this, com.example.module_main.R.style.DialogTheme);
                                    }
                                    quickMakeDialog.setListener(quickSendHelper);
                                    quickMakeDialog.showWithPack(awards, giftPackInfo);
                                }

                                @Override
                                public void onSubmit() {
                                    if (quickSendDialog != null) {
                                        quickSendDialog = null;
                                    }
                                }
                            };
                        }

                        if (quickSendDialog == null) {
                            quickSendDialog = QuickSendFragmentDialog.newInstance(mcList, userRole, balance, ownerUid, mine);
                        }

                        quickSendDialog.setListener(quickSendHelper);

                        quickSendDialog.show(getSupportFragmentManager(), "GiftPopup");
                        ((VoiceRoomPresenter) presenter).refresh();

                        break;
                    case 11:
                        String token = PreferenceUtil.getString("token");
                        // The hongbao page gets the token and room id in its query.
                        String hbLink = ApiConfig.H5_BASE_URL + "/gugupay/hongbao.html?token=" + token + "&roomId=" + roomId;
                        OpinionWebActivity.start(activity, hbLink);
                        break;
                    case 12:
                        Map<String, Object> map = new HashMap<>();
                        map.put("roomId", roomId);
                        ((VoiceRoomPresenter) presenter).requestRoomControl(map);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * Shows the owner's slide guide; touches on it go to gestureDetector and store the controller,
     * so a rightward fling removes the guide and toggles the search drawer.
     */
    private void showOwnerGuide() {

        if (roomMode2.equals("1")) {
            if (guideStep == 9) {
                NewbieGuide.with(this)
                        .setLabel("owneropenin") //设置引导层标示id,不传无效，不设置id的引导层可以同时显示，
                        .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_slide_lay, new int[0])
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        LinearLayout llRootView = view.findViewById(R.id.ll_rootView);
                                        llRootView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View pView, MotionEvent event) {
                                                guideController = controller;
                                                return gestureDetector.onTouchEvent(event);
                                            }
                                        });
                                        // Being long-clickable makes the view take the down event,
                                        // so the following move and up events still reach the
                                        // touch listener and a fling can be detected.
                                        llRootView.setLongClickable(true);
                                    }
                                })
                        )
                        .show();
            } else {
                NewbieGuide.with(this)
                        .setLabel("owneropenin") //设置引导层标示id,不传无效，不设置id的引导层可以同时显示，
                        .addGuidePage(GuidePage.newInstance().setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.guide_slide_lay, new int[0])
                                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public void onLayoutInflated(View view, Controller controller) {
                                        LinearLayout llRootView = view.findViewById(R.id.ll_rootView);
                                        llRootView.setOnTouchListener(new View.OnTouchListener() {
                                            @Override
                                            public boolean onTouch(View pView, MotionEvent event) {
                                                guideController = controller;
                                                return gestureDetector.onTouchEvent(event);
                                            }
                                        });
                                        llRootView.setLongClickable(true);
                                    }
                                })
                        )
                        .show();
            }
        }
    }
    private int currentPosition;
    private boolean roomJoined;
    private boolean musicPrepared;
    private List<VcGiftCusBean> cusGiftCache = new ArrayList<>();
    private VoiceRoomMsgInfoBean currentMsg;

    /**
     * Applies one room message by its code, updating layout, seat state, mic state, gifts, PK and
     * banners.
     */
    public void handleRoomMessage(int code, final VoiceRoomMsgInfoBean msgBean) {
        switch (code) {
            case 1:
                // Code 1, a show opened: stores the layout, closes the gift panel, restarts status
                // upload and re-enters, so the enter answer rebuilds the room while keeping the
                // chat fragment.
                micNumber = roomType = Integer.valueOf(msgBean.getMicrNumber());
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
                // Code 2, the show ended: hides live controls, clears host state, closes dialogs,
                // stops timers and switches to the closed view with love off.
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
                VoiceModule.setMuteWithPermission(activity,true,true);
                break;
            // Code 3, a gift: a full-screen animation if it has one, plus a combo row.
            case 3:
                //收到礼物
                VcGiftCusBean giftNoticeBean = parseJson(msgBean.getDataContent(), VcGiftCusBean.class);
                if (giftNoticeBean != null) {
                    AppLogger.log("RECIM_gift_msg", giftNoticeBean.toString());
                    enqueueGift(giftNoticeBean);
                    addGiftToQueue(msgBean,giftNoticeBean);
                }
                break;
            // Code 7, someone entered: updates the count and plays their mount animation if there
            // is one.
            case 7:
                //有用户进入房间
                tvOnlineNumber.setText(String.format("在线:%s", msgBean.getNumber() + ""));
                RoomEnterEffResponse roomEnterEffResponse = parseJson(msgBean.getDataContent(), RoomEnterEffResponse.class);
                if (!TextUtils.isEmpty(roomEnterEffResponse.getZuoqiUrl())) {
                    showGiftAnimation(this, roomEnterEffResponse.getZuoqiUrl(), svgaAnimaview, 1);
                }
                break;
            case 8:
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                // Code 8: the target's mic is marked open and their popup closes.
                String byUserIds = String.valueOf(msgBean.getTargetUid());
                if (PreferenceUtil.getString("userId").equals(byUserIds)) {
                    PreferenceUtil.setBoolean("isclosemic", false);
                    imgMicMute.setImageResource(R.mipmap.icon_open_microphone);
                }
                if (null != micPopWindow && micPopWindow.getUserid().endsWith(byUserIds)) {
                    micPopWindow.dismiss();
                }
                break;
            case 9:
                // Code 9: a kicked non-owner exits and a dialog event follows; the count updates
                // for everyone.
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "") && !roomMode2.equals("1")) {
                    ToastUtils.showShortToast(getString(R.string.kickout));
                    exitRoom();
                    ShowVoiceDialogEventBean showVoiceDialogEventBean = new ShowVoiceDialogEventBean();
                    showVoiceDialogEventBean.setType(1);
                    EventBus.getDefault().post(showVoiceDialogEventBean);
                }
                tvOnlineNumber.setText(String.format("在线:%s", msgBean.getNumber() + ""));
                break;
            case 10:
                // 静音
                String byUserId = String.valueOf(msgBean.getTargetUid());
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.firstScoreUpdate = true ;
                }
                // Code 10: when isBlockMic was set the message only clears it; otherwise the
                // target's mic is marked closed and their dialogs close.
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
                // Code 14, the room was closed: everyone exits, the owner also ends the show, and
                // a dialog event of type 2 for the owner or 3 for others carries the entry type.
                PreferenceUtil.setBoolean("isclosemic", false);
                exitRoom();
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
                EventBus.getDefault().post(showVoiceDialogEventBean);
                break;

            case 17:

                exitRoom();
                ToastUtils.showShortToast("房间已不存在，去其他房间逛逛吧！");
                break;


            // Code 18, a new manager list: the user moves between listener ("5") and admin ("3")
            // by whether they are in it, and the chat fragment gets the new role.
            case 18:
                //公告
                announcement = msgBean.getContent();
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
                // Code 19, love switched: sets love state and values, clears talking marks and
                // rebinds the grid.
                VcSwitchLoveBean love = parseJson(msgBean.getDataContent(), VcSwitchLoveBean.class);
                loveStatus = love.getLoveStatus();
                loveList = ((FigureloveResponse) parseJson(msgBean.getDataContent(), FigureloveResponse.class)).getList();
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

            // Code 20, new love values: the same rebinding without changing the switch.
            case 20:
                //开启心动值
                loveList = ((FigureloveResponse) parseJson(msgBean.getDataContent(), FigureloveResponse.class)).getList();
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

            // Code 21: the target decides whether to take the host mic; accepting sends 2 and
            // refusing 1.
            case 21:
                //传递主持麦
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")) {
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
            // Code 22: the sender of a refused hand-over may pick someone again.
            case 22:
                //拒绝接手主持麦
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")) {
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
                // Code 23 blocks leaving into the floating window until the next seat list.
                exitLocked = true;
                if (PreferenceUtil.getString("userId").equals(msgBean.getTargetUid() + "")||PreferenceUtil.getString("userId").equals(msgBean.getFromUid() + "")) {
                    if (imFragment != null && !PreferenceUtil.getBoolean("isclosemic")) {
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
            // Code 25, PK start: updates the PK fragment and plays the start animation.
            case 25:
                //Pk开启
                RoomPkInfoResponse pkInfoResponse =  parseJson(msgBean.getDataContent(), RoomPkInfoResponse.class);
                if(micNumber==2&&pkFragment!=null){
                    pkFragment.updatePkState(pkInfoResponse);
                }
                playPkSvga(1);
                break;
            // Code 26, PK end: closes an old result dialog, sets status -1, builds the winners
            // from the winning group and the best list, shows the result and then falls through to
            // the score update.
            case 26:
                //结束Pk
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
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
                // A draw ("dogfall") leaves both lists empty.
                if (!"dogfall".equals(resultResponse.getVictoryStatus())) {//非平局，分别构建该表头数组
                    if ("red".equals(resultResponse.getVictoryStatus())) {
                        // Red is mcList indexes 0 to 3; blue is index 4 onward.
                        for (int i = 0; i < 4; i++) {//构建红组数组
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
                    // Best list ranks start at 1.
                    for (int i = 0; i < resultResponse.getBestDetail().size(); i++) {//构建最佳麦序列表
                        VoiPkResultBean bean2 = new VoiPkResultBean();
                        bean2.setResTag(2);
                        bean2.setOpitRank(i + 1);
                        bean2.setCampName(resultResponse.getBestDetail().get(i).getUserName());
                        bean2.setUserId(resultResponse.getBestDetail().get(i).getUserId());
                        bean2.setCampIcon(resultResponse.getBestDetail().get(i).getAvatarUrl());
                        bestList.add(bean2);
                    }
                }
                // Clicking a row in either list opens that user's profile page.
                loadingDialog = DialogUtils.showPkResultDialog(activity, resultResponse.getVictoryStatus(), winners,
                        bestList, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Map<String, Object> maps = new HashMap<>();
                        // The clicked winner's id must be numeric for Long.parseLong.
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
                // Code 28: content "1" plays the second PK animation.
                String content = msgBean.getContent();
                if("1".equals(content)){
                    playPkSvga(2);
                }
                break;
            case 29:
                // Code 29, dice: marks the thrower's seat and refreshes it; in PK, seat index i
                // maps to red item i when below 4 and to blue item i - 4 otherwise, so index 5 is
                // blue item 1. A throw from the host seat plays on the shared Lottie view.
                for (int i = 0; i < mcList.size(); i++) {
                    if (msgBean.getFromUid().toString().equals(mcList.get(i).getUserId())) {
                        mcList.get(i).setGameDiceType(true);
                        mcList.get(i).setGameDiceNum(msgBean.getContent());
                        micIndexAdapter.notifyItemChanged(i);
                        if(pkFragment!=null&&pkFragment.redAdapter!=null){
                            if(i<4){
                                pkFragment.redAdapter.notifyItemChanged(i);
                            }else {
                                pkFragment.blueAdapter.notifyItemChanged(i-4);
                            }
                        }
                    }
                }
                if (ownerUserId.equals(msgBean.getFromUid().toString())) {
                    MiniGameUtils.setVcDiceAnim(msgBean.getContent(), lottie_user_games);
                    lottie_user_games.playAnimation();
                    // Old listeners are removed first so repeated throws do not stack them.
                    lottie_user_games.removeAllAnimatorListeners();
                    lottie_user_games.addAnimatorListener(new Animator.AnimatorListener() {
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
                // Code 30: the same flow as the dice, with the morra values.
                for (int i = 0; i < mcList.size(); i++) {
                    if (msgBean.getFromUid().toString().equals(mcList.get(i).getUserId())) {
                        mcList.get(i).setGameMorraType(true);
                        mcList.get(i).setGameMorraNum(msgBean.getContent());
                        micIndexAdapter.notifyItemChanged(i);
                        if(pkFragment!=null&&pkFragment.redAdapter!=null){
                            if(i<4){
                                pkFragment.redAdapter.notifyItemChanged(i);
                            }else {
                                pkFragment.blueAdapter.notifyItemChanged(i-4);
                            }
                        }
                    }
                }
                if (ownerUserId.equals(msgBean.getFromUid().toString())) {
                    MiniGameUtils.setVcMorraAnim(msgBean.getContent(), lottie_user_games);
                    lottie_user_games.playAnimation();
                    lottie_user_games.removeAllAnimatorListeners();
                    lottie_user_games.addAnimatorListener(new Animator.AnimatorListener() {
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
            // Code 33, layout changed: closes the gift and queue dialogs, stores the layout,
            // refreshes group info and views, and sets the PK or room background.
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
                micNumber = roomType = Integer.valueOf(msgBean.getMicrNumber());
                PreferenceUtil.setString("micNUm", micNumber+"");
                if(imFragment!=null){
                    imFragment.refreshGroupInfo();
                }
                updateRoomViews();
                updateRoomButtons();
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

            // Code 34: queues a site-wide banner.
            case 34:
                //全站公屏礼物通知
                VcGiftNotificationBean giftNotificationBean = parseJson(msgBean.getDataContent(), VcGiftNotificationBean.class);
                giftNotifications.add(giftNotificationBean);
                showGiftNotification();
                break;
            case 36:
                ToastUtils.showShortToast("进入结算中，此时送礼将不计入战力值");
                break;
            case 37:
                // Code 37: queues a flying gift.
                VcGiftCusBean flyGiftBean = parseJson(msgBean.getDataContent(), VcGiftCusBean.class);
                queueFlyGift(msgBean,flyGiftBean);
                break;
            case 38:
                // Code 38, a gift box list: cached for flushBoxGifts, its first entry gets a combo
                // row and click count 1, and type-1 entries with a zip are queued as full-screen
                // animations.
                VcGiftBoxCusBean vcGiftBoxCusBean = parseJson(msgBean.getDataContent(), VcGiftBoxCusBean.class);
                cusGiftCache.addAll(vcGiftBoxCusBean.getList());
                currentMsg = msgBean;
                if(vcGiftBoxCusBean.getList().size()>0){
                    addGiftToQueue(msgBean,vcGiftBoxCusBean.getList().get(0));
                    vcGiftBoxCusBean.getList().get(0).setClickNum(1);
                }
                for (int i = 0; i < vcGiftBoxCusBean.getList().size(); i++) {
                    if(1 == vcGiftBoxCusBean.getList().get(i).getType()
                            && !TextUtils.isEmpty(vcGiftBoxCusBean.getList().get(i).getZipUrl()))
                    enqueueGift(vcGiftBoxCusBean.getList().get(i));

                }



                break;
            case 43:
                // Code 43 updates the private room value.
                RoomPwdIMBean pwdIMBean = BeanJsonParser.parseRoomPwdIm(msgBean.getDataContent());
                if(pwdIMBean != null) {
                    pageIndex = pwdIMBean.getPrivateRoom();
                }
                break;
            case 44:
                // Code 44 sets the seat countdowns.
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
                // Code 52 sets the auto mic flag when the content is not empty.
                if(!TextUtils.isEmpty(num))
                autoUpMic = Integer.parseInt(num);

                break;

            case 53:
                queryRoomInfo();
                break;
        }

    }

    private List<List<VcFlyMicGiftBean>> flyGiftQueue = new ArrayList<>();

    //自己的id是否在逗号分隔的id串中
    private boolean isSelfInList(String ids) {
        // True when ",id," appears in ids: for ",7,12," and id 12 it matches.
        String selfId2 = "," + PreferenceUtil.getString("userId") + ",";
        if (ids.contains(selfId2)) {
            return true;
        }
        return false;
    }
    //id是否在逗号分隔的id串中
    private boolean isInRoomUserIds(String ids) {
        // Looks for ",id," in announcement: with ",3,12," the id "12" matches, but "1" does not,
        // because ",1," is not in it.
        if (TextUtils.isEmpty(announcement)) {
            return false;
        }
        String selfId2 = "," + ids + ",";
        if (announcement.contains(selfId2)) {
            return true;
        }
        return false;
    }


    /**
     * Returns the parsed object as the class passed in.
     */
    private <T> T parseJson(String json, Class<T> clazz) {
        return DateTimeUtils.parseJson(json, clazz);
    }

    /**
     * Tracks the stay, stops every timer and subscription, unregisters EventBus, unbinds music and
     * stops the gift animation.
     */
    @Override
    protected void onDestroy() {

        //语音房离开房间记录模块（属性如下）——当前房间id
        HashMap<String, Object> propertiesMap = new HashMap<>();
        propertiesMap.put("vcRoomId", roomId);//当前房间id
        propertiesMap.put("roomName", roomName2);//房间名称
        EventTracker2.trackEvent(activity, "native_page_stay_voiroom", propertiesMap);

        if (clickHelper != null) {
            clickHelper.cancel();
        }
        super.onDestroy();
        if (instance != null) {
            instance = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Cancels the reward timer and drops queued batches.
        clearRewardQueue();
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        //销毁网络监听
        NetworkUtils.registerNetworkStatusChangedListener(createNetworkListener());
        //eventBus解除绑定
        EventBus.getDefault().unregister(this);

        if (countdownHelperB != null) {
            countdownHelperB.cancel();
        }
        if (countdownHelperC != null) {
            countdownHelperC.cancel();
        }
        if (countdownHelperD != null) {
            countdownHelperD.cancel();
        }
        if (countdownHelperA != null) {
            countdownHelperA.cancel();
        }
        // Unbinding only when the field is set keeps this paired with bindMusicService.
        if (musicConnection != null) {
            unbindService(musicConnection);
        }
        svgaAnimaview.stopAnimation(true);
        svgaAnimaview.setImageDrawable(null);
        setChatMode(false);
    }

    /**
     * Acts only after a failed connection; confirming reopens the room stored in "roomId".
     */
    private void showRejoinDialog() {
        com.orhanobut.logger.Logger.d(Boolean.valueOf(connectFailed));
        if (connectFailed) {
            Dialog dialog = DialogUtils.showTitledConfirmDialog(GApplication.appContext, "ヽ(｀⌒´)ﾉ失联啦", "房间连接失败，请重新进入", "知道啦", "重新进入");
            dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Map params = new HashMap<>();
                            params.put("voiceRoomId", PreferenceUtil.getString("roomId"));
                            params.put("voiceRoomIdtype", "main_activity");
                            params.put("last_referrer", "聊天室页面");
                            ActToActManager.toActivity("/voice/VoiceRoomActivity", params);
                        }
                    })
            );
        }
    }

    /**
     * Plays a remote SVGA on the given view with the given loop count.
     */
    private void showGiftAnimation(Activity activity, String url, SVGAImageView giftSvga, int loops) {

        CommonUtils.playSvgaFromUrl(activity, url, giftSvga, loops);
    }

    /**
     * 显示动画
     */
    @SuppressLint("CheckResult")
    private void downloadGiftAnimation(final VcGiftCusBean giftBean, final SVGAImageView selectGiftView) {
        // Finds the cached zip by "giftId_md5.zip", unzips it on an io thread and plays the result
        // on the main thread.
        final String giftId = giftBean.getGiftId() + "_" + giftBean.getMd5() + ".zip";
        Observable.<File>create(emitter -> {
            File cachedFile = getCachedGiftFile(giftId);
            emitter.onNext(cachedFile);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(value -> playDownloadedGift(giftBean, selectGiftView, value));
    }

    /**
     * A file whose checked name ends in ".svga" is parsed into the given view and played once;
     * anything else plays as Lottie from the gift's zip URL.
     */
    private void playDownloadedGift(VcGiftCusBean giftBean, SVGAImageView selectGiftView, File f) {
        SVGAParser giftFileSvg = new SVGAParser(this);
        try {
            final String extendName = com.blankj.utilcode.util.FileUtils.w(f);
            if (extendName.endsWith(".svga")) {
                //播放svga文件
                if (f != null) {
                    final SVGAImageView giftSvga = selectGiftView;
                    // The final true asks the parser to close the stream when it is done.
                    giftFileSvg.parse(new FileInputStream(f), "svgakey", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            //1、解析得到videoItem对象
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            giftSvga.setImageDrawable(svgaDrawable);
                            //2、配置svga播放方式
                            //设置svga循环一次
                            giftSvga.setLoops(1);
                            //设置svga显示
                            giftSvga.setVisibility(View.VISIBLE);
                            //3、开始播放
                            giftSvga.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, true);
                }
            } else {
                //播放lottie动画
                CommonUtils.playLottieAnimation(activity, animationView, giftBean.getZipUrl());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the type-2 entries of the last gift box into the fly queue with the box message; the
     * cache is then cleared.
     */
    private void flushBoxGifts() {
        for (int k = 0; k < cusGiftCache.size(); k++) {
            VcGiftCusBean bean = cusGiftCache.get(k);
            if (2 == bean.getType()) {
                queueFlyGift(currentMsg, cusGiftCache.get(k));
            }
        }
        cusGiftCache.clear();
    }
    //根据礼物信息拼接路径获取本地的礼物文件的压缩文件路径
    private File getCachedGiftFile(String giftId) {
        // Unpacks the zip on every call and returns its first entry; an empty name or an
        // IOException gives null. With cacheDir "/c" and "12_ab.zip" it reads
        // "/c/com.example.voiceapp/svga/12_ab.zip" into "/c/com.example.voiceapp/unsvga/".
        if (TextUtils.isEmpty(giftId)) {
            return null;
        }
        String giftCachePath = cacheDir + File.separatorChar + "com.example.voiceapp";
        String unzipPath = giftCachePath + "/svga/" + giftId;

        //解压到的缓存路径
        giftCachePath = giftCachePath + "/unsvga/";

        File file = null;
        try {
            file = (File) ZipUtils.unzipFile(unzipPath, giftCachePath).get(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
    /**
     * 返回麦上指定position头像控件
     *
     * @param pos 麦上从列表头向后递增
     */
    private View getMicHeadView(int pos) {
        // In PK the fragment's head views are used, otherwise the grid cell's head image; null
        // when there is none at that position.
        View headView = null;
        if (micNumber == 2) {
            if (pkFragment != null) {
                List<View> headViews = pkFragment.getHeadViews();
                if (headViews != null && headViews.size() > pos) {
                    headView = headViews.get(pos);
                }
            }
        } else {
            if (micIndexAdapter != null) {
                headView = micIndexAdapter.getViewByPosition(rlList, pos, R.id.img_head);
            }
        }
        return headView;
    }
    /**
     * The rotating background animation drives the queue: its end hides the overlay and calls
     * playNextFlyGift. It starts before the head lookup, so the queue still moves when the icon
     * cannot fly.
     */
    private void flyGiftToMic(final View startView, final int pos) {
        if (micIndexAdapter == null || rlList == null) {
            return;
        }

        voiFluMic_fl.setVisibility(View.VISIBLE);
        final boolean isGift = true;
        final RotateAnimation anima = VoiAnimaManager.startFlyMicBgAnima();
        anima.setAnimationListener(new Animation.AnimationListener() {
                                       @Override
                                       public void onAnimationStart(Animation animation) {
                                           voiFluMicIv.setVisibility(View.VISIBLE);
                                           voiFluMic_fl.setVisibility(View.VISIBLE);
                                       }

                                       @Override
                                       public void onAnimationRepeat(Animation animation) {
                                       }

                                       @Override
                                       public void onAnimationEnd(Animation animation) {
                                           voiFluMic_fl.setVisibility(View.GONE);
                                           voiFluMicIv.setVisibility(View.GONE);
                                           anima.cancel();

                                           playNextFlyGift();
                                       }
                                   }
        );
        voiFluMicBg_iv.startAnimation(anima);


        boolean isMicSeat = pos != -1;

        View micHead = null;
        // Position -1 flies to the host head.
        if (pos == -1) {
            micHead = imgHead;
        } else {
            micHead = getMicHeadView(pos);
        }
        if (null == micHead || null == startView) {
            return;
        }

        final View finalIconView = startView;
        final AnimationSet set = VoiAnimaManager.flyMicComboAnima(startView, micHead, isMicSeat, isGift, micNumber);
        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                finalIconView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // The icon clears itself, leaving the start view empty for the next gift.
            @Override
            public void onAnimationEnd(Animation animation) {
                finalIconView.clearAnimation();
                ((ImageView) finalIconView).setImageDrawable(null);
                finalIconView.setVisibility(View.GONE);
                set.cancel();
            }
        });
        startView.startAnimation(set);
    }

    /**
     * 显示房间礼物动画
     *
     * @param msg
     */
    private void handleRoomEffectMessage(VoiceRoomMsgInfoBean msg) {
        // Shows a user effect: the host seat's plays on its own view, a seated user's on their
        // seat. Lock "1" also posts a chat message after 3000 ms; other values return before that
        // for host and seated users, and for anyone else post after 1 ms.
        final String fromUid = msg.getFromUid().toString();
        final String fromNick = msg.getFromNick();
        final int level = msg.getLevel();
        final String svgaUrl = msg.getContent();
        final String fromIcon = msg.getFromIcon();
        final String svgaType = msg.getValue();
        final String thumbnail_url = msg.getDataContent();
        final String isLock = msg.getText();
        if (TextUtils.isEmpty(svgaUrl) || TextUtils.isEmpty(isLock)) {
            return;
        }
        if (ownerUserId.equals(fromUid)) {
            showGiftAnimation(VoiceRoomActivity.this, svgaUrl, voi_user_anima_svga, 1);
            if (!isLock.equals("1")) {
                return;
            }
        } else {
            for (int i = 0; i < mcList.size(); i++) {
                if (fromUid.equals(mcList.get(i).getUserId())) {
                    mcList.get(i).setGameSvgaType(true);
                    mcList.get(i).setSvgaUrl(svgaUrl);
                    micIndexAdapter.notifyItemChanged(i);
                    if (micNumber == 2 && pkFragment != null) {
                        if (i < 4) {
                            pkFragment.redAdapter.notifyItemChanged(i);
                        } else {
                            pkFragment.blueAdapter.notifyItemChanged(i - 4);
                        }
                    }
                    if (!isLock.equals("1")) {
                        return;
                    }
                }
            }
        }

        final String icon = TextUtils.isEmpty(fromIcon) ? "" : fromIcon;
        long milliseconds = isLock.equals("1") ? 3000L : 1L;

        // The chat message is JSON built by joining strings, with lock, type and level left
        // unquoted.
        final String data = "{\"fromUid\":\"" + fromUid + "\",\"lock\":" + isLock + ",\"type\":" + svgaType + ",\"thumbnail_url\":\"" + thumbnail_url + "\",\"url\":\"" + svgaUrl + "\",\"headUrl\":\"" + icon + "\",\"fromNick\":\"" + fromNick + "\",\"level\":" + level + "}";
        final Timer timer = new Timer();
        // The TimerTask runs on the timer's thread, so the message is added through runOnUiThread;
        // the timer cancels itself after its one run.
        timer.schedule(new TimerTask() {
                           @Override
                           public void run() {
                               timer.cancel();
                               try {
                                   activity.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           if (imFragment != null) {
                                               imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(data, 144));
                                           }
                                       }
                                   });
                               } catch (Exception e) {
                                   e.printStackTrace();
                               }
                           }
                       }
                , milliseconds);


    }

    /**
     * 处理ZdNotice消息
     *
     * @param msg
     */
    private void handleZdNotice(VoiceRoomMsgInfoBean msg) {
        // Posts the notice on EventBus and adds it to the chat with one of two message types
        // chosen by its type.
        ZdnoticeBean zdnoticeBean = (ZdnoticeBean) parseJson(msg.getContent(), ZdnoticeBean.class);
        ZdNoticeEvent bean = new ZdNoticeEvent("zdnotice", zdnoticeBean);
        EventBus.getDefault().post(bean);
        if (imFragment != null) {
            imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(msg.getContent(), zdnoticeBean.getType() <= 1 ? 129 : 128));
        }
    }

    /**
     * Plays the box itself as a full-screen gift and combo row, then after 3300 ms adds each
     * content gift to the chat and either queues its animation or flies it to the receiver's seat.
     */
    private void handleBoxGift(final VoiceRoomMsgInfoBean msg, final VcBoxGiftCusBean mDefaultAttachment) {
        if (null == msg || null == mDefaultAttachment) return;
        List<String> idList = new ArrayList<>();
        idList.add(mDefaultAttachment.getAccepterId());
        // singleNum must be numeric, since Integer.parseInt throws otherwise.
        int singleNum = Integer.parseInt(mDefaultAttachment.getSingleNum());
        //盲盒礼物类型GiftCusBean
        final VcGiftCusBean giftBean = new VcGiftCusBean(mDefaultAttachment.getCount(), mDefaultAttachment.getGiftId(), mDefaultAttachment.getIconUrl(), mDefaultAttachment.getMd5(), mDefaultAttachment.getZipUrl(), 1, singleNum, idList);

        enqueueGift(giftBean);
        addGiftToQueue(msg, giftBean);
        final List<VcGiftCusBean> boxGifts = mDefaultAttachment.getList();
        final String accepterId = mDefaultAttachment.getAccepterId();
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int k = 0; k < boxGifts.size(); k++) {
                    List<VcFlyMicGiftBean> flyList = new ArrayList<>();
                    VcGiftCusBean itemGiftBean = boxGifts.get(k);
                    String giftIconUrl2 = itemGiftBean.getIconUrl();
                    int giftNum2 = itemGiftBean.getCount();
                    String giftSvga2 = itemGiftBean.getZipUrl();

                    boxNewBean boxBean = new boxNewBean();
                    boxBean.setFromNick(msg.getFromNick());
                    boxBean.setTargetNick(msg.getTargetNick());
                    boxBean.setCount(giftNum2);
                    boxBean.setIconUrl(giftIconUrl2);
                    boxBean.setFromUid(msg.getFromUid());
                    boxBean.setTargetUid(msg.getTargetUid());

                    if (imFragment != null) {
                        imFragment.chatPanel.addMessage(MessageInfoUtil.buildCustomNewMsg(JSON.toJSONString(boxBean), 149));
                    }
                    if (!TextUtils.isEmpty(giftSvga2)) {
                        enqueueGift(itemGiftBean);
                    } else if (!TextUtils.isEmpty(accepterId)) {
                        VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                        // The host seat gets -1 as position; a seated receiver gets their mcList
                        // index.
                        if (accepterId.equals(ownerUserId)) {
                            giftBean.setMicCount(-1);
                            giftBean.setCount(giftNum2);
                            giftBean.setGiftIconUrl(giftIconUrl2);
                            flyList.add(giftBean);
                        } else {
                            for (int j = 0; j < mcList.size(); j++) {
                                VoiceRoomMcInfoBean info = mcList.get(j);
                                if (accepterId.equals(info.getUserId())) {
                                    giftBean.setMicCount(j);
                                    giftBean.setCount(giftNum2);
                                    giftBean.setGiftIconUrl(giftIconUrl2);
                                    flyList.add(giftBean);
                                }
                            }
                        }
                        flyGiftQueue.add(flyList);
                    }
                }
                if (flyGiftQueue.size() > 0 && !comboActive) {
                    showFlyMicGifts(flyGiftQueue.get(0));
                }
            }
        }, 3300);
    }

    /**
     * 将普通礼物放入队列
     */
    private void queueFlyGift(VoiceRoomMsgInfoBean msg, VcGiftCusBean cacheBean) {
        // Queues flying icons for gifts without a full-screen animation; the one-seat layout has
        // nothing to fly to. With receivers [host, B] and B at index 3 the batch is {-1, 3}.
        if (null == msg || null == cacheBean || !com.blankj.utilcode.util.StringUtils.isEmpty(cacheBean.getZipUrl())) {
            return;
        }
        if (micNumber == 1) {
            return;
        }
        List<String> uids = cacheBean.getAccepterId();
        List<VcFlyMicGiftBean> flyList = new ArrayList<>();
        if (ListUtils.isEmpty(uids) || mcList == null) {
            return;
        }
        for (int i = 0; i < uids.size(); i++) {
            String uid = String.valueOf(uids.get(i));
            if (uid.equals(ownerUserId)) {
                VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                giftBean.setMicCount(-1);
                giftBean.setGiftIconUrl(cacheBean.getIconUrl());
                flyList.add(giftBean);
            } else {
                for (int j = 0; j < mcList.size(); j++) {
                    VoiceRoomMcInfoBean info = mcList.get(j);
                    if (uid.equals(info.getUserId())) {
                        VcFlyMicGiftBean giftBean = new VcFlyMicGiftBean();
                        giftBean.setMicCount(j);
                        giftBean.setGiftIconUrl(cacheBean.getIconUrl());
                        flyList.add(giftBean);
                    }
                }
            }
        }

        if (!ListUtils.isEmpty(flyList)) {
            flyGiftQueue.add(flyList);
        }
        if (flyGiftQueue.size() > 0 && !comboActive) {
            showFlyMicGifts(flyGiftQueue.get(0));
        }
    }

    /**
     * Removes the batch that just ended and plays the next one.
     */
    private void playNextFlyGift() {
        comboActive = false;
        if (!ListUtils.isEmpty(flyGiftQueue)) {
            flyGiftQueue.remove(0);
            if (!ListUtils.isEmpty(flyGiftQueue)) {
                showFlyMicGifts(flyGiftQueue.get(0));
            }
        }
    }

    /**
     * 同时向多个麦位飞屏礼物
     */
    private void showFlyMicGifts(List<VcFlyMicGiftBean> flyList) {
        // Flies every icon of the batch at once; startView comes from the eight fly views by
        // position, and -1 uses the host view. All share voiFluMicIv, and the count label ends
        // with the last bean's count, such as "X3" for 3.
        comboActive = true;
        for (VcFlyMicGiftBean bean : flyList) {
            int pos = bean.getMicCount();
            ImageView startView;
            if (pos == -1) {
                startView = voiFluMicIvHost;
            } else {
                startView = flyMicGiftImgs.get(pos);
            }
            ImageLoadHelper.loadNoCache(activity, bean.getGiftIconUrl(), voiFluMicIv);
            ImageLoadHelper.loadNoCache(activity, bean.getGiftIconUrl(), startView);
            flyGiftToMic(startView, pos);
            if (bean.getCount() > 1) {
                giftcount.setText("X" + bean.getCount());
                giftcount.setVisibility(View.VISIBLE);
            } else {
                giftcount.setText("");
                giftcount.setVisibility(View.GONE);
            }
        }
    }
    public VoiceRoomMcInfoBean selectedMicInfo;
    private Dialog firstDialog;
    private Dialog secondDialog;
    private Dialog thirdDialog;
    private Dialog fourthDialog;
    private Dialog fifthDialog;
    private Dialog sixthDialog;

    //----------定时器
    private CountdownTask followTipTimer;   // 60秒后未关注 -> 添加关注提示
    private CountdownTask roomStatusTimer;  // 每分钟 -> 推送房间状态
    private CountdownTask micRefreshTimer;  // 每分钟刷新
    private CountdownTask rankSwitchTimer;  // 热力值/排行榜切换(4.5秒)


    /**
     * PK 状态播放对应 SVGA 的流程
     *
     * @param svgaType 1 PK 开始  2 淘汰赛
     */
    private void playPkSvga(int svgaType) {
        String fileName = "";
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
        // An empty name plays nothing, which is what playPkSvga passes for unknown types.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(fileName)) return;
        SVGAParser parser = new SVGAParser(this);
        parser.parse(fileName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                voiPkAnimaSvga.setImageDrawable(drawable);
                voiPkAnimaSvga.setLoops(1);
                voiPkAnimaSvga.startAnimation();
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
        // Builds placeholder result rows: resTag 1 gives four rows "pkWin_0" to "pkWin_3" with the
        // second as MVP, and any other value gives three rows ranked 1 to 3.
        List<VoiPkResultBean> list = new ArrayList<>();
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
        // Logs the clicked winner position.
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
        // Logs the clicked best-list position.
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AppLogger.log("opit_click " + position);
            }
        };
    }

    /**
     * Makes the Lottie view square: its height is set to the screen width.
     */
    private void adjustAnimationLayout() {
        if (animationView != null) {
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
            // With giftId 12 and md5 "ab" the file is ".../svga/12_ab.zip"; a missing md5 gives
            // "12_.zip".
            String fileName = giftId + "_" + md5Val + ".zip";
            String giftDir = cacheDir + File.separatorChar + "com.example.voiceapp";
            String filePaths = giftDir + "/svga/" + fileName;
            boolean exists = com.blankj.utilcode.util.FileUtils.isFileExists(filePaths);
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
        // Only gifts with a zip URL are queued; playback starts right away when neither player is
        // running, and otherwise playNextGift reaches the gift later.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(giftCusBean.getZipUrl())) {
            cusGiftList.add(giftCusBean);
            if (cusGiftList.size() > 0 && !animationView.isAnimating() && !svgaAnimaview.isAnimating()) {
                playGift(giftCusBean);
            }
        }
    }

    /**
     * 移除已播放的礼物并播放队列中的下一个
     */
    private void playNextGift() {
        // Pending box entries are flushed into the fly queue before the head is removed.
        if (!ListUtils.isEmpty(cusGiftList)) {
            if (cusGiftCache.size() > 0) {
                flushBoxGifts();
            }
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
        // Builds the receiver list (an "all" entry, then seated users), preselects a receiver and
        // a gift, then shows a new panel.
        if (ListUtils.isEmpty(giftList)) {
            UIUtils.toastShortMessage("礼物列表为空");
            return;
        }
        List<VoiceRoomMcInfoBean> micInfoList = new ArrayList<>();
        VoiceRoomMcInfoBean allMicBean = new VoiceRoomMcInfoBean();
        allMicBean.setMcLocation(getString(R.string.voice_room_mic_all));
        micInfoList.add(allMicBean);
        micInfoList.addAll(micBeanList);
        String micNum;
        // An empty "micNUm" preference counts as "0".
        if (com.blankj.utilcode.util.StringUtils.isEmpty(PreferenceUtil.getString("micNUm"))) {
            micNum = "0";
        } else {
            micNum = PreferenceUtil.getString("micNUm");
        }
        String receiverId = this.ownerUserId;
        if (StringUtils.isNotNullOrEmpty(targetUserId)) {
            // "gift_abc" outside PK preselects entry 1, the first entry of micBeanList; in PK
            // nothing is preselected.
            if ("gift_abc".equals(targetUserId)) {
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
                // Only the first match is chosen; when the target is not seated the list is
                // emptied and the gift goes straight to that user.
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
                    micInfoList.clear();
                    receiverId = targetUserId;
                }
            }
        }
        // Property-1 gifts get the loop time in milliseconds in a live room, so 30 seconds left
        // gives 30000; otherwise 0.
        long timerMillis = MusicManager.getInstance().loopTimeCount() * 1000L;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < giftList.size(); i++) {
            if (giftList.get(i).getGiftProperty() == 1) {
                giftList.get(i).setNativeTimer("2".equals(roomMode) ? timerMillis : 0L);
            }
        }
        // A free gift (property 1 or 4) at the front is preselected only while it has balance;
        // otherwise the second gift is.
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
        // The old panel is closed and dropped, so every opening builds a new one.
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }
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
        giftDialog.setPriceThreshold(elapsedTime);
        giftDialog.show(supportFragmentManager, "GiftPopup");
    }


    /**
     * 背景音乐刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void musicServiceRefresh(PubEventBusBean event) {
        // Syncs the music icon rotation with the player on the refresh event.
        if (event == null) return;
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
        // A free gift event reloads the gift data without opening the panel.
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

    /**
     * Only recharge type 1 is handled; pay types 0 and 1 send the same body to two different order
     * requests.
     */
    @Subscribe
    public void rechargeEvent(VoiceGogoRechargeEvent event) {
        if (event == null) return;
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


    /**
     * Reports a successful share with type 1.
     */
    @Subscribe
    public void shareSuccEvent(PubEventBusBean event) {
        if (event == null) return;
        if (event.getParamStr().equals("voice_share_succ")) {
            // 分享成功上报
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("type", 1);
            //房间id
            stringObjectMap.put("roomId", roomId);
            ((VoiceRoomPresenter) presenter).reportShare(stringObjectMap);
        }
    }


    /**
     * Shows the private message entry while the shared unread counter is above 0.
     */
    @Subscribe
    public void unReadRedPoint(PubEventBusBean event) {
        if (event == null) return;
        if (event.getParamStr().equals("im_c2c_message_refreshok")) {
            if (CommonConstants.IM_C2C_MESSAGE_RED_DOT > 0) {
                prive_msg_fl.setVisibility(View.VISIBLE);
            } else {
                prive_msg_fl.setVisibility(View.GONE);
            }
        }
    }


    /**
     * An open chat input closes first; otherwise back behaves like the back button.
     */
    @Override
    public void onBackPressed() {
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
        // Non-owners get a one-shot 60 s timer that adds the follow prompt if they are still not
        // following.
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

    /**
     * Uploads room status every 60 s: on finish it cancels, uploads and arms itself again.
     */
    private void scheduleRoomUpdate() {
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

    /**
     * Reloads the seat list every 60 s the same way.
     */
    private void schedulePkCheck() {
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
        // Every 4.5 s the two badges swap, and each swap arms the next one.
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

    /**
     * isRoomManager carries countDownFlag, which only the host seat branch of updateMicList sets
     * true.
     */
    private void pushRoomStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("isRoomManager", countDownFlag);
        ((VoiceRoomPresenter) presenter).uploadRoomStatus(params);
    }

    /**
     * Shown when leaving without overlay permission: settings asks for it, and close either ends
     * the show after a confirm for the host seat user or simply exits.
     */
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
                if (countDownFlag) {
                    Dialog dialog = DialogUtils.showTitledConfirmDialogSized(VoiceRoomActivity.this.activity,
                            "结束直播", "确定结束本场直播? \n结束后所有用户都不可在房间内 \n发言互动", "返回", "确定",
                            203, 270);
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            stopRoom();
                            exitRoom();
                        }
                    }));
                } else {
                    exitRoom();
                }
            }
        }));
    }

    /**
     * The same prompt, but closing only dismisses it.
     */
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

    /**
     * From Android 6 on, leaving into the floating window needs the overlay permission, and
     * without it the guide dialog shows. With it, and unless exitLocked is set, the activity
     * finishes and the floating window opens.
     */
    private void leaveRoom() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                showFloatWindowGuide();
            } else {
                if (!exitLocked) {
                    imvBgMusic.clearAnimation();
                    // The floating window is built on the application context, so it can still be
                    // shown after finish.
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

    private String roomTag;

    public List<VoiceRoomMcInfoBean> micInfoList;

    private boolean pauseMusicAction;

    private VcGiftInfoBean.GiftListBean.ListBean currentGiftBean;


    /**
     * onActivityResult does not act on request code 0.
     */
    @TargetApi(23)
    private void requestOverlayPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 0);
    }


    /**
     * Results also go to the share API; request code 100 from the music page syncs the icon.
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
     * Builds the floating window once and shows it with the heartbeat running. Tapping it reopens
     * the room with isSmall "1" and single-top, carrying the loop time and gift countdown.
     */
    public void showFloatWindow(){
        if (FloatWindow.get() == null) {
            EventTracker2.trackEvent(activity,"FJN-DJSX","房间内-点击缩小房间");
            try {
                //view添加点击事件：返回房间
                View view = LayoutInflater.from(GApplication.getAppContext())
                        .inflate(R.layout.float_window_layout, null);
                ImageView imgHead = view.findViewById(R.id.img_head);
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
                        // A user on a seat in PK ("2") gets a dialog event instead of leaving;
                        // otherwise the window goes, voice channels are left and the leave request
                        // is sent and the heartbeat stopped.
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
                // The window starts 15 dp from the left and 160 dp above the bottom: on an 800 dp
                // screen its y is 640 dp.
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
     * Adds a one-row combo batch for gifts from other users; the current user's own sends are
     * skipped here.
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

        if (!isMicOn) {
            playRewardQueue();
        }

    }

    /**
     * Shows banner 0 when none is on screen: it slides in over 500 ms, stays second × 1000 ms and
     * slides out over 500 ms. With second 3 the exit ends at 4000 ms, when the 4000 ms countdown
     * hides it and shows the next.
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
                // The go button shows only for banners from another room.
                if (!notifyRoomId.equals(currentRoomId)) {
                    btnGiftNotifyGiftConfirm.setVisibility(View.VISIBLE);
                } else {
                    btnGiftNotifyGiftConfirm.setVisibility(View.GONE);
                }
                long gloatTime = (notification.getSecond()) * 1000;

                AnimationSet animationSet = new AnimationSet(true);
                //构造一个位移动画
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(500);
                //动画定义
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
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

                // A new CountdownTask is made per banner and cancels itself when it finishes.
                CountdownTask countdownTask = CountdownTask.create();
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
        // Adds one row and keeps it for 3000 ms.
        rewardLayout.put(info);
        rewardLayout.updateRefreshTime(info, 3000);
    }

    /**
     * Stops the feeding timer and drops all queued batches.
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
     * Takes the first batch and feeds one row every 100 ms, from the last item back to the first:
     * with three items the ticks at 0, 100 and 200 ms put items 2, 1 and 0, and the tick at 300 ms
     * stops the timer and starts the next batch.
     */
    public void playRewardQueue() {
        if (!ListUtils.isEmpty(giftQueue)) {
            List<GiftIdentify> pending = new ArrayList<>();
            if (giftQueue.size() > 0) {
                pending.addAll(giftQueue.get(0));
                giftQueue.remove(0);
            }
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
                            // The index drops before it is used, so the first tick feeds the last
                            // item.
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
     * Counts of 100 or more show as "99+".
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
     * 请求房间的分享平台
     */
    private void requestRoomInfo() {
        Map<String, Object> map = new HashMap<>();
        // Type 2 asks where a room is shared to; requestRoomType passes any other type through.
        map.put("type", 2);
        map.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestRoomInfo(map);
    }

    /**
     * Sends any type for this room.
     */
    private void requestRoomType(int i) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", i);
        map.put("roomId", roomId);
        ((VoiceRoomPresenter) presenter).requestRoomInfo(map);

    }

    /**
     * 检查是否礼物有倒计时
     */
    private void checkGiftLoop() {
        // Finds the first property-1 gift and restarts the MusicManager loop request while it is
        // still pending; a carried floatWinId of 25 starts the loop at 25 and is then set to 0.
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
                    long giftTime = floatWinId > 0 ? floatWinId : giftLoopBean.getTimer();
                    MusicManager.getInstance().stopLoopRequest();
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
     * Without a total (sumCnt 0 or null) the gift counts as pending; 3 received of 5 is pending, 5
     * of 5 is not.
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
     * Returns roomMode, the live status.
     */
    public String getRoomTitle() {
        return roomMode;
    }

    /**
     * Reloads data on every resume and resumes the combo layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((VoiceRoomPresenter) presenter).refreshData();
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
     * Stops both MusicManager free gift timers.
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
        // Shows the level-up dialog only when this room is the top activity.
        if(null!=bean){
            if( MineActivityManager.isActivityTop(VoiceRoomActivity.class, this)){
                DialogUtils.showLevelUpDialog(this,bean);
            }
        }
    }


    private void openKsWeb() {
        startActivity(KSWebActivity.createRoomIntent(activity, roomId));
    }

    /**
     * The report page gets the token, room, user and the owner as the reported user.
     */
    private void openReportPage() {
        String token = PreferenceUtil.getString("token");
        String url = ApiConfig.H5_BASE_URL + getString(R.string.url_vc_to_report_room) +
                "?token=" + token + "&roomId=" + roomId + "&userId=" + PreferenceUtil.getString("userId")
                + "&reportedUserId=" + ownerId;
        Map<String, String> params = new HashMap<String, String>();
        OpinionWebActivity.start(activity, url);
    }

    /**
     * Passes the role from getUserRole() and the host seat id to the chat fragment.
     */
    private void refreshImFragment() {
        if (imFragment != null) {
            int userRole = getUserRole();
            String ownerUserId = this.ownerUserId;
            imFragment.setSelfRole(userRole, ownerUserId);
        }
    }

    /**
     * Role codes for the chat fragment, checked in order: 400 for the owner, 0 for the host seat
     * user, 300 for a manager, -1 for anyone else.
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
     * Handles payment success (refresh), room close (exit) and closing the input.
     */
    @Subscribe
    public void commonEvent(PubEventBusBean bean) {
        if (null != bean) {
            if (bean.getParamStr().equals("zfbPaySuccess")) {
                ((VoiceRoomPresenter) presenter).refreshData();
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


    /**
     * A face sent from the seat face panel goes to the server with its id, and the panel closes.
     */
    @Subscribe
    public void ZdGetDataEvent(ZdRecordEvent event) {
        if (event != null) {
            if(event.getEventType().equals("maishangbiaoqing")){
                FaceBean faceBean = event.getBean1();
                Map<String, Object> params = new HashMap<>();
                params.put("id", faceBean.getId());
                params.put("roomId", roomId);
                ((VoiceRoomPresenter) presenter).sendMicFace(params);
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
        // Applies a free count to the first property-4 gift and starts its countdown when
        // receiving is allowed, its timer is above 0 and it is still pending; a carried
        // actGiftTime is used for the first round only. With timer 60 and actGiftTime 25 the first
        // round counts 25 and later rounds 60.
        if (freeCount > 0&&giftDialog!=null) {
            giftDialog.updatePropertyFourBalance(freeCount);
        }
        for (VcGiftInfoBean.GiftListBean.ListBean giftBean : gifts) {
            if (giftBean.getGiftProperty() == 4) {
                if (freeCount > 0) {
                    giftBean.setBalanceCount(freeCount);
                }
                // currentGiftBean keeps its old value when the list has no property-4 gift.
                currentGiftBean = giftBean;
                break;
            }
        }
        if (currentGiftBean != null) {
            if (giftReceived && currentGiftBean.getTimer() > 0 && isGiftPending(currentGiftBean)) {
                currentGiftBean.setNativeTimer(currentGiftBean.getTimer() * 1000);
                // A missing receive type counts as 2.
                currentGiftBean.setReceiveType(currentGiftBean.getReceiveType() == null ? 2 : currentGiftBean.getReceiveType());
                countDownType = currentGiftBean.getReceiveType();
                long countDownTime;
                if (actGiftTime > 0) {
                    countDownTime = actGiftTime;
                } else {
                    countDownTime = currentGiftBean.getTimer();
                }
                actGiftTime = 0;
                startCountDown(countDownTime, currentGiftBean.getTimer());
                MusicManager.getInstance().stopIntervalRoomTime();
                MusicManager.getInstance().setActGiftTime(countDownTime);
                MusicManager.getInstance().startIntervalRoomTime();
            }
        } else {
            MusicManager.getInstance().stopIntervalRoomTime();
        }
    }
    private boolean isShowMcTxt = false;

    //开始倒计时
    private void startCountDown(long countdownTime, long giftTime) {
        // Counts down once a second: intervalRange emits 0 to countdownTime - 1 and the panel
        // shows lastGiftTime - 1, so 3 shows 2, 1 and 0. On completion type 2 receives the gift
        // and starts the next round with giftTime while it is pending; otherwise the countdown
        // stops.
        giftReceived = false;
        disposable = Flowable.intervalRange(0, countdownTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .take(countdownTime + 1)
                .doOnNext(aLong -> {
                    lastGiftTime = countdownTime - aLong;
                    if (giftDialog != null) {
                        giftDialog.updateCountdown(lastGiftTime - 1);
                    }
                }).doOnComplete(() -> {
                    if (countDownType != null) {
                        if (countDownType == 2) {
                            //超时领取
                            boolean isGiftPending = isGiftPending(currentGiftBean);
                            if (isGiftPending) {
                                receiveGift();
                                //可领取礼物,开始下轮倒计时
                                startCountDown(giftTime, giftTime);
                            } else {
                                //不可领取,停止倒计时
                                disposable.dispose();
                            }
                        } else if (countDownType == 1) {
                            disposable.dispose();
                        }
                    }
                }).subscribe();
    }

    //领取礼物
    private void receiveGift() {
        // Sends the receive request only while the gift is pending.
        if (currentGiftBean != null) {
            AppLogger.log("VOI_ROOM", "\u9886\u53d6\u793c\u7269");
            boolean isGiftPending = isGiftPending(currentGiftBean);

            if (isGiftPending) { //可领取
                Map<String, Object> map = new HashMap<>();
                map.put("roomId", roomId);
                map.put("roomName", roomName2);
                map.put("giftId", currentGiftBean.getGiftId());
                map.put("giftName", currentGiftBean.getGiftName());
                map.put("giftCount", currentGiftBean.getBalanceCount());
                map.put("channel", 2);
                map.put("giftProperty", currentGiftBean.getGiftProperty());
                ((VoiceRoomPresenter) presenter).receiveActGift(map);
            }
        }
    }

    /**
     * The "getActGift" event allows the next countdown, marks the gift as not receivable and asks
     * to receive it; currentGiftBean must be set.
     */
    @Subscribe
    public void getActGiftEvent(PubEventBusBean eventBusBean) {
        if (eventBusBean != null && (eventBusBean.getParamStr().equals("getActGift"))) {
            giftReceived = true;
            currentGiftBean.setCanReceive(false);
            receiveGift();
        }
    }

    //下载礼物动画
    private void downloadGiftAnimations(VcGiftPackInfoBean giftPackInfoBean) {
        // Downloads the effect of every gift in the all-gifts list that has one; a pack without
        // that list downloads nothing.
        VcGiftInfoBean.GiftListBean allGifts = giftPackInfoBean.getAllGifts();
        List<VcGiftInfoBean.GiftListBean.ListBean> dataList = new ArrayList<>();
        if (allGifts != null) {
            List<VcGiftInfoBean.GiftListBean.ListBean> giftBeanList = allGifts.getList();
            for (VcGiftInfoBean.GiftListBean.ListBean bean : giftBeanList) {
                dataList.add(bean);
            }
        }
        for (VcGiftInfoBean.GiftListBean.ListBean bean : dataList) {
            String animeEffectUrl = bean.getAnimeEffectUrl();
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(animeEffectUrl)) {
                // With giftId 12 and md5 "ab" the file is "12_ab.zip". Because the md5 is in the
                // name, each asset version gets its own file name.
                downloadSvga(animeEffectUrl, bean.getGiftId() + "_" + bean.getMd5() + ".zip");
            }
        }
    }

    //下载Svga动画
    private void downloadSvga(String url, String name) {
        // With cacheDir "/c" and name "12_ab.zip", the target is
        // "/c/com.example.voiceapp/svga/12_ab.zip".
        String cacheDiir = cacheDir + File.separatorChar + "com.example.voiceapp" + "/svga/";
        // Existing files are not fetched again; a failed download is only logged.
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(cacheDiir + name)) {
            DownloadManager.downloadTo(url, cacheDiir, name)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver() {
                        @Override
                        public void onSuccess(String data) {
                        }

                        @Override
                        public void onProgress(Integer progress) {
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e("retrofit", "onError=======>" + error.getMessage());
                        }
                    });
        }
    }


    //===========================================倒计时================================================================

    private void showCountDownPicker() {
        // The close button dismisses, the empty-time button sends 0, and confirm calls returnData,
        // which reports the chosen option to the select listener.
        OptionsPickerViewTx countdownPicker = createCountDownPicker();
        ImageView imgClose = (ImageView) countdownPicker.findViewById(R.id.voi_countdowm_close_iv);
        imgClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countdownPicker.dismiss();
            }
        }));
        LinearLayout lineaEmptyTime = (LinearLayout) countdownPicker.findViewById(R.id.voi_countdowm_emptytime_ll);
        lineaEmptyTime.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateMicCountDown(0);
                countdownPicker.dismiss();
            }
        }));
        LinearLayout lineaSure = (LinearLayout) countdownPicker.findViewById(R.id.voi_countdowm_sure);
        lineaSure.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countdownPicker.returnData();
                countdownPicker.dismiss();
            }
        }));
    }


    /**
     * Labels and values come from two arrays read side by side: choosing option 2 sends the value
     * at index 2. The picker is shown here and returned so its buttons can be wired.
     */
    private OptionsPickerViewTx createCountDownPicker() {
        final List<String> labelList = Arrays.asList(getResources().getStringArray(R.array.voimic_count_timer_str));
        final List<String> valueList = Arrays.asList(getResources().getStringArray(R.array.voimic_count_timer_intger));
        OptionsPickerViewTx timerPickerView = new OptionsPickerBuilderTx(activity, new OnOptionsSelectListenerTx() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Integer.valueOf needs the value array to hold numbers.
                Integer interger = Integer.valueOf(valueList.get(options1));
                updateMicCountDown(interger);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListenerTx() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .setLayoutRes(com.example.module_commonlib.R.layout.dialog_count_down_lay, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setTextColorCenter(ContextCompat.getColor(activity, com.example.module_commonlib.R.color.color_282828))
                .setTextColorOut(ContextCompat.getColor(activity, com.example.module_commonlib.R.color.color_E5E5E5))
                .build();
        timerPickerView.setPicker(labelList);
        timerPickerView.show();
        return timerPickerView;
    }

    /**
     * Sets the countdown for the seat in currentMicIndex; 0 clears it.
     */
    private void updateMicCountDown(long l) {
        Map<String, Object> map = new HashMap<>();
        map.put("micId", currentMicIndex);
        map.put("roomId", roomId);
        map.put("time", l);
        ((VoiceRoomPresenter) presenter).setMicCountDown(map);
    }

    /**
     * Copies the server list into the seat countdown array by index and redraws at once.
     */
    private void applyMicCountDown(MicCountDownTimeBean bean) {
        if (!ListUtils.isEmpty(bean.getMicList())) {
            List<Integer> micList = bean.getMicList();
            for (int i = 0; i < micList.size(); i++) {
                int countTimer = micList.get(i);
                giftCountArray[i] = (long) countTimer;
            }
            updateMicCountTimes();
        }
    }

    //开始自动倒计时
    private void startMicTimer() {
        // Restarts the one-second tick that counts the seat timers down.
        if (clickHelper != null) clickHelper.cancel();
        clickHelper = new CountdownTimer();
        clickHelper.scheduleRepeating(1000, createTimerListener());
    }

    private CountdownTimer.TickListener createTimerListener() {
        return new CountdownTimer.TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                updateMicCountTimes();
            }
        };
    }

    //更新麦位倒计时
    private void updateMicCountTimes() {
        // Each tick writes slots 1 to 8 into mcList positions 0 to 7 and lowers the non-zero
        // slots: a slot at 3 shows 3 and becomes 2. mcList needs at least eight entries.
        if (!ListUtils.isEmpty(mcList)) {
            for (int i = 1; i < giftCountArray.length; i++) {
                mcList.get(i - 1).setMicCountTimes(giftCountArray[i]);
                if (giftCountArray[i] >= 0 && micIndexAdapter != null) {
                    micIndexAdapter.notifyItemChanged(i - 1);
                }
                if (giftCountArray[i] > 0L) {
                    giftCountArray[i]--;
                }
            }

        }
    }
}
