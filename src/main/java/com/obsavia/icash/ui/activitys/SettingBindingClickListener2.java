package com.obsavia.icash.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same forwarding as SettingBindingClickListener, registered as a separate instance for another
 * bound view.
 */
class SettingBindingClickListener2 extends DebouncingOnClickListener {
    final SettingActivity activity;
    final SettingActivity$$ViewBinder binder;

    SettingBindingClickListener2(SettingActivity$$ViewBinder settingActivity___ViewBinder, SettingActivity settingActivity) {
        this.binder = settingActivity___ViewBinder;
        this.activity = settingActivity;
    }

    /**
     * Dispatch happens inside SettingActivity.onClick by the view passed in.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
