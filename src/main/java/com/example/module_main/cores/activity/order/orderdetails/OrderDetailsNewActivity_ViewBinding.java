/*
 * Wires OrderDetailsNewActivity's views from its layout and routes five clickable views to its
 * onClick, then undoes all of it on unbind. The constructor looks up each view by id and stores it
 * in the activity's fields. It also keeps the five click sources in its own fields, so unbind can
 * reach them after the activity's references are cleared. Bind once, after the layout is set.
 * Unbind once, because a second call throws.
 */
package com.example.module_main.cores.activity.order.orderdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderDetailsNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailsNewActivity target;

  /**
   * The five View fields hold the click targets here because the back and copy views have no
   * matching activity field, and unbind must reset every listener.
   */
  private View userIconView;

  private View userCardView;

  private View toChatView;

  private View backView;

  private View copyView;

  @UiThread
  public OrderDetailsNewActivity_ViewBinding(OrderDetailsNewActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsNewActivity_ViewBinding(final OrderDetailsNewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field or method when
    // the id is missing from source. The typed variants also fail when the view is of another
    // class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // A clickable view is fetched once as a plain View, cast for the activity field, remembered
    // for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.main_module_usericon_iv, "field 'odUserIconIv' and method 'onClick'");
    target.odUserIconIv = Utils.castView(view, R.id.main_module_usericon_iv, "field 'odUserIconIv'", ImageView.class);
    userIconView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    // Every click target here shares target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.odUserNameTv = Utils.findRequiredViewAsType(source, R.id.main_module_username_tv, "field 'odUserNameTv'", TextView.class);
    target.odOrderUserIconTv = Utils.findRequiredViewAsType(source, R.id.itemcard_usericon_image, "field 'odOrderUserIconTv'", ImageView.class);
    target.odSkillTitleTv = Utils.findRequiredViewAsType(source, R.id.itemcard_skilltitle_tv, "field 'odSkillTitleTv'", TextView.class);
    target.odSkillDescTv = Utils.findRequiredViewAsType(source, R.id.itemcard_skilldesc_tv, "field 'odSkillDescTv'", TextView.class);
    target.odOrderNumTv = Utils.findRequiredViewAsType(source, R.id.main_module_order_details_order_serial_tv, "field 'odOrderNumTv'", TextView.class);
    target.odOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.main_module_order_details_currstart_tv, "field 'odOrderStatusTv'", TextView.class);
    target.odOrderMakeTimeTv = Utils.findRequiredViewAsType(source, R.id.main_module_order_details_make_time_tv, "field 'odOrderMakeTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_module_usercard_inc, "field 'userCard_cv' and method 'onClick'");
    target.userCard_cv = Utils.castView(view, R.id.main_module_usercard_inc, "field 'userCard_cv'", CardView.class);
    userCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The seller and player sections, and every text view inside them, must all exist in the
    // layout, because each lookup here is required.
    target.orderSeller_ll = Utils.findRequiredViewAsType(source, R.id.main_module_order_details_seller_inc, "field 'orderSeller_ll'", LinearLayout.class);
    target.orderPlayer_ll = Utils.findRequiredViewAsType(source, R.id.main_module_order_details_player_inc, "field 'orderPlayer_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_chat_bt, "field 'toChatBt' and method 'onClick'");
    target.toChatBt = Utils.castView(view, R.id.to_chat_bt, "field 'toChatBt'", Button.class);
    toChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sellerGameTypeTv = Utils.findRequiredViewAsType(source, R.id.order_details_seller_itemcard_game_type_tv, "field 'sellerGameTypeTv'", TextView.class);
    target.sellerTimesTv = Utils.findRequiredViewAsType(source, R.id.order_details_seller_itemcard_times_tv, "field 'sellerTimesTv'", TextView.class);
    target.sellerOdMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_details_seller_itemcard_ordermoney_tv, "field 'sellerOdMoneyTv'", TextView.class);
    target.sellerOdIncomeTv = Utils.findRequiredViewAsType(source, R.id.order_details_seller_itemcard_orderincome_tv, "field 'sellerOdIncomeTv'", TextView.class);
    target.sellerMakeTimeTv = Utils.findRequiredViewAsType(source, R.id.order_details_seller_itemcard_make_times_tv, "field 'sellerMakeTimeTv'", TextView.class);
    target.playerOdpriceTv = Utils.findRequiredViewAsType(source, R.id.order_details_player_itemcard_orderprice_tv, "field 'playerOdpriceTv'", TextView.class);
    target.playerTimesTv = Utils.findRequiredViewAsType(source, R.id.order_details_player_itemcard_times_tv, "field 'playerTimesTv'", TextView.class);
    target.playerOdmoneyTv = Utils.findRequiredViewAsType(source, R.id.order_details_player_itemcard_ordermoney_tv, "field 'playerOdmoneyTv'", TextView.class);
    target.playerPayCoinTv = Utils.findRequiredViewAsType(source, R.id.order_details_player_itemcard_paycoin_tv, "field 'playerPayCoinTv'", TextView.class);
    target.playerMakeTimeTv = Utils.findRequiredViewAsType(source, R.id.order_details_player_itemcard_make_times_tv, "field 'playerMakeTimeTv'", TextView.class);
    // The back and copy views have no field in the activity. They are held only here and reach the
    // activity only through onClick.
    view = Utils.findRequiredView(source, R.id.public_iv_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_module_od_copy_iv, "method 'onClick'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsNewActivity target = this.target;
    // Fails on a second unbind, because the first call nulls this.target on the next line before
    // clearing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of them in the activity throws
    // NullPointerException instead of touching views that were let go.
    target.titleBar = null;
    target.odUserIconIv = null;
    target.odUserNameTv = null;
    target.odOrderUserIconTv = null;
    target.odSkillTitleTv = null;
    target.odSkillDescTv = null;
    target.odOrderNumTv = null;
    target.odOrderStatusTv = null;
    target.odOrderMakeTimeTv = null;
    target.userCard_cv = null;
    target.orderSeller_ll = null;
    target.orderPlayer_ll = null;
    target.toChatBt = null;
    target.sellerGameTypeTv = null;
    target.sellerTimesTv = null;
    target.sellerOdMoneyTv = null;
    target.sellerOdIncomeTv = null;
    target.sellerMakeTimeTv = null;
    target.playerOdpriceTv = null;
    target.playerTimesTv = null;
    target.playerOdmoneyTv = null;
    target.playerPayCoinTv = null;
    target.playerMakeTimeTv = null;

    // Each click source gets the result of wrapping a null listener. This replaces the debouncing
    // listener that captured target, so the view no longer refers back to the activity.
    userIconView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    userIconView = null;
    userCardView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    userCardView = null;
    toChatView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    toChatView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    backView = null;
    copyView.setOnClickListener(DotOnclickListener.getDotOnclickListener((View.OnClickListener) null));
    copyView = null;
  }
}
