/*
 * Fills the fragment's list and refresh-layout fields from the inflated view by id, and clears
 * them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.example.module_main.cores.fragment.orderManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderManageIndexFragment_ViewBinding implements Unbinder {
  private OrderManageIndexFragment target;

  @UiThread
  public OrderManageIndexFragment_ViewBinding(OrderManageIndexFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageIndexFragment target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
