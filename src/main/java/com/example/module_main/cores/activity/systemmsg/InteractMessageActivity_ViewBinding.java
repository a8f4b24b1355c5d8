/*
 * Binds InteractMessageActivity's title, list, refresh layout and chat panel fields to views found
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * activity's window decor view as the root. Each lookup goes through Utils.findRequiredViewAsType
 * or findRequiredView, and the tv_back click reaches onViewClicked through a
 * DebouncingOnClickListener. unbind sets target to null, so a second call throws
 * IllegalStateException.
 */
package com.example.module_main.cores.activity.systemmsg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;
import com.tendcloud.dot.DotOnclickListener;

public class InteractMessageActivity_ViewBinding implements Unbinder {
  private InteractMessageActivity target;

  /**
   * Kept only so that unbind can reach the tv_back view again and detach its listener.
   */
  private View view2131494916;

  @UiThread
  public InteractMessageActivity_ViewBinding(InteractMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractMessageActivity_ViewBinding(final InteractMessageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.systemChatPanel = Utils.findRequiredViewAsType(source, R.id.system_chat_panel, "field 'systemChatPanel'", C2CChatPanel.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131494916 = view;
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
    InteractMessageActivity target = this.target;
    // Because target is nulled before the fields are cleared, any later unbind call stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlList = null;
    target.refreshLayout = null;
    target.systemChatPanel = null;

    // Replaces the debouncing listener, which holds the activity as target, with the listener that
    // DotOnclickListener returns for null, and then drops the view reference.
    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;
  }
}
