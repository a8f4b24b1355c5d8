/*
 * Binds the sixteen view fields of VoicePkFragment to its layout, covering the red and blue
 * scores, progress bars and lists, the timer and center texts, and the rule image. Five of those
 * views also get debounced listeners, and all five call the fragment's single onViewClicked(View),
 * which has to tell them apart by the view passed in. unbind nulls every field and replaces the
 * five listeners, and it can run only once per binding.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class VoicePkFragment_ViewBinding implements Unbinder {
  private VoicePkFragment target;

  /**
   * These five references outlive the clearing of target, so unbind can still replace each view's
   * listener.
   */
  private View addRedClickView;
  private View addBlueClickView;
  private View openPkClickView;
  private View imgRuleClickView;
  private View centerBtClickView;

  @UiThread
  public VoicePkFragment_ViewBinding(final VoicePkFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another class, naming the
    // field in the message, so a mismatched layout fails here at bind time.
    target.tvRedScore = Utils.findRequiredViewAsType(source, R.id.tv_red_score, "field 'tvRedScore'", TextView.class);
    // Views that are both fields and click targets are fetched once as a View, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_add_red, "field 'tvAddRed' and method 'onViewClicked'");
    target.tvAddRed = Utils.castView(view, R.id.tv_add_red, "field 'tvAddRed'", TextView.class);
    addRedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for tvAddBule; its listener also goes to onViewClicked, which receives this
    // view as p0.
    view = Utils.findRequiredView(source, R.id.tv_add_bule, "field 'tvAddBule' and method 'onViewClicked'");
    target.tvAddBule = Utils.castView(view, R.id.tv_add_bule, "field 'tvAddBule'", TextView.class);
    addBlueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuleScore = Utils.findRequiredViewAsType(source, R.id.tv_bule_score, "field 'tvBuleScore'", TextView.class);
    target.tv_time_staue = Utils.findRequiredViewAsType(source, R.id.tv_time_staue, "field 'tv_time_staue'", TextView.class);
    // tv_center_bt gets no listener; the clickable view here with a similar id is ll_center_bt
    // below.
    target.tv_center_bt = Utils.findRequiredViewAsType(source, R.id.tv_center_bt, "field 'tv_center_bt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_pk, "field 'tv_open_pk' and method 'onViewClicked'");
    target.tv_open_pk = Utils.castView(view, R.id.tv_open_pk, "field 'tv_open_pk'", TextView.class);
    openPkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llStartGame = Utils.findRequiredViewAsType(source, R.id.ll_start_game, "field 'llStartGame'", LinearLayout.class);
    target.rlListRed = Utils.findRequiredViewAsType(source, R.id.rl_list_red, "field 'rlListRed'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_rule, "field 'imgRule' and method 'onViewClicked'");
    target.imgRule = Utils.castView(view, R.id.img_rule, "field 'imgRule'", ImageView.class);
    imgRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCenterBt is cast to LinearLayout, so the layout must declare that id with that class, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.ll_center_bt, "field 'llCenterBt' and method 'onViewClicked'");
    target.llCenterBt = Utils.castView(view, R.id.ll_center_bt, "field 'llCenterBt'", LinearLayout.class);
    centerBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlListBlue = Utils.findRequiredViewAsType(source, R.id.rl_list_blue, "field 'rlListBlue'", RecyclerView.class);
    target.pbRed = Utils.findRequiredViewAsType(source, R.id.pb_red, "field 'pbRed'", ProgressBar.class);
    target.pbBlue = Utils.findRequiredViewAsType(source, R.id.pb_blue, "field 'pbBlue'", ProgressBar.class);
    target.rlListAxeRed = Utils.findRequiredViewAsType(source, R.id.rl_list_axe_red, "field 'rlListAxeRed'", RecyclerView.class);
    target.rlListAxeBlue = Utils.findRequiredViewAsType(source, R.id.rl_list_axe_blue, "field 'rlListAxeBlue'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoicePkFragment target = this.target;
    // A second unbind finds target null and throws, since the field is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its destroyed view tree without holding on to
    // it.
    target.tvRedScore = null;
    target.tvAddRed = null;
    target.tvAddBule = null;
    target.tvBuleScore = null;
    target.tv_time_staue = null;
    target.tv_center_bt = null;
    target.tv_open_pk = null;
    target.llStartGame = null;
    target.rlListRed = null;
    target.imgRule = null;
    target.llCenterBt = null;
    target.rlListBlue = null;
    target.pbRed = null;
    target.pbBlue = null;
    target.rlListAxeRed = null;
    target.rlListAxeBlue = null;

    // Each listener from the constructor is replaced before its view reference is dropped, so none
    // of the five views keeps a listener that points back to the fragment.
    addRedClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    addRedClickView = null;
    addBlueClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    addBlueClickView = null;
    openPkClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    openPkClickView = null;
    imgRuleClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgRuleClickView = null;
    centerBtClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    centerBtClickView = null;
  }
}
