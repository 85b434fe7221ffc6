// Stand-in for SmartRefreshLayout's RefreshLayout: the layout handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void autoRefresh();

    void finishRefresh();

    void finishLoadmore();
}
