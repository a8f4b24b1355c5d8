/*
 * Connects the manager activity's fields to their views and sends clicks on the add, back and info
 * views to onViewClicked. The constructor looks up each required view by id from the given root
 * and fails if one is missing. It keeps the three clickable views so unbind can replace their
 * listeners. unbind clears the activity's view fields and may be called only once.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceRoomManageManagerActivity_ViewBinding implements Unbinder {
  int count;

  private VoiceRoomManageManagerActivity target;

  private View viewSearchAdd;

  private View viewBack;

  private View viewRight;

  @UiThread
  public VoiceRoomManageManagerActivity_ViewBinding(VoiceRoomManageManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomManageManagerActivity_ViewBinding(final VoiceRoomManageManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
    // iv_search_add is both a field and a click target, so it is found once, cast for the field
    // and kept in viewSearchAdd.
    view = Utils.findRequiredView(source, R.id.iv_search_add, "field 'iv_search_add' and method 'onViewClicked'");
    target.iv_search_add = Utils.castView(view, R.id.iv_search_add, "field 'iv_search_add'", ImageView.class);
    viewSearchAdd = view;
    // The debouncing listener ignores a click that comes too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRoomManageManagerActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_empty_view = null;
    target.iv_search_add = null;

    // Each stored view's debouncing listener is replaced before the reference is dropped, so the
    // old listener, which calls target, is released.
    viewSearchAdd.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSearchAdd = null;
    viewBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBack = null;
    viewRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewRight = null;
  }
}
