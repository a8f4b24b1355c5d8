/*
 * Connects MsgCodeActivity's views to its fields and sends clicks on the next button and on
 * tv_back to its onViewClicked. The constructor fills the five view fields from source and keeps
 * the two clicked views so unbind can swap their listeners. unbind clears everything once and
 * throws if called again.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.MsgCodeView;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class MsgCodeActivity_ViewBinding implements Unbinder {
  int state;

  private MsgCodeActivity target;

  /**
   * Both View fields are kept only so unbind can reach the views whose listeners capture target.
   */
  private View btNextView;

  private View backView;

  @UiThread
  public MsgCodeActivity_ViewBinding(MsgCodeActivity target) {
    // Uses the whole window as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCodeActivity_ViewBinding(final MsgCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_countTime, "field 'tvCountTime'", TextView.class);
    // Looked up once and then cast, so the field and the click listener share the same view.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mcMsgcodeview = Utils.findRequiredViewAsType(source, R.id.mc_msgcodeview, "field 'mcMsgcodeview'", MsgCodeView.class);
    // tv_back has no field on the activity; it is looked up only to attach the click route.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backView = view;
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
    MsgCodeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.tvPhoneNum = null;
    target.tvCountTime = null;
    target.btNext = null;
    target.mcMsgcodeview = null;

    // Listeners are replaced before the references are dropped, since the old ones hold target.
    btNextView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    btNextView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    backView = null;
  }
}
