/*
 * ButterKnife binding for DevelopUrlTestActivity. The constructor looks up the radio group, the
 * three radio buttons and the submit button in the given view tree and stores them in the
 * activity's fields. Clicks on the submit button go through a debouncing listener to the
 * activity's onClick. unbind clears those fields and detaches the click listener, and it may be
 * called only once.
 */
package com.example.module_main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tendcloud.dot.DotOnclickListener;

public class DevelopUrlTestActivity_ViewBinding implements Unbinder {
    int reserved;
    private DevelopUrlTestActivity target;

    private View                    submitView;

    @UiThread public DevelopUrlTestActivity_ViewBinding(DevelopUrlTestActivity target) {
        // Without a separate root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DevelopUrlTestActivity_ViewBinding(final DevelopUrlTestActivity target, View source) {
        this.target = target;

        View view;
        target.cofigRadioGroup =
                Utils.findRequiredViewAsType(source, R.id.config_huanjing_radiogroup,
                        "field 'cofigRadioGroup'", RadioGroup.class);
        target.configUrl_0 =
                Utils.findRequiredViewAsType(source, R.id.config_java_online_0, "field 'configUrl_0'",
                        RadioButton.class);
        target.configUrl_1 =
                Utils.findRequiredViewAsType(source, R.id.config_java_online_1, "field 'configUrl_1'",
                        RadioButton.class);
        target.configUrl_3 =
                Utils.findRequiredViewAsType(source, R.id.config_java_online_3, "field 'configUrl_3'",
                        RadioButton.class);
        // The view is kept in submitView so unbind can replace its listener later.
        view = Utils.findRequiredView(source, R.id.config_submit, "method 'onClick'");
        submitView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a
        // double tap does not save and restart twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override @CallSuper public void unbind() {
        DevelopUrlTestActivity target = this.target;
        // A second unbind fails fast, because target was set to null on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cofigRadioGroup = null;
        target.configUrl_0 = null;
        target.configUrl_1 = null;
        target.configUrl_3 = null;

        // Instead of removing the click handler entirely, this installs the listener that
        // DotOnclickListener returns for null.
        submitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        submitView = null;
    }
}
