/*
 * Binds OrderAppealOkamiActivity's six view fields from source and routes clicks on tv_back and
 * to_appeal_bt through debounced listeners to onViewClicked. The one-argument constructor binds
 * against the window's decor view. unbind nulls the fields, resets both click listeners and clears
 * the target; calling it again throws IllegalStateException.
 */
package com.example.module_main.cores.activity.orderappeal;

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
import com.tencent.qcloud.uikit.custom.CircleImageView;
import com.tendcloud.dot.DotOnclickListener;

public class OrderAppealOkamiActivity_ViewBinding implements Unbinder {
  private OrderAppealOkamiActivity target;

  /**
   * Held only so unbind can reach these two clickable views.
   */
  private View view2131494916;

  private View view2131494866;

  @UiThread
  public OrderAppealOkamiActivity_ViewBinding(OrderAppealOkamiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppealOkamiActivity_ViewBinding(final OrderAppealOkamiActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.appealCauseEdit = Utils.findRequiredViewAsType(source, R.id.appeal_cause_edit, "field 'appealCauseEdit'", EditText.class);
    // fl_content is cast to LinearLayout; it is the same container the activity fills with the
    // picture fragment.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    // Neither clickable view has a field; both are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131494916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_appeal_bt, "method 'onViewClicked'");
    view2131494866 = view;
    // Debouncing collapses rapid repeat taps, so a double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAppealOkamiActivity target = this.target;
    // Prevents a second unbind from running against cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgHead = null;
    target.tvName = null;
    target.imgSex = null;
    target.appealCauseEdit = null;
    target.flContent = null;

    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;
    view2131494866.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494866 = null;

    this.target = null;
  }
}
