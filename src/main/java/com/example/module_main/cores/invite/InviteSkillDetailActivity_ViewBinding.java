/*
 * Wires InviteSkillDetailActivity to its layout: the constructor finds each view by id, casts it
 * to the activity field's type and stores it there. Four views also get a debounced click listener
 * that forwards to the activity's onClick, and those four views are kept here so unbind can reset
 * their listeners. unbind clears every field it set and then the listeners; because it nulls
 * target first, a second call throws instead of running twice.
 */
package com.example.module_main.cores.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.AddSubCountView;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Serves as the Unbinder for the activity; one instance belongs to one activity and is good for
 * one unbind.
 */
public class InviteSkillDetailActivity_ViewBinding implements Unbinder {
  int flag;
  private InviteSkillDetailActivity target;
  /**
   * These four views are held because they carry click listeners that unbind must replace; views
   * without listeners need no reference here.
   */
  private View orderInviteVoiceView;
  private View orderInviteSelectTimeView;
  private View orderInviteConfirmView;
  private View ibBackView;

  @UiThread
  public InviteSkillDetailActivity_ViewBinding(InviteSkillDetailActivity target) {
    // Uses the decor view as the search root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteSkillDetailActivity_ViewBinding(InviteSkillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.orderInviteSkillImg = Utils.findRequiredViewAsType(source, R.id.order_invite_skill_img, "field 'orderInviteSkillImg'", ImageView.class);
    target.toolbarTitletv = Utils.findRequiredViewAsType(source, R.id.toolbar_titletv, "field 'toolbarTitletv'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.orderInviteType = Utils.findRequiredViewAsType(source, R.id.order_invite_type, "field 'orderInviteType'", TextView.class);
    target.orderInviteTypeContent = Utils.findRequiredViewAsType(source, R.id.order_invite_type_content, "field 'orderInviteTypeContent'", TextView.class);
    // Views that both fill a field and take clicks are fetched once as a plain View, cast for the
    // field, kept for unbind and then given their listener.
    view = Utils.findRequiredView(source, R.id.order_invite_voice, "field 'orderInviteVoice' and method 'onClick'");
    target.orderInviteVoice = Utils.castView(view, R.id.order_invite_voice, "field 'orderInviteVoice'", LinearLayout.class);
    orderInviteVoiceView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so one tap on
    // confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderInviteRate = Utils.findRequiredViewAsType(source, R.id.order_invite_rate, "field 'orderInviteRate'", TextView.class);
    target.orderInviteRateContent = Utils.findRequiredViewAsType(source, R.id.order_invite_rate_content, "field 'orderInviteRateContent'", TextView.class);
    target.orderInviteRateBar = Utils.findRequiredViewAsType(source, R.id.order_invite_rate_bar, "field 'orderInviteRateBar'", CustomRatingBar.class);
    target.orderInviteTips = Utils.findRequiredViewAsType(source, R.id.order_invite_tips, "field 'orderInviteTips'", TextView.class);
    target.orderInviteTipsContent = Utils.findRequiredViewAsType(source, R.id.order_invite_tips_content, "field 'orderInviteTipsContent'", TextView.class);
    target.orderInvitePrice = Utils.findRequiredViewAsType(source, R.id.order_invite_price, "field 'orderInvitePrice'", TextView.class);
    target.orderInviteGiftImg = Utils.findRequiredViewAsType(source, R.id.order_invite_gift_img, "field 'orderInviteGiftImg'", ImageView.class);
    target.orderInviteGiftLl = Utils.findRequiredViewAsType(source, R.id.order_invite_gift_ll, "field 'orderInviteGiftLl'", LinearLayout.class);
    target.orderInviteGiftNum = Utils.findRequiredViewAsType(source, R.id.order_invite_gift_num, "field 'orderInviteGiftNum'", TextView.class);
    target.orderInviteTimelineView = Utils.findRequiredViewAsType(source, R.id.order_invite_timeline_view, "field 'orderInviteTimelineView'", AddSubCountView.class);
    // The time row forwards to the same onClick, which tells the four views apart by id.
    view = Utils.findRequiredView(source, R.id.order_invite_select_time, "field 'orderInviteSelectTime' and method 'onClick'");
    target.orderInviteSelectTime = Utils.castView(view, R.id.order_invite_select_time, "field 'orderInviteSelectTime'", LinearLayout.class);
    orderInviteSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.orderInviteTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_invite_total_price, "field 'orderInviteTotalPrice'", TextView.class);
    target.orderInvitePriceType = Utils.findRequiredViewAsType(source, R.id.order_invite_price_type, "field 'orderInvitePriceType'", TextView.class);
    // Clicks on confirm reach onClick, which validates the input before any request is sent.
    view = Utils.findRequiredView(source, R.id.order_invite_confirm, "field 'orderInviteConfirm' and method 'onClick'");
    target.orderInviteConfirm = Utils.castView(view, R.id.order_invite_confirm, "field 'orderInviteConfirm'", Button.class);
    orderInviteConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button goes through the same debounced path and finishes the activity.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views after this point are only assigned to fields; they get no listener.
    target.orderInviteTimeSelect = Utils.findRequiredViewAsType(source, R.id.order_invite_time_select, "field 'orderInviteTimeSelect'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", Toolbar.class);
    target.orderInviteWarnTips = Utils.findRequiredViewAsType(source, R.id.order_invite_warn_tips, "field 'orderInviteWarnTips'", TextView.class);
  }

  /**
   * Detaches the activity's view fields and the four click listeners; run it once, while the views
   * still exist.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteSkillDetailActivity target = this.target;
    // target is nulled before any other work, so a repeated call fails fast with this exception
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the activity code from using views after unbinding; a later
    // access gives a NullPointerException.
    target.orderInviteSkillImg = null;
    target.toolbarTitletv = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.orderInviteType = null;
    target.orderInviteTypeContent = null;
    target.orderInviteVoice = null;
    target.orderInviteRate = null;
    target.orderInviteRateContent = null;
    target.orderInviteRateBar = null;
    target.orderInviteTips = null;
    target.orderInviteTipsContent = null;
    target.orderInvitePrice = null;
    target.orderInviteGiftImg = null;
    target.orderInviteGiftLl = null;
    target.orderInviteGiftNum = null;
    target.orderInviteTimelineView = null;
    target.orderInviteSelectTime = null;
    target.orderInviteTotalPrice = null;
    target.orderInvitePriceType = null;
    target.orderInviteConfirm = null;
    target.ibBack = null;
    target.orderInviteTimeSelect = null;
    target.rlTitle = null;
    target.flLayout = null;
    target.tlTitle = null;
    target.orderInviteWarnTips = null;

    // Each kept view gets the listener DotOnclickListener returns for null in place of the
    // debounced one, so later taps no longer reach the activity.
    orderInviteVoiceView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    orderInviteVoiceView = null;
    orderInviteSelectTimeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    orderInviteSelectTimeView = null;
    orderInviteConfirmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    orderInviteConfirmView = null;
    ibBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ibBackView = null;
  }
}
