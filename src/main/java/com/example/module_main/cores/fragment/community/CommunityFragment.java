/*
 * Hosts two tabs, a voice card page and a moments page, in a ViewPager driven by a MagicIndicator
 * title bar. Page selection is tracked in currentPage, so after a preference check the add button
 * opens the compose screen for the visible tab. The user-visible hint is stored, passed to an
 * optional VisibilityListener and reported to DotFragmentManager, as are resume and pause while
 * that hint is set. dispatchVisibility separately turns playback in the voice card tab on or off.
 */
package com.example.module_main.cores.fragment.community;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.module_commonlib.widget.CustomColorTransitionPagerTitleView;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.login.LoginActivity;
import com.tencent.qcloud.uikit.common.utils.MTACountUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;
import com.tendcloud.dot.DotFragmentManager;
import com.tendcloud.dot.DotOnPageChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommunityFragment extends Fragment {


    Unbinder unbinder;
    int pageOffset;
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    /**
     * Updated only from onPageSelected. It starts at 0, which matches the pager's first page.
     */
    private int currentPage;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created once with this fragment and added again each time setupTabs runs, so
     * dispatchVisibility reaches the instance held in fragments.
     */
    private VoiceCardFragment voiceCardFragment = new VoiceCardFragment();
    private boolean userVisible;
    private VisibilityListener visibilityListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_community, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DotFragmentManager.onViewCreated(this, view, savedInstanceState);

        setupTabs();

    }

    /**
     * Lets the parent start or stop playback in the voice card tab.
     */
    public void dispatchVisibility(boolean visible) {
        if (voiceCardFragment != null) {
            voiceCardFragment.setPlayable(visible);
        }
    }

    public boolean isUserVisible() {
        return userVisible;
    }

    private void setupTabs() {

        final List<String> titles = new ArrayList<>();
        titles.add("觅音");
        titles.add("动态");

        // Cleared first because setupTabs runs for every new view, while the fragment list lives
        // as long as this fragment.
        fragments.clear();
        fragments.add(voiceCardFragment);
        fragments.add(new DynamicFragment());

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            int currentIndex;

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CustomColorTransitionPagerTitleView simplePagerTitleView = new CustomColorTransitionPagerTitleView(context, 1.5f, 1.0f);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                // Normal and selected colors are both black, so the color transition shows no
                // change between tabs.
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titles.get(position));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title tap only moves the pager; currentPage follows through
                        // onPageSelected.
                        viewPager.setCurrentItem(position);
                    }
                }));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(5f);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.getPaint().setColor(ContextCompat.getColor(getActivity(), R.color.color_282828));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // Uses the child fragment manager, so the tab fragments belong to this fragment.
        viewPager.setAdapter(new CommunityPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(viewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        }));
        // Links the indicator to the pager's scroll and selection events, so the line and titles
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }


    private class CommunityPagerAdapter extends FragmentPagerAdapter {

        public CommunityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the shared instances from fragments. FragmentPagerAdapter calls this only
            // for pages its manager does not already hold.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @OnClick(R2.id.iv_add)
    public void onViewClicked() {
        // A stored isyouke of "0" clears the account through LoginActivity and opens no compose
        // screen.
        if (PreferenceUtil.getString("isyouke").equals("0")) {
            LoginActivity.clearAccount(getActivity());
            return;
        }

        // Page 0 is the voice card tab; any other page is the moments tab.
        if (currentPage == 0) {
            MTACountUtils.count(getActivity(), "click_miyin_add");
            startActivity(SendVoiceCardActivity.getStartIntent(getActivity()));
        } else {
            MTACountUtils.count(getActivity(), "click_moment_add");
            startActivity(SendDynamicActivity.getStartIntent(getActivity()));
        }
    }

    public void setVisibilityListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause and resume are reported only while the user-visible hint is set, so a tab hidden
        // in an outer pager reports nothing here.
        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, false, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getUserVisibleHint()) {
            DotFragmentManager.onVisibilityChangedToUser(this, true, false);
        }
    }


    /**
     * 修改可见状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isVisibleToUser);
        }

        // Before resume, only the stored flag and the listener change. onResume then reports
        // visibility if the hint is set.
        if (isResumed()) {
            DotFragmentManager.onVisibilityChangedToUser(this, isVisibleToUser, true);
        }
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isUserVisible);
    }

}
