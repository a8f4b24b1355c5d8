/*
 * Binds a SettingActivity's title and version text fields by id. Clicks from six views go to the
 * activity's single onViewClicked, which tells them apart by view id: back, blacklist, privacy,
 * terms, logout and the version row. Each clickable view is kept in its own field so that unbind,
 * after clearing the activity's fields, can replace its listener. The binding can be unbound once;
 * a second call throws.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SettingActivity_ViewBinding implements Unbinder {
  int flag;

  private SettingActivity target;

  private View viewTvBack;

  private View viewLlBlacklist;

  private View viewLlYinsi;

  private View viewLlXieyi;

  private View viewLlLogout;

  private View viewBugeVersionLl;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups are required and throw, naming the field, if the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPackagecode = Utils.findRequiredViewAsType(source, R.id.tv_packagecode, "field 'tvPackagecode'", TextView.class);
    // The six clickable views are bound only for their clicks, so the activity gets no field for
    // them; the binding keeps each one itself for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    // The debounce flag of DebouncingOnClickListener is shared by all such listeners. A click on
    // one of these views therefore also blocks a click on another until the re-enable posted to
    // the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "method 'onViewClicked'");
    viewLlBlacklist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    viewLlYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onViewClicked'");
    viewLlXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'onViewClicked'");
    viewLlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buge_version_ll, "method 'onViewClicked'");
    viewBugeVersionLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // this.target is nulled right after the check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPackagecode = null;

    // Each kept view gets the listener DotOnclickListener returns for null, and then the reference
    // is dropped so this binding no longer holds the view.
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
    viewLlBlacklist.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlBlacklist = null;
    viewLlYinsi.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlYinsi = null;
    viewLlXieyi.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlXieyi = null;
    viewLlLogout.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlLogout = null;
    viewBugeVersionLl.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBugeVersionLl = null;
  }
}
