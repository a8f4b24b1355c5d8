/*
 * Fills a FaceAniDialog's gamerecycleview and vcNewMcdialogRootLay fields from a root view, and
 * unbind sets both back to null once.
 */
package com.example.module_main.face;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class FaceAniDialog_ViewBinding implements Unbinder {
  private FaceAniDialog target;

  @UiThread
  public FaceAniDialog_ViewBinding(FaceAniDialog target) {
    // The single-argument form searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAniDialog_ViewBinding(FaceAniDialog target, View source) {
    this.target = target;

    target.gamerecycleview = Utils.findRequiredViewAsType(source, R.id.gamerecycleview, "field 'gamerecycleview'", RecyclerView.class);
    target.vcNewMcdialogRootLay = Utils.findRequiredViewAsType(source, R.id.vc_new_mcdialog_root_lay, "field 'vcNewMcdialogRootLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceAniDialog target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamerecycleview = null;
    target.vcNewMcdialogRootLay = null;
  }
}
