/*
 * Performs the view lookups for AddSubCountView's @BindView fields and @OnClick method. The
 * constructor resolves count_sub, count_content and count_add under the source view and assigns
 * them to the target's fields. It routes clicks on the two buttons to onClick. unbind clears those
 * fields and the listeners and throws if called again.
 */
package com.example.module_commonlib.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.R;
import com.tendcloud.dot.DotOnclickListener;

public class AddSubCountView_ViewBinding implements Unbinder {
  private AddSubCountView target;

  private View view2131493149;

  private View view2131493147;

  @UiThread
  public AddSubCountView_ViewBinding(AddSubCountView target) {
    // The one-argument form searches the view itself. AddSubCountView's init calls the
    // two-argument form with its inflated child as the source.
    this(target, target);
  }

  @UiThread
  public AddSubCountView_ViewBinding(final AddSubCountView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.count_sub, "field 'countSub' and method 'onClick'");
    target.countSub = Utils.castView(view, R.id.count_sub, "field 'countSub'", ImageView.class);
    // The reference is kept so unbind can detach the click listener.
    view2131493149 = view;
    // Debouncing ignores a rapid second tap, so one quick double tap changes the count by only one
    // step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.countContent = Utils.findRequiredViewAsType(source, R.id.count_content, "field 'countContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_add, "field 'countAdd' and method 'onClick'");
    target.countAdd = Utils.castView(view, R.id.count_add, "field 'countAdd'", ImageView.class);
    view2131493147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubCountView target = this.target;
    // Clearing target first makes any repeat call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countSub = null;
    target.countContent = null;
    target.countAdd = null;

    // The click listener is replaced with the tracking wrapper around null, so later taps no
    // longer reach onClick.
    view2131493149.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131493149 = null;
    view2131493147.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131493147 = null;

  }
}
