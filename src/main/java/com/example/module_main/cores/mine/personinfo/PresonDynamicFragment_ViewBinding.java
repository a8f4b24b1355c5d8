/*
 * Finds the fragment's refresh layout, recycler and empty-state layout in the inflated view and
 * routes taps on the publish button to onClickView. The constructor writes the fragment's fields
 * directly; unbind sets them back to null, detaches the click listener, and can run only once.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class PresonDynamicFragment_ViewBinding implements Unbinder {
  private PresonDynamicFragment target;

  private View issueDynamicView;

  @UiThread
  public PresonDynamicFragment_ViewBinding(final PresonDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.presonRecycler = Utils.findRequiredViewAsType(source, R.id.preson_recycler, "field 'presonRecycler'", RecyclerView.class);
    target.selfEmptyll = Utils.findRequiredViewAsType(source, R.id.self_empty_ll, "field 'selfEmptyll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.issue_dynamic_ll, "method 'onClickView'");
    // The view is kept so unbind can replace its click listener later.
    issueDynamicView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap opens a single
    // publish screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PresonDynamicFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.presonRecycler = null;
    target.selfEmptyll = null;

    issueDynamicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    issueDynamicView = null;
  }
}
