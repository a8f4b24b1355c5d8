/*
 * Shows one seller's game-skill listing and handles the actions on it: chat, ordering, following,
 * sharing, audio intro playback and joining the seller's voice room. initData reads the intent and
 * sends a request through CommidityContract.Presenter. Results come back through the overridden
 * show* callbacks. bindCommodity fills the views and sets the fields the click handlers read:
 * userId, responseCommodityId, commodityStatus, the blacklist marks, followStatus and
 * playTypeFragment. Most actions therefore depend on a bound response. EventBus subscribers,
 * registered in onCreate and removed in onDestroy, reload block ids, refetch the listing, forward
 * share images and show level-up dialogs.
 */
package com.example.module_main.cores.activity.commidity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.ScreenshotUtils;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.CommidityShareCardBean;
import com.example.module_commonlib.bean.SharePlatBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.AddOrderBean;
import com.example.module_commonlib.bean.request.ModelCreateOrderBean;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.CommentBean;
import com.example.module_commonlib.bean.response.CommiditeDataResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.ShareMiniInfoBean;
import com.example.module_commonlib.eventbusbean.ShareImageUrlEvent;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.MineActivityManager;
import com.example.module_commonlib.manager.ShareManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.cores.activity.order.orderadd.ToAddOrderActivity;
import com.example.module_main.cores.adapter.CommidityCommentAdapter;
import com.example.module_main.cores.adapter.CommidityViewerAdapter;
import com.example.module_main.cores.adapter.OtherCommidityAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.login.LoginActivity;
import com.example.module_main.cores.mine.auth.AuthSkillTwoActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.example.module_main.mainbean.CommidityPlayTypeFragBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.uikit.business.chat.view.WrapContentLinearLayoutManager;
import com.tencent.qcloud.uikit.custom.CircleImageView;
import com.tencent.qcloud.uikit.eventbean.LVEventBusBean;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.yulian.jimu.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail screen for one commodity. It runs in one of two modes. With a nonzero commodity id from
 * the intent it loads the live listing. With id 0 it sends the serialized preview map instead.
 * Both paths end in bindCommodity. This class is also the banner click listener; its OnBannerClick(int)
 * override is passed into the banner chain in setBanner.
 */
