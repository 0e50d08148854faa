package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bound clicks to SettingActivity.onClick. The debouncing base class drops rapid repeat
 * taps.
 */
class SettingBindingClickListener extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity$$ViewBinder binder;

    SettingBindingClickListener(SettingActivity$$ViewBinder settingActivity___ViewBinder, SettingActivity settingActivity) {
        this.binder = settingActivity___ViewBinder;
        this.activity = settingActivity;
    }

    /**
     * The caller tells the views apart by the view passed here.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
