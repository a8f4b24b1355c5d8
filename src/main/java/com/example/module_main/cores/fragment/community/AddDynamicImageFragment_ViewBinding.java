/*
 * Binds the fragment's rvList field to the rv_list view of the inflated layout and clears the
 * field again on unbind.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class AddDynamicImageFragment_ViewBinding implements Unbinder {
  private AddDynamicImageFragment target;

  @UiThread
  public AddDynamicImageFragment_ViewBinding(AddDynamicImageFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDynamicImageFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
