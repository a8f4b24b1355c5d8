/*
 * Connects FriendsActivity's annotated fields to views found by id, and routes clicks on tv_back
 * to onViewClicked through a debouncing listener. unbind reverses this only once: it clears the
 * target's four fields, replaces the back view's listener and drops its own references. A second
 * call throws IllegalStateException.
 */
package com.example.module_main.cores.activity.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    /**
     * Held only so unbind can replace the back view's click listener.
     */
    private View viewTvBack;

    @UiThread
    public FriendsActivity_ViewBinding(FriendsActivity target) {
        // With no root given, the whole window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout must contain all of these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_friend, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewTvBack = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled,
        // so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the null check above.
        this.target = null;

        target.tvTitle = null;
        target.imgRight = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        viewTvBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvBack = null;
    }
}
