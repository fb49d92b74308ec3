// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout interface, as its header creators and listeners see the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
