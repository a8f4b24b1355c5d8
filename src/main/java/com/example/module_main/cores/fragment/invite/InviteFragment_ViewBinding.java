/*
 * Attaches an InviteFragment's six annotated view fields to views in its inflated layout and
 * clears them again in unbind; no listeners are installed.
 */
package com.example.module_main.cores.fragment.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_main.R;
import com.youth.banner.Banner;

public class InviteFragment_ViewBinding implements Unbinder {
  private InviteFragment target;

  @UiThread
  public InviteFragment_ViewBinding(InviteFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must contain all six ids.
    target.inviteBanner = Utils.findRequiredViewAsType(source, R.id.invite_banner, "field 'inviteBanner'", Banner.class);
    target.inviteTabLayout = Utils.findRequiredViewAsType(source, R.id.invite_tab_layout, "field 'inviteTabLayout'", TabLayout.class);
    target.inviteViewpager = Utils.findRequiredViewAsType(source, R.id.invite_viewpager, "field 'inviteViewpager'", ViewPager.class);
    target.inviteCeilingLayout = Utils.findRequiredViewAsType(source, R.id.invite_ceiling_layout, "field 'inviteCeilingLayout'", CeilingLayout.class);
    target.inviteMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.invite_multiple_status_view, "field 'inviteMultipleStatusView'", MultipleStatusView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code reading these fields gets null.
    target.inviteBanner = null;
    target.inviteTabLayout = null;
    target.inviteViewpager = null;
    target.inviteCeilingLayout = null;
    target.inviteMultipleStatusView = null;
    target.rlInvite = null;
  }
}
