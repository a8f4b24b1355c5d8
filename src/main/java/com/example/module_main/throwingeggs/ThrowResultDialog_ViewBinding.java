/*
 * Looks up four views of a ThrowResultDialog by id, casts each to its field type and stores it in
 * the dialog; unbind later clears those fields.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class ThrowResultDialog_ViewBinding implements Unbinder {
  private ThrowResultDialog target;

  @UiThread
  public ThrowResultDialog_ViewBinding(ThrowResultDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the dialog's window
    // must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowResultDialog_ViewBinding(ThrowResultDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the quoted field in the message.
    target.throwingeggsCl = Utils.findRequiredViewAsType(source, R.id.throwingeggs_cl, "field 'throwingeggsCl'", ImageView.class);
    target.tbzd = Utils.findRequiredViewAsType(source, R.id.tbzd, "field 'tbzd'", TextView.class);
    target.gamerecycleview = Utils.findRequiredViewAsType(source, R.id.gamerecycleview, "field 'gamerecycleview'", RecyclerView.class);
    target.listlayout = Utils.findRequiredViewAsType(source, R.id.listlayout, "field 'listlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowResultDialog target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice. Subclasses
    // that override unbind must call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.throwingeggsCl = null;
    target.tbzd = null;
    target.gamerecycleview = null;
    target.listlayout = null;
  }
}
