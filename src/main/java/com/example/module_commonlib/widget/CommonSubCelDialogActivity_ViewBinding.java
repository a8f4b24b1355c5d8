/*
 * Connects CommonSubCelDialogActivity to its layout with ButterKnife. The constructor looks up the
 * three TextViews in the source view and assigns them to the target's fields. It also gives the
 * cancel and confirm views debouncing click listeners that both forward to onViewClicked, keeping
 * those two views so their listeners can be removed later. unbind clears the fields and listeners
 * and is allowed to run only once.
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

public class CommonSubCelDialogActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  private CommonSubCelDialogActivity target;

  private View cancelView;
  private View confirmView;

  @UiThread
  public CommonSubCelDialogActivity_ViewBinding(CommonSubCelDialogActivity target) {
    // Using the window's decor view as the source lets the lookups search the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSubCelDialogActivity_ViewBinding(final CommonSubCelDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_commonText, "field 'tvCommonText'", TextView.class);
    // A required lookup fails with an exception naming the given field and method when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not run
    // the session teardown twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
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
    CommonSubCelDialogActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields and listeners are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonText = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // The saved view references let the listeners be replaced here, after the fields on the target
    // have already been nulled.
    cancelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    cancelView = null;
    confirmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    confirmView = null;
  }
}
