/*
 * Sends a TCAgent event under JobActivity's page title whenever the detail address field gains
 * focus. Focus loss is not recorded.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class DetailAddressFocusListener implements View.OnFocusChangeListener {
    final JobActivity activity;

    DetailAddressFocusListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(activity.getContext(), activity.pageTitle, "详细地址");
        }
    }
}
