package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bound clicks to StudentActivity.addressClick. The debouncing base class drops rapid
 * repeat taps.
 */
class StudentAddressClickListener extends DebouncingOnClickListener {
    final StudentActivity activity;
    final StudentActivity$$ViewBinder binder;

    StudentAddressClickListener(StudentActivity$$ViewBinder binder, StudentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * This listener targets addressClick, not studentClick.
     */
    @Override
    public void doClick(View view) {
        this.activity.addressClick(view);
    }
}
