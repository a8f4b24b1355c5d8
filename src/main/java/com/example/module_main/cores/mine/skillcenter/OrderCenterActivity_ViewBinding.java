/*
 * Connects an OrderCenterActivity to its layout. The constructor looks up the title, tab layout,
 * view pager and right-hand text view and stores them in the activity's fields. It routes clicks
 * on the right-hand text and the back button to the activity's onViewClicked(View). Both click
 * views are kept in fields so unbind can later replace their listeners. unbind may run only once,
 * and it clears the activity's view fields.
 */
package com.example.module_main.cores.mine.skillcenter;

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

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  private View view2131495102;

  private View view2131494916;

  @UiThread
  public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // tv_right is both a field and a click target, so it is found once and then cast; tv_back
    // below only gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131495102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131494916 = view;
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
    OrderCenterActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvRight = null;

    view2131495102.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131495102 = null;
    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;
  }
}
