// Stand-in for SmartRefreshLayout's OnLoadmoreListener (1.0 API): told when more rows are wanted.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
