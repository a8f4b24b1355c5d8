/*
 * Wires OrderConmentActivity's view fields and click handlers to views found inside a source view,
 * which defaults to the window's decor view. The two clickable views get DebouncingOnClickListener
 * wrappers that forward to onClick and onViewClicked. unbind reverses this: it nulls the
 * activity's fields and replaces both listeners. Each binding can be cleared only once.
 */
package com.example.module_main.cores.activity.order.orderconment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.widget.CustomRatingBar;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Designed For 评论界面
 */

public class OrderConmentActivity_ViewBinding implements Unbinder {
    int flags;
    /**
     * Kept only so unbind can reset their click listeners; the activity has no field for the back
     * view.
     */
    private View backView;
    private OrderConmentActivity target;
    private View appealBtView;

    @UiThread
    public OrderConmentActivity_ViewBinding(OrderConmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderConmentActivity_ViewBinding(final OrderConmentActivity target, View source) {
        this.target = target;

        // findRequiredView puts the description text into its failure when the id is absent from
        // the layout, so every id bound here must exist in the source view.
        final View appealBtView = Utils.findRequiredView(source, R.id.to_conment_bt, "field 'appealBt' and method 'onClick'");
        target.appealBt = Utils.castView(appealBtView, R.id.to_conment_bt, "field 'appealBt'", Button.class);
        this.appealBtView = appealBtView;
        // The wrapper forwards the clicked view, which lets the activity's onClick check its id.
        appealBtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.userInfoIv = Utils.findRequiredViewAsType(source,
                R.id.user_info_image, "field 'userInfoIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source,
                R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source,
                R.id.ratingbar, "field 'ratingBar'", CustomRatingBar.class);
        target.conmentEdit = Utils.findRequiredViewAsType(source,
                R.id.order_conment_edit, "field 'conmentEdit'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title
                , "field 'tvTitle'", TextView.class);
        // Bound only for its click; no activity field receives this view.
        this.backView = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderConmentActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appealBt = null;
        target.userInfoIv = null;
        target.userNameTv = null;
        target.ratingBar = null;
        target.conmentEdit = null;
        target.tvTitle = null;

        // Listeners are replaced before the view references are dropped, because the views can no
        // longer be reached afterwards.
        this.appealBtView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.appealBtView = null;

        this.backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        this.backView = null;
    }
}
