/*
 * Connects OrderAppealActivity to its layout. The two-argument constructor looks up each required
 * view in source, casts it into the activity's fields, and attaches debounced click listeners to
 * to_appeal_bt, appeal_cause_tv and tv_back that all call the activity's onClick. The one-argument
 * constructor uses the window's decor view as source. unbind reverses this by nulling the fields,
 * resetting the three listeners and dropping the target, and a second call throws
 * IllegalStateException.
 */
package com.example.module_main.cores.activity.orderappeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderAppealActivity_ViewBinding implements Unbinder {
  private OrderAppealActivity target;

  /**
   * The clickable views are held so unbind can reset their listeners after binding.
   */
  private View view2131494866;

  private View view2131492937;

  private View view2131494916;

  @UiThread
  public OrderAppealActivity_ViewBinding(OrderAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppealActivity_ViewBinding(final OrderAppealActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.to_appeal_bt, "field 'appealBt' and method 'onClick'");
    target.appealBt = Utils.castView(view, R.id.to_appeal_bt, "field 'appealBt'", Button.class);
    view2131494866 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap on the submit button
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appeal_cause_tv, "field 'appealCauseTv' and method 'onClick'");
    target.appealCauseTv = Utils.castView(view, R.id.appeal_cause_tv, "field 'appealCauseTv'", TextView.class);
    view2131492937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userIconIv = Utils.findRequiredViewAsType(source, R.id.itemcard_usericon_image, "field 'userIconIv'", ImageView.class);
    target.skillTitleTv = Utils.findRequiredViewAsType(source, R.id.itemcard_skilltitle_tv, "field 'skillTitleTv'", TextView.class);
    target.skillDescTv = Utils.findRequiredViewAsType(source, R.id.itemcard_skilldesc_tv, "field 'skillDescTv'", TextView.class);
    target.appleCauseEdit = Utils.findRequiredViewAsType(source, R.id.appeal_cause_edit, "field 'appleCauseEdit'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_back has no field in the activity; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131494916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAppealActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appealBt = null;
    target.appealCauseTv = null;
    target.userIconIv = null;
    target.skillTitleTv = null;
    target.skillDescTv = null;
    target.appleCauseEdit = null;
    target.tvTitle = null;

    // Each listener is replaced before the reference is dropped, so the view stops calling into
    // the activity.
    view2131494866.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494866 = null;
    view2131492937.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131492937 = null;
    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;

    this.target = null;
  }
}
