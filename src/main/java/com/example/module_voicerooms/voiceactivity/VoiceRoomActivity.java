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
import com.example.module_commonlib.Utils.ImageUploadUtil;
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

/**
 * 语音房间界面
 * 进入房间之后的页面操作
 */
@Route(path = "/voice/VoiceRoomActivity")
public class VoiceRoomActivity extends BaseMvpActivity implements VoiceRoomContract.View2 {

    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast assumes the binder comes from MusicService; any other binder throws
            // ClassCastException here.
            MusicManager.getInstance().bindService((MusicService.MusicBinder) binder);
            // This brings the music icon animation in line with the player state at connect time.
            // It relies on imvBgMusic being bound and bgMusicAnimation being set before the
            // connection comes in.
            if (MusicManager.getInstance().isPlaying()) {
                VoiceRoomActivity.this.imvBgMusic.startAnimation(VoiceRoomActivity.this.bgMusicAnimation);
            } else {
                VoiceRoomActivity.this.imvBgMusic.clearAnimation();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    }

    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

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


    /**
     * All three intervals are 60 000 ms, one minute each.
     */
    private static final long MIC_TIMEOUT_MS = 60000L;
    private static final long MIC_REFRESH_MS = 60000L;
    private static final long MINUTE_PERIOD_MS = 60000L;
    /**
     * 4 500 ms, four and a half seconds.
     */
    private static final long BANNER_DURATION_MS = 4500L;
    private static final int MAX_MIC_COUNT = 50;
    /**
     * These flags are compared as strings, not numbers.
     */
    private static final String MIC_TYPE_ON = "2";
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
    public String selectedUserId = "";

    /**
     * -1 marks that no position is selected.
     */
    public static final int NO_POSITION = -1;
    public static final int DEFAULT_LIMIT = 100;
    //adapter
    private OnMicIndexAdapter micIndexAdapter;
    private BaoMicIndexAdapter baoMicAdapter;
    private UpMicIndexAdapter upMicAdapter;
    private int pageIndex;
    private int lastMicIndex = 1;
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
    public String clickAction = "2";
    public int micNumberIndex;
    private QuickMakeFragmentDialog quickMakeDialog;
    private QuickSendFragmentDialog quickSendDialog;
    public CommonPopWindow micPopWindow;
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


    private VoiceRoomActivityMembers roomMemberHelper;

    private QuickSendCallback quickSendHelper;

    public String userRole2 = "";
    private boolean isBlockMic = false;
    private String lastAnnounce = "";
    private String ownerId;
    private String ownerUserId;


    /**
     * There are nine slots, each starting at 0L rather than null, so unboxing an untouched slot
     * does not throw.
     */
    private Long[] giftCountArray = {0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};

    private CountdownTimer clickHelper;
    private Timer refreshTimer;


    private ImageUploadUtil.ImageLoader imageOptions;


    private long actGiftTime;
    private String acceptHost;
    private String backgroundUrl;
    private boolean connectFailed = false;
    private boolean exitLocked = false;
    private boolean isFollowing;
    private String followStatus;
    private int kickOperation;

    @BindView(R2.id.tv_start_room)
    TextView tvStartroom;


    public String roomId;
    private String roomMode;
    public String roomMode2 = "";

    public String roomName2;

    public int roomType;

    private int micNumber;
    private String compFlag = "1";
    private String cacheDir = "";

    private boolean isGuideShown = false;
    private boolean guideShowing;
    private com.app.hubert.guide.core.b_2 guideController;

    private String currentTag;
    private int currentMicIndex;
    private int micPosition;


    private List<FigureloveResponse.ListBean> loveList;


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
    private List<VcGiftNotificationBean> giftNotifications = new ArrayList<>();

    public boolean isGiftNotifyShowing = false;

    private List<String> historyKeywords;
    private boolean baoMicDialogShowing;
    private List<VoiceRoomMcInfoBean> micListCopy = new ArrayList<>();

    private List<VcGiftInfoBean.GiftListBean.ListBean> giftList = new ArrayList<>();
    private VcGiftInfoBean.GiftListBean.ListBean selectedGift;
    private Integer giftNumber;
    private String giftName;
    private int giftCount;

    public List<List<SendGiftBean>> giftQueue = new ArrayList<>();

    public List<SendGiftBean> pendingGifts = new ArrayList<>();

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
    public VoiceRoomMcInfoBean selectedMc;
    private VoiceRoomMcInfoBean currentMc = new VoiceRoomMcInfoBean();

    private String giftEventTag = "";
    private String giftEventParam = "";
    private String announcement;

    private GestureDetector.SimpleOnGestureListener gestureListener;
    private GestureDetector gestureDetector;


    boolean comboActive = false;

    public String roomSession;
    public String hostUserId;
    public RippleCallback rippleCallback;


    private boolean chatEnabled;


    int micIndex;

    private EnterVoiceRoomResponse.UserBean currentUser;
    private VoiceRoomMsgInfoBean roomMsgInfo;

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


    boolean giftReceived = true;

    private String inputRoomPwd;
    private int inputInvitation;

