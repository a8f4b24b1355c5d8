/*
 * Binds an AuthSfActivity to its layout. The constructor finds the title text and the checkbox and
 * stores them in the activity's fields. It sends clicks on the checkbox, back, submit and tv_ruzhu
 * views to the activity's one onViewClicked(View), which tells them apart by view id. The four
 * clicked views are held here so unbind can detach their listeners, and unbind may run only once.
 */
package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class AuthSfActivity_ViewBinding implements Unbinder {
  private AuthSfActivity target;

  private View view69;

  private View view155;

  private View view78;

  private View view272;

  @UiThread
  public AuthSfActivity_ViewBinding(AuthSfActivity target) {
    // Looks up views under the window's decor view, so the activity's content view must already be
    // set or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSfActivity_ViewBinding(final AuthSfActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is absent, and the quoted field and method names go into
    // the error message.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view69 = view;
    // The debouncing wrapper drops a click that arrives before the previous one has been
    // dispatched, so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
    view78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ruzhu, "method 'onViewClicked'");
    view272 = view;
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
    AuthSfActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than reach views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.checkbox = null;

    // Replaces the listener, which captured the activity, with the one DotOnclickListener returns
    // for null, then drops the view reference.
    view69.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view69 = null;
    view155.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view155 = null;
    view78.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view78 = null;
    view272.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view272 = null;
  }
}
