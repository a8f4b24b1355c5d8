/*
 * Connects BlackListActivity's views: it looks up the title and list views and wires the back
 * button to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener again. It may run only once, because a second call finds target null and throws.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class BlackListActivity_ViewBinding implements Unbinder {

    int state;

    private BlackListActivity target;

    private View backView;


    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // The window's decor view is used as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
        this.target = target;

        // The required lookups fail with an error that names the field if the id is missing or has
        // the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;

        // backView is kept only so its listener can be replaced here when unbinding.
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        backView = null;
    }
}
