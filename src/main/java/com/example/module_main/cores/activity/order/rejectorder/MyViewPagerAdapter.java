/*
 * Shows a fixed list of pre-built pages in a ViewPager: each page is added to the container when
 * the pager asks for it and removed when discarded, with the page View itself used as its key.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ClassName: MyViewPagerAdapter -- 适配器
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    public MyViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never calls instantiateItem on it.
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, final int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The View is also returned as the page key, which is why isViewFromObject can compare by
        // identity; a View has one parent, so destroyItem must remove it before it is added again.
        container.addView(views.get(position));
        return views.get(position);
    }
}
