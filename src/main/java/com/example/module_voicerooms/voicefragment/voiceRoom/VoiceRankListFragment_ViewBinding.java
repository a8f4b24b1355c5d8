/*
 * Binds VoiceRankListFragment's fourteen view fields by id in the constructor, failing if any view
 * is missing or of the wrong type, and sends taps on the tv_gogift view to onViewClicked through a
 * DebouncingOnClickListener. unbind clears the same fourteen fields, swaps the stored click view's
 * listener and drops its references; it may run only once per binding.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceRankListFragment_ViewBinding implements Unbinder {
  private VoiceRankListFragment target;

  /**
   * Kept so unbind can swap this view's listener after the fragment fields are cleared.
   */
  private View goGiftView;

  @UiThread
  public VoiceRankListFragment_ViewBinding(final VoiceRankListFragment target, View source) {
    this.target = target;

    View view;
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    // Looked up as a plain View first so one reference can both be cast into tvGogift and receive
    // the click listener; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_gogift, "field 'tvGogift' and method 'onViewClicked'");
    target.tvGogift = Utils.castView(view, R.id.tv_gogift, "field 'tvGogift'", TextView.class);
    goGiftView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The remaining fields are bound after the click wiring; each lookup is independent, so the
    // order does not matter.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.rl_guest_level = Utils.findRequiredViewAsType(source, R.id.rl_guest_level, "field 'rl_guest_level'", RelativeLayout.class);
    target.tv_guest_lv = Utils.findRequiredViewAsType(source, R.id.tv_guest_lv, "field 'tv_guest_lv'", TextView.class);
    target.tv_guest_name = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'tv_guest_name'", TextView.class);
    target.iv_guest_grade = Utils.findRequiredViewAsType(source, R.id.iv_guest_grade, "field 'iv_guest_grade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRankListFragment target = this.target;
    // A second unbind throws, so each binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.tvNum = null;
    target.imgHead = null;
    target.llSelf = null;
    target.tvName = null;
    target.tvLevel = null;
    target.imgLevel = null;
    target.tvGogift = null;
    target.tv_desc = null;
    target.ll_level = null;
    target.rl_guest_level = null;
    target.tv_guest_lv = null;
    target.tv_guest_name = null;
    target.iv_guest_grade = null;

    // Replaces the listener with the one from DotOnclickListener.getDotOnclickListener(null), so
    // the view no longer holds the old listener that captured the fragment.
    goGiftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    goGiftView = null;
  }
}
