/*
 * Binds three SingASongFragment views by id and routes taps on ll_refre to onViewClicked; unbind
 * reverses both steps and can run only once.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SingASongFragment_ViewBinding implements Unbinder {
  int state;

  private SingASongFragment target;

  private View refreshView;

  @UiThread
  public SingASongFragment_ViewBinding(final SingASongFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_commonText, "field 'tvCommonText'", TextView.class);
    // ll_refre has no field on the fragment. It is kept in refreshView only so that unbind can
    // detach its click listener.
    view = Utils.findRequiredView(source, R.id.ll_refre, "method 'onViewClicked'");
    refreshView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so rapid taps do not
    // send several refresh requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingASongFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRefresh = null;
    target.tvCommonText = null;

    // Replacing the listener with getDotOnclickListener(null) drops the anonymous listener, which
    // refers to target, from the view.
    refreshView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    refreshView = null;
  }
}
