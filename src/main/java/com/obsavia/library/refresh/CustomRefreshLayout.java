package com.obsavia.library.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局: pulling its list down calls OnRefreshListener.onRefresh; setRefreshing(false)
 * ends the spinner.
 */
public class CustomRefreshLayout extends SwipeRefreshLayout {

    public CustomRefreshLayout(Context context) {
        super(context);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
