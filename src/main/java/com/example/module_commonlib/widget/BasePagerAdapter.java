/*
 * A FragmentStatePagerAdapter whose pages come from an ordered, mutable fragment list. Positions
 * map directly to list indices. The add methods append, and setFragments replaces the contents
 * while keeping the same list. None of them calls notifyDataSetChanged, so callers must do that
 * after changing pages.
 */
package com.example.module_commonlib.widget;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasePagerAdapter extends FragmentStatePagerAdapter {

    protected List<Fragment> mFragments;

    public BasePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragments = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    public void addFragments(List<Fragment> fragments) {
        mFragments.addAll(fragments);
    }

    public void addFragments(Fragment... fragments) {
        Collections.addAll(mFragments, fragments);
    }

    /**
     * Clearing and refilling keeps the same list object, so subclasses that hold mFragments still
     * see the current pages.
     */
    public void setFragments(List<Fragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
    }


    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        try {
            // Any exception thrown while restoring saved state is printed and swallowed, so the
            // adapter continues without the restored state.
            super.restoreState(parcelable, classLoader);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
