/*
 * Binds VoiceRoomIMFragment's views from its inflated layout with Butter Knife and later releases
 * them. The constructor looks up each view by resource id in source and stores it in the
 * fragment's fields. It also wires clicks on the test_bt button to the fragment's onClick. unbind
 * reverses this by clearing the same fields and replacing that button's listener. unbind may run
 * only once, and after it the binder no longer holds the fragment.
 */
package com.example.module_voicerooms.voicefragment.voiceroomim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceRoomIMFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VoiceRoomIMFragment target;

  /**
   * The test_bt view, kept so unbind can still replace its click listener after the fragment's
   * field has been cleared.
   */
  private View testBtView;

  @UiThread
  public VoiceRoomIMFragment_ViewBinding(final VoiceRoomIMFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view gets both the typed field and the
    // click listener; a missing id makes Butter Knife throw with this description.
    view = Utils.findRequiredView(source, R.id.test_bt, "field 'test_bt' and method 'onClick'");
    target.test_bt = Utils.castView(view, R.id.test_bt, "field 'test_bt'", Button.class);
    testBtView = view;
    // The debouncing listener ignores clicks on any debounced view until a posted task re-enables
    // it, so a burst of taps within one message-loop pass reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining field is looked up and cast in one step; a missing id or a view of another
    // class throws, so the layout must contain every one of these ids with these widget types.
    target.inRoomll = Utils.findRequiredViewAsType(source, R.id.vc_in_room_ll, "field 'inRoomll'", LinearLayout.class);
    target.inRoom_rl = Utils.findRequiredViewAsType(source, R.id.vc_in_room_rl, "field 'inRoom_rl'", RelativeLayout.class);
    target.inRoomUserMidTv = Utils.findRequiredViewAsType(source, R.id.vc_in_user_mid_tv, "field 'inRoomUserMidTv'", TextView.class);
    target.inRoomUserLeftTv = Utils.findRequiredViewAsType(source, R.id.vc_in_user_left_tv, "field 'inRoomUserLeftTv'", TextView.class);
    target.inRoomFlotIv = Utils.findRequiredViewAsType(source, R.id.vc_intent_room_folt_iv, "field 'inRoomFlotIv'", ImageView.class);
    target.interGiftIv = Utils.findRequiredViewAsType(source, R.id.vc_inter_gift_iv, "field 'interGiftIv'", ImageView.class);
    target.vcInitRoomMid_ll = Utils.findRequiredViewAsType(source, R.id.vc_intent_room_mid_ll, "field 'vcInitRoomMid_ll'", LinearLayout.class);
    target.vcInitRoomLeft_ll = Utils.findRequiredViewAsType(source, R.id.vc_intent_room_left_ll, "field 'vcInitRoomLeft_ll'", LinearLayout.class);
    target.presonLevelLeftIv = Utils.findRequiredViewAsType(source, R.id.preson_level_left_iv, "field 'presonLevelLeftIv'", ImageView.class);
    target.presonLevelLeftTv = Utils.findRequiredViewAsType(source, R.id.preson_level_left_tv, "field 'presonLevelLeftTv'", TextView.class);
    target.presonLevelIv = Utils.findRequiredViewAsType(source, R.id.preson_level_iv, "field 'presonLevelIv'", ImageView.class);
    target.presonLevelTv = Utils.findRequiredViewAsType(source, R.id.preson_level_tv, "field 'presonLevelTv'", TextView.class);
    target.ivGuestLeftGrade = Utils.findRequiredViewAsType(source, R.id.iv_left_guest_grade, "field 'ivGuestLeftGrade'", ImageView.class);
    target.tvGuestLeftLv = Utils.findRequiredViewAsType(source, R.id.tv_left_guest_lv, "field 'tvGuestLeftLv'", TextView.class);
    target.tvGuestLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_guest_name, "field 'tvGuestLeftName'", TextView.class);
    target.rlGuestLeftLevel = Utils.findRequiredViewAsType(source, R.id.rl_left_guest_level, "field 'rlGuestLeftLevel'", RelativeLayout.class);
    target.ivGuestPresonGrade = Utils.findRequiredViewAsType(source, R.id.iv_preson_guest_grade, "field 'ivGuestPresonGrade'", ImageView.class);
    target.tvGuestPresonLv = Utils.findRequiredViewAsType(source, R.id.tv_preson_guest_lv, "field 'tvGuestPresonLv'", TextView.class);
    target.tvGuestPresonName = Utils.findRequiredViewAsType(source, R.id.tv_preson_guest_name, "field 'tvGuestPresonName'", TextView.class);
    target.rlGuestPresonLevel = Utils.findRequiredViewAsType(source, R.id.rl_preson_guest_level, "field 'rlGuestPresonLevel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomIMFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the fragment no longer references these views
    // after unbinding.
    target.test_bt = null;
    target.inRoomll = null;
    target.inRoom_rl = null;
    target.inRoomUserMidTv = null;
    target.inRoomUserLeftTv = null;
    target.inRoomFlotIv = null;
    target.interGiftIv = null;
    target.vcInitRoomMid_ll = null;
    target.vcInitRoomLeft_ll = null;
    target.presonLevelLeftIv = null;
    target.presonLevelLeftTv = null;
    target.presonLevelIv = null;
    target.presonLevelTv = null;
    target.ivGuestLeftGrade = null;
    target.tvGuestLeftLv = null;
    target.tvGuestLeftName = null;
    target.rlGuestLeftLevel = null;
    target.ivGuestPresonGrade = null;
    target.tvGuestPresonLv = null;
    target.tvGuestPresonName = null;
    target.rlGuestPresonLevel = null;

    // The constructor's listener, which calls target.onClick, is replaced before the view
    // reference is dropped.
    testBtView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    testBtView = null;
  }
}