@Route(path = "/main/CommidityInfoNewAct")
public class CommidityInfoNewAct extends BaseMvpActivity implements
        BaseQuickAdapter.OnItemClickListener, CommidityContract.View2, com.youth.banner.listener.OnBannerListener {
    /**
     * Runtime permissions requested together before the audio intro plays. playAudio starts
     * playback only when the callback reports them allowed; otherwise it shows a toast.
     */
    private static final String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static handle to the live screen. It is set in onCreate and cleared in onDestroy, so it is
     * null whenever no instance is alive.
     */
    public static CommidityInfoNewAct instance = null;
    @BindView(R.id.app_bar)
    AppBarLayout appbar;
    @BindView(R.id.cm_info_game_icon_iv)
    ImageView cmInfoGameIconIv;
    @BindView(R.id.cm_info_game_name_tv)
    TextView cmInfoGameNameTv;
    @BindView(R.id.cm_info_game_price_tv)
    TextView cmInfoGamePriceTv;
    @BindView(R.id.cm_info_orde_num_tv)
    TextView cmInfoOrderNumTv;
    @BindView(R.id.cm_info_skill_desc_tv)
    TextView cmInfoSkillDescTv;
    @BindView(R.id.cm_info_skill_pattern_tv)
    TextView cmInfoSkillPatternTv;
    @BindView(R.id.cm_info_skill_title_tv)
    TextView cmInfoSkillTitleTv;
    @BindView(R.id.cm_user_desc_tv)
    TextView cmUserDescTv;
    @BindView(R.id.cm_user_image)
    ImageView cmUserImage;
    @BindView(R.id.cm_user_name_tv)
    TextView cmUserNameTv;
    @BindView(R.id.audio_ll)
    LinearLayout audio_ll;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.cm_banner)
    Banner cmBanner;
    @BindView(R.id.cm_comment_num_tv)
    TextView cmCommentNumTv;
    @BindView(R.id.cm_comment_score_tv)
    TextView cmCommentScoreTv;
    @BindView(R.id.comment_showmore_tv)
    TextView showMoreCommentTv;
    @BindView(R.id.commit_recycle)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.commidity_add_order_tv)
    TextView toAddOrderTv;
    @BindView(R.id.to_chat_ll)
    LinearLayout toChat_ll;
    @BindView(R.id.to_chat_tv)
    TextView toChatTv;
    @BindView(R.id.to_order_tv)
    TextView toOrderTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.commidity_chat_iv)
    CircleImageView chatIconIv;
    @BindView(R.id.od_comment_empty_tv)
    TextView odCommentEmptyTv;
    @BindView(R.id.order_comment_cl)
    View orderCommView;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.tl_title)
    Toolbar tl_title;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.moreskill_recycler)
    RecyclerView moreSkillRecycler;
    @BindView(R.id.watching_recycler)
    RecyclerView watchingRecycler;
    @BindView(R.id.ll_chanal1)
    LinearLayout ll_chanal1;
    @BindView(R.id.ll_isedit)
    LinearLayout ll_isedit;
    @BindView(R.id.ll_isyulan)
    LinearLayout ll_isyulan;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_yulan_title)
    LinearLayout ll_yulan_title;
    @BindView(R.id.watching_tv)
    TextView watchingTv;
    @BindView(R.id.root_view_rl)
    RelativeLayout rootView_rl;
    @BindView(R.id.moreskill_ll)
    LinearLayout moreSkill_ll;
    @BindView(R.id.playType_ll)
    LinearLayout playType_ll;
    @BindView(R.id.viewer_ll)
    LinearLayout viewer_ll;
    @BindView(R.id.comFocus_ll)
    LinearLayout comFocus_ll;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.voice_room_label)
    LinearLayout voiceRoomLabel;
    @BindView(R.id.room_status_lottie)
    LottieAnimationView roomStatusLottie;
    @BindView(R.id.comFocus_tv)
    TextView comFocusTv;
    @BindView(R.id.skill_chat_status_iv)
    ImageView skillChatStatusIv;
    @BindView(R.id.skill_online_status_iv)
    ImageView skillOnlineStatusIv;
    /**
     * Fragment of the currently selected play-type tab. setupPlayTypes sets it to the first tab,
     * or to null when no known type exists, and tab selection replaces it. The add-order click and
     * showSaveSuccess read the order choice from it through buildFragBean.
     */
    private CommidityPlayTypeFragment playTypeFragment;
    /**
     * Seller's user id as a string, filled only by bindCommodity. Chat, follow, voice-room,
     * profile and tracking all read it, so it is null until the first response is bound.
     */
    private String userId;
    /**
     * Logged-in user's id from preferences. It is compared with userId to tell a visitor from the
     * seller viewing their own listing.
     */
    private String myUserId;

    private String gender;
    private String playerName;  // eventTracking
    private String gameName;  // eventTracking
    private String gameId;
    /**
     * The "type" intent extra. Any non-empty value switches the screen to the preview/edit title
     * bar, and "1" shows the edit action (see initTitleState).
     */
    private String skillType;
    private String audioUrl;
    private String lastReferrer;
    private List<String> blackIds;
    private CommidityCommentAdapter commentAdapter;
    private ShareManager shareManager;
    private AddOrderBean addOrderBean;
    /**
     * Id passed in the intent. 0, the getLongExtra default and what createPreviewIntent leaves,
     * selects the preview request in initData. refreshCommodity, buildShareCard and
     * ToAddOrderActivity use this value rather than the response id.
     */
    private long commodityId;
    /**
     * Id taken from the bound response. Comments, sharing, chat and rank orders use it, and it
     * stays 0 until bindCommodity sees a commodity.
     */
    private long responseCommodityId;
    /**
     * Serialized request map from createPreviewIntent. The read in initData replaces this empty
     * initial map, with null when the extra is absent.
     */
    private HashMap<String,Object> previewMap = new HashMap<>();
    private List<CommiditeDataResponse.CommodityListBean> otherCommodities;
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;
    private MediaPlayer mediaPlayer;
    /**
     * True from the moment playback is requested until stopAudio runs; the audio click toggles on
     * it.
     */
    private boolean isPlayingAudio;
    /**
     * Position of the selected play-type tab. The add-order click uses it only to pick which
     * tracking event to send, and it stays 0 until a tab is selected.
     */
    private int tabIndex;
    /**
     * Listing status from the response. 1 means open; any other value greys the order button,
     * shows the resting text and blocks ordering with a toast.
     */
    private int commodityStatus;
    /**
     * Share card data built by showCommodity. It stays null until a detail response is bound, and
     * showSharePlat passes it on as it is.
     */
    private CommidityShareCardBean shareCardBean;
    /**
     * Per-user block mark from the response. 1 and 2 each block chat and ordering in canOperate
     * with their own toast, and null is treated as 0.
     */
    private Integer blacklistMark = 0;
    private Integer sysBlacklistMark = 0;//是否是系统黑名单
    /**
     * Relation code kept as a string. "1" and "3" render as followed and "2" and "4" as not
     * followed; handleFollow branches on the same codes.
     */
    private String followStatus;

    /**
     * Lets the show-more click request comments. showComment clears it after a non-empty page, and
     * bindCommodity sets it again.
     */
    boolean canLoadComments = true;
    /**
     * Next comment page to request. It starts at 1, rises by one per non-empty page and returns to
     * 1 on every bind.
     */
    private int commentPage = 1;
    private String voiceRoomId;
    /**
     * Set only by a tap on the voice-room label. With it set, showVoiceRoom enters the room;
     * without it, the lookup from bindCommodity only updates the label.
     */
    private boolean waitingVoiceRoomJoin = false;

    /**
     * Intent for a live listing by id. A non-empty "type" passed here also turns on the
     * preview/edit title bar.
     */
    public static Intent createIntent(Context context, String from, long commodityId, String gameId,String last_referrer) {
        return new Intent(context, CommidityInfoNewAct.class).putExtra("type",from)
                .putExtra("order_conment_commodity_id", (commodityId)).putExtra("gameId",gameId)
        .putExtra("last_referrer",last_referrer);
    }

    /**
     * Intent for a preview with no commodity id, so initData reads id 0 and takes the preview
     * path.
     */
    public static Intent createPreviewIntent(Context context,String from, HashMap<String,Object> commodityRequest,String last_referrer) {
        return new Intent(context, CommidityInfoNewAct.class)
                .putExtra("type",from)
                .putExtra("priviewMap",commodityRequest)
                .putExtra("last_referrer",last_referrer);
    }

    /**
     * Starts a live listing with no "type" extra, so initTitleState uses the normal collapsing
     * toolbar.
     */
    public static void start(Context context, long commodityId,String last_referrer) {
        Intent intent = new Intent(context, CommidityInfoNewAct.class);
        intent.putExtra("order_conment_commodity_id", commodityId);
        intent.putExtra("last_referrer",last_referrer);
        context.startActivity(intent);
    }

    /**
     * Copied from the "intrType" extra and never null; "1" makes a tap on the voice-room label
     * close this screen instead of joining.
     */
    private String introType = "";

    /**
     * Same as start, plus an intro type that changes what the voice-room label tap does.
     */
    public static void startWithIntroType(Context context, long commodityId, String introType,String last_referrer) {
        Intent intent = new Intent(context, CommidityInfoNewAct.class);
        intent.putExtra("order_conment_commodity_id", commodityId);
        intent.putExtra("intrType", introType);
        intent.putExtra("last_referrer",last_referrer);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_commidity_info_lay);
        // Views must be bound before initData touches them, and the subscribers must be registered
        // before any event they should see is posted.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        instance = this;
        initData();
    }

    private void initData() {
        blackIds = PreferenceUtil.getList("blackIds", String.class);
        myUserId = PreferenceUtil.getString("userId");
        skillOnlineStatusIv.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            // Missing extras fall back to 0, null or an empty intro type. trackPageView runs here,
            // before any bind, so the page-view event carries null playerName and userId.
            commodityId = getIntent().getLongExtra("order_conment_commodity_id", 0);
            previewMap = (HashMap<String,Object>) getIntent().getSerializableExtra("priviewMap");
            introType = getIntent().getStringExtra("intrType") == null ? "" : getIntent().getStringExtra("intrType");
            lastReferrer = getIntent().getStringExtra("last_referrer");
            trackPageView(lastReferrer);
        }
        // Any nonzero id fetches the listing by id; 0 takes the preview path with previewMap,
        // which is null if the extra was absent.
        if (commodityId == 0) {
            requestPreview();
        } else requestCommodityDetail();
        // Read after the request is sent but before initTitleState, which depends on skillType.
        skillType = getIntent().getStringExtra("type");
        gameId = getIntent().getStringExtra("gameId");
        initTitleState();
        initRecyclerViews();
        voiceRoomLabel.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Intro type "1" just closes the screen, and a host gets a toast instead.
                // Otherwise the flag marks this lookup as a join, so showVoiceRoom enters the room
                // found by the type-2 request.
                if (introType.equals("1")) {
                    finish();
                }else {
                    if (PreferenceUtil.getBoolean("isHost")) {
                        ToastUtils.showShortToast("你的专场正在开播中，不可进入别的房间噢");
                    } else {
                        waitingVoiceRoomJoin = true;
                        requestVoiceRoom(2);
                    }
                    EventTracker.onEvent(activity, "click_skill_inroom_label");
                }
            }
            @Override
            protected void onFastClick(View v) {

            }
        }));
    }

    /**
     * Asks the presenter for the seller's voice room. bindCommodity sends type 1 and the label tap
     * sends type 2; showVoiceRoom decides whether to navigate by waitingVoiceRoomJoin, not by the
     * type.
     */
    private void requestVoiceRoom(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);
        ((CommidityContract.Presenter) presenter).fetchVoiceRoom(map);
    }

    /**
     * Shows the two-page follow and skill-card guide only on someone else's listing. It compares
     * userId, so it must run after bindCommodity has set that field.
     */
    private void showGuide() {
        if (!userId.equals(PreferenceUtil.getString("userId"))) {
            NewbieGuide.with(this)
                    .setLabel("skillcard")
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_guanzhu_lay, new int[0])
                    )
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_skillcard_lay, new int[0])
                    )
                    .show();
        }
    }

    /**
     * Fetches by the intent id, the same request refreshCommodity sends later.
     */
    private void requestCommodityDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        ((CommidityContract.Presenter) presenter).fetchCommodity(map);
    }
    private void requestPreview(){
        ((CommidityContract.Presenter) presenter).refreshCommodity(previewMap);
    }

    /**
     * A non-empty skillType gets the preview/edit chrome, with the toolbar, order button, chat and
     * follow hidden. Otherwise the normal toolbar shows, and its background fades in with the app
     * bar scroll.
     */
    private void initTitleState() {
        if (StringUtils.isNotNullOrEmpty(skillType)) {
            ll_chanal1.setVisibility(View.VISIBLE);
            ll_yulan_title.setVisibility(View.VISIBLE);
            tl_title.setVisibility(View.GONE);
            toAddOrderTv.setVisibility(View.GONE);
            ll_chat.setVisibility(View.GONE);
            comFocus_ll.setVisibility(View.GONE);
            if ("1".equals(skillType)){
                ll_isyulan.setVisibility(View.GONE);
                ll_isedit.setVisibility(View.VISIBLE);
            }else {
                ll_isyulan.setVisibility(View.VISIBLE);
                ll_isedit.setVisibility(View.GONE);
            }
        } else {
            ll_yulan_title.setVisibility(View.GONE);
            tl_title.setVisibility(View.VISIBLE);
            appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // Fraction collapsed: 0 when expanded and 1.0 when fully collapsed. For
                    // example, a range of 400 and an offset of -200 give 0.5 and an alpha of (int)
                    // 127.5 = 127. With a zero range the float division yields NaN, which the int
                    // cast turns into alpha 0.
                    Float ratio = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                    int appBarHeight = appBarLayout.getTotalScrollRange();
                    int v_totaloffset = Math.abs(verticalOffset);
                    if (v_totaloffset <= appBarHeight) {
                        flLayout.setBackgroundColor(Color.argb((int) ((float) v_totaloffset / appBarHeight * 255.0f), 255, 255, 255));
                        // Dark icons appear only at exactly 1.0, fully collapsed over the white
                        // bar; any partial collapse keeps the white icons.
                        if (ratio == 1.0f) {
                            ivReturn.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_left));
                            shareIv.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_share));
                        } else {
                            ivReturn.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_left_white));
                            shareIv.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_share_white));
                        }
                    }
                }
            });
        }
    }

    /**
     * Both horizontal lists wrap their content. The comment list starts empty with load-more and
     * pull-refresh off; only the show-more click turns load-more on.
     */
    private void initRecyclerViews() {
        WrapContentLinearLayoutManager watchingLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        watchingRecycler.setLayoutManager(watchingLayoutManager);
        WrapContentLinearLayoutManager moreSkillLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        moreSkillRecycler.setLayoutManager(moreSkillLayoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        commentAdapter = new CommidityCommentAdapter(null);
        recyclerView.setAdapter(commentAdapter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Footer paging reuses commentPage, which showComment advances after each
                // non-empty page.
                requestComments(commentPage);
            }
        });
    }

    /**
     * Sends the page number under the key "lostId" together with responseCommodityId, so it is
     * only meaningful after a commodity is bound.
     */
    private void requestComments(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", responseCommodityId);
        map.put("lostId", page);
        ((CommidityContract.Presenter) presenter).fetchComment(map);
    }

    @OnClick({R.id.include_introduce, R.id.iv_return, R.id.commidity_audio_ll, R.id.share_iv, R.id.commidity_add_order_tv,
            R.id.comment_showmore_tv, R.id.to_chat_ll, R.id.ll_isyulan, R.id.ll_edit,R.id.ll_back,R.id.commidity_focus_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_introduce:
                //进入用户详情
                if (!TextUtils.isEmpty(userId)) {
                    startActivity(PersonnalInfoActivity.newIntent(activity,
                            Long.parseLong(userId),"技能详情页面"));
                }
                break;
            case R.id.to_chat_ll:
                // Audio stops first so the voice channel resumes. A guest account ("isyouke"
                // equals "0") goes to clearAccount. Otherwise chat needs the seller to be off the
                // local blackIds list, not oneself, and canOperate to pass.
                stopAudio(false);
                if (PreferenceUtil.getString("isyouke").equals("0")) {
                    LoginActivity.clearAccount(this);
                } else {
                    if (!QqUtils.containsItem(blackIds, userId) && !myUserId.equals(userId)) {
                        if (canOperate()) {
                            SingleChatActivity.start(this, userId, playerName, true, responseCommodityId,"技能详情页面");
                        }
                    } else {
                        ToastUtils.showShortToast("对方已在您的黑名单中，无法进行聊天或下单");
                    }
                }
                trackFuncClick("聊一聊");
                EventTracker.onEvent(activity, "click_chat");
                break;
            case R.id.commidity_audio_ll:
                // Acts as a toggle: a tap while playing stops and releases the player, and an
                // empty url only shows a toast.
                if (!TextUtils.isEmpty(audioUrl)) {
                    if (isPlayingAudio) {
                        stopAudio(false);
                    } else {
                        playAudio(audioUrl);
                    }
                } else {
                    ToastUtils.showShortToast("暂无录音");
                }
                trackFuncClick("语音播放");
                EventTracker.onEvent(activity, "click_audio_introduction");
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.comment_showmore_tv:
                // Turns footer load-more on for later pages. The request itself goes out only
                // while canLoadComments is set, so taps after a non-empty page send nothing.
                refreshLayout.setEnableLoadMore(true);
                if (canLoadComments) {
                    requestComments(commentPage);
                }
                EventTracker.onEvent(activity, "click_comment");
                break;
            case R.id.share_iv:
                EventTracker.onEvent(activity, "share_skill");
                trackFuncClick("分享");
                stopAudio(false);
                requestShareInfo();
                break;
            case R.id.commidity_add_order_tv:
                stopAudio(false);
                // Nothing happens on one's own listing. Otherwise the order needs a non-guest
                // account, canOperate, status 1 and a selected fragment. For model 2 the star
                // count must be above 0, and an empty value counts as "0": stars "3" goes on to
                // createOrder, while "" gets the rank toast.
                if(!myUserId.equals(userId)) {
                    if (PreferenceUtil.getString("isyouke").equals("0")) {
                        LoginActivity.clearAccount(this);
                    } else {
                        if (canOperate()) {
                            if (commodityStatus == 1){
                                if (playTypeFragment != null) {
                                    CommidityPlayTypeFragBean fragBean = playTypeFragment.buildFragBean();
                                    if (fragBean.getModel() == 2){
                                        String stars = fragBean.getStars();
                                        int starCount = Integer.valueOf(TextUtils.isEmpty(stars) ? "0" : stars);
                                        if (starCount > 0){
                                            createOrder();
                                        }else{
                                            ToastUtils.showShortToast("目标段位必须大于当前段位");
                                        }
                                    }else createOrder();
                                }
                            }else {
                                ToastUtils.showShortToast("大神休息中");
                            }
                        }
                    }
                }
                // Tracking is sent on every tap, whether or not an order started, and tabIndex
                // picks the event.
                if (tabIndex == 0) {
                    EventTracker.onEvent(activity, "click_grading_order");
                    trackFuncClick("询价上分");
                } else {
                    EventTracker.onEvent(activity, "click_time_order");
                    trackFuncClick("约ta下单");
                }
                break;
            case R.id.ll_edit:
                EventTracker.onEvent(activity, "click_edit_skill");
                // 10001 is the request code onActivityResult checks to finish after a successful
                // edit.
                Intent intent = AuthSkillTwoActivity.getStartIntent(activity,gameId);
                startActivityForResult(intent,10001);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_isyulan:
                finish();
                break;
            case R.id.commidity_focus_ll:
                // handleFollow switches on followStatus, which bindCommodity fills only for other
                // users' listings, the only case where this button is shown.
                handleFollow();
                trackFuncClick("关注");
                break;
        }
    }

    /**
     * Asks the presenter for share platforms with type 1 and the response id.
     */
    private void requestShareInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("commodityId", responseCommodityId);
        ((CommidityContract.Presenter) presenter).fetchSharePlat(map);
    }

    /**
     * Builds shareManager from the mini-program info, passing getMiniAppLink both as the thumbnail
     * argument and as the mini-program link. shareUrlEvent later uses this manager.
     */
    private void shareMiniProgram(ShareMiniInfoBean shareMiniInfoBean) {
        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_app_logo);
        String title = shareMiniInfoBean.getTitle();
        String desc = shareMiniInfoBean.getContent();
        String thumbUrl = shareMiniInfoBean.getMiniAppLink();
        String webUrl = shareMiniInfoBean.getUrl();
        shareManager = new ShareManager().initManager(this)
                .shareInfo(title, desc, thumbUrl, webUrl, "", shareMiniInfoBean.getMiniAppLink());
        ShareManager.shareDataBean(webUrl, true, -1);
    }

    @Subscribe
    public void shareUrlEvent(ShareImageUrlEvent event) {
        if (event != null) {
            String shareImaageParm = event.getShareImaageParm();
            Bitmap imgBitmap = event.getBitmap();
            if (shareImaageParm.equals("iconToShare")) {
                shareManager.shareWXMiniProgram(imgBitmap);
            }
        }
    }

    /**
     * Everything runs inside the permission callback, so nothing plays until the request is
     * answered. The voice channel is paused and isPlayingAudio set before preparing, so a second
     * tap during preparation already goes to stopAudio.
     */
    private void playAudio(String audioUrl) {
        PermissionUtils.requestPermissions(this, permissions, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean isAllowed) {
                if (isAllowed) {
                    try {
                        VoiceModule.pauseChannel();
                        isPlayingAudio = true;
                        mediaPlayer = new MediaPlayer();
                        if (StringUtils.isNotNullOrEmpty(audioUrl)) {
                            mediaPlayer.setDataSource(audioUrl);
                        }
                        // Completion and error both route into stopAudio, which releases the
                        // player. Returning true from onError marks the error as handled, so the
                        // completion listener is not called for it.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopAudio(true);
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                stopAudio(false);
                                return true;
                            }
                        });
                        mediaPlayer.setVolume(1.0f, 1.0f);
                        mediaPlayer.setLooping(false);
                        // prepareAsync() returns at once; playback starts in the prepared listener
                        // once the source at audioUrl is ready.
                        MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        };
                        mediaPlayer.setOnPreparedListener(preparedListener);
                        try {
                            mediaPlayer.prepareAsync();
                        } catch (IllegalStateException e) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(audioUrl);
                            mediaPlayer.setOnPreparedListener(preparedListener);
                            mediaPlayer.prepareAsync();
                        }
                        // The looping animation runs until stopAudio cancels it.
                        lottieView.setAnimation(R.raw.voice_player);
                        //设置重复次数
                        lottieView.setRepeatCount(LottieDrawable.INFINITE);
                        lottieView.playAnimation();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopAudio(false);
                    }
                } else {
                    ToastUtils.showShortToast(getString(R.string.permission_for_all));
                }
            }
        });
    }

    /**
     * Shared teardown for completion, error, user stop, leaving for another screen and destroy;
     * isSuccess only changes the log text. Listeners are detached before stop so this player
     * cannot call back in. stop is wrapped because it throws IllegalStateException in states that
     * cannot stop, then reset and release free the player. With no player, only the channel, flag
     * and animation are reset.
     */
    private void stopAudio(boolean isSuccess) {
        VoiceModule.resumeChannel();
        isPlayingAudio = false;
        String content;
        if (isSuccess) {
            content = "播放完成";
            Logger.d(TAG_A, content);
        } else {
            content = "播放失败";
            Logger.d(TAG_A, content);
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        lottieView.cancelAnimation();
        lottieView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_voice_play));
    }

    /**
     * Only asks the presenter for the play-type config; showSaveSuccess reads the fragment's
     * choice again and starts the matching order.
     */
    private void createOrder(){
        ((CommidityContract.Presenter) presenter).fetchPlayTypeConfig();
    }

    /**
     * Overridable factory behind createPresenter.
     */
    protected CommidityPresenter buildPresenter() {
        return new CommidityPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-OK result returns before super.onActivityResult is reached. An OK result from
        // the skill editor (10001) calls OkFinish first.
        if (resultCode != RESULT_OK) {
            return;
        }
        //修改成功
        if (requestCode == 10001) {
            OkFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showShareCardDialog() {
        // Builds a dialog whose card layout is saved to the album as an image. The dialog closes
        // after the save attempt, whether or not it succeeded.
        final Dialog dialog = new Dialog(this, R.style.AlertDialog);
        dialog.setContentView(R.layout.dialog_commidity_share_card_lay);
        RelativeLayout shareCardLayout = dialog.findViewById(R.id.share_card_rl);
        Button savePicButton = dialog.findViewById(R.id.save_pic_bt);
        savePicButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenshotUtils.saveViewToAlbum(CommidityInfoNewAct.this, shareCardLayout)) {
                    ToastUtils.showShortToastResId(R.string.skills_pics_save_hint);
                }
                dialog.dismiss();
            }
        }));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showCommodity(CommiditeDataResponse data) {
        // Detail-fetch result. The audio row is set from the commodity bean here, while
        // showRefreshedCommodity reads the user bean. A response without a commodity only updates
        // that row. Only this path builds the share card.
        if (data == null) {
            return;
        }
        if (data.getCommodity() != null) {
            audioUrl = data.getCommodity().getAudioUrl();
            audio_ll.setVisibility(TextUtils.isEmpty(audioUrl) ? View.GONE : View.VISIBLE);
        }
        if (data.getCommodity() == null) {
            return;
        }
        bindCommodity(data);
        buildShareCard(data);
    }

    /**
     * The card takes the intent commodityId, not responseCommodityId. A missing user or commodity
     * leaves those card fields unset.
     */
    private void buildShareCard(CommiditeDataResponse data) {
        shareCardBean = new CommidityShareCardBean();
        shareCardBean.setCommidityId(commodityId);
        CommiditeDataResponse.UserBean userBean = data.getUser();
        if (userBean != null) {
            shareCardBean.setCardName(userBean.getUserName());
            shareCardBean.setCardGender(userBean.getGender());
            shareCardBean.setCardBugeId(userBean.getUserNumber());
        }
        CommiditeDataResponse.CommodityListBean commoBean = data.getCommodity();
        if (commoBean != null) {
            shareCardBean.setCoverImage(commoBean.getCoverImg());
            shareCardBean.setCardGame(commoBean.getGameName());
        }
    }

    @Override
    public void showSaveSuccess() {
        // Model 1 opens ToAddOrderActivity with the fragment bean and the intent id, and model 2
        // sends a rank order. Any other model, or a null fragment, does nothing.
        if (playTypeFragment != null) {
            CommidityPlayTypeFragBean fragBean = playTypeFragment.buildFragBean();
            if (fragBean.getModel() == 1) {
                EventTracker.onEvent(activity, "click_grading_order");
                ToAddOrderActivity.start(activity, fragBean, commodityId);
            } else if (fragBean.getModel() == 2) {
                EventTracker.onEvent(activity, "click_time_order");
                requestRankOrder(fragBean);
            }
        }
    }

    /**
     * Channel 2 plus the current and target level, stars and star count from the selected
     * fragment.
     */
    private void requestRankOrder(CommidityPlayTypeFragBean fragBean){
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", responseCommodityId);
        map.put("channel", 2);
        map.put("nowLevelIndex",fragBean.getNowLevelIndex());
        map.put("targetLevelIndex", fragBean.getTargetLevelIndex());
        map.put("nowStars", fragBean.getNowStars());
        map.put("targetStars", fragBean.getTargetStars());
        map.put("stars", fragBean.getStars());
        ((CommidityContract.Presenter) presenter).createModelOrder(map);
    }

    @Override
    public void showCreateOrder(ModelCreateOrderBean bean) {
        SingleChatActivity.start(this, userId, playerName, false, responseCommodityId,"技能详情页面");
    }

    @Override
    public void showVoiceRoom(VoiceFindUserRoomBean bean) {
        boolean isHaveRoom = bean.getIsInTheRoom() == 1;
        voiceRoomLabel.setVisibility(isHaveRoom ? View.VISIBLE : View.GONE);
        if (isHaveRoom){
            if (roomStatusLottie != null) {
                roomStatusLottie.setAnimation(R.raw.homepage_voice);
                //设置重复次数
                roomStatusLottie.setRepeatCount(LottieDrawable.INFINITE);
                roomStatusLottie.playAnimation();
            }
        }
        if (!waitingVoiceRoomJoin) {
            return;
        }
        if (isHaveRoom){
            voiceRoomId = bean.getRoomId();
            if (CommonUtils.checkRoomEntryForActivity(activity, voiceRoomId)) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("voiceRoomId", voiceRoomId);
            map.put("voiceRoomIdtype", "personal_activity");
            map.put("last_referrer", "技能详情页面");
            ActToActManager.toActivity("/voice/VoiceRoomActivity", map);
        }else {
            ToastUtils.showShortToast("TA已离开房间");
            voiceRoomLabel.setVisibility(View.GONE);
        }
        waitingVoiceRoomJoin = false;
    }

    @Override
    public void showComment(CommentBean bean) {
        if (!ListUtils.isEmpty(bean.getPage().getResult())) {
            canLoadComments = false;
            if (commentPage == 1) {
                commentAdapter.setNewData(bean.getPage().getResult());
                if (bean.getPage().getResult().size() < bean.getPage().getPageSize()) {
                    refreshLayout.setEnableLoadMore(false);
                }
            } else {
                commentAdapter.addData(bean.getPage().getResult());
                refreshLayout.finishLoadMore();
            }
            commentPage++;
            showMoreCommentTv.setVisibility(View.GONE);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showShareInfo(ShareMiniInfoBean shareMiniInfoBean) {
        shareMiniProgram(shareMiniInfoBean);
    }

    @Override
    public void showSharePlat(SharePlatBean bean) {
        DialogUtils.showSharePlatCardDialog(this, bean, shareCardBean);
    }

    @Override
    public void showFollowResult(RelationFollowResponse response) {
        followStatus = String.valueOf(response.getStatus());
        updateFollowButton(followStatus);
    }

    @Override
    public void showUnfollowResult(RelationFollowResponse response) {
        followStatus = String.valueOf(response.getStatus());
        updateFollowButton(followStatus);
    }

    @Override
    public void showRefreshedCommodity(CommiditeDataResponse data) {
        if (data == null) {
            return;
        }
        if (data.getUser() != null) {
            audioUrl = data.getUser().getAudioUrl();
            audio_ll.setVisibility(TextUtils.isEmpty(audioUrl) ? View.GONE : View.VISIBLE);
        }
        if (data.getCommodity() == null) {
            return;
        }
        bindCommodity(data);
    }

    //控制是否可以进行下单或者聊天
    private boolean canOperate() {
        // Null marks become 0 first, because comparing a null Integer with 1 would throw
        // NullPointerException while unboxing. The system mark is checked before the per-user
        // mark, and marks other than 1 or 2 pass.
        if (sysBlacklistMark == null) {
            sysBlacklistMark = 0;
        }
        if (blacklistMark == null) {
            blacklistMark = 0;
        }
        //判断是否是系统黑名单,如果是系统黑名单,则全部不能操作
        if (sysBlacklistMark == 1) {
            ToastUtils.showShortToast("操作无效，请联系平台管理员");
            return false;
        } else if (blacklistMark == 1) {
            ToastUtils.showShortToast("对方已在您的黑名单中，无法进行聊天或下单");
            return false;
        } else if (blacklistMark == 2) {
            ToastUtils.showShortToast("对方已将您关进小黑屋，无法进行聊天或下单");
            return false;
        }
        return true;
    }

    private void bindCommodity(CommiditeDataResponse data) {
        // Rebuilds addOrderBean on every call and sets the fields the other handlers rely on.
        // Chat, order and follow controls are made visible only for someone else's listing.
        addOrderBean = new AddOrderBean();
        CommiditeDataResponse.UserBean userBean = data.getUser();
        if (userBean != null) {
            gender = userBean.getGender();
            userId = userBean.getUserId() + "";
            //新手引导  注意：：此方法必须放到获取到userId之后再调用
            showGuide();
            // Follow state is read only for other users, so followStatus stays null on one's own
            // listing.
            if (!userId.equals(myUserId)) {
                toChat_ll.setVisibility(View.VISIBLE);
                toAddOrderTv.setVisibility(View.VISIBLE);
                comFocus_ll.setVisibility(View.VISIBLE);
                this.followStatus = userBean.getRelationStatus();
                updateFollowButton(userBean.getRelationStatus());
            }
            playerName = userBean.getUserName();
            ImageLoadHelper.loadFitXy(this, userBean.getIcon(), R.mipmap.img_head_mindle, cmUserImage);
            ImageLoadHelper.loadFitXy(this, userBean.getIcon(), R.mipmap.img_head_mindle, chatIconIv);
            cmUserNameTv.setText(ClipboardUtils.emptyIfNull(userBean.getUserName()));
            cmUserDescTv.setText(ClipboardUtils.emptyIfNull(userBean.getDesc()));
            addOrderBean.setSellerId(userBean.getUserId() + "");
            // This local shadows the field and holds the viewer's id from preferences, so both
            // comparisons below test seller against viewer.
            String userId = PreferenceUtil.getString("userId");
            if (String.valueOf(userBean.getUserId()).equals(userId)) {
                orderCommView.setVisibility(View.GONE);
            } else {
                orderCommView.setVisibility(View.VISIBLE);
            }
            // Stored for canOperate; either value may arrive null.
            blacklistMark = userBean.getBlacklistMark();
            sysBlacklistMark = userBean.getSysBlacklistMark();//是否是系统黑名单

            // Gender "1" and "0" each pick an icon; any other value hides it.
            if ("1".equals(userBean.getGender())) {
                imgGender.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_man));
            } else if ("0".equals(userBean.getGender())) {
                imgGender.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_women));
            } else imgGender.setVisibility(View.GONE);

            // Type-1 lookup for other users only. Unless a label tap is still pending, this just
            // shows or hides the voice-room label.
            if (!String.valueOf(userBean.getUserId()).equals(userId)) {
                requestVoiceRoom(1);
            }
        }
        CommiditeDataResponse.CommodityListBean commodityBean = data.getCommodity();
        if (commodityBean != null) {
            // From here on, comment requests, sharing, chat and rank orders use this response id.
            responseCommodityId = commodityBean.getCommodityId();
            List<String> bannerList = commodityBean.getOtherImgs();
            // The banner is set only when there are extra images; an empty list leaves it as it
            // was.
            if (!ListUtils.isEmpty(bannerList)) {
                setBanner(bannerList);
            }
            commodityStatus = commodityBean.getStatus();//1:营业中
            toAddOrderTv.setBackgroundResource(commodityStatus == 1 ? R.drawable.order_button_bg : R.drawable.order_button_gray_bg);
            toAddOrderTv.setText(commodityStatus == 1 ? "约TA下单" : "休息中");
            toAddOrderTv.setTextColor(ContextCompat.getColor(commodityStatus == 1 ? activity : activity, commodityStatus == 1 ? R.color.color_454545 : R.color.color_D3D6DA));
            //设置在线状态
            skillChatStatusIv.setImageResource(commodityStatus == 1 ? R.mipmap.icon_skill_online : R.mipmap.icon_skill_unonline);
            skillOnlineStatusIv.setImageResource(commodityStatus == 1 ? R.mipmap.icon_skill_online : R.mipmap.icon_skill_unonline);

            ImageLoadHelper.loadFitXy(this, commodityBean.getGameIcon(), R.mipmap.img_head_squre, cmInfoGameIconIv);
            gameName = commodityBean.getGameName();
            cmInfoGameNameTv.setText(ClipboardUtils.emptyIfNull(commodityBean.getGameName()));
            // The price goes through formatDefault, is parsed back to a double and then formatted
            // by formatNumber, before filling the "%s币/" pattern. The unit is shown in a separate
            // view.
            String value = DecimalUtils.formatNumber(Double.parseDouble(DecimalUtils.formatDefault(commodityBean.getPrice())));
            String commPrice = String.format("%s币/", value);
            cmInfoGamePriceTv.setText(commPrice);
            orderPriceTv.setText(commodityBean.getUnit());
            String orderNum = String.format(getString(R.string.ordernum_format), commodityBean.getSumOrderNum());
            cmInfoOrderNumTv.setText(orderNum);
            cmInfoSkillTitleTv.setText(ClipboardUtils.emptyIfNull(commodityBean.getSkillTitle()));
            cmInfoSkillDescTv.setText(ClipboardUtils.emptyIfNull(commodityBean.getSkillDesc()));
            // The comment summary and preview are refreshed only when the commodity carries a
            // page.
            if (commodityBean.getPage() != null) {
                String commentNum = String.format(getString(R.string.commentnum_format), commodityBean.getPage().getRow() + "");
                cmCommentNumTv.setText(commentNum);
                double sumScore = commodityBean.getSumScore();
                // Scores above 5 show as "5.00", others through String.valueOf, so 4.5 shows "4.5"
                // and 5.0 shows "5.0".
                String sum = sumScore > 5 ? "5.00" : String.valueOf(sumScore);
                cmCommentScoreTv.setText(sum);
                List<CommiditeDataResponse.CommodityListBean.PageBean.ResultBean> commentList = commodityBean.getPage().getResult();
                List<CommentBean.PageBean.ResultBean> emptyCommentList = new ArrayList<>();
                if (!ListUtils.isEmpty(commentList)) {
                    // At most two preview comments. With 5 results, the first two show plus
                    // show-more; with 1 or 2, all show without it; with none, the empty hint
                    // shows.
                    if (commentList.size() > 2) {
                        emptyCommentList.add(convertComment(commentList.get(0)));
                        emptyCommentList.add(convertComment(commentList.get(1)));
                        showMoreCommentTv.setVisibility(View.VISIBLE);
                    } else {
                        for (CommiditeDataResponse.CommodityListBean.PageBean.ResultBean singleResult : commentList) {
                            emptyCommentList.add(convertComment(singleResult));
                        }
                        showMoreCommentTv.setVisibility(View.GONE);
                    }
                    odCommentEmptyTv.setVisibility(View.GONE);
                } else {
                    odCommentEmptyTv.setVisibility(View.VISIBLE);
                    showMoreCommentTv.setVisibility(View.GONE);
                }
                // Always resets the adapter, even to an empty list. commentPage and canLoadComments
                // start over, so the first fetched page still replaces these entries.
                commentAdapter.setNewData(emptyCommentList);
                commentPage = 1;
                canLoadComments = true;
            }
            // Order bean fields. The (int) cast drops any fraction of the price, and the later
            // setCoverImg call replaces the game icon with the cover image.
            addOrderBean.setCommodityId(commodityBean.getCommodityId());
            addOrderBean.setPrice((int) commodityBean.getPrice());
            addOrderBean.setCoverImg(commodityBean.getGameIcon());
            addOrderBean.setSkillDesc(commodityBean.getDesc());
            addOrderBean.setCommodityName(commodityBean.getGameName());
            addOrderBean.setHour(commodityBean.getHour());
            addOrderBean.setCoverImg(commodityBean.getCoverImg());

            //当前观看人数
            List<CommiditeDataResponse.UserBean> userList = commodityBean.getUserList();
            if (!ListUtils.isEmpty(userList)) {
                viewer_ll.setVisibility(View.VISIBLE);
                showViewers(userList, commodityBean.getViewerCount());
            }

            // Rebuilds the play-type tabs on every bind, which also replaces playTypeFragment.
            setupPlayTypes(commodityBean);
        }
        // Kept in a field because onItemClick indexes into it by adapter position.
        otherCommodities = data.getOtherCommodity();
        if (!ListUtils.isEmpty(otherCommodities)) {
            moreSkill_ll.setVisibility(View.VISIBLE);
            showOtherCommodities(otherCommodities);
        }
    }

    /**
     * Codes other than "1" to "4" leave the button as it was.
     */
    private void updateFollowButton(String status) {
        switch (status) {
            case "2":
            case "4":
                comFocusTv.setText("关注");
                comFocusTv.setTextColor(getResources().getColor(R.color.color_282828));
                comFocus_ll.setBackgroundResource(R.drawable.order_button_bg);
                break;
            case "1":
            case "3":
                comFocusTv.setText("已关注");
                comFocusTv.setTextColor(getResources().getColor(R.color.color_c9c9c9));
                comFocus_ll.setBackgroundResource(R.drawable.order_button_light_bg);
                break;
        }
    }

    /**
     * Not followed ("2" or "4"): guests go to clearAccount, others send a follow request. Followed
     * ("1" or "3"): a confirm dialog sends an unfollow request carrying the current code. Other
     * codes do nothing.
     */
    private void handleFollow() {
        switch (followStatus) {
            case "2":
            case "4":
                //进行关注
                if (PreferenceUtil.getString("isyouke").equals("0")) {
                    LoginActivity.clearAccount(this);
                } else {
                    RelationFollowRequest request = new RelationFollowRequest(Long.valueOf(userId));
                    ((CommidityContract.Presenter) presenter).followRelation(request);
                }
                break;
            case "1":
            case "3":
                Dialog dialog = DialogUtils.showSubmitCancelDialog(activity, "不再关注对方？");
                dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        RelationFollowRequest request = new RelationFollowRequest(Long.valueOf(userId), Integer.valueOf(followStatus));
                        ((CommidityContract.Presenter) presenter).unfollowRelation(request);
                    }
                }));
                break;
        }
    }

    /**
     * Copies a detail-response comment into the adapter's comment type, so preview entries and
     * fetched pages share one adapter.
     */
    private CommentBean.PageBean.ResultBean convertComment(CommiditeDataResponse.CommodityListBean.PageBean.ResultBean result) {
        CommentBean.PageBean.ResultBean emptyComment = new CommentBean.PageBean.ResultBean();
        emptyComment.setComment(result.getComment());
        emptyComment.setCommentId(result.getCommentId());
        emptyComment.setCommentName(result.getCommentName());
        emptyComment.setCommentUrl(result.getCommentUrl());
        emptyComment.setCommodityCommentId(result.getCommodityCommentId());
        emptyComment.setCommodityId(result.getCommodityId());
        emptyComment.setCreateTime(result.getCreateTime());
        emptyComment.setOrderCommodityId(result.getOrderCommodityId());
        emptyComment.setScore(result.getScore());
        emptyComment.setStar(result.getStar());
        return emptyComment;
    }

    /**
     * The activity is passed into the chain; its OnBannerClick(int) override only logs which banner was
     * tapped. setBanner runs only for non-empty image lists.
     */
    private void setBanner(List<String> bannerList) {
        // Images load through BannerImageLoader and rotate every 3000 ms once started.
        cmBanner
                .setImages(bannerList)
                .setImageLoader(new BannerImageLoader())
                .setIndicatorGravity(7)
                .setBannerStyle(2)
                .b(true)
                .setOnBannerListener(this)
                .a(false)
                .setDelayTime(3000)
                .start();
    }

    @Override
    public void OnBannerClick(int position) {
        //点击
        Logger.d(TAG_A, "click_banner: " + position);
    }

    @Override
    protected void onStart() {
        // Autoplay follows the screen's visibility: it resumes on start and stops on stop.
        super.onStart();
        cmBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        cmBanner.stopAutoPlay();
    }

    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        EventBus.getDefault().unregister(this);
        stopAudio(false);
    }

    @Subscribe
    public void refreshBlackIds(PubEventBusBean eventBusBean) {
        if (eventBusBean != null && eventBusBean.getParamStr().equals("refreshBlackIds")) {
            blackIds = PreferenceUtil.getList("blackIds", String.class);
        }
    }

    /**
     * Creates a new adapter on each bind; the text shows the server's count.
     */
    private void showViewers(List<CommiditeDataResponse.UserBean> users, long viewerCount) {
        watchingTv.setText(viewerCount + "人正在观看");
        CommidityViewerAdapter adapter = new CommidityViewerAdapter(R.layout.main_module_commidity_watchitem_lay, users);
        watchingRecycler.setAdapter(adapter);
    }

    /**
     * Item taps land in onItemClick on this activity.
     */
    private void showOtherCommodities(List<CommiditeDataResponse.CommodityListBean> otherCommodities) {
        OtherCommidityAdapter adapter = new OtherCommidityAdapter(R.layout.main_module_commidity_moreskill_item_lay, otherCommodities);
        moreSkillRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Models "1" and "2" become tabs in list order and other codes are skipped, so fragment index
     * equals tab position. If every code is unknown, both lists are empty and playTypeFragment
     * becomes null, which blocks ordering.
     */
    private void setupPlayTypes(CommiditeDataResponse.CommodityListBean commoidity) {
        List<String> playTypes = commoidity.getModels();
        if (!ListUtils.isEmpty(playTypes)) {
            playType_ll.setVisibility(View.VISIBLE);
            List<String> typeList = new ArrayList<>();
            final List<Fragment> fragments = new ArrayList<>();
            for (String ptype : playTypes) {
                if (ptype.equals("1")) { // 1：即时陪练；2：竞技上分
                    typeList.add("即时陪练");
                    fragments.add(CommidityPlayTypeFragment.newInstance(commoidity, 1));
                } else if (ptype.equals("2")) {
                    typeList.add("竞技上分");
                    fragments.add(CommidityPlayTypeFragment.newInstance(commoidity, 2));
                }
            }

            TabsAdapter adapter = new TabsAdapter(getSupportFragmentManager());
            adapter.setTitles(typeList);
            // Keeping every page alive lets a non-visible fragment keep its state for
            // buildFragBean.
            viewPager.setOffscreenPageLimit(typeList.size());
            adapter.addFragments(fragments);
            playTypeFragment = fragments.isEmpty() ? null : (CommidityPlayTypeFragment) fragments.get(0);
            viewPager.setAdapter(adapter);
            // A single tab uses scrollable mode with zero margins. With two or more, fixed mode is
            // used, and a seller gender of "0" preselects the second page.
            if (typeList.size() == 1) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                setViewMargins(tabLayout,0,0,0,0);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                if("0".equals(gender)){
                    viewPager.setCurrentItem(1);
                }
            }
            // Listeners from earlier binds are cleared first, so only this one remains, tied to
            // this bind's fragments list. setupWithViewPager then adds its own.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    trackTabSwitch(tab.getPosition());
                    tabIndex = tab.getPosition();
                    playTypeFragment = (CommidityPlayTypeFragment) fragments.get(tabIndex);
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.common_tab_xiahuaxian_72);
                    }
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.primery_color));
                    ll_xiahua.setVisibility(View.VISIBLE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(18);
                    String typeName = textView.getText().toString();
                    boolean isExpect = typeName.equals("竞技上分");
                    // On an open listing the "竞技上分" tab shows the quote label and other tabs the
                    // order label; a closed listing shows the resting text on every tab.
                    toAddOrderTv.setText(commodityStatus == 1 ? isExpect ? "询价上分" : "约TA下单" : "休息中");
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.common_tab_xiahuaxian_72);
                    }
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.color_D3D6DA));
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    ll_xiahua.setVisibility(View.GONE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(18);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    /**
     * 设置MarginLayoutParams 的属性值
     */
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        // Does nothing for views whose layout params carry no margins.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the tapped listing and finishes this one, so listing screens do not stack.
        CommiditeDataResponse.CommodityListBean commodityBean = otherCommodities.get(position);
        if (commodityBean != null){
            EventTracker.onEvent(activity,"click_others_skill");
            start(this,commodityBean.getCommodityId(),"技能详情页面");
            finish();
        }
    }

    @Subscribe
    public void refreshEvent(PubEventBusBean eventBusBean){
        // A "commidityStatusRefresh" post refetches by the intent id and binds the result again.
        if (eventBusBean != null && eventBusBean.getParamStr().equals("commidityStatusRefresh")){
            refreshCommodity();
        }
    }

    private void refreshCommodity(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("commodityId", commodityId);
        ((CommidityContract.Presenter) presenter).fetchCommodity(map);
    }

    private void trackTabSwitch(int index){
        // Positions 0 and 1 each send their own switch event; other positions send nothing.
        switch (index) {
            case 0:
                EventTracker.onEvent(activity,"switch_time_pay");
                break;
            case 1:
                EventTracker.onEvent(activity,"switch_grading_pay");
                break;
        }
    }

    @Subscribe
    public void lvDialogEvent(LVEventBusBean eventBusBean) {
        // Shows the level-up dialog only while this screen is on top, so a post does not open it
        // over another screen.
        if (eventBusBean != null && MineActivityManager.isActivityTop(CommidityInfoNewAct.class, this)) {
            DialogUtils.showLevelUpDialog(this, eventBusBean);
        }
    }

    //EventTracking 打点
    private void trackFuncClick(String funcName) {
        // The game, player name and id come from bindCommodity, so a click before any response
        // sends nulls for them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("current_page", "技能详情页");//当前页面
        map.put("game_type", gameName);//游戏名称
        map.put("player_name", playerName);//陪玩师名字
        map.put("playerID", userId);//陪玩师UID
        map.put("func_name", funcName);
        EventTracker2.trackEvent(activity,"play_func_click", map);
    }

    private void trackPageView(String last_referrer) {
        // Uses the same page name as trackFuncClick, with the referrer passed from the intent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("current_page", "技能详情页");//当前页面
        map.put("last_referrer", last_referrer);
        map.put("player_name", playerName);//陪玩师名字
        map.put("playerID", userId);//陪玩师UID
        EventTracker2.trackEvent(activity,"page_view", map);
    }
}
