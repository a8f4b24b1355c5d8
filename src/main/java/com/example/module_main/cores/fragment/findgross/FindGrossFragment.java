/*
 * Hosts a TabLayout over a ViewPager that shows one child fragment, chosen by the selectTab
 * argument. The child is either a DiscoverFragment for gameId or a voice room fragment resolved
 * through ARouter. The fragment registers with EventBus while its view exists. It switches pages
 * on TypeTabEventBusBean and expands or collapses the app bar on PubEventBusBean. It also posts
 * refresh and pause events for its children. Tab custom views switch between a large bold selected
 * style and a smaller normal unselected style, and tab changes send tracking events.
 */
package com.example.module_main.cores.fragment.findgross;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.EventTracker2;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.AppInitBean;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.cores.fragment.homefragment.DiscoverFragment;
import com.example.module_main.cores.search.SearchIndexActivity;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.eventbean.TypeTabEventBusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindGrossFragment extends BaseMvpFragment {
    @BindView(R.id.find_frag_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ll_find_frag_search)
    LinearLayout ll_find_frag_search;
    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    /**
     * tags, selectTab and gameId are filled by initTabs from the arguments. The tag list also maps
     * pager positions back to tags.
     */
    private String gameId;
    private List<AppInitBean.Tags> tags;
    private String selectTab;
    /**
     * initTabs builds one tag, so at most one of these two fragment references is non-null.
     */
    public DiscoverFragment discoverFragment;
    public Fragment voiceRoomFragment;

    /**
     * gameId is not stored here, so initTabs reads null and any DiscoverFragment gets a null
     * gameId.
     */
    public static FindGrossFragment newInstance(String selectTab) {
        Bundle args = new Bundle();
        FindGrossFragment fragment = new FindGrossFragment();
        fragment.setArguments(args);
        args.putString("selectTab", selectTab);
        return fragment;
    }

    public static FindGrossFragment newInstanceWithGame(String selectTab, String gameId) {
        Bundle args = new Bundle();
        FindGrossFragment fragment = new FindGrossFragment();
        args.putString("selectTab", selectTab);
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_find_gross_lay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime adds one
        // registration and removes one.
        EventBus.getDefault().register(FindGrossFragment.this);
        initTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelectEvent(TypeTabEventBusBean event) {
        // Looks up the pager position of the event's tag id. With a single tag, only that tag's id
        // selects index 0, and any other id is ignored.
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                if (event.getTagId() == tags.get(i).getTagId()) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PubEventBusBean event) {
        if (event != null) {
            // Any other string is ignored, including the voice_room_refresh and
            // audio_pause_refresh events this class posts itself.
            if (event.getParamStr().equals("scrollToUp")) {
                scrollToTop();
            }
            if (event.getParamStr().equals("scrollToDown")) {
                scrollToBottom();
            }
        }
    }

    private void initTabs() {
        // Assumes the fragment was built through one of the factories, since getArguments is used
        // without a null check.
        selectTab = getArguments().getString("selectTab");
        gameId = getArguments().getString("gameId");
        List<AppInitBean.Tags> newTags = new ArrayList<>();
        // Example: selectTab "1" gives tags [tag 0], which becomes a DiscoverFragment. "0", null
        // or any other value gives [tag 1], which becomes the voice room fragment.
        if (!TextUtils.isEmpty(selectTab) && selectTab.equals("1")) {
            newTags.add(new AppInitBean.Tags(0L, "发现"));

        } else {
            newTags.add(new AppInitBean.Tags(1L, "聊天室"));
        }
        tags = newTags;
        List<String> items = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        for (AppInitBean.Tags tag : tags) {
            items.add(tag.getTagName());
        }
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        tabLayout.removeAllTabs();
        adapter.setTitles(items);

        viewPager.setOffscreenPageLimit(1);
        for (int i = 0; i < tags.size(); i++) {
            if (0 == tags.get(i).getTagId()) {
                discoverFragment = DiscoverFragment.newInstance(gameId);
                fragments.add(discoverFragment);
            } else if (1 == tags.get(i).getTagId()) {
                // navigation returns Object, so the route must resolve to a Fragment or the cast
                // fails.
                voiceRoomFragment = (Fragment) ARouter.getInstance().build("/voice/VoiceRoomFragment")
                        .navigation();
                fragments.add(voiceRoomFragment);
            }
        }
        adapter.setFragments(fragments);
        viewPager.removeAllViews();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A zero-height indicator hides the default underline, so selection shows only through the
        // custom view styling.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(adapter.getTabView(i, getContext()));
                View v = tab.getCustomView();

                // Index 0 is the tab selected at start, so it gets the same selected style that
                // onTabSelected applies. The other tabs get the unselected style from
                // onTabUnselected.
                if (i == 0) {
                    TextView tv = v.findViewById(R.id.tab_text_tv);
                    tv.setTextColor(getResources().getColor(R.color.color_282828));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv.setPadding(0, 0, 0, 0);
                    // UNSPECIFIED specs measure the text at its natural width. ll_xiahua is sized
                    // to that width unless it is zero, but it stays INVISIBLE.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    tv.measure(w, h);
                    double tabItemWidth = tv.getMeasuredWidth();
                    if (0 != tabItemWidth)
                        ll_xiahua.getLayoutParams().width = new Double(tabItemWidth).intValue();
                    ll_xiahua.setVisibility(View.INVISIBLE);
                } else {
                    TextView tv = v.findViewById(R.id.tab_text_tv);
                    tv.setTextColor(getResources().getColor(R.color.color_282828));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setPadding(0, 0, 0, 5);
                    ll_xiahua.setVisibility(View.INVISIBLE);
                }

            }
        }

        // The loop above sets the initial look, and this listener restyles tabs on later selection
        // changes.
        bindTabListener();
    }

    private void bindTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tracking runs before restyling and uses the tab position as an index into tags,
                // so tabs must stay in tags order.
                onTabChanged(tab.getPosition());
                View v = tab.getCustomView();
                TextView tv = tab.getCustomView().findViewById(R.id.tab_text_tv);
                tv.setTextColor(getResources().getColor(R.color.color_282828));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setPadding(0, 0, 0, 0);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                tv.measure(w, h);
                double tabItemWidth = tv.getMeasuredWidth();
                if (0 != tabItemWidth)
                    ll_xiahua.getLayoutParams().width = new Double(tabItemWidth).intValue();
                ll_xiahua.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                TextView tv = tab.getCustomView().findViewById(R.id.tab_text_tv);
                tv.setTextColor(getResources().getColor(R.color.color_282828));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setPadding(0, 0, 0, 5);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                ll_xiahua.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void onTabChanged(int i) {
        // selectTab "0" logs switch_game, and every other value, including "1", logs
        // switch_chatroom.
        if (selectTab.equals("0")) {
            EventTracker.onEvent(parentActivity, "switch_game");
        } else {
            EventTracker.onEvent(parentActivity, "switch_chatroom");
        }
        trackTabClick(tags.get(i).getTagName());
    }

    private void trackTabClick(String currentItem) {
        HashMap<String, Object> properties = new HashMap<>();
        // The tab's title is sent as current_page with the hall event.
        properties.put("current_page", currentItem);
        EventTracker2.trackEvent(parentActivity, "hall", properties);
    }


    /**
     * 响应滑动到顶部的事件，展开 AppBarLayout
     */
    public void scrollToTop() {
        // Does nothing when the app bar is not bound. It expands without animation, while
        // scrollToBottom collapses with the default animation.
        if (null != mAppBarLayout) {
            mAppBarLayout.setExpanded(true, false);
        }
    }

    public void scrollToBottom() {
        mAppBarLayout.setExpanded(false);
    }


    /**
     * 刷新游戏或聊天室数据的方法
     */
    public void refreshVoiceRoom() {
        // discoverFragment is refreshed by a direct call. The voice room fragment is typed only as
        // Fragment, so it is asked to refresh through a voice_room_refresh event.
        if (null != discoverFragment) {
            discoverFragment.refreshCurrentTab();
        }
        if (null != voiceRoomFragment) {
            EventBus.getDefault().post(new PubEventBusBean("voice_room_refresh"));
        }
    }

    @OnClick(R.id.ll_find_frag_search)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_find_frag_search) {
            EventTracker.onEvent(parentActivity, "click_search");
            // selectTab is passed as the search index, so it must be a numeric string or parseInt
            // throws NumberFormatException.
            startActivity(SearchIndexActivity.createIntentWithIndex(parentActivity, Integer.
                    parseInt(selectTab)));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the tag list, tabs, pager views and child references when the fragment itself is
        // destroyed.
        tags.clear();
        tabLayout.removeAllTabs();
        viewPager.removeAllViews();
        discoverFragment = null;
        voiceRoomFragment = null;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so bus events stop reaching the tab and app
        // bar handlers.
        EventBus.getDefault().unregister(FindGrossFragment.this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // audio_pause_refresh is posted each time the fragment is reported hidden. Nothing is
        // posted when it becomes visible.
        if (!isVisibleToUser) {
            EventBus.getDefault().post(new PubEventBusBean("audio_pause_refresh"));
        }
    }


}
