package com.obsavia.library.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 下拉刷新回调 (onRefresh) for CustomRefreshLayout.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
