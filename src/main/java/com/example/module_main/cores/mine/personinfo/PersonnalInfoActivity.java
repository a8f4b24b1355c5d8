/*
 * Shows a user's profile page and, when the stored "userId" preference matches the target id, the
 * owner's editable version of it. onCreate reads the target id from the Intent and asks the
 * presenter for the profile; for other users it also asks for their voice room state. The
 * presenter answers through showPersonalInfo, which fills the header, banner, lists and photo
 * grid, then requests config so that showConfig can build the tabs. The shared field followStatus
 * decides the follow button's icon and what a tap on it does. Voice playback pauses the voice
 * channel, and stopVoice resumes it; EventBus registration lasts from onCreate to onDestroy.
 */
package com.example.module_main.cores.mine.personinfo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CollectionUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.FastClickGuard;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.permission.PermissionAllowedCallback;
import com.example.module_commonlib.Utils.permission.PermissionUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.bean.ShowVoiceDialogEventBean;
import com.example.module_commonlib.bean.VoiceFindUserRoomBean;
import com.example.module_commonlib.bean.request.PersonnalInfoRequest;
import com.example.module_commonlib.bean.request.RelationFollowRequest;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.bean.response.RelationFollowResponse;
import com.example.module_commonlib.bean.response.UserInfoResponse;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.moduleresolve.voice.VoiceModule;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.cores.adapter.PersonReceiveGiftAdapter;
import com.example.module_main.cores.adapter.PersonnalInfoSkillCardAdapter;
import com.example.module_main.cores.adapter.VoiceRoomInfoCardAdapter;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_loglib.AppLogger;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this route path so other modules can open the page by path; newIntent builds an
 * explicit Intent with the same extras that onCreate reads.
 */
