/*
 * Shows a four-tab screen whose pager holds one CustomSessionFragment and three
 * FriendsIndexFragment pages. The selected tab's custom view is styled bold and large with a
 * visible underline, and the other tabs stay normal and smaller. onCreateView binds the views,
 * registers with EventBus and builds the tabs; onDestroy unregisters. A PubEventBusBean carrying
 * "im_c2c_message_refresh" makes MessagePresenter reload on the UI thread, and its result comes
 * back to onSkillsLoaded, which rebuilds skillModelMap. The invite icon opens FriendsActivity, and
 * the guide is requested each time the fragment becomes visible.
 */
package com.example.module_main.cores.fragment.messagefragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.ListUtils;
import com.example.module_commonlib.Utils.QqUtils;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.cores.activity.friends.FriendsActivity;
import com.example.module_main.cores.fragment.friends.FriendsIndexFragment;
import com.example.module_main.cores.im.session.CustomSessionFragment;
import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;
import com.tencent.qcloud.uikit.common.BackgroundTasks;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseMvpFragment implements MessageContract.View2 {
    /**
     * Assigned by MessageFragment_ViewBinding from the find_frag_tab_layout id and set back to
     * null by its unbind.
     */
    @BindView(R.layout.item_update_string_text)
    TabLayout tabLayout;
    /**
     * Assigned from R.id.viewpager; setupTabs calls setScanScroll(false), which its own comment
     * there describes as turning swiping off by default.
     */
    @BindView(2131495340)
    NoScrollViewPager viewPager;
    /**
     * Assigned from main_module_invite_friend_iv; clicks on it reach onClick through the binding's
     * debouncing listener.
     */
    @BindView(2131494110)
    ImageView inviteFriendIv;
    private TabsAdapter tabsAdapter;
    /**
     * Tab labels in pager order; setupTabs clears the list before refilling it, so a repeated call
     * does not duplicate labels.
     */
    private List<String> titles = new ArrayList<>();
    private CustomSessionFragment conversationFragment;
    /**
     * Skill records keyed by user id. The map is cleared at the start of every onSkillsLoaded, so
     * a null, empty or failed load leaves it empty.
     */
    private Map<String, CurrentSkillRespond.currSkillModel> skillModelMap = new HashMap<>();


    @Override
    public MvpPresenter createPresenter() {
        // Returns a new MessagePresenter with this fragment as its view, built through
        // newPresenter.
        return newPresenter();
    }

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        // An empty bundle is set, so getArguments returns a non-null bundle for this instance.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // showGuide runs on every change to visible, not only the first.
        if (isVisibleToUser) {
            showGuide();
        }
    }

    public MessagePresenter newPresenter() {
        return new MessagePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_message_lay, container, false);
        ButterKnife.bind(this, view);
        // The guard matters because onCreateView can run again for the same instance, and EventBus
        // throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // setupTabs uses the bound tabLayout and viewPager, so it must come after
        // ButterKnife.bind.
        setupTabs();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Titles and fragments are added in the same order, so tab i carries titles[i] over page i.
     */
    private void setupTabs() {
        tabLayout.setVisibility(View.VISIBLE);
        titles.clear();
        titles.add(getString(R.string.session_page));
        titles.add(getString(R.string.friends));
        titles.add(getString(R.string.foucus));
        titles.add(getString(R.string.fensi));
        tabsAdapter = new TabsAdapter(getChildFragmentManager());
        tabsAdapter.setTitles(titles);
        // Keeps one page on each side of the current one alive; the views of pages further away
        // are destroyed and rebuilt when revisited.
        viewPager.setOffscreenPageLimit(1); //指定页面数量
        viewPager.setScanScroll(false);//设置默认不可以滑动
        conversationFragment = CustomSessionFragment.newInstance();
        // The arguments 3, 1 and 4 give each FriendsIndexFragment page its own value, in the same
        // order as the friends, follow and fans titles.
        FriendsIndexFragment friendsFragment = FriendsIndexFragment.newInstance(3);
        FriendsIndexFragment friendsFollection = FriendsIndexFragment.newInstance(1);
        FriendsIndexFragment friendsFans = FriendsIndexFragment.newInstance(4);

        tabsAdapter.addFragments(conversationFragment, friendsFragment, friendsFollection, friendsFans);

        viewPager.setAdapter(tabsAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so custom views can only
        // be attached after this call.
        tabLayout.setupWithViewPager(viewPager);
        // The built-in indicator is hidden, and the ll_xiahua view inside each custom tab is shown
        // or hidden as the underline instead.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // The padding values are raw pixels, so the left inset of 25 looks different on screens of
        // different density.
        tabLayout.setPadding(25, 0, 0, 0);


        // Gives the tabs their starting style, matching what the listener below applies: tab 0
        // gets the selected look and every other tab the unselected look.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // The view returned by getTabView must contain tab_text_tv and ll_xiahua, since
                // this loop and the listener look both up without null checks.
                tab.setCustomView(tabsAdapter.getTabView(i, getContext()));
                View view = tab.getCustomView();
                if (i == 0) {
                    TextView textView = view.findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    // getDimensionPixelOffset already returns pixels, so the size is applied with
                    // COMPLEX_UNIT_PX to avoid scaling it again.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                    LinearLayout lineBottom = tab.getCustomView().findViewById(R.id.ll_xiahua);//用来设置下滑线是否显示
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置粗体
                    textView.setPadding(0, 0, 0, 0);
                    lineBottom.setVisibility(View.VISIBLE);
                } else {
                    TextView textView = view.findViewById(R.id.tab_text_tv);
                    textView.setTextColor(getResources().getColor(R.color.color_282828));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                    LinearLayout lineBottom = tab.getCustomView().findViewById(R.id.ll_xiahua);//用来设置下滑线是否显示
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置普通
                    // Unselected tabs get 5 px of bottom padding and selected ones get 0.
                    textView.setPadding(0, 0, 0, 5);
                    lineBottom.setVisibility(View.INVISIBLE);
                }
            }
        }

        // The listener is added after the starting styles are set, so it only reacts to later
        // selection changes.
        setupTabListener();
    }

    /**
     * Switches tab styles: the newly selected tab becomes size 24, bold, with its underline
     * visible; the previous tab returns to size 16, normal, with its underline invisible and
     * keeping its space.
     */
    private void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tab_text_tv);
                textView.setTextColor(getResources().getColor(R.color.color_282828));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_24));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置粗体
                textView.setPadding(0, 0, 0, 0);
                LinearLayout lineBottom = tab.getCustomView().findViewById(R.id.ll_xiahua);//用来设置下滑线是否显示
                lineBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                TextView textView = view.findViewById(R.id.tab_text_tv);
                textView.setTextColor(getResources().getColor(R.color.color_282828));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//设置普通
                textView.setPadding(0, 0, 0, 5);
                LinearLayout lineBottom = tab.getCustomView().findViewById(R.id.ll_xiahua);//用来设置下滑线是否显示
                lineBottom.setVisibility(View.INVISIBLE);
            }

            // Tapping the current tab again changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showGuide() {
        // The guide is registered under the label "friends" and uses the guide_xiaoxi_friends_lay
        // layout.
        com.app.hubert.guide.NewbieGuide.with(this).setLabel("friends")
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance().setLayoutRes(R.layout.guide_xiaoxi_friends_lay, new int[]{}))
                .show();
    }


    public void refreshRedPoint() {
        // Posted to the UI thread because the EventBus subscriber below runs on whatever thread
        // posted the event.
        BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check skips the reload if no presenter is set yet.
                if (presenter != null)
                    ((MessagePresenter) presenter).loadSkills();
            }
        });
    }

    @OnClick(2131494110)
    public void onClick(View view) {
        // Rapid repeat clicks are dropped before the id is checked.
        if (QqUtils.isRapidClick()) return;
        if (view.getId() == R.id.main_module_invite_friend_iv) {
            startActivity(FriendsActivity.newIntent(parentActivity, 0));
        }
    }

    @Subscribe
    public void unReadRedPoint(PubEventBusBean eventBus) {
        // Only a bean whose param string is "im_c2c_message_refresh" triggers a reload; any other
        // PubEventBusBean is ignored.
        if (eventBus != null && eventBus.getParamStr().equals("im_c2c_message_refresh")) {
            refreshRedPoint();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, not onDestroyView, matching the guarded register, so events
        // still arrive while the view is torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSkillsLoaded(List<CurrentSkillRespond.currSkillModel> currSkillModels) {
        skillModelMap.clear();
        // Returning after the clear means a null or empty list leaves the map empty.
        if (ListUtils.isEmpty(currSkillModels))
            return;
        for (CurrentSkillRespond.currSkillModel skillModel : currSkillModels) {
            // Records missing either playId or userId are skipped.
            if (!TextUtils.isEmpty(skillModel.getPlayId()) && !TextUtils.isEmpty(skillModel.getUserId())) {
                String userId = String.valueOf(skillModel.getUserId());
                // When the record's userId equals the id stored under the "userId" preference, the
                // key becomes playId. For example, with stored id "7": userId "7" and playId "9"
                // is stored under "9", while userId "5" stays under "5".
                if (PreferenceUtil.getString("userId").equals(userId)) {
                    userId = skillModel.getPlayId();
                }
                // A later record with the same key replaces the earlier one.
                skillModelMap.put(userId, skillModel);
            }
        }
    }
}
