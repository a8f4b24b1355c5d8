/*
 * Assigns ThRewardDialog's three view fields from a root view and clears them on unbind. The
 * one-argument constructor uses the dialog window's decor view as that root, so the content must
 * already be set. Each lookup fails at once if its id is missing or its view is of another type.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class ThRewardDialog_ViewBinding implements Unbinder {
  private ThRewardDialog target;

  @UiThread
  public ThRewardDialog_ViewBinding(ThRewardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThRewardDialog_ViewBinding(ThRewardDialog target, View source) {
    this.target = target;

    target.ivreward = Utils.findRequiredViewAsType(source, R.id.ivreward, "field 'ivreward'", ImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.voiceAnimaFlymicBgIv = Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_bg_iv, "field 'voiceAnimaFlymicBgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a second unbind throws instead of clearing the fields again.
    this.target = null;

    target.ivreward = null;
    target.tvname = null;
    target.voiceAnimaFlymicBgIv = null;
  }
}
