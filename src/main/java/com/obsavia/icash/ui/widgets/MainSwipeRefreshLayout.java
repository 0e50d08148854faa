/*
 * Controls when pull-to-refresh may start by checking a list view registered through setViewGroup.
 * For any other view, or none, it falls back to the default check.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class MainSwipeRefreshLayout extends SwipeRefreshLayout {
    private View view;

    public MainSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MainSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks the custom child view if it is an AbsListView
     */
    @Override
    public boolean canChildScrollUp() {
        if (view != null && view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            // Returns true, which blocks the refresh gesture, when the list is scrolled away from
            // the top: the first visible row is past position 0, or row 0's top sits above the top
            // padding. A list with no children returns false.
            return absListView.getChildCount() > 0
                    && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
        } else {
            return super.canChildScrollUp();
        }
    }

    // set the child view checked by canChildScrollUp
    public void setViewGroup(View view) {
        this.view = view;
    }
}
