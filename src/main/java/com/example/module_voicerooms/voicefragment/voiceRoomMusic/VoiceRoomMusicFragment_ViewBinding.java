/*
 * Binds VoiceRoomMusicFragment's four @BindView fields to views found by id in the inflated
 * layout, and sets those fields back to null on unbind.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomMusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoiceRoomMusicFragment_ViewBinding implements Unbinder {
  private VoiceRoomMusicFragment target;

  @UiThread
  public VoiceRoomMusicFragment_ViewBinding(VoiceRoomMusicFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvMusicAmount = Utils.findRequiredViewAsType(source, R.id.tv_music_amount, "field 'tvMusicAmount'", TextView.class);
    target.llMusicAmount = Utils.findRequiredViewAsType(source, R.id.ll_music_amount, "field 'llMusicAmount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomMusicFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvMusicAmount = null;
    target.llMusicAmount = null;
  }
}
