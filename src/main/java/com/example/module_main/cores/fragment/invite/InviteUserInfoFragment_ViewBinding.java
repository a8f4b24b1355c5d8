/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id in the given root view and
 * assigns them to its fields. unbind clears both fields and nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.example.module_main.cores.fragment.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteUserInfoFragment_ViewBinding implements Unbinder {
  private InviteUserInfoFragment target;

  @UiThread
  public InviteUserInfoFragment_ViewBinding(InviteUserInfoFragment target, View source) {
    this.target = target;

    target.inviteUserInfoRcv = Utils.findRequiredViewAsType(source, R.id.invite_user_info_rcv, "field 'inviteUserInfoRcv'", RecyclerView.class);
    target.inviteUserInfoRefresh = Utils.findRequiredViewAsType(source, R.id.invite_user_info_refresh, "field 'inviteUserInfoRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteUserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's callbacks find null views and return early.
    target.inviteUserInfoRcv = null;
    target.inviteUserInfoRefresh = null;
  }
}
