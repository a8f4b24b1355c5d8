/*
 * Connects YoungModuleActivity's four annotated view fields to views in its layout and clears them
 * in unbind. Each lookup throws if the id is missing or the view has the wrong type. There is no
 * click binding here, because the activity sets its button listener itself.
 */
package com.example.module_main.cores.activity.antiaddiction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;

public class YoungModuleActivity_ViewBinding implements Unbinder {
  private YoungModuleActivity target;

  @UiThread
  public YoungModuleActivity_ViewBinding(YoungModuleActivity target) {
    // Binds against the window decor view, so the content view must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungModuleActivity_ViewBinding(YoungModuleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleOpenLL = Utils.findRequiredViewAsType(source, R.id.young_module_open_ll, "field 'moduleOpenLL'", LinearLayout.class);
    target.moduleCloseLL = Utils.findRequiredViewAsType(source, R.id.young_module_close_ll, "field 'moduleCloseLL'", LinearLayout.class);
    target.moduleToSetTv = Utils.findRequiredViewAsType(source, R.id.young_module_toset_tv, "field 'moduleToSetTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModuleActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target and the second finds it
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moduleOpenLL = null;
    target.moduleCloseLL = null;
    target.moduleToSetTv = null;
  }
}
