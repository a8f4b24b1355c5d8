/*
 * Binds RankListFragment's tab layout and pager fields to views found by id in the given layout,
 * and clears both fields on unbind. Binding fails if either view is missing.
 */
package com.example.module_main.cores.activity.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScroll2ViewPager;
import com.example.module_main.R;
import com.flyco.tablayout.SegmentTabLayout;

public class RankListFragment_ViewBinding implements Unbinder {
  private RankListFragment target;

  @UiThread
  public RankListFragment_ViewBinding(RankListFragment target, View source) {
    this.target = target;

    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_rank, "field 'mViewPager'", NoScroll2ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.mViewPager = null;
  }
}