@Route(path = "/main/PersonnalInfoActivity")
public class PersonnalInfoActivity extends BaseMvpActivity implements PersonInfoContract.PersonInfoView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_username2)
    TextView tvUsername2;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.img_realname)
    ImageView imgRealname;
    @BindView(R.id.img_gender)
    ImageView imgGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_usernumber)
    TextView tvUsernumber;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.img_follow_status)
    ImageView imgFollowStatus;
    @BindView(R.id.person_gender_age_ll)
    LinearLayout personGenderAgell;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tl_title)
    Toolbar tl_title;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.personnal_tablayout)
    TabLayout perTabLayout;
    @BindView(R.id.personnal_viewpager)
    ViewPager perViewPager;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_voice)
    LinearLayout llVoice;
    @BindView(R.id.rv_voice_list)
    RecyclerView rvVoiceList;
    @BindView(R.id.share_iv)
    ImageView shareIv;
    @BindView(R.id.ll_skill)
    LinearLayout llSkill;
    @BindView(R.id.lottie_room_online_status)
    LottieAnimationView roomStatusLottie;
    @BindView(R.id.voice_room_label_lay)
    LinearLayout voiceRoomLabel;
    @BindView(R.id.receive_gift_ll)
    LinearLayout receiveGiftll;
    @BindView(R.id.receive_gift_rv)
    RecyclerView receiveGiftRv;

    /**
     * Loaded once in onCreate; the chat button checks the target id against this snapshot.
     */
    private List<String> blackIds;
    private String sourceTag;

    /**
     * Index of the selected tab, written in onTabSelected; 0 is data, 1 is the dynamic feed, 2 is
     * skills when that tab exists.
     */
    private int tabPosition;// 获取tab
    private VoiceRoomInfoCardAdapter voiceRoomAdapter;
    private PersonnalInfoSkillCardAdapter skillCardAdapter;

    private String userName;
    private long userId;
    /**
     * Created empty in onCreate and refreshed from each profile response, so the edit screen
     * always receives the latest shown values.
     */
    private UserInfoResponse.DataBean.Userbean userBean;
    private List<String> otherImages = new ArrayList<>();
    /**
     * Relation code from the server: 1 and 3 make the follow button ask to unfollow, 2 and 4 make
     * it follow; updateFollowIcon maps the same codes to icons.
     */
    private int followStatus;
    private String birthday;
    private Integer primaryCount = 0;
    private Integer secondaryCount = 0;
    /**
     * Both permissions are requested together before any voice playback starts.
     */
    private final static String[] permissions = {
            "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private LottieAnimationView voicePlayAnim;
    private MediaPlayer mediaPlayer;
    /**
     * True from the start of playVoice until stopVoice runs.
     */
    private boolean isPlaying;
    private PresonDynamicFragment dynamicFragment;
    private PersonSkillFragment skillFragment;
    private String lastReferrer = "";
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Taken from the "intrType" extra and defaulted to "" so the equals("1") checks cannot hit
     * null; "1" makes a room card tap close this page instead of opening the room.
     */
    private String entryType = "";//入口的类型
    /**
     * Set by a tap on the room label; once true, it stays true in this class, and every later
     * showVoiceRoom response either opens the room or reports that the user left.
     */
    private boolean waitingRoomEnter = false;
    private String roomId;
    /**
     * The eight photo grid cells, item0 to item7; the array index is the slot index used by the
     * grid code and openPhoto.
     */
    private ViewGroup[] itemViews;
    private List<String> images = new ArrayList<>();
    /**
     * Each cell's original img_add drawable, captured before Glide loads anything into it, so the
     * add cell can get its icon back after a reload.
     */
    private Drawable[] slotDrawables;
    int tabPosition1;
    private String roomName;
    /**
     * Real-name flag from the profile response, handed to the skill fragment; it stays 0 until the
     * first response arrives.
     */
    private int roomRealNameStatus=0;

    /**
     * Sets only "userId" and "last_referrer"; without "intrType" the page's entryType is "".
     */
    public static Intent newIntent(Context context, long id, String last_referrer) {
        return new Intent(context, PersonnalInfoActivity.class)
                .putExtra("userId", id).putExtra("last_referrer", last_referrer);
    }

    /**
     * ButterKnife.bind must run before any bound view is touched. A missing "userId" extra gives
     * 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnal_info);
        ButterKnife.bind(this);
        entryType = getIntent().getStringExtra("intrType") == null ? "" : getIntent().getStringExtra("intrType");

        blackIds = PreferenceUtil.getList("blackIds", String.class);
        EventBus.getDefault().register(this);
        userId = getIntent().getLongExtra("userId", 0);
        userBean = new UserInfoResponse.DataBean.Userbean();
        lastReferrer = getIntent().getStringExtra("last_referrer");

        // Own profile shows the edit icon and hides chat and follow; the same comparison is
        // repeated wherever own versus visitor matters.
        if (PreferenceUtil.getString("userId").equals(String.valueOf(userId))) {
            shareIv.setVisibility(View.VISIBLE);
            llChat.setVisibility(View.GONE);
            imgFollowStatus.setVisibility(View.GONE);
        } else {
            shareIv.setVisibility(View.GONE);
            llChat.setVisibility(View.VISIBLE);
            imgFollowStatus.setVisibility(View.VISIBLE);
        }

        // Voice rooms and received gifts are each laid out as one horizontal row.
        CommonUtils.setHorizontalSingleColumnGrid(activity, rvVoiceList);
        CommonUtils.setHorizontalSingleColumnGrid(activity, receiveGiftRv);
        ((PersonnalInfoPresenter) presenter).loadPersonalInfo(new PersonnalInfoRequest(userId));               // 个人信息

        // Type 1 only checks whether the other user is in a room; with waitingRoomEnter still
        // false, showVoiceRoom then just shows or hides the room label.
        if (!PreferenceUtil.getString("userId").equals(String.valueOf(userId))) {
            this.requestRelation(1);
        }

        // The cell order here fixes the slot indexes 0 to 7 used by showPersonalInfo and
        // openPhoto.
        itemViews = new ViewGroup[]{
                findViewById(R.id.item0),
                findViewById(R.id.item1),
                findViewById(R.id.item2),
                findViewById(R.id.item3),
                findViewById(R.id.item4),
                findViewById(R.id.item5),
                findViewById(R.id.item6),
                findViewById(R.id.item7),
        };
        // Captured right after layout inflation, while each cell still shows its layout icon.
        slotDrawables = new Drawable[itemViews.length];
        for (int i = 0; i < itemViews.length; i++) {
            slotDrawables[i] = ((ImageView) itemViews[i].findViewById(R.id.img_add)).getDrawable();
        }

        initListeners();
    }

    /**
     * Sets up the collapsing header's fading and the tap on the "in a room" label.
     */
    private void initListeners() {
        tl_title.setVisibility(View.VISIBLE);

        // Fades the top bar to white as the header collapses. Example: total scroll range 300,
        // offset -150 gives abs 150, alpha 0.5 × 255 = 127.5, cast to 127, with white icons; at
        // offset -300 the ratio is exactly 1.0, the bar is opaque and the dark icons swap in.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float precent = Float.valueOf(Math.abs(i)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                int height = appBarLayout.getTotalScrollRange();
                int abs = Math.abs(i);
                if (abs <= height) {
                    double alpha = ((float) abs / height) * 255;
                    flLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    if (precent == 1.0) {
                        ivReturn.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_left));
                        shareIv.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_edit));
                    } else {
                        ivReturn.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_left_white));
                        shareIv.setImageDrawable(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.common_edit_white));
                    }
                }

            }
        });


        // Guests are redirected first. Hosts get a toast saying their own session is live, so they
        // cannot enter another room. Everyone else re-queries the room with type 2, and
        // showVoiceRoom then enters it.
        voiceRoomLabel.setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (IMLoginHelper.redirectIfGuest(PersonnalInfoActivity.this)) return;
                EventTracker2.trackEvent(activity, "GRBQ-DJLT", "个人信息-点击聊天室");
                waitingRoomEnter = true;
                if (PreferenceUtil.getBoolean("isHost")) {
                    ToastUtils.showShortToast("你的专场正在开播中，不可进入别的房间喔");
                } else {
                    requestRelation(2);
                }
            }

            // Rapid repeat taps are dropped.
            @Override
            protected void onFastClick(View v) {

            }
        }));
    }

    /**
     * Runs from showConfig, which follows every profile load, so each reload rebuilds the adapter
     * and fragments. "资料" and "动态" always exist; "技能" is added only when config is non-null and
     * one_vs_one_switch is on.
     */
    private void setupTabs(ConfigBean bean) {
        tabTitles.clear();

        tabTitles.add("资料");
        tabTitles.add("动态");
        if (bean != null && bean.isOne_vs_one_switch()) tabTitles.add("技能");

        TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        tabsAdapter.setTitles(tabTitles);

        // Keeps every page in memory, so switching tabs does not recreate fragments.
        perViewPager.setOffscreenPageLimit(tabTitles.size());

        PersonDataFragment personalMainFragment = PersonDataFragment.newInstance(userId);
        skillFragment = PersonSkillFragment.newInstance(userId);
        // roomRealNameStatus is already set here, because config is only requested at the end of
        // showPersonalInfo.
        skillFragment.setSelectedIndex(roomRealNameStatus);

        dynamicFragment = PresonDynamicFragment.newInstance(userId);

        tabsAdapter.addFragments(personalMainFragment, dynamicFragment);
        if (bean != null && bean.isOne_vs_one_switch()) tabsAdapter.addFragments(skillFragment);
        perViewPager.setAdapter(tabsAdapter);

        //"技能详情页面" 传过来
        if (lastReferrer != null) {
            // Arriving from the skill detail page opens the last tab. For example, count 3 selects
            // the skills tab at 2, but with the switch off count is 2 and the dynamic tab at 1 is
            // selected. Any other referrer selects 0, and a null referrer leaves the default.
            int count = tabsAdapter.getCount();
            perViewPager.setCurrentItem(lastReferrer.equals("技能详情页面") ? (count - 1) : 0);
        }


        // The underline comes from the custom tab view's ll_itemline, not from the TabLayout
        // indicator.
        perTabLayout.setSelectedTabIndicatorHeight(0);
        // Rebuilds call this again, so old listeners are removed before a new one is added.
        perTabLayout.clearOnTabSelectedListeners();
        perTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();

                if (tabPosition == 1) {
                    EventTracker2.trackEvent(activity, "GRBQ-DJDT", "GRBQ-DJDT");
                } else if (tabPosition == 2) {
                    EventTracker2.trackEvent(activity, "GRBQ-DJJN", "GRBQ-DJJN");
                }

                // Opening the dynamic tab runs the guest check.
                if (tabPosition == 1) IMLoginHelper.checkGuestRedirect();
                // Chat is hidden on the skills tab and on one's own profile.
                llChat.setVisibility((tabPosition == 2 || PreferenceUtil.getString("userId").equals(String.valueOf(userId))) ? View.GONE : View.VISIBLE);

                // Tab views are given their custom layout the first time they change state.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_person_item);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.ll_itemline);

                textView.setTextColor(Color.parseColor("#FFA43C"));
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setBackground(getDrawable(R.drawable.ll_tablayout_line_orange));
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));


                // Leaving the dynamic tab releases the feed fragment, as refreshDynamic does on
                // pause, edit and chat.
                if (dynamicFragment != null && tabPosition != 1) {
                    dynamicFragment.release();
                }

                trackTab(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Applies the unselected style: grey normal 16sp text with the underline hidden.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_person_item);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(Color.parseColor("#333333"));
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.ll_itemline);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                linearLayout.setVisibility(View.GONE);
                linearLayout.setBackground(getDrawable(R.drawable.ll_tablayout_line_black));

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the dynamic tab again repeats the guest check.
                if (tab.getPosition() == 1) IMLoginHelper.checkGuestRedirect();

            }
        });
        // Links tabs to the pager; tab titles come from tabsAdapter.
        perTabLayout.setupWithViewPager(perViewPager);
    }

    // 处理 tab  点击相关事件
    private void trackTab(int position) {
        // Each index sends a fixed event name; any index outside 0 to 2 sends nothing.
        switch (position) {
            case 0:
                EventTracker.onEvent(activity, "click_personal_page_infor");
                break;
            case 1:
                EventTracker.onEvent(activity, "click_personal_page_find");
                break;
            case 2:
                EventTracker.onEvent(activity, "click_personal_page_moment");
                break;
        }
    }

    /**
     * No-op until setupTabs has created the dynamic fragment.
     */
    private void refreshDynamic() {
        if (dynamicFragment != null) dynamicFragment.release();
    }


    /**
     * Type 1 comes from onCreate and type 2 from the room label tap; both results arrive at
     * showVoiceRoom.
     */
    private void requestRelation(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", type);

        ((PersonnalInfoPresenter) presenter).loadVoiceRoom(map);
    }

    /**
     * Goes through the protected newPresenter, so a subclass can supply the presenter; the casts
     * elsewhere expect a PersonnalInfoPresenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected PersonnalInfoPresenter newPresenter() {
        return new PersonnalInfoPresenter(this);
    }


    /**
     * Runs on each profile response: the first load, a RESULT_OK return from editing, and the
     * "smzwc" event. It ends by requesting config, which rebuilds the tabs.
     */
    @Override
    public void showPersonalInfo(PersonnalInfoResponse response) {
        tvUserName.setText(response.getUserName());
        tvUsername2.setText(response.getUserName());
        tvAge.setText(StringUtils.isNotNullOrEmpty(response.getAge() + "") ?
                String.format("%s岁", response.getAge()) : "18岁");

        // An empty description shows the placeholder text.
        tvDesc.setText(com.blankj.utilcode.util.StringUtils.isEmpty(response.getDesc()) ? "这个人很懒什么都没留下......" : response.getDesc());
        tvUsernumber.setText(response.getUserNumber());
        tvId.setText("ID: " + response.getUserNumber());
        // Without a follow count the label is blank rather than "关注 ".
        tvFocus.setText(StringUtils.isNotNullOrEmpty(response.getAttention()) ?
                String.format("关注 %s", response.getAttention()) : "");
        tvFollowNum.setText(String.format("粉丝 %s", response.getFollowersNum() + ""));

        // followStatus is written here and again inside updateFollowIcon with the same value.
        followStatus = response.getStatus();
        userName = response.getUserName();
        roomRealNameStatus=response.getIsRoomRealName();
        updateFollowIcon(response.getStatus());
        // skillFragment is null on the first response, because tabs are built afterwards from
        // showConfig.
        if (skillFragment != null) skillFragment.setSelectedIndex(roomRealNameStatus);
        // "1" is male and "0" is female; any other value hides the gender icon, clears the
        // background and leaves the gender text unchanged.
        if ("1".equals(response.getGender())) {
            tvGender.setText("男");
            imgGender.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_man_white));
            personGenderAgell.setBackgroundResource(R.drawable.person_gender_bg_man);
        } else if ("0".equals(response.getGender())) {
            tvGender.setText("女");
            imgGender.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.icon_women_white));
            personGenderAgell.setBackgroundResource(R.drawable.person_gender_bg_woman);
        } else {
            imgGender.setVisibility(View.GONE);
            personGenderAgell.setBackgroundResource(0);
        }

        // Any value above 0 selects the real-name badge image.
        imgRealname.setBackgroundResource(response.getIsRoomRealName() > 0 ? R.mipmap.realpeoplebtn : R.mipmap.realpeoplebtn1);

        birthday = response.getBirthday();
        // Month and day are parsed from the birthday for the zodiac sign; with no birthday, "水瓶座"
        // (Aquarius) is shown.
        if (StringUtils.isNotNullOrEmpty(birthday)) {
            int month = DateTimeUtils.getMonth(birthday);
            int dayOfMonth = DateTimeUtils.getDayOfMonth(birthday);
            tvXingzuo.setText(DateTimeUtils.getZodiacSign(month, dayOfMonth));
        } else {
            tvXingzuo.setText("水瓶座");
        }

        // otherImg holds image URLs separated by commas; the split list feeds the top banner.
        if (StringUtils.isNotNullOrEmpty(response.getOtherImg())) {
            otherImages = StringUtils.splitNonEmpty(response.getOtherImg(), ",");
        } else {
            otherImages = new ArrayList<>();
        }
        setupBanner(otherImages);

        // Each section is hidden when its list is empty.
        if (CollectionUtils.isEmpty(response.getGameCommodity())) {
            llSkill.setVisibility(View.GONE);
        } else {
            llSkill.setVisibility(View.VISIBLE);
        }

        if (CollectionUtils.isEmpty(response.getRooms())) {
            llVoice.setVisibility(View.GONE);
        } else {
            llVoice.setVisibility(View.VISIBLE);
        }
         if (CollectionUtils.isEmpty(response.getUserGifts())) {
            receiveGiftll.setVisibility(View.GONE);
        } else {
             receiveGiftll.setVisibility(View.VISIBLE);
        }

        // New adapters are built on every response, so a reload replaces the old lists outright.
        voiceRoomAdapter = new VoiceRoomInfoCardAdapter(response.getRooms());
        rvVoiceList.setAdapter(voiceRoomAdapter);

        PersonReceiveGiftAdapter adapter = new PersonReceiveGiftAdapter(response.getUserGifts());
        receiveGiftRv.setAdapter(adapter);

        voiceRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeat taps are ignored. When entryType is "1", the page closes instead of
                // opening the room.
                if (FastClickGuard.isFastClick()) return;
                if (entryType.equals("1")) {
                    finish();
                } else {
                    if (PreferenceUtil.getString("userId")
                            .equals(String.valueOf(userId))) {
                        EventTracker.onEvent(activity, "click_enter_homepage_myroom");
                    } else {
                        EventTracker.onEvent(activity, "click_homepage_enter_chatroom");
                    }

                    // Any playing voice note is stopped before leaving for the room.
                    stopVoice(false);

                    // The position indexes the same rooms list the adapter was built from.
                    PersonnalInfoResponse.VoiceRoomBean room = response.getRooms().get(position);

                    Map<String, String> map = new HashMap<>();

                    // Guests are redirected, and a true result from checkRoomEntryForActivity ends
                    // the tap here, before "closeroom" is posted.
                    if (IMLoginHelper.redirectIfGuest(PersonnalInfoActivity.this)) return;

                    if (CommonUtils.checkRoomEntryForActivity(activity, room.getRoomId() + "")) {
                        return;
                    }

                    if (entryType.equals("1")) finish();

                    // "closeroom" is posted before the new room opens; voiceRoomIdtype
                    // "personal_activity" is the entry type that showVoiceDialog later matches.
                    EventBus.getDefault().post(new PubEventBusBean("closeroom"));
                    map.put("voiceRoomId", String.valueOf(room.getRoomId()));
                    map.put("voiceRoomIdtype", "personal_activity");
                    map.put("last_referrer", "个人主页");
                    ActToActManager.toActivity("/voice/VoiceRoomActivity", map);
                }
            }
        });

        //个人主页编辑
        if (!CollectionUtils.isEmpty(userBean)) {
            // Copies the shown fields into userBean for the edit screen; the birthday is only
            // overwritten when the response has one.
            userBean.setOtherImg(response.getOtherImg());
            userBean.setUserName(response.getUserName());
            userBean.setGender(response.getGender());
            if (StringUtils.isNotNullOrEmpty(response.getBirthday()))
                userBean.setBirthday(response.getBirthday());
            userBean.setDesc(response.getDesc());
        }
        if (StringUtils.isNotNullOrEmpty(response.getOtherImg())) {
            // The grid reads the URL string just copied into userBean, while the banner uses
            // otherImages.
            images = StringUtils.splitNonEmpty(userBean.getOtherImg(), ",");
        } else {
            images = new ArrayList<>();
        }
        // The own profile gets one extra slot: the index equal to images.size() is the add cell,
        // shown without loading an image. For example, 3 images on your own profile gives count 4:
        // slots 0-2 load images and slot 3 is the add cell. A visitor gets count 3. Slots past
        // count are hidden.
        int count = images.size();
        // 本人主页多一个添加图片的格子
        if (PreferenceUtil.getString("userId").equals(String.valueOf(userId))) count++;
        // All eight cells are hidden first, so cells from an earlier, longer list do not stay
        // visible.
        for (ViewGroup item : itemViews) item.setVisibility(View.GONE);
        for (int i = 0; i < count; i++) {
            // count can exceed eight. Eight images on one's own profile gives count 9, and slot 8
            // is skipped, so no add cell appears.
            if (itemViews.length > i) {
                // The tag carries the slot index that the click handler passes to openPhoto.
                itemViews[i].setTag(i);
                itemViews[i].setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        Object tag = v.getTag();
                        if (tag != null) openPhoto((int) tag);
                    }

                    @Override
                    protected void onFastClick(View v) {

                    }
                }));
                ImageView imgAdd = itemViews[i].findViewById(R.id.img_add);
                // The add cell clears any Glide request on the reused ImageView, so an old image
                // cannot land later, then restores the saved icon.
                if (images.size() == i) {
                    itemViews[i].setVisibility(View.VISIBLE);
                    Glide.with(activity).clear(imgAdd);
                    imgAdd.setImageDrawable(slotDrawables[i]);
                } else {
                    // An empty URL hides its cell.
                    String url = images.size() > i ? images.get(i) : "";
                    if (!TextUtils.isEmpty(url)) {
                        itemViews[i].setVisibility(View.VISIBLE);
                        Glide.with(activity).load(url).apply(CommonUtils.getRoundedCornerOptions())
                                .into(imgAdd);
                    } else {
                        itemViews[i].setVisibility(View.GONE);
                    }
                }
            }
        }
        ((PersonnalInfoPresenter) presenter).loadConfig();
    }

    /**
     * An index at or past the image count is the add cell and acts like the edit button. For
     * example, with 3 images, slot 3 opens editing, while slots 0 to 2 show that image in a
     * dialog.
     */
    private void openPhoto(int i) {
        EventTracker2.trackEvent(activity, "GRBQ-DJTP", "GRBQ-DJTP");
        if (images.size() <= i) {
            onViewClicked(findViewById(R.id.share_iv));
        } else {
            new ImageShowDialog(this, R.style.DialogTheme).loadImage(images.get(i));
        }
    }

    /**
     * Relation failures leave the page as it is.
     */
    @Override
    public void onRelationError() {
    }

    /**
     * The icon and followStatus follow the returned status, and "关注成功" (followed) is shown.
     */
    @Override
    public void onFollowSuccess(RelationFollowResponse response) {
        this.updateFollowIcon(response.getStatus());
        com.blankj.utilcode.util.ToastUtils.showShort("关注成功");
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Stores the new status but only changes the icon when it is 2 or 4.
     */
    @Override
    public void onUnfollowSuccess(RelationFollowResponse response) {
        this.followStatus = response.getStatus();
        if (response.getStatus() == 2 || response.getStatus() == 4) {
            imgFollowStatus.setImageResource(R.mipmap.img_person_guanzhu);
        }
    }

    @Override
    public void showLoading() {
    }

    /**
     * Only isInTheRoom == 1 counts as being in a room; the label then shows with a looping
     * animation.
     */
    @Override
    public void showVoiceRoom(VoiceFindUserRoomBean response) {
        boolean isInRoom = response.getIsInTheRoom() == 1;

        voiceRoomLabel.setVisibility(isInRoom ? View.VISIBLE : View.GONE);
        if (isInRoom) {
            if (roomStatusLottie != null) {
                roomStatusLottie.setAnimation(R.raw.homepage_voice);
                roomStatusLottie.setRepeatCount(ValueAnimator.INFINITE);
                roomStatusLottie.playAnimation();
            }
        }

        // Only after a label tap does the response enter the room, or report "TA已离开房间" (they left
        // the room) and hide the label.
        if (waitingRoomEnter) {
            if (isInRoom) {
                roomId = response.getRoomId();
                // A true result from checkRoomEntryForActivity blocks the entry before "closeroom"
                // is posted.
                if (CommonUtils.checkRoomEntryForActivity(activity, roomId)) return;
                EventBus.getDefault().post(new PubEventBusBean("closeroom"));
                Map<String, String> map = new HashMap<>();
                map.put("voiceRoomId", roomId);
                map.put("voiceRoomIdtype", "personal_activity");
                map.put("last_referrer", "个人主页");
                ActToActManager.toActivity("/voice/VoiceRoomActivity", map);
            } else {
                com.blankj.utilcode.util.ToastUtils.showShort("TA已离开房间");
                voiceRoomLabel.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Config arrives after each profile load and drives the tab set.
     */
    @Override
    public void showConfig(ConfigBean response) {
        setupTabs(response);
    }


    /**
     * Shows the profile images as an auto-playing banner, 3000 ms per slide.
     */
    private void setupBanner(List<String> images) {
        banner.setImages(images).setImageLoader(new BannerImageLoader()).setIndicatorGravity(6).setBannerStyle(1).b(true)
                .a(false).setDelayTime(3000).start();
    }

    /**
     * Any code other than 1 to 4 is stored but keeps the current icon.
     */
    private void updateFollowIcon(int status) {
        this.followStatus = status;
        if (status == 2 || status == 4) {
            imgFollowStatus.setImageResource(R.mipmap.img_person_guanzhu);
        } else if (status == 1) {
            imgFollowStatus.setImageResource(R.mipmap.img_person_yiguanzhu);
        } else if (status == 3) {
            imgFollowStatus.setImageResource(R.mipmap.img_person_haoyou);
        }
    }

    /**
     * The voice channel is paused before playback and resumed in stopVoice on completion, error or
     * IOException. The source is prepared off the main thread and plays once it is ready.
     */
    private void playVoice(final String voiceUrl) {
        PermissionUtils.requestPermissions(PersonnalInfoActivity.this, permissions, new PermissionAllowedCallback() {
            @Override
            public void onAllowed(boolean allow) {
                // Denied permissions only show a toast, and nothing plays.
                if (allow) {
                    try {

                        VoiceModule.pauseChannel();
                        isPlaying = true;
                        mediaPlayer = new MediaPlayer();

                        if (StringUtils.isNotNullOrEmpty(voiceUrl))
                            mediaPlayer.setDataSource(voiceUrl);
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                stopVoice(true);
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                stopVoice(false);
                                // Returning true marks the error as handled, so MediaPlayer does
                                // not also call the completion listener.
                                return true;
                            }
                        });
                        mediaPlayer.setVolume(1, 1);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Playback and the playing animation start only once async
                                // preparation is done.
                                mp.start();

                                voicePlayAnim.setAnimation(R.raw.voice_player);
                                voicePlayAnim.setRepeatCount(ValueAnimator.INFINITE);
                                voicePlayAnim.playAnimation();
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        stopVoice(false);
                    }
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.permission_for_all));
                }
            }
        });
    }

    /**
     * Can run when nothing is playing: it then only resumes the channel, logs and resets the
     * animation. Listeners are detached before stop and release, so teardown cannot call back into
     * this method.
     */
    private void stopVoice(boolean isComplete) {
        VoiceModule.resumeChannel();
        isPlaying = false;
        if (isComplete) {
            AppLogger.log(TAG_A, "播放完成");
        } else {
            AppLogger.log(TAG_A, "播放失败");
        }
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            try {
                // stop() throws IllegalStateException in states it does not allow, such as before
                // preparation; the catch lets reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (voicePlayAnim != null) {
            voicePlayAnim.cancelAnimation();
            voicePlayAnim.setBackground(ContextCompat.getDrawable(activity, R.mipmap.ic_voice_play));
        }
    }

    /**
     * Stops any playback and resumes the channel; unregistering pairs with the register in
     * onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopVoice(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Also called directly from openPhoto with the share_iv view for the grid's add cell.
     */
    @OnClick({R.id.iv_return, R.id.share_iv, R.id.ll_chat,R.id.img_follow_status,R.id.mine_id_copy_iv,R.id.receive_gift_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Posts the same refresh event as onBackPressed before closing.
                EventBus.getDefault().post(new PubEventBusBean("commidityStatusRefresh"));
                finish();
                break;
            case R.id.share_iv:// 编辑
                // Request code 1001 is matched in onActivityResult, which reloads the profile.
                refreshDynamic();
                startActivityForResult(EditPersonInfoActivity.newIntent(activity, userBean), 1001);
                break;
            case R.id.ll_chat://私聊我
                EventTracker2.trackEvent(activity, "GRBQ-DJLYL", "GRBQ-DJLYL");
                // Blacklisted users get a toast saying chat is blocked, before any guest check.
                if (QqUtils.containsItem(blackIds, "" + userId)) {
                    ToastUtils.showShortToast("已在黑名单中，无法进行聊天");
                    return;
                }
                refreshDynamic();
                if (IMLoginHelper.redirectIfGuest(this)) return;

                // The chat opens with the name currently shown in the header.
                SingleChatActivity.start(this, "" + userId, tvUserName.getText().toString(), false,"个人主页");
                break;
            case R.id.img_follow_status: //关注状态
                EventTracker2.trackEvent(activity, "GRBQ-DJGZ", "GRBQ-DJGZ");
                // Codes 1 and 3 ask for confirmation, then unfollow with the current code; codes 2
                // and 4 follow after the guest check. Any other code does nothing.
                if (followStatus == 1 || followStatus == 3) {
                    final Dialog dialog = DialogUtils.showSubmitCancelDialog(activity, "不再关注对方？");
                    dialog.findViewById(R.id.tv_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ((PersonnalInfoPresenter) presenter).unfollowUser(new RelationFollowRequest(userId, followStatus));
                        }
                    }));
                } else if (followStatus == 2 || followStatus == 4) {
                    if (IMLoginHelper.redirectIfGuest(this)) return;
                    ((PersonnalInfoPresenter) presenter).followUser(new RelationFollowRequest(userId));// 关注
                }
                break;
            case R.id.mine_id_copy_iv: //点击按钮复制
                // Copies the user number only when it is shown.
                if (!TextUtils.isEmpty(tvUsernumber.getText().toString())){
                    StringUtils.copyToClipboard(PersonnalInfoActivity.this, tvUsernumber.getText().toString());
                    com.blankj.utilcode.util.ToastUtils.showShort("复制成功");
                }
                break;
            case R.id.receive_gift_view:// 收到的礼物view
                EventTracker.onEvent(activity, "receive_gift_view");
                // Guests are redirected before the received gifts list opens.
                if (IMLoginHelper.redirectIfGuest(this)) return;
                ReceiveGiftActivity.start(this,String.valueOf(this.userId));
                break;
        }
    }



    /**
     * Only a RESULT_OK return from the edit screen (1001) reloads the profile, which then rebuilds
     * the grid, banner and tabs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 1001) {
            ((PersonnalInfoPresenter) presenter).loadPersonalInfo(new PersonnalInfoRequest(userId));
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted after super has started finishing the page.
        super.onBackPressed();
        EventBus.getDefault().post(new PubEventBusBean("commidityStatusRefresh"));//返回个人信息刷新商品状态
    }

    /**
     * Runs on the main thread, and only for entries tagged "personal_activity": type 2 says the
     * user's own room is frozen, type 3 that the room is frozen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showVoiceDialog(ShowVoiceDialogEventBean bean) {
        if (bean.getType() == 2 && bean.getEntryType().equals("personal_activity")) {
            DialogUtils.showSingleTextDialog(this, "你的房间涉嫌违规已被冻结，如有\n疑问请联系客服~", "好的");
        } else if (bean.getType() == 3 && bean.getEntryType().equals("personal_activity")) {
            DialogUtils.showSingleTextDialog(this, "房间涉嫌违规已被冻结，先去其\n他房间逛逛吧~", "好的");
        }
    }

    /**
     * Public hook that closes the page.
     */
    public void closePage() {
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The dynamic feed is released whenever the page leaves the foreground.
        refreshDynamic();
    }

    /**
     * Default thread mode, so this runs on the posting thread; the "smzwc" event reloads the
     * profile and all that follows from it.
     */
    @Subscribe
    public void commonEvent(PubEventBusBean item) {
        if (item != null) {
            if (item.getParamStr().equals("smzwc")) {
                ((PersonnalInfoPresenter) presenter).loadPersonalInfo(new PersonnalInfoRequest(userId));// 刷一下数据
            }
        }
    }

}
