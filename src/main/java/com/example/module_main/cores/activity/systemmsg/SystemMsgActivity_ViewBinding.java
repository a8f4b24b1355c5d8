/*
 * Binds SystemMsgActivity's title bar, list, refresh layout and chat panel fields to views found
 * under a root view. A DebouncingOnClickListener routes clicks on public_iv_left to the activity's
 * onClick and passes the clicked view. The one-argument constructor searches the window decor
 * view, and each lookup goes through the Utils required-view helpers. unbind clears every bound
 * field and the click hookup, and it throws IllegalStateException if called a second time.
 */
package com.example.module_main.cores.activity.systemmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tendcloud.dot.DotOnclickListener;

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  /**
   * Held only so that unbind can reach the public_iv_left view again.
   */
  private View view2131494480;

  @UiThread
  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.systemChatPanel = Utils.findRequiredViewAsType(source, R.id.system_chat_panel, "field 'systemChatPanel'", C2CChatPanel.class);
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    view2131494480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, which lets onClick compare its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgActivity target = this.target;
    // Because target is nulled right after this check, only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.systemChatPanel = null;

    // Replaces the debouncing listener, which refers to the activity, with the listener
    // DotOnclickListener returns for null, and then drops the view reference.
    view2131494480.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494480 = null;
  }
}
