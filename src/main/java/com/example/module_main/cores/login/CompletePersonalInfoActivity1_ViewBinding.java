/*
 * Binds CompletePersonalInfoActivity1 to its layout: the two text fields and the skip view become
 * activity fields. Skip, next and back each get a debounced listener that calls
 * onViewClicked(View). The views carrying listeners are also held here, so unbind(), which may run
 * only once, can swap their listeners and release both the activity's fields and its own.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CompletePersonalInfoActivity1_ViewBinding implements Unbinder {
  int state;

  private CompletePersonalInfoActivity1 target;

  private View viewTvTiaoguo;

  private View viewBtNext;

  private View viewTvBack;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  @UiThread
  public CompletePersonalInfoActivity1_ViewBinding(CompletePersonalInfoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletePersonalInfoActivity1_ViewBinding(final CompletePersonalInfoActivity1 target,
      View source) {
    this.target = target;

    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // The skip view is found once and cast into the activity field, and the same instance gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
    target.tvTiaoguo = Utils.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
    viewTvTiaoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Next and back are bound only for clicks; no activity field holds them, and onViewClicked
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onViewClicked'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    // Nulling target first makes a second unbind() throw IllegalStateException rather than touch
    // views whose references were already dropped.
    CompletePersonalInfoActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickname = null;
    target.etDesc = null;
    target.tvTiaoguo = null;

    // Replacing the debounced listener removes its closure, which refers to the activity, before
    // the view reference is released.
    viewTvTiaoguo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvTiaoguo = null;
    viewBtNext.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBtNext = null;
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
  }
}
