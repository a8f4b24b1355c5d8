/*
 * Binds the dialog's confirm and cancel text views by id into its fields and clears them again on
 * unbind. The one-argument constructor searches the dialog window's decor view.
 */
package com.example.module_main.cores.mine.dressup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class BuySureDialog_ViewBinding implements Unbinder {
  private BuySureDialog target;

  @UiThread
  public BuySureDialog_ViewBinding(BuySureDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuySureDialog_ViewBinding(BuySureDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView.
    target.tvbug = Utils.findRequiredViewAsType(source, R.id.tvbug, "field 'tvbug'", TextView.class);
    target.tvcancle = Utils.findRequiredViewAsType(source, R.id.tvcancle, "field 'tvcancle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuySureDialog target = this.target;
    // A second unbind() call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvbug = null;
    target.tvcancle = null;
  }
}
