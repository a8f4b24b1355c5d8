/*
 * Finds the close button, pager, tab strip and title of ThrowOhbDiaActivity by id and stores them
 * in its fields, using the window's decor view when no root is given. A missing id or a mismatched
 * view type makes construction throw IllegalStateException naming the field. unbind nulls the
 * fields again.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ThrowOhbDiaActivity_ViewBinding implements Unbinder {
  private ThrowOhbDiaActivity target;

  @UiThread
  public ThrowOhbDiaActivity_ViewBinding(ThrowOhbDiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowOhbDiaActivity_ViewBinding(ThrowOhbDiaActivity target, View source) {
    this.target = target;

    target.throwingeggsCl = Utils.findRequiredViewAsType(source, R.id.throwingeggs_cl, "field 'throwingeggsCl'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_act, "field 'mViewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowOhbDiaActivity target = this.target;
    // A null target means unbind already ran once for this binding, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.throwingeggsCl = null;
    target.mViewPager = null;
    target.slidingTabLayout = null;
    target.title = null;
  }
}
