/*
 * Connects AuthGrActivity's annotated fields to views in its layout and sends clicks on seven
 * views to onViewClicked. The constructor looks up each required view, assigns the fields, and
 * attaches a DebouncingOnClickListener to every click view. unbind reverses this: it clears the
 * fields, replaces the click listeners and drops every stored reference.
 */
package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class AuthGrActivity_ViewBinding implements Unbinder {
  int flags;

  /**
   * Doubles as the bound/unbound flag: it becomes null in unbind, and a second unbind call then
   * throws.
   */
  private AuthGrActivity target;

  /**
   * This and the other view fields are stored only so unbind can replace their click listeners
   * later.
   */
  private View cvSubmitView;

  private View tvBackView;

  private View flSfZhengmianView;

  private View flSfFanmianView;

  private View llBirthdayView;

  private View llAddressView;

  private View tvRenzhengView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view
   * hierarchy.
   */
  @UiThread
  public AuthGrActivity_ViewBinding(AuthGrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthGrActivity_ViewBinding(final AuthGrActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentynum = Utils.findRequiredViewAsType(source, R.id.et_identynum, "field 'etIdentynum'", EditText.class);
    target.etWeixinqq = Utils.findRequiredViewAsType(source, R.id.et_weixinqq, "field 'etWeixinqq'", EditText.class);
    target.img_sf_zhengmian = Utils.findRequiredViewAsType(source, R.id.img_sf_zhengmian, "field 'img_sf_zhengmian'", ImageView.class);
    target.img_sf_fanmian = Utils.findRequiredViewAsType(source, R.id.img_sf_fanmian, "field 'img_sf_fanmian'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // cv_submit is both a field and a click target, so it is looked up once, cast to TextView for
    // the field and kept in cvSubmitView for unbind.
    view = Utils.findRequiredView(source, R.id.cv_submit, "field 'cv_submit' and method 'onViewClicked'");
    target.cv_submit = Utils.castView(view, R.id.cv_submit, "field 'cv_submit'", TextView.class);
    cvSubmitView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is only a field; its check listener is attached by the activity in onCreate.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // tv_back has no field, so the lookup is only for its click binding.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sf_zhengmian, "method 'onViewClicked'");
    flSfZhengmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sf_fanmian, "method 'onViewClicked'");
    flSfFanmianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_renzheng, "method 'onViewClicked'");
    tvRenzhengView = view;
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
    AuthGrActivity target = this.target;
    // Reading target into a local first lets the method clear the field early and still null out
    // the activity's view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etIdentynum = null;
    target.etWeixinqq = null;
    target.img_sf_zhengmian = null;
    target.img_sf_fanmian = null;
    target.tvBirthday = null;
    target.tv_address = null;
    target.cv_submit = null;
    target.checkbox = null;

    // The debouncing listeners that call into target are replaced before each view reference is
    // dropped.
    cvSubmitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    cvSubmitView = null;
    tvBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvBackView = null;
    flSfZhengmianView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    flSfZhengmianView = null;
    flSfFanmianView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    flSfFanmianView = null;
    llBirthdayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llBirthdayView = null;
    llAddressView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    llAddressView = null;
    tvRenzhengView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    tvRenzhengView = null;
  }
}
