/*
 * Connects the seven view fields of VoiceRoomFragment to views in the inflated layout and clears
 * them on unbind. The constructor runs on the UI thread and finds each view by id, failing with
 * the quoted field name if a view is missing or has another type. unbind drops the target first,
 * so a second call throws IllegalStateException. It then nulls every field, so the fragment keeps
 * no view references after its view is destroyed.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.widget.CeilingLayout;
import com.example.module_voicerooms.R;
import com.youth.banner.Banner;

public class VoiceRoomFragment_ViewBinding implements Unbinder {
  private VoiceRoomFragment target;

  @UiThread
  public VoiceRoomFragment_ViewBinding(VoiceRoomFragment target, View source) {
    this.target = target;

    target.vrBanner = Utils.findRequiredViewAsType(source, R.id.voice_room_banner, "field 'vrBanner'", Banner.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.voice_room_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.voice_room_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.rlVoiceFrag = Utils.findRequiredViewAsType(source, R.id.rl_voice_frag, "field 'rlVoiceFrag'", RelativeLayout.class);
    target.ceilinglayout = Utils.findRequiredViewAsType(source, R.id.ceilinglayout, "field 'ceilinglayout'", CeilingLayout.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same seven fields assigned in the constructor; a newly bound field needs a
    // line in both places.
    target.vrBanner = null;
    target.ll_banner = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.rlVoiceFrag = null;
    target.ceilinglayout = null;
    target.multipleStatusView = null;
  }
}
