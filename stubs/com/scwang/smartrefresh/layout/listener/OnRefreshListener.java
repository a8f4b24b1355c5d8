// Stands in for SmartRefreshLayout 1.1.x: listener.OnRefreshListener, called when the user pulls the
// content down far enough (or autoRefresh() is called).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
