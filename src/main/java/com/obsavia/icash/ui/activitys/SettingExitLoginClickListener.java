package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as SettingAlertPasswordClickListener, registered as a separate instance for
 * another bound view.
 */
class SettingExitLoginClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity$$ViewBinder binder;

    SettingExitLoginClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Dispatch happens inside SettingActivity.onClick by the view passed in.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
