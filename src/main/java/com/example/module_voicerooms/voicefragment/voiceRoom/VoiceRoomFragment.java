/*
 * Runs the voice room hall screen: a banner carousel, three ranking cards and a tabbed pager with
 * one VoiceRoomInfoFragment per room tag. On view creation it shows the loading state and calls
 * requestData, which asks a RoomRankPresenter for room info and three rank lists. The presenter
 * answers through showRoomInfo, showRankList and showError. showRoomInfo rebuilds the banners, tab
 * names and tab fragments from the server data, and the tab listener restyles titles and refreshes
 * the selected page. EventBus events can switch the selected tab or reload the room info.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.image.ImageLoader;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.TabLayoutUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.RankIndexBean;
import com.example.module_commonlib.bean.response.RankListTotalResponse;
import com.example.module_commonlib.bean.response.VoiceRoomFindBean;
import com.example.module_commonlib.bean.response.VoiceRoomInfoBean;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.example.module_voicerooms.voicefragment.voiceRoomInfo.VoiceRoomInfoFragment;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.eventbean.TypeTabEventBusBean;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/voice/VoiceRoomFragment")
public class VoiceRoomFragment extends BaseMvpFragment implements RoomRankContract.View2, OnBannerListener {

    /**
     * UI部分
     */

    @BindView(R2.id.voice_room_banner)
    Banner vrBanner;   // 轮播图
    @BindView(R2.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R2.id.voice_room_tab_layout)
    TabLayout mTabLayout; // 悬浮的tabLayout
    @BindView(R2.id.voice_room_viewpager)
    ViewPager mViewPager; // 滑动的fragment
    @BindView(R2.id.rl_voice_frag)
    RelativeLayout rlVoiceFrag;
    @BindView(R2.id.ceilinglayout)
    CeilingLayout ceilinglayout;
    @BindView(R2.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    int tabIndex;
    /**
     * rankTitles and rankBackgrounds are indexed by rank slot 0 to 2, the same slots as
     * rankLayouts.
     */
    private String[] rankTitles;
    private int[] rankBackgrounds;

    /**
     * 数据部分
     */
    private List<VoiceRoomFindBean.DataBean.RoomTagsBean> roomTags;// 从服务器获取到的房间tag信息
    private List<VoiceRoomFindBean.DataBean.BannersBean> banners; // 广告
    private TabsAdapter tabsAdapter; // 滑动fragment的适配器
    private List<String> tabNames;
    private List<Fragment> tabFragments;
    private Unbinder unbinder;

    @Override
    public MvpPresenter createPresenter() {
        // The presenter is a RoomRankPresenter; requestData and refreshRoomList cast presenter to
        // RoomRankContract.Presenter and rely on this.
        return createPresenter44();
    }

    public static VoiceRoomFragment newInstance() {
        Bundle args = new Bundle();

        VoiceRoomFragment fragment = new VoiceRoomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RoomRankPresenter createPresenter44() {
        return new RoomRankPresenter(this);
    }


    private ImageLoader imageOptions;

    /**
     * Holds the rank cards in slot order rank0, rank1, rank2; it is refilled in onCreateView and
     * emptied in onDestroyView.
     */
    private List<RelativeLayout> rankLayouts = new ArrayList<>();
    private int selectedIndex = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.voice_module_fragment_lay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 视图重建时不重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The placeholder and the error image are both img_head_mindle.
        imageOptions = new ImageLoader(parentActivity, R.mipmap.img_head_mindle, R.mipmap.img_head_mindle);

        // The list field outlives the view, so without this clear a rebuilt view would append
        // three more cards while the old cards kept slots 0 to 2.
        rankLayouts.clear();
        rankLayouts.add(view.findViewById(R.id.rank0));
        rankLayouts.add(view.findViewById(R.id.rank1));
        rankLayouts.add(view.findViewById(R.id.rank2));
        // Slot order is rankTitle1, rankTitle0, rankTitle2, so slot 0 shows the rankTitle1 string.
        rankTitles = new String[]{
                getString(R.string.rankTitle1),
                getString(R.string.rankTitle0),
                getString(R.string.rankTitle2)
        };
        rankBackgrounds=new int[]{R.mipmap.bg_voice_rank,R.mipmap.bg_voice_rank1,R.mipmap.bg_voice_rank2};
        for (int i = 0; i < rankLayouts.size(); i++) {
            // The slot index stored as the tag is sent as "rankType" on click; for example, the
            // third card opens the list with rankType 2.
            rankLayouts.get(i).setTag(i);
            rankLayouts.get(i).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A guest is redirected and the rank screen is not opened.
                    if (IMLoginHelper.checkGuestRedirect()) {
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("rankType", v.getTag());
                    ActToActManager.toActivity("/main/RankListTotalActivity", params);
                    EventTracker.onEvent(parentActivity, "click_contribution_rank_all");
                }
            }));
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ceiling offset is dp_20 converted to pixels.
        ceilinglayout.setCeilingOffset((int) getResources().getDimension(R.dimen.dp_20));
        // 开启NestedScroll
        ceilinglayout.setNestedScrollingEnabled(true);
        ceilinglayout.setScrollListener(new CeilingLayout.ScrollListener() {
            @Override
            public void onScroll(int diffY) {
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats all four requests of the first load.
                requestData();
            }
        });

        // The adapter is created once per view; showRoomInfo fills it and attaches it to the
        // pager.
        tabsAdapter = new TabsAdapter(getChildFragmentManager());

        setupTabLayout();

        // The loading state stays until showRoomInfo or showError replaces it.
        multipleStatusView.showLoading();

        requestData();
    }


    /**
     * 构建tabLayout
     */
    private void setupTabLayout() {
        // 设置标签附近的内容
        mTabLayout.setPadding(15, 0, 0, 0);

        // The selected tab gets the large text size and a visible underline sized to its title,
        // and an unselected tab gets the small size and a hidden underline. A custom view is
        // created on demand when a tab has none yet.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View mTabView = tab.getCustomView();
                int position = tab.getPosition();
                // Reports the tab index and, through reportTabSelected, the tab name before any
                // view work.
                reportTabSwitch(position);

                if (null == mTabView) {
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }

                // 找到Custom View的内部元素
                TextView mTabTextView = tab.getCustomView().findViewById(R.id.text1);
                mTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_18));
                mTabTextView.setPadding(0, 0, 0, 5);

                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                // The underline is 1.2 times the title width, so a 100 px title gives 120 px;
                // before layout the width is 0 and the underline keeps its layout width.
                double xiahuaWidth = mTabTextView.getWidth() * 1.2;
                if (xiahuaWidth != 0) {
                    ll_xiahua.getLayoutParams().width = new Double(xiahuaWidth).intValue();
                }
                ll_xiahua.setVisibility(View.VISIBLE);

                // 选中逻辑
                VoiceRoomInfoFragment fragment = (VoiceRoomInfoFragment) tabFragments.get(tab.getPosition());
                fragment.refreshRooms();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View mTabView = tab.getCustomView();
                if (null == mTabView) {
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }

                TextView mTabTextView = tab.getCustomView().findViewById(R.id.text1);

                mTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_14));
                mTabTextView.setPadding(0, 0, 0, 5);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                ll_xiahua.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 上报tab切换
     */
    private void reportTabSwitch(int position) {
        //上报tab切换
        EventTracker.onEventWithLabel(parentActivity,
                "switch_room_tab", String.valueOf(position));
        // Falls back to an empty name when tabNames has no entry at that position.
        reportTabSelected(tabNames.size() > position ? tabNames.get(position) : "");
    }

    /**
     * Sends one room info request with tagId 1 and platform 1, then three rank requests with the
     * type and subType pairs (1,1), (2,1) and (4,3). Each rank response is placed in the card
     * chosen by its type in showRankList.
     */
    public void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", 1);
        params.put("platform", 1);
        ((RoomRankContract.Presenter) presenter).loadRoomInfo(params);

        // A fresh map is built for each request, so each call keeps its own parameters.
        HashMap<String, Object> params2 = new HashMap<>();
        int type = 1;
        int subType = 1;
        params2.put("type", type);
        params2.put("subType", subType);
        ((RoomRankContract.Presenter) presenter).loadRankList(params2);

        params2 = new HashMap<>();
        type = 2;
        subType = 1;
        params2.put("type", type);
        params2.put("subType", subType);
        ((RoomRankContract.Presenter) presenter).loadRankList(params2);

        params2 = new HashMap<>();
        type = 4;
        subType = 3;
        params2.put("type", type);
        params2.put("subType", subType);
        ((RoomRankContract.Presenter) presenter).loadRankList(params2);
    }

    /**
     * 选择tab事件处理类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelectEvent(TypeTabEventBusBean bean) {
        // Only events for tag 1 are handled. The tab id is compared with each room tag id and the
        // pager jumps to the match, with the last match winning; nothing happens until roomTags is
        // loaded.
        if (bean.getTagId() == 1) {
            if (StringUtils.isNotNullOrEmpty(bean.getTabId()) && roomTags != null) {
                for (int i = 0; i < roomTags.size(); ++i) {
                    if (bean.getTabId().equals(roomTags.get(i).getTagId())) {
                        mViewPager.setCurrentItem(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHermesEvent(PubEventBusBean bean) {
        // Only the parameter string "voice_room_refresh" triggers a reload; other events are
        // ignored.
        if (bean != null && bean.getParamStr().equals("voice_room_refresh")) {
            refreshRoomList();
        }
    }

    @Override
    public void showRankList(RankListTotalResponse data) {
        if (data==null){
            return;
        }

        List<RankIndexBean> list = data.getList();

        // Maps the response type to a slot: type 1 goes to slot 0, type 2 to slot 1, and type 4
        // (turned into 3) to slot 2. Type 3 also lands in slot 2, while type 0 and types 5 and
        // above are dropped.
        int index = data.getType();
        if (index == 4) {
            index = 3;
        }
        index--;
        if (index < 0 || index >= 3) {
            return;
        }
        // After onDestroyView empties rankLayouts, this check makes late responses do nothing.
        if (index < rankLayouts.size()) {
            RelativeLayout layout = rankLayouts.get(index);
            layout.setBackgroundResource(rankBackgrounds[index]);
            layout.setVisibility(View.VISIBLE);

            TextView titleTextView = layout.findViewById(R.id.title);
            titleTextView.setText(rankTitles[index]);
            // Icons are filled only when there are at least three entries: icon0 gets the second
            // entry, icon1 the first and icon2 the third.
            if (null!=list&&list.size()>=3){
                loadRankIcon((ImageView) layout.findViewById(R.id.icon0),list.get(1).getIcon());
                loadRankIcon((ImageView) layout.findViewById(R.id.icon1),list.get(0).getIcon());
                loadRankIcon((ImageView) layout.findViewById(R.id.icon2),list.get(2).getIcon());
            }
        }
    }

    @Override
    public void onRankLoadFailed() {
    }

    /**
     * Loads a cropped image into iconView, with img_head_mindle as the placeholder.
     */
    private void loadRankIcon(ImageView iconView,String iconUrl){
        ImageLoadHelper.loadCropped(parentActivity,iconUrl,
                R.mipmap.img_head_mindle,iconView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHermesEvent(ArrayList<VoiceRoomInfoBean.RankListBean> data) {
    }

    /**
     * Reloads only the room info and not the rank lists; showRoomInfo then rebuilds the tabs.
     */
    public void refreshRoomList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tagId", 1);
        params.put("platform", 1);
        ((RoomRankContract.Presenter) presenter).loadRoomInfo(params);
    }

    /**
     * Banner images follow the order of the URLs, which matches banners, so OnBannerClick can
     * index banners directly by position.
     */
    private void setupBanner(Banner banner, List<String> adBitmaps) {
        banner.setImages(adBitmaps)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void showRoomInfo(VoiceRoomFindBean.DataBean dataBean) {
        // Null data shows the empty state; otherwise the content is shown before the lists are
        // parsed.
        if (dataBean == null) {
            multipleStatusView.showEmpty();
            return;
        } else {
            multipleStatusView.showContent();
        }
        // 1.加载广告数据
        banners = dataBean.getBanners();
        // With no banners, the carousel keeps whatever it showed before.
        if (!ListUtils.isEmpty(banners)) {
            List<String> adBitmaps = new ArrayList<>();
            for (int i = 0; i < banners.size(); i++) {
                adBitmaps.add(banners.get(i).getImg());
            }
            setupBanner(vrBanner, adBitmaps);
        }
        // 2.加载房间数据
        roomTags = dataBean.getRoomTags();
        if (!ListUtils.isEmpty(roomTags)) {
            // The lists are reused and cleared, so a reload replaces the tabs instead of appending
            // to them.
            if (tabFragments == null) {
                tabFragments = new ArrayList();
            } else {
                tabFragments.clear();
            }
            if (tabNames == null) {
                tabNames = new ArrayList();
            } else {
                tabNames.clear();
            }

            if (roomTags != null) {
                for (VoiceRoomFindBean.DataBean.RoomTagsBean roomTag : roomTags) {
                    tabFragments.add(VoiceRoomInfoFragment.newInstance(roomTag.getTagId() + "", roomTag.getTagName()));
                    tabNames.add(roomTag.getTagName());
                }
            } else {
                return;
            }
            // 加载到adapter中
            tabsAdapter.setTitles(tabNames);
            // The offscreen limit equals the tab count, so every tab page stays alive once
            // created.
            mViewPager.setOffscreenPageLimit(tabNames.size());
            tabsAdapter.addFragments(tabFragments);

            mViewPager.setAdapter(tabsAdapter);

            float space = getResources().getDimension(R.dimen.dp_10);
            // Sets a dp_10 margin on each side, and hides the built-in indicator with height 0
            // because the custom underline marks the selected tab.
            TabLayoutUtils.setTabMargins(mTabLayout, (int) space, (int) space);
            mTabLayout.setSelectedTabIndicatorHeight(0);
            // setupWithViewPager creates one tab per adapter page, which is why the loop below
            // attaches custom views afterwards.
            mTabLayout.setupWithViewPager(mViewPager);

            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab mTab = mTabLayout.getTabAt(i);
                if (mTab != null) {
                    if (mTab.getCustomView() == null) {
                        mTab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                    }
                    TextView mTabTextView = mTab.getCustomView().findViewById(R.id.text1);
                    LinearLayout ll_xiahua = mTab.getCustomView().findViewById(R.id.ll_xiahua);
                    mTabTextView.setText(tabNames.get(i));
                    // The first tab is styled as selected at first; when another tag is marked
                    // selected below, the pager switch selects that tab and the listener restyles
                    // it.
                    if (i == 0) { // 第零个为选中状态
                        mTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_18));
                        mTabTextView.setPadding(0, 0, 0, 5);
                        double xiahuaWidth = mTabTextView.getWidth() * 1.2;
                        if (xiahuaWidth != 0) {
                            ll_xiahua.getLayoutParams().width = new Double(xiahuaWidth).intValue();
                        }
                        ll_xiahua.setVisibility(View.VISIBLE);
                    } else {
                        mTabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_14));
                        mTabTextView.setPadding(0, 0, 0, 5);
                        ll_xiahua.setVisibility(View.INVISIBLE);

                    }
                }
            }
            // Moves the pager to the tag marked selected; if several are marked, the last one
            // wins.
            for (int i = 0; i < roomTags.size(); i++) {
                if (roomTags.get(i).isSelected()) {
                    mViewPager.setCurrentItem(i);
                }
            }

            if (roomTags.size() == 0) {
                multipleStatusView.showEmpty();
            } else {
                multipleStatusView.showContent();
            }


        } else {
            multipleStatusView.showEmpty();
        }

    }

    @Override
    public void showError(Throwable e) {
        // An UnknownHostException shows the no-network state, and any other error shows the
        // generic error view.
        if (e instanceof UnknownHostException) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // A guest is redirected and the banner target is not opened.
        if (IMLoginHelper.checkGuestRedirect()) {
            return;
        }
        // Jumps using the type and the type parameter of the banner at the clicked position.
        JumpCommonManager.nativeJump(parentActivity, banners.get(position).getType(), banners.get(position).getTypeParam());
        EventTracker2.trackEventWithLabel(parentActivity, "LTS-GGDJ",
                "聊天室-广告");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans the whole fragment lifetime, across view rebuilds, and ends only
        // here.
        EventBus.getDefault().unregister(this);
    }



    /**
     * Sends a "hall" event that carries the fixed page key and the tab name.
     */
    private void reportTabSelected(String name) {
        Map<String,Object> map = new HashMap<>();
        map.put("current_page", "currPage_VOI");
        map.put("tab_name",name);
        EventTracker2.trackEvent(parentActivity,"hall",map);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The card list and the background ids are dropped with the view; onCreateView rebuilds
        // both.
        rankLayouts.clear();
        rankBackgrounds=null;
    }

}
