/*
 * Connects Frament_zdRecord's two view fields to views under a given root and clears them again.
 * The constructor looks up both views by id and type and fails at once if either is missing or of
 * another class. unbind sets the fields to null and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_main.R;

public class Frament_zdRecord_ViewBinding implements Unbinder {
  private Frament_zdRecord target;

  @UiThread
  public Frament_zdRecord_ViewBinding(Frament_zdRecord target, View source) {
    this.target = target;

    target.subjectLrecycleview = Utils.findRequiredViewAsType(source, R.id.subject_lrecycleview, "field 'subjectLrecycleview'", LRecyclerView.class);
    target.sublayout = Utils.findRequiredViewAsType(source, R.id.sublayout, "field 'sublayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Frament_zdRecord target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectLrecycleview = null;
    target.sublayout = null;
  }
}
