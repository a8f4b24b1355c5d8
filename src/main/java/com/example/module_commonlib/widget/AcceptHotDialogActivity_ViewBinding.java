/*
 * Performs the view lookups for AcceptHotDialogActivity's @BindView fields and @OnClick method.
 * The constructor finds the three views under the source root, stores them in the activity's
 * fields and routes clicks on confirm and cancel to onViewClicked. unbind reverses this: it clears
 * the fields and the listeners and can run only once.
 */
package com.example.module_commonlib.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.R;
import com.tendcloud.dot.DotOnclickListener;

public class AcceptHotDialogActivity_ViewBinding implements Unbinder {
  private AcceptHotDialogActivity target;

  private View view2131494076;

  private View view2131494069;

  @UiThread
  public AcceptHotDialogActivity_ViewBinding(AcceptHotDialogActivity target) {
    // With only the activity supplied, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptHotDialogActivity_ViewBinding(final AcceptHotDialogActivity target, View source) {
    this.target = target;

    View view;
    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_commonText, "field 'tvCommonText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The bound view is kept so unbind can detach its listener later.
    view2131494076 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131494069 = view;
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
    AcceptHotDialogActivity target = this.target;
    // Nulling target makes a second unbind throw instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonText = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // The listener is replaced with the tracking wrapper around null rather than set to null
    // directly.
    view2131494076.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494076 = null;
    view2131494069.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494069 = null;

  }
}
