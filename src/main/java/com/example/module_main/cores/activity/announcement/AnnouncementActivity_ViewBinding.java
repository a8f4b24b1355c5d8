/*
 * Connects AnnouncementActivity's annotated fields to views in its layout and routes the
 * back-arrow click to its onClick; unbind undoes both. Each lookup throws if the id is missing or
 * the view has the wrong type.
 */
package com.example.module_main.cores.activity.announcement;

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

public class AnnouncementActivity_ViewBinding implements Unbinder {
  int reserved;

  private AnnouncementActivity target;

  /**
   * Kept so that unbind can replace the listener set on the back arrow.
   */
  private View publicIvLeftView;

  @UiThread
  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    // Uses the window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.systemChatPanel = Utils.findRequiredViewAsType(source, R.id.system_chat_panel, "field 'systemChatPanel'", C2CChatPanel.class);
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    publicIvLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick, which then
    // checks the view id itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.systemChatPanel = null;

    // Replaces the back arrow's listener with one built from null, then drops the reference.
    publicIvLeftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    publicIvLeftView = null;
  }
}
