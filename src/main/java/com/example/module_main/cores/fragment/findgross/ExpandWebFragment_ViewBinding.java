/*
 * Binds ExpandWebFragment's webview field to the R.id.webview view, and findRequiredViewAsType
 * fails if that view is missing. unbind clears the field.
 */
package com.example.module_main.cores.fragment.findgross;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.example.module_main.widge.webviewwidget.CustomWebView;

public class ExpandWebFragment_ViewBinding implements Unbinder {
  private ExpandWebFragment target;

  @UiThread
  public ExpandWebFragment_ViewBinding(ExpandWebFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandWebFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
