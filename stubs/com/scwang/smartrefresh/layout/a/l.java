// Stands in for SmartRefreshLayout 1.1.x: obfuscated name "a.l" of api.RefreshLayout, the type of the
// layout handed to the obfuscated listeners c.d and c.b_2.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface l extends RefreshLayout {
}
