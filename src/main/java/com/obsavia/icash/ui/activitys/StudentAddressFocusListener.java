/*
 * Logs an analytics event under StudentActivity's analyticsPageName each time the detail-address
 * field gains focus; focus loss is ignored.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class StudentAddressFocusListener implements View.OnFocusChangeListener {
    final StudentActivity activity;

    StudentAddressFocusListener(StudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(this.activity.getContext(), this.activity.analyticsPageName, "详细地址");
        }
    }
}
