/*
 * Binds DiscoverActivity's view fields to views found by id under a root view and routes clicks on
 * the list-type switch to the activity's onClick. The constructor requires every view to exist and
 * to have the declared type. unbind clears the same fields and detaches the click listener, and it
 * may run only once.
 */
package com.example.module_main.cores.activity.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class DiscoverActivity_ViewBinding implements Unbinder {
  int value;

  private DiscoverActivity target;

  private View switchView;

  @UiThread
  public DiscoverActivity_ViewBinding(DiscoverActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoverActivity_ViewBinding(final DiscoverActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.image_background, "field 'bgImage'", ImageView.class);
    // One lookup serves both the ivswith field and the click binding. The view is kept in
    // switchView so unbind can reach its listener later.
    view = Utils.findRequiredView(source, R.id.discover_listtype_switch_iv, "field 'ivswith' and method 'onClick'");
    target.ivswith = Utils.castView(view, R.id.discover_listtype_switch_iv, "field 'ivswith'", ImageView.class);
    switchView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, then forwards each accepted click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.discover_info_viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.discover_info_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.bgImage = null;
    target.ivswith = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.toolbarTitle = null;

    // The click listener is replaced before switchView is released.
    switchView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    switchView = null;
  }
}
