/*
 * Hosts a screen that combines a campaign banner, a tab strip of game pages inside a scroll
 * container, and a chain of startup dialogs, all fed by two presenter requests. onCreateView
 * registers for EventBus and binds views, then initData asks the presenter for the page list and
 * the init data. The list result arrives in showDiscoverList, which rebuilds the banner and tabs;
 * the init result arrives in showDiscoverInit, which stores agreement, callboard and sign-in state
 * and starts the dialogs. Each dialog step opens the next from its own button callbacks:
 * youth-mode dialog, agreement, the timed callboard queue, then sign-in. EventBus links the
 * fragment to scroll and tab-selection events until onDestroy unregisters it and cancels the
 * callboard timer.
 */
package com.example.module_main.cores.fragment.homefragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.TabLayoutUtils;
import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.AddOrderBean;
import com.example.module_commonlib.bean.response.AccompanyKanbanBean;
import com.example.module_commonlib.bean.response.CheckInBean;
import com.example.module_commonlib.bean.response.DiscoverInitBean;
import com.example.module_commonlib.bean.response.DiscoverListBean;
import com.example.module_commonlib.bean.response.SignInBean;
import com.example.module_commonlib.eventbusbean.UserIdOkamiEvent;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.manager.ActToActManager;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.di.config.ApiConfig;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_commonlib.widget.GameSelectPopupWindow;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.cores.activity.discover.DiscoverActivity;
import com.example.module_main.cores.activity.order.orderresults.OrderResultsCommintActivity;
import com.example.module_main.cores.adapter.DiscoverInfoAllAdapter;
import com.example.module_main.cores.adapter.DiscoverKanbanOrderAdapter;
import com.example.module_main.mainutils.UserUtils;
import com.example.module_main.widge.webviewwidget.CustomWebView;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;
import com.tencent.qcloud.uikit.common.utils.UIUtils;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.eventbean.TypeTabEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发现页面
 */
public class DiscoverFragment extends BaseMvpFragment implements DiscoverInfoAllAdapter.OnGameClickListener, DiscoverKanbanOrderAdapter.OrderClickListener, DiscoverContract.View, com.youth.banner.listener.OnBannerListener {

    /**
     * Context captured in onAttach and used for the banner, callboard and game-click jumps and for
     * event tracking.
     */
    private Context context;

    @BindView(R.id.rl_discover_frag)
    RelativeLayout rlDiscoverFrag;
    @BindView(R.id.iv_discover_select)
    ImageView iv_discover_select;
    /**
     * banner
     */
    @BindView(R.id.banner)
    Banner cmBanner;
    /**
     * Scroll container whose position drives the "scrollToUp" and "scrollToDown" events posted
     * from initData's listener.
     */
    @BindView(R.id.ceilinglayout)
    CeilingLayout ceilinglayout;


    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    /**
     * Switches between loading, content, empty, error and no-network states; its retry button
     * sends both requests again.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    int index;

    private TabsAdapter tabsAdapter;
    private List<String> tabTitles; //tab标题
    private List<Fragment> pageFragments; //tab页面集合
    private List<String> gameIds;
    /**
     * Game id passed through newInstance; showDiscoverList uses it once to pick the starting tab
     * and then clears it, so later reloads keep currentTabIndex instead.
     */
    private String gameId;


    /**
     * Callboards from the init response; showCallboardList filters them against shownCallboardIds
     * into pendingCallboards.
     */
    private List<DiscoverInitBean.DataBean.CallboardBean> callboards;
    /**
     * Callboards not yet recorded as shown; showNextCallboard walks this list using
     * callboardIndex.
     */
    private List<DiscoverInitBean.DataBean.CallboardBean> pendingCallboards;
    /**
     * Ids saved under "callborad_Ids"; an id is added once when its dialog is opened or closed,
     * and the list is written back straight away.
     */
    private List<String> shownCallboardIds;
    /**
     * Created on first use with the first pending callboard's times as its duration; cancelled in
     * onDestroy.
     */
    private CallboardCountDownTimer callboardTimer;
    /**
     * Copy of the "Callboard_show" preference, read in initData before that method stores true, so
     * it holds the value left by an earlier run; when false, showNextDialog skips agreement and
     * callboards and goes to sign-in.
     */
    private boolean callboardShown;
    /**
     * Position in pendingCallboards of the next dialog; incremented after each one is shown.
     */
    private int callboardIndex = 0;
    /**
     * isReadAgreement from the init response; 0 makes showAgreementIfNeeded open the agreement
     * dialog, any other value goes on to the callboards.
     */
    private int agreementStatus;

