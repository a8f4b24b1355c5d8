/*
 * Connects the search activity's fields to their views and sends clicks on the search, delete and
 * return views to onViewClicked. Each view is looked up by id from the given root and must exist.
 * The three clickable views are kept so unbind can replace their listeners after it clears the
 * activity's fields. unbind may run only once.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceRoomManageSearchActivity_ViewBinding implements Unbinder {
  int count;

  private VoiceRoomManageSearchActivity target;

  private View viewSearch;

  private View viewDelete;

  private View viewReturn;

  @UiThread
  public VoiceRoomManageSearchActivity_ViewBinding(VoiceRoomManageSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRoomManageSearchActivity_ViewBinding(final VoiceRoomManageSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_search is both a field and a click target, so one lookup serves both and the view is kept
    // in viewSearch.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The edit box, list and refresh layout are fields only and get no click listener.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // iv_return only triggers onViewClicked, so it is stored for unbind and not assigned to any
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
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
    VoiceRoomManageSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.imgDel = null;
    target.edt_search = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Replacing each debouncing listener before dropping the view reference releases the listener
    // that calls the activity.
    viewSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewSearch = null;
    viewDelete.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewDelete = null;
    viewReturn.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewReturn = null;
  }
}
