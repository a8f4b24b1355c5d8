/*
 * Connects GuguBeanRechargeCenterActivity to its layout. The constructor fills the activity's view
 * fields from the view tree, and sends clicks on the submit button, right-hand title text and back
 * arrow to onViewClicked through debouncing listeners. unbind runs once: it clears the fields and
 * swaps those three views' listeners.
 */
package com.example.module_main.cores.activity.wallets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class GuguBeanRechargeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by the first unbind, which lets a second call be
   * detected.
   */
  private GuguBeanRechargeCenterActivity target;

  int flag;

  /**
   * Kept for unbind, because the activity's toAppealBt2 field is cleared before the listeners are
   * swapped.
   */
  private View toAppealView;

  private View tvRightView;

  /**
   * The back arrow has no field in the activity, so only this reference lets unbind reach it.
   */
  private View backView;

  @UiThread
  public GuguBeanRechargeCenterActivity_ViewBinding(GuguBeanRechargeCenterActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuguBeanRechargeCenterActivity_ViewBinding(final GuguBeanRechargeCenterActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv2Balance = Utils.findRequiredViewAsType(source, R.id.tv2_balance, "field 'tv2Balance'", TextView.class);
    target.iv2List = Utils.findRequiredViewAsType(source, R.id.iv2_list, "field 'iv2List'", RecyclerView.class);
    target.tv2Totalprice = Utils.findRequiredViewAsType(source, R.id.tv2_totalprice, "field 'tv2Totalprice'", TextView.class);
    // This view gets both a field and the click handler, and the description names both in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.to_appeal_bt2, "field 'toAppealBt2' and method 'onViewClicked'");
    target.toAppealBt2 = Utils.castView(view, R.id.to_appeal_bt2, "field 'toAppealBt2'", Button.class);
    toAppealView = view;
    // The debouncing listener drops a rapid second tap, so one tap does not submit two recharge
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buggroup = Utils.findRequiredViewAsType(source, R.id.buggroup, "field 'buggroup'", LinearLayout.class);
    // Bound for clicks only, so onViewClicked can post the refresh event and finish the screen.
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
    GuguBeanRechargeCenterActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv2Balance = null;
    target.iv2List = null;
    target.tv2Totalprice = null;
    target.toAppealBt2 = null;
    target.tvRight = null;
    target.buggroup = null;

    // Each stored view gets the listener returned by
    // DotOnclickListener.getDotOnclickListener(null), so clicks no longer reach the unbound
    // activity.
    toAppealView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    toAppealView = null;
    tvRightView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvRightView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
  }
}
