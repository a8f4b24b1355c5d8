/*
 * Wires RecentlyViewedActivity's annotated fields to views found under a source view and routes
 * clicks on the right-hand and back views to onViewClicked. The binding keeps the target and both
 * clicked views, so unbind can null the activity's fields and replace the click listeners. unbind
 * can succeed only once.
 */
package com.example.module_main.cores.mine.recently;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class RecentlyViewedActivity_ViewBinding implements Unbinder {
  private RecentlyViewedActivity target;

  private View rightView;

  private View backView;

  @UiThread
  public RecentlyViewedActivity_ViewBinding(RecentlyViewedActivity target) {
    // Uses the window's decor view as the search root, so the required views must already be in
    // the activity's layout when the binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyViewedActivity_ViewBinding(final RecentlyViewedActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    // Both click listeners are DebouncingOnClickListener instances that forward the clicked view,
    // so onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyViewedActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.tvRight = null;
    target.tvTips = null;
    target.refreshLayout = null;

    // Each stored view gets a DotOnclickListener wrapper around null in place of its click
    // forwarder, and the reference is then dropped.
    rightView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rightView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
  }
}
