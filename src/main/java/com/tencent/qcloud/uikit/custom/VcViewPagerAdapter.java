/*
 * Pages a list of GridViews in a ViewPager. add replaces the whole list and notifies the pager,
 * and because getItemPosition returns POSITION_NONE, the pager drops and rebuilds every page after
 * each change.
 */
package com.tencent.qcloud.uikit.custom;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class VcViewPagerAdapter extends PagerAdapter {

    private List<GridView> gridList = new ArrayList<>();

    public void add(List<GridView> list) {
        if (gridList.size() > 0) {
            gridList.clear();
        }
        gridList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gridList.size(); //页数
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE; //数据更新时重建所有页面
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return (arg0 == arg1);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same GridView serves as both the page view and its key, matched by identity in
        // isViewFromObject; it must not already have a parent when it is added.
        container.addView(gridList.get(position));
        return gridList.get(position); //初始化显示的Item View，添加到容器ViewPager
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);  //销毁Item
    }

}
