/*
 * Connects a SkillCenterBuyOrderFragment to its inflated view. The constructor fills the recycler
 * view, refresh layout, select-all image and select-all bar. It sends clicks on the select-all
 * image and the delete button to the fragment's onViewClicked(View), which tells them apart by id.
 * Both click views are held in fields so unbind can replace their listeners. unbind may run once;
 * it clears the fragment's view fields and drops the listeners that refer to the fragment.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SkillCenterBuyOrderFragment_ViewBinding implements Unbinder {
  private SkillCenterBuyOrderFragment target;

  private View view2131493930;

  private View view2131493650;

  /**
   * The view is passed in explicitly, since a fragment has no window of its own to search.
   */
  @UiThread
  public SkillCenterBuyOrderFragment_ViewBinding(final SkillCenterBuyOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // img_selectAll is both a field and a click target, so the found view is cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
    target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
    view2131493650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectall = Utils.findRequiredViewAsType(source, R.id.ll_selectall, "field 'llSelectall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    view2131493930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCenterBuyOrderFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.imgSelectAll = null;
    target.llSelectall = null;

    view2131493650.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131493650 = null;
    view2131493930.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131493930 = null;
  }
}
