/*
 * Forwards clicks on its bound view to StudentActivity.studentClick through ButterKnife's
 * debouncing base class, which calls doClick only for clicks it lets through.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StudentClickListener extends DebouncingOnClickListener {
    final StudentActivity activity;
    final StudentActivity$$ViewBinder binder;

    StudentClickListener(StudentActivity$$ViewBinder binder, StudentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * This listener targets studentClick, not addressClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.studentClick(view);
    }
}