    /**
     * Set from the init response and forced true when sign-in is confirmed, so later steps of the
     * chain do not reopen the sign-in dialog.
     */
    private boolean checkedIn = false;
    private int cumulativeCheckIn;
    /**
     * Zero-based index into rewardList, derived as the response count minus one; a count of 3
     * selects rewardList.get(2), which showCheckIn passes to the success dialog.
     */
    private int signInIndex;
    private List<SignInBean> rewardList;
    private List<String> gameNames;
    /**
     * Games from the list response; their order matches the pager pages, so an index found here is
     * used directly as a pager position.
     */
    private List<DiscoverListBean.DataBean.GameBean> games;
    /**
     * Page to select after the tabs are rebuilt; set from gameId on the first load or saved by
     * refreshCurrentTab before a reload.
     */
    private int currentTabIndex = 0;
    /**
     * Campaigns behind the banner; banner position n maps to campaigns.get(n) because the images
     * are added in the same order.
     */
    private List<DiscoverListBean.DataBean.CampaignBean> campaigns;

    @Override
    public MvpPresenter createPresenter() {
        // The presenter returned here is kept by the base class as presenter and cast to
        // DiscoverContract.Presenter for every request below.
        return newPresenter();
    }

    /**
     * Create a new instance of DiscoverFragment, providing "gameId"
     *
     * @return A new instance of fragment DiscoverFragment.
     */
    public static DiscoverFragment newInstance(String gameId) {
        // The id travels in the arguments bundle so initData can read it back through
        // getArguments().
        Bundle args = new Bundle();
        DiscoverFragment fragment = new DiscoverFragment();
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_player_discover_fragment_lay, container, false);
        // The check avoids registering a second time when the view is recreated while the instance
        // is still registered, since EventBus throws for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binding must come before initData, which uses ceilinglayout, multipleStatusView and the
        // tab layout.
        ButterKnife.bind(this, view);

        initData();

