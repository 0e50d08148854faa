package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as TestFirstButtonClickListener, registered as a separate instance for another
 * bound view.
 */
class TestSecondButtonClickListener extends DebouncingOnClickListener {
    final TestActivity activity;
    final TestActivity$$ViewBinder binder;

    TestSecondButtonClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The view passed in decides the action inside TestActivity.onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
