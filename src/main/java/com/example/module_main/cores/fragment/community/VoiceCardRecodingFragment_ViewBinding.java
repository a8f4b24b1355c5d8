/*
 * Connects a VoiceCardRecodingFragment to its inflated layout. The constructor looks up each
 * required view by id in source, stores it in the fragment's fields, and attaches click listeners
 * to the record, send and refresh views that all call the fragment's onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners. unbind must run exactly
 * once, after the layout is no longer used; it clears every field it set and drops the reference
 * to the fragment.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.CircularProgressView;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceCardRecodingFragment_ViewBinding implements Unbinder {
  int state;

  /**
   * Non-null from construction until unbind, which relies on it becoming null to detect a second
   * call.
   */
  private VoiceCardRecodingFragment target;

  /**
   * Kept, like viewSend and viewRefresh, so unbind can replace this view's listener, which holds a
   * reference to the fragment.
   */
  private View viewRecord;

  private View viewSend;

  private View viewRefresh;

  @UiThread
  public VoiceCardRecodingFragment_ViewBinding(final VoiceCardRecodingFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view has another type. A layout change therefore fails here rather than later
    // inside the fragment.
    target.tvNormalText = Utils.findRequiredViewAsType(source, R.id.tv_normalText, "field 'tvNormalText'", TextView.class);
    target.imgRecodingLeft = Utils.findRequiredViewAsType(source, R.id.img_recoding_left, "field 'imgRecodingLeft'", ImageView.class);
    target.recordTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'recordTimer'", Chronometer.class);
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circularProgressView'", CircularProgressView.class);
    target.imgRecodingRight = Utils.findRequiredViewAsType(source, R.id.img_recoding_right, "field 'imgRecodingRight'", ImageView.class);
    target.llIsrecoding = Utils.findRequiredViewAsType(source, R.id.ll_isrecoding, "field 'llIsrecoding'", LinearLayout.class);
    // Found as a plain View first so the same object can be cast into the fragment field,
    // remembered in viewRecord and given the click listener. The description names the method too,
    // because a missing view would leave it unwired as well.
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    viewRecord = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset
    // has run, so rapid taps reach onViewClicked once. The view argument lets the fragment tell
    // record, send and refresh apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refresh, "field 'llRefresh' and method 'onViewClicked'");
    target.llRefresh = Utils.castView(view, R.id.ll_refresh, "field 'llRefresh'", LinearLayout.class);
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCardRecodingFragment target = this.target;
    // A second unbind finds target already null and throws. Callers must unbind exactly once, and
    // any override must call this method because of CallSuper.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields keeps the fragment from holding the old layout's views after
    // unbinding.
    target.tvNormalText = null;
    target.imgRecodingLeft = null;
    target.recordTimer = null;
    target.circularProgressView = null;
    target.imgRecodingRight = null;
    target.llIsrecoding = null;
    target.ivRecord = null;
    target.llSend = null;
    target.llRefresh = null;
    target.tvRefresh = null;
    target.tvSend = null;

    // Replacing each listener drops the debouncing listener that captured target, so these views
    // can no longer call into the fragment. The views themselves are then released.
    viewRecord.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewRecord = null;
    viewSend.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSend = null;
    viewRefresh.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewRefresh = null;
  }
}
