// Stands in for SmartRefreshLayout 1.1.x: obfuscated name "c.b_2" of listener.OnLoadMoreListener.
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.l;

public interface b_2 {
    void onLoadMore(@NonNull l refreshLayout);
}
