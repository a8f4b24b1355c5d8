/*
 * Binds the views of a PersonnalInfoActivity from its layout into the activity's fields, sends
 * clicks on six views to its onViewClicked method, and undoes both in unbind. The constructor
 * looks up every view by resource id and assigns most of them to target fields. It wraps the
 * listener of each clickable view in a debouncing listener that passes on the clicked view. The
 * clickable views are also kept in this object's own fields, so unbind can replace their listeners
 * after the target fields are cleared. unbind is meant to run once after construction; a second
 * call throws.
 */
package com.example.module_main.cores.mine.personinfo;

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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;

public class PersonnalInfoActivity_ViewBinding implements Unbinder {
    int reserved;
    /**
     * Non-null from construction until unbind; unbind checks for null here to detect a repeated
     * call.
     */
    private PersonnalInfoActivity target;

    /**
     * These six fields hold only the views that got click listeners, including two that have no
     * field on the activity.
     */
    private View viewImgFollowStatus;
    private View viewLlChat;
    private View viewIvReturn;
    private View viewShareIv;
    private View viewMineIdCopyIv;
    private View viewReceiveGiftView;

    @UiThread
    public PersonnalInfoActivity_ViewBinding(PersonnalInfoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonnalInfoActivity_ViewBinding(final PersonnalInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, naming the field from its
        // description string, if the id is missing from source or the view has another type. A
        // layout change that drops one of these ids therefore fails here at bind time, not later
        // when the field is used.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rvVoiceList = Utils.findRequiredViewAsType(source, R.id.rv_voice_list, "field 'rvVoiceList'", RecyclerView.class);
        target.tvUsername2 = Utils.findRequiredViewAsType(source, R.id.tv_username2, "field 'tvUsername2'", TextView.class);
        target.tvUsernumber = Utils.findRequiredViewAsType(source, R.id.tv_usernumber, "field 'tvUsernumber'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
        target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast to
        // the field type, kept for unbind and given a listener. The description names both uses,
        // so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.img_follow_status, "field 'imgFollowStatus' and method 'onViewClicked'");
        target.imgFollowStatus = Utils.castView(view, R.id.img_follow_status, "field 'imgFollowStatus'", ImageView.class);
        viewImgFollowStatus = view;
        // The debouncing listener drops a repeated click that arrives before the earlier one has
        // been handled. Every listener here passes the clicked view, so onViewClicked tells the
        // six sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onViewClicked'");
        target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        viewLlChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onViewClicked'");
        target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
        viewShareIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.voiceRoomLabel = Utils.findRequiredViewAsType(source, R.id.voice_room_label_lay, "field 'voiceRoomLabel'", LinearLayout.class);
        target.roomStatusLottie = Utils.findRequiredViewAsType(source, R.id.lottie_room_online_status, "field 'roomStatusLottie'", LottieAnimationView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.personGenderAgell = Utils.findRequiredViewAsType(source, R.id.person_gender_age_ll, "field 'personGenderAgell'", LinearLayout.class);
        target.receiveGiftRv = Utils.findRequiredViewAsType(source, R.id.receive_gift_rv, "field 'receiveGiftRv'", RecyclerView.class);
        target.receiveGiftll = Utils.findRequiredViewAsType(source, R.id.receive_gift_ll, "field 'receiveGiftll'", LinearLayout.class);
        target.perTabLayout = Utils.findRequiredViewAsType(source, R.id.personnal_tablayout, "field 'perTabLayout'", TabLayout.class);
        target.perViewPager = Utils.findRequiredViewAsType(source, R.id.personnal_viewpager, "field 'perViewPager'", ViewPager.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.imgRealname = Utils.findRequiredViewAsType(source, R.id.img_realname, "field 'imgRealname'", ImageView.class);
        // This view and receive_gift_view are click targets only. The activity has no field for
        // them, so only this binding's fields keep them for unbind.
        view = Utils.findRequiredView(source, R.id.mine_id_copy_iv, "method 'onViewClicked'");
        viewMineIdCopyIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.receive_gift_view, "method 'onViewClicked'");
        viewReceiveGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field before anything else makes a second
        // unbind throw instead of clearing twice.
        PersonnalInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor set lets the views be collected while the activity
        // object lives on; activity code that reads these fields after unbind will see null.
        target.banner = null;
        target.tvUserName = null;
        target.tvAge = null;
        target.rvList = null;
        target.rvVoiceList = null;
        target.tvUsername2 = null;
        target.tvUsernumber = null;
        target.tvGender = null;
        target.tvXingzuo = null;
        target.tvDesc = null;
        target.imgGender = null;
        target.llSkill = null;
        target.llVoice = null;
        target.tvFollowNum = null;
        target.imgFollowStatus = null;
        target.llChat = null;
        target.tl_title = null;
        target.ivReturn = null;
        target.shareIv = null;
        target.appbar = null;
        target.flLayout = null;
        target.voiceRoomLabel = null;
        target.roomStatusLottie = null;
        target.tvFocus = null;
        target.personGenderAgell = null;
        target.receiveGiftRv = null;
        target.receiveGiftll = null;
        target.perTabLayout = null;
        target.perViewPager = null;
        target.tvId = null;
        target.imgRealname = null;

        // Replacing each click listener drops the anonymous debouncing listener that captured
        // target, so the view no longer refers back to the activity through it; each field is then
        // nulled too.
        viewImgFollowStatus.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewImgFollowStatus = null;
        viewLlChat.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlChat = null;
        viewIvReturn.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewIvReturn = null;
        viewShareIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewShareIv = null;
        viewMineIdCopyIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewMineIdCopyIv = null;
        viewReceiveGiftView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewReceiveGiftView = null;
    }
}
