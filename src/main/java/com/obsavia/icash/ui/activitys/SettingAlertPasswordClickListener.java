/*
 * Forwards a bound view's click to SettingActivity.onClick, which receives the clicked view; the
 * ButterKnife debouncing base class calls doClick only for clicks it lets through.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingAlertPasswordClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity$$ViewBinder binder;

    SettingAlertPasswordClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
