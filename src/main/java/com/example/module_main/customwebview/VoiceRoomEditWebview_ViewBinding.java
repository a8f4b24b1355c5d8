/*
 * Wires a VoiceRoomEditWebview to its views inside a root view: it fills titleBar and mWebLayout,
 * and it sends clicks on the back image to the activity's onClick. unbind clears those fields and
 * the listener, and it can run only once.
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

public class VoiceRoomEditWebview_ViewBinding implements Unbinder {
  private VoiceRoomEditWebview target;

  private View clickView;

  @UiThread
  public VoiceRoomEditWebview_ViewBinding(VoiceRoomEditWebview target) {
    // The single-argument form uses the window's decor view as the root in which to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomEditWebview_ViewBinding(final VoiceRoomEditWebview target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_ll, "field 'mWebLayout'", LinearLayout.class);
    clickView = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    // The debouncing listener passes each accepted click to target.onClick.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomEditWebview target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebLayout = null;

    // The back image keeps a DotOnclickListener built with a null delegate instead of the
    // forwarding listener.
    clickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    clickView = null;
  }
}
