/*
 * Feeds a view pager from a list of fragments and a matching list of tab titles, both looked up by
 * the same page index. addTab appends to both lists and notifies the pager, so tabs can be added
 * after construction.
 */
package com.example.module_commonlib.commonadapter;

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

    /**
     * The fragment list is kept by reference, so it must be mutable for addTab to work, and
     * outside changes to it show up here. The titles are copied into a new ArrayList because
     * Arrays.asList is fixed-size and addTab must be able to append. With null titles the list
     * starts empty, so getPageTitle throws for any page until a title exists at that index.
     */
    public CommonfragmentAdapter(FragmentManager fm,List<Fragment> fragments,String titles[]){
        super(fm);
        this.fragments=fragments;
        if(titles==null){
            this.titles=new ArrayList<>();
        }else {
            this.titles= new ArrayList<>(Arrays.asList(titles));
        }

    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Title and fragment are appended together to keep both lists index-aligned;
     * notifyDataSetChanged makes the pager read the new count.
     */
    public void addTab(String title, Fragment fragment) {
            this.titles.add(title);
            this.fragments.add(fragment);
            notifyDataSetChanged();
    }
}
