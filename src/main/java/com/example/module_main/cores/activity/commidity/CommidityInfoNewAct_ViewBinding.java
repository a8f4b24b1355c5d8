/*
 * Connects CommidityInfoNewAct's view fields to its layout and routes eleven clickable views to
 * the activity's single onClick(View), which receives the clicked view. The constructor looks up
 * each view by id and fails at once when one is missing or has the wrong type. Clickable views are
 * also kept in private fields of this binder. unbind() runs once: it nulls all 52 activity fields
 * it set and replaces the eleven click listeners, so the activity holds no view references through
 * this binder afterwards.
 */
package com.example.module_main.cores.activity.commidity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.uikit.custom.CircleImageView;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;

public class CommidityInfoNewAct_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind() clears it and treats a null value as a second call.
   */
  private CommidityInfoNewAct target;

  /**
   * Each private View below holds one clickable view so unbind() can reach it again. Eight of them
   * also back an activity field, while introduceView, editView and backView exist only here.
   */
  private View isYulanView;

  private View ivReturnView;

  private View audioView;

  private View showMoreCommentView;

  private View shareView;

  private View toChatView;

  private View addOrderView;

  private View focusView;

  private View introduceView;

  private View editView;

  private View backView;

  int bindingState;
  @UiThread
  public CommidityInfoNewAct_ViewBinding(CommidityInfoNewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommidityInfoNewAct_ViewBinding(final CommidityInfoNewAct target, View source) {
    this.target = target;

    // view is scratch storage, reassigned before each clickable lookup.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toChatTv = Utils.findRequiredViewAsType(source, R.id.to_chat_tv, "field 'toChatTv'", TextView.class);
    target.toOrderTv = Utils.findRequiredViewAsType(source, R.id.to_order_tv, "field 'toOrderTv'", TextView.class);
    target.ll_chanal1 = Utils.findRequiredViewAsType(source, R.id.ll_chanal1, "field 'll_chanal1'", LinearLayout.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    // A view that is both a field and a click source goes through four steps in this order: it is
    // looked up once, cast into the field with castView, kept in isYulanView, and given a
    // listener. The same four steps repeat for the other seven such views below.
    view = Utils.findRequiredView(source, R.id.ll_isyulan, "field 'll_isyulan' and method 'onClick'");
    target.ll_isyulan = Utils.castView(view, R.id.ll_isyulan, "field 'll_isyulan'", LinearLayout.class);
    isYulanView = view;
    // All eleven listeners debounce and then pass the clicked view to the same onClick, so onClick
    // has to branch on that view to tell which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Plain fields like this one are only looked up and cast; they get no listener and need no
    // private copy.
    target.ll_isedit = Utils.findRequiredViewAsType(source, R.id.ll_isedit, "field 'll_isedit'", LinearLayout.class);
    target.cmBanner = Utils.findRequiredViewAsType(source, R.id.commidity_banner, "field 'cmBanner'", Banner.class);
    target.cmUserImage = Utils.findRequiredViewAsType(source, R.id.commidity_user_info_image, "field 'cmUserImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The user, game, skill and comment fields that follow get no listener from this binder.
    target.cmUserNameTv = Utils.findRequiredViewAsType(source, R.id.commidity_user_name_tv, "field 'cmUserNameTv'", TextView.class);
    target.cmUserDescTv = Utils.findRequiredViewAsType(source, R.id.commidity_user_desc_tv, "field 'cmUserDescTv'", TextView.class);
    target.cmInfoGameNameTv = Utils.findRequiredViewAsType(source, R.id.commidity_info_gamename_tv, "field 'cmInfoGameNameTv'", TextView.class);
    target.cmInfoGameIconIv = Utils.findRequiredViewAsType(source, R.id.commidity_info_gameicon_iv, "field 'cmInfoGameIconIv'", ImageView.class);
    target.cmInfoGamePriceTv = Utils.findRequiredViewAsType(source, R.id.commidity_info_gameprice_tv, "field 'cmInfoGamePriceTv'", TextView.class);
    target.cmInfoOrderNumTv = Utils.findRequiredViewAsType(source, R.id.commidity_info_ordernum_tv, "field 'cmInfoOrderNumTv'", TextView.class);
    target.cmInfoSkillTitleTv = Utils.findRequiredViewAsType(source, R.id.commidity_skill_title_tv, "field 'cmInfoSkillTitleTv'", TextView.class);
    target.cmInfoSkillDescTv = Utils.findRequiredViewAsType(source, R.id.commidity_skill_desc_tv, "field 'cmInfoSkillDescTv'", TextView.class);
    target.cmInfoSkillPatternTv = Utils.findRequiredViewAsType(source, R.id.commidity_skill_pattern_tv, "field 'cmInfoSkillPatternTv'", TextView.class);
    target.cmCommentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'cmCommentNumTv'", TextView.class);
    target.cmCommentScoreTv = Utils.findRequiredViewAsType(source, R.id.comment_score_tv, "field 'cmCommentScoreTv'", TextView.class);
    target.rootView_rl = Utils.findRequiredViewAsType(source, R.id.commidity_rootview_rl, "field 'rootView_rl'", RelativeLayout.class);
    // orderCommView is bound with no type, so whatever view has that id is accepted as a plain
    // View.
    target.orderCommView = Utils.findRequiredView(source, R.id.order_commidity_view, "field 'orderCommView'");
    // The audio row follows the same find, cast, keep and listen steps; its field is audio_ll and
    // the kept view is audioView.
    view = Utils.findRequiredView(source, R.id.commidity_audio_ll, "field 'audio_ll' and method 'onClick'");
    target.audio_ll = Utils.castView(view, R.id.commidity_audio_ll, "field 'audio_ll'", LinearLayout.class);
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_unit_tv, "field 'orderPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_showmore_tv, "field 'showMoreCommentTv' and method 'onClick'");
    target.showMoreCommentTv = Utils.castView(view, R.id.comment_showmore_tv, "field 'showMoreCommentTv'", TextView.class);
    showMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie_play, "field 'lottieView'", LottieAnimationView.class);
    // refreshLayout requires the SmartRefreshLayout class at that id; any other view type throws
    // here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgGender'", ImageView.class);
    target.watchingTv = Utils.findRequiredViewAsType(source, R.id.commidity_watching_tv, "field 'watchingTv'", TextView.class);
    target.watchingRecycler = Utils.findRequiredViewAsType(source, R.id.commidity_watching_recycle, "field 'watchingRecycler'", RecyclerView.class);
    // tabLayout and viewPager are bound separately, and this binder does not link them to each
    // other.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commidity_playtype_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.commidity_playtype_viewpager, "field 'viewPager'", ViewPager.class);
    target.moreSkillRecycler = Utils.findRequiredViewAsType(source, R.id.commidity_more_skill_recycler, "field 'moreSkillRecycler'", RecyclerView.class);
    target.viewer_ll = Utils.findRequiredViewAsType(source, R.id.commidity_viewer_ll, "field 'viewer_ll'", LinearLayout.class);
    // moreSkill_ll and playType_ll take the include ids and must be LinearLayouts; if the view at
    // either id has another type, binding throws.
    target.moreSkill_ll = Utils.findRequiredViewAsType(source, R.id.more_skill_inc, "field 'moreSkill_ll'", LinearLayout.class);
    target.playType_ll = Utils.findRequiredViewAsType(source, R.id.play_type_inc, "field 'playType_ll'", LinearLayout.class);
    // chatIconIv requires CircleImageView, not just ImageView, so the layout must use that class
    // or a subclass.
    target.chatIconIv = Utils.findRequiredViewAsType(source, R.id.commidity_chat_icon_iv, "field 'chatIconIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.to_chat_ll, "field 'toChat_ll' and method 'onClick'");
    target.toChat_ll = Utils.castView(view, R.id.to_chat_ll, "field 'toChat_ll'", LinearLayout.class);
    toChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // toAddOrderTv is a TextView used as a click source, with the same forwarding listener as the
    // others.
    view = Utils.findRequiredView(source, R.id.commidity_add_order_tv, "field 'toAddOrderTv' and method 'onClick'");
    target.toAddOrderTv = Utils.castView(view, R.id.commidity_add_order_tv, "field 'toAddOrderTv'", TextView.class);
    addOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.commidity_focus_ll, "field 'comFocus_ll' and method 'onClick'");
    target.comFocus_ll = Utils.castView(view, R.id.commidity_focus_ll, "field 'comFocus_ll'", LinearLayout.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.comFocusTv = Utils.findRequiredViewAsType(source, R.id.commidity_focus_tv, "field 'comFocusTv'", TextView.class);
    target.ll_yulan_title = Utils.findRequiredViewAsType(source, R.id.ll_yulan_title, "field 'll_yulan_title'", LinearLayout.class);
    target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", Toolbar.class);
    target.skillChatStatusIv = Utils.findRequiredViewAsType(source, R.id.skill_online_status_chat_point_iv, "field 'skillChatStatusIv'", ImageView.class);
    target.skillOnlineStatusIv = Utils.findRequiredViewAsType(source, R.id.skill_online_status_point_iv, "field 'skillOnlineStatusIv'", ImageView.class);
    target.odCommentEmptyTv = Utils.findRequiredViewAsType(source, R.id.order_comment_empty_tv, "field 'odCommentEmptyTv'", TextView.class);
    target.voiceRoomLabel = Utils.findRequiredViewAsType(source, R.id.voice_room_label_lay, "field 'voiceRoomLabel'", LinearLayout.class);
    target.roomStatusLottie = Utils.findRequiredViewAsType(source, R.id.lottie_room_online_status, "field 'roomStatusLottie'", LottieAnimationView.class);
    // The last three clickable views have no activity field: the description names only the
    // method. Each view survives only in introduceView, editView or backView, so unbind() can
    // replace its listener.
    view = Utils.findRequiredView(source, R.id.include_introduce, "method 'onClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled before the activity's views are released, and a
    // second call finds null and throws.
    CommidityInfoNewAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field assigned in the constructor is nulled here, 52 in all. A field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbind().
    target.recyclerView = null;
    target.toChatTv = null;
    target.toOrderTv = null;
    target.ll_chanal1 = null;
    target.ll_chat = null;
    target.ll_isyulan = null;
    target.ll_isedit = null;
    target.cmBanner = null;
    target.cmUserImage = null;
    target.ivReturn = null;
    target.cmUserNameTv = null;
    target.cmUserDescTv = null;
    target.cmInfoGameNameTv = null;
    target.cmInfoGameIconIv = null;
    target.cmInfoGamePriceTv = null;
    target.cmInfoOrderNumTv = null;
    target.cmInfoSkillTitleTv = null;
    target.cmInfoSkillDescTv = null;
    target.cmInfoSkillPatternTv = null;
    target.cmCommentNumTv = null;
    target.cmCommentScoreTv = null;
    target.rootView_rl = null;
    target.orderCommView = null;
    target.audio_ll = null;
    target.orderPriceTv = null;
    target.showMoreCommentTv = null;
    target.lottieView = null;
    target.refreshLayout = null;
    target.flLayout = null;
    target.appbar = null;
    target.shareIv = null;
    target.imgGender = null;
    target.watchingTv = null;
    target.watchingRecycler = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.moreSkillRecycler = null;
    target.viewer_ll = null;
    target.moreSkill_ll = null;
    target.playType_ll = null;
    target.chatIconIv = null;
    target.toChat_ll = null;
    target.toAddOrderTv = null;
    target.comFocus_ll = null;
    target.comFocusTv = null;
    target.ll_yulan_title = null;
    target.tl_title = null;
    target.skillChatStatusIv = null;
    target.skillOnlineStatusIv = null;
    target.odCommentEmptyTv = null;
    target.voiceRoomLabel = null;
    target.roomStatusLottie = null;

    // Each of the eleven kept views gets the listener returned by getDotOnclickListener(null) in
    // place of its forwarding one, and then the binder drops its reference, so the forwarding
    // listener that held the activity is no longer attached.
    isYulanView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    isYulanView = null;
    ivReturnView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivReturnView = null;
    audioView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    audioView = null;
    showMoreCommentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    showMoreCommentView = null;
    shareView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    shareView = null;
    toChatView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    toChatView = null;
    addOrderView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    addOrderView = null;
    focusView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    focusView = null;
    introduceView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    introduceView = null;
    editView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    editView = null;
    backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    // backView is released last, matching its place as the last listener set in the constructor.
    backView = null;
  }
}