        return view;
    }

    private void initData() {

        gameId = getArguments().getString("gameId");
        shownCallboardIds = PreferenceUtil.getList("callborad_Ids", String.class);
        // Read here, before the end of this method writes true, so the current launch still sees
        // the earlier value.
        callboardShown = PreferenceUtil.getBoolean("Callboard_show");
        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        // The same offset is subtracted in the scroll listener below to find the position where
        // the banner area is fully scrolled past.
        ceilinglayout.setCeilingOffset((int) getResources().getDimension(R.dimen.dp_20));
        ceilinglayout.setNestedScrollingEnabled(true);

        ceilinglayout.setScrollListener(new CeilingLayout.ScrollListener() {
            @Override
            public void onScroll(int y) {

                // A y of 0 means the container is back at the top; this fragment also receives the
                // "scrollToUp" event itself in onEvent and calls scrollToTop.
                if (y == 0) {
                    EventBus.getDefault().post(new PubEventBusBean("scrollToUp"));
                }
                // Fires only on an exact match: with a banner 400 px high and an offset of 40 px,
                // "scrollToDown" is posted when y is exactly 360.
                if (y == ll_banner.getHeight() - ceilinglayout.getCeilingOffset()) {
                    EventBus.getDefault().post(new PubEventBusBean("scrollToDown"));

                }

            }
        });


        // Loading stays visible until showDiscoverList or showDiscoverListError changes the state.
        multipleStatusView.showLoading();
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDiscoverData();
            }
        });
        // Tab listeners are installed before the request so tabs created later in showDiscoverList
        // get the selected and unselected styling.
        initTabLayout();
        loadDiscoverData();
        // Written after the flag was read above, so only later runs see true.
        PreferenceUtil.setBoolean("Callboard_show", true); //开关
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PubEventBusBean stringEventBusBean) {
        // Only "scrollToUp" is acted on; other messages such as "scrollToDown" or
        // "audio_pause_refresh" pass through.
        if (stringEventBusBean != null) {
            if (stringEventBusBean.getParamStr().equals("scrollToUp")) {
                scrollToTop();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelectEvent(TypeTabEventBusBean tabEventBusBean) {
        // Events with a tag id other than 0 are ignored here.
        if (tabEventBusBean.getTagId() != 0) {
            return;
        }

        if (games != null) {
            for (int i = 0; i < games.size(); i++) {
                // Every match moves the pager, so with duplicate game ids the last match wins.
                if (tabEventBusBean.getTabId().equals(games.get(i).getGameId())) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }

    }


    @OnClick(R.id.iv_discover_select)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_discover_select) {
            // The popup opens on the selected tab and returns a position used directly as pager
            // index, which relies on tabTitles, gameNames and the pages sharing one order.
            int currPosition = mTabLayout.getSelectedTabPosition();
            GameSelectPopupWindow popupWindow = new GameSelectPopupWindow(getActivity(), currPosition);
            popupWindow.setItemOnClickListener(new GameSelectPopupWindow.PopupItemOnClickListener() {
                @Override
                public void onPopuItemClick(int position, String msg) {
                    mViewPager.setCurrentItem(position);
                }
            });
            popupWindow.setDatas(tabTitles, gameNames);
            popupWindow.setCurrPosition(currPosition);
            // Anchored to the fragment's root view.
            popupWindow.showTop(getView());
        }
    }

    /**
     * 设置 tab 属性
     */
    private void initTabLayout() {
        // This padding is in raw pixels, while the margins below come from a dimension resource.
        mTabLayout.setPadding(15, 0, 0, 0);
        int tabMarginRight = (int) getResources().getDimension(R.dimen.dp_10);
        TabLayoutUtils.setTabMargins(mTabLayout, tabMarginRight, tabMarginRight);
        // A zero indicator height hides the built-in indicator; the ll_xiahua view inside each
        // custom tab view is shown for the selected tab instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中了tab的逻辑
                if (tab.getCustomView() == null) {
                    // The custom view is created on demand so the listener also works for tabs
                    // that do not have one yet.
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }

                TextView tabTextView = tab.getCustomView().findViewById(R.id.text1);


                // COMPLEX_UNIT_PX is used because getDimensionPixelOffset already returns pixels.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                tabTextView.setPadding(0, 0, 0, 12);
                LinearLayout ll_xihua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                int wm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int hm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // Measuring with UNSPECIFIED specs gives the text's natural width at the new size
                // before layout runs.
                tabTextView.measure(wm, hm);
                double newWidth = tabTextView.getMeasuredWidth();

                // A zero width leaves the underline's earlier width; a measured width of 120 px
                // sets the underline to 120 px.
                if (newWidth != 0) {
                    ViewGroup.LayoutParams lParams = ll_xihua.getLayoutParams();
                    Double doubleValue = new Double(newWidth);
                    int newIntDistance = doubleValue.intValue();
                    lParams.width = newIntDistance;
                }


                // Pairs with INVISIBLE in onTabUnselected; INVISIBLE keeps the underline's space
                // in layout, so switching tabs only toggles whether it is drawn.
                ll_xihua.setVisibility(View.VISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中了tab的逻辑

                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }

                TextView tabTextView = tab.getCustomView().findViewById(R.id.text1);
                // Unselected tabs go back to the smaller size and a bottom padding of 5 px against
                // 12 px for the selected one.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                tabTextView.setPadding(0, 0, 0, 5);

                LinearLayout ll_xihua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                ll_xihua.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 加载发现页面列表接口
     */
    public void loadDiscoverData() {
        ((DiscoverContract.Presenter) presenter).loadDiscoverList();
        ((DiscoverContract.Presenter) presenter).loadDiscoverInit();
    }

    public void scrollToTop() {
        // Scrolling to 0,0 brings the banner fully back into view.
        ceilinglayout.scrollTo(0, 0);
    }

    public void refreshCurrentTab() {
        // The page is saved first because showDiscoverList rebuilds the adapter and then restores
        // this index; only the list request is sent, so the init data and the dialog chain are not
        // requested again.
        currentTabIndex = mViewPager.getCurrentItem();
        ((DiscoverContract.Presenter) presenter).loadDiscoverList();


    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void userStartChange(UserIdOkamiEvent event) {

    }

    public DiscoverContract.Presenter newPresenter() {
        // Passes this fragment as the view, so results come back through the show methods below.
        return new DiscoverPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer may still be counting; cancelling keeps onFinish from opening a dialog after
        // the fragment is destroyed.
        if (callboardTimer != null) {
            callboardTimer.cancel();
        }
        // Unregistered in onDestroy rather than when the view goes, so registration lasts for the
        // whole instance, which is why onCreateView checks before registering.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void OnBannerClick(int position) {
        // When the helper reports a guest redirect, the banner jump and tracking are skipped.
        if (IMLoginHelper.checkGuestRedirect()) return;
        // position indexes campaigns directly because the banner images were built from campaigns
        // in order.
        JumpCommonManager.nativeJump(context, campaigns.get(position).getType(), campaigns.get(position).getTypeParam());
        EventTracker2.trackEvent(parentActivity, "FXY-GGDJ", "发现页-广告");
    }

    @Override
    public void showDiscoverList(DiscoverListBean.DataBean dataBean) {
        if (dataBean == null) {
            // A null body shows the empty state and leaves the existing banner and tabs as they
            // were.
            multipleStatusView.showEmpty();
        } else {
            multipleStatusView.showContent();

            campaigns = dataBean.getCampaign();

            // With no campaigns the banner is not reloaded and keeps whatever it showed before.
            if (!ListUtils.isEmpty(campaigns)) {
                List<String> imgs = new ArrayList<>();

                for (DiscoverListBean.DataBean.CampaignBean campaignBean : campaigns) {
                    imgs.add(campaignBean.getImg());
                }
                loadBanner(cmBanner, imgs);
            }

            games = dataBean.getGame();
            if (!ListUtils.isEmpty(games)) {
                // The lists are created on the first load and cleared on later ones before being
                // filled again.
                if (pageFragments == null)
                    pageFragments = new ArrayList<>();
                else
                    pageFragments.clear();

                if (tabTitles == null)
                    tabTitles = new ArrayList<>();
                else
                    tabTitles.clear();

                if (gameIds == null)
                    gameIds = new ArrayList<>();
                else
                    gameIds.clear();

                if (gameNames == null) {
                    gameNames = new ArrayList<>();
                } else {
                    gameNames.clear();
                }

                for (DiscoverListBean.DataBean.GameBean discoverItem : games) {
                }

                // Old tabs are removed before the adapter is replaced so setupWithViewPager
                // rebuilds them from the new titles.
                mTabLayout.removeAllTabs();

                tabsAdapter.setTitles(tabTitles);

                // An offscreen limit equal to the page count keeps every created game page alive
                // while switching tabs.
                mViewPager.setOffscreenPageLimit(tabTitles.size());
                mViewPager.removeAllViews();

                tabsAdapter.setFragments(pageFragments);
                mViewPager.setAdapter(tabsAdapter);
                // setupWithViewPager creates one tab per adapter page, which is why the styling
                // loop below walks getTabCount.
                mTabLayout.setupWithViewPager(mViewPager);

                // emptyView is inherited from the base class and may be null, hence the check.
                if (null != emptyView) {
                    emptyView.setVisibility(games.size() == 0 ? View.VISIBLE : View.GONE);
                }

                // Picks the tab for the id given to newInstance: for gameId "7" and game ids "3",
                // "7", "9", currentTabIndex becomes 1. The id is cleared afterwards so later
                // reloads keep the user's tab.
                if (StringUtils.isNotNullOrEmpty(gameId)) {  //判断区分的显示tab
                    for (int i = 0; i < games.size(); i++) {
                        if (gameId.equals(games.get(i).getGameId())) {
                            currentTabIndex = i;
                        }
                    }
                    gameId = null;
                }

                // Applies the same styling as the tab listener, keyed on currentTabIndex, so the
                // tabs are styled right after rebuilding without waiting for a selection change.
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                    if (tabAt != null) {
                        if (tabAt.getCustomView() == null) {
                            tabAt.setCustomView(R.layout.voice_module_tab_title_imvlay);
                        }
                        TextView tabTextView = tabAt.getCustomView().findViewById(R.id.text1);
                        LinearLayout ll_xihua = tabAt.getCustomView().findViewById(R.id.ll_xiahua);
                        // Title i goes to tab i, matching the order of adapter pages.
                        tabTextView.setText(tabTitles.get(i));
                        if (i == currentTabIndex) {
                            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));

                            int wm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int hm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            tabTextView.measure(wm, hm);
                            double newWidth = tabTextView.getMeasuredWidth();
                            if (newWidth != 0) {
                                ViewGroup.LayoutParams lParams = ll_xihua.getLayoutParams();
                                Double doubleValue = new Double(newWidth);
                                int newIntDistance = doubleValue.intValue();
                                lParams.width = newIntDistance;
                            }
                            tabTextView.setPadding(0, 0, 0, 12);
                            ll_xihua.setVisibility(View.VISIBLE);
                        } else {
                            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                            tabTextView.setPadding(0, 0, 0, 5);
                            ll_xihua.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Selecting the page last makes the pager agree with the tab styled as selected.
                mViewPager.setCurrentItem(currentTabIndex);
            } else {
                // An empty game list shows emptyView while the status view stays in its content
                // state.
                if (null != emptyView) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    private void showAgreementIfNeeded() {
        // The whole chain below this point is skipped while the "versionUpdataTag" preference is
        // true.
        if (!PreferenceUtil.getBoolean("versionUpdataTag")) {
            if (agreementStatus == 0) {
                // The agreement page address is built from ApiConfig's H5 base URL.
                showAgreementDialog(ApiConfig.H5_BASE_URL + "/agreen/index-agreement.html");
            } else {
                showCallboards();
            }
        }
    }


    private void showAgreementDialog(String getDiscoverInit) {

        // Built from the parent activity with the ShareDialog style.
        Dialog protocolDialog = new Dialog(parentActivity, R.style.ShareDialog);
        protocolDialog.setContentView(R.layout.dialog_web_content_lay);
        Window window = protocolDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //获取屏幕宽、高用
        Display display = window.getWindowManager().getDefaultDisplay();
        lp.gravity = Gravity.CENTER;
        // Sizes are fractions of the display: a 1080 × 1920 display gives a dialog 972 wide and
        // 1440 high.
        lp.height = (int) (display.getHeight() * 0.75);
        lp.width = (int) (display.getWidth() * 0.9);
        window.setAttributes(lp);
        // Outside taps do not close it, so the user has to press one of its two buttons.
        protocolDialog.setCanceledOnTouchOutside(false);
        CustomWebView protocolWebView = protocolDialog.findViewById(R.id.dialog_protocol_webview);
        protocolWebView.loadUrl(getDiscoverInit);

        protocolDialog.findViewById(R.id.dialog_protocol_center_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button closes the dialog and logs the user out; the dialog chain stops
                // here.
                protocolDialog.dismiss();
                UserUtils.userLoginOut(parentActivity);
            }
        }));

        protocolDialog.findViewById(R.id.dialog_protocol_cancel_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DiscoverContract.Presenter) presenter).downloadData();
                // The downloadData request is sent before closing (onDownloadSuccess logs when it
                // completes), and the chain then continues to the callboards.
                protocolDialog.dismiss();
                showCallboards();
            }
        }));

        protocolDialog.show();
    }

    @Override
    public void onSaveSuccess() {
        Logger.d("0320_666", "orderBeginSucc");
    }


    @Override
    public void hideLoading() {

    }

    private void showCallboards() {
        // 启动倒计时器
        if (!ListUtils.isEmpty(callboards)) {
            // Non-empty callboards go through the timed queue; otherwise sign-in is offered only
            // when not checked in and the "isyouke" preference is not "0".
            showCallboardList(callboards);
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showSignInDialog();
        }
    }


    private void showCallboardList(List<DiscoverInitBean.DataBean.CallboardBean> callboards) {
        // A fresh pending list is built on every call.
        pendingCallboards = new ArrayList<>();
        // With no recorded ids every callboard is pending; otherwise recorded ones are left out,
        // so three callboards with one recorded id leave two.
        if (!ListUtils.isEmpty(shownCallboardIds)) {
            for (DiscoverInitBean.DataBean.CallboardBean callboard : callboards) {
                if (!shownCallboardIds.contains(callboard.getId())) {
                    pendingCallboards.add(callboard);
                }
            }
        } else {
            pendingCallboards.addAll(callboards);
        }
        if (!ListUtils.isEmpty(pendingCallboards)) {
            DiscoverInitBean.DataBean.CallboardBean callboard = pendingCallboards.get(0);
            // The timer is built only once; its duration comes from the first pending callboard at
            // that moment, and CountDownTimer keeps that duration for later start calls.
            if (callboardTimer == null) {
                callboardTimer = new CallboardCountDownTimer(callboard.getTimes(), 1000, callboard);
            }
            callboardTimer.setCallboard(callboard);
            // The first dialog appears only when the countdown ends: times of 3000 gives a 3
            // second delay, after which onFinish calls showNextCallboard.
            callboardTimer.start();
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showSignInDialog();
        }

    }


    @Override
    public void showCheckIn(CheckInBean.DataBean dataBean) {
        // rewardList and signInIndex come from the latest init response; this result follows the
        // checkIn request sent from showSignInDialog.
        DialogUtils.showSignInSuccessDialog(getActivity(), rewardList.get(signInIndex), dataBean);
    }

    @Override
    public void showCheckInError(Throwable e) {

        ToastUtils.showShortToast("签到失败");
    }

    @Override
    public void showDiscoverInit(DiscoverInitBean.DataBean dataBean) {
        if (dataBean != null) {
            agreementStatus = dataBean.getIsReadAgreement();
            callboards = dataBean.getCallboard();
            checkedIn = dataBean.isCheckIn();
            cumulativeCheckIn = dataBean.getCumulativeCheckIn();
            // See signInIndex: a count of 1 gives index 0.
            signInIndex = dataBean.getCount() - 1;
            rewardList = dataBean.getRewardList();
            // When isProtectView is false the youth-mode dialog comes first, and its buttons
            // decide whether showNextDialog runs.
            if(!dataBean.isProtectView()) {
                showTeenagerDialog();
            } else {
                showNextDialog();
            }
        }
    }


    private void showSignInDialog() {
        // DialogUtils builds and shows the dialog; only its confirm button is wired here.
        Dialog dialog = DialogUtils.showSignInDialog(getActivity(), rewardList, signInIndex, cumulativeCheckIn);
        dialog.findViewById(R.id.btn_dialog_confirm).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventTracker.onEvent(context, "click_sign_done");
                // Set before the request so no later step reopens the dialog, even if checkIn
                // fails and showCheckInError shows a toast.
                checkedIn = true;
                ((DiscoverContract.Presenter) presenter).checkIn();

            }
        }));
    }

    @Override
    public void showDiscoverInitError(Throwable e) {
    }

    private void showNextCallboard() {
        // Each call shows at most one dialog; the next is opened from that dialog's buttons, so
        // callboards appear strictly one after another. When the list runs out, sign-in follows
        // under the same conditions used elsewhere.
        if (callboardIndex < pendingCallboards.size()) {
            DiscoverInitBean.DataBean.CallboardBean callboard = pendingCallboards.get(callboardIndex);
            showCallboardDialog(callboard);
            callboardIndex++;
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showSignInDialog();
        }
    }

    private void showTeenagerDialog() {
        Dialog dialog = DialogUtils.showYouthModeDialog(getActivity());
        // The ids for this dialog come from com.example.module_commonlib.R.
        dialog.findViewById(com.example.module_commonlib.R.id.ymodule_know_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(parentActivity, "click_know_teenagers");
                dialog.dismiss();
                showNextDialog();
            }
        }));
        dialog.findViewById(com.example.module_commonlib.R.id.ymodule_to_open_start_tv).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the route and closes the dialog without calling showNextDialog, so no
                // further dialogs follow.
                ActToActManager.toActivity("/main/YoungModuleActivity");
                dialog.dismiss();
            }
        }));
    }

    private void showNextDialog() {
        // See callboardShown for where this flag comes from.
        if (callboardShown) {
            showAgreementIfNeeded();
        } else if (!checkedIn && !PreferenceUtil.getString("isyouke").equals("0")) {
            showSignInDialog();
        }
    }

    private void showCallboardDialog(DiscoverInitBean.DataBean.CallboardBean callboard) {
        // The dialog shows the callboard image; both of its buttons are wired below.
        Dialog dialog = DialogUtils.showActivityDialog(getActivity(), callboard.getImg());
        dialog.findViewById(R.id.campaign_dialog_ll).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening and closing both record the id, save the list and advance the queue, so
                // either way this callboard is filtered out on a later init.
                JumpCommonManager.nativeJump(context, callboard.getType(), callboard.getTypeParam());
                EventTracker.onEvent(parentActivity, "click_activity_jump");
                dialog.dismiss();
                // The contains check keeps each id only once in the saved list.
                if (!shownCallboardIds.contains(callboard.getId())) {
                    shownCallboardIds.add(callboard.getId());
                }
                PreferenceUtil.setList("callborad_Ids", shownCallboardIds);
                showNextCallboard();

            }
        }));
        dialog.findViewById(R.id.iv_close).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(parentActivity, "click_activity_closed");
                dialog.dismiss();
                if (!shownCallboardIds.contains(callboard.getId())) {
                    shownCallboardIds.add(callboard.getId());
                }
                PreferenceUtil.setList("callborad_Ids", shownCallboardIds);
                showNextCallboard();
            }
        }));
    }

    @Override
    public void showDiscoverListError(Throwable e) {

        UIUtils.toastLongMessage(e.getMessage());
        // UnknownHostException is shown as no network; any other failure shows the generic error
        // state, both offering the retry button.
        if (e instanceof UnknownHostException) {
            multipleStatusView.showNoNetwork();
        } else {
            multipleStatusView.showError();
        }
    }


    private void loadBanner(Banner mBanner, List<String> imgs) {
        // This fragment is the banner listener, so taps reach OnBannerClick.
        mBanner.setImages(imgs).setImageLoader(new BannerImageLoader()).setOnBannerListener(this).start();

    }

    @Override
    public void onDownloadSuccess() {
        // Callback for the downloadData request sent from the agreement dialog.
        LogUtil.d("已读协议");
    }

    @Override
    public void onGameClick(DiscoverListBean.DataBean.GameCommodityBean commodityBean, int position) {
        // Opens DiscoverActivity with the id, name and url of the tapped commodity's game.
        DiscoverActivity.start(context, commodityBean.getGameId(), commodityBean.getGameName(), commodityBean.getGameUrl());
    }

    @Override
    public void onOrderClick(AccompanyKanbanBean.DataBean.GoingListBean orderBean, boolean kanban) {
        // With kanban true an invite is submitted for the commodity; otherwise an order bean is
        // built and the order result screen opens.
        if (kanban) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderCommodityId", orderBean.getOrderCommodityId());
            ((DiscoverContract.Presenter) presenter).submitInvite(params);
        } else {
            AddOrderBean addOrderBean = new AddOrderBean();
            addOrderBean.setHour(orderBean.getHour());
            addOrderBean.setBuyerName(orderBean.getUserName());
            // A null order number falls back to 1.
            addOrderBean.setOrderNumber(orderBean.getOrderNumber() == null ? 1 : orderBean.getOrderNumber());
            addOrderBean.setOrderCommodityId(orderBean.getOrderCommodityId());
            // The "iskanban" tag is passed to the intent builder along with the order bean.
            startActivityForResult(OrderResultsCommintActivity.newIntent(parentActivity, addOrderBean, "iskanban"), 1001);
        }
    }

    /**
     * Inner class so onFinish can reach the enclosing fragment's callboardTimer and
     * showNextCallboard; onTick does nothing, only the end of the countdown matters.
     */
    class CallboardCountDownTimer extends CountDownTimer {
        private DiscoverInitBean.DataBean.CallboardBean callboard;

        public CallboardCountDownTimer(long millisInFuture, long countDownInterval, DiscoverInitBean.DataBean.CallboardBean
                                               callboard) {
            super(millisInFuture, countDownInterval);
            this.callboard = callboard;
        }

        /**
         * Replaces the stored callboard but not the countdown length, which CountDownTimer fixes
         * at construction.
         */
        private void setCallboard(DiscoverInitBean.DataBean.CallboardBean callboard) {
            this.callboard = callboard;
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            callboardTimer.cancel();
            // Shows the callboard at callboardIndex; on the first run that is the first pending
            // one.
            showNextCallboard();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        // When the page becomes hidden "audio_pause_refresh" is posted for other subscribers;
        // becoming visible posts nothing.
        if (!isVisibleToUser) {
            EventBus.getDefault().post(new PubEventBusBean("audio_pause_refresh"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
