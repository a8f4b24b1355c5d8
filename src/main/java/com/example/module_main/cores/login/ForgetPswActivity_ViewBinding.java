/*
 * Binds ForgetPswActivity's phone field, delete icon and next button to views in its layout. Taps
 * on those two views and on the return icon are passed to the activity's onViewClicked. Each
 * tappable view is remembered so unbind can detach its listener. unbind clears the activity's
 * fields and must be called only once, since a repeat call throws.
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

public class ForgetPswActivity_ViewBinding implements Unbinder {
  int state;

  /**
   * Non-null between construction and unbind; unbind checks it to detect a repeated call.
   */
  private ForgetPswActivity target;

  private View btNextView;

  private View imgDelView;

  /**
   * There is no activity field for the return icon; this reference exists only so unbind can reset
   * its listener.
   */
  private View ivReturnView;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Defaults the lookup root to the decor view, which covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming 'etPhoneNum' if the layout lacks this id or the
    // view is not an EditText.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // Wrapped in ButterKnife's debouncing listener, so repeated taps before the main thread resets
    // it produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found only for its click; its description mentions just the method because there is no field
    // to fill.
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
    ForgetPswActivity target = this.target;
    // Guards against releasing twice; target is nulled right after, so the next call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.btNext = null;
    target.imgDel = null;

    // Replaces each listener with what DotOnclickListener gives for null, then drops the view
    // reference.
    btNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btNextView = null;
    imgDelView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    imgDelView = null;
    ivReturnView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivReturnView = null;
  }
}
