/*
 * Connects RankListTotalFragment's annotated fields to views in the inflated layout and routes
 * last_head clicks to onViewClicked. The constructor fills the fields, and unbind clears them
 * along with the click listener. A missing view id makes findRequiredView throw, and the
 * description strings passed in name the field in that error.
 */
package com.example.module_main.cores.activity.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class RankListTotalFragment_ViewBinding implements Unbinder {
  private RankListTotalFragment target;

  /**
   * Kept so unbind can replace the click listener that was set on this view.
   */
  private View viewLastHead;

  @UiThread
  public RankListTotalFragment_ViewBinding(final RankListTotalFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.last_head, "field 'lastHead' and method 'onViewClicked'");
    target.lastHead = Utils.castView(view, R.id.last_head, "field 'lastHead'", ImageView.class);
    viewLastHead = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap opens the profile
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.laseHeadIv = Utils.findRequiredViewAsType(source, R.id.last_head_iv, "field 'laseHeadIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListTotalFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastHead = null;
    target.lastName = null;
    target.llBg = null;
    target.refreshLayout = null;
    target.rlList = null;
    target.laseHeadIv = null;

    // Replaces the listener that captured target, so the view no longer routes clicks to
    // onViewClicked after unbinding.
    viewLastHead.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLastHead = null;
  }
}
