/*
 * Binds a SexActivity's title and two check-image fields by id. Clicks from back, submit, the man
 * row and the women row go to its onViewClicked. The four clickable views are kept here so that
 * unbind can reset their listeners after clearing the activity's fields. A second unbind throws.
 */
package com.example.module_main.cores.mine.personinfo;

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

public class SexActivity_ViewBinding implements Unbinder {
  int flag;

  private SexActivity target;

  private View viewTvBack;

  private View viewBtSubmit;

  private View viewLlMan;

  private View viewLlWomen;

  @UiThread
  public SexActivity_ViewBinding(SexActivity target) {
    // The lookups search the window's decor view, so the activity must have set its content view
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SexActivity_ViewBinding(final SexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and throws, with the quoted field name, when the id is missing or
    // the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgChoseman = Utils.findRequiredViewAsType(source, R.id.img_choseman, "field 'imgChoseman'", ImageView.class);
    target.imgChosewomen = Utils.findRequiredViewAsType(source, R.id.img_chosewomen, "field 'imgChosewomen'", ImageView.class);
    // Views bound only for clicks get no activity field, and onViewClicked tells them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewBtSubmit = view;
    // Debouncing drops a second submit tap that arrives before the first one's re-enable has run,
    // so one fast double tap opens a single confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_man, "method 'onViewClicked'");
    viewLlMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_women, "method 'onViewClicked'");
    viewLlWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SexActivity target = this.target;
    // Clearing the target right after this check makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgChoseman = null;
    target.imgChosewomen = null;

    // Each kept view's listener is replaced with what DotOnclickListener returns for null, and
    // then the reference is dropped.
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
    viewBtSubmit.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBtSubmit = null;
    viewLlMan.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlMan = null;
    viewLlWomen.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewLlWomen = null;
  }
}
