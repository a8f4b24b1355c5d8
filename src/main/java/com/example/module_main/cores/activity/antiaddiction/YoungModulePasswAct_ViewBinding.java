/*
 * Connects YoungModulePasswAct's five annotated view fields to its layout and routes the
 * back-arrow click to onClick. unbind clears the fields and replaces that listener. Each lookup
 * throws if an id is missing or the view has the wrong type.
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

public class YoungModulePasswAct_ViewBinding implements Unbinder {
  int reserved;

  private YoungModulePasswAct target;

  /**
   * Held so that unbind can reach the back arrow again after binding.
   */
  private View publicIvLeftView;

  @UiThread
  public YoungModulePasswAct_ViewBinding(YoungModulePasswAct target) {
    // Uses the decor view as the root, so setContentView must run first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModulePasswAct_ViewBinding(final YoungModulePasswAct target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mcMsgcodeview = Utils.findRequiredViewAsType(source, R.id.module_msgcodeview, "field 'mcMsgcodeview'", MsgCodeView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.passTitleTv = Utils.findRequiredViewAsType(source, R.id.module_passw_title_tv, "field 'passTitleTv'", TextView.class);
    target.ymodulePass_ll = Utils.findRequiredViewAsType(source, R.id.ymodule_pass_ll, "field 'ymodulePass_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    publicIvLeftView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling onClick, which then
    // checks the view id itself.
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
    YoungModulePasswAct target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mcMsgcodeview = null;
    target.btNext = null;
    target.passTitleTv = null;
    target.ymodulePass_ll = null;

    // The back arrow gets a listener built from null, and the reference is dropped so this binding
    // no longer holds the view.
    publicIvLeftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    publicIvLeftView = null;
  }
}
