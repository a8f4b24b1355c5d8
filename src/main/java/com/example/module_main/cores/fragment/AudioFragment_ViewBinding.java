/*
 * Binds an AudioFragment's inflated layout to the fragment's view fields and sends taps on the
 * review card, filtered by ButterKnife's debouncing listener, to the fragment's onViewClicked. The
 * constructor must run on the UI thread with the root view of the inflated layout. unbind is its
 * one-time counterpart: it clears the fields and the stored click view.
 */
package com.example.module_main.cores.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class AudioFragment_ViewBinding implements Unbinder {
  int state;

  private AudioFragment target;

  /**
   * Kept only so unbind can reach the review card again and replace the listener that captured
   * target.
   */
  private View reviewView;

  @UiThread
  public AudioFragment_ViewBinding(final AudioFragment target, View source) {
    this.target = target;

    View view;
    target.imgLuyin = Utils.findRequiredViewAsType(source, R.id.img_luyin, "field 'imgLuyin'", ImageView.class);
    target.tvLuyinhzong = Utils.findRequiredViewAsType(source, R.id.tv_luyinhzong, "field 'tvLuyinhzong'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_review, "method 'onViewClicked'");
    reviewView = view;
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
    AudioFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLuyin = null;
    target.tvLuyinhzong = null;
    target.tvTime = null;
    target.llReview = null;

    // Replacing the listener drops the anonymous one, so the card no longer calls into the
    // released fragment.
    reviewView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    reviewView = null;
  }
}
