/*
 * Binds TalkLinesFragment's five views by id, with ll_refre both stored in llRefre and wired to
 * onViewClicked. unbind nulls every field, detaches the click listener and can run only once.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class TalkLinesFragment_ViewBinding implements Unbinder {
  int state;

  private TalkLinesFragment target;

  private View refreshView;

  @UiThread
  public TalkLinesFragment_ViewBinding(final TalkLinesFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    // A single lookup serves both the field and the click binding, and the description names both
    // uses so an error for a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.ll_refre, "field 'llRefre' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout before storing it in llRefre.
    target.llRefre = Utils.castView(view, R.id.ll_refre, "field 'llRefre'", LinearLayout.class);
    refreshView = view;
    // The debouncing listener ignores rapid repeated taps, so a burst of taps results in a single
    // refresh request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if its id is missing, so a missing tv_commonText or fl_content fails
    // after the earlier fields and the click listener are already set.
    target.tvCommonText = Utils.findRequiredViewAsType(source, R.id.tv_commonText, "field 'tvCommonText'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkLinesFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRefresh = null;
    target.llRefre = null;
    target.tvCommonText = null;
    target.flContent = null;

    // Swapping in getDotOnclickListener(null) removes the anonymous listener that refers to the
    // fragment.
    refreshView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    refreshView = null;
  }
}
