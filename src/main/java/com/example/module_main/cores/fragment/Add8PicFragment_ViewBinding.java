/*
 * ButterKnife binding for Add8PicFragment. The constructor finds rv_list in the inflated view and
 * stores it in rvList, throwing if it is absent or not a RecyclerView. unbind nulls it and throws
 * if called a second time.
 */
package com.example.module_main.cores.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class Add8PicFragment_ViewBinding implements Unbinder {
  private Add8PicFragment target;

  @UiThread
  public Add8PicFragment_ViewBinding(Add8PicFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Add8PicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
