/*
 * Binds SplashActivity's background layout, ad image and countdown text, and routes clicks on the
 * countdown text to SplashActivity.onClick through a debouncing listener. The view that carries
 * that listener is kept in skipView, so unbind can detach it after clearing the fields. Only one
 * unbind is allowed.
 */
package com.example.module_main.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SplashActivity_ViewBinding implements Unbinder {
    int retryCount;
    private SplashActivity target;

    private View skipView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Searches the whole window's decor view for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.splash_bg_rl = Utils.findRequiredViewAsType(source, R.id.splash_bg_rl, "field 'splash_bg_rl'", RelativeLayout.class);
        target.contentImg = Utils.findRequiredViewAsType(source, R.id.splash_bg_img, "field 'contentImg'", ImageView.class);
        // Looked up once as a plain view and then cast to TextView, because the same view serves
        // both as the field and as the click source.
        view = Utils.findRequiredView(source, R.id.splash_start_skip_count_down, "field 'mCountDownTextView' and method 'onClick'");
        target.mCountDownTextView = Utils.castView(view, R.id.splash_start_skip_count_down, "field 'mCountDownTextView'", TextView.class);
        skipView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
        // rest to onClick with the clicked view.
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
        SplashActivity target = this.target;
        // target is cleared on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_bg_rl = null;
        target.contentImg = null;
        target.mCountDownTextView = null;

        // Replaces the debouncing listener, which called back into the activity, with the one
        // DotOnclickListener builds from null. The field is then released.
        skipView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        skipView = null;
    }
}
