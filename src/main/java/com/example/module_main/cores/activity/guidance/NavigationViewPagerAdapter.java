/*
 * Feeds a FragmentPagerAdapter from a fixed list: position n returns the nth fragment, and the
 * count is the list size.
 */
package com.example.module_main.cores.activity.guidance;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NavigationViewPagerAdapter extends FragmentPagerAdapter {

    List<Fragment> fragments;

    /**
     * This constructor leaves fragments null, so the list must be supplied before the pager calls
     * getItem or getCount.
     */
    public NavigationViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public NavigationViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
}
