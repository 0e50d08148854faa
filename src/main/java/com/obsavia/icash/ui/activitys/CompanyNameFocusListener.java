/*
 * Sends a TCAgent event, under JobActivity's page title, each time the company name field gains
 * focus. Losing focus sends nothing.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;

import com.tendcloud.tenddata.TCAgent;

class CompanyNameFocusListener implements View.OnFocusChangeListener {
    final JobActivity activity;

    CompanyNameFocusListener(JobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            TCAgent.onEvent(activity.getContext(), activity.pageTitle, "单位名称");
        }
    }
}
