/*
 * Finds the close button, tab strip, title, top layout and pager of ThrowRecordDiaActivity by id
 * and stores them in its fields. When no root is given, it uses the window's decor view. A missing
 * id or a view of another type makes construction throw IllegalStateException naming the field.
 * unbind resets all the fields to null and may run only once.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ThrowRecordDiaActivity_ViewBinding implements Unbinder {
  private ThrowRecordDiaActivity target;

  @UiThread
  public ThrowRecordDiaActivity_ViewBinding(ThrowRecordDiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowRecordDiaActivity_ViewBinding(ThrowRecordDiaActivity target, View source) {
    this.target = target;

    target.throwingeggsCl = Utils.findRequiredViewAsType(source, R.id.throwingeggs_cl, "field 'throwingeggsCl'", ImageView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_rank_act, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowRecordDiaActivity target = this.target;
    // A null target means this binding was already unbound, so a repeated call throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.throwingeggsCl = null;
    target.slidingTabLayout = null;
    target.title = null;
    target.toplayout = null;
    target.mViewPager = null;
  }
}
