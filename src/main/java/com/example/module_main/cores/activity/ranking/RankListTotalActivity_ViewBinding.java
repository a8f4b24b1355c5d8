/*
 * Binds RankListTotalActivity's five view fields by id and sends clicks on the back view and the
 * rule view to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind sets the bound fields and the kept click views to null and replaces their listeners, so
 * the activity no longer receives those clicks.
 */
package com.example.module_main.cores.activity.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.tendcloud.dot.DotOnclickListener;

public class RankListTotalActivity_ViewBinding implements Unbinder {
  int reserved;

  private RankListTotalActivity target;

  /**
   * backView and ruleView are kept so that unbind can reset their listeners.
   */
  private View backView;

  private View ruleView;

  @UiThread
  public RankListTotalActivity_ViewBinding(RankListTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankListTotalActivity_ViewBinding(final RankListTotalActivity target, View source) {
    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_act, "field 'mViewPager'", ViewPager.class);
    target.rankSqzxll = Utils.findRequiredViewAsType(source, R.id.rank_sqzx_ll, "field 'rankSqzxll'", LinearLayout.class);
    target.rankSqzxTv = Utils.findRequiredViewAsType(source, R.id.rank_sqzx_tv, "field 'rankSqzxTv'", TextView.class);
    target.rankSqzxIv = Utils.findRequiredViewAsType(source, R.id.rank_sqzx_iv, "field 'rankSqzxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    // Both views share onViewClicked, which tells them apart by view id; DebouncingOnClickListener
    // filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bdgz, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListTotalActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mViewPager = null;
    target.rankSqzxll = null;
    target.rankSqzxTv = null;
    target.rankSqzxIv = null;

    // Replaces the listener with DotOnclickListener.getDotOnclickListener(null), dropping the old
    // listener that held the activity.
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
    ruleView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ruleView = null;
  }
}
