/*
 * Binds GuidanceActivity's annotated views and click handlers. The constructor looks up each
 * required view in the source view and assigns the activity's package-visible fields. It routes
 * clicks on the skip, login, register, service and privacy views to GuidanceActivity.onClick
 * through debouncing listeners. The clickable views are kept so unbind can replace their
 * listeners; unbind then clears the fields and may be called only once.
 */
package com.example.module_main.cores.activity.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class GuidanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private GuidanceActivity target;

  /**
   * Held only so unbind can replace this view's click listener and drop the reference; the four
   * fields below serve the same purpose.
   */
  private View skipCountDownView;

  private View loginView;

  private View registerView;

  private View fuwuView;

  private View yinsiView;

  @UiThread
  public GuidanceActivity_ViewBinding(GuidanceActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidanceActivity_ViewBinding(final GuidanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.MpointLay = Utils.findRequiredViewAsType(source, R.id.navigation_point_ll, "field 'MpointLay'", LinearLayout.class);
    target.adViewRl = Utils.findRequiredViewAsType(source, R.id.ad_view_rl, "field 'adViewRl'", RelativeLayout.class);
    target.guidanceBgIv = Utils.findRequiredViewAsType(source, R.id.guidance_bg_img, "field 'guidanceBgIv'", ImageView.class);
    // The skip view is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.guidance_start_skip_count_down, "field 'guidanceSkipTv' and method 'onClick'");
    target.guidanceSkipTv = Utils.castView(view, R.id.guidance_start_skip_count_down, "field 'guidanceSkipTv'", TextView.class);
    skipCountDownView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick; every
    // click source here calls the same onClick, which dispatches by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onClick'");
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list order y1..y4 is the dot order used by onPageSelected, so dot i tracks page i.
    target.viewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.y1, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.y2, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.y3, "field 'viewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.y4, "field 'viewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first so a repeated call fails fast, then nulls every bound field of the
    // activity.
    GuidanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.MpointLay = null;
    target.adViewRl = null;
    target.guidanceBgIv = null;
    target.guidanceSkipTv = null;
    target.viewList = null;

    // Each stored click view gets the DotOnclickListener result for null in place of its
    // debouncing listener, after which the reference is dropped.
    skipCountDownView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    skipCountDownView = null;
    loginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginView = null;
    registerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    registerView = null;
    fuwuView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    fuwuView = null;
    yinsiView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    yinsiView = null;
  }
}
