/*
 * Wires a QianmingActivity to its layout. The constructor looks up the title, signature input,
 * counter and right-hand text views by id and stores them in the activity's fields. It also routes
 * clicks on the right-hand text and the back view to the activity's onViewClicked. Both clickable
 * views are kept here so unbind can clear their listeners later; unbind then nulls every field it
 * set.
 */
package com.example.module_main.cores.mine.personinfo;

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

public class QianmingActivity_ViewBinding implements Unbinder {
  int flag;

  private QianmingActivity target;

  private View viewTvBack;

  private View viewTvRight;

  @UiThread
  public QianmingActivity_ViewBinding(QianmingActivity target) {
    // The lookup root is the window's decor view, so the activity's content view must already be
    // set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianmingActivity_ViewBinding(final QianmingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, with the
    // quoted field name in the message, so a layout missing any id fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etQianming = Utils.findRequiredViewAsType(source, R.id.et_qianming, "field 'etQianming'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    // A DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // has run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    QianmingActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etQianming = null;
    target.tvNum = null;
    target.tvRight = null;

    viewTvRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvRight = null;
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
  }
}
