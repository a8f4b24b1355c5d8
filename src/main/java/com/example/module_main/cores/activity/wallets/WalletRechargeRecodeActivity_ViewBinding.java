/*
 * Binds the record screen's RecyclerView and title into the activity and routes debounced tv_back
 * clicks to onViewClicked; unbind clears those fields, replaces the back listener and may be
 * called only once.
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

public class WalletRechargeRecodeActivity_ViewBinding implements Unbinder {

    int bindFlag;

    private WalletRechargeRecodeActivity target;

    /**
     * Held only so unbind can reset its listener, because the activity has no field for the back
     * view.
     */
    private View backView;

    @UiThread
    public WalletRechargeRecodeActivity_ViewBinding(WalletRechargeRecodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRechargeRecodeActivity_ViewBinding(WalletRechargeRecodeActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        this.backView = view;
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                // Calls the no-argument onViewClicked, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        WalletRechargeRecodeActivity target = this.target;
        // A second unbind throws, because the first one nulled this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.tvTitle = null;

        // The forwarding listener is replaced with the one DotOnclickListener returns for null, so
        // a later tap no longer finishes the activity.
        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        backView = null;


    }
}
