/*
 * Looks up each view that ThrowMainDiaActivity works with by its resource id and stores it in the
 * matching activity field, then clears those fields again in unbind. The one-argument constructor
 * passes the window's decor view as the root to the two-argument one, which does every lookup in a
 * single pass. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws
 * IllegalStateException naming the field when the id is absent or the view has another type.
 * unbind may run once per binding; a second call throws.
 */
package com.example.module_main.throwingeggs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.RollTextView;
import com.example.module_main.R;
import com.opensource.svgaplayer.SVGAImageView;

public class ThrowMainDiaActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ThrowMainDiaActivity target;

  @UiThread
  public ThrowMainDiaActivity_ViewBinding(ThrowMainDiaActivity target) {
    // The decor view is the root of the whole window, so this form only works after the activity
    // has set its content view. Before that the ids are not found, and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThrowMainDiaActivity_ViewBinding(ThrowMainDiaActivity target, View source) {
    // Kept so that unbind can later reach the same activity.
    this.target = target;

    // The quoted string only feeds the error message, while the class argument decides the cast. A
    // layout change to another view type for throwingeggs_cl must be matched here and in the
    // activity field.
    target.throwingeggsCl = Utils.findRequiredViewAsType(source, R.id.throwingeggs_cl, "field 'throwingeggsCl'", ImageView.class);
    target.throwingeggsPay = Utils.findRequiredViewAsType(source, R.id.throwingeggs_pay, "field 'throwingeggsPay'", ImageView.class);
    target.throwingeggsPaytitle = Utils.findRequiredViewAsType(source, R.id.throwingeggs_paytitle, "field 'throwingeggsPaytitle'", TextView.class);
    target.tvgold = Utils.findRequiredViewAsType(source, R.id.tvgold, "field 'tvgold'", TextView.class);
    target.tbohb = Utils.findRequiredViewAsType(source, R.id.tbohb, "field 'tbohb'", TextView.class);
    target.tbrule = Utils.findRequiredViewAsType(source, R.id.tbrule, "field 'tbrule'", TextView.class);
    target.tbxyb = Utils.findRequiredViewAsType(source, R.id.tbxyb, "field 'tbxyb'", TextView.class);
    target.tbrecord = Utils.findRequiredViewAsType(source, R.id.tbrecord, "field 'tbrecord'", TextView.class);
    // tbone, tbten and tbsixsix are taken as plain ViewGroup, so any container type in the layout
    // passes the cast. The same holds for toplayout and bannerlayout.
    target.tbone = Utils.findRequiredViewAsType(source, R.id.tbone, "field 'tbone'", ViewGroup.class);
    target.tbten = Utils.findRequiredViewAsType(source, R.id.tbten, "field 'tbten'", ViewGroup.class);
    target.tbsixsix = Utils.findRequiredViewAsType(source, R.id.tbsixsix, "field 'tbsixsix'", ViewGroup.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    // svga_image_zd, bgsvga, svgaimagedd and bgsvga0 must be SVGAImageView, and tvbanner and
    // tvbanner1 must be RollTextView. A plain ImageView or TextView in the layout fails the cast.
    target.svgaImageZd = Utils.findRequiredViewAsType(source, R.id.svga_image_zd, "field 'svgaImageZd'", SVGAImageView.class);
    target.tvbanner = Utils.findRequiredViewAsType(source, R.id.tvbanner, "field 'tvbanner'", RollTextView.class);
    target.tbonevalue = Utils.findRequiredViewAsType(source, R.id.tbonevalue, "field 'tbonevalue'", TextView.class);
    target.tbtenvalue = Utils.findRequiredViewAsType(source, R.id.tbtenvalue, "field 'tbtenvalue'", TextView.class);
    target.tbsixsixvalue = Utils.findRequiredViewAsType(source, R.id.tbsixsixvalue, "field 'tbsixsixvalue'", TextView.class);
    target.bgsvga = Utils.findRequiredViewAsType(source, R.id.bgsvga, "field 'bgsvga'", SVGAImageView.class);
    target.svgaimagedd = Utils.findRequiredViewAsType(source, R.id.svgaimagedd, "field 'svgaimagedd'", SVGAImageView.class);
    target.bgsvga0 = Utils.findRequiredViewAsType(source, R.id.bgsvga0, "field 'bgsvga0'", SVGAImageView.class);
    target.toplayout = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'toplayout'", ViewGroup.class);
    target.bannerlayout = Utils.findRequiredViewAsType(source, R.id.bannerlayout, "field 'bannerlayout'", ViewGroup.class);
    target.tvbanner1 = Utils.findRequiredViewAsType(source, R.id.tvbanner1, "field 'tvbanner1'", RollTextView.class);
    target.tbshop = Utils.findRequiredViewAsType(source, R.id.tbshop, "field 'tbshop'", TextView.class);
    target.progressBarHealthy = Utils.findRequiredViewAsType(source, R.id.progress_bar_healthy, "field 'progressBarHealthy'", ProgressBar.class);
    target.bzdjs = Utils.findRequiredViewAsType(source, R.id.bzdjs, "field 'bzdjs'", TextView.class);
    target.valuelayout = Utils.findRequiredViewAsType(source, R.id.valuelayout, "field 'valuelayout'", LinearLayout.class);
    target.baozouGroup = Utils.findRequiredViewAsType(source, R.id.baozouGroup, "field 'baozouGroup'", LinearLayout.class);
    target.giftcount = Utils.findRequiredViewAsType(source, R.id.giftcount, "field 'giftcount'", TextView.class);
    target.gifticoniv = Utils.findRequiredViewAsType(source, R.id.gifticoniv, "field 'gifticoniv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThrowMainDiaActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the check above fail on any later
    // call.
    this.target = null;

    // Every field set in the constructor is reset here. Activity code that touches these views
    // after unbinding sees null.
    target.throwingeggsCl = null;
    target.throwingeggsPay = null;
    target.throwingeggsPaytitle = null;
    target.tvgold = null;
    target.tbohb = null;
    target.tbrule = null;
    target.tbxyb = null;
    target.tbrecord = null;
    target.tbone = null;
    target.tbten = null;
    target.tbsixsix = null;
    target.layoutBottom = null;
    target.svgaImageZd = null;
    target.tvbanner = null;
    target.tbonevalue = null;
    target.tbtenvalue = null;
    target.tbsixsixvalue = null;
    target.bgsvga = null;
    target.svgaimagedd = null;
    target.bgsvga0 = null;
    target.toplayout = null;
    target.bannerlayout = null;
    target.tvbanner1 = null;
    target.tbshop = null;
    target.progressBarHealthy = null;
    target.bzdjs = null;
    target.valuelayout = null;
    target.baozouGroup = null;
    target.giftcount = null;
    target.gifticoniv = null;
  }
}
