/*
 * Binds RegisterActivity's views by id: etPhoneNum, btNext and imgDel are looked up, cast and
 * stored in the activity's fields, and those three plus six more views get a click listener that
 * forwards to the activity's onViewClicked. Each clickable view is also kept in a field here so
 * unbind can later detach its listener. unbind clears the activity's fields and these references
 * and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  int count;

  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private RegisterActivity target;

  private View etPhoneNumView;

  private View btNextView;

  private View imgDelView;

  private View llLoginView;

  private View ivReturnView;

  private View tvFuwuView;

  private View tvYinsiView;

  private View imgLoginQqView;

  private View imgLoginWxView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method names if the layout lacks this id,
    // and castView throws in the same way if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_phoneNum, "field 'etPhoneNum' and method 'onViewClicked'");
    target.etPhoneNum = Utils.castView(view, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    etPhoneNumView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so rapid taps reach onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are not fields of the activity, so they are only looked up, kept here
    // for unbind and given the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onViewClicked'");
    tvFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onViewClicked'");
    imgLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wx, "method 'onViewClicked'");
    imgLoginWxView = view;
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
    RegisterActivity target = this.target;
    // A second call throws instead of reaching the references that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.btNext = null;
    target.imgDel = null;

    // Each listener is replaced with DotOnclickListener's wrapper around null, so no view keeps a
    // listener that points at the released activity.
    etPhoneNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    etPhoneNumView = null;
    btNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btNextView = null;
    imgDelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgDelView = null;
    llLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llLoginView = null;
    ivReturnView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivReturnView = null;
    tvFuwuView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvFuwuView = null;
    tvYinsiView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvYinsiView = null;
    imgLoginQqView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgLoginQqView = null;
    imgLoginWxView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgLoginWxView = null;
  }
}
