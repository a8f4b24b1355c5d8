/*
 * Connects CallboradWebViewActivity's annotated fields and click handler to views. The constructor
 * looks up the title bar, the web container and the back image, and sends back-image clicks to the
 * activity's onClick through a debouncing listener. unbind reverses this once, clearing both
 * fields and the back image's click listener.
 */
package com.example.module_main.customwebview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CallboradWebViewActivity_ViewBinding implements Unbinder {
  private CallboradWebViewActivity target;
  int unusedInt;
  private View view2131494480;

  @UiThread
  public CallboradWebViewActivity_ViewBinding(CallboradWebViewActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallboradWebViewActivity_ViewBinding(final CallboradWebViewActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_ll, "field 'mWebLayout'", LinearLayout.class);
    view2131494480 = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    view2131494480.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallboradWebViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebLayout = null;

    view2131494480.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494480 = null;
  }
}
