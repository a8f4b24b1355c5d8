/*
 * Binds TaskCenterActivity's four view fields and the back button's click from a source view
 * hierarchy, and clears them in unbind. Each lookup is required and typed, so a layout that lacks
 * one of these ids, or has the wrong view type, fails at bind time. The back button has no field
 * and is kept in view1 only so unbind can replace its listener.
 */
package com.example.module_main.cores.activity.order.taskcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View view1;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // Binds against the decor view, so setContentView must run first. TaskCenterActivity.onCreate
    // calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rootLayRl = Utils.findRequiredViewAsType(source, R.id.task_center_rootlay_rl, "field 'rootLayRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitle = null;
    target.rootLayRl = null;
    target.refreshLayout = null;

    // The debouncing listener captures target, so it is replaced before view1 is dropped.
    view1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view1 = null;
  }
}
