/*
 * Connects a GiftPackFragment to the views in its inflated layout. The constructor finds six
 * required views by id and stores each one in a field of the fragment. unbind clears those fields
 * again, so the two calls pair up once per view lifetime. No click handlers are set here.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.vcpagerindicator.CirclePageIndicator;
import com.example.module_voicerooms.R;

public class GiftPackFragment_ViewBinding implements Unbinder {
  private GiftPackFragment target;

  @UiThread
  public GiftPackFragment_ViewBinding(GiftPackFragment target, View source) {
    // Kept so unbind can reach the fragment later; a non-null value also marks this binding as
    // live.
    this.target = target;

    // Each lookup throws at once if the id is missing from source or the view has another class,
    // and the quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vc_gift_vpager, "field 'viewPager'", ViewPager.class);
    target.indicatorVc = Utils.findRequiredViewAsType(source, R.id.vc_gift_indicator, "field 'indicatorVc'", CirclePageIndicator.class);
    target.giftContFl = Utils.findRequiredViewAsType(source, R.id.gift_cont_fl, "field 'giftContFl'", FrameLayout.class);
    target.giftContIv = Utils.findRequiredViewAsType(source, R.id.gift_cont_iv, "field 'giftContIv'", ImageView.class);
    target.llGiftNotify = Utils.findRequiredViewAsType(source, R.id.ll_gift_notify, "field 'llGiftNotify'", LinearLayout.class);
    target.tvGiftNotifyGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_notify_gift_name, "field 'tvGiftNotifyGiftName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view tree be collected while the fragment
    // itself lives on.
    target.viewPager = null;
    target.indicatorVc = null;
    target.giftContFl = null;
    target.giftContIv = null;
    target.llGiftNotify = null;
    target.tvGiftNotifyGiftName = null;
  }
}
