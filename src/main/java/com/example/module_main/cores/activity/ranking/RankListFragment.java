/*
 * Shows one ranking board as a row of segment tabs over a non-swipe pager, with one
 * RankListTotalFragment per tab. The board title comes from the "title" argument. For three of the
 * boards, setupTabs picks colours and fixed tab titles and type codes. For "天梯榜" it asks the
 * presenter for ladder data instead, and showRankLadder builds the tabs from gift names and ids.
 * setupPages fills the pages list, which the pager adapter, the tab listener and the parent
 * activity's rule dialog all read by position. A tab click moves the pager, logs an analytics
 * event and refreshes that page.
 */
package com.example.module_main.cores.activity.ranking;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.RankLadderListResponse;
import com.example.module_commonlib.widget.NoScroll2ViewPager;
import com.example.module_main.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class RankListFragment extends BaseMvpFragment implements RankListContract.View2 {
    @BindView(R.id.segmentTabLayout)
    SegmentTabLayout segmentTabLayout;

    @BindView(R.id.viewPager_rank)
    NoScroll2ViewPager mViewPager;

    private Unbinder unbinder;
    /**
     * RankListTotalActivity reads this list directly to fetch the current page's rule, so entry i
     * must match tab i of segmentTabLayout.
     */
    public ArrayList<RankListTotalFragment> pages;
    private String[] tabTitles;
    /**
     * Set from the arguments in setupTabs before any page is built, because setupPages passes it
     * to each page and trackTabClick branches on it.
     */
    public String rankTitle;
    private Integer[] tabTypes;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    /**
     * The list is created in the constructor so it exists before any view is built.
     */
    public RankListFragment() {
        pages = new ArrayList<>();
    }

    /**
     * The title is stored under "title", which setupTabs reads back with getArguments(), so
     * instances are expected to come from this factory.
     */
    public static RankListFragment newInstance(String title) {
        RankListFragment rankAuxiliaryActivity = new RankListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        rankAuxiliaryActivity.setArguments(bundle);
        return rankAuxiliaryActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_list, container, false);
        // Binding here fills segmentTabLayout and mViewPager before onViewCreated calls setupTabs;
        // onDestroyView releases the unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();

    }

    /**
     * Branches on the exact title string; a title that matches none of the four leaves the tabs
     * and the pager without data.
     */
    private void setupTabs() {
        rankTitle = getArguments().getString("title");

        if ("贡献榜".equals(rankTitle)) {
            segmentTabLayout.setTextUnselectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white70));
            segmentTabLayout.setTextSelectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_ffa221));
            tabTitles = new String[]{"周榜", "月榜"};
            // Type codes pair with tabTitles by index, so tab 0 ("周榜") gets type 1 and tab 1
            // ("月榜") gets type 2.
            tabTypes = new Integer[]{1, 2};
            setupPages(tabTitles,tabTypes,0);
        } else if ("魅力榜".equals(rankTitle)) {
            segmentTabLayout.setTextUnselectColor(Color.parseColor("#ffffff"));
            segmentTabLayout.setTextSelectColor(Color.parseColor("#3BC7FF"));
            tabTitles = new String[]{"周榜", "月榜"};
            tabTypes = new Integer[]{1, 2};
            setupPages(tabTitles,tabTypes,0);
        } else if ("周星榜".equals(rankTitle)) {
            segmentTabLayout.setTextUnselectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white70));
            segmentTabLayout.setTextSelectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_5EC7FE));
            tabTitles = new String[]{"贡献", "魅力"};
            tabTypes = new Integer[]{3, 4};
            setupPages(tabTitles,tabTypes,0);
        } else if ("天梯榜".equals(rankTitle)) {
            segmentTabLayout.setTextUnselectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_white70));
            segmentTabLayout.setTextSelectColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_fe8fb5));
            // No tabs are built here; they are built when showRankLadder receives the ladder list.
            requestRankLadder();
        }
    }

    /**
     * Adds one page per title, passing each the board title, its tab title, its type code and
     * selectPos, then wires the tab listener and the pager adapter. The adapter is set after the
     * pages exist, so getCount sees them. setTabData is skipped for an empty title array.
     */
    public void setupPages(String[] tabTitles, Integer[] tabTypes,int selectPos ) {
        for (int i = 0; i < tabTitles.length; i++) {
            pages.add(RankListTotalFragment.newInstance(rankTitle, tabTitles[i], tabTypes[i],selectPos));
        }

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                trackTabClick(position);
                // Refreshes only when a page exists at the tapped position.
                if (pages.size() > position) {
                    pages.get(position).refreshData();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager()));
        if (tabTitles.length > 0) {
            segmentTabLayout.setTabData(tabTitles);
        }
    }



    /**
     * Maps the board title and tab position to an analytics event name; any position without a
     * case logs nothing.
     */
    private void trackTabClick(int position) {
        if ("贡献榜".equals(rankTitle)) {
            if (position == 0) {
                EventTracker.onEvent(parentActivity, "click_contribute_week_tab");
            } else if (1 == position) {
                EventTracker.onEvent(parentActivity, "click_contribute_month_tab");
            }
        } else if ("魅力榜".equals(rankTitle)) {
            if (position == 0) {
                EventTracker.onEvent(parentActivity, "click_charm_week_tab");
            } else if (1 == position) {
                EventTracker.onEvent(parentActivity, "click_charm_month_tab");
            }
        } else if ("天梯榜".equals(rankTitle)) {
            if (position == 0) {
                EventTracker.onEvent(parentActivity, "click_privilege_list_first");
            } else if (1 == position) {
                EventTracker.onEvent(parentActivity, "click_privilege_list_second");
            } else if (2 == position) {
                EventTracker.onEvent(parentActivity, "click_privilege_list_third");
            }
        } else if ("周星榜".equals(rankTitle)) {
            if (position == 0) {
                EventTracker.onEvent(parentActivity, "click_weekstar_rank_contribution");
            } else if (1 == position) {
                EventTracker.onEvent(parentActivity, "click_weekstar_rank_charm");
            }
        }
    }

    private void requestRankLadder() {
        ((RankListPresenter)presenter).loadRankLadder();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public RankListPresenter newPresenter() {
        return new RankListPresenter(this);
    }

    @Override
    public void showRankLadder(RankLadderListResponse rankLadderListResponse) {
        // A null response builds nothing, so the ladder board stays without tabs.
        if (rankLadderListResponse != null) {
            List<RankLadderListResponse.LadderGiftBean> list = rankLadderListResponse.getList();
            List<String> nameList = new ArrayList<>();
            List<Integer> typeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                nameList.add(list.get(i).getGiftName());
                // Gift names become tab titles and gift ids become type codes, kept in step by
                // index: a list of three gifts gives three tabs whose types are their ids.
                typeList.add(Integer.valueOf(list.get(i).getGiftId()));
            }
            tabTitles = nameList.toArray(new String[nameList.size()]);
            tabTypes = typeList.toArray(new Integer[typeList.size()]);
            if (tabTitles.length>0){
                segmentTabLayout.setVisibility(View.VISIBLE);
                setupPages(tabTitles,tabTypes,typeList.size());
            }else {
                // With no gifts, the tab bar is hidden and a single page with an empty title and
                // type 1 is still built, so the pager is never left without a page.
                segmentTabLayout.setVisibility(View.GONE);
                tabTitles= new String[]{""};
                tabTypes= new Integer[]{1};
                setupPages(tabTitles,tabTypes,1);
            }

        }
    }

    /**
     * Forwards the rule icon to the hosting RankListTotalActivity, which decides whether to show
     * the rule row; the null check covers a fragment that is no longer attached to an activity.
     */
    public void updateRankRule(String ruleIcon) {
        RankListTotalActivity activity = (RankListTotalActivity) getActivity();
        if (activity != null) {
            activity.setRankRule(ruleIcon);
        }

    }

    /**
     * adapter 关联 Viewpager
     */
    private class RankPagerAdapter extends FragmentStatePagerAdapter {
        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads tabTitles, which setupTabs or showRankLadder replaces as a whole, so the
            // titles follow the latest build.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, so pages and the pager
            // refer to the same fragments by index.
            return pages.get(position);
        }
    }


}
