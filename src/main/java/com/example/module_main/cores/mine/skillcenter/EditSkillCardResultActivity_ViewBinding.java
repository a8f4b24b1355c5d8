/*
 * Binds EditSkillCardResultActivity's title text and routes the back and submit controls' clicks
 * to its onViewClicked. unbind clears the title field and swaps both listeners out. It must be
 * called only once.
 */
package com.example.module_main.cores.mine.skillcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class EditSkillCardResultActivity_ViewBinding implements Unbinder {
  int reserved;

  private EditSkillCardResultActivity target;

  /**
   * These two references are the only path unbind has to the clickable views, since the activity
   * has no fields for them.
   */
  private View backView;

  private View submitView;

  @UiThread
  public EditSkillCardResultActivity_ViewBinding(EditSkillCardResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSkillCardResultActivity_ViewBinding(final EditSkillCardResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both controls go to the same handler, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
    submitView = view;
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
    EditSkillCardResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Swapping the listener drops the anonymous listener that captured target, so the view stops
    // referencing the activity.
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
    submitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    submitView = null;
  }
}
