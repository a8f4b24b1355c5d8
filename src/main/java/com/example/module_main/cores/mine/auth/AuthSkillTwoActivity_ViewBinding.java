/*
 * Connects AuthSkillTwoActivity's view fields and click handlers to its layout, and detaches them
 * again. The constructor finds each id under a root view and stores the title, list, description
 * and add-image views in the activity. Clicks on img_add, tv_back, cv_submit and tv_shili go to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops rapid repeated
 * clicks. Each clickable view is also kept in a field here, so unbind can still reach it after
 * clearing the activity's fields.
 */
package com.example.module_main.cores.mine.auth;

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

public class AuthSkillTwoActivity_ViewBinding implements Unbinder {
    int flag;
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    private AuthSkillTwoActivity target;

    private View view2131494916;
    private View view2131493572;
    private View view2131493258;
    private View view2131495112;

    @UiThread
    public AuthSkillTwoActivity_ViewBinding(AuthSkillTwoActivity target) {
        // Uses the window's decor view as the root so that any id in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthSkillTwoActivity_ViewBinding(final AuthSkillTwoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // One lookup serves both the imgAdd field and its click listener. The description text
        // appears in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
        target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
        view2131493572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        view = Utils.findRequiredView(source, R.id.tv_shili, "method 'onViewClicked'");
        view2131495112 = view;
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
        // Copies target into a local before clearing the field, so the rest of the method can
        // still null the activity's views.
        AuthSkillTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    
        target.tvTitle = null;
        target.rvList = null;
        target.tvDesc = null;
        target.imgAdd = null;
    
        // Replaces each stored listener with the DotOnclickListener wrapper around null, then
        // drops the view reference.
        view2131493572.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493572=null;
        view2131494916.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131494916=null;
        view2131493258.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131493258=null;
        view2131495112.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2131495112=null;
    }
}
