/*
 * Finds the title text, the close image and the web container under the fragment's root view,
 * stores them in its fields, and sets them to null on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.example.module_main.customwebview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;

public class PubZDWebActivity_ViewBinding implements Unbinder {
  private PubZDWebActivity target;

  @UiThread
  public PubZDWebActivity_ViewBinding(PubZDWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.throwingeggsCl = Utils.findRequiredViewAsType(source, R.id.throwingeggs_cl, "field 'throwingeggsCl'", ImageView.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.web_activity_ll, "field 'mWebLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubZDWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.throwingeggsCl = null;
    target.mWebLayout = null;
  }
}
