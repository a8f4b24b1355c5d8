/*
 * Binds PufaWebActivity's title bar and web container, and connects the left image's clicks to its
 * onClick through ButterKnife's DebouncingOnClickListener, which drops further clicks that come in
 * before the next frame. leftView is kept so that unbind can replace that listener with one from
 * DotOnclickListener built on null and then drop the reference. unbind clears the bound fields,
 * and a second call throws IllegalStateException.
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

public class PufaWebActivity_ViewBinding implements Unbinder {
  int reserved;

  private PufaWebActivity target;

  private View leftView;

  @UiThread
  public PufaWebActivity_ViewBinding(PufaWebActivity target) {
    // The decor view is the search root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PufaWebActivity_ViewBinding(final PufaWebActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_ll, "field 'mWebLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PufaWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebLayout = null;

    leftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    leftView = null;
  }
}
