/*
 * Builds the find screen: a tab strip over a non-swipe view pager whose pages depend on a config
 * flag. Tabs are built only when a ConfigEvent of type 0 arrives on the main thread through
 * EventBus, which the fragment joins in onCreateView and leaves in onDestroy. updateTabs picks the
 * titles and child fragments, and setupViewPager rebuilds the adapter and the tabs. styleTabs and
 * the tab listener then keep the selected tab large and bold with its underline shown. The search
 * bar logs a click event and opens the search screen.
 */
package com.example.module_main.cores.fragment.find;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.ConfigBean;
import com.example.module_commonlib.eventbusbean.ConfigEvent;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_loglib.AppLogger;
import com.example.module_main.R;
import com.example.module_main.cores.fragment.findNew.DiscoverNewFragment;
import com.example.module_main.cores.fragment.invite.InviteFragment;
import com.example.module_main.cores.search.SearchIndexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindFragment extends BaseMvpFragment implements FindContract.FindViewContract{
    @BindView(R.id.find_tab_layout)
    TabLayout findTabLayout;
    @BindView(R.id.find_toolbar)
    CollapsingToolbarLayout findToolbar;
    @BindView(R.id.find_app_bar)
    AppBarLayout findAppBar;
    @BindView(R.id.find_viewpager)
    NoScrollViewPager findViewpager;
    @BindView(R.id.find_cdl)
    CoordinatorLayout findCdl;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Replaced on each update with a fixed-size list from Arrays.asList, so it is reassigned
     * rather than modified.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment when its view is rebuilt, and EventBus
        // throws on a second register of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;

    }

    @Override
    public MvpPresenter createPresenter() {
        return createFindPresenter();
    }

    public FindContract.FindPresenterContract createFindPresenter(){
        return new FindPresenter(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Tabs are not built here; the pager stays empty until configEvent calls updateTabs.
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * MAIN thread mode is needed because the handler rebuilds views. Events with a null bean or a
     * type other than 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void configEvent(ConfigEvent configEvent) {
        if (configEvent != null && configEvent.getConfigBean() != null) {
            if (configEvent.getConfigType() == 0) {
                AppLogger.log("config_event", "Find configEvent---> " + configEvent.getConfigBean().isOne_vs_one_switch());
                updateTabs(configEvent.getConfigBean());
            }
        }
    }

    /**
     * With the switch on, the pages are invite then discover and the titles come from
     * find_tab_list; otherwise there is only discover, titled from find_tab_list_limit. The chosen
     * title array has to line up with the fragments by index. Fresh fragment instances are made on
     * every call.
     */
    public void updateTabs(ConfigBean configBean) {
        DiscoverNewFragment discoverFragment = DiscoverNewFragment.newInstance();
        InviteFragment inviteFragment= InviteFragment.newInstance();
        fragments.clear();
        if (configBean != null && configBean.isOne_vs_one_switch()) {
            tabTitles = Arrays.asList(parentActivity.getResources().getStringArray(com.example.module_commonlib.R.array.find_tab_list));
            fragments.add(inviteFragment);
            fragments.add(discoverFragment);
        }else{
            tabTitles = Arrays.asList(parentActivity.getResources().getStringArray(com.example.module_commonlib.R.array.find_tab_list_limit));
            fragments.add(discoverFragment);
        }
        setupViewPager();
    }


    private void setupViewPager() {
        // Built on the child fragment manager because the pages are fragments nested in this one.
        TabsAdapter tabsAdapter = new TabsAdapter(getChildFragmentManager());
        // Old tabs are removed before setupWithViewPager so the strip is rebuilt from the new
        // adapter's titles.
        findTabLayout.removeAllTabs();
        tabsAdapter.setTitles(tabTitles);
        // With at most two pages, a limit of 1 keeps both pages alive when switching.
        findViewpager.setOffscreenPageLimit(1);
        tabsAdapter.setFragments(fragments);
        findViewpager.removeAllViews();
        findViewpager.setAdapter(tabsAdapter);
        findTabLayout.setupWithViewPager(findViewpager);
        // The built-in indicator is hidden; the ll_xiahua view inside each custom tab acts as the
        // underline.
        findTabLayout.setSelectedTabIndicatorHeight(0);
        // Styling has to follow setupWithViewPager, because the tabs exist only after it.
        styleTabs(tabsAdapter);
        bindTabListener();
    }


    private void styleTabs(TabsAdapter mTabsAdapter) {
        // Tab 0 starts selected, so it gets the selected look and every other tab gets the
        // unselected look; both looks must match onTabSelected and onTabUnselected.
        for (int i = 0; i < findTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = findTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(mTabsAdapter.getTabView(i, this.getContext()));
                View customView = tab.getCustomView();
                if (i == 0) {
                    TextView textView = customView.findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    // The pixel unit is used because getDimensionPixelOffset already converts the
                    // dimension to pixels; the default sp unit would scale it a second time.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setPadding(0, 0, 0, 0);
                    ll_xiahua.setVisibility(View.VISIBLE);
                } else {
                    TextView textView = customView.findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setPadding(0, 0, 0, 5);
                    // INVISIBLE rather than GONE keeps the underline's space, so the tab layout
                    // does not shift when the selection moves.
                    ll_xiahua.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    private void bindTabListener() {
        // Swaps the two looks as the selection changes; reselecting a tab changes nothing.
        findTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    View customView = tab.getCustomView();
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setPadding(0, 0, 0, 0);
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    ll_xiahua.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    View customView = tab.getCustomView();
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setPadding(0, 0, 0, 5);
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    ll_xiahua.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.ll_search})
    public void onClick(View view) {
        // Only the search bar is bound to this handler. It records the click_search event and
        // opens SearchIndexActivity with index 1.
        if (view.getId() == R.id.ll_search) {
            EventTracker.onEvent(parentActivity, "click_search");
            startActivity(SearchIndexActivity.createIntentWithIndex(parentActivity, 1));

        }
    }


    /**
     * Takes no arguments; all tab content comes later from the config event.
     */
    public static FindFragment newInstance() {
        return new FindFragment();
    }


    @Override
    public void onDestroy() {
        // Unregistering here rather than when the view is destroyed keeps the fragment subscribed
        // for its whole life, which matches the guarded register in onCreateView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
