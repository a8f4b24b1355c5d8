/*
 * Looks up the nine views a ReceiveGiftActivity uses by id and stores them in the activity's
 * fields. These are the title bar, the gift and empty containers, the three section containers and
 * the three recycler views. unbind nulls the same fields again. No click handlers are registered,
 * so no views are kept for listener cleanup.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;

public class ReceiveGiftActivity_ViewBinding implements Unbinder {
  private ReceiveGiftActivity target;

  @UiThread
  public ReceiveGiftActivity_ViewBinding(ReceiveGiftActivity target) {
    // Using the decor view as the root means the activity's content view must already be set, or
    // every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveGiftActivity_ViewBinding(ReceiveGiftActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not of the given class, throws
    // here, and the quoted field name goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.receiveGiftll = Utils.findRequiredViewAsType(source, R.id.receive_gift_ll, "field 'receiveGiftll'", LinearLayout.class);
    target.receiveEmptyll = Utils.findRequiredViewAsType(source, R.id.receive_empty_ll, "field 'receiveEmptyll'", LinearLayout.class);
    target.receiveLimitedll = Utils.findRequiredViewAsType(source, R.id.receive_gift_limited_ll, "field 'receiveLimitedll'", LinearLayout.class);
    target.receivePrivilegell = Utils.findRequiredViewAsType(source, R.id.receive_gift_privilege_ll, "field 'receivePrivilegell'", LinearLayout.class);
    target.receiveOrdinaryll = Utils.findRequiredViewAsType(source, R.id.receive_gift_ordinary_ll, "field 'receiveOrdinaryll'", LinearLayout.class);
    target.limitedRv = Utils.findRequiredViewAsType(source, R.id.receive_gift_limited_rv, "field 'limitedRv'", RecyclerView.class);
    target.privilegeRv = Utils.findRequiredViewAsType(source, R.id.receive_gift_privilege_rv, "field 'privilegeRv'", RecyclerView.class);
    target.ordinaryRv = Utils.findRequiredViewAsType(source, R.id.receive_gift_ordinary_rv, "field 'ordinaryRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGiftActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.receiveGiftll = null;
    target.receiveEmptyll = null;
    target.receiveLimitedll = null;
    target.receivePrivilegell = null;
    target.receiveOrdinaryll = null;
    target.limitedRv = null;
    target.privilegeRv = null;
    target.ordinaryRv = null;
  }
}
