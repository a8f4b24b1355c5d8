/*
 * Binds OrderRejectActivity's annotated fields to views looked up by id and wires the submit
 * button to its OnClick method. unbind reverses this, clearing each field and detaching the
 * button's listener. It must be called at most once per binding.
 */
package com.example.module_main.cores.activity.order.rejectorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderRejectActivity_ViewBinding implements Unbinder {
  private OrderRejectActivity target;

  /**
   * Kept so unbind can reach the submit button after the activity's field has been cleared.
   */
  private View viewSubmit;

  @UiThread
  public OrderRejectActivity_ViewBinding(OrderRejectActivity target) {
    // The activity's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRejectActivity_ViewBinding(final OrderRejectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.rejectSampleEt = Utils.findRequiredViewAsType(source, R.id.order_reject_sample_et, "field 'rejectSampleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_reject_submit_bt, "field 'orderRejectBt' and method 'OnClick'");
    target.orderRejectBt = Utils.castView(view, R.id.order_reject_submit_bt, "field 'orderRejectBt'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps reaches OnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.orderCausell = Utils.findRequiredViewAsType(source, R.id.order_cause_input_ll, "field 'orderCausell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRejectActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.rejectSampleEt = null;
    target.orderRejectBt = null;
    target.orderCausell = null;

    // Replaces the listener with the one DotOnclickListener returns for null, so the forwarding
    // listener no longer holds the activity.
    viewSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSubmit = null;
  }
}
