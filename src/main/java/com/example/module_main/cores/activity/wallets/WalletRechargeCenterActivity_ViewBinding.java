/*
 * Connects WalletRechargeCenterActivity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and gives five clickable views debounced listeners
 * that forward the clicked view to onViewClicked. unbind reverses all of this and may run only
 * once.
 */
package com.example.module_main.cores.activity.wallets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class WalletRechargeCenterActivity_ViewBinding implements Unbinder {

    int bindFlag;

    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private WalletRechargeCenterActivity target;

    /**
     * Click targets are held so that unbind can reset their listeners; tv_back, pay_wx_ll and
     * pay_zfb_ll have no field in the activity, so only this class holds them.
     */
    private View appealView;

    private View rightView;

    private View backView;

    private View wxPayView;

    private View zfbPayView;

    @UiThread
    public WalletRechargeCenterActivity_ViewBinding(WalletRechargeCenterActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRechargeCenterActivity_ViewBinding(WalletRechargeCenterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the message names the field.
        target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.to_appeal_bt, "field 'toAppealBt' and method 'onViewClicked'");
        target.toAppealBt = Utils.castView(view, R.id.to_appeal_bt, "field 'toAppealBt'", Button.class);
        this.appealView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by
        // the previous click has run, so a quick double tap on the recharge button reaches
        // onViewClicked only once.
        this.appealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                target.onViewClicked(view);
            }
        });
        target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.rightView = view;
        this.rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                target.onViewClicked(view);
            }
        });

        target.payChooseRb_wx = Utils.findRequiredViewAsType(source,R.id.wallet_payment_choose_wx_rb,"field 'payChooseRb_wx'",RadioButton.class);
        target.payChooseRb_zfb = Utils.findRequiredViewAsType(source,R.id.wallet_payment_choose_zfb_rb,"field 'payChooseRb_zfb'",RadioButton.class);

        // Only a listener is attached here, because the activity has no field for the back view.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        this.backView = view;
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                target.onViewClicked(view);
            }
        });


        view = Utils.findRequiredView(source, R.id.pay_wx_ll, "method 'onViewClicked'");
        this.wxPayView = view;
        this.wxPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_zfb_ll, "method 'onViewClicked'");
        this.zfbPayView = view;
        this.zfbPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                
                target.onViewClicked(view);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        WalletRechargeCenterActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first one nulled this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its view references; any later use of them in the
        // activity throws NullPointerException.
        target.ivList = null;
        target.toAppealBt = null;
        target.tvTotalprice = null;
        target.tvBalance = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.payChooseRb_wx = null;
        target.payChooseRb_zfb = null;

        // Each click view gets the listener that DotOnclickListener.getDotOnclickListener returns
        // for null, so the forwarding listener no longer fires.
        appealView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        appealView = null;

        rightView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        rightView = null;

        backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        backView = null;

        wxPayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        wxPayView = null;

        zfbPayView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        zfbPayView = null;


    }
}
