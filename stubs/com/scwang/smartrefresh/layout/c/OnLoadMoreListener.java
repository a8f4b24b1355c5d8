// Stands in for SmartRefreshLayout 1.1.x: listener.OnLoadMoreListener as written under the obfuscated
// package "c" (the same listener as c.b_2, so it is one).
package com.scwang.smartrefresh.layout.c;

public interface OnLoadMoreListener extends b_2 {
}
