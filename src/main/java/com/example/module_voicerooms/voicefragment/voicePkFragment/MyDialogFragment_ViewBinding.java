/*
 * Binds the four view fields of MyDialogFragment to its layout and routes clicks on the submit
 * text to onViewClicked through a debounced listener. unbind nulls the fields and swaps that
 * listener out, and a second unbind throws.
 */
package com.example.module_voicerooms.voicefragment.voicePkFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.tendcloud.dot.DotOnclickListener;

public class MyDialogFragment_ViewBinding implements Unbinder {
  private MyDialogFragment target;

  /**
   * Held separately so unbind can still reach the submit view after target has been cleared.
   */
  private View submitClickView;

  @UiThread
  public MyDialogFragment_ViewBinding(final MyDialogFragment target, View source) {
    this.target = target;

    View view;
    target.tbUpmic = Utils.findRequiredViewAsType(source, R.id.tb_upmic, "field 'tbUpmic'", TabLayout.class);
    target.vpUpmicList = Utils.findRequiredViewAsType(source, R.id.vp_upmic_list, "field 'vpUpmicList'", ViewPager.class);
    // Fetched as a plain View so one lookup serves both the tvSubmit field and the listener; the
    // message names both uses in case the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the null check above.
    this.target = null;

    target.tbUpmic = null;
    target.vpUpmicList = null;
    target.tvSubmit = null;
    target.tvTitle = null;

    // Replacing the listener stops the submit view from holding the anonymous listener and,
    // through it, the fragment.
    submitClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    submitClickView = null;
  }
}
