/*
 * Connects the fragment's two @BindView fields to views found by id in a source view, and sets
 * them back to null on unbind. findRequiredViewAsType throws when a view is missing or has the
 * wrong type.
 */
package com.example.module_voicerooms.voicefragment.voiceRoomInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoiceRoomInfoFragment_ViewBinding implements Unbinder {
  private VoiceRoomInfoFragment target;

  @UiThread
  public VoiceRoomInfoFragment_ViewBinding(VoiceRoomInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomInfoFragment target = this.target;
    // A second unbind throws, because the first call clears target. After unbind the fragment's
    // fields are null, and its callbacks check refreshLayout for null before using it.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
