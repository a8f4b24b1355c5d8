/*
 * Shows one ranking as two pages, a day page and a week page, switched by a segmented tab bar
 * above a view pager. The rank type, room id and owner flag come from the bundle built by
 * newInstance. They pass unchanged to both VoiceRankListFragment pages, which differ only in their
 * second argument: 1 for the first page and 2 for the second. Selecting a segment moves the pager
 * and logs a click event whose name depends on the rank type and the segment index.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.NoScroll2ViewPager;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class VoiceRankTabFragment extends BaseMvpFragment {
    @BindView(R2.id.tb_rank_tab)
    SegmentTabLayout segmentTabLayout;
    @BindView(R2.id.vp_rank_tab)
    NoScroll2ViewPager vp_rank_tab;
    Unbinder unbinder;
    private int rankType;
    private String roomId;
    private boolean isOwner;
    String[] tabTitles;

    VoiceRankListFragment dailyFragment, weeklyFragment;

    /**
     * The keys "type", "roomId" and "isowner" must match those read in initViews; a mismatched key
     * would read back 0, null or false.
     */
    public static VoiceRankTabFragment newInstance(int type, String roomId, boolean isOwner) {
        VoiceRankTabFragment fragment = new VoiceRankTabFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("roomId", roomId);
        args.putBoolean("isowner", isOwner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is used; the fragment only hosts the two pages.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_rank_tab, container, false);
        // ButterKnife fills segmentTabLayout and vp_rank_tab here, and the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Runs on every view creation, so each rebuilt view gets new page fragments and a new adapter.
     */
    private void initViews() {
        rankType = getArguments().getInt("type");
        roomId = getArguments().getString("roomId");
        isOwner = getArguments().getBoolean("isowner");

        // Page order in the pager matches these titles: index 0 is the day tab and index 1 is the
        // week tab.
        tabTitles = new String[]{"日榜","周榜"};
        ArrayList<VoiceRankListFragment> fragments = new ArrayList<>();
        dailyFragment = VoiceRankListFragment.newInstance(rankType, 1,roomId,isOwner);
        weeklyFragment = VoiceRankListFragment.newInstance(rankType, 2,roomId,isOwner);

        fragments.add(dailyFragment);
        fragments.add(weeklyFragment);

        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        vp_rank_tab.setAdapter(new RankPagerAdapter(getChildFragmentManager(), fragments));
        segmentTabLayout.setTabData(tabTitles);

        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                vp_rank_tab.setCurrentItem(i);
                // Rank type 1 logs room rank events, and any other type logs charm rank events;
                // for example, type 2 with segment 1 logs "click_room_charm_rank_weekly".
                if (rankType == 1) {
                    if (i == 0) {
                        EventTracker.onEvent(parentActivity, "click_daily_rank_room");
                    } else {
                        EventTracker.onEvent(parentActivity, "click_week_rank_room");
                    }
                } else {
                    if (i == 0) {
                        EventTracker.onEvent(parentActivity, "click_room_charm_rank_daily");
                    } else {
                        EventTracker.onEvent(parentActivity, "click_room_charm_rank_weekly");
                    }
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once per bind; a second unbind on the same binder throws.
        unbinder.unbind();
    }

    /**
     * Serves the fixed list built in initViews; getPageTitle indexes tabTitles, so the list and
     * the titles must have the same length, two here.
     */
    private class RankPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<VoiceRankListFragment> fragments;

        public RankPagerAdapter(FragmentManager fm, ArrayList<VoiceRankListFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
