/*
 * Wires a BindPhoneActivity's layout to its fields and tap handlers. It finds the title,
 * description, phone field and next button, and attaches debounced listeners to four clickable
 * views. The next button and the back view both go to onViewClicked, which switches on the view
 * id, while the two agreement links call their own methods. The four views are kept so that unbind
 * can replace their listeners and clear the activity's view fields; unbind may run only once and
 * throws on a second call.
 */
package com.example.module_main.cores.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class BindPhoneActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, so it also marks whether the bindings were already cleared.
     */
    private BindPhoneActivity target;

    /**
     * view1 to view4 are, in binding order, the next button, the back view, the service agreement
     * and the privacy agreement.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // The decor view lookup needs the layout already set; BindPhoneActivity binds right after
        // its setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mDescTv'", TextView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
        // bt_next is both a field and a click target, so it is found once, cast to Button for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can tell next from back by
                // its id.
                target.onViewClicked(p0);
            }
        });
        // The back view shares onViewClicked with the next button, and the back case opens the
        // cancel dialog.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClickServiceAgreement'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickServiceAgreement();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "method 'onClickPrivacyAgreement'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrivacyAgreement();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Prevents a second unbind from using views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared before the listeners so that it holds no views once
        // unbound.
        target.mTitleTv = null;
        target.mDescTv = null;
        target.etPhoneNum = null;
        target.btNext = null;

        // Each listener is swapped for what the wrapper returns for null, which drops the
        // anonymous listener that references the activity.
        view1.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view1 = null;
        view2.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view2 = null;
        view3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view3 = null;
        view4.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view4 = null;
    }
}
