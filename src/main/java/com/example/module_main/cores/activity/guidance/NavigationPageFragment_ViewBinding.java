/*
 * Binds NavigationPageFragment's views for ButterKnife. The constructor finds each required view
 * by id, casts it into the fragment's fields and wires the three buttons to fragment.onClick;
 * unbind reverses this. It must be built after the fragment's root view is inflated, and unbind
 * may run only once.
 */
package com.example.module_main.cores.activity.guidance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class NavigationPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target marks the binding as already released.
     */
    private NavigationPageFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View cvLoginView;
    private View tvRegisterView;
    private View tvTouristsView;
    int bindingFlags;

    @UiThread
    public NavigationPageFragment_ViewBinding(final NavigationPageFragment fragment, View source) {
        target = fragment;

        View view;
        // ButterKnife's findRequiredView throws when the id is absent from source, so the layout
        // must contain every bound view.
        fragment.navigBg_Iv = Utils.findRequiredViewAsType(source, R.id.navig_background_iv, "field 'navigBg_Iv'", ImageView.class);
        fragment.loginLay_ll = Utils.findRequiredViewAsType(source, R.id.login_layout_ll, "field 'loginLay_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.cv_login, "field 'cv_login' and method 'onClick'");
        fragment.cv_login = Utils.castView(view, R.id.cv_login, "field 'cv_login'", CardView.class);
        cvLoginView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
        fragment.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tourists, "field 'tv_tourists' and method 'onClick'");
        fragment.tv_tourists = Utils.castView(view, R.id.tv_tourists, "field 'tv_tourists'", TextView.class);
        tvTouristsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationPageFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigBg_Iv = null;
        target.loginLay_ll = null;
        target.cv_login = null;
        target.tv_register = null;
        target.tv_tourists = null;

        // Each stored view gets DotOnclickListener's wrapper for null in place of the fragment
        // callback before its reference is dropped.
        cvLoginView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        cvLoginView = null;
        tvRegisterView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tvRegisterView = null;
        tvTouristsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        tvTouristsView = null;
    }
}
