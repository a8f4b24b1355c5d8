/*
 * Hosts the ranking screen: a sliding tab bar over a swipeable pager of three RankListFragment
 * boards, one per title in tabNames. The rankType extra picks the opening tab. Tab clicks and page
 * swipes are kept in step by the tab listener and the page change listener, and the page change
 * listener also records currentPage. That page index, together with hasRankRule (set by a child
 * fragment through setRankRule), decides whether the rule row shows. The rule button opens a
 * dialog with the rule text of the current board's current sub-tab.
 */
package com.example.module_main.cores.activity.ranking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.example.module_commonlib.Utils.DialogUtils;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tendcloud.dot.DotOnPageChangeListener;

import java.util.ArrayList;

@Route(path = "/main/RankListTotalActivity")
public class RankListTotalActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.vp_rank_act)
    ViewPager mViewPager;
    @BindView(R.id.rank_sqzx_ll)
    LinearLayout rankSqzxll;
    @BindView(R.id.rank_sqzx_tv)
    TextView rankSqzxTv;
    @BindView(R.id.rank_sqzx_iv)
    ImageView rankSqzxIv;
    /**
     * Index of the tab to open on, read from the "rankType" extra with 0 as the default.
     */
    private int rankType;
    int pageIndex;
    /**
     * Kept in the same order as tabNames; the adapter replaces each entry with the instance the
     * FragmentManager actually uses.
     */
    private ArrayList<RankListFragment> fragments;
    String[] tabNames;
    /**
     * True when the last setRankRule call got a non-empty icon; it is read on page change so the
     * rule row can show on page 2.
     */
    private boolean hasRankRule = false;
    private int currentPage;

    /**
     * rankType should be a tab position, 0 to 2 for the three boards that setupViews builds.
     */
    public static Intent newIntent(Context context, int rankType) {
        Intent intent = new Intent(context, RankListTotalActivity.class);
        intent.putExtra("rankType", rankType);
        return intent;
    }

    public RankListTotalActivity() {
        fragments = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list_total);
        ButterKnife.bind(this);
        rankType = getIntent().getIntExtra("rankType", 0);
        setupViews();
    }


    private void setupViews() {
        // This order fixes the positions: 0 is "贡献榜", 1 is "魅力榜" and 2 is "周星榜". The position
        // checks in the page listener and in trackTabClick rely on it.
        tabNames = new String[]{"贡献榜", "魅力榜", "周星榜"};
        for (String name : tabNames) {
            fragments.add(RankListFragment.newInstance(name));
        }

        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                trackTabClick(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(mViewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                slidingTabLayout.setCurrentTab(position);
                // Only the third page (position 2) can show the rule row, and only once a rule
                // icon has arrived.
                if (position == 2) {
                    rankSqzxll.setVisibility(hasRankRule ? View.VISIBLE : View.GONE);
                } else {
                    rankSqzxll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        }));
        mViewPager.setAdapter(new RankPagerAdapter(getSupportFragmentManager()));
        slidingTabLayout.setViewPager(mViewPager);
        // An offscreen limit equal to the tab count keeps all three boards alive, so switching
        // tabs never rebuilds a board and each board's pages list stays filled for the rule
        // dialog.
        mViewPager.setOffscreenPageLimit(tabNames.length);
        // Called after setViewPager, so the chosen tab also moves the pager.
        slidingTabLayout.setCurrentTab(rankType);
    }


    /**
     * Maps the top tab position to an event name; any position without a case logs nothing.
     */
    private void trackTabClick(int position) {
        if (position == 0) {
            EventTracker.onEvent(activity, "click_contribution_tab");
        } else if (position == 1) {
            EventTracker.onEvent(activity, "click_charm_tab");
        } else if (position == 2) {
            EventTracker.onEvent(activity, "click_weekstar_rank");
        } else if (position == 3) {
            EventTracker.onEvent(activity, "click_privilege_list_tab");
        }
    }

    @OnClick({R.id.tv_back, R.id.img_bdgz})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_back) {
            finish();
        } else if (viewId == R.id.img_bdgz) {
            // The current tab's title decides which rule-click event is logged.
            if ("贡献榜".equals(tabNames[slidingTabLayout.getCurrentTab()])) {
                EventTracker.onEvent(activity, "click_contribute_list_rule");
            } else if ("魅力榜".equals(tabNames[slidingTabLayout.getCurrentTab()])) {
                EventTracker.onEvent(activity, "click_charm_list_rule");
            } else if ("天梯榜".equals(tabNames[slidingTabLayout.getCurrentTab()])) {
                EventTracker.onEvent(activity, "click_privilege_list_rule");
            } else if ("周星榜".equals(tabNames[slidingTabLayout.getCurrentTab()])) {
                EventTracker.onEvent(activity, "click_weekstar_rank_rules");
            }
            // Looks up the current board's fragment, then the page under its selected segment tab,
            // and shows that page's rule text in a dialog. The null check skips a board whose view
            // is not bound.
            RankListFragment rankListFragment = fragments.get(slidingTabLayout.getCurrentTab());
            if (rankListFragment != null && rankListFragment.segmentTabLayout != null) {
                String content = rankListFragment.pages.get(rankListFragment.segmentTabLayout.getCurrentTab()).getRule();
                DialogUtils.showRankNoticeDialog(activity, "榜单规则", content);
            }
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
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Takes the fragment the FragmentManager returns, which after a restore can be a
            // restored instance rather than the one from setupViews. Storing it keeps fragments
            // pointing at the live boards that onViewClicked reads.
            RankListFragment fragment = (RankListFragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }

    /**
     * Called by a RankListFragment with its rule icon; a null or empty icon clears hasRankRule.
     * Visibility follows the same rule as onPageSelected, using currentPage because no selection
     * event fires here, and the icon is loaded only when one is present.
     */
    public void setRankRule(String ruleIcon) {
        hasRankRule = !StringUtils.isEmpty(ruleIcon);
        if (currentPage == 2) {
            rankSqzxll.setVisibility(hasRankRule ? View.VISIBLE : View.GONE);
        } else {
            rankSqzxll.setVisibility(View.GONE);
        }
        if (rankSqzxIv != null) {
            if (hasRankRule) {
                ImageLoadHelper.loadNoCache(activity, ruleIcon, rankSqzxIv);
            }
        }
    }
}
