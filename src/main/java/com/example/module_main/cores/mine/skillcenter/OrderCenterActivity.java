/*
 * Shows an order center with two tabs in a NoScrollViewPager: orders the user bought and orders
 * the user took. The title bar's right button switches the bought-orders fragment into and out of
 * manage mode. Selecting a tab logs an event, restyles the tab titles and updates the right
 * button. The button's own text serves as the current mode, and the fragment's static isManageMode
 * flag restores that text when the user returns to tab 0.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.example.module_main.R2;

import java.util.ArrayList;
import java.util.List;

public class OrderCenterActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Created in setupTabs and kept so the right button can call enterManageMode and
     * exitManageMode on the same instance the pager shows.
     */
    private SkillCenterBuyOrderFragment buyOrderFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, OrderCenterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the skill center layout, so the tab, pager and title-bar ids come from that
        // layout.
        setContentView(R.layout.activity_skill_center);
        ButterKnife.bind(this);
        setupTabs();
    }

    private void setupTabs() {
        tvTitle.setText("订单中心");
        tvRight.setText("管理");

        // The order of this list fixes the tab positions: 0 is bought orders and 1 is taken
        // orders. Both trackTabSwitch and onTabSelected depend on these indexes.
        List<Fragment> fragmentList = new ArrayList<>();
        buyOrderFragment = new SkillCenterBuyOrderFragment();
        fragmentList.add(buyOrderFragment);// 买入订单
        fragmentList.add(new SkillCenterOrderFragment());// 我接的单

        SkillCenterPagerAdapter skillCenterPagerAdapter = new SkillCenterPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(skillCenterPagerAdapter);
        viewPager.setCurrentItem(0);
        // Registered before setupWithViewPager, so it is already attached when the tabs are built
        // from the adapter.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackTabSwitch(tab.getPosition());

                // 标题改变样式
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                // TabLayout writes the tab's text into a custom view's android.R.id.text1, which
                // is why the style changes here reach the visible title.
                TextView t = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll = tab.getCustomView().findViewById(R.id.ll_xiahua);
                t.setTextColor(ContextCompat.getColor(activity, R.color.color_4A4A4A));
                ll.setVisibility(View.VISIBLE);
                t.setTextSize(16);
                t.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // On tab 0 the button text follows the fragment's static flag. If manage mode was
                // left on before switching tabs, coming back shows "完成" again.
                if (tab.getPosition() == 0) {
                    if (SkillCenterBuyOrderFragment.isManageMode) {
                        tvRight.setText("完成");
                    } else {
                        tvRight.setText("管理");
                    }
                    tvRight.setEnabled(true);
                } else if (tab.getPosition() == 1) {
                    // On tab 1 the button is blanked and disabled, so the manage toggle cannot be
                    // used while the taken-orders list is showing.
                    tvRight.setText("");
                    tvRight.setEnabled(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // This undoes the selected style: grey colour, 14sp, normal weight and the
                // underline view hidden.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView t = tab.getCustomView().findViewById(android.R.id.text1);
                t.setTextColor(ContextCompat.getColor(activity, R.color.color_85898f));
                LinearLayout ll = tab.getCustomView().findViewById(R.id.ll_xiahua);
                t.setTextSize(14);
                t.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Only positions 0 and 1 log an event; any other position logs nothing.
     */
    private void trackTabSwitch(int position) {
        switch (position) {
            case 0:
                EventTracker.onEvent(activity, "switch_my_order");
                break;
            case 1:
                EventTracker.onEvent(activity, "switch_my_takein");
                break;
        }
    }

    @OnClick({R2.id.tv_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {// 返回
            finish();
        } else if (id == R.id.tv_right) {// 管理/完成
            // The current text decides the branch. Starting from "管理", a tap logs the event, sets
            // the text to "完成" and enters manage mode. The next tap sets it back to "管理" and exits
            // manage mode.
            if (tvRight.getText().toString().equals("完成")) {
                tvRight.setText("管理");
                buyOrderFragment.exitManageMode();
            } else {
                EventTracker.onEvent(activity, "click_manage_order");
                tvRight.setText("完成");
                buyOrderFragment.enterManageMode();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration runs after super.onDestroy, as the activity is torn down.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
