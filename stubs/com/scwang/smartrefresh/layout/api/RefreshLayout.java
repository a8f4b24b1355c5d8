// Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): api.RefreshLayout, the interface of
// the refresh layout as callers see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
