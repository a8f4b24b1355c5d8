/*
 * Shows the invite page: a banner carousel above a tab strip whose pages each list users for one
 * label. After the view is created the presenter loads the tab info, and onTabInfoLoaded fills the
 * banner and then rebuilds the tabs from it. The banners and fragments lists are shared with the
 * click handlers, so a banner click or tab selection indexes the list built from the latest data.
 * Selecting a tab restyles its title and asks that page's fragment to load its first page.
 */
package com.example.module_main.cores.fragment.invite;

import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.Utils.push.IMLoginHelper;
import com.example.module_commonlib.base.BaseMvpFragment;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.BannersItem;
import com.example.module_commonlib.bean.response.InviteTabInfo;
import com.example.module_commonlib.bean.response.LabelsItem;
import com.example.module_commonlib.helper.BannerImageLoader;
import com.example.module_commonlib.manager.JumpCommonManager;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请
 */

public class InviteFragment extends BaseMvpFragment implements InviteTabContract.TabView, com.youth.banner.listener.OnBannerListener {

    @BindView(R.id.invite_banner)
    Banner inviteBanner;
    @BindView(R.id.invite_tab_layout)
    TabLayout inviteTabLayout;
    @BindView(R.id.invite_viewpager)
    ViewPager inviteViewpager;
    @BindView(R.id.invite_ceiling_layout)
    CeilingLayout inviteCeilingLayout;
    @BindView(R.id.invite_multiple_status_view)
    MultipleStatusView inviteMultipleStatusView;
    @BindView(R.id.rl_invite)
    ViewGroup rlInvite;

