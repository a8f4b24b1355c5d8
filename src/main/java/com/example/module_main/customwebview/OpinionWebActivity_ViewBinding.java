/*
 * Looks up OpinionWebActivity's title bar and web container in the given view and assigns them to
 * its fields, failing if either is absent; unbind clears both fields once and throws on a second
 * call.
 */
package com.example.module_main.customwebview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;

public class OpinionWebActivity_ViewBinding implements Unbinder {
  private OpinionWebActivity target;

  @UiThread
  public OpinionWebActivity_ViewBinding(OpinionWebActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionWebActivity_ViewBinding(OpinionWebActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_ll, "field 'mWebLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebLayout = null;
  }
}
