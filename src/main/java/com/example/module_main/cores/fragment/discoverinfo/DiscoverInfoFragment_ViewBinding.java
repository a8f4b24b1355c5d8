/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view, and
 * clears them again in unbind.
 */
package com.example.module_main.cores.fragment.discoverinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverInfoFragment_ViewBinding implements Unbinder {
  private DiscoverInfoFragment target;

  @UiThread
  public DiscoverInfoFragment_ViewBinding(DiscoverInfoFragment target, View source) {
    this.target = target;

    // The description strings appear only in the exception thrown when an id is missing or the
    // view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverInfoFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
