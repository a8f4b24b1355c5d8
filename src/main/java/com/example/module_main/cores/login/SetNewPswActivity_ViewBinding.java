/*
 * Binds SetNewPswActivity's password field, visibility icon and next button into the activity's
 * fields, and gives the icon, next and return views click listeners that forward to onViewClicked.
 * Those three clickable views are also held here so unbind can replace their listeners. unbind
 * then clears every reference and throws if it is called a second time.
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

public class SetNewPswActivity_ViewBinding implements Unbinder {
  int count;

  private SetNewPswActivity target;

  private View imgIsPswVisivalView;

  private View btNextView;

  private View ivReturnView;

  @UiThread
  public SetNewPswActivity_ViewBinding(SetNewPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPswActivity_ViewBinding(final SetNewPswActivity target, View source) {
    this.target = target;

    View view;
    // The password field has no click handler, so it is looked up and cast in one step and is not
    // kept in this class.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_isPswVisival, "field 'imgIsPswVisival' and method 'onViewClicked'");
    target.imgIsPswVisival = Utils.castView(view, R.id.img_isPswVisival, "field 'imgIsPswVisival'", ImageView.class);
    imgIsPswVisivalView = view;
    // Repeat taps that arrive before the previous click has been handled are ignored, so a quick
    // double tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPswActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view references that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPsw = null;
    target.imgIsPswVisival = null;
    target.btNext = null;

    // Only the three clickable views need their listeners replaced; etPsw never received one.
    imgIsPswVisivalView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgIsPswVisivalView = null;
    btNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btNextView = null;
    ivReturnView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivReturnView = null;
  }
}
