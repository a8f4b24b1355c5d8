package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the order center: position 0 is the buy-order list, position 1 the orders taken. The
 * tab titles follow that order.
 */
public class SkillCenterPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"买入订单", "我接的单"};
    private final List<Fragment> fragments;

    public SkillCenterPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < TITLES.length ? TITLES[position] : null;
    }
}
