/*
 * Shows the second-level discover page for one game. The game id from the launching Intent drives
 * three things: an analytics event, a header request through DiscoverPresenter, and four
 * DiscoverInfoFragment tabs. When the presenter answers, showGameInfo fills the collapsing header
 * image, its gradient scrim and gameName, which the app-bar listener shows only once the header is
 * collapsed. Tab listeners restyle the selected tab, and on the fourth tab they alternate between
 * two gender filters held in isMale. The list/grid switch flips isGridMode and pushes it to every
 * fragment, and the gender refresh reuses that same flag.
 */
package com.example.module_main.cores.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.request.GameSecondTopRequest;
import com.example.module_commonlib.bean.response.GameSecondTopResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.AppBarStateChangeListener;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.discoverinfo.DiscoverInfoFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 发现游戏二级界面
 */
@Route(path = "/main/DiscoverActivity")
public class DiscoverActivity extends BaseMvpActivity implements DiscoverContract.View2 {
    @BindView(R2.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R2.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R2.id.toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R2.id.tool_bar)
    Toolbar toolbar;
    @BindView(R2.id.image_background)
    ImageView bgImage;
    @BindView(R2.id.discover_listtype_switch_iv)
    ImageView ivswith;

    @BindView(R2.id.discover_info_viewpager)
    NoScrollViewPager mViewPager;                     // ViewPager
    @BindView(R2.id.discover_info_tab_layout)
    TabLayout mTabLayout;                        // Tabs
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    private List<String> tabTitles;
    private TabsAdapter tabsAdapter;

    private DiscoverInfoFragment popularityFragment;
    private DiscoverInfoFragment scoreFragment;
    private DiscoverInfoFragment salesFragment;
    private DiscoverInfoFragment genderFragment;
    /**
     * Which gender filter the next select or reselect of the fourth tab applies. It starts true,
     * so the first visit refreshes with 4, and each visit then flips it.
     */
    private boolean isMale = true;

    /**
     * Set only by showGameInfo, so it stays null until a response with a game arrives and the
     * collapsed title is blank before then.
     */
    private String gameName;
    /**
     * Read from the launch Intent in initView and passed both to the header request and to every
     * tab fragment.
     */
    private String gameId;

    /**
     * @param context 上下文
     * @param gameId  游戏编号
     * @param gameName 游戏名称
     * @param gameUrl  游戏图片地址
     */
    public static void start(Context context, String gameId, String gameName, String gameUrl) {
        // These extra keys must match the one initView reads for the game id.
        Intent starter = new Intent(context, DiscoverActivity.class);
        starter.putExtra("discover_info_game_id", gameId);
        starter.putExtra("discover_info_game_name", gameName);
        starter.putExtra("discover_info_game_url", gameUrl);
        context.startActivity(starter);
    }

