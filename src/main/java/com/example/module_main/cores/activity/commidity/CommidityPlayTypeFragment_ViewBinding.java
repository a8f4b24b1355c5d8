/*
 * Connects CommidityPlayTypeFragment's annotated fields and click handler to an inflated layout.
 * The constructor looks up each view by id, casts it to the field's type and assigns it on the
 * fragment. The four clickable views get listeners that forward to the fragment's onClick. Those
 * four views are also kept here so unbind can detach their listeners and null every field.
 * Construction must happen after inflation, and unbind may run only once.
 */
package com.example.module_main.cores.activity.commidity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CommidityPlayTypeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private CommidityPlayTypeFragment target;

  /**
   * The four click targets are held only so unbind can replace their listeners.
   */
  private View jsywSubView;

  private View jsywAddView;

  private View startRankView;

  private View endRankView;

  @UiThread
  public CommidityPlayTypeFragment_ViewBinding(final CommidityPlayTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the layout lacks the id, so every bound id must exist in the
    // inflated layout.
    target.playTypeValue1 = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_value_tv_1, "field 'playTypeValue1'", TextView.class);
    target.playTypeValue3 = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_value_tv_3, "field 'playTypeValue3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commidity_play_jsyw_sub_iv, "field 'JsywSubIv' and method 'onClick'");
    target.JsywSubIv = Utils.castView(view, R.id.commidity_play_jsyw_sub_iv, "field 'JsywSubIv'", ImageView.class);
    jsywSubView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, so double taps
    // cannot step the hour count twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commidity_play_jsyw_add_iv, "field 'JsywAddIv' and method 'onClick'");
    target.JsywAddIv = Utils.castView(view, R.id.commidity_play_jsyw_add_iv, "field 'JsywAddIv'", ImageView.class);
    jsywAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.JsywValueTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_jsyw_value_tv, "field 'JsywValueTv'", TextView.class);
    target.modelTitleTv = Utils.findRequiredViewAsType(source, R.id.main_module_play_model_title_tv, "field 'modelTitleTv'", TextView.class);
    target.playtypeJsywLay_ll = Utils.findRequiredViewAsType(source, R.id.playtype_jsyw_lay_ll, "field 'playtypeJsywLay_ll'", LinearLayout.class);
    target.playtypeJjsfLay_ll = Utils.findRequiredViewAsType(source, R.id.playtype_jjsf_lay_ll, "field 'playtypeJjsfLay_ll'", LinearLayout.class);
    target.ptStartRankTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_start_rank_tv, "field 'ptStartRankTv'", TextView.class);
    target.ptStartStarTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_start_star_tv, "field 'ptStartStarTv'", TextView.class);
    target.ptEndRankTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_end_rank_tv, "field 'ptEndRankTv'", TextView.class);
    target.ptEndStarTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_end_star_tv, "field 'ptEndStarTv'", TextView.class);
    target.ptStarNumTv = Utils.findRequiredViewAsType(source, R.id.commidity_play_type_star_num_tv, "field 'ptStarNumTv'", TextView.class);
    // These two rows have no field; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.commidity_order_jjsf_start_rank_ll, "method 'onClick'");
    startRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commidity_order_jjsf_end_rank_ll, "method 'onClick'");
    endRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommidityPlayTypeFragment target = this.target;
    // A second call throws instead of silently running with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playTypeValue1 = null;
    target.playTypeValue3 = null;
    target.JsywSubIv = null;
    target.JsywAddIv = null;
    target.JsywValueTv = null;
    target.modelTitleTv = null;
    target.playtypeJsywLay_ll = null;
    target.playtypeJjsfLay_ll = null;
    target.ptStartRankTv = null;
    target.ptStartStarTv = null;
    target.ptEndRankTv = null;
    target.ptEndStarTv = null;
    target.ptStarNumTv = null;

    // Swaps in the listener returned by getDotOnclickListener(null), so a later tap no longer
    // reaches the fragment, and then drops the view reference.
    jsywSubView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    jsywSubView = null;
    jsywAddView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    jsywAddView = null;
    startRankView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    startRankView = null;
    endRankView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    endRankView = null;
  }
}
