package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as TestBindingClickListener, registered as a separate instance for another bound
 * view.
 */
class TestBindingClickListener2 extends DebouncingOnClickListener {
    final TestActivity activity;
    final TestActivity$$ViewBinder binder;

    TestBindingClickListener2(TestActivity$$ViewBinder testActivity___ViewBinder, TestActivity testActivity) {
        this.binder = testActivity___ViewBinder;
        this.activity = testActivity;
    }

    /**
     * The view passed in decides the action inside TestActivity.onClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
