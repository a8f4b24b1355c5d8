/*
 * Binds FindGrossFragment's tab layout, pager, search layout and app bar from the inflated view.
 * It routes clicks on the search layout to target.onClick through a debouncing listener. unbind
 * clears the four fields, replaces the click listener and drops the stored view.
 */
package com.example.module_main.cores.fragment.findgross;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class FindGrossFragment_ViewBinding implements Unbinder {
  int bindingFlag;
private FindGrossFragment target;

  /**
   * The search view is kept here, because unbind must reach it after the target's own field has
   * been set to null.
   */
  private View searchView;

  @UiThread
  public FindGrossFragment_ViewBinding(final FindGrossFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.find_frag_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_find_frag_search, "field 'll_find_frag_search' and method 'onClick'");
    target.ll_find_frag_search = Utils.castView(view, R.id.ll_find_frag_search, "field 'll_find_frag_search'", LinearLayout.class);
    searchView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGrossFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ll_find_frag_search = null;
    target.mAppBarLayout = null;

    // The click listener is replaced with one that DotOnclickListener builds from null, and then
    // the stored view reference is dropped.
    searchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    searchView = null;
  }
}
