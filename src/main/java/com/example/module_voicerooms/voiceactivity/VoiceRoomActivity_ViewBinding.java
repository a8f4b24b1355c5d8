/*
 * Binds the views of the voice-room activity's layout to that activity's fields with ButterKnife,
 * and routes clicks on 27 of those views to the activity's onViewClicked. The constructor looks up
 * each view by its R.id under a source view, casts it to the field's type and stores it on the
 * activity. For every clickable view it also keeps its own reference so that unbind can later
 * detach the listener. unbind clears the activity's fields, swaps out each click listener and
 * drops the binding's own references, so each instance can be unbound once.
 */
package com.example.module_voicerooms.voiceactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_commonlib.widget.ComboGift.RewardLayout;
import com.example.module_commonlib.widget.RippleBackground;
import com.example.module_voicerooms.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Holds the activity and the clickable views between construction and unbind; the activity's view
 * fields are written here and nowhere else in this class.
 */
public class VoiceRoomActivity_ViewBinding implements Unbinder {
    int flags;
    /**
     * The bound activity, or null once unbind has run; unbind uses this null as its "already
     * cleared" marker.
     */
    private VoiceRoomActivity target;

    /**
     * Each of these view fields keeps a view that received a click listener in the constructor, so
     * unbind can reach it after the activity's fields are nulled; two of them, for fl_more and
     * img_share, have no activity field at all.
     */
    private View viewImgFocuson;
    private View viewImgSetting;
    private View viewImgMore;
    private View viewImvBgMusic;
    private View viewImgHead;
    private View viewFlUpmic;
    private View viewFlUpmicPk;
    private View viewFlBaomic;
    private View viewFlGift;
    private View viewQuicksend;
    private View viewFlClosemic;
    private View viewTvStartroom;
    private View viewTvTravel;
    private View viewImputMsgIv;
    private View viewFaceMsgTv;
    private View viewTvNotice;
    private View viewImgBack;
    private View viewMsgUnReadll;
    private View viewLlHot;
    private View viewImgLittleHead;
    private View viewFlTorank;
    private View viewTvPkRule;
    private View viewBtnGiftNotifyGiftConfirm;
    private View viewLlGuest;
    private View viewPriveMsgFl;
    private View viewFlMore;
    private View viewImgShare;

