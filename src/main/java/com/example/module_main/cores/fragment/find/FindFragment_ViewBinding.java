/*
 * Connects FindFragment to its layout: it looks up six views by id, stores them in the fragment's
 * fields and routes clicks on the search bar to onClick. unbind reverses this by clearing the
 * fields and detaching the search bar's listener, and it may be called only once.
 */
package com.example.module_main.cores.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class FindFragment_ViewBinding implements Unbinder {
  int state;

  private FindFragment target;

  private View searchClickView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the description string
    // names the field in that message.
    target.findTabLayout = Utils.findRequiredViewAsType(source, R.id.find_tab_layout, "field 'findTabLayout'", TabLayout.class);
    target.findToolbar = Utils.findRequiredViewAsType(source, R.id.find_toolbar, "field 'findToolbar'", CollapsingToolbarLayout.class);
    target.findAppBar = Utils.findRequiredViewAsType(source, R.id.find_app_bar, "field 'findAppBar'", AppBarLayout.class);
    target.findViewpager = Utils.findRequiredViewAsType(source, R.id.find_viewpager, "field 'findViewpager'", NoScrollViewPager.class);
    target.findCdl = Utils.findRequiredViewAsType(source, R.id.find_cdl, "field 'findCdl'", CoordinatorLayout.class);
    // The search view is also kept in searchClickView so that unbind can still reach it after the
    // fragment's field is cleared.
    View view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findTabLayout = null;
    target.findToolbar = null;
    target.findAppBar = null;
    target.findViewpager = null;
    target.findCdl = null;
    target.llSearch = null;

    // The listener is replaced through DotOnclickListener before the reference is dropped, so the
    // view no longer holds the click callback into the fragment.
    searchClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    searchClickView = null;
  }
}
