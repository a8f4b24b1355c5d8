/*
 * Connects SendDynamicActivity's annotated fields to views found by id in the given root view. It
 * routes taps on tv_right and tv_back to onViewClicked through DebouncingOnClickListener. unbind
 * clears those fields, resets both click listeners and drops its view references, and it may run
 * only once.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  private SendDynamicActivity target;

  private View view2131495095;

  private View view2131494916;

  @UiThread
  public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a bound field and a click target, so the view is found once and then cast.
    // The reference is kept so unbind can reset its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131495095 = view;
    // DebouncingOnClickListener only calls doClick if no other debounced click was handled a
    // moment before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvTextcount = Utils.findRequiredViewAsType(source, R.id.tv_textcount, "field 'tvTextcount'", TextView.class);
    target.ll_textcount = Utils.findRequiredViewAsType(source, R.id.ll_textcount, "field 'll_textcount'", LinearLayout.class);
    // tv_back has no field on the activity, so only its view reference is stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131494916 = view;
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
    SendDynamicActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.etText = null;
    target.tvTextcount = null;
    target.ll_textcount = null;

    // Replaces each listener with the value of DotOnclickListener.getDotOnclickListener(null),
    // then drops the view references.
    view2131495095.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131495095 = null;
    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;
  }
}
