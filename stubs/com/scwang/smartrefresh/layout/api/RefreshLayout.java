// Stands in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): api.RefreshLayout, the interface of
// the refresh layout as callers see it. The code calls it by its obfuscated member names:
// A() = finishLoadMoreWithNoMoreData(), B() = finishLoadMore(), P(b) = setEnableRefresh(b),
// Q(b) = setEnableLoadMore(b).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout A();

    RefreshLayout B();

    RefreshLayout P(boolean enabled);

    RefreshLayout Q(boolean enabled);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
