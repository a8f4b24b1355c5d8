/*
 * Wires the guest fragment's views and its tv_gogift click on creation, and undoes both on unbind.
 * The four view fields are looked up in the inflated layout and must exist with the declared
 * types. The click goes through DebouncingOnClickListener to the fragment's onViewClicked, and the
 * view is kept in gogiftView so unbind can replace that listener, which holds the fragment.
 */
package com.example.module_voicerooms.voicefragment.voiceRoom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_voicerooms.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class VoiceGuestFragment_ViewBinding implements Unbinder {
  int state;

  private VoiceGuestFragment target;

  private View gogiftView;

  @UiThread
  public VoiceGuestFragment_ViewBinding(final VoiceGuestFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRecyclerView'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.llSelf = Utils.findRequiredViewAsType(source, R.id.ll_self, "field 'llSelf'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description string names the method the view is required for and appears in the error if
    // tv_gogift is missing.
    view = Utils.findRequiredView(source, R.id.tv_gogift, "method 'onViewClicked'");
    gogiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceGuestFragment target = this.target;
    // A cleared target marks bindings already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.imgHead = null;
    target.llSelf = null;
    target.refreshLayout = null;

    // Replaces the listener that captured the fragment before the view reference is dropped.
    gogiftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    gogiftView = null;
  }
}
