/*
 * Connects a SkillCenterActivity to its layout. The constructor fills the two recycler views and
 * the title text, and sends clicks on the back button to the activity's no-argument onViewClicked.
 * unbind may run once; it clears those fields and replaces the back button's listener, the one
 * holding the activity.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SkillCenterActivity_ViewBinding implements Unbinder {
  private SkillCenterActivity target;

  private View view2131494916;

  @UiThread
  public SkillCenterActivity_ViewBinding(SkillCenterActivity target) {
    // The decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillCenterActivity_ViewBinding(final SkillCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvListGame = Utils.findRequiredViewAsType(source, R.id.rv_list_game, "field 'rvListGame'", RecyclerView.class);
    // The debouncing listener drops repeat taps that come in quick succession.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131494916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCenterActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvTitle = null;
    target.rvListGame = null;

    view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view2131494916 = null;
  }
}
