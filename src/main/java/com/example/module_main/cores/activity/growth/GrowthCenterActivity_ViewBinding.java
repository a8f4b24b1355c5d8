/*
 * Connects GrowthCenterActivity's annotated fields to views found by id. It routes clicks on the
 * avatar, the back button and the right title icon to onViewClicked, passing the clicked view so
 * the activity can branch on its id. The avatar is both a field and a click source, so it is
 * looked up once, cast to ImageView and then given a listener. unbind clears all eight fields,
 * replaces the three click listeners and drops the references; a second call throws
 * IllegalStateException.
 */
package com.example.module_main.cores.activity.growth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class GrowthCenterActivity_ViewBinding implements Unbinder {
    private GrowthCenterActivity target;

    /**
     * The three click-source views are kept only so unbind can replace their listeners.
     */
    private View viewIvGrowthUser;
    private View viewTvTitleBack;
    private View viewIvTitleRight;

    @UiThread
    public GrowthCenterActivity_ViewBinding(GrowthCenterActivity target) {
        // With no root given, the whole window's decor view is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowthCenterActivity_ViewBinding(final GrowthCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, so the
        // layout must contain every one of these views.
        target.mGradeRecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView_grade, "field 'mGradeRecycle'", RecyclerView.class);
        target.mPrivilegRecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView_privileges, "field 'mPrivilegRecycle'", RecyclerView.class);
        target.mDailyTasksRecycle = Utils.findRequiredViewAsType(source, R.id.recyclerView_dailyTasks, "field 'mDailyTasksRecycle'", RecyclerView.class);
        target.mTvGrowthExp = Utils.findRequiredViewAsType(source, R.id.tv_growth_exp, "field 'mTvGrowthExp'", TextView.class);
        target.mTvGrowthLevel = Utils.findRequiredViewAsType(source, R.id.tv_growth_level, "field 'mTvGrowthLevel'", TextView.class);
        target.mPgbGrowthExp = Utils.findRequiredViewAsType(source, R.id.pgb_growth_exp, "field 'mPgbGrowthExp'", ProgressBar.class);
        // One lookup serves both the mIvGrowthUser field and its click listener; castView checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_growth_user, "field 'mIvGrowthUser' and method 'onViewClicked'");
        target.mIvGrowthUser = Utils.castView(view, R.id.iv_growth_user, "field 'mIvGrowthUser'", ImageView.class);
        viewIvGrowthUser = view;
        // The debouncing listener drops taps that arrive before the previous one has been handled.
        // The view itself is passed on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvGrowthUserLevel = Utils.findRequiredViewAsType(source, R.id.iv_growth_user_level, "field 'mIvGrowthUserLevel'", ImageView.class);
        // tv_title_back and iv_title_right have no fields in the activity, so only their views are
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onViewClicked'");
        viewTvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onViewClicked'");
        viewIvTitleRight = view;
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
        GrowthCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind hits the null check above.
        this.target = null;

        target.mGradeRecycle = null;
        target.mPrivilegRecycle = null;
        target.mDailyTasksRecycle = null;
        target.mTvGrowthExp = null;
        target.mTvGrowthLevel = null;
        target.mPgbGrowthExp = null;
        target.mIvGrowthUser = null;
        target.mIvGrowthUserLevel = null;

        // Each click view gets the listener that DotOnclickListener returns for null, in place of
        // the one that called into the activity.
        viewIvGrowthUser.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewIvGrowthUser = null;
        viewTvTitleBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvTitleBack = null;
        viewIvTitleRight.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewIvTitleRight = null;
    }
}
