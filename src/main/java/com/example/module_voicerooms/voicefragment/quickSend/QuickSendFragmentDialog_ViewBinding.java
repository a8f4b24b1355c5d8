/*
 * ButterKnife binder that finds the six view fields of QuickSendFragmentDialog by id in the
 * inflated layout and clears them again on unbind. Each lookup requires the view to exist with the
 * stated type.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.recycleview.LRecyclerView;
import com.example.module_voicerooms.R;

public class QuickSendFragmentDialog_ViewBinding implements Unbinder {
  private QuickSendFragmentDialog target;

  @UiThread
  public QuickSendFragmentDialog_ViewBinding(QuickSendFragmentDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.newUserInfoLl = Utils.findRequiredViewAsType(source, R.id.new_user_info_ll, "field 'newUserInfoLl'", LinearLayout.class);
    target.emotytv = Utils.findRequiredViewAsType(source, R.id.emotytv, "field 'emotytv'", TextView.class);
    target.makebtn = Utils.findRequiredViewAsType(source, R.id.makebtn, "field 'makebtn'", TextView.class);
    target.ivabout = Utils.findRequiredViewAsType(source, R.id.ivabout, "field 'ivabout'", ImageView.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.vc_new_mcuser_recycler, "field 'userRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fields are nulled so the fragment holds no views after unbinding. A second unbind throws
    // because target is already null.
    QuickSendFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newUserInfoLl = null;
    target.emotytv = null;
    target.makebtn = null;
    target.ivabout = null;
    target.userRecyclerView = null;
    target.recyclerView = null;
  }
}
