/*
 * Wires a NewGiftFragmentDialog to its layout. The constructor looks up thirteen required views by
 * id and stores them in the dialog's fields. It also attaches debounced click listeners to three
 * views, and all three forward to the dialog's single onClick(View). unbind reverses this by
 * nulling the fields and swapping out the listeners, and it can run only once per constructor
 * call.
 */
package com.example.module_voicerooms.voicefragment.voiceGiftFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.custom.customview.NumberKeyboardLayout;
import com.tendcloud.dot.DotOnclickListener;

public class NewGiftFragmentDialog_ViewBinding implements Unbinder {
  private NewGiftFragmentDialog target;

  /**
   * The three clickable views are held here as well, because two of them have no field on the
   * dialog and unbind still has to reach them to replace their listeners.
   */
  private View giftUseClickView;
  private View presenterNumClickView;
  private View rechargeClickView;

  @UiThread
  public NewGiftFragmentDialog_ViewBinding(final NewGiftFragmentDialog target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a field assignment and a listener.
    View view;
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.vc_new_mcuser_recycler, "field 'userRecyclerView'", RecyclerView.class);
    target.giftPresenterNumTv = Utils.findRequiredViewAsType(source, R.id.vc_gift_presenter_num_tv, "field 'giftPresenterNumTv'", TextView.class);
    target.giftPopupRecycler = Utils.findRequiredViewAsType(source, R.id.popup_recycler, "field 'giftPopupRecycler'", RecyclerView.class);
    target.guguBalanceTv = Utils.findRequiredViewAsType(source, R.id.vc_gift_gugu_balance_tv, "field 'guguBalanceTv'", TextView.class);
    target.numberKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.vc_gift_number_keyboard_kbl, "field 'numberKeyboardLayout'", NumberKeyboardLayout.class);
    target.giftTimeLottie = Utils.findRequiredViewAsType(source, R.id.gift_time_animation_lottie, "field 'giftTimeLottie'", LottieAnimationView.class);
    target.giftPresentll = Utils.findRequiredViewAsType(source, R.id.vc_gift_presenter_ll, "field 'giftPresentll'", LinearLayout.class);
    target.giftPreRl = Utils.findRequiredViewAsType(source, R.id.vc_new_mcdialog_root_lay, "field 'giftPreRl'", RelativeLayout.class);
    target.vcGiftTab = Utils.findRequiredViewAsType(source, R.id.vc_gifttype_tab, "field 'vcGiftTab'", TabLayout.class);
    target.vcGiftVpager = Utils.findRequiredViewAsType(source, R.id.gift_type_viewPager, "field 'vcGiftVpager'", ViewPager.class);
    // Fetched as a plain View first so the same object can be cast into giftUseTv and also given a
    // listener; the message names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.vc_gift_presenter_tv, "field 'giftUseTv' and method 'onClick'");
    target.giftUseTv = Utils.castView(view, R.id.vc_gift_presenter_tv, "field 'giftUseTv'", TextView.class);
    giftUseClickView = view;
    // All three listeners call the same onClick with the clicked view, so the dialog has to tell
    // the sources apart by p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_gift_tab = Utils.findRequiredViewAsType(source, R.id.iv_gift_tab, "field 'iv_gift_tab'", ImageView.class);
    target.vc_new_user_info_ll = Utils.findRequiredViewAsType(source, R.id.vc_new_user_info_ll, "field 'vc_new_user_info_ll'", LinearLayout.class);
    // This row has no field on the dialog and is kept only in presenterNumClickView, so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.vc_gift_presenter_num_ll, "method 'onClick'");
    presenterNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vc_gift_recharge_ll, "method 'onClick'");
    rechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGiftFragmentDialog target = this.target;
    // Throws on a repeated unbind, since target is nulled right below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the dialog from holding views after its view tree is gone.
    target.userRecyclerView = null;
    target.giftPresenterNumTv = null;
    target.giftPopupRecycler = null;
    target.guguBalanceTv = null;
    target.numberKeyboardLayout = null;
    target.giftTimeLottie = null;
    target.giftPresentll = null;
    target.giftPreRl = null;
    target.vcGiftTab = null;
    target.vcGiftVpager = null;
    target.giftUseTv = null;
    target.iv_gift_tab = null;
    target.vc_new_user_info_ll = null;

    // Each listener set in the constructor is replaced before its view reference is dropped, so
    // the view no longer holds the anonymous listener that points back to the dialog.
    giftUseClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    giftUseClickView = null;
    presenterNumClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    presenterNumClickView = null;
    rechargeClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    rechargeClickView = null;
  }
}
