/*
 * Binds the record screen's list and title views onto its activity and wires clicks on the back
 * view to the no-argument onViewClicked, then undoes both in unbind. The constructor must run
 * after the layout is set, because each required lookup fails when its id is missing. unbind may
 * run only once.
 */
package com.example.module_main.cores.activity.wallets;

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

public class GuguBeanRechargeRecodeActivity_ViewBinding implements Unbinder {
    private GuguBeanRechargeRecodeActivity target;
    int flag ;

    @UiThread
    public GuguBeanRechargeRecodeActivity_ViewBinding(GuguBeanRechargeRecodeActivity target) {
        // The decor view is used as the search root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuguBeanRechargeRecodeActivity_ViewBinding(final GuguBeanRechargeRecodeActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        // The debouncing listener drops taps that arrive before it re-enables itself on the main
        // thread, so a quick double tap does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        GuguBeanRechargeRecodeActivity target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.tvTitle = null;
        ((View) tvBackView).setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        // The kept back view is nulled right after its listener is swapped for what
        // DotOnclickListener.getDotOnclickListener gives for null, dropping the listener that
        // captured target.
        tvBackView = null;

    }

    private View tvBackView;
}
