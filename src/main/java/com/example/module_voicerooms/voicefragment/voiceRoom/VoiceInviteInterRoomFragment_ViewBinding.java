/*
 * Connects VoiceInviteInterRoomFragment to its layout: the constructor looks up the refresh
 * layout, recycler and invite-all text by id, failing if any is missing or of the wrong type, and
 * routes taps on the invite-all text to the fragment's onClick through a
 * DebouncingOnClickListener. unbind reverses this once, clearing the fragment fields and the
 * stored click view.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceInviteInterRoomFragment_ViewBinding implements Unbinder {
  private VoiceInviteInterRoomFragment target;

  /**
   * Kept so unbind can replace this view's listener after the fragment fields are cleared.
   */
  private View inviteAllView;

  @UiThread
  public VoiceInviteInterRoomFragment_ViewBinding(final VoiceInviteInterRoomFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.inviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_room_recycler, "field 'inviteRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.invite_all_tv, "field 'inviteAllTv' and method 'onClick'");
    target.inviteAllTv = Utils.castView(view, R.id.invite_all_tv, "field 'inviteAllTv'", TextView.class);
    inviteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceInviteInterRoomFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.inviteRecyclerView = null;
    target.inviteAllTv = null;

    // Replaces the listener with the one from DotOnclickListener.getDotOnclickListener(null), so
    // the view no longer holds the old listener that captured the fragment.
    inviteAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    inviteAllView = null;
  }
}