    /**
     * Saved in onAttach and used as the jump context when a banner is tapped.
     */
    private Context context;
    /**
     * Replaced by setupBanner. OnBannerClick reads it by carousel position, so it must keep the
     * same order as the images handed to the banner.
     */
    private List<BannersItem> banners = new ArrayList<>();
    /**
     * One page per label, in tab order. The tab listener casts entries to InviteUserInfoFragment,
     * so only such fragments may be stored here.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to buildPresenter, so the object returned is an
        // InviteTabContract.TabPresenter, the type onViewCreated casts presenter to.
        return buildPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_invite, container, false);
        // Binds the annotated fields to views in the inflated root; they are usable only after
        // this returns.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Loading starts only once the view exists, since the result callback writes straight into
        // the bound banner and tab views.
        super.onViewCreated(view, savedInstanceState);
        ((InviteTabContract.TabPresenter) presenter).loadTabInfo();
    }

    public InviteTabContract.TabPresenter buildPresenter() {
        return new InviteTabPresenterImpl(this);
    }

    @Override
    public void onTabInfoLoaded(InviteTabInfo inviteTabInfo) {
        // Runs the banner step, then the tabs step. Each checks only its own part of the data, so
        // missing banners do not stop the tabs from being built, and vice versa.
        setupBanner(inviteTabInfo);
        buildTabs(inviteTabInfo);


    }

    /**
     * 创建tabs
     */
    private void buildTabs(InviteTabInfo inviteTabInfo) {
        List<String> tabsName = new ArrayList<>();
        // With null info or no labels nothing changes, and the previous tabs and fragments stay in
        // place.
        if(inviteTabInfo!=null&&inviteTabInfo.getLabels()!=null&&inviteTabInfo.getLabels().size()>0) {
            // A fresh list replaces the old one so positions match the new labels; the adapter
            // subclass and the tab listener both read this same field.
            fragments = new ArrayList<>();
            for (LabelsItem tabInfo : inviteTabInfo.getLabels()) {
                tabsName.add(tabInfo.getName());
                fragments.add(InviteUserInfoFragment.newInstance(tabInfo.getId()));
            }
            TabsAdapter adapter = new TabsAdapter(getChildFragmentManager()) {
                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    // The pager reuses the page it already holds under this position's tag, so the
                    // list is pointed at that page for the tab listener.
                    Fragment fragment = (Fragment) super.instantiateItem(container, position);
                    fragments.set(position, fragment);
                    return fragment;
                }
            };
            //移除之前的视图
            inviteTabLayout.removeAllTabs();
            adapter.setTitles(tabsName);
            //设置缓存页数
            inviteViewpager.setOffscreenPageLimit(tabsName.size());
            // The offscreen limit was set to the tab count, so with 3 labels all 3 pages stay
            // alive and keep their state while the user switches tabs.
            adapter.setFragments(fragments);
            inviteViewpager.removeAllViews();
            inviteViewpager.setAdapter(adapter);
            // setupWithViewPager builds one tab per adapter title, so the styling below must come
            // after it.
            inviteTabLayout.setupWithViewPager(inviteViewpager);
            // A height of 0 hides the stock indicator; the selected tab is marked by its visible
            // ll_xiahua view instead.
            inviteTabLayout.setSelectedTabIndicatorHeight(0);

            // Styling runs before the listener is added, so the first tab's initial look is set
            // directly, not through onTabSelected.
            styleTabTitles(tabsName, adapter);
            addTabListener();
        }
    }

    /**
     * 设置轮播
     */
    private void setupBanner(InviteTabInfo inviteTabInfo) {
        List<String> bannersImage = new ArrayList<>();
        // Without banners, the carousel keeps its previous images and the banners list is left
        // unchanged, so click positions still match what is shown.
        if(inviteTabInfo!=null&&inviteTabInfo.getBanners()!=null&&inviteTabInfo.getBanners().size()>0) {
            banners = inviteTabInfo.getBanners();
            for (BannersItem banner : banners) {
                bannersImage.add(banner.getImg());
            }
            inviteBanner
                    .setImages(bannersImage)
                    .setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }
    }

    /**
     * @param tabsName
     * @param adapter  设置tab样式
     */
    private void styleTabTitles(List<String> tabsName, TabsAdapter adapter) {
        // These are raw pixels, not dp.
        inviteTabLayout.setPadding(15, 0, 0, 0);
        for (int i = 0; i < inviteTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = inviteTabLayout.getTabAt(i);
            if (tab != null) {
                // Tabs made by setupWithViewPager start without a custom view, so the layout is
                // inflated once per tab here and reused by the listener afterwards.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.invite_tab_title_imvlay);
                }
                TextView textView = tab.getCustomView().findViewById(R.id.text1);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setText(tabsName.get(i));
                // Only the pager's initial page, position 0, gets the large title and a visible
                // ll_xiahua. The rest start small, with ll_xiahua invisible but still taking
                // space.
                if (i == 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_18));
                    textView.setPadding(0, 0, 0, 5);
                    // The text view is usually not laid out yet, so its width can be 0 and
                    // ll_xiahua keeps its layout width; once measured, a 100 px title gives 1.2 ×
                    // 100 = 120 px.
                    double width = textView.getWidth() * 1.2;
                    if (width != 0d) {
                        ll_xiahua.getLayoutParams().width = new Double(width).intValue();
                    }
                    ll_xiahua.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_14));
                    textView.setPadding(0, 0, 0, 5);
                    ll_xiahua.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * 监听tab点击事件
     */
    private void addTabListener() {
        inviteTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    // This fallback inflates a different layout from styleTabTitles. Both layouts
                    // must provide text1 and ll_xiahua, or the lookups below return null.
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.text1);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_18));
                    textView.setPadding(0, 0, 0, 5);
                    LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    double width = textView.getWidth() * 1.2;
                    if (width != 0d) {
                        ll_xiahua.getLayoutParams().width = new Double(width).intValue();
                    }
                    ll_xiahua.setVisibility(View.VISIBLE);
                }
                // Every selection, including a return to a tab seen before, makes that page
                // request its first page again.
                InviteUserInfoFragment inviteUserInfoFragment = (InviteUserInfoFragment) fragments.get(tab.getPosition());
                inviteUserInfoFragment.requestFirstPage();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.voice_module_tab_title_imvlay);
                }
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.text1);
                    // Unselected titles drop to text_size_16, while styleTabTitles starts the
                    // other tabs at text_size_14, so a tab that was selected once stays larger
                    // afterwards.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.text_size_16));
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

    /**
     * 轮播图点击
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // When checkGuestRedirect returns true, the method returns before any jump.
        if (IMLoginHelper.checkGuestRedirect()) return;
        // The click position indexes banners, so tapping carousel entry 2 jumps with the type and
        // parameter of banners.get(2).
        JumpCommonManager.nativeJump(context,banners.get(position).getType(),banners.get(position).getTypeParam());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes no arguments; all data comes from the presenter after the view is created.
     */
    public static InviteFragment newInstance() {
       return new InviteFragment();
    }
}
