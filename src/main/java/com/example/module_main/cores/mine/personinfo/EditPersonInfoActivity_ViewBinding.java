/*
 * Connects EditPersonInfoActivity's view fields and click handling to its layout. The constructor
 * looks up each required view in the given root, assigns the typed fields, and attaches a
 * debouncing listener to eight clickable views that all forward to onViewClicked, which then
 * branches on the view id. unbind clears the fields, swaps out those listeners and drops the view
 * references; it can run only once per binding, because a second call finds target already null
 * and throws.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null is what marks the bindings as released.
     */
    private EditPersonInfoActivity target;

    /**
     * The numbered fields hold the clickable views so unbind can swap their listeners later.
     */
    private View view2131494916;
    private View view2131493953;
    private View view2131493985;
    private View view2131494024;
    private View view2131493899;
    private View view2131494004;
    private View view2131495095;
    private View viewLlXingzuo;

    @UiThread
    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        // Uses the window's decor view as root, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail, and the description
        // string names the field in that error.
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_right is both a field and a click target, so it is found once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131495095 = view;
        // The debouncing listener drops a quick second tap, so onViewClicked is not run twice for
        // one save or one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining seven views are click targets only and get no field on the activity.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131494916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_head, "method 'onViewClicked'");
        view2131493953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onViewClicked'");
        view2131493985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
        view2131494024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
        view2131493899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xingzuo, "method 'onViewClicked'");
        viewLlXingzuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qianming, "method 'onViewClicked'");
        view2131494004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the views can still be reached through
        // it below.
        EditPersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickname = null;
        target.tvSex = null;
        target.tvXingzuo = null;
        target.tvAge = null;
        target.tvQianming = null;
        target.imgHead = null;
        target.rvList = null;
        target.tvTitle = null;
        target.tvRight = null;

        // Each kept view gets the listener DotOnclickListener returns for null in place of the
        // debouncing one, and then its reference is dropped.
        view2131495095.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131495095 = null;
        view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131494916 = null;
        view2131493953.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493953 = null;
        view2131493985.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493985 = null;
        view2131494024.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131494024 = null;
        view2131493899.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493899 = null;
        view2131494004.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131494004 = null;
        viewLlXingzuo.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlXingzuo = null;
    }
}
