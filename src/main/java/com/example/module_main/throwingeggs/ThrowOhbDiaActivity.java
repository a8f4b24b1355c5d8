/*
 * Shows a bottom-anchored, non-focusable window with a title, a close button and three pager tabs
 * labelled from the today, week and totalB strings. Each page is a Frament_zdohb. onCreate sizes
 * the window, binds views, registers with EventBus and then wires SlidingTabLayout and ViewPager
 * through OhbPagerAdapter. Tab taps and swipes both end in selectTab, which records currentTab and
 * reloads that page's fragment. ZdRecordEvent posts of type "zdohb" go to the fragment at
 * currentTab, and the EventBus registration made in onCreate is dropped in onDestroy.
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ThrowOhbDiaActivity extends BaseActivity {

    int index;
    @BindView(R2.id.throwingeggs_cl)
    ImageView throwingeggsCl;
    @BindView(R2.id.vp_rank_act)
    ViewPager mViewPager;
    @BindView(R2.id.title)
    TextView title;
    private String[] tabTitles;
    /**
     * Index of the page last passed to selectTab. onPageSelected compares against it to avoid a
     * second reload, and dispatchEvent uses it to pick the fragment that receives an event.
     */
    private int currentTab = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ThrowOhbDiaActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams p = window.getAttributes();
        // Assigning the flags field replaces all flags the attributes held with this single one,
        // so the window does not take key input focus.
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        window.setAttributes(p);
        setContentView(R.layout.zd_recordlayout);
        ButterKnife.bind(this);
        // Registration happens before setupTabs, which is why ZDOHBEvent checks for a still-null
        // adapter.
        EventBus.getDefault().register(this);
        // These three labels fix the page count, because getCount, getPageTitle and the offscreen
        // limit all read this array. It must be set before setupTabs runs.
        tabTitles = new String[]{getResources().getString(R.string.today), getResources().getString(R.string.week), getResources().getString(R.string.totalB)};
        setupCloseButton();
        title.setText(getResources().getString(R.string.throwingeggsohbtitle));

        setupTabs();
    }

    // 设置关闭按钮
    public void setupCloseButton() {
        throwingeggsCl.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThrowOhbDiaActivity.this.finish();
            }
        }));
    }

    private OhbPagerAdapter pagerAdapter;
    @BindView(R2.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    private void setupTabs() {
        pagerAdapter = new OhbPagerAdapter(getSupportFragmentManager());
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // A tap reloads first and then moves the pager. For example, on tab 0 a tap on tab
                // 2 sets currentTab to 2, so the onPageSelected(2) caused by setCurrentItem finds
                // i equal to currentTab and skips a second reload.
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
                // On a swipe currentTab still holds the old page, so the new page is reloaded
                // here.
                slidingTabLayout.setCurrentTab(i);
                if (i != currentTab) {
                    pagerAdapter.selectTab(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        }));
        mViewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(mViewPager);
        // A limit equal to the tab count (3) keeps every page's fragment alive across tab
        // switches.
        mViewPager.setOffscreenPageLimit(tabTitles.length);
        slidingTabLayout.setCurrentTab(0);
        // Page 0 is selected and loaded explicitly, since attaching the adapter does not report
        // the first page through onPageSelected.
        pagerAdapter.selectTab(0);
    }

    class OhbPagerAdapter extends FragmentStatePagerAdapterCompat {

        public OhbPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        public void selectTab(int position) {
            currentTab = position;
            //激活指定页面
            ((Frament_zdohb) getFragment(position)).reload();
        }

        public void dispatchEvent(ZdRecordEvent event) {
            ((Frament_zdohb) getFragment(currentTab)).onZdRecordEvent(event);
        }

        /**
         * Caching by position makes getItem, selectTab and dispatchEvent act on the same fragment
         * instance for each page.
         */
        private Map<Integer, Fragment> fragmentCache = new HashMap<>();

        /**
         * On the first request for a position this creates a Frament_zdohb whose arguments carry
         * that position under "ARG". Later requests return the cached one.
         */
        public Fragment getFragment(int position) {
            Fragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = new Frament_zdohb();
                Bundle b = new Bundle();
                b.putInt("ARG", position);
                fragment.setArguments(b);
                fragmentCache.put(position, fragment);
            }

            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Subscribe
    public void ZDOHBEvent(ZdRecordEvent event) {
        // Only "zdohb" events are forwarded. The null checks drop events that arrive before
        // setupTabs has created the adapter.
        if (event != null && event.getEventType().equals("zdohb") && pagerAdapter != null && slidingTabLayout != null) {

            pagerAdapter.dispatchEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate. Without it, EventBus would keep the
        // destroyed activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }
}