    /**
     * @param context 上下文
     * @param gameId  游戏编号
     */
    public static Intent createIntent(Context context, String gameId) {
        // Carries only the game id, which is all initView reads; the header image and name come
        // from the presenter's response instead.
        Intent starter = new Intent(context, DiscoverActivity.class);
        starter.putExtra("discover_info_game_id", gameId);
        return starter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_lay);
        // Binding must come before initView, which uses the bound tab layout, pager, toolbar and
        // app bar straight away.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Returns the concrete type so initView can call requestGameTop after casting the base
     * presenter field.
     */
    protected DiscoverPresenter buildPresenter() {
        return new DiscoverPresenter(this);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showGameInfo(GameSecondTopResponse response) {
        // Without a game object nothing changes, which leaves the default header and a null
        // gameName.
        if (response.getGame() == null) {
            return;
        }
        ImageLoadHelper.loadFitXy(this, response.getGame().getGameUrl(), R.mipmap.ic_defult_title_img, bgImage);
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.color_white));
        // The gradient scrim is applied only when both colours are non-empty. Color.parseColor
        // throws IllegalArgumentException for text it cannot parse, so both values must be valid
        // colour strings such as #RRGGBB.
        if (StringUtils.isNotNullOrEmpty(response.getGame().getColour()) && StringUtils.isNotNullOrEmpty(response.getGame().getChangeColour())) {
            // The gradient runs top to bottom from getColour to getChangeColour and appears as the
            // content scrim when the toolbar collapses over the header image.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor(response.getGame().getColour()), Color.parseColor(response.getGame().getChangeColour())});
            collapsingToolbarLayout.setContentScrim(gd);
        }
        gameName = response.getGame().getGameName();
    }

    private void initView() {
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("discover_info_game_id");
            // Only these four ids record a page-view event. Any other id gets no event but still
            // loads its data below.
            switch (gameId) {
                case "JDQS0"://绝地求生
                    EventTracker.onEvent(activity, "view_pubg");
                    break;
                case "WZRY0"://王者荣耀
                    EventTracker.onEvent(activity, "view_kingglory");
                    break;
                case "YXLM0"://英雄联盟
                    EventTracker.onEvent(activity, "view_lol");
                    break;
                case "CJZC0"://绝地求生刺激战场
                    EventTracker.onEvent(activity, "view_pubgmobile");
                    break;
            }
        }

        ((DiscoverPresenter) presenter).requestGameTop(new GameSecondTopRequest(gameId));

        // Titles come from a string-array resource, while fragments are added below in tab order.
        // Position 3 must be genderFragment, because the tab listener treats index 3 as the gender
        // tab.
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.discover_info_tab));
        tabsAdapter = new TabsAdapter(getSupportFragmentManager());
        tabsAdapter.setTitles(tabTitles);
        // Keeps every page within that many positions of the current one alive, so swiping between
        // the tabs does not destroy and recreate their fragments.
        mViewPager.setOffscreenPageLimit(tabTitles.size());
        popularityFragment = DiscoverInfoFragment.newInstance(1, false, gameId);
        scoreFragment = DiscoverInfoFragment.newInstance(2, false, gameId);
        salesFragment = DiscoverInfoFragment.newInstance(3, false, gameId);
        // The gender tab is created with 5, the same value refreshData passes when isMale is
        // false.
        genderFragment = DiscoverInfoFragment.newInstance(5, false, gameId);
        tabsAdapter.addFragments(popularityFragment, scoreFragment, salesFragment, genderFragment);
        mViewPager.setAdapter(tabsAdapter);
        // This listener is registered before setupWithViewPager builds the tabs, so it is in place
        // when the tabs are populated.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab gets the custom title layout lazily on its first callback; the text1
                // and ll_xiahua lookups below depend on it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_4A4A4A));
                linearLayout.setVisibility(View.VISIBLE);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Selecting the gender tab shows the label for the current isMale, refreshes with
                // 4 when isMale is true or 5 when false, then flips the flag. For example, the
                // first visit shows the first label, calls refreshData(4, isGridMode) and leaves
                // isMale false.
                if (tab.getPosition() == 3) {
                    if (isMale) {
                        textView.setText("找男生");
                        EventTracker.onEvent(activity, "view_female");
                    } else {
                        EventTracker.onEvent(activity, "view_male");
                        textView.setText("找女生");
                    }
                    if (genderFragment != null) {
                        genderFragment.refreshData(isMale ? 4 : 5, isGridMode);
                    }
                    isMale = !isMale;
                }

                // Positions 0 to 2 each record their own event; the gender tab's event is recorded
                // above.
                switch (tab.getPosition()) {
                    case 0:
                        EventTracker.onEvent(activity, "view_popularity");
                        break;
                    case 1:
                        EventTracker.onEvent(activity, "view_score");
                        break;
                    case 2://销量排序
                        EventTracker.onEvent(activity, "view_sales");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting reverts the tab to 15sp, normal weight and grey, and hides the
                // ll_xiahua row, undoing the 18sp bold styling from onTabSelected.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(ContextCompat.getColor(activity, R.color.color_85898f));
                LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the already selected gender tab repeats the toggle without an analytics
                // event, so each tap alternates between 4 and 5 in refreshData. The text colour
                // stays as onTabSelected set it.
                if (tab.getPosition() == 3) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.module_tab_title_textlay);
                    }
                    TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                    LinearLayout linearLayout = tab.getCustomView().findViewById(R.id.ll_xiahua);
                    textView.setTextSize(18);
                    linearLayout.setVisibility(View.VISIBLE);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    if (isMale) {
                        textView.setText("找男生");
                    } else {
                        textView.setText("找女生");
                    }
                    if (genderFragment != null) {
                        genderFragment.refreshData(isMale ? 4 : 5, isGridMode);
                    }
                    isMale = !isMale;
                }
            }
        });

        // Fills the tab strip from the adapter's titles and keeps tab selection in step with the
        // pager.
        mTabLayout.setupWithViewPager(mViewPager);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.common_left_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Logger.d("STATE", state.name());
                // Only the fully expanded and fully collapsed states change titles, and
                // intermediate states keep the current text. toolbarTitle shows gameName only
                // while collapsed.
                switch (state) {
                    case EXPANDED:
                        toolbar.setTitle("");
                        toolbarTitle.setText("");
                        break;
                    case COLLAPSED:
                        toolbar.setTitle("");
                        toolbarTitle.setText(gameName);
                        break;
                }
            }
        });
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
    }

    private void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏颜色
            getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.color_b582ff));
            //设置状态栏字体颜色，即图标颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected MvpPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Shared by the switch button and the gender tab refresh, so a gender refresh keeps the
     * current layout mode.
     */
    boolean isGridMode = false;// false:列表 true:网格

    /**
     * Each click flips the mode, pushes it to all four fragments and records an event.
     */
    @OnClick({R2.id.discover_listtype_switch_iv})
    public void onClick(View v) {
        if (v.getId() == R.id.discover_listtype_switch_iv) {
            isGridMode = !isGridMode;
            updateListType(isGridMode);
            EventTracker.onEvent(activity, "switch_browsemode");
        }
    }

    /**
     * All four fragments must already exist, which holds once initView has run. The icon shows the
     * grid drawable in grid mode and the linear one in list mode.
     */
    private void updateListType(boolean isGridMode) {
        popularityFragment.showList(isGridMode);
        scoreFragment.showList(isGridMode);
        salesFragment.showList(isGridMode);
        genderFragment.showList(isGridMode);
        if (isGridMode) {
            ivswith.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_discover_grid));
        } else {
            ivswith.setImageDrawable(ContextCompat.getDrawable(activity, R.mipmap.ic_discover_liner));
        }
    }
}
