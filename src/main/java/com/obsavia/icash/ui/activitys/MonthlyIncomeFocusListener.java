/*
 * Sends a TCAgent event under JobActivity's page title whenever the monthly income field gains
 * focus. Losing focus sends nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class MonthlyIncomeFocusListener implements View.OnFocusChangeListener {
    final JobActivity activity;

    MonthlyIncomeFocusListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(activity.getContext(), activity.pageTitle, "月收入");
        }
    }
}
