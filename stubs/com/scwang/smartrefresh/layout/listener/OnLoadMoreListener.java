// Stands in for SmartRefreshLayout 1.1.x: listener.OnLoadMoreListener, called when the content is pulled
// up at its end or scrolled to its last row.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
