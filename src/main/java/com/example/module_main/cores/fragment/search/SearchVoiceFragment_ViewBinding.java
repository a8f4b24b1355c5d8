/*
 * Binds SearchVoiceFragment's list and refresh layout from the inflated view by id, and clears
 * them in unbind. unbind may run only once per binding; a second call throws IllegalStateException
 * because the target is already null.
 */
package com.example.module_main.cores.fragment.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchVoiceFragment_ViewBinding implements Unbinder {

    private SearchVoiceFragment target;

    @UiThread
    public SearchVoiceFragment_ViewBinding(SearchVoiceFragment target, View source) {
        this.target = target;

        // Both views must exist with these types, or binding throws an exception naming the field.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchVoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;

    }
}
