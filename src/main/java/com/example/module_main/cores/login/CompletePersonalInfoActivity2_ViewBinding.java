/*
 * Binds CompletePersonalInfoActivity2's layout: each of the six bound views (two gender icons, age
 * text, skip, next, back) gets a debounced listener that forwards to onViewClicked(View). Five of
 * those views are also stored in the activity's fields. Every view with a listener is kept in a
 * field here as well, because unbind() nulls the activity's fields first and still needs the views
 * afterwards to swap their listeners. Once unbind() has run, the binding cannot be used again.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CompletePersonalInfoActivity2_ViewBinding implements Unbinder {
  int state;

  private CompletePersonalInfoActivity2 target;

  private View viewImgMan;

  private View viewImgWomen;

  private View viewTvChoseage;

  private View viewTvTiaoguo;

  private View viewBtNext;

  private View viewTvBack;

  /**
   * Searches the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CompletePersonalInfoActivity2_ViewBinding(CompletePersonalInfoActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompletePersonalInfoActivity2_ViewBinding(final CompletePersonalInfoActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Each view that is both a field and a click target is looked up once. findRequiredView
    // throws, naming the field and method, if the id is absent, and castView throws if the view is
    // not of the requested type.
    view = Utils.findRequiredView(source, R.id.img_man, "field 'imgMan' and method 'onViewClicked'");
    target.imgMan = Utils.castView(view, R.id.img_man, "field 'imgMan'", ImageView.class);
    viewImgMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_women, "field 'imgWomen' and method 'onViewClicked'");
    target.imgWomen = Utils.castView(view, R.id.img_women, "field 'imgWomen'", ImageView.class);
    viewImgWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choseage, "field 'tvChoseage' and method 'onViewClicked'");
    target.tvChoseage = Utils.castView(view, R.id.tv_choseage, "field 'tvChoseage'", TextView.class);
    viewTvChoseage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
    target.tvTiaoguo = Utils.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'", TextView.class);
    viewTvTiaoguo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    viewBtNext = view;
    // Debouncing drops a tap that arrives while the previous one is still pending, so a quick
    // double tap on next reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back is bound only for clicks; no activity field holds it.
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
    // Nulling target first means a repeated unbind() throws IllegalStateException before reaching
    // view fields that were already cleared.
    CompletePersonalInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMan = null;
    target.imgWomen = null;
    target.tvChoseage = null;
    target.tvTiaoguo = null;
    target.btNext = null;

    // Each view gets the listener from DotOnclickListener.getDotOnclickListener(null) in place of
    // the debounced listener that refers to the activity, and the reference here is then released.
    viewImgMan.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgMan = null;
    viewImgWomen.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgWomen = null;
    viewTvChoseage.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvChoseage = null;
    viewTvTiaoguo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvTiaoguo = null;
    viewBtNext.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBtNext = null;
    viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvBack = null;
  }
}
