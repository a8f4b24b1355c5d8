/*
 * Binds OrderResultsCommintActivity's title, screenshot image, duration text, status radio group,
 * two result sections and their inputs from the layout. It also routes three click sources to the
 * activity: the screenshot image and the end button go to onClick, and the back view goes to
 * onViewClicked. unbind clears the activity's fields and replaces the three listeners, and it may
 * run only once.
 */
package com.example.module_main.cores.activity.order.orderresults;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderResultsCommintActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. This is what guards against a second unbind.
   */
  private OrderResultsCommintActivity target;

  /**
   * The click sources are held here so unbind can replace their listeners, because the end button
   * and the back view have no activity field.
   */
  private View resultImageView;

  private View endOrderView;

  private View backView;

  @UiThread
  public OrderResultsCommintActivity_ViewBinding(OrderResultsCommintActivity target) {
    // setContentView must already have been called, since the lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultsCommintActivity_ViewBinding(final OrderResultsCommintActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted member if the id is
    // absent or the view is of the wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_result_person_iv, "field 'orderResultIv' and method 'onClick'");
    target.orderResultIv = Utils.castView(view, R.id.order_result_person_iv, "field 'orderResultIv'", ImageView.class);
    resultImageView = view;
    // Debounced, so a rapid double tap starts the photo flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gameNumTv = Utils.findRequiredViewAsType(source, R.id.order_game_num_tv, "field 'gameNumTv'", TextView.class);
    target.commintStatusRg = Utils.findRequiredViewAsType(source, R.id.order_status_rg, "field 'commintStatusRg'", RadioGroup.class);
    target.result_jsyw_ll = Utils.findRequiredViewAsType(source, R.id.order_result_jsyw_ll, "field 'result_jsyw_ll'", LinearLayout.class);
    // The second section and its grade, star and player id views must exist in the layout, even
    // though initViews hides that section.
    target.result_jjsf_ll = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_ll, "field 'result_jjsf_ll'", LinearLayout.class);
    target.jjsfStartGardTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_start_grad_tv, "field 'jjsfStartGardTv'", TextView.class);
    target.jjsfEndGardTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_end_grad_tv, "field 'jjsfEndGardTv'", TextView.class);
    target.jjsfStarNumTv = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_starnum_tv, "field 'jjsfStarNumTv'", TextView.class);
    target.jjsfPlayIdEt = Utils.findRequiredViewAsType(source, R.id.order_result_jjsf_player_id_et, "field 'jjsfPlayIdEt'", EditText.class);
    // The end button goes to the same onClick as the image, and the activity branches on view id.
    view = Utils.findRequiredView(source, R.id.end_order_bt, "method 'onClick'");
    endOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back text view calls onViewClicked, which finishes through OkFinish, the same as the
    // back key.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderResultsCommintActivity target = this.target;
    // A second unbind throws, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.orderResultIv = null;
    target.gameNumTv = null;
    target.commintStatusRg = null;
    target.result_jsyw_ll = null;
    target.result_jjsf_ll = null;
    target.jjsfStartGardTv = null;
    target.jjsfEndGardTv = null;
    target.jjsfStarNumTv = null;
    target.jjsfPlayIdEt = null;

    // Replaces each debouncing listener, which held target, with the wrapped null listener before
    // letting go of the view.
    resultImageView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    resultImageView = null;
    endOrderView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    endOrderView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    backView = null;
  }
}
