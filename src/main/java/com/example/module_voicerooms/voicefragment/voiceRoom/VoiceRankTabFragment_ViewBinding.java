/*
 * Sets VoiceRankTabFragment's tab bar and pager to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScroll2ViewPager;
import com.example.module_voicerooms.R;
import com.flyco.tablayout.SegmentTabLayout;

public class VoiceRankTabFragment_ViewBinding implements Unbinder {
  private VoiceRankTabFragment target;

  @UiThread
  public VoiceRankTabFragment_ViewBinding(VoiceRankTabFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and names
    // the quoted field in its message.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_rank_tab, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.vp_rank_tab = Utils.findRequiredViewAsType(source, R.id.vp_rank_tab, "field 'vp_rank_tab'", NoScroll2ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRankTabFragment target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTabLayout = null;
    target.vp_rank_tab = null;
  }
}