    private double balance;
    private boolean isHostSeated = false;

    private long giftSendTime;

    private String loveStatus;
    private String lastReferrer;
    private String giftUserId;
    private boolean isMuted;


    private boolean fromFollowList;

    private ZdInfoBean zdInfo;


    // 麦位说话状态：PK 模式交给 PK 页面处理，否则标记对应麦位正在说话
    private Handler talkHandler = new Handler(new Handler.Callback() {
        // The Handler is built in a field initializer, so it binds to the looper of the thread
        // that constructs the activity. Its callbacks touch mcList and the adapter on that thread.
        @Override
        public boolean handleMessage(Message message) {
            // Only what == 1 is handled; every other message is ignored here.
            if (message.what == 1) {
                // In room type 2 the PK fragment receives the whole message together with mcList.
                // If that fragment is still null, the message falls through to the plain mic list
                // instead.
                if (VoiceRoomActivity.this.roomType == 2 && VoiceRoomActivity.this.pkFragment != null) {
                    VoiceRoomActivity.this.pkFragment.handleTalkMessage(message, VoiceRoomActivity.this.mcList);
                } else {
                    // Bundle.getInt returns 0 when "position" is missing, so a message without
                    // that key marks the first mic slot as talking.
                    int position = message.getData().getInt("position");
                    // The position must fall inside mcList and the adapter must already exist. A
                    // negative or out-of-range index, or a message that arrives before the adapter
                    // is created, is dropped silently.
                    if (position >= 0 && VoiceRoomActivity.this.mcList.size() > position && VoiceRoomActivity.this.micIndexAdapter != null) {
                        // This only sets the talking flag to true; this handler never clears it.
                        VoiceRoomActivity.this.mcList.get(position).setIstaking(true);
                        VoiceRoomActivity.this.micIndexAdapter.notifyItemChanged(position);
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, even for messages
            // handled above.
            return false;
        }
    });
    private io.reactivex.b.c disposable;

    private View anchorView;

    private long floatWinId;
    private Animation bgMusicAnimation;//背景动画
    private MusicServiceConnection musicConnection;

    private long lastGiftTime;
    private int countDownType;

    private final String giftTag = "gift_abc";
    private List<String> rewardNames;

    private long elapsedTime = 0L;

    private boolean chatAllowed = false;

    private int animationIndex = 0;


    public static Intent createIntent(Context context, String roomId, String isSmall, long floatWin, String lastReferrer, long actGiftTime) {
        // The room id, isSmall flag and referrer go in as String extras, while floatWin and
        // actGiftTime go in as long extras. The receiving side must read those two with
        // getLongExtra; reading them as int yields the default value. Null strings are stored as
        // extras unchanged.
        return new Intent(context, VoiceRoomActivity.class).putExtra("voiceRoomId", roomId).putExtra("isSmall", isSmall)
                .putExtra("floatWin", floatWin).putExtra("last_referrer", lastReferrer).putExtra("actGiftTime", actGiftTime);
    }

    /**
     * This returns the concrete type that onCreate casts mPresenter to. An override must return a
     * VoiceRoomPresenter or a subclass, or that cast fails.
     */
    protected VoiceRoomPresenter newPresenter() {
        return new VoiceRoomPresenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionBar.b(false)
                .f();


        // From here on the static field points at the newest instance; a later VoiceRoomActivity
        // overwrites it.
        instance = this;


        // This is the root of shared external storage, as an absolute path string.
        cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath();


        // The cast requires mPresenter to be a VoiceRoomPresenter. This line runs before
        // setContentView, so the helper is built before any view exists.
        roomMemberHelper = new VoiceRoomActivityMembers<>((VoiceRoomPresenter) mPresenter);
        // setContentView has to come before ButterKnife.bind; binding against an uninflated layout
        // fails for the required @BindView fields.
        setContentView(R.layout.voice_module_voiceactivity_tes_lay);
        ButterKnife.bind(this);
        org.greenrobot.eventbus.c.a().a(this);

        imageOptions = new ImageUploadUtil.ImageLoader(activity,
                R.mipmap.icondefalut, R.mipmap.icondefalut);


        initData();
        initAnimations();
        initRewardLayout();
        createNetworkListener();

        // The refresh event is sent last, after the views are bound and the init steps have run.
        org.greenrobot.eventbus.c.a().d(new PubEventBusBean("im_c2c_message_refresh"));


    }


    public void addPendingMessage(String message) {
        // An empty list is replaced with a new one. A list returned earlier by getPendingMessages
        // while it was empty therefore no longer sees later adds. Duplicates are kept, in arrival
        // order.
        if (ListUtils.isEmpty(pendingMessages))
            pendingMessages = new ArrayList<>();
        pendingMessages.add(message);

    }

    public List<String> getPendingMessages() {
        // This returns the live list, not a copy, so changes made by the caller alter what
        // addPendingMessage appends to.
        return pendingMessages;
    }

    /**
     * The field is declared after the methods but is still initialised when the object is
     * constructed, before onCreate runs.
     */
    private List<String> pendingMessages = new ArrayList<>();


}
