/*
 * Connects VRAniminAct's animationView field to the view with id animation_view, found under the
 * decor view by default. unbind nulls the field, and a second unbind throws IllegalStateException.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_voicerooms.R;

public class VRAniminAct_ViewBinding implements Unbinder {
  private VRAniminAct act;

  @UiThread
  public VRAniminAct_ViewBinding(VRAniminAct act) {
    this(act, act.getWindow().getDecorView());
  }

  @UiThread
  public VRAniminAct_ViewBinding(VRAniminAct act, View view) {
    this.act = act;

    act.animationView = Utils.findRequiredViewAsType(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRAniminAct act = this.act;
    if (act == null) throw new IllegalStateException("Bindings already cleared.");
    this.act = null;

    act.animationView = null;
  }
}
