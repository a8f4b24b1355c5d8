/*
 * Coupon screen with three tabs, for unused, used and expired coupons, each backed by a
 * CouponIndexFragment created with index 0, 1 or 2. It starts from the count and flag put in by
 * newIntent. When the flag is true, the tabs are built at once from the count in the intent.
 * Otherwise the presenter fetches the count, and the tabs are built only when showCouponNum
 * arrives. The right-hand text toggles between "管理" and "完成", and on the expired tab it also
 * switches that fragment's manage mode. currentTab records which tab those clicks apply to.
 */
package com.example.module_main.cores.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_commonlib.bean.response.CouponNumResponse;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.adapter.CommonfragmentAdapter;
import com.example.module_main.cores.fragment.coupon.CouponIndexFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/CouponIndexActivity")
public class CouponIndexActivity extends BaseMvpActivity implements CouponContract.View2 {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.tv_right)
    TextView tvRight;

    /**
     * Count shown in the first tab title. It starts from the intent and is replaced by the fetched
     * value.
     */
    private int couponNum;//优惠券数量
    private boolean hasAvailable;//是否含有可用优惠券
    /**
     * Set by onTabSelected and read by onViewClicked to decide whether manage-mode calls reach the
     * expired fragment.
     */
    private int currentTab;

    private CouponIndexFragment availableFragment;//可用优惠券
    private CouponIndexFragment usedFragment;//已使用优惠券
    private CouponIndexFragment expiredFragment;//过期优惠券

    /**
     * The extra keys written here must match those read in readIntentArgs.
     */
    public static Intent newIntent(Context context, int couponNum, boolean hasAvailable) {
        return new Intent(context, CouponIndexActivity.class)
                .putExtra("couponNum", couponNum)
                .putExtra("hasAvailable", hasAvailable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_index);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because setupTabs writes to the bound title, tab and pager
        // views.
        readIntentArgs();
    }

    @Override
    protected MvpPresenter createPresenter() {
        // The presenter built here is a CouponIndexPresenter, which implements
        // CouponContract.Presenter, so the cast in requestCouponNum holds.
        return newPresenter();
    }

    protected CouponIndexPresenter newPresenter() {
        return new CouponIndexPresenter(this);
    }

    private void readIntentArgs() {
        if (getIntent() != null) {
            // Missing extras default to 0 and false. A bare intent therefore takes the request
            // path instead of building tabs straight away.
            couponNum = getIntent().getIntExtra("couponNum", 0);
            hasAvailable = getIntent().getBooleanExtra("hasAvailable", false);
            if (hasAvailable) {//有可用优惠券，直接加载内容。否则刷新可用优惠券数量
                setupTabs();
            } else {
                requestCouponNum();
            }
        }
    }

    /**
     * 请求优惠券数量
     */
    private void requestCouponNum() {
        ((CouponContract.Presenter) presenter).loadCouponNum();
    }

    private void setupTabs() {
        tvTitle.setText("优惠券");
        tvRight.setText("管理");
        String[] array;
        // A count of 0 leaves the first title plain. A count of 3 gives "未使用(3)".
        if (couponNum == 0) {
            array = new String[]{"未使用", "已使用", "已过期"};
        } else {
            array = new String[]{"未使用(" + couponNum + ")", "已使用", "已过期"};
        }

        List<Fragment> mFragment = new ArrayList<>();
        // Fragment indices follow the same order as the title array, so each title labels the
        // matching page.
        availableFragment = CouponIndexFragment.newInstance(0);
        usedFragment = CouponIndexFragment.newInstance(1);
        expiredFragment = CouponIndexFragment.newInstance(2);
        mFragment.add(availableFragment);
        mFragment.add(usedFragment);
        mFragment.add(expiredFragment);
        CommonfragmentAdapter adapter = new CommonfragmentAdapter(getSupportFragmentManager(), mFragment, array);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // With three pages and a limit of 3, no page is destroyed when the user moves away from
        // it. expiredFragment keeps the fragment that manage-mode calls reach.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab.getPosition());
                // The custom tab layout is inflated on first use. Both callbacks then find the
                // text and underline views in it.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll_xihua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                RelativeLayout ll_item = tab.getCustomView().findViewById(R.id.ll_item);
                text.setTextColor(getColor(R.color.color_4A4A4A));
                ll_xihua.setVisibility(View.VISIBLE);

                text.setTextSize(16);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Only the expired tab enables the right-hand text, and its label follows the
                // static CouponIndexFragment.manageMode. The other two tabs blank the text and
                // disable it.
                if (tab.getPosition() == 2) {
                    if (CouponIndexFragment.manageMode) tvRight.setText("完成");
                    else tvRight.setText("管理");
                    tvRight.setEnabled(true);
                } else {
                    if (tab.getPosition() == 0 || tab.getPosition() == 1) {


                        tvRight.setText("");
                        tvRight.setEnabled(false);


                    }
                }
                currentTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView text = tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextColor(getColor(R.color.color_85898f));
                LinearLayout ll_xihua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                RelativeLayout ll_item = tab.getCustomView().findViewById(R.id.ll_item);

                text.setTextSize(14);
                text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll_xihua.setVisibility(View.GONE);
                // Leaving the expired tab takes its fragment out of manage mode.
                if (tab.getPosition() == 2) {
                    expiredFragment.exitManageMode();
                }
                tvRight.setText("完成");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Sends one tracking event per tab index. Positions outside 0 to 2 send nothing.
     */
    private void onTabChanged(int position) {
        switch (position) {
            case 0:
                EventTracker.onEvent(activity, "view_new_ticket");
                break;
            case 1:
                EventTracker.onEvent(activity, "view_used_ticket");
                break;
            case 2:
                EventTracker.onEvent(activity, "view_over_ticket");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OkFinish();
    }

    @OnClick({R2.id.tv_back, R2.id.tv_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            OkFinish();
        } else if (id == R.id.tv_right) {
            // Tapping while the label reads "完成" resets it to "管理" and records
            // click_manage_ticket. It leaves manage mode only when the expired tab is current. The
            // other label switches to "完成" and enters manage mode under the same tab condition.
            if (tvRight.getText().equals("完成")) {
                tvRight.setText("管理");
                EventTracker.onEvent(activity, "click_manage_ticket");
                if (currentTab == 2)
                    expiredFragment.exitManageMode();
            } else {
                tvRight.setText("完成");
                if (currentTab == 2)
                    expiredFragment.enterManageMode();
            }
        }
    }


    @Override
    public void showCouponNum(CouponNumResponse result) {
        // The fetched available count replaces the intent value before the tabs are built, so the
        // first title shows it.
        couponNum = result.getAvailableCoupon();
        setupTabs();
    }
}
