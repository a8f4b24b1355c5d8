/*
 * Fills the activity's annotated view fields and attaches click listeners that call its handlers.
 * The constructor looks up each view under the given root and throws if any required view is
 * absent. unbind reverses all of it: it nulls the fields, detaches the listeners and releases the
 * target.
 */
package com.example.module_main.cores.activity.order.orderresults;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderResultsCommintJJSFActivity_ViewBinding implements Unbinder {
  int flag;

  /**
   * Held until unbind; a null value means the bindings were already cleared.
   */
  private OrderResultsCommintJJSFActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners afterward.
   */
  private View personImageView;

  private View endOrderButton;

  private View backView;

  @UiThread
  public OrderResultsCommintJJSFActivity_ViewBinding(OrderResultsCommintJJSFActivity target) {
    // Searches from the window's decor view, which covers the whole content the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultsCommintJJSFActivity_ViewBinding(final OrderResultsCommintJJSFActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the method, so a missing view produces a
    // clear error message.
    view = Utils.findRequiredView(source, R.id.order_result_person_iv, "field 'orderResultIv' and method 'onClick'");
    target.orderResultIv = Utils.castView(view, R.id.order_result_person_iv, "field 'orderResultIv'", ImageView.class);
    personImageView = view;
    // The debouncing listener drops repeat clicks that arrive before the first click has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.result_jsyw_ll = Utils.findRequiredViewAsType(source, R.id.order_result_jsyw_ll, "field 'result_jsyw_ll'", LinearLayout.class);
    target.result_jjsf_ll = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_ll, "field 'result_jjsf_ll'", LinearLayout.class);
    target.jjsfStartGardTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_start_grad_tv, "field 'jjsfStartGardTv'", TextView.class);
    target.jjsfEndGardTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_end_grad_tv, "field 'jjsfEndGardTv'", TextView.class);
    target.jjsfStarNumTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_starnum_tv, "field 'jjsfStarNumTv'", TextView.class);
    target.jjsfPlayIdEt = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_player_id_et, "field 'jjsfPlayIdEt'", EditText.class);
    target.playerTabTv = Utils.findRequiredViewAsType(source, R.id.order_result_player_id_tv, "field 'playerTabTv'", TextView.class);
    // The end button is bound only to the click method and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.end_order_bt, "method 'onClick'");
    endOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultsCommintJJSFActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.orderResultIv = null;
    target.result_jsyw_ll = null;
    target.result_jjsf_ll = null;
    target.jjsfStartGardTv = null;
    target.jjsfEndGardTv = null;
    target.jjsfStarNumTv = null;
    target.jjsfPlayIdEt = null;
    target.playerTabTv = null;

    // Each listener is replaced with the result of getDotOnclickListener(null) before the view
    // reference is dropped.
    personImageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    personImageView = null;
    endOrderButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    endOrderButton = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
  }
}
