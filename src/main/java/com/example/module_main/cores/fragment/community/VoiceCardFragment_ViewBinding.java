/*
 * Binds seven VoiceCardFragment views by id when constructed and nulls the same seven fields in
 * unbind. It registers no listeners, so unbind only clears the fields and marks the binding as
 * used up.
 */
package com.example.module_main.cores.fragment.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.example.module_commonlib.widget.CustomSlideCardView.CardSlidePanel;
import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceCardFragment_ViewBinding implements Unbinder {
  private VoiceCardFragment target;

  @UiThread
  public VoiceCardFragment_ViewBinding(VoiceCardFragment target, View source) {
    this.target = target;

    // Field ll_item is looked up under the id ll_item_abc, not ll_item, so renaming either side
    // must keep this pairing.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item_abc, "field 'll_item'", LinearLayout.class);
    target.ll_like = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'll_like'", LinearLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout must contain all seven ids with matching types.
    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.card_slid_panel, "field 'slidePanel'", CardSlidePanel.class);
    target.svga_image_like = Utils.findRequiredViewAsType(source, R.id.svga_image_like, "field 'svga_image_like'", SVGAImageView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.ivUnlike = Utils.findRequiredViewAsType(source, R.id.iv_unlike, "field 'ivUnlike'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCardFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the seven fields throws NullPointerException until the
    // fragment is bound again.
    target.ll_item = null;
    target.ll_like = null;
    target.slidePanel = null;
    target.svga_image_like = null;
    target.multipleStatusView = null;
    target.ivUnlike = null;
    target.ivLike = null;
  }
}
