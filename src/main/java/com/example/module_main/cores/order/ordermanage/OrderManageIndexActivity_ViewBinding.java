/*
 * Binds OrderManageIndexActivity's title, right icon, tab strip and pager to the views with
 * matching ids. Clicks on tv_back go through a debounced listener to the activity's parameterless
 * onViewClicked. The back view is kept so unbind can swap its listener and release the activity.
 */
package com.example.module_main.cores.order.ordermanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_commonlib.widget.NoScrollViewPager;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class OrderManageIndexActivity_ViewBinding implements Unbinder {
    private OrderManageIndexActivity target;

    private View viewBack;

    @UiThread
    public OrderManageIndexActivity_ViewBinding(OrderManageIndexActivity target) {
        // Uses the activity's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManageIndexActivity_ViewBinding(final OrderManageIndexActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tb_page, "field 'mTabLayout'");
        target.mTabLayout = Utils.castView(view, R.id.tb_page, "field 'mTabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.vp_page, "field 'mViewPager'");
        // mViewPager must be a NoScrollViewPager in the layout; a plain ViewPager there fails the
        // cast with an exception.
        target.mViewPager = Utils.castView(view, R.id.vp_page, "field 'mViewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on because the activity's handler takes no
                // argument; tv_back is the only view bound to it.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderManageIndexActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgRight = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Replacing the listener detaches the anonymous one that referenced the activity.
        viewBack.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewBack = null;
    }
}
