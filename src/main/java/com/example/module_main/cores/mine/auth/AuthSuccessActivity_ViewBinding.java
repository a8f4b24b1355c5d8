/*
 * Binds AuthSuccessActivity's title field and routes clicks on tv_back and cv_submit to
 * onViewClicked through DebouncingOnClickListener, which ignores rapid repeats. The two clickable
 * views are also kept in fields here, so unbind can clear the title, replace each listener with
 * the DotOnclickListener wrapper around null, and drop the references.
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

public class AuthSuccessActivity_ViewBinding implements Unbinder {
    int flag;
    private AuthSuccessActivity target;

    private View view2131494916;
    private View view2131493258;

    @UiThread
    public AuthSuccessActivity_ViewBinding(AuthSuccessActivity target) {
        // Uses the decor view as the root so that ids in the activity's content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthSuccessActivity_ViewBinding(final AuthSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description when the layout has no such id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131494916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_submit, "method 'onViewClicked'");
        view2131493258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthSuccessActivity target = this.target;
        // Guards against a second unbind. target is cleared before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    
        target.tvTitle = null;
    
        view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131494916=null;
        view2131493258.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493258=null;
    }
}
