/*
 * Binds the fragment's rl_list RecyclerView on creation and clears it on unbind; the cleared
 * target makes a second unbind throw IllegalStateException.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;

public class VoiceUpMicPkListFragment_ViewBinding implements Unbinder {
  private VoiceUpMicPkListFragment target;

  @UiThread
  public VoiceUpMicPkListFragment_ViewBinding(VoiceUpMicPkListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rl_list is absent from the inflated layout or is not a
    // RecyclerView.
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceUpMicPkListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
  }
}
