/*
 * Binds CustomSessionFragment's views and click handlers from an inflated layout, and later tears
 * them down. The constructor looks up each required view by id and stores it on the fragment. It
 * routes clicks on the open-setting text and the close icon to the fragment's onClick. unbind must
 * then be called once to null those fields and replace the listeners.
 */
package com.example.module_main.cores.im.session;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.EmptyView;
import com.example.module_commonlib.widget.NestedRecyclerView;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CustomSessionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as already cleared.
   */
  private CustomSessionFragment target;

  private View closeGosettingIvView;

  private View openSettingTvView;

  @UiThread
  public CustomSessionFragment_ViewBinding(final CustomSessionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has the wrong type, and the
    // message names the quoted field.
    target.sessionPanel = Utils.findRequiredViewAsType(source, R.id.session_panel, "field 'sessionPanel'", CustomSessionPanel.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyview_tologin, "field 'emptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.nested_recyclerview, "field 'mRecyclerView'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.open_setting_tv, "field 'openSettingTv' and method 'onClick'");
    target.openSettingTv = Utils.castView(view, R.id.open_setting_tv, "field 'openSettingTv'", TextView.class);
    openSettingTvView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick; both bound views
    // share the same fragment handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_gosetting = Utils.findRequiredViewAsType(source, R.id.ll_gosetting, "field 'll_gosetting'", LinearLayout.class);
    // The close icon has no field on the fragment; only its click is bound, so the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.close_gosetting_iv, "method 'onClick'");
    closeGosettingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSessionFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sessionPanel = null;
    target.emptyView = null;
    target.mRecyclerView = null;
    target.openSettingTv = null;
    target.ll_gosetting = null;

    // Listener views are detached after the fragment fields are cleared; each gets the listener
    // returned for null before its reference is dropped.
    openSettingTvView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    openSettingTvView = null;
    closeGosettingIvView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    closeGosettingIvView = null;
  }
}
