/*
 * Connects CouponIndexFragment to its layout. The constructor finds each required view by id,
 * casts it and stores it in the fragment's fields. It also attaches click listeners to the
 * exchange button, the select-all icon and the delete row. unbind clears those fields and
 * listeners, and a second call on the same binding throws.
 */
package com.example.module_main.cores.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class CouponIndexFragment_ViewBinding implements Unbinder {

    /**
     * Cleared in unbind; null afterwards marks the binding as released.
     */
    private CouponIndexFragment target;
    int bindingFlag;

    /**
     * Kept so that unbind can detach the listeners after the fragment's fields are cleared.
     * ll_delete has no fragment field, so this is its only reference.
     */
    private View btChangeView;
    private View imgSelectAllView;
    private View llDeleteView;

    @UiThread
    public CouponIndexFragment_ViewBinding(final CouponIndexFragment target, View source) {
        this.target = target;

        View view;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.llDuihuan = Utils.findRequiredViewAsType(source, R.id.ll_duihuan, "field 'llDuihuan'", LinearLayout.class);

        // One lookup feeds both the btChange field and the click handler, and the description
        // names both for the lookup's error message.
        view = Utils.findRequiredView(source, R.id.bt_change, "field 'btChange', method 'onViewClicked', and method 'onViewClicked'");
        target.btChange = Utils.castView(view, R.id.bt_change, "field 'btChange'", Button.class);
        btChangeView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument overload runs before onViewClicked(View), whose bt_change branch
                // performs the exchange.
                target.onViewClicked();
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_selectAll, "field 'imgSelectAll' and method 'onViewClicked'");
        target.imgSelectAll = Utils.castView(view, R.id.img_selectAll, "field 'imgSelectAll'", ImageView.class);
        imgSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llSelectall = Utils.findRequiredViewAsType(source, R.id.ll_selectall, "field 'llSelectall'", LinearLayout.class);

        // ll_delete is looked up only to receive clicks, because the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
        llDeleteView = view;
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
        // The local copy lets the field be cleared first, so a second unbind finds null and
        // throws.
        CouponIndexFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.rvList = null;
            target.refreshLayout = null;
            target.etCode = null;
            target.llDuihuan = null;
            target.btChange = null;
            target.imgSelectAll = null;
            target.llSelectall = null;

            // Each click listener is replaced with the value from
            // DotOnclickListener.getDotOnclickListener(null) before the view reference is dropped.
            btChangeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            btChangeView = null;

            imgSelectAllView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            imgSelectAllView = null;

            llDeleteView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
            llDeleteView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
