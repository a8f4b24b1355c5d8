/*
 * Connects YoungModulePasswVerifyAct's annotated fields to views in its layout and sends back-icon
 * clicks to its onClick. unbind() reverses this by clearing the fields and replacing the listener,
 * and it may run only once per binding.
 */
package com.example.module_main.cores.activity.antiaddiction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.MsgCodeView;
import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class YoungModulePasswVerifyAct_ViewBinding implements Unbinder {
  private YoungModulePasswVerifyAct target;

  private View publicIvLeftView;

  int bindingState;
  @UiThread
  public YoungModulePasswVerifyAct_ViewBinding(YoungModulePasswVerifyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModulePasswVerifyAct_ViewBinding(final YoungModulePasswVerifyAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // that drops one of these ids fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mcMsgcodeview = Utils.findRequiredViewAsType(source, R.id.module_msgcodeview, "field 'mcMsgcodeview'", MsgCodeView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.passTitleTv = Utils.findRequiredViewAsType(source, R.id.module_passw_title_tv, "field 'passTitleTv'", TextView.class);
    target.ymodulePass_ll = Utils.findRequiredViewAsType(source, R.id.ymodule_pass_ll, "field 'ymodulePass_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    publicIvLeftView = view;
    // The debouncing listener drops clicks that arrive right after another one before it calls
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModulePasswVerifyAct target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind() throws instead
    // of touching released views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.mcMsgcodeview = null;
    target.btNext = null;
    target.passTitleTv = null;
    target.ymodulePass_ll = null;

    // The listener is replaced with the result of getDotOnclickListener(null) before the binder
    // drops its reference to the view.
    publicIvLeftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    publicIvLeftView = null;
  }
}
