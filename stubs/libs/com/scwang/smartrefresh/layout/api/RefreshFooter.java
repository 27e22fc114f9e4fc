// Stand-in for SmartRefreshLayout 1.x's RefreshFooter (com.scwang.smartrefresh.layout.api): shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
