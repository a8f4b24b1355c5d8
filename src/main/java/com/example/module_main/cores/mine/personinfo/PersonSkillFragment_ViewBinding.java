/*
 * Connects a PersonSkillFragment to its layout and releases those connections. The constructor
 * writes six required views into the fragment's fields and fails if any id is missing or has
 * another type. The fragment keeps this binding as its Unbinder and calls unbind in onDestroy,
 * which clears the same six fields. No listeners are attached here; the fragment wires its own
 * clicks in initViews.
 */
package com.example.module_main.cores.mine.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonSkillFragment_ViewBinding implements Unbinder {
    private PersonSkillFragment target;

    @UiThread
    public PersonSkillFragment_ViewBinding(PersonSkillFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.selfEmptyll = Utils.findRequiredViewAsType(source, R.id.self_empty_ll, "field 'selfEmptyll'", LinearLayout.class);
        target.issue_dynamic_ll = Utils.findRequiredViewAsType(source, R.id.issue_dynamic_ll, "field 'issue_dynamic_ll'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivcreator = Utils.findRequiredViewAsType(source, R.id.ivcreator, "field 'ivcreator'", TextView.class);
        target.ivcreator1 = Utils.findRequiredViewAsType(source, R.id.ivcreator1, "field 'ivcreator1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        PersonSkillFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.selfEmptyll = null;
        target.issue_dynamic_ll = null;
        target.refreshLayout = null;
        target.ivcreator = null;
        target.ivcreator1 = null;
    }
}
