/*
 * Binds the six views of QuickMakeFragmentDialog by resource id and clears them again on unbind.
 * The one-argument constructor looks them up in the dialog window's decor view. This lookup is
 * what ButterKnife.bind(this) in the dialog relies on.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.custom.customview.NumberKeyboardLayout;

public class QuickMakeFragmentDialog_ViewBinding implements Unbinder {
  private QuickMakeFragmentDialog target;

  @UiThread
  public QuickMakeFragmentDialog_ViewBinding(QuickMakeFragmentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickMakeFragmentDialog_ViewBinding(QuickMakeFragmentDialog target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type, and the quoted field name
    // identifies it in the error.
    target.emotytv = Utils.findRequiredViewAsType(source, R.id.emotytv, "field 'emotytv'", TextView.class);
    target.makebtn = Utils.findRequiredViewAsType(source, R.id.makebtn, "field 'makebtn'", TextView.class);
    target.tvcancle = Utils.findRequiredViewAsType(source, R.id.tvcancle, "field 'tvcancle'", ImageView.class);
    target.tvabout = Utils.findRequiredViewAsType(source, R.id.tvabout, "field 'tvabout'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    target.numberKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.vc_gift_number_keyboard_kbl, "field 'numberKeyboardLayout'", NumberKeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickMakeFragmentDialog target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emotytv = null;
    target.makebtn = null;
    target.tvcancle = null;
    target.tvabout = null;
    target.recyclerView = null;
    target.numberKeyboardLayout = null;
  }
}
