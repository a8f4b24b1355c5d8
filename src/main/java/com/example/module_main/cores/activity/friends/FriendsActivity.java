/*
 * Shows a friends screen whose body is a pager of three FriendsIndexFragment pages, linked to a
 * TabLayout. onCreate inflates the layout, binds the views and calls initViews. initViews reads
 * the starting page from the "index" extra that newIntent sets, fills the adapter and restyles
 * each tab as it is selected or unselected. Each selection also reports an analytics event and
 * copies that tab's title into the header. Both the back view and the system back key end in
 * OkFinish.
 */
package com.example.module_main.cores.activity.friends;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.cores.fragment.friends.FriendsIndexFragment;
import com.yulian.jimu.R;

import java.util.Arrays;
import java.util.List;

public class FriendsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tb_friend)
    TabLayout mTabLayout;
    @BindView(R.id.vp_friend)
    NoScrollViewPager mViewPager;
    private TabsAdapter tabsAdapter;
    private List<String> titles;
    /**
     * Created with arguments 3, 1 and 4 and added to the adapter in that order, so pager positions
     * 0, 1 and 2 hold thirdTabFragment, firstTabFragment and fourthTabFragment.
     */
    private FriendsIndexFragment firstTabFragment, thirdTabFragment,fourthTabFragment;
    /**
     * Pager position to open first; 0 when the intent carries no "index" extra.
     */
    private int selectedIndex;

    /**
     * index is a pager position (0 to 2) and is read back in initViews under the same "index" key.
     */
    public static Intent newIntent(Context packageContext, int index) {
        return new Intent(packageContext, FriendsActivity.class).putExtra("index", index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        // Binding has to happen before initViews, which uses tvTitle, mTabLayout and mViewPager
        // straight away.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("好友");
        selectedIndex = getIntent().getIntExtra("index", 0);
        // The tab listener reads titles by tab position, so this array needs an entry for each of
        // the three pages or titles.get throws.
        titles = Arrays.asList(getResources().getStringArray(R.array.friends_info_tab));
        tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        tabsAdapter.setTitles(titles);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all three
        // fragments stay created while the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        thirdTabFragment = FriendsIndexFragment.newInstance(3);
        firstTabFragment = FriendsIndexFragment.newInstance(1);
        fourthTabFragment = FriendsIndexFragment.newInstance(4);
        tabsAdapter.addFragments(thirdTabFragment,firstTabFragment,fourthTabFragment);
        mViewPager.setAdapter(tabsAdapter);
        // The current item is set before setupWithViewPager, which builds the tabs from the
        // adapter and selects the pager's current page.
        mViewPager.setCurrentItem(selectedIndex);
        // Added before setupWithViewPager so the listener is already registered when that call
        // creates and selects the tabs.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reportTabSwitch(tab.getPosition());
                tvTitle.setText(titles.get(tab.getPosition()));
                // The custom tab view is inflated on the first select or unselect. Both callbacks
                // therefore check for it before looking up text1 and ll_xiahua, and both keep size
                // 16, so only colour, weight and the underline differ between states.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll_xiaHua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_282828));
                ll_xiaHua.setVisibility(View.VISIBLE);
                tv.setTextSize(16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView tv = tab.getCustomView().findViewById(android.R.id.text1);
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_9a9a9a));
                LinearLayout ll_xiaHua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                tv.setTextSize(16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll_xiaHua.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.tv_back})
    public void onViewClicked() {
        // Closes the screen through the base class's OkFinish.
        OkFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OkFinish();
    }

    /**
     * 埋点：切换tab上报
     */
    private void reportTabSwitch(int position) {
        // Positions 0, 1 and 2 each report their own event; any other position reports nothing.
        switch (position) {
            case 0:
                EventTracker.onEvent(activity, "switch_friends");
                break;
            case 1:
                EventTracker.onEvent(activity, "switch_follow");
                break;
            case 2:
                EventTracker.onEvent(activity, "switch_follower");
                break;
        }
    }
}
