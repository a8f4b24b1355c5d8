/*
 * Pages through a caller-owned list of fragments with matching titles. getItem and getCount read
 * the fragment list, and getPageTitle reads a private title list copied from the array.
 * addFragment appends to both lists together before notifying the pager.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonfragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonfragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titlearray) {
        super(fm);
        this.fragments = fragments;
        if (titlearray != null) {
            // Arrays.asList is fixed-size, so it is wrapped in an ArrayList to let addFragment
            // append titles.
            titles = new ArrayList<String>(Arrays.asList(titlearray));
        } else {
            titles = new ArrayList<String>();
        }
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
        // Each position below getCount needs a title at the same index; a null title array gives
        // an empty list, so it has none until addFragment supplies them.
        return titles.get(position);
    }

    public void addFragment(String title, Fragment fragment) {
        titles.add(title);
        // fragments is the caller's own list, so it must accept add, and the new fragment also
        // appears in the caller's list.
        fragments.add(fragment);
        notifyDataSetChanged();
    }
}
