/*
 * Shows the order management screen: a title, plus a tab strip linked to a non-swipeable pager
 * that holds three OrderManageIndexFragment pages created with 1, 2 and 3. setupViews runs after
 * ButterKnife binding. It reads the starting page from the intent extra, fills the adapter,
 * selects that page and then links the tab strip so its tabs follow the pager. A tab listener
 * restyles the selected and unselected tab titles and records a tracking event for each tab
 * position.
 */
package com.example.module_main.cores.order.ordermanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.module_commonlib.Utils.EventTracker;
import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_commonlib.widget.TabsAdapter;
import com.example.module_main.R;
import com.example.module_main.R2;
import com.example.module_main.cores.fragment.orderManage.OrderManageIndexFragment;

import java.util.Arrays;
import java.util.List;

public class OrderManageIndexActivity extends BaseActivity {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.img_right)
    ImageView imgRight;
    @BindView(R2.id.tb_page)
    TabLayout mTabLayout;
    @BindView(R2.id.vp_page)
    NoScrollViewPager mViewPager;

    /**
     * Page to open first, taken from the "index" extra; 0 when the extra is absent.
     */
    private int startIndex;

    private List<String> titles;
    private TabsAdapter adapter;
    private OrderManageIndexFragment undoneFragment;
    private OrderManageIndexFragment doingFragment;
    private OrderManageIndexFragment doneFragment;

    /**
     * startIndex is a zero-based pager position, so 2 opens the third tab, whose fragment was
     * built with 3.
     */
    public static Intent createIntent(Context context, int startIndex) {
        return new Intent(context, OrderManageIndexActivity.class)
                .putExtra("index", startIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_manage_index);
        // Binding must come before setupViews, which uses the bound views immediately.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        tvTitle.setText("订单管理");
        startIndex = getIntent().getIntExtra("index", 0);
        // Tab titles come from the order_manage_tab array in the same order as the fragments added
        // below; the adapter pairs titles and fragments by position.
        titles = Arrays.asList(getResources().getStringArray(R.array.order_manage_tab));

        adapter = new TabsAdapter(getSupportFragmentManager());
        adapter.setTitles(titles);
        // With three pages, a limit of 2 keeps every page alive on either side of the current one,
        // so switching tabs does not recreate fragments.
        mViewPager.setOffscreenPageLimit(2);

        undoneFragment= OrderManageIndexFragment.newInstance(1);
        doingFragment=OrderManageIndexFragment.newInstance(2);
        doneFragment=OrderManageIndexFragment.newInstance(3);
        adapter.addFragments(undoneFragment,
                doingFragment,doneFragment);
        mViewPager.setAdapter(adapter);
        // The pager position is set before setupWithViewPager, which then selects the tab that
        // matches the pager's current item.
        mViewPager.setCurrentItem(startIndex);
        // Registered before setupWithViewPager, so the tab selection it makes while building tabs
        // already reaches this listener and gets styled.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                trackTab(tab.getPosition());
                // The custom title layout is inflated on first use; it must contain a TextView
                // with android.R.id.text1 and an ll_xiahua view, or the lookups below return null.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextColor(getColor(R.color.color_4A4A4A));
                ll_xiahua.setVisibility(View.VISIBLE);
                // A selected tab gets a dark, 16sp, bold title with the ll_xiahua view shown;
                // onTabUnselected reverses this to a grey, 14sp, normal title and hides that view.
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.module_tab_title_textlay);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getColor(R.color.color_85898f));
                LinearLayout ll_xiahua = tab.getCustomView().findViewById(R.id.ll_xiahua);
                textView.setTextSize(14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ll_xiahua.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R2.id.tv_back})
    public void onViewClicked() {
        // OkFinish is the close path shared with onBackPressed.
        OkFinish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        OkFinish();
    }

    /**
     * Positions 0, 1 and 2 send switch_undone, switch_doing and switch_done; any other position
     * sends nothing.
     */
    private void trackTab(int position){
        switch (position){
            case 0:
                EventTracker.onEvent(activity,"switch_undone");
                break;
            case 1:
                EventTracker.onEvent(activity,"switch_doing");
                break;
            case 2:
                EventTracker.onEvent(activity,"switch_done");
                break;
            default:
                break;
        }
    }
}
