/*
 * Looks up the make screen's views by id and stores them into the activity's fields, then sets all
 * those fields back to null on unbind. The one-argument constructor searches the activity window's
 * decor view; the two-argument one searches whatever view it is given. Each lookup is required, so
 * a missing id or a view of another type stops construction with an exception.
 */
package com.example.module_main.cores.interact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class InteractMakeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private InteractMakeActivity activity;

  @UiThread
  public InteractMakeActivity_ViewBinding(InteractMakeActivity activity) {
    // Needs the layout already set on the activity's window, since the lookups search the decor
    // view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InteractMakeActivity_ViewBinding(InteractMakeActivity activity, View view) {
    this.activity = activity;

    // The quoted field name is only used in the exception message when a lookup fails.
    activity.tvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.imgRight = Utils.findRequiredViewAsType(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    activity.interactedit = Utils.findRequiredViewAsType(view, R.id.interactedit, "field 'interactedit'", EditText.class);
    activity.tvrequest = Utils.findRequiredViewAsType(view, R.id.tvrequest, "field 'tvrequest'", TextView.class);
    activity.ivinteract0 = Utils.findRequiredViewAsType(view, R.id.ivinteract0, "field 'ivinteract0'", ImageView.class);
    activity.ivinteract1 = Utils.findRequiredViewAsType(view, R.id.ivinteract1, "field 'ivinteract1'", ImageView.class);
    activity.tvAddVoice = Utils.findRequiredViewAsType(view, R.id.tv_add_voice, "field 'tvAddVoice'", TextView.class);
    activity.mVoiceTimeTv = Utils.findRequiredViewAsType(view, R.id.tv_voice_time, "field 'mVoiceTimeTv'", TextView.class);
    activity.mVoicePlayIv = Utils.findRequiredViewAsType(view, R.id.iv_voice_play, "field 'mVoicePlayIv'", ImageView.class);
    activity.mVoiceVs = Utils.findRequiredViewAsType(view, R.id.vs_voice, "field 'mVoiceVs'", ViewSwitcher.class);
    activity.mVoiceRemoveIv = Utils.findRequiredViewAsType(view, R.id.iv_voice_remove, "field 'mVoiceRemoveIv'", ImageView.class);
    activity.spinnertype = Utils.findRequiredViewAsType(view, R.id.spinnertype, "field 'spinnertype'", Spinner.class);
    activity.cvLogin = Utils.findRequiredViewAsType(view, R.id.cv_login, "field 'cvLogin'", TextView.class);
    // Typed as ViewGroup, so any container layout with this id passes the type check.
    activity.horscrview = Utils.findRequiredViewAsType(view, R.id.horscrview, "field 'horscrview'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractMakeActivity activity = this.activity;
    if (activity == null) {
      // Calling unbind twice throws IllegalStateException here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the activity reference first makes any later unbind hit the check above.
    this.activity = null;

    activity.tvBack = null;
    activity.tvTitle = null;
    activity.imgRight = null;
    activity.interactedit = null;
    activity.tvrequest = null;
    activity.ivinteract0 = null;
    activity.ivinteract1 = null;
    activity.tvAddVoice = null;
    activity.mVoiceTimeTv = null;
    activity.mVoicePlayIv = null;
    activity.mVoiceVs = null;
    activity.mVoiceRemoveIv = null;
    activity.spinnertype = null;
    activity.cvLogin = null;
    activity.horscrview = null;
  }
}
