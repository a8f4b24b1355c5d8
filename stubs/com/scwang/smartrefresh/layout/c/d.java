// Stands in for SmartRefreshLayout 1.1.x: obfuscated name "c.d" of listener.OnRefreshListener;
// a_(layout) = onRefresh(layout).
package com.scwang.smartrefresh.layout.c;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.l;

public interface d {
    void a_(@NonNull l refreshLayout);
}
