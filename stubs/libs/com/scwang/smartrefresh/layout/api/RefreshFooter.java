// Stand-in for SmartRefreshLayout 1.0.x's RefreshFooter: the view shown below the content while it loads more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
