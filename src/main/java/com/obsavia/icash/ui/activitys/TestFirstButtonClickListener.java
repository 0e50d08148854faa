/*
 * Forwards debounced clicks on its bound view to TestActivity.onClick with the clicked view;
 * ButterKnife's base class calls doClick only for clicks it lets through.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestFirstButtonClickListener extends DebouncingOnClickListener {
    final TestActivity activity;
    final TestActivity$$ViewBinder binder;

    TestFirstButtonClickListener(TestActivity$$ViewBinder binder, TestActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
