/*
 * Binds four views of a PresonBadgeActivity into its fields and sends clicks on three more views
 * to onClickView, keeping those three so unbind can replace their listeners. The constructor must
 * run after the activity's content view is set, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class PresonBadgeActivity_ViewBinding implements Unbinder {
    int reserved;
    private PresonBadgeActivity target;

    private View viewTitleBackIv;
    private View viewTitleRightTv;
    private View viewApplyLl;

    @UiThread
    public PresonBadgeActivity_ViewBinding(PresonBadgeActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PresonBadgeActivity_ViewBinding(final PresonBadgeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws at bind time, with the field name taken from
        // the description string.
        target.unVipBadgeCv = Utils.findRequiredViewAsType(source, R.id.vip_badge_apply_card_cv, "field 'unVipBadgeCv'", CardView.class);
        target.vipBadgeRecycler = Utils.findRequiredViewAsType(source, R.id.vip_badge_recyclerview, "field 'vipBadgeRecycler'", RecyclerView.class);
        target.vipBadgeCardNumTv = Utils.findRequiredViewAsType(source, R.id.vip_badge_card_num_tv, "field 'vipBadgeCardNumTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // These three views have no fields on the activity, so this object's fields are the only
        // references kept for unbind. All three pass clicks to the same onClickView, which
        // branches on the view id.
        view = Utils.findRequiredView(source, R.id.vip_badge_title_back_iv, "method 'onClickView'");
        viewTitleBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_badge_titleright_tv, "method 'onClickView'");
        viewTitleRightTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_badge_apply_ll, "method 'onClickView'");
        viewApplyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PresonBadgeActivity target = this.target;
        // Nulling target before the rest makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unVipBadgeCv = null;
        target.vipBadgeRecycler = null;
        target.vipBadgeCardNumTv = null;
        target.refreshLayout = null;

        // Replacing each listener drops the debouncing listener that captured target; the view
        // fields are then nulled.
        viewTitleBackIv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleBackIv = null;
        viewTitleRightTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTitleRightTv = null;
        viewApplyLl.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewApplyLl = null;
    }
}
