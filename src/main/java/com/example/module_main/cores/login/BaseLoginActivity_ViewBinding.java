/*
 * Connects a BaseLoginActivity's layout to the activity's title field and to its three tap
 * handlers. The constructor looks up each view, gives each clickable view a debounced listener
 * that calls the matching activity method, and keeps those views so that unbind can detach them
 * later. unbind may run only once: it clears the activity's field, replaces each listener and
 * drops the stored views, and a second call throws.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class BaseLoginActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so this field also records whether the binding has already been
     * cleared.
     */
    private BaseLoginActivity target;

    /**
     * view1 to view3 are the service agreement, privacy agreement and back views, in the order
     * they are bound, kept for unbind.
     */
    private View view1;
    private View view2;
    private View view3;

    @UiThread
    public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set, as
        // BaseLoginActivity.setContentView ensures.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if an id is missing from the layout, so each of these ids
        // must exist in every subclass layout.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClickServiceAgreement'");
        view1 = view;
        // The debouncing listener lets a quick burst of taps trigger the handler once, so the web
        // page is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickServiceAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClickPrivacyAgreement'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacyAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseLoginActivity target = this.target;
        // Guards against a double unbind, because the views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;

        // The listener that holds the activity is replaced with what the wrapper returns for null,
        // so the views no longer reach the finished activity.
        view1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view1 = null;
        view2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2 = null;
        view3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view3 = null;
    }
}
