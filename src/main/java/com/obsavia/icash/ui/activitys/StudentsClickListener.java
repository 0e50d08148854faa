package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bound clicks to StudentActivity.studentsClick. The debouncing base class drops rapid
 * repeat taps.
 */
class StudentsClickListener extends DebouncingOnClickListener {
    final StudentActivity activity;
    final StudentActivity$$ViewBinder binder;

    StudentsClickListener(StudentActivity$$ViewBinder binder, StudentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * This listener targets studentsClick, not studentClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.studentsClick(view);
    }
}
