/* Stand-in for SmartRefreshLayout's OnRefreshListener: called when a pull-down is released far enough. */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
