/*
 * Connects a DiscoverFragment to its inflated layout. The constructor looks up eight views by id,
 * stores them in the fragment's fields, and routes clicks on the select icon to the fragment's
 * onViewClicked. unbind reverses this. The binder keeps the fragment and the clickable view so
 * unbind can clear both, and it may be unbound only once.
 */
package com.example.module_main.cores.fragment.homefragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Kept only so unbind can swap the click listener after the fragment's own field has been
   * nulled.
   */
  private View viewDiscoverSelect;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails here instead of later.
    target.cmBanner = Utils.findRequiredViewAsType(source, R.id.descover_banner, "field 'cmBanner'", Banner.class);
    target.rlDiscoverFrag = Utils.findRequiredViewAsType(source, R.id.rl_discover_frag, "field 'rlDiscoverFrag'", RelativeLayout.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_descover, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_descover, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_discover_select, "field 'iv_discover_select' and method 'onViewClicked'");
    target.iv_discover_select = Utils.castView(view, R.id.iv_discover_select, "field 'iv_discover_select'", ImageView.class);
    viewDiscoverSelect = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ceilinglayout = Utils.findRequiredViewAsType(source, R.id.ceilinglayout, "field 'ceilinglayout'", CeilingLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmBanner = null;
    target.rlDiscoverFrag = null;
    target.ll_banner = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.iv_discover_select = null;
    target.ceilinglayout = null;
    target.multipleStatusView = null;

    // The old listener captures the fragment; replacing it before dropping the view reference
    // stops the view from keeping the fragment reachable.
    viewDiscoverSelect.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewDiscoverSelect = null;
  }
}
