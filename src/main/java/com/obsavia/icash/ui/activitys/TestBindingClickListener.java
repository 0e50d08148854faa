package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bound clicks to TestActivity.onClick. The debouncing base class drops rapid repeat
 * taps.
 */
class TestBindingClickListener extends DebouncingOnClickListener {
    final TestActivity activity;
    final TestActivity$$ViewBinder binder;

    TestBindingClickListener(TestActivity$$ViewBinder testActivity___ViewBinder, TestActivity testActivity) {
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
