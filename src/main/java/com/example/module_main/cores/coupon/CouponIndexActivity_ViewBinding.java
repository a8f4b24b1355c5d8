/*
 * Binds CouponIndexActivity's title, tab layout, pager and right-hand text to their views and
 * routes the back and right-hand taps to onViewClicked. Construction looks up every view as
 * required and attaches debouncing click listeners. unbind reverses this and may run only once per
 * binding.
 */
package com.example.module_main.cores.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CouponIndexActivity_ViewBinding implements Unbinder {
  private CouponIndexActivity target;

  private View viewTvRight;

  private View viewTvBack;

  @UiThread
  public CouponIndexActivity_ViewBinding(CouponIndexActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponIndexActivity_ViewBinding(final CouponIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // tv_right is both a bound field and a click target, so the view is kept to clear its listener
    // later. tv_back is only a click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener wraps each click before it is forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    CouponIndexActivity target = this.target;
    // A second call finds target already null and throws, which keeps the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvRight = null;

    // Each click view's listener is replaced with the one returned by
    // DotOnclickListener.getDotOnclickListener(null) before the reference is dropped.
    viewTvRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvRight = null;
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
  }
}
