/*
 * Connects a CodeLoginActivity to its layout. The constructor looks up each required view under a
 * root view and stores five of them in the activity's fields. It attaches a debounced click
 * listener to nine views, and each of those listeners forwards to the activity's single
 * onViewClicked(View) handler. Views that carry a listener are also kept in this object's own
 * fields, so unbind() can still reach them after the activity fields are cleared. unbind() may run
 * only once per binding, and a second call throws.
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

public class CodeLoginActivity_ViewBinding implements Unbinder {
  int state;

  /**
   * Activity being bound; it is set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private CodeLoginActivity target;

  /**
   * Kept so unbind() can replace its click listener; the same view also sits in target.tvGetcode,
   * but unbind() nulls that field first.
   */
  private View viewTvGetcode;

  private View viewBtLogin;

  private View viewImgDel;

  private View viewIvReturn;

  private View viewTvPswlogin;

  private View viewTvFuwu;

  private View viewTvYinsi;

  private View viewImgLoginQq;

  private View viewImgLoginWx;

  /**
   * Searches the window's decor view, so the activity must already have called setContentView or
   * the required lookups below fail.
   */
  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
    // the quoted description names the field in that error.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A view that is both a field and a click target is looked up once: it is cast for the field,
    // and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    // DebouncingOnClickListener drops a tap that arrives while the previous one is still pending,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del, "field 'imgDel' and method 'onViewClicked'");
    target.imgDel = Utils.castView(view, R.id.img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are bound only for clicks; no activity field receives them, so the
    // activity can only tell them apart by the id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pswlogin, "method 'onViewClicked'");
    viewTvPswlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuwu, "method 'onViewClicked'");
    viewTvFuwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_qq, "method 'onViewClicked'");
    viewImgLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wx, "method 'onViewClicked'");
    viewImgLoginWx = view;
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
    // Copies target to a local so the field can be nulled before the rest of the teardown; a
    // second unbind() then sees null and throws IllegalStateException.
    CodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it holding views from a layout it is no longer
    // bound to.
    target.etPhoneNum = null;
    target.etCode = null;
    target.tvGetcode = null;
    target.btLogin = null;
    target.imgDel = null;

    // Each stored view gets the listener returned by
    // DotOnclickListener.getDotOnclickListener(null) in place of the debounced one, whose closure
    // refers to the activity, and then the reference here is dropped.
    viewTvGetcode.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvGetcode = null;
    viewBtLogin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewBtLogin = null;
    viewImgDel.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgDel = null;
    viewIvReturn.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewIvReturn = null;
    viewTvPswlogin.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvPswlogin = null;
    viewTvFuwu.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvFuwu = null;
    viewTvYinsi.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewTvYinsi = null;
    viewImgLoginQq.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgLoginQq = null;
    viewImgLoginWx.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    viewImgLoginWx = null;
  }
}
