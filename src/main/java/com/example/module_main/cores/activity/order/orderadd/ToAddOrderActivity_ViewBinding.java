/*
 * Binds the add-order screen's views to fields of a ToAddOrderActivity and sends clicks on six of
 * them to the activity's single onClick method. The constructor looks up every view in the given
 * root by resource id and assigns it to its activity field, then wraps each click target in a
 * debouncing listener. unbind later clears those fields and detaches the listeners. The binding
 * must be built on the UI thread once the activity's views exist. unbind may run only once per
 * instance.
 */
package com.example.module_main.cores.activity.order.orderadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.TitleBar;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class ToAddOrderActivity_ViewBinding implements Unbinder {
    int reserved;
    /**
     * The activity whose fields are filled; unbind sets it to null, which also marks the binding
     * as already cleared.
     */
    private ToAddOrderActivity target;

    /**
     * Kept only so unbind can reach the pay view again and detach its listener; the five View
     * fields below do the same for their views.
     */
    private View toPayView;
    private View playTimeView;
    private View timeMinusView;
    private View timeAddView;
    private View jjsfCouponsView;
    private View jsywCouponsView;

    /**
     * Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
     * activity's current window content.
     */
    @UiThread
    public ToAddOrderActivity_ViewBinding(ToAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws an IllegalStateException quoting its description string when the
     * id is absent from source or the view has another type, so a layout change that drops or
     * retypes one of these ids fails here at bind time.
     */
    @UiThread
    public ToAddOrderActivity_ViewBinding(final ToAddOrderActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable lookup before the result is copied into its
        // own field.
        View view;
        target.titleBar =  Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        // The pay view is both stored on the activity and given a click listener, hence the
        // combined description.
        view =  Utils.findRequiredView(source, R.id.to_pay_tv, "field 'toPaytv' and method 'onClick'");
        target.toPaytv =  Utils.castView(view, R.id.to_pay_tv, "field 'toPaytv'", TextView.class);
        toPayView = view;
        // The debouncing listener ignores clicks that arrive again before it is re-enabled on the
        // main thread, so a quick double tap on pay reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same target.onClick with the clicked view, which is the
                // only thing that tells the six sources apart.
                target.onClick(v);
            }
        });
        // From here to the two level rows, views are only assigned to activity fields and get no
        // listener, so taps on them never reach onClick through this binding.
        target.orderTatalTv =  Utils.findRequiredViewAsType(source, R.id.order_tatal_tv, "field 'orderTatalTv'", TextView.class);
        target.userIconIv =  Utils.findRequiredViewAsType(source, R.id.itemcard_usericon_image, "field 'userIconIv'", ImageView.class);
        target.shilltitleTv =  Utils.findRequiredViewAsType(source, R.id.itemcard_skilltitle_tv, "field 'shilltitleTv'", TextView.class);
        target.shilldescTv =  Utils.findRequiredViewAsType(source, R.id.itemcard_skilldesc_tv, "field 'shilldescTv'", TextView.class);
        target.jjsf_ll =  Utils.findRequiredViewAsType(source, R.id.main_module_jjsf_ll, "field 'jjsf_ll'", LinearLayout.class);
        target.jjsfGameNameTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_game_name_tv, "field 'jjsfGameNameTv'", TextView.class);
        target.jjsfCurrLevelTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_curr_level_tv, "field 'jjsfCurrLevelTv'", TextView.class);
        target.jjsfTargetLevelTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_target_level_tv, "field 'jjsfTargetLevelTv'", TextView.class);
        target.jjsfStarNumTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_star_num_tv, "field 'jjsfStarNumTv'", TextView.class);
        target.jjsfCouponsTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_coupons_tv, "field 'jjsfCouponsTv'", TextView.class);
        target.jjsfOdPriceTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_od_price_tv, "field 'jjsfOdPriceTv'", TextView.class);
        target.jsyw_ll =  Utils.findRequiredViewAsType(source, R.id.main_module_jsyw_ll, "field 'jsyw_ll'", LinearLayout.class);
        target.jsywGameNameTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_game_name_tv, "field 'jsywGameNameTv'", TextView.class);
        target.jsywPriceTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_price_tv, "field 'jsywPriceTv'", TextView.class);
        // The id is spelled paly while the field name says Play; the lookup must use the id
        // exactly as it appears in R.
        target.jsywPlayTimeTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_paly_time_tv, "field 'jsywPlayTimeTv'", TextView.class);
        target.jsywTimeTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_time_tv, "field 'jsywTimeTv'", TextView.class);
        target.jsywTimeUnitTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_time_unit_tv, "field 'jsywTimeUnitTv'", TextView.class);
        target.jsywCouponsTv =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jsyw_coupons_tv, "field 'jsywCouponsTv'", TextView.class);
        target.userHeadIv =  Utils.findRequiredViewAsType(source, R.id.main_module_usericon_iv, "field 'userHeadIv'", ImageView.class);
        target.userNameTv =  Utils.findRequiredViewAsType(source, R.id.main_module_username_tv, "field 'userNameTv'", TextView.class);
        target.userSexIv =  Utils.findRequiredViewAsType(source, R.id.main_module_usersex_iv, "field 'userSexIv'", ImageView.class);
        target.starTv =  Utils.findRequiredViewAsType(source, R.id.main_module_star_tv, "field 'starTv'", TextView.class);
        target.addOdJjsfCurrLevel_rl =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_curr_level_rl, "field 'addOdJjsfCurrLevel_rl'", RelativeLayout.class);
        target.addOdJjsfTargetLevel_rl =  Utils.findRequiredViewAsType(source, R.id.main_module_addorder_jjsf_target_level_rl, "field 'addOdJjsfTargetLevel_rl'", RelativeLayout.class);
        // The five views from here on get a listener but no activity field, so the binding's own
        // View fields are the only references unbind has to detach them.
        view =  Utils.findRequiredView(source, R.id.main_module_addorder_jsyw_paly_time_rl, "method 'onClick'");
        playTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.main_module_addorder_jsyw_time_minus, "method 'onClick'");
        timeMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Note the double underscore in this id; it must match R exactly.
        view =  Utils.findRequiredView(source, R.id.main_module_addorder_jsyw_time__add, "method 'onClick'");
        timeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.main_module_addorder_jjsf_coupons_rl, "method 'onClick'");
        jjsfCouponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view =  Utils.findRequiredView(source, R.id.main_module_addorder_jsyw_coupons_rl, "method 'onClick'");
        jsywCouponsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ToAddOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code reading these fields gets null.
        target.titleBar = null;
        target.toPaytv = null;
        target.orderTatalTv = null;
        target.userIconIv = null;
        target.shilltitleTv = null;
        target.shilldescTv = null;
        target.jjsf_ll = null;
        target.jjsfGameNameTv = null;
        target.jjsfCurrLevelTv = null;
        target.jjsfTargetLevelTv = null;
        target.jjsfStarNumTv = null;
        target.jjsfCouponsTv = null;
        target.jjsfOdPriceTv = null;
        target.jsyw_ll = null;
        target.jsywGameNameTv = null;
        target.jsywPriceTv = null;
        target.jsywPlayTimeTv = null;
        target.jsywTimeTv = null;
        target.jsywTimeUnitTv = null;
        target.jsywCouponsTv = null;
        target.userHeadIv = null;
        target.userNameTv = null;
        target.userSexIv = null;
        target.starTv = null;
        target.addOdJjsfCurrLevel_rl = null;
        target.addOdJjsfTargetLevel_rl = null;

        // Each listener is replaced, not just forgotten, because the view still holds it and the
        // anonymous listener captures target. The stored View is nulled right after.
        toPayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        toPayView = null;
        playTimeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        playTimeView = null;
        timeMinusView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        timeMinusView = null;
        timeAddView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        timeAddView = null;
        jjsfCouponsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        jjsfCouponsView = null;
        jsywCouponsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        jsywCouponsView = null;
    }
}
