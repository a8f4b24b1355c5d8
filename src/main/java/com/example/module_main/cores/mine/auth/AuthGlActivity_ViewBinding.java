/*
 * Wires AuthGlActivity's fields and click handler by hand and clears them again. The constructor
 * looks up each view by id and assigns the TextView fields on the target. It gives the three
 * picker fields plus the back and submit views a DebouncingOnClickListener that forwards to
 * onViewClicked. Those five clickable views are kept in private fields so unbind can detach their
 * listeners; unbind then nulls every reference and may run only once.
 */
package com.example.module_main.cores.mine.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class AuthGlActivity_ViewBinding implements Unbinder {
    private AuthGlActivity target;
    int index;
    @UiThread
    public AuthGlActivity_ViewBinding(AuthGlActivity target) {
        // Binds against the activity's decor view, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthGlActivity_ViewBinding(final AuthGlActivity target, View source) {
        this.target = target;

        // findRequiredView throws an exception naming the field or method if the id is missing
        // from the layout, so every id below must exist in the bound hierarchy.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        viewCity = view;
        // DebouncingOnClickListener drops repeat clicks that arrive within the same frame, so a
        // fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xueliLevel, "field 'tvXueliLevel' and method 'onViewClicked'");
        target.tvXueliLevel = Utils.castView(view, R.id.tv_xueliLevel, "field 'tvXueliLevel'", TextView.class);
        viewXueliLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouruLevel, "field 'tvShouruLevel' and method 'onViewClicked'");
        target.tvShouruLevel = Utils.castView(view, R.id.tv_shouruLevel, "field 'tvShouruLevel'", TextView.class);
        viewShouruLevel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_back and cv_submit have no field on the activity, so only the listener is attached,
        // and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }
    private View viewCity;

    private View viewXueliLevel;

    private View viewShouruLevel;

    private View viewBack;

    private View viewSubmit;

    @Override
    @CallSuper
    public void unbind() {
        AuthGlActivity target = this.target;
        // A second unbind finds target already null and throws, which limits cleanup to exactly
        // one call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvCity = null;
        target.tvXueliLevel = null;
        target.tvShouruLevel = null;

        // Each kept view has its listener replaced with the DotOnclickListener wrapper of null
        // before the reference is dropped.
        viewCity.setOnClickListener( DotOnclickListener.getDotOnclickListener(null));
        viewCity = null;
        viewXueliLevel.setOnClickListener( DotOnclickListener.getDotOnclickListener(null));
        viewXueliLevel = null;
        viewShouruLevel.setOnClickListener( DotOnclickListener.getDotOnclickListener(null));
        viewShouruLevel = null;
        viewBack.setOnClickListener( DotOnclickListener.getDotOnclickListener(null));
        viewBack = null;
        viewSubmit.setOnClickListener( DotOnclickListener.getDotOnclickListener(null));
        viewSubmit = null;
    }
}
