/*
 * Binds an AuthSkillOneActivity to its layout. It finds the background image, the list and the
 * title for the activity's fields, and routes debounced clicks on tv_back to the no-argument
 * onViewClicked. unbind may run only once, and it nulls those fields and detaches the back
 * listener.
 */
package com.example.module_main.cores.mine.auth;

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
import com.tendcloud.dot.DotOnclickListener;

public class AuthSkillOneActivity_ViewBinding implements Unbinder {
  private AuthSkillOneActivity target;

  private View view69;

  @UiThread
  public AuthSkillOneActivity_ViewBinding(AuthSkillOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSkillOneActivity_ViewBinding(final AuthSkillOneActivity target, View source) {
    this.target = target;

    View view;
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is held only here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view69 = view;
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
    AuthSkillOneActivity target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.rvList = null;
    target.tvTitle = null;

    view69.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    view69 = null;
  }
}
