package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Hooks AuthProcessActivity's back view to onViewClicked through ButterKnife's debouncing listener
 * and detaches it again in unbind. The one-argument constructor binds against the window's decor
 * view, and findRequiredView throws if tv_back is missing.
 */
public class AuthProcessActivity_ViewBinding implements Unbinder {
  int reserved;

  private AuthProcessActivity target;

  private View viewTvBack;

  @UiThread
  public AuthProcessActivity_ViewBinding(AuthProcessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthProcessActivity_ViewBinding(final AuthProcessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    AuthProcessActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of
    // resetting the listener twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The back view's listener is replaced with DotOnclickListener's result for null, and the
    // reference is dropped so the binding holds no view.
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
  }
}
