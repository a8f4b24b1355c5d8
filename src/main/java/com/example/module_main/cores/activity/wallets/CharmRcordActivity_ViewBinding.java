/*
 * Connects CharmRcordActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and routes clicks on the back and month-selector views to
 * onViewClicked. unbind undoes that once: it clears the fields and swaps the stored views'
 * listeners.
 */
package com.example.module_main.cores.activity.wallets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class CharmRcordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. A null value marks that unbind has already run.
   */
  private CharmRcordActivity target;

  int flag;

  /**
   * Kept so that unbind can still reach the back view after the activity's field is cleared.
   */
  private View backView;

  /**
   * The month selector has no field in the activity, so this reference is the only one unbind can
   * use.
   */
  private View selectDateView;

  @UiThread
  public CharmRcordActivity_ViewBinding(CharmRcordActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharmRcordActivity_ViewBinding(final CharmRcordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the description text names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in before it re-enables,
    // so a double tap does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_totalIncome, "field 'tvTotalIncome'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a click handler is bound here, with no field assignment.
    view = Utils.findRequiredView(source, R.id.ll_selectdate, "method 'onViewClicked'");
    selectDateView = view;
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
    CharmRcordActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvTotalIncome = null;
    target.tvDate = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Replaces each stored view's listener with DotOnclickListener.getDotOnclickListener(null), so
    // the click no longer reaches the activity, then drops the reference.
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
    selectDateView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    selectDateView = null;
  }
}
