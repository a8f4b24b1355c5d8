/*
 * Connects LoginActivity's views to its fields and its click handler, and later releases them. The
 * two-argument constructor looks up each view in source by id and writes six typed fields into the
 * activity. It routes clicks on eleven views to the single target.onViewClicked, which must tell
 * them apart by view id. The one-argument constructor uses the activity's window decor view as
 * source. unbind reverses this only once: it clears the activity's fields, swaps each stored
 * view's listener, and drops its own references.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class LoginActivity_ViewBinding implements Unbinder {
  int state;

  /**
   * Activity that receives the views; it is set to null in unbind, and that null is how a second
   * unbind is detected.
   */
  private LoginActivity target;

  /**
   * Each View field here keeps a clicked view only so unbind can replace its listener; eight of
   * these eleven views, such as tv_back, have no field on the activity at all.
   */
  private View btLoginView;

  private View imgIsPswVisivalView;

  private View chooseUrlView;

  private View codeLoginView;

  private View backView;

  private View registerView;

  private View forgetPswView;

  private View fuwuView;

  private View yinsiView;

  private View loginQqView;

  private View loginWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // getDecorView is the root of the whole window, so every id below is searched in all of the
    // content; call this only after setContentView, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // Views that are both a field and a click target are looked up once as a plain View and then
    // cast, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until the one being handled has
    // finished, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_isPswVisival, "field 'imgIsPswVisival' and method 'onViewClicked'");
    target.imgIsPswVisival = Utils.castView(view, R.id.img_isPswVisival, "field 'imgIsPswVisival'", ImageView.class);
    imgIsPswVisivalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_url_test_tv, "field 'chooseUrlTv' and method 'onViewClicked'");
    target.chooseUrlTv = Utils.castView(view, R.id.choose_url_test_tv, "field 'chooseUrlTv'", TextView.class);
    chooseUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv gets no click handler, so no reference to it is kept for unbind.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    // From here on the views are click targets only: no activity field is written, and the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_codelogin, "method 'onViewClicked'");
    codeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_psw, "method 'onViewClicked'");
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onViewClicked'");
    fuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onViewClicked'");
    loginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wx, "method 'onViewClicked'");
    loginWxView = view;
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
    // Reading and then clearing target first makes a second unbind throw IllegalStateException
    // instead of working on views already released.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor wrote, so the activity no longer points at the bound
    // views.
    target.etPhoneNum = null;
    target.etPsw = null;
    target.btLogin = null;
    target.imgIsPswVisival = null;
    target.chooseUrlTv = null;
    target.titleTv = null;

    // Each listener set in the constructor captured target, so it is replaced before the view
    // reference is dropped; the order across views does not matter.
    btLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btLoginView = null;
    imgIsPswVisivalView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgIsPswVisivalView = null;
    chooseUrlView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    chooseUrlView = null;
    codeLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    codeLoginView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
    registerView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    registerView = null;
    forgetPswView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    forgetPswView = null;
    fuwuView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    fuwuView = null;
    yinsiView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    yinsiView = null;
    loginQqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginQqView = null;
    loginWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    loginWxView = null;
  }
}