    /**
     * Convenience constructor for an activity; it must run on the main thread, and only after the
     * activity's content view is set, or the required lookups below will not find their views.
     */
    @UiThread
    public VoiceRoomActivity_ViewBinding(VoiceRoomActivity target) {
        // The window's decor view is the root of the whole activity hierarchy, so every R.id below
        // is searched across the full window rather than a single sub-layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all lookups in one pass over source; if any required view is missing or has an
     * unexpected class, ButterKnife throws IllegalStateException and the binding is left partly
     * applied.
     */
    @UiThread
    public VoiceRoomActivity_ViewBinding(final VoiceRoomActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: it is looked up once, cast into the activity field,
        // then kept in the matching view field and given a listener.
        View view;
        // findRequiredViewAsType finds the view by id and casts it to the given class in one step;
        // the quoted text is only used in the exception message when the id is absent or the class
        // does not match.
        target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_container, "field 'rewardLayout'", RewardLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        // The description names both the field and the handler method, so an error message for
        // this id shows that a click binding depends on it too.
        view = Utils.findRequiredView(source, R.id.img_focuson, "field 'imgFocuson' and method 'onViewClicked'");
        // castView checks the already-found view against ImageView; the uncast view stays in the
        // local variable for the listener.
        target.imgFocuson = Utils.castView(view, R.id.img_focuson, "field 'imgFocuson'", ImageView.class);
        // Stored here because unbind clears target.imgFocuson before it resets listeners, and it
        // still needs this view to do so.
        viewImgFocuson = view;
        // DebouncingOnClickListener shares its enabled state across all its instances and
        // re-enables it with a posted runnable, so a second click on any of these bound views
        // before that runnable runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed straight through, so one activity method serves every
                // clickable view here and has only this argument to tell them apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
        target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
        viewImgSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
        viewImgMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_bg_music, "field 'imvBgMusic' and method 'onViewClicked'");
        target.imvBgMusic = Utils.castView(view, R.id.imv_bg_music, "field 'imvBgMusic'", ImageView.class);
        viewImvBgMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
        target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
        viewImgHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The mic-related FrameLayouts below follow the same pattern; each one gets its own
        // listener instance, yet all of them call the same handler.
        view = Utils.findRequiredView(source, R.id.fl_upmic, "field 'flUpmic' and method 'onViewClicked'");
        target.flUpmic = Utils.castView(view, R.id.fl_upmic, "field 'flUpmic'", FrameLayout.class);
        viewFlUpmic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_upmic_pk, "field 'flUpmicPk' and method 'onViewClicked'");
        target.flUpmicPk = Utils.castView(view, R.id.fl_upmic_pk, "field 'flUpmicPk'", FrameLayout.class);
        viewFlUpmicPk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_baomic, "field 'flBaomic' and method 'onViewClicked'");
        target.flBaomic = Utils.castView(view, R.id.fl_baomic, "field 'flBaomic'", FrameLayout.class);
        viewFlBaomic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_gift, "field 'flGift' and method 'onViewClicked'");
        target.flGift = Utils.castView(view, R.id.fl_gift, "field 'flGift'", FrameLayout.class);
        viewFlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quicksend, "field 'quicksend' and method 'onViewClicked'");
        target.quicksend = Utils.castView(view, R.id.quicksend, "field 'quicksend'", FrameLayout.class);
        viewQuicksend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_closemic, "field 'flClosemic' and method 'onViewClicked'");
        target.flClosemic = Utils.castView(view, R.id.fl_closemic, "field 'flClosemic'", FrameLayout.class);
        viewFlClosemic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener need no view field here: unbind only has to null the
        // activity's field for them.
        target.llOnlineNum = Utils.findRequiredViewAsType(source, R.id.ll_onlineNum, "field 'llOnlineNum'", LinearLayout.class);
        target.llUserclose = Utils.findRequiredViewAsType(source, R.id.ll_userclose, "field 'llUserclose'", LinearLayout.class);
        target.llHouseclose = Utils.findRequiredViewAsType(source, R.id.ll_houseclose, "field 'llHouseclose'", LinearLayout.class);
        target.tvHomeclose = Utils.findRequiredViewAsType(source, R.id.tv_homeclose, "field 'tvHomeclose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_startroom, "field 'tvStartroom' and method 'onViewClicked'");
        target.tvStartroom = Utils.castView(view, R.id.tv_startroom, "field 'tvStartroom'", TextView.class);
        viewTvStartroom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is named rootView while the layout id is voice_rootview; the lookup goes only
        // by the id, and the name in quotes appears only in errors.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.voice_rootview, "field 'rootView'", LinearLayout.class);
        // Cast to ViewGroup rather than a concrete layout, so the layout may use any ViewGroup
        // subclass for this id without breaking the cast.
        target.bottomLayll = Utils.findRequiredViewAsType(source, R.id.bottom_lay_ll, "field 'bottomLayll'", ViewGroup.class);
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_roomName, "field 'tvRoomName'", TextView.class);
        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tagName, "field 'tvTagName'", TextView.class);
        target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_roomId, "field 'tvRoomId'", TextView.class);
        target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_onlineNumber, "field 'tvOnlineNumber'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.rbBackground = Utils.findRequiredViewAsType(source, R.id.rb_background, "field 'rbBackground'", RippleBackground.class);
        view = Utils.findRequiredView(source, R.id.tv_travel, "field 'tvTravel' and method 'onViewClicked'");
        target.tvTravel = Utils.castView(view, R.id.tv_travel, "field 'tvTravel'", TextView.class);
        viewTvTravel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id tv_micMute is bound to an ImageView field, so the element in the layout must be
        // an ImageView (or subclass) or castView throws even though the id suggests text.
        target.imgMicMute = Utils.findRequiredViewAsType(source, R.id.tv_micMute, "field 'imgMicMute'", ImageView.class);
        target.tvUpmicRed = Utils.findRequiredViewAsType(source, R.id.tv_upmic_red, "field 'tvUpmicRed'", TextView.class);
        target.tvUpmicRedPK = Utils.findRequiredViewAsType(source, R.id.tv_upmic_red_pk, "field 'tvUpmicRedPK'", TextView.class);
        target.tvBaomicRed = Utils.findRequiredViewAsType(source, R.id.tv_baomic_red, "field 'tvBaomicRed'", TextView.class);
        target.llOnlineSearch = Utils.findRequiredViewAsType(source, R.id.ll_online_search, "field 'llOnlineSearch'", LinearLayout.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.giftAnimall = Utils.findRequiredViewAsType(source, R.id.gift_animation_ll, "field 'giftAnimall'", LinearLayout.class);
        // The drawer, the slide list, the refresh layout and the search widgets that follow are
        // all required, so a layout variant lacking any of them fails at bind time rather than
        // later.
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.rlListSlide = Utils.findRequiredViewAsType(source, R.id.rl_list_slide, "field 'rlListSlide'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgSearchBack = Utils.findRequiredViewAsType(source, R.id.img_search_back, "field 'imgSearchBack'", ImageView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'rlSearchResult'", RecyclerView.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        // The id input_msg_iv and the field imputMsgIv differ in spelling; renaming either one
        // means editing both this lookup and the nulling in unbind.
        view = Utils.findRequiredView(source, R.id.input_msg_iv, "field 'imputMsgIv' and method 'onViewClicked'");
        target.imputMsgIv = Utils.castView(view, R.id.input_msg_iv, "field 'imputMsgIv'", ImageView.class);
        viewImputMsgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.face_msg_tv, "field 'faceMsgTv' and method 'onViewClicked'");
        target.faceMsgTv = Utils.castView(view, R.id.face_msg_tv, "field 'faceMsgTv'", TextView.class);
        viewFaceMsgTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
        target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        viewTvNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A plain lookup placed between two click bindings; the order of lookups has no effect on
        // the result because each one reads a different id from the same source.
        target.roomMcTopLay_ll = Utils.findRequiredViewAsType(source, R.id.vc_room_mc_toplay_ll, "field 'roomMcTopLay_ll'", LinearLayout.class);
        // Cast to LinearLayout for the field, while the listener is attached to the same view
        // through the uncast reference.
        view = Utils.findRequiredView(source, R.id.vc_msg_unread_ll, "field 'msgUnReadll' and method 'onViewClicked'");
        target.msgUnReadll = Utils.castView(view, R.id.vc_msg_unread_ll, "field 'msgUnReadll'", LinearLayout.class);
        viewMsgUnReadll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onViewClicked'");
        target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        viewLlHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.imgNumoneHead = Utils.findRequiredViewAsType(source, R.id.img_numone_head, "field 'imgNumoneHead'", ImageView.class);
        // This field keeps its underscore name; the quoted field name in the description matches
        // it so errors point to the right field.
        view = Utils.findRequiredView(source, R.id.img_littleHead, "field 'img_littleHead' and method 'onViewClicked'");
        target.img_littleHead = Utils.castView(view, R.id.img_littleHead, "field 'img_littleHead'", ImageView.class);
        viewImgLittleHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_torank, "field 'flTorank' and method 'onViewClicked'");
        target.flTorank = Utils.castView(view, R.id.fl_torank, "field 'flTorank'", FrameLayout.class);
        viewFlTorank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msgUnReadTv = Utils.findRequiredViewAsType(source, R.id.vc_msg_unread_tv, "field 'msgUnReadTv'", TextView.class);
        target.fullNotif_ll = Utils.findRequiredViewAsType(source, R.id.full_notif_ll, "field 'fullNotif_ll'", LinearLayout.class);
        target.imgHeadDress = Utils.findRequiredViewAsType(source, R.id.img_head_dress, "field 'imgHeadDress'", ImageView.class);
        target.imgMicBan = Utils.findRequiredViewAsType(source, R.id.img_micBan, "field 'imgMicBan'", ImageView.class);
        target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
        target.tvRoomNameOne = Utils.findRequiredViewAsType(source, R.id.tv_roomName_one, "field 'tvRoomNameOne'", TextView.class);
        target.tvTagNameOne = Utils.findRequiredViewAsType(source, R.id.tv_tagName_one, "field 'tvTagNameOne'", TextView.class);
        target.tvRoomIdOne = Utils.findRequiredViewAsType(source, R.id.tv_roomId_one, "field 'tvRoomIdOne'", TextView.class);
        target.tvOnlineNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_onlineNumber_one, "field 'tvOnlineNumberOne'", TextView.class);
        target.llOnlineNumOne = Utils.findRequiredViewAsType(source, R.id.ll_onlineNum_one, "field 'llOnlineNumOne'", LinearLayout.class);
        target.llNineTitle = Utils.findRequiredViewAsType(source, R.id.ll_nine_title, "field 'llNineTitle'", LinearLayout.class);
        target.llOneTitle = Utils.findRequiredViewAsType(source, R.id.ll_one_title, "field 'llOneTitle'", LinearLayout.class);
        target.llOneNine = Utils.findRequiredViewAsType(source, R.id.ll_one_nine, "field 'llOneNine'", LinearLayout.class);
        target.ll_love = Utils.findRequiredViewAsType(source, R.id.ll_love, "field 'll_love'", LinearLayout.class);
        // RollingTextView comes from a separate library; castView fails if the layout declares a
        // different widget class under tv_love.
        target.tv_love = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tv_love'", RollingTextView.class);
        target.ll_love_1 = Utils.findRequiredViewAsType(source, R.id.ll_love_1, "field 'll_love_1'", LinearLayout.class);
        // Despite the fl_ prefix this id is cast to LinearLayout, so the layout must declare it as
        // a LinearLayout or subclass.
        target.fl_pk_content = Utils.findRequiredViewAsType(source, R.id.fl_pk_content, "field 'fl_pk_content'", LinearLayout.class);
        target.tv_love_1 = Utils.findRequiredViewAsType(source, R.id.tv_love_1, "field 'tv_love_1'", RollingTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pk_rule, "field 'tv_pk_rule' and method 'onViewClicked'");
        target.tv_pk_rule = Utils.castView(view, R.id.tv_pk_rule, "field 'tv_pk_rule'", TextView.class);
        viewTvPkRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lottie_user_games = Utils.findRequiredViewAsType(source, R.id.lottie_user_games, "field 'lottie_user_games'", LottieAnimationView.class);
        // SVGA and Lottie views bound here and below are required like the rest; the class check
        // makes a mismatch show up at bind time.
        target.voi_user_anima_svga = Utils.findRequiredViewAsType(source, R.id.voi_user_anima_svga, "field 'voi_user_anima_svga'", SVGAImageView.class);
        target.voiPkAnimaIv = Utils.findRequiredViewAsType(source, R.id.voi_pk_anima_bg_iv, "field 'voiPkAnimaIv'", ImageView.class);
        target.voiPkAnimaFl = Utils.findRequiredViewAsType(source, R.id.gift_pk_anima_fl, "field 'voiPkAnimaFl'", FrameLayout.class);
        target.voiPkAnimaSvga = Utils.findRequiredViewAsType(source, R.id.voi_pk_anima_svga, "field 'voiPkAnimaSvga'", SVGAImageView.class);
        target.rlGiftNotify = Utils.findRequiredViewAsType(source, R.id.rl_gift_notify, "field 'rlGiftNotify'", RelativeLayout.class);
        target.civGiftNotifyFrom = Utils.findRequiredViewAsType(source, R.id.civ_gift_notify_from, "field 'civGiftNotifyFrom'", ImageView.class);
        target.tvGiftNotifyFromName = Utils.findRequiredViewAsType(source, R.id.tv_gift_notify_from_name, "field 'tvGiftNotifyFromName'", TextView.class);
        target.civGiftNotifyTo = Utils.findRequiredViewAsType(source, R.id.civ_gift_notify_to, "field 'civGiftNotifyTo'", ImageView.class);
        target.tvGiftNotifyToName = Utils.findRequiredViewAsType(source, R.id.tv_gift_notify_to_name, "field 'tvGiftNotifyToName'", TextView.class);
        target.ivGiftNotifyGift = Utils.findRequiredViewAsType(source, R.id.iv_gift_notify_gift, "field 'ivGiftNotifyGift'", ImageView.class);
        target.tvGiftNotifyGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_notify_gift_num, "field 'tvGiftNotifyGiftNum'", TextView.class);
        // The gift-notify confirm Button is the only Button bound here; its clicks reach the same
        // onViewClicked as every other clickable view.
        view = Utils.findRequiredView(source, R.id.btn_gift_notify_gift_confirm, "field 'btnGiftNotifyGiftConfirm' and method 'onViewClicked'");
        target.btnGiftNotifyGiftConfirm = Utils.castView(view, R.id.btn_gift_notify_gift_confirm, "field 'btnGiftNotifyGiftConfirm'", Button.class);
        viewBtnGiftNotifyGiftConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGiftNotifyFolt = Utils.findRequiredViewAsType(source, R.id.iv_gift_notify_folt, "field 'ivGiftNotifyFolt'", ImageView.class);
        target.voiFluMic_fl = Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_fl, "field 'voiFluMic_fl'", RelativeLayout.class);
        target.voiFluMicBg_iv = Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_bg_iv, "field 'voiFluMicBg_iv'", ImageView.class);
        target.voiFluMicIv = Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv, "field 'voiFluMicIv'", ImageView.class);
        target.voiFluMicIvHost = Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_host, "field 'voiFluMicIvHost'", ImageView.class);
        target.giftcount = Utils.findRequiredViewAsType(source, R.id.giftcount, "field 'giftcount'", TextView.class);
        // Bound without a cast, so any View class under this id is accepted.
        target.view_unread_red_point = Utils.findRequiredView(source, R.id.view_unread_red_point, "field 'view_unread_red_point'");
        target.svgaAnimaview = Utils.findRequiredViewAsType(source, R.id.animation_svga, "field 'svgaAnimaview'", SVGAImageView.class);
        target.tv_guest = Utils.findRequiredViewAsType(source, R.id.tv_guest, "field 'tv_guest'", TextView.class);
        // tv_guest above is only a field, while its container ll_guest is the clickable one and
        // gets both a field and a listener.
        view = Utils.findRequiredView(source, R.id.ll_guest, "field 'll_guest' and method 'onViewClicked'");
        target.ll_guest = Utils.castView(view, R.id.ll_guest, "field 'll_guest'", LinearLayout.class);
        viewLlGuest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgzdicon = Utils.findRequiredViewAsType(source, R.id.img_zdicon, "field 'imgzdicon'", ImageView.class);
        target.ll_msg_svga = Utils.findRequiredViewAsType(source, R.id.ll_msg_svga, "field 'll_msg_svga'", SVGAImageView.class);
        // Cast to ViewGroup like bottomLayll, so only the ViewGroup API is available on the
        // activity field.
        view = Utils.findRequiredView(source, R.id.prive_msg_fl, "field 'prive_msg_fl' and method 'onViewClicked'");
        target.prive_msg_fl = Utils.castView(view, R.id.prive_msg_fl, "field 'prive_msg_fl'", ViewGroup.class);
        viewPriveMsgFl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNameNine = Utils.findRequiredViewAsType(source, R.id.ll_name_nine, "field 'llNameNine'", LinearLayout.class);
        // The description lists only the method: fl_more has no activity field, so viewFlMore is
        // the only reference this class keeps to it, and unbind relies on that reference.
        view = Utils.findRequiredView(source, R.id.fl_more, "method 'onViewClicked'");
        viewFlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_share is bound the same way as fl_more, listener only; removing the click binding
        // would leave nothing else here that refers to this id.
        view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
        viewImgShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list keeps the lookup order, so index 0 holds voice_anima_flymic_giftiv_0 through
        // index 7 for voice_anima_flymic_giftiv_7; all eight share one description, so an error
        // shows the list field but not which element failed.
        target.flyMicGiftImgs = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_0, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_1, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_2, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_3, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_4, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_5, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_6, "field 'flyMicGiftImgs'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.voice_anima_flymic_giftiv_7, "field 'flyMicGiftImgs'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRoomActivity target = this.target;
        // A second call sees the null left by the first and throws IllegalStateException instead
        // of running the listener reset again on views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call hits the guard even if a
        // step below throws.
        this.target = null;

        // Nulls every activity field the constructor wrote, including those without listeners, so
        // the activity stops referencing its views after unbind.
        target.rewardLayout = null;
        target.rlList = null;
        target.flContent = null;
        target.imgFocuson = null;
        target.imgSetting = null;
        target.imgMore = null;
        target.imvBgMusic = null;
        target.imgHead = null;
        target.flUpmic = null;
        target.flUpmicPk = null;
        target.flBaomic = null;
        target.flGift = null;
        target.quicksend = null;
        target.flClosemic = null;
        target.llOnlineNum = null;
        target.llUserclose = null;
        target.llHouseclose = null;
        target.tvHomeclose = null;
        target.tvStartroom = null;
        target.rootView = null;
        target.bottomLayll = null;
        target.tvRoomName = null;
        target.tvTagName = null;
        target.tvRoomId = null;
        target.tvOnlineNumber = null;
        target.tvUserName = null;
        target.rbBackground = null;
        target.tvTravel = null;
        target.imgMicMute = null;
        target.tvUpmicRed = null;
        target.tvUpmicRedPK = null;
        target.tvBaomicRed = null;
        target.llOnlineSearch = null;
        target.animationView = null;
        target.giftAnimall = null;
        target.drawerlayout = null;
        target.rlMain = null;
        target.rlListSlide = null;
        target.refreshLayout = null;
        target.imgSearchBack = null;
        target.imgBg = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rlSearchResult = null;
        target.llSearchResult = null;
        target.imputMsgIv = null;
        target.faceMsgTv = null;
        target.tvNotice = null;
        target.imgBack = null;
        target.roomMcTopLay_ll = null;
        target.msgUnReadll = null;
        target.llHot = null;
        target.tvHot = null;
        target.imgNumoneHead = null;
        target.img_littleHead = null;
        target.flTorank = null;
        target.msgUnReadTv = null;
        target.fullNotif_ll = null;
        target.imgHeadDress = null;
        target.imgMicBan = null;
        target.llHost = null;
        target.tvRoomNameOne = null;
        target.tvTagNameOne = null;
        target.tvRoomIdOne = null;
        target.tvOnlineNumberOne = null;
        target.llOnlineNumOne = null;
        target.llNineTitle = null;
        target.llOneTitle = null;
        target.llOneNine = null;
        target.ll_love = null;
        target.tv_love = null;
        target.ll_love_1 = null;
        target.fl_pk_content = null;
        target.tv_love_1 = null;
        target.tv_pk_rule = null;
        target.lottie_user_games = null;
        target.voi_user_anima_svga = null;
        target.voiPkAnimaIv = null;
        target.voiPkAnimaFl = null;
        target.voiPkAnimaSvga = null;
        target.rlGiftNotify = null;
        target.civGiftNotifyFrom = null;
        target.tvGiftNotifyFromName = null;
        target.civGiftNotifyTo = null;
        target.tvGiftNotifyToName = null;
        target.ivGiftNotifyGift = null;
        target.tvGiftNotifyGiftNum = null;
        target.btnGiftNotifyGiftConfirm = null;
        target.ivGiftNotifyFolt = null;
        target.voiFluMic_fl = null;
        target.voiFluMicBg_iv = null;
        target.voiFluMicIv = null;
        target.voiFluMicIvHost = null;
        target.giftcount = null;
        target.view_unread_red_point = null;
        target.svgaAnimaview = null;
        target.tv_guest = null;
        target.ll_guest = null;
        target.imgzdicon = null;
        target.ll_msg_svga = null;
        target.prive_msg_fl = null;
        target.llNameNine = null;
        // The list field is dropped as one reference; the eight image views it held are not
        // touched one by one.
        target.flyMicGiftImgs = null;

        // Replaces the debouncing listener, whose anonymous class captures the activity, with the
        // listener returned by DotOnclickListener.getDotOnclickListener(null), so the view no
        // longer calls back into target.onViewClicked.
        viewImgFocuson.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        // Nulling the stored view after the reset keeps the binding object from holding the view
        // hierarchy once unbind returns.
        viewImgFocuson = null;
        viewImgSetting.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgSetting = null;
        viewImgMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgMore = null;
        viewImvBgMusic.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImvBgMusic = null;
        viewImgHead.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgHead = null;
        viewFlUpmic.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlUpmic = null;
        viewFlUpmicPk.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlUpmicPk = null;
        viewFlBaomic.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlBaomic = null;
        viewFlGift.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlGift = null;
        viewQuicksend.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewQuicksend = null;
        viewFlClosemic.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlClosemic = null;
        viewTvStartroom.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvStartroom = null;
        viewTvTravel.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvTravel = null;
        viewImputMsgIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImputMsgIv = null;
        viewFaceMsgTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFaceMsgTv = null;
        viewTvNotice.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvNotice = null;
        viewImgBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgBack = null;
        // The same reset-then-null pair repeats for every clickable view; a view added to the
        // constructor's click bindings needs its own pair here, or its listener keeps the activity
        // alive.
        viewMsgUnReadll.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewMsgUnReadll = null;
        viewLlHot.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlHot = null;
        viewImgLittleHead.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgLittleHead = null;
        viewFlTorank.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlTorank = null;
        viewTvPkRule.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvPkRule = null;
        viewBtnGiftNotifyGiftConfirm.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewBtnGiftNotifyGiftConfirm = null;
        viewLlGuest.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlGuest = null;
        viewPriveMsgFl.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewPriveMsgFl = null;
        // fl_more and img_share are reset here as well even though no activity field exists for
        // them; their view fields are the only way to reach those views.
        viewFlMore.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewFlMore = null;
        viewImgShare.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgShare = null;
    }
}
