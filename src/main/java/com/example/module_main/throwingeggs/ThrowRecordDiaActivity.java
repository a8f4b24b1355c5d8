/*
 * Shows the same bottom-anchored, non-focusable record window as ThrowOhbDiaActivity but with
 * Frament_zdRecord pages. Its page set depends on the int passed to start under "key": type 1
 * gives a titled window with today and yesterday tabs, and any other value gives a single today
 * tab with toplayout hidden. RecordPagerAdapter builds all fragments up front, each told its
 * position and the type. Selecting a page records currentTab and calls setViewType on that page.
 * ZdRecordEvent posts of type "zdxyb" reach the fragment at currentTab, and the EventBus
 * registration from onCreate ends in onDestroy.
 */
package com.example.module_main.throwingeggs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.base.FragmentStatePagerAdapterCompat;
import com.example.module_commonlib.eventbusbean.ZdRecordEvent;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tendcloud.dot.DotOnPageChangeListener;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThrowRecordDiaActivity extends BaseActivity {

    int index;
    @BindView(R2.id.throwingeggs_cl)
    ImageView throwingeggsCl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.vp_rank_act)
    ViewPager mViewPager;
    @BindView(R2.id.toplayout)
    RelativeLayout toplayout;
    private String[] tabTitles;
    private int recordType;
    private int currentTab = 0;

    /**
     * The type travels as the "key" extra. onCreate reads it back with 0 as the default, so an
     * Intent without it behaves like any non-1 type.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ThrowRecordDiaActivity.class);
        intent.putExtra("key", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams p = window.getAttributes();
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setAttributes(p);
        setContentView(R.layout.zd_recordlayout);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // This must be read before setupTabs, because the adapter constructor copies recordType
        // into each fragment's arguments.
        recordType = getIntent().getIntExtra("key", 0);
        // Only type 1 sets the title text. Other types leave it unset and hide toplayout instead.
        if (recordType == 1) {
            title.setText(getResources().getString(R.string.throwingeggsxytitle));
            tabTitles = new String[]{getResources().getString(R.string.today), getResources().getString(R.string.yesterday)};
        } else {
            tabTitles = new String[]{getResources().getString(R.string.today)};
            toplayout.setVisibility(View.GONE);
        }
        setupCloseButton();
        setupTabs();

    }

    // 设置关闭按钮
    public void setupCloseButton() {
        throwingeggsCl.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThrowRecordDiaActivity.this.finish();
            }
        }));
    }

    private RecordPagerAdapter pagerAdapter;
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private void setupTabs() {
        // The adapter constructor reads tabTitles and recordType, so onCreate sets both before
        // this call.
        pagerAdapter = new RecordPagerAdapter(activity, getSupportFragmentManager());
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                pagerAdapter.selectTab(i);
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        mViewPager.addOnPageChangeListener(DotOnPageChangeListener.getDotOnPageChangeListener(mViewPager, new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Unlike the Ohb window, there is no currentTab check here. A tap calls selectTab
                // in onTabSelect and again here when setCurrentItem moves to a new page, so
                // setViewType can run twice for one tap.
                pagerAdapter.selectTab(i);
                slidingTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }));
        mViewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(mViewPager);
        // With one or two tabs, the limit equals the page count, so every fragment stays alive.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        slidingTabLayout.setCurrentTab(0);
        // Page 0 is set up explicitly, since attaching the adapter does not report the first page
        // through onPageSelected.
        pagerAdapter.selectTab(0);
    }

    class RecordPagerAdapter extends FragmentStatePagerAdapterCompat {
        /**
         * Filled once in the constructor with one fragment per title. getItem and getFragment both
         * index into it, so a position outside 0 to tabTitles.length - 1 throws
         * IndexOutOfBoundsException.
         */
        public List<Fragment> fragments2 = new ArrayList<>();

        public RecordPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            populateFragments();
        }

        private void populateFragments() {
            fragments2.clear();
            for (int i = 0; i < tabTitles.length; i++) {
                Fragment frag = new Frament_zdRecord();
                Bundle b = new Bundle();
                // Each fragment gets its page index under "ARG" and the record type under "view".
                // For example, type 1 yields two fragments with ARG 0 and 1, both with view 1.
                b.putInt("ARG", i);
                b.putInt("view", recordType);
                frag.setArguments(b);
                fragments2.add(frag);
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments2.get(position);
        }

        public void selectTab(int position) {
            currentTab = position;
            Frament_zdRecord f = (Frament_zdRecord) getItem(position);
            f.setViewType(recordType, position);
        }

        public void dispatchEvent(ZdRecordEvent event) {
            Frament_zdRecord f = (Frament_zdRecord) getItem(currentTab);
            f.onZdRecordEvent(event);
        }

        public Fragment getFragment(int position) {
            return fragments2.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Subscribe
    public void ZdRecordEvent(ZdRecordEvent event) {
        // Only "zdxyb" events are forwarded. The null checks drop events that arrive before
        // setupTabs has created the adapter.
        if (event != null && event.getEventType().equals("zdxyb") && pagerAdapter != null && slidingTabLayout != null) {
            pagerAdapter.dispatchEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
