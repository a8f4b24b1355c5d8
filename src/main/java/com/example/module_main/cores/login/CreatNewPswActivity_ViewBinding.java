/*
 * Connects CreatNewPswActivity's fields to views in its layout and sends taps on the next button,
 * the eye icon and the return icon to its onViewClicked. The constructor fills the three view
 * fields and keeps each clicked view so unbind can detach its listener later. unbind reverses this
 * and can run only once per binding.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class CreatNewPswActivity_ViewBinding implements Unbinder {
  int state;

  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private CreatNewPswActivity target;

  private View btNextView;

  private View imgIsPswVisivalView;

  /**
   * The return icon has no field in the activity, so it is kept only here to reset its listener.
   */
  private View ivReturnView;

  @UiThread
  public CreatNewPswActivity_ViewBinding(CreatNewPswActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatNewPswActivity_ViewBinding(final CreatNewPswActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw when the id is missing; the quoted text names the
    // field or method in that error.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_isPswVisival, "field 'imgIsPswVisival' and method 'onViewClicked'");
    target.imgIsPswVisival = Utils.castView(view, R.id.img_isPswVisival, "field 'imgIsPswVisival'", ImageView.class);
    imgIsPswVisivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click is bound here, because this view is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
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
    CreatNewPswActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPsw = null;
    target.btNext = null;
    target.imgIsPswVisival = null;

    // Each clicked view gets the listener that DotOnclickListener returns for null. The reference
    // is then dropped, so the binding no longer holds the view.
    btNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btNextView = null;
    imgIsPswVisivalView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgIsPswVisivalView = null;
    ivReturnView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivReturnView = null;
  }
}
